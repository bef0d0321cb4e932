/*
 * Fills an 18-slot array from the included pump layout in one mapBindings pass and passes the
 * slots to the superclass in its parameter order. The layout declares no variables, no observable
 * fields and no nested includes, so the only state is a dirty flag guarded by the instance lock.
 * invalidateAll sets the flag, executeBindings clears it, and hasPendingBindings reports whether
 * it is non-zero.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class IncludeBinancePumpBindingImpl extends IncludeBinancePumpBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root container, so the id slots run from 1 to 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coin_pump_info_layout, 1);
        sViewsWithIds.put(R.id.coin_img, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.coin_sub_name, 4);
        sViewsWithIds.put(R.id.notify_value, 5);
        sViewsWithIds.put(R.id.time_stamp, 6);
        sViewsWithIds.put(R.id.trading_count, 7);
        sViewsWithIds.put(R.id.current_price, 8);
        sViewsWithIds.put(R.id.volume, 9);
        sViewsWithIds.put(R.id.volume_taker, 10);
        sViewsWithIds.put(R.id.volume_krw, 11);
        sViewsWithIds.put(R.id.alarm_count_recycler, 12);
        sViewsWithIds.put(R.id.recycler_header_layout, 13);
        sViewsWithIds.put(R.id.scroll_switch, 14);
        sViewsWithIds.put(R.id.search_view, 15);
        sViewsWithIds.put(R.id.pump_history_recycler, 16);
        sViewsWithIds.put(R.id.delete_history, 17);
    }

    public IncludeBinancePumpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots = root + 17 ids; this count must grow with the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private IncludeBinancePumpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast matches a superclass parameter, e.g. deleteHistory takes slot 17 because
        // R.id.delete_history was mapped to 17.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (carbon.widget.LinearLayout) bindings[1]
            , (carbon.widget.TextView) bindings[4]
            , (carbon.widget.LinearLayout) bindings[0]
            , (carbon.widget.TextView) bindings[8]
            , (carbon.widget.FloatingActionButton) bindings[17]
            , (carbon.widget.TextView) bindings[3]
            , (carbon.widget.TextView) bindings[5]
            , (carbon.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (carbon.widget.CheckBox) bindings[14]
            , (androidx.appcompat.widget.SearchView) bindings[15]
            , (carbon.widget.TextView) bindings[6]
            , (carbon.widget.TextView) bindings[7]
            , (carbon.widget.TextView) bindings[9]
            , (carbon.widget.TextView) bindings[11]
            , (carbon.widget.TextView) bindings[10]
            );
        // The root's tag served only to locate it while mapping, so it is cleared.
        this.container.setTag(null);
        // Links this binding to the root view, so a later bind on that view returns this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use.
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
        // Keeps nothing and answers true for any id, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a rebind only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
