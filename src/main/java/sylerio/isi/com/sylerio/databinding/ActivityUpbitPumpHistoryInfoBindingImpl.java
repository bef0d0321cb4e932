/*
 * Concrete binding for activity_upbit_pump_history_info. A static table gives 26 view ids slots 1
 * to 26, and mapBindings collects the inflated views into a 27-slot array with the root in slot 0.
 * The private constructor casts each slot into the base class fields. It binds no variables and
 * observes nothing, so executeBindings only resets the dirty flags that invalidateAll raised,
 * under the instance lock.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import sylerio.isi.com.sylerio.R;

public class ActivityUpbitPumpHistoryInfoBindingImpl extends ActivityUpbitPumpHistoryInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers double as array indexes in the constructor below; for example R.id.rsi is
        // slot 23, and bindings[23] becomes the base field rsi.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.coin_img, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.coin_sub_name, 4);
        sViewsWithIds.put(R.id.upbit, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.popup_switch, 7);
        sViewsWithIds.put(R.id.time_stamp, 8);
        sViewsWithIds.put(R.id.finish_time, 9);
        sViewsWithIds.put(R.id.find_out_layout, 10);
        sViewsWithIds.put(R.id.current_price, 11);
        sViewsWithIds.put(R.id.krw_price, 12);
        sViewsWithIds.put(R.id.change_rate, 13);
        sViewsWithIds.put(R.id.candle_acc_trade_price, 14);
        sViewsWithIds.put(R.id.pump_trade_volume, 15);
        sViewsWithIds.put(R.id.condition_name, 16);
        sViewsWithIds.put(R.id.notify_name, 17);
        sViewsWithIds.put(R.id.notify_value, 18);
        sViewsWithIds.put(R.id.candle_stick_chart, 19);
        sViewsWithIds.put(R.id.bar_chart, 20);
        sViewsWithIds.put(R.id.bband, 21);
        sViewsWithIds.put(R.id.atr, 22);
        sViewsWithIds.put(R.id.rsi, 23);
        sViewsWithIds.put(R.id.history_title, 24);
        sViewsWithIds.put(R.id.history_show_switch, 25);
        sViewsWithIds.put(R.id.pump_history_recycler, 26);
    }
    // views
    @NonNull
    private final carbon.widget.LinearLayout mboundView0;

    public ActivityUpbitPumpHistoryInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the top slot (26, for pump_history_recycler) plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityUpbitPumpHistoryInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: bindings[22] (atr) comes first, bindings[20] is
        // the BarChart, bindings[25] is historyShowSwitch and bindings[7] is popupSwitch. If a
        // view type in the layout changes, the matching cast throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (com.github.mikephil.charting.charts.BarChart) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (carbon.widget.TextView) bindings[14]
            , (com.github.mikephil.charting.charts.CandleStickChart) bindings[19]
            , (carbon.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (carbon.widget.TextView) bindings[4]
            , (carbon.widget.TextView) bindings[16]
            , (carbon.widget.TextView) bindings[11]
            , (carbon.widget.LinearLayout) bindings[10]
            , (carbon.widget.TextView) bindings[9]
            , (carbon.widget.LinearLayout) bindings[1]
            , (android.widget.Switch) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (carbon.widget.TextView) bindings[12]
            , (carbon.widget.TextView) bindings[3]
            , (carbon.widget.TextView) bindings[17]
            , (carbon.widget.TextView) bindings[18]
            , (android.widget.Switch) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (carbon.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            );
        // The root here is a carbon.widget.LinearLayout, unlike the platform LinearLayout roots of
        // the two popup bindings.
        this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the initial flag so the first binding pass is scheduled once construction
        // finishes.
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
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and reported as set; the value is dropped.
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
            // With nothing to bind, zeroing the flags is the whole pass. The field starts as all
            // ones before invalidateAll sets it to 1.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
