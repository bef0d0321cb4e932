/*
 * Concrete binding for the order row: one walk of the root fills a ten-slot array, the nine
 * id-bearing views go to the superclass, and the root stays private. The layout has no variables,
 * so mDirtyFlags is a single bit that invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads, all under the instance lock. Nothing is written into the views during
 * binding.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class RecyclerOrderItemBindingImpl extends RecyclerOrderItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow layout order: container is slot 1 and cancle_order is slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.symbol, 2);
        sViewsWithIds.put(R.id.market, 3);
        sViewsWithIds.put(R.id.type, 4);
        sViewsWithIds.put(R.id.request_price, 5);
        sViewsWithIds.put(R.id.current_price, 6);
        sViewsWithIds.put(R.id.remain_balance, 7);
        sViewsWithIds.put(R.id.total_balance, 8);
        sViewsWithIds.put(R.id.cancle_order, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RecyclerOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RecyclerOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to superclass parameters as cancleOrder 9, container 1, currentPrice 6, market
        // 3, remainBalance 7, requestPrice 5, symbol 2, totalBalance 8, type 4; keep them in step
        // with the id table.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (carbon.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // The root at slot 0 is cast to the platform LinearLayout, while container at slot 1 is
        // carbon's.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later lookup on the root return this binding.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the layout's only flag, so assignment marks everything.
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
        // No variables are declared; every id is reported accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * @return true if the data was invalidated as a result of this update.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never invalidates.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag, so hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
