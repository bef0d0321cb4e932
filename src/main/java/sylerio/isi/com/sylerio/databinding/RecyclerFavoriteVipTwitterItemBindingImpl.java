/*
 * Binds one VIP favorite tweet list item to a VipTweetFavorite. The constructor resolves eight
 * view slots, passes seven of them to the parent and keeps an eighth unnamed text view for the
 * symbols. setFavorite sets a dirty bit and requests a rebind. executeBindings clears the bits
 * under the lock and writes four texts: name, description, symbols and the "@"-prefixed screen
 * name. Each access to the dirty flags inside these methods is synchronized.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class RecyclerFavoriteVipTwitterItemBindingImpl extends RecyclerFavoriteVipTwitterItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the checkbox and the two images are found by id, at slots 5 to 7. Slots 0 to 4
        // (container, title, twitterId, desc and the symbols view) come from binding tags, which
        // the constructor clears.
        sViewsWithIds.put(R.id.checkbox, 5);
        sViewsWithIds.put(R.id.coin_img, 6);
        sViewsWithIds.put(R.id.tweet_img, 7);
    }
    /**
     * The text view in slot 4, which has no public field; executeBindings writes the favorite's
     * symbols into it.
     */
    @NonNull
    private final carbon.widget.TextView mboundView4;

    public RecyclerFavoriteVipTwitterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RecyclerFavoriteVipTwitterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parent fields by position: 0 container, 1 title, 2 twitterId, 3 desc, 5
        // checkbox, 6 coinImg, 7 tweetImg.
        super(bindingComponent, root, 0
            , (carbon.widget.CheckBox) bindings[5]
            , (carbon.widget.ImageView) bindings[6]
            , (carbon.widget.LinearLayout) bindings[0]
            , (carbon.widget.TextView) bindings[3]
            , (carbon.widget.TextView) bindings[1]
            , (carbon.widget.ImageView) bindings[7]
            , (carbon.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.desc.setTag(null);
        this.mboundView4 = (carbon.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        this.twitterId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. It lies inside the 0x3 mask tested by
                // executeBindings, so all four texts are rewritten.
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
        // Only id 9 is accepted. A value that is not a VipTweetFavorite fails the cast.
        boolean variableSet = true;
        // 9 is the id of the "favorite" binding variable
        if (9 == variableId) {
            setFavorite((sylerio.isi.com.sylerio.beans.VipTweetFavorite) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFavorite(@Nullable sylerio.isi.com.sylerio.beans.VipTweetFavorite Favorite) {
        this.mFavorite = Favorite;
        synchronized(this) {
            // ORed in, so a pending full invalidation is not lost.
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
            // Snapshot and reset under the lock, so a setFavorite during the pass sets new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String twitterIdAndroidStringTwitterIdStringFormatMFavoriteScreenName = null;
        sylerio.isi.com.sylerio.beans.VipTweetFavorite Favorite = mFavorite;
        java.lang.String FavoriteDesc = null;
        java.lang.String FavoriteScreenName = null;
        java.lang.String FavoriteSymbols = null;
        java.lang.String FavoriteName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null favorite, the name, description and symbols all stay null.
                if (Favorite != null) {
                    // read favorite.screen_name
                    FavoriteScreenName = Favorite.getScreen_name();
                    // read favorite.desc
                    FavoriteDesc = Favorite.getDesc();
                    // read favorite.symbols
                    FavoriteSymbols = Favorite.getSymbols();
                    // read favorite.name
                    FavoriteName = Favorite.getName();
                }


                // "@" + favorite.screen_name
                twitterIdAndroidStringTwitterIdStringFormatMFavoriteScreenName = "@"+FavoriteScreenName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four texts are written in the same pass whenever any bit in 0x3 was dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, FavoriteDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, FavoriteSymbols);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, FavoriteName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.twitterId, twitterIdAndroidStringTwitterIdStringFormatMFavoriteScreenName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): favorite
        flag 1 (0x2L): null
        flag 2 (0x3L): "@" + favorite.screen_name
    flag mapping end*/
}
