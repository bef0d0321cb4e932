/*
 * Binds the pump setting dialog: a volume EditText, a trade volume seek bar with down and up
 * images, and a change rate seek bar with its own down and up images and text views. mapBindings
 * fills twelve slots: the root container at 0, and the eleven ids from the static table at 1 to
 * 11. The private constructor hands these slots to the typed fields of the base binding. Because
 * the root is itself a base field, this class keeps no separate root view field. The dirty flag is
 * set by invalidateAll and cleared by executeBindings.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class DialogPumpSettingBindingImpl extends DialogPumpSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.volume_edittext, 1);
        sViewsWithIds.put(R.id.pump_volume_text, 2);
        sViewsWithIds.put(R.id.pump_trade_volume_down, 3);
        sViewsWithIds.put(R.id.pump_trade_volume_seekbar, 4);
        sViewsWithIds.put(R.id.pump_trade_volume_up, 5);
        sViewsWithIds.put(R.id.change_rate_img, 6);
        sViewsWithIds.put(R.id.change_rate_text, 7);
        sViewsWithIds.put(R.id.pump_change_rate_text, 8);
        sViewsWithIds.put(R.id.pump_change_rate_down, 9);
        sViewsWithIds.put(R.id.pump_change_rate_seekbar, 10);
        sViewsWithIds.put(R.id.pump_change_rate_up, 11);
    }

    public DialogPumpSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogPumpSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base fields' order, so container receives bindings[0], the root,
        // and the last parameter, volumeEdittext, receives bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (carbon.widget.TextView) bindings[7]
            , (carbon.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[10]
            , (carbon.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (carbon.widget.TextView) bindings[2]
            , (carbon.widget.EditText) bindings[1]
            );
        // the root view is the container field of the base binding
        this.container.setTag(null);
        // Links this binding to root so ViewDataBinding can find it later from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
