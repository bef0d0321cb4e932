/*
 * Binds one favorite Upbit tweet list item to an UpbitTweetFavorite. The constructor resolves the
 * layout's views into a slot array, passes the typed views to the parent binding and marks the
 * binding dirty. setFavorite stores the item, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the object lock and formats the
 * favorite's name and Korean name into the title text. The title is the only view that receives
 * data; the other views are only looked up.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class RecyclerFavoriteUpbitTwitterItemBindingImpl extends RecyclerFavoriteUpbitTwitterItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views found by id get slots here, 2 to 6. Slot 0 (container) and slot 1 (title) are
        // found through their binding tags, which is why the constructor clears those two tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.coin_img, 3);
        sViewsWithIds.put(R.id.twitter_id, 4);
        sViewsWithIds.put(R.id.market, 5);
        sViewsWithIds.put(R.id.tweet_img, 6);
    }

    public RecyclerFavoriteUpbitTwitterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, covering the slots 0 to 6 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecyclerFavoriteUpbitTwitterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange never asking
        // for a rebind.
        super(bindingComponent, root, 0
            , (carbon.widget.CheckBox) bindings[2]
            , (carbon.widget.ImageView) bindings[3]
            , (carbon.widget.LinearLayout) bindings[0]
            , (carbon.widget.TextView) bindings[5]
            , (carbon.widget.TextView) bindings[1]
            , (carbon.widget.ImageView) bindings[6]
            , (carbon.widget.TextView) bindings[4]
            );
        this.container.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first rebind, so the title is written even if setFavorite is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x2 replaces any earlier bits. executeBindings tests the mask
                // 0x3, so 0x2 & 0x3 = 0x2 still rewrites the title.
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
        // Returns false for any id other than 9, so callers can tell that the variable is not part
        // of this layout. For id 9, a value of another type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 9 is the id of the "favorite" binding variable
        if (9 == variableId) {
            setFavorite((sylerio.isi.com.sylerio.beans.UpbitTweetFavorite) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFavorite(@Nullable sylerio.isi.com.sylerio.beans.UpbitTweetFavorite Favorite) {
        this.mFavorite = Favorite;
        synchronized(this) {
            // ORs in bit 0x1 for the favorite, so a pending full-invalidation bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a change made while the bindings
            // run sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleAndroidTextMarketNameKoreaNameAndroidStringBindingMarketNameKoreaNameMFavoriteNameMFavoriteKoreanName = null;
        sylerio.isi.com.sylerio.beans.UpbitTweetFavorite Favorite = mFavorite;
        java.lang.String FavoriteName = null;
        java.lang.String FavoriteKoreanName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the favorite is null, both name parts stay null and are still passed to the
                // format.
                if (Favorite != null) {
                    // read favorite.korean_name
                    FavoriteKoreanName = Favorite.getKorean_name();
                    // read favorite.name
                    FavoriteName = Favorite.getName();
                }


                // read @string/binding_marketName_koreaName(favorite.name, favorite.korean_name)
                titleAndroidTextMarketNameKoreaNameAndroidStringBindingMarketNameKoreaNameMFavoriteNameMFavoriteKoreanName = title.getResources().getString(R.string.binding_marketName_koreaName, FavoriteName, FavoriteKoreanName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleAndroidTextMarketNameKoreaNameAndroidStringBindingMarketNameKoreaNameMFavoriteNameMFavoriteKoreanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): favorite
        flag 1 (0x2L): null
        flag 2 (0x3L): @string/binding_marketName_koreaName(favorite.name, favorite.korean_name)
    flag mapping end*/
}
