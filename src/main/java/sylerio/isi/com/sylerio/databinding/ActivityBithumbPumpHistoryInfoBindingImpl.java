/*
 * Provides the working binding for the Bithumb pump history layout. It locates 19 id'd views plus
 * the root in one tree walk and passes them to the base constructor in field order. It keeps a
 * dirty flag that invalidateAll sets and executeBindings clears. The layout declares no variables
 * and no observable fields, so the bind pass changes no view.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class ActivityBithumbPumpHistoryInfoBindingImpl extends ActivityBithumbPumpHistoryInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root view, so the ids take slots 1 through 19. That makes the
        // array size 20 that mapBindings is given.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.coin_img, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.bithumb, 4);
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.popup_switch, 6);
        sViewsWithIds.put(R.id.time_stamp, 7);
        sViewsWithIds.put(R.id.finish_time, 8);
        sViewsWithIds.put(R.id.find_out_layout, 9);
        sViewsWithIds.put(R.id.current_price, 10);
        sViewsWithIds.put(R.id.change_rate, 11);
        sViewsWithIds.put(R.id.buy_volume, 12);
        sViewsWithIds.put(R.id.sell_volume, 13);
        sViewsWithIds.put(R.id.pump_trade_volume, 14);
        sViewsWithIds.put(R.id.volume_power, 15);
        sViewsWithIds.put(R.id.notify_value, 16);
        sViewsWithIds.put(R.id.history_title, 17);
        sViewsWithIds.put(R.id.history_show_switch, 18);
        sViewsWithIds.put(R.id.pump_history_recycler, 19);
    }
    // views
    @NonNull
    private final carbon.widget.LinearLayout mboundView0;

    public ActivityBithumbPumpHistoryInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array by id. For example, R.id.bithumb lands in bindings[4] and
        // R.id.pump_history_recycler in bindings[19].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityBithumbPumpHistoryInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order here is the base constructor's alphabetical order: bithumb takes bindings[4],
        // buyVolume takes bindings[12], changeRate takes bindings[11]. Each cast must match the
        // declared field type, and a wrong index with a compatible type would silently bind the
        // wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (carbon.widget.TextView) bindings[12]
            , (carbon.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (carbon.widget.TextView) bindings[10]
            , (carbon.widget.LinearLayout) bindings[9]
            , (carbon.widget.TextView) bindings[8]
            , (carbon.widget.LinearLayout) bindings[1]
            , (android.widget.Switch) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (carbon.widget.TextView) bindings[3]
            , (carbon.widget.TextView) bindings[16]
            , (android.widget.Switch) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (carbon.widget.TextView) bindings[14]
            , (carbon.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (carbon.widget.TextView) bindings[15]
            );
        // The root sits in slot 0 and is kept only here, cast to carbon LinearLayout.
        this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
        // Drops the tag used to recognize the root during mapping. setRootTag then stores this
        // binding on root for DataBindingUtil.getBinding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so a scheduled pass never sees unassigned views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones initial value collapses to bit 0. Any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass instead of running it here.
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
        // Always reports success and ignores the value, because the layout has no variables to
        // receive it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
