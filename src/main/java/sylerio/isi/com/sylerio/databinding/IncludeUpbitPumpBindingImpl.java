/*
 * Builds the pump binding by mapping the root and 23 id-marked views into a 24-slot array, then
 * casting each slot to the library class its parent field expects. Nothing in the layout is bound
 * to data, so the only state is a dirty flag. The constructor sets it through invalidateAll,
 * executeBindings clears it, and hasPendingBindings reads it, always under the binding's own
 * monitor. Any change to the layout's ids has to be reflected in three places: the id table, the
 * slot count and the cast list.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;

import carbon.widget.CheckBox;
import carbon.widget.FloatingActionButton;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class IncludeUpbitPumpBindingImpl extends IncludeUpbitPumpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id its slot, from 1 to 23. Slot 0 is left for the root view that mapBindings
        // places there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coin_pump_info_layout, 1);
        sViewsWithIds.put(R.id.coin_img, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.coin_sub_name, 4);
        sViewsWithIds.put(R.id.change_rate, 5);
        sViewsWithIds.put(R.id.time_stamp, 6);
        sViewsWithIds.put(R.id.candle_stick_chart, 7);
        sViewsWithIds.put(R.id.bar_chart, 8);
        sViewsWithIds.put(R.id.alarm_count_recycler, 9);
        sViewsWithIds.put(R.id.recycler_header_layout, 10);
        sViewsWithIds.put(R.id.toggleGroup, 11);
        sViewsWithIds.put(R.id.pump_history_text, 12);
        sViewsWithIds.put(R.id.trade_history_text, 13);
        sViewsWithIds.put(R.id.trade_last_update, 14);
        sViewsWithIds.put(R.id.scroll_switch, 15);
        sViewsWithIds.put(R.id.search_view, 16);
        sViewsWithIds.put(R.id.pump_layout, 17);
        sViewsWithIds.put(R.id.pump_history_recycler, 18);
        sViewsWithIds.put(R.id.upload_history, 19);
        sViewsWithIds.put(R.id.delete_pump_history, 20);
        sViewsWithIds.put(R.id.trade_layout, 21);
        sViewsWithIds.put(R.id.trade_history_recycler, 22);
        sViewsWithIds.put(R.id.delete_trade_history, 23);
    }

    public IncludeUpbitPumpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 24 slots: 23 ids plus the root at index 0. The count must be at least the
        // highest slot + 1, or mapBindings would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private IncludeUpbitPumpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order. For example, slot 9 is cast to the
        // androidx RecyclerView and passed first, slot 0 becomes container, and slot 10 is cast to
        // the platform LinearLayout. The fully qualified casts must match the parent's field types
        // exactly.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[9]
            , (BarChart) bindings[8]
            , (CandleStickChart) bindings[7]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[0]
            , (FloatingActionButton) bindings[20]
            , (FloatingActionButton) bindings[23]
            , (TextView) bindings[3]
            , (carbon.widget.RecyclerView) bindings[18]
            , (Button) bindings[12]
            , (FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (CheckBox) bindings[15]
            , (SearchView) bindings[16]
            , (TextView) bindings[6]
            , (MaterialButtonToggleGroup) bindings[11]
            , (carbon.widget.RecyclerView) bindings[22]
            , (Button) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (FrameLayout) bindings[21]
            , (FloatingActionButton) bindings[19]
            );
        // Clears the root view's tag so that only the binding reference that setRootTag stores
        // stays on it.
        this.container.setTag(null);
        setRootTag(root);
        // Comes after every assignment, so the rebind it schedules sees fully built fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit. It replaces the all-ones value from the field
                // initializer.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. After construction the flags are 0x1, so this returns
            // true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id but keeps nothing, because there are no variables to hold.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the layout observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind, since no expressions exist to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
