/*
 * Locates the seventeen views of its layout once and passes them to the abstract parent as typed
 * fields. mapBindings fills an array from the root's tree, slot 0 holding the root and slots 1 to
 * 16 the views listed in sViewsWithIds; the private constructor casts each slot into the parent's
 * parameter order. No variables or observables exist, so binding only toggles one dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * tests it.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;

import carbon.widget.CheckBox;
import carbon.widget.FloatingActionButton;
import carbon.widget.TextView;

public class IncludeBithumbPumpBindingImpl extends IncludeBithumbPumpBinding {

    /**
     * Null since the layout includes no sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot from 1 to 16; these numbers are the indices read back in the
        // private constructor.
        sViewsWithIds.put(R.id.coin_pump_info_layout, 1);
        sViewsWithIds.put(R.id.time_stamp, 2);
        sViewsWithIds.put(R.id.coin_img, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.notify_value, 5);
        sViewsWithIds.put(R.id.volume_power, 6);
        sViewsWithIds.put(R.id.current_price, 7);
        sViewsWithIds.put(R.id.buy_volume, 8);
        sViewsWithIds.put(R.id.sell_volume, 9);
        sViewsWithIds.put(R.id.superiority, 10);
        sViewsWithIds.put(R.id.alarm_count_recycler, 11);
        sViewsWithIds.put(R.id.recycler_header_layout, 12);
        sViewsWithIds.put(R.id.scroll_switch, 13);
        sViewsWithIds.put(R.id.search_view, 14);
        sViewsWithIds.put(R.id.pump_history_recycler, 15);
        sViewsWithIds.put(R.id.delete_history, 16);
    }

    public IncludeBithumbPumpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root container in slot 0 plus sixteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private IncludeBithumbPumpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots are read out of order:
        // alarmCountRecycler comes first but uses slot 11, and the container is slot 0.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[11]
            , (TextView) bindings[8]
            , (ImageView) bindings[3]
            , (carbon.widget.LinearLayout) bindings[1]
            , (carbon.widget.LinearLayout) bindings[0]
            , (TextView) bindings[7]
            , (FloatingActionButton) bindings[16]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (carbon.widget.RecyclerView) bindings[15]
            , (RelativeLayout) bindings[12]
            , (CheckBox) bindings[13]
            , (SearchView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        // Removes the lookup tag from the container so setRootTag can store this binding on the
        // root instead.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, standing for the whole layout.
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
        // Nothing is observed, so no change notification can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions write to views; resetting to 0 makes hasPendingBindings false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
