/*
 * Builds the trade history row binding. The static id table tells mapBindings where each of eight
 * views lands, and the constructor passes those slots to the parent fields while holding slot 0 as
 * the root layout. A dirty flag records a pending rebind; because the row binds no variables, an
 * executeBindings pass only resets that flag.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class RecyclerTradeHistoryItemBindingImpl extends RecyclerTradeHistoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eight ids plus the root give the array length of 9 used in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.find_out_layout, 2);
        sViewsWithIds.put(R.id.time_stamp, 3);
        sViewsWithIds.put(R.id.coin_img, 4);
        sViewsWithIds.put(R.id.code, 5);
        sViewsWithIds.put(R.id.price_change_rate, 6);
        sViewsWithIds.put(R.id.price, 7);
        sViewsWithIds.put(R.id.volume, 8);
    }
    @NonNull
    private final carbon.widget.LinearLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerTradeHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecyclerTradeHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class. coin_img is read from slot 4 as a platform
        // ImageView and time_stamp from slot 3 as a platform TextView, while the rest are carbon
        // widgets.
        super(bindingComponent, root, 0
            , (carbon.widget.LinearLayout) bindings[1]
            , (carbon.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (carbon.widget.LinearLayout) bindings[2]
            , (carbon.widget.TextView) bindings[7]
            , (carbon.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (carbon.widget.TextView) bindings[8]
            );
        this.rootLayout = (carbon.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit rather than clearing the value, so hasPendingBindings stays
                // true until executeBindings runs.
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
        // No observable fields are registered, since the parent is given a count of 0, so no field
        // change ever triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
