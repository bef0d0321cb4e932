/*
 * Declares the typed binding for the VIP favorite tweet list item. It holds final references to
 * the layout's seven views and to the bound VipTweetFavorite. Its static factories either inflate
 * the layout or wrap a view that was already inflated. Each factory ends in the base class's
 * inflateInternal or bind with the recycler_favorite_vip_twitter_item layout and casts the result
 * to this type. setFavorite is left to subclasses; the one in this document stores the value and
 * schedules a rebind.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.beans.VipTweetFavorite;

public abstract class RecyclerFavoriteVipTwitterItemBinding extends ViewDataBinding {
    @NonNull
    public final carbon.widget.CheckBox checkbox;
    @NonNull
    public final carbon.widget.ImageView coinImg;
    @NonNull
    public final carbon.widget.LinearLayout container;
    @NonNull
    public final carbon.widget.TextView desc;
    @NonNull
    public final carbon.widget.TextView title;
    @NonNull
    public final carbon.widget.ImageView tweetImg;
    @NonNull
    public final carbon.widget.TextView twitterId;
    /**
     * The bound item. It is null until setFavorite assigns it, and getFavorite returns whatever
     * was last stored.
     */
    @Bindable
    protected VipTweetFavorite mFavorite;

    /**
     * _localFieldCount is the number of observed fields, passed on to the base class. The views
     * are stored exactly as given, in this parameter order, so callers must pass them in the same
     * order.
     */
    protected RecyclerFavoriteVipTwitterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , carbon.widget.CheckBox checkbox
        , carbon.widget.ImageView coinImg
        , carbon.widget.LinearLayout container
        , carbon.widget.TextView desc
        , carbon.widget.TextView title
        , carbon.widget.ImageView tweetImg
        , carbon.widget.TextView twitterId
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.coinImg = coinImg;
        this.container = container;
        this.desc = desc;
        this.title = title;
        this.tweetImg = tweetImg;
        this.twitterId = twitterId;
    }
    /**
     * Implementations store the value in mFavorite and schedule a rebind so the views pick it up.
     */
    public abstract void setFavorite(@Nullable VipTweetFavorite Favorite);
    @Nullable
    public VipTweetFavorite getFavorite() {
        return mFavorite;
    }

    @NonNull
    public static RecyclerFavoriteVipTwitterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerFavoriteVipTwitterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecyclerFavoriteVipTwitterItemBinding)inflateInternal(inflater, R.layout.recycler_favorite_vip_twitter_item, root, attachToRoot, component);
    }
    @NonNull
    public static RecyclerFavoriteVipTwitterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerFavoriteVipTwitterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecyclerFavoriteVipTwitterItemBinding)inflateInternal(inflater, R.layout.recycler_favorite_vip_twitter_item, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static RecyclerFavoriteVipTwitterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerFavoriteVipTwitterItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the view comes from recycler_favorite_vip_twitter_item.
        return (RecyclerFavoriteVipTwitterItemBinding)bind(component, view, R.layout.recycler_favorite_vip_twitter_item);
    }
}
