/*
 * Maps the favorite coin row's views into the fields declared by its parent. Nine ids fill slots
 * 1–9 and slot 0 is the container root. setFavorite stores the bean without setting a flag or
 * requesting a rebind. executeBindings writes no views and only clears the flags, so the bean is
 * reachable through getFavorite but never shown by this class.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.beans.Favorite;

public class RecyclerFavoriteCoinItemBindingImpl extends RecyclerFavoriteCoinItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1–9; slot 0 is left for the root, which the constructor passes as the container.
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.coin_img, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.market, 4);
        sViewsWithIds.put(R.id.upbit_info_layout, 5);
        sViewsWithIds.put(R.id.change_rate, 6);
        sViewsWithIds.put(R.id.krw_volume, 7);
        sViewsWithIds.put(R.id.market_cap, 8);
        sViewsWithIds.put(R.id.bookmark, 9);
    }

    public RecyclerFavoriteCoinItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slots 0 through 9 used by the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RecyclerFavoriteCoinItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order: bookmark from slot 9 first, container from
        // slot 0 fifth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (carbon.widget.TextView) bindings[6]
            , (carbon.widget.CheckBox) bindings[1]
            , (carbon.widget.ImageView) bindings[2]
            , (carbon.widget.LinearLayout) bindings[0]
            , (carbon.widget.TextView) bindings[7]
            , (carbon.widget.TextView) bindings[4]
            , (carbon.widget.TextView) bindings[8]
            , (carbon.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Only the root container's tag is cleared, since every other view was found by id.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the invalidation flag; the favorite's 0x1L is never set by this class.
                mDirtyFlags = 0x2L;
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
        // 9 is the binding id of the "favorite" variable
        if (9 == variableId) {
            // The cast throws ClassCastException for a value of another type under id 9.
            setFavorite((Favorite) variable);
        }
        else {
            // Other ids are reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFavorite(@Nullable Favorite Favorite) {
        // Only the field changes: no dirty bit, notification or rebind follows, so
        // hasPendingBindings stays as it was.
        this.mFavorite = Favorite;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags without touching any view.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled here.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): favorite
        flag 1 (0x2L): null
    flag mapping end*/
}
