/*
 * Locates each view of the favorite-coin layout by id and hands the views to the abstract
 * binding's constructor. The layout declares no variables or observable fields, so only a single
 * dirty bit is kept. mapBindings fills 14 slots: slot 0 holds the root, and slots 1 to 13 come
 * from sViewsWithIds. invalidateAll in the constructor sets the bit and requests a rebind, and
 * executeBindings just clears it.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class FragmentBithumbFavoriteCoinBindingImpl extends FragmentBithumbFavoriteCoinBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the mapBindings array. For example, R.id.preset_name is slot
        // 4 and becomes presetName.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.market_add, 2);
        sViewsWithIds.put(R.id.market_save, 3);
        sViewsWithIds.put(R.id.preset_name, 4);
        sViewsWithIds.put(R.id.search_view, 5);
        sViewsWithIds.put(R.id.select_layout, 6);
        sViewsWithIds.put(R.id.market_all, 7);
        sViewsWithIds.put(R.id.market_krw, 8);
        sViewsWithIds.put(R.id.market_btc, 9);
        sViewsWithIds.put(R.id.market_usdt, 10);
        sViewsWithIds.put(R.id.market_bnb, 11);
        sViewsWithIds.put(R.id.sort_spinner, 12);
        sViewsWithIds.put(R.id.recycler, 13);
    }

    public FragmentBithumbFavoriteCoinBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus the 13 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentBithumbFavoriteCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's parameter order, not slot order. For
        // example, marketAll takes bindings[7] and marketBnb takes bindings[11]. Changing either
        // list alone puts the wrong view in a field or fails a cast. The 0 is the observable field
        // count.
        super(bindingComponent, root, 0
            , (carbon.widget.LinearLayout) bindings[0]
            , (carbon.widget.ImageView) bindings[2]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[8]
            , (carbon.widget.ImageView) bindings[3]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (carbon.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (carbon.widget.LinearLayout) bindings[6]
            , (android.widget.Spinner) bindings[12]
            , (carbon.widget.TextView) bindings[1]
            );
        // container is the root from slot 0. Its marker tag is cleared now that mapping is done.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set after the fields are assigned, so the scheduled rebind finds a complete
                // binding.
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
