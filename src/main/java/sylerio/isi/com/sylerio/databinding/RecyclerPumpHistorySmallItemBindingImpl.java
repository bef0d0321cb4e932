/*
 * Builds the RecyclerPumpHistorySmallItemBinding for one small history row by mapping sixteen view
 * ids to array slots. It then passes the cast views to the superclass in its parameter order. The
 * layout has no variables or observed fields, so the only work after construction is keeping the
 * dirty-flag word. invalidateAll sets it and schedules a rebind, hasPendingBindings reports
 * whether it is non-zero, and executeBindings clears it without touching any view.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class RecyclerPumpHistorySmallItemBindingImpl extends RecyclerPumpHistorySmallItemBinding {

    /**
     * No included sub-layouts, so mapBindings receives null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, so the ids take slots 1 to 16, and the array length passed
        // below is 17.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, find_out_layout is slot 1, and bindings[1] is the seventh constructor
        // argument, which the superclass stores in findOutLayout.
        sViewsWithIds.put(R.id.find_out_layout, 1);
        sViewsWithIds.put(R.id.coin_img, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.coin_sub_name, 4);
        sViewsWithIds.put(R.id.trading_count, 5);
        // alarm_count is slot 6, which becomes the first argument and so alarmCount.
        sViewsWithIds.put(R.id.alarm_count, 6);
        sViewsWithIds.put(R.id.time_stamp, 7);
        sViewsWithIds.put(R.id.memo_layout, 8);
        sViewsWithIds.put(R.id.memo_text, 9);
        sViewsWithIds.put(R.id.current_price, 10);
        sViewsWithIds.put(R.id.krw_price, 11);
        sViewsWithIds.put(R.id.day_before_layout, 12);
        sViewsWithIds.put(R.id.change_rate, 13);
        sViewsWithIds.put(R.id.pump_trade_volume, 14);
        sViewsWithIds.put(R.id.notify_name, 15);
        sViewsWithIds.put(R.id.notify_value, 16);
    }
    // views
    @NonNull
    private final carbon.widget.LinearLayout mboundView0;

    public RecyclerPumpHistorySmallItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view tree is searched once here; later access goes through the stored fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RecyclerPumpHistorySmallItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the declared widget types exactly, or construction throws a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (carbon.widget.TextView) bindings[6]
            , (carbon.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (carbon.widget.TextView) bindings[4]
            , (carbon.widget.TextView) bindings[10]
            , (carbon.widget.LinearLayout) bindings[12]
            , (carbon.widget.LinearLayout) bindings[1]
            , (carbon.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (carbon.widget.TextView) bindings[9]
            , (carbon.widget.TextView) bindings[3]
            , (carbon.widget.TextView) bindings[15]
            , (carbon.widget.TextView) bindings[16]
            , (carbon.widget.TextView) bindings[14]
            , (carbon.widget.TextView) bindings[7]
            , (carbon.widget.TextView) bindings[5]
            );
        // The root is slot 0 and is kept privately, since the superclass has no field for it.
        this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings is done with it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Every new binding begins dirty so that a first bind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is set because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so true is returned for any id and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can make the binding dirty.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no view to update; resetting the flags alone ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
