/*
 * Supplies the concrete binding for the Binance pump history layout. It maps each id'd view to a
 * fixed slot, hands those views to the base constructor and keeps a minimal dirty-flag cycle. The
 * layout binds no variables and no observable fields, so executeBindings writes nothing to the
 * views and only clears the pending state. Construction runs mapBindings, then the base
 * constructor, tag cleanup, setRootTag and finally invalidateAll.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class ActivityBinancePumpHistoryInfoBindingImpl extends ActivityBinancePumpHistoryInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 is reserved for the root view. 17 ids plus the root give
        // the array size of 18 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.coin_img, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.shortcut, 4);
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.popup_switch, 6);
        sViewsWithIds.put(R.id.time_stamp, 7);
        sViewsWithIds.put(R.id.finish_time, 8);
        sViewsWithIds.put(R.id.coin_pump_info_layout, 9);
        sViewsWithIds.put(R.id.notify_value, 10);
        sViewsWithIds.put(R.id.trading_count, 11);
        sViewsWithIds.put(R.id.volume, 12);
        sViewsWithIds.put(R.id.volume_taker, 13);
        sViewsWithIds.put(R.id.volume_krw, 14);
        sViewsWithIds.put(R.id.history_title, 15);
        sViewsWithIds.put(R.id.history_show_switch, 16);
        sViewsWithIds.put(R.id.pump_history_recycler, 17);
    }
    // views
    @NonNull
    private final carbon.widget.LinearLayout mboundView0;

    public ActivityBinancePumpHistoryInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and stores each view whose id appears in
        // sViewsWithIds at its slot. For example, the view with R.id.close lands in bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityBinancePumpHistoryInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's alphabetical parameter order, not slot order: close
        // takes bindings[5], coinImg takes bindings[2], coinPumpInfoLayout takes bindings[9]. Two
        // swapped entries of the same type would still compile but bind the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (carbon.widget.LinearLayout) bindings[9]
            , (carbon.widget.TextView) bindings[8]
            , (carbon.widget.LinearLayout) bindings[1]
            , (android.widget.Switch) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (carbon.widget.TextView) bindings[3]
            , (carbon.widget.TextView) bindings[10]
            , (android.widget.Switch) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (carbon.widget.TextView) bindings[11]
            , (carbon.widget.TextView) bindings[12]
            , (carbon.widget.TextView) bindings[14]
            , (carbon.widget.TextView) bindings[13]
            );
        // Slot 0 is the root view, which has no public field in the base class. The cast requires
        // the layout's root to be a carbon LinearLayout.
        this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
        // Clears the tag that identified the root during mapping. setRootTag then records this
        // binding on root so DataBindingUtil.getBinding(root) can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with bit 0 alone. With no variables, any
                // nonzero value simply means a rebind is due, which is what hasPendingBindings
                // checks.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pending-binding pass instead of running it inline.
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
        // Accepts any variable id and ignores the value, since this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the pass only resets the flags, under the same lock
            // that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
