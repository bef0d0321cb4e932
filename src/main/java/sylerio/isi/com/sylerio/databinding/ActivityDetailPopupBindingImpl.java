/*
 * Wraps an inflated activity_detail_popup tree and keeps one dirty flag as its only state. The
 * public constructor collects the 18 id-mapped views plus the root in one mapBindings pass. The
 * private constructor casts each slot to its widget type and passes them to the base class, then
 * marks the binding dirty. A later rebind calls executeBindings, which only resets the flag.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

/**
 * Binds the activity_detail_popup views. There are no variables or observable fields, so
 * executeBindings only clears the dirty flag.
 */
public class ActivityDetailPopupBindingImpl extends ActivityDetailPopupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are fixed here, and the constructor reads each view back by the same
        // number. Slot 0 is left for the root, so the ids use slots 1 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.market, 2);
        sViewsWithIds.put(R.id.upbit_market, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.trade_price, 5);
        sViewsWithIds.put(R.id.volume24h, 6);
        sViewsWithIds.put(R.id.ask_acc_volume, 7);
        sViewsWithIds.put(R.id.bid_acc_volume, 8);
        sViewsWithIds.put(R.id.ask_acc_orderbook_volume, 9);
        sViewsWithIds.put(R.id.bid_acc_orderbook_volume, 10);
        sViewsWithIds.put(R.id.order_book_ask_recycler, 11);
        sViewsWithIds.put(R.id.order_book_bid_recycler, 12);
        sViewsWithIds.put(R.id.trade_recycler, 13);
        sViewsWithIds.put(R.id.krw_balance, 14);
        sViewsWithIds.put(R.id.target_symbol_account_info, 15);
        sViewsWithIds.put(R.id.on_click_info, 16);
        sViewsWithIds.put(R.id.on_click_setting, 17);
        sViewsWithIds.put(R.id.buy_btn, 18);
    }
    // views
    @NonNull
    private final carbon.widget.LinearLayout mboundView0;

    public ActivityDetailPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root in slot 0 plus the eighteen ids in slots 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityDetailPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base class's field names sorted A to Z, not the slot numbers. For
        // example, the first one, ask_acc_orderbook_volume, is slot 9 and the last one, volume24h,
        // is slot 6. Each cast must match the widget in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (carbon.widget.TextView) bindings[9]
            , (carbon.widget.TextView) bindings[7]
            , (carbon.widget.TextView) bindings[10]
            , (carbon.widget.TextView) bindings[8]
            , (sylerio.isi.com.sylerio.custom.MyProgressButton) bindings[18]
            , (carbon.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (carbon.widget.TextView) bindings[14]
            , (carbon.widget.TextView) bindings[2]
            , (carbon.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (carbon.widget.TextView) bindings[15]
            , (carbon.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (carbon.widget.TextView) bindings[6]
            );
        this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so it is not read as a binding marker
        // later.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, which lets a later bind on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with one bit. Any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a rebind, which later calls executeBindings.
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
        // The id is ignored and nothing is stored; the method returns true for every call.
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
            // Resets the flag under the same lock that guards the write in invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
