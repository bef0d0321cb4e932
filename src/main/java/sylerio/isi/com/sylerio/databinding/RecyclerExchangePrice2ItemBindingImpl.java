/*
 * Concrete binding for the second exchange-price row. sViewsWithIds gives each of nineteen ids a
 * slot from 1 to 19, and mapBindings fills a twenty-slot array from the inflated tree. The private
 * constructor hands slots 1 to 19, cast, to the superclass and keeps slot 0 as the root. With no
 * variables or observable fields, the dirty-flag cycle only marks and clears bit 0.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class RecyclerExchangePrice2ItemBindingImpl extends RecyclerExchangePrice2ItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout position: status is 1, the symbol views are 2 and 3, and change
        // position is 4. Then come five consecutive slots per group, starting at 5, 10 and 15,
        // ordered layout, percentage, close price, premium, volume.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status, 1);
        sViewsWithIds.put(R.id.symbol, 2);
        sViewsWithIds.put(R.id.symbol_img, 3);
        sViewsWithIds.put(R.id.change_position, 4);
        sViewsWithIds.put(R.id.upbit_layout, 5);
        sViewsWithIds.put(R.id.upbit_percentage, 6);
        sViewsWithIds.put(R.id.upbit_close_price, 7);
        sViewsWithIds.put(R.id.upbit_premium, 8);
        sViewsWithIds.put(R.id.upbit_volume, 9);
        sViewsWithIds.put(R.id.bithumb_layout, 10);
        sViewsWithIds.put(R.id.bithumb_percentage, 11);
        sViewsWithIds.put(R.id.bithumb_close_price, 12);
        sViewsWithIds.put(R.id.bithumb_premium, 13);
        sViewsWithIds.put(R.id.bithumb_volume, 14);
        sViewsWithIds.put(R.id.binance_layout, 15);
        sViewsWithIds.put(R.id.binance_percentage, 16);
        sViewsWithIds.put(R.id.binance_close_price, 17);
        sViewsWithIds.put(R.id.binance_premium, 18);
        sViewsWithIds.put(R.id.binance_volume, 19);
    }
    @NonNull
    private final carbon.widget.LinearLayout mboundView0;

    public RecyclerExchangePrice2ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is nineteen mapped ids plus the root. Adding an id to sViewsWithIds requires raising
        // this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private RecyclerExchangePrice2ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. The first argument is bindings[17], the close
        // price of the group starting at slot 15, because the superclass parameters are
        // alphabetical while slots follow the layout. A wrong index between two views of the same
        // cast type would swap them silently.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (carbon.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (carbon.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (carbon.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (carbon.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag stores this binding on it, so
        // DataBindingUtil.getBinding on this root returns this instance.
        this.mboundView0.setTag(null);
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
        // Clears the flags under the lock. With no expressions there is nothing else to apply, and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
