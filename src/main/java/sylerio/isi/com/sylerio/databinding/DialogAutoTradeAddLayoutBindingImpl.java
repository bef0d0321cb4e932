/*
 * Finds the views of the add-trade dialog by id, hands them to the superclass constructor, and
 * keeps a single dirty flag for rebinding. sViewsWithIds maps each view id to a slot in an array
 * that mapBindings fills by walking the view tree under root; slot 0 is the root itself. The
 * layout has no variables or expressions, so setVariable stores nothing, onFieldChange reports no
 * change, and executeBindings only clears the flag. invalidateAll and executeBindings run in that
 * order: the first marks the binding dirty and requests a rebind, and the second later clears the
 * mark.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class DialogAutoTradeAddLayoutBindingImpl extends DialogAutoTradeAddLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the array indexes cast in the private constructor; for
        // example R.id.title goes to slot 1, and bindings[1] is cast to EditText and becomes the
        // title field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.enable, 2);
        sViewsWithIds.put(R.id.enable_container, 3);
        sViewsWithIds.put(R.id.exchange_spinner, 4);
        sViewsWithIds.put(R.id.option_spinner, 5);
        sViewsWithIds.put(R.id.suggested_keywords, 6);
        sViewsWithIds.put(R.id.add_keywords, 7);
        sViewsWithIds.put(R.id.chip_group, 8);
        sViewsWithIds.put(R.id.wallet_pause_enable, 9);
        sViewsWithIds.put(R.id.upbit_trade_option, 10);
        sViewsWithIds.put(R.id.exclude_upbit_symbols, 11);
        sViewsWithIds.put(R.id.upbit_enable, 12);
        sViewsWithIds.put(R.id.bithumb_trade_option, 13);
        sViewsWithIds.put(R.id.exclude_bithumb_symbols, 14);
        sViewsWithIds.put(R.id.bithumb_enable, 15);
        sViewsWithIds.put(R.id.save, 16);
        sViewsWithIds.put(R.id.close, 17);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public DialogAutoTradeAddLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: slot 0 for the root plus slots 1 to 17 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogAutoTradeAddLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields; each cast must match the view's real class in the layout, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.Switch) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.chip.ChipGroup) bindings[8]
            , (carbon.widget.TextView) bindings[17]
            , (carbon.widget.LinearLayout) bindings[0]
            , (android.widget.Switch) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Spinner) bindings[5]
            , (carbon.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Switch) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Switch) bindings[9]
            );
        // Clears the tag on the root container before setRootTag records this binding on root.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written only while holding this object's lock, so a rebind on one
        // thread and a check on another see a consistent value.
        synchronized(this) {
                // Only bit 0 is used, because the layout declares no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and ignores the value, because the layout has no
        // variables to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
