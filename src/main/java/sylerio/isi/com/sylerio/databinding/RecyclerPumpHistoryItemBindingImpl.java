/*
 * Holds typed references to the views of one list-row layout, found by id once and handed to the
 * RecyclerPumpHistoryItemBinding constructor. The static table maps each view id to a slot in the
 * array that mapBindings fills from the inflated tree. The private constructor then casts each
 * slot in the order the superclass parameters expect. The layout declares no variables, so
 * setVariable, onFieldChange and executeBindings change no views. The only state is the dirty-flag
 * word, which invalidateAll sets, hasPendingBindings reads and executeBindings clears, each under
 * the instance lock.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class RecyclerPumpHistoryItemBindingImpl extends RecyclerPumpHistoryItemBinding {

    /**
     * The layout includes no sub-layouts, so null is passed on to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because mapBindings puts the root view in slot 0. So 22 ids plus the
        // root give the array length of 23 passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.exchange_layout, 1);
        sViewsWithIds.put(R.id.exchange_icon, 2);
        sViewsWithIds.put(R.id.exchange_name, 3);
        sViewsWithIds.put(R.id.find_out_layout, 4);
        sViewsWithIds.put(R.id.coin_img, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.coin_sub_name, 7);
        sViewsWithIds.put(R.id.trading_count, 8);
        sViewsWithIds.put(R.id.time_stamp, 9);
        sViewsWithIds.put(R.id.memo_layout, 10);
        sViewsWithIds.put(R.id.memo_text, 11);
        sViewsWithIds.put(R.id.current_price, 12);
        sViewsWithIds.put(R.id.krw_price, 13);
        sViewsWithIds.put(R.id.day_before_layout, 14);
        sViewsWithIds.put(R.id.change_rate, 15);
        sViewsWithIds.put(R.id.taker_layout, 16);
        sViewsWithIds.put(R.id.pump_trade_taker_volume, 17);
        sViewsWithIds.put(R.id.pump_trade_volume, 18);
        // For example, alarm_count lands in slot 19, and bindings[19] is the first view argument
        // handed to the superclass constructor.
        sViewsWithIds.put(R.id.alarm_count, 19);
        sViewsWithIds.put(R.id.condition_name, 20);
        sViewsWithIds.put(R.id.notify_name, 21);
        sViewsWithIds.put(R.id.notify_value, 22);
    }
    // views
    @NonNull
    private final carbon.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the view tree under root once and fills the slot array, so the id lookups
     * cost nothing after construction.
     */
    public RecyclerPumpHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the widget type the superclass parameter declares. If the view behind
     * an id has a different type, construction fails with a ClassCastException.
     */
    private RecyclerPumpHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (carbon.widget.TextView) bindings[19]
            , (carbon.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (carbon.widget.TextView) bindings[7]
            , (carbon.widget.TextView) bindings[20]
            , (carbon.widget.TextView) bindings[12]
            , (carbon.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (carbon.widget.LinearLayout) bindings[4]
            , (carbon.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (carbon.widget.TextView) bindings[11]
            , (carbon.widget.TextView) bindings[6]
            , (carbon.widget.TextView) bindings[21]
            , (carbon.widget.TextView) bindings[22]
            , (carbon.widget.TextView) bindings[17]
            , (carbon.widget.TextView) bindings[18]
            , (carbon.widget.LinearLayout) bindings[16]
            , (carbon.widget.TextView) bindings[9]
            , (carbon.widget.TextView) bindings[8]
            );
        // Slot 0 is the root view; it is kept here because the superclass takes no parameter for
        // it.
        this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root, so its tag is cleared here.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // A new binding starts out needing a bind pass, so it is marked dirty and a rebind is
        // scheduled at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since there are no variables whose changes need separate
                // bits.
                mDirtyFlags = 0x1L;
        }
        // The rebind request is made after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs. The field starts with all
            // bits set, and invalidateAll sets bit 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observed field exists whose
        // change could mark the binding dirty.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to the views; clearing the flags is what ends the pending
            // state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
