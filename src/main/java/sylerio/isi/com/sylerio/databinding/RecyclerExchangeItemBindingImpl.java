/*
 * Concrete binding for the exchange row. sViewsWithIds assigns six ids to slots 1 to 6, and
 * mapBindings fills a seven-slot array from the inflated tree. The private constructor passes
 * those slots, cast, to the superclass and keeps slot 0 as the root. There are no variables or
 * observable fields, so rebinding only resets the dirty flag.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class RecyclerExchangeItemBindingImpl extends RecyclerExchangeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.exchange, 1);
        sViewsWithIds.put(R.id.exchange_img, 2);
        sViewsWithIds.put(R.id.now_price, 3);
        sViewsWithIds.put(R.id.usd_price, 4);
        sViewsWithIds.put(R.id.p_krw, 5);
        sViewsWithIds.put(R.id.p_percent, 6);
    }
    @NonNull
    private final carbon.widget.LinearLayout mboundView0;

    public RecyclerExchangeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecyclerExchangeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. R.id.usd_price is slot
        // 4, yet bindings[4] is the last argument, usdPrice, while slots 5 and 6 go to pKrw and
        // pPercent in the middle. Reordering either list without the other silently swaps views
        // whose types match.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (carbon.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the root is tagged, setting bit 0 and requesting the first rebind.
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
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
