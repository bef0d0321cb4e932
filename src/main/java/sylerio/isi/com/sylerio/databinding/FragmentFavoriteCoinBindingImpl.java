/*
 * Builds the concrete binding for fragment_favorite_coin by collecting the root and fourteen
 * id-tagged views into an array with mapBindings and passing them to FragmentFavoriteCoinBinding
 * in parameter order. The layout has no variables or observed fields. The one piece of state is a
 * dirty flag: invalidateAll sets it and requests a rebind, hasPendingBindings checks it, and
 * executeBindings resets it to zero.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class FragmentFavoriteCoinBindingImpl extends FragmentFavoriteCoinBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 14 in the order the ids are listed; slot 0 is reserved for the root
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.market_add, 2);
        sViewsWithIds.put(R.id.market_save, 3);
        sViewsWithIds.put(R.id.preset_name, 4);
        sViewsWithIds.put(R.id.search_view, 5);
        sViewsWithIds.put(R.id.select_layout, 6);
        sViewsWithIds.put(R.id.market_all, 7);
        sViewsWithIds.put(R.id.market_krw, 8);
        sViewsWithIds.put(R.id.market_usd, 9);
        sViewsWithIds.put(R.id.market_btc, 10);
        sViewsWithIds.put(R.id.market_usdt, 11);
        sViewsWithIds.put(R.id.market_bnb, 12);
        sViewsWithIds.put(R.id.sort_spinner, 13);
        sViewsWithIds.put(R.id.recycler, 14);
    }

    public FragmentFavoriteCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one slot for the root plus fourteen ids, and it must grow if an id with a higher
        // slot is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameters are ordered by field name, so the indices jump; for example
        // marketAll comes from bindings[7] because R.id.market_all maps to 7, and marketBnb from
        // bindings[12].
        super(bindingComponent, root, 0
            , (carbon.widget.LinearLayout) bindings[0]
            , (carbon.widget.ImageView) bindings[2]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[8]
            , (carbon.widget.ImageView) bindings[3]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (carbon.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (carbon.widget.LinearLayout) bindings[6]
            , (android.widget.Spinner) bindings[13]
            , (carbon.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        // Stores this binding on the root so a later bind of the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used here, and any nonzero value reports pending work.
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
        // There are no variables to set, so any id is accepted and ignored.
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
            // Nothing is bound to the views, so resetting the flag completes the update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
