/*
 * Implements the indicator list item binding for a layout with no variables. The constructor finds
 * nine views by slot, passes eight to the parent and keeps the root itself. Binding passes do
 * nothing beyond clearing the single dirty bit, so the views keep whatever callers set on them
 * directly.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class RecyclerIndicatorListItemBindingImpl extends RecyclerIndicatorListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container has id-based slot 1 and is a different view from the root, which sits in
        // slot 0 with no id.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.indicator_title, 2);
        sViewsWithIds.put(R.id.indicator_option_content, 3);
        sViewsWithIds.put(R.id.indicator_condition_content, 4);
        sViewsWithIds.put(R.id.indicator_period_content, 5);
        sViewsWithIds.put(R.id.indicator_volume_content, 6);
        sViewsWithIds.put(R.id.enable, 7);
        sViewsWithIds.put(R.id.delete, 8);
    }
    /**
     * The root LinearLayout in slot 0, held only so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RecyclerIndicatorListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecyclerIndicatorListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order for the parent: 1 container, 8 delete, 7 enable, 4 condition, 3 option, 5
        // period, 2 title, 6 volume.
        super(bindingComponent, root, 0
            , (carbon.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Switch) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it just marks the binding as pending until the next pass.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate; clearing the flag makes hasPendingBindings return false
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
