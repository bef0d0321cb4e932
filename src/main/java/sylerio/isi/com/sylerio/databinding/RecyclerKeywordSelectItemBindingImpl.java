/*
 * Binds the keyword-select row layout to its three id-bearing views, and since the layout declares
 * no variables, binding comes down to one dirty bit. The public constructor has mapBindings walk
 * the root into a four-slot array, and the private constructor passes slots 1–3 to the superclass
 * and keeps slot 0 as the root. invalidateAll sets mDirtyFlags and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class RecyclerKeywordSelectItemBindingImpl extends RecyclerKeywordSelectItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to the slot that mapBindings fills with that view; slot 0 is kept for
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.keyword, 1);
        sViewsWithIds.put(R.id.relation_symbols, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
    }
    // views
    @NonNull
    private final carbon.widget.LinearLayout mboundView0;

    public RecyclerKeywordSelectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerKeywordSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: checkbox is slot 3,
        // keyword slot 1 and relation_symbols slot 2; the 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (carbon.widget.TextView) bindings[1]
            , (carbon.widget.TextView) bindings[2]
            );
        this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root so a later lookup on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout has, so plain assignment marks everything
                // dirty.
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
        // With no variables declared, every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * @return true if the data was invalidated as a result of this update.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view gets data, so the pass only clears the flag and hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
