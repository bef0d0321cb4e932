/*
 * Drives the Bithumb favorite tweet row's title from a BithumbTweetFavorite bean. setFavorite
 * stores the bean, sets dirty bit 0x1, notifies property 9 and requests a rebind. executeBindings
 * later snapshots and clears the flags under the lock, then formats the title from the bean's
 * market and Korean name when either bit is set. invalidateAll sets bit 0x2, and the constructor
 * calls it, so the first pass always writes the title even before a bean is set.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.beans.BithumbTweetFavorite;

public class RecyclerFavoriteBithumbTwitterItemBindingImpl extends RecyclerFavoriteBithumbTwitterItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without a binding expression are listed. The title reaches slot 1 through its
        // binding tag instead, which is why the constructor clears its tag.
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.coin_img, 3);
        sViewsWithIds.put(R.id.twitter_id, 4);
        sViewsWithIds.put(R.id.market, 5);
        sViewsWithIds.put(R.id.tweet_img, 6);
    }

    public RecyclerFavoriteBithumbTwitterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: slot 0 is the container root, slot 1 the title, and slots 2–6 the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecyclerFavoriteBithumbTwitterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (carbon.widget.CheckBox) bindings[2]
            , (carbon.widget.ImageView) bindings[3]
            , (carbon.widget.LinearLayout) bindings[0]
            , (carbon.widget.TextView) bindings[5]
            , (carbon.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (carbon.widget.TextView) bindings[4]
            );
        // Both the tag-located views have their tags cleared once they are mapped.
        this.container.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the flag reserved for full invalidation, separate from the favorite's
                // 0x1L.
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
            // The cast throws ClassCastException if id 9 is given a value of another type.
            setFavorite((BithumbTweetFavorite) variable);
        }
        else {
            // Unknown ids are reported back as not set rather than ignored silently.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFavorite(@Nullable BithumbTweetFavorite Favorite) {
        this.mFavorite = Favorite;
        synchronized(this) {
            // OR keeps an already pending 0x2 invalidation bit, so both reasons survive until the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the favorite property before scheduling the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means a setFavorite that lands during this
            // pass re-flags and is bound next time instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        sylerio.isi.com.sylerio.beans.BithumbTweetFavorite favorite = mFavorite;
        java.lang.String titleText = null;
        java.lang.String marketStr = null;
        java.lang.String koreanStr = null;

        // 0x3L covers both bits; after construction the flags are 0x2, so this branch runs even
        // with no bean set.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean both strings stay null and are still passed to the format
                // below.
                if (favorite != null) {
                    // read favorite.korean_name
                    koreanStr = favorite.getKorean_name();
                    // read favorite.market
                    marketStr = favorite.getMarket();
                }

                // Resources.getString with arguments formats the string resource with market first
                // and Korean name second.
                titleText = this.title.getResources().getString(R.string.binding_marketName_koreaName, marketStr, koreanStr);
        }
        // Same mask as above, so the title is written whenever it was recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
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
