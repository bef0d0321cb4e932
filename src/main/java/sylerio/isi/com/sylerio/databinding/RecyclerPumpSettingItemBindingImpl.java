/*
 * Builds the RecyclerPumpSettingItemBinding for one setting row. Ten view ids are mapped to array
 * slots, and the root in slot 0 is passed as the container field instead of being held privately.
 * No variables or observed fields exist, so after construction only the dirty-flag word changes.
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without updating any
 * view.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class RecyclerPumpSettingItemBindingImpl extends RecyclerPumpSettingItemBinding {

    /**
     * This layout includes no sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 10 and the root takes slot 0, which gives the array length of 11
        // used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.tag, 4);
        sViewsWithIds.put(R.id._additional_view, 5);
        // For example, _switch is slot 6, and bindings[6] is the fifth constructor argument, which
        // becomes Switch.
        sViewsWithIds.put(R.id._switch, 6);
        sViewsWithIds.put(R.id._checkbox, 7);
        sViewsWithIds.put(R.id._imageview, 8);
        sViewsWithIds.put(R.id._textview, 9);
        sViewsWithIds.put(R.id._spinner, 10);
    }

    public RecyclerPumpSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches the view tree once and returns the filled slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RecyclerPumpSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type declared for that parameter, or construction throws
        // a ClassCastException.
        super(bindingComponent, root, 0
            , (carbon.widget.ImageView) bindings[5]
            , (android.widget.CheckBox) bindings[7]
            , (carbon.widget.ImageView) bindings[8]
            , (android.widget.Spinner) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (carbon.widget.TextView) bindings[9]
            , (carbon.widget.LinearLayout) bindings[0]
            , (carbon.widget.TextView) bindings[3]
            , (carbon.widget.ImageView) bindings[1]
            , (carbon.widget.TextView) bindings[4]
            , (carbon.widget.TextView) bindings[2]
            );
        // Because the root is the superclass field container, its tag is cleared through that
        // field.
        this.container.setTag(null);
        setRootTag(root);
        // New bindings start dirty so that the first bind pass is scheduled.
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
            // Stays true from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this reports no change.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
