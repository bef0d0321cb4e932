/*
 * Walks the inflated hierarchy once through mapBindings, fills a 14-slot array, and hands the
 * slots to the superclass fields in parameter order. The layout declares no variables and no
 * included layouts, so binding state reduces to one dirty flag. invalidateAll sets the flag and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports it. Every read and
 * write of the flag happens under the instance's own lock.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class FragmentUpbitFavoriteCoinBindingImpl extends FragmentUpbitFavoriteCoinBinding  {

    /**
     * Null because this layout pulls in no nested layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so numbering
        // starts at 1.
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

    public FragmentUpbitFavoriteCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots = the root plus 13 ids; adding an id to the map without raising this count
        // leaves the array too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentUpbitFavoriteCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 tracked fields; each cast must line up with the superclass parameter, e.g. marketAdd
        // takes slot 2 because R.id.market_add was mapped to 2.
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
        // The root's tag was only needed to find it during mapping, so it is cleared.
        this.container.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns this instance.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses.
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
            // Stores nothing and returns true for every id, since the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to push to views, so a rebind only clears the flag and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
