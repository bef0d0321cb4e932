/*
 * Locates each view of the favorite-coin layout by id and passes them to the abstract binding's
 * constructor. The layout has no variables or observable fields, so only one dirty bit is managed.
 * mapBindings fills a 13-entry array: slot 0 holds the root, and slots 1 to 12 come from
 * sViewsWithIds. After construction, invalidateAll sets the dirty bit and requests a rebind, and
 * executeBindings only clears it.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class FragmentBinanceFavoriteCoinBindingImpl extends FragmentBinanceFavoriteCoinBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array from mapBindings. For example, R.id.market_btc
        // lands in slot 8 and ends up as marketBtc.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.market_add, 2);
        sViewsWithIds.put(R.id.market_save, 3);
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(R.id.select_layout, 5);
        sViewsWithIds.put(R.id.market_all, 6);
        sViewsWithIds.put(R.id.market_krw, 7);
        sViewsWithIds.put(R.id.market_btc, 8);
        sViewsWithIds.put(R.id.market_usdt, 9);
        sViewsWithIds.put(R.id.market_bnb, 10);
        sViewsWithIds.put(R.id.sort_spinner, 11);
        sViewsWithIds.put(R.id.recycler, 12);
    }

    public FragmentBinanceFavoriteCoinBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the 12 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBinanceFavoriteCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's parameter order, not slot order. So
        // marketBnb takes bindings[10] while the next argument, marketBtc, takes bindings[8].
        // Changing either list without the other puts the wrong view in a field or fails a cast.
        // The 0 is the observable field count.
        super(bindingComponent, root, 0
            , (carbon.widget.LinearLayout) bindings[0]
            , (carbon.widget.ImageView) bindings[2]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[7]
            , (carbon.widget.ImageView) bindings[3]
            , (android.widget.CheckBox) bindings[9]
            , (carbon.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (carbon.widget.LinearLayout) bindings[5]
            , (android.widget.Spinner) bindings[11]
            , (carbon.widget.TextView) bindings[1]
            );
        // container is the root from slot 0. Its marker tag is cleared once mapping is done.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is set only after the fields are assigned, so the scheduled rebind sees
                // a complete binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, since the layout binds no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
