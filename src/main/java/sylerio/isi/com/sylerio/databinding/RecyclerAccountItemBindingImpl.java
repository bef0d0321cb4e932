/*
 * Concrete binding for the account item layout. Its constructor finds the root and the seven views
 * that have ids in one pass, passes them to the abstract parent, and then marks itself dirty so
 * that a rebind is requested. The layout has no variables or observable fields, so executeBindings
 * only clears the dirty flag and onFieldChange never asks for a rebind. Every read and write of
 * mDirtyFlags shown here happens inside synchronized(this), so invalidateAll, hasPendingBindings
 * and executeBindings see a consistent value.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class RecyclerAccountItemBindingImpl extends RecyclerAccountItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root,
        // which has no entry in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.symbol, 1);
        sViewsWithIds.put(R.id.currency, 2);
        sViewsWithIds.put(R.id.buy_total_krw, 3);
        sViewsWithIds.put(R.id.profit_layout, 4);
        sViewsWithIds.put(R.id.profit_percent, 5);
        sViewsWithIds.put(R.id.profit_total_krw, 6);
        sViewsWithIds.put(R.id.sell, 7);
    }

    public RecyclerAccountItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count: the root at index 0 plus indices 1 to 7 from sViewsWithIds. For
        // example, bindings[3] is the view with id buy_total_krw and is passed as buyTotalKrw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RecyclerAccountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (carbon.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[1]
            );
        this.container.setTag(null);
        // Clears the root's tag, then stores this binding as the root's tag, so a later lookup of
        // the binding from the root view returns this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, replacing the all-ones initial value, so hasPendingBindings
                // stays true until executeBindings runs.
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
