/*
 * Concrete binding for fragment_all_pump_layout. A static table assigns each of the 26 views that
 * have ids a slot, mapBindings fills a 27-entry array in one walk of the tree, and the private
 * constructor casts each slot into the parent's fields. With no layout variables or observed
 * fields, binding state is a single dirty bit. The constructor sets it through invalidateAll, and
 * executeBindings clears it without changing any view.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class FragmentAllPumpLayoutBindingImpl extends FragmentAllPumpLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 26 follow the order of the ids listed here, not the parent's field order.
        // Slot 0 belongs to the root, which is why the array size is 27.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.swap_exchange, 2);
        sViewsWithIds.put(R.id.shortcut_enable, 3);
        sViewsWithIds.put(R.id.upbit_enable, 4);
        sViewsWithIds.put(R.id.bithumb_enable, 5);
        sViewsWithIds.put(R.id.binance_enable, 6);
        sViewsWithIds.put(R.id.binance_future_enable, 7);
        sViewsWithIds.put(R.id.binance_us_enable, 8);
        sViewsWithIds.put(R.id.kucoin_enable, 9);
        sViewsWithIds.put(R.id.recycler_header_layout, 10);
        sViewsWithIds.put(R.id.scroll_switch, 11);
        sViewsWithIds.put(R.id.search_view, 12);
        sViewsWithIds.put(R.id.pump_history_recycler, 13);
        sViewsWithIds.put(R.id.upbit_btc_layout, 14);
        sViewsWithIds.put(R.id.upbit_btc_text, 15);
        sViewsWithIds.put(R.id.bithumb_btc_layout, 16);
        sViewsWithIds.put(R.id.bithumb_btc_text, 17);
        sViewsWithIds.put(R.id.binance_btc_layout, 18);
        sViewsWithIds.put(R.id.binance_btc_text, 19);
        sViewsWithIds.put(R.id.binance_future_btc_layout, 20);
        sViewsWithIds.put(R.id.binance_future_btc_text, 21);
        sViewsWithIds.put(R.id.binance_us_btc_layout, 22);
        sViewsWithIds.put(R.id.binance_us_btc_text, 23);
        sViewsWithIds.put(R.id.kucoin_btc_layout, 24);
        sViewsWithIds.put(R.id.kucoin_btc_text, 25);
        sViewsWithIds.put(R.id.delete_pump_history, 26);
    }

    public FragmentAllPumpLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings visits root once and stores each view whose id appears in the table at that
        // id's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentAllPumpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, so the slot numbers jump around:
        // the first argument is slot 18 (binance_btc_layout) and slot 0 lands in container. Each
        // cast must match the view class in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (carbon.widget.LinearLayout) bindings[0]
            , (carbon.widget.FloatingActionButton) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[9]
            , (carbon.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (carbon.widget.CheckBox) bindings[11]
            , (androidx.appcompat.widget.SearchView) bindings[12]
            , (android.widget.Switch) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (carbon.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tag on the root that marked it for mapping, ties the root to this binding,
        // then requests the first pass.
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever bits were set, including the all-ones starting value, with bit
                // 0 alone.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False tells the caller that no observed field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work of a binding pass is marking itself done. The views keep whatever
            // state other code set on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
