/*
 * Declares the binding for the Bithumb favorite tweet row. It holds final references to the row's
 * seven views and a BithumbTweetFavorite variable, plus static factories that inflate or bind that
 * layout. Every inflate overload ends in inflateInternal with the row layout id, and every bind
 * overload ends in ViewDataBinding's bind. Overloads without a component pass DataBindingUtil's
 * default one. The concrete subclass supplies setFavorite, which stores the bean and triggers the
 * title refresh.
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
import sylerio.isi.com.sylerio.beans.BithumbTweetFavorite;

import carbon.widget.CheckBox;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

public abstract class RecyclerFavoriteBithumbTwitterItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final ImageView coinImg;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView market;
    @NonNull
    public final TextView title;
    @NonNull
    public final android.widget.ImageView tweetImg;
    @NonNull
    public final TextView twitterId;
    /**
     * The bound variable is protected so the subclass can assign it; it stays null until
     * setFavorite is called.
     */
    @Bindable
    protected BithumbTweetFavorite mFavorite;

    protected RecyclerFavoriteBithumbTwitterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkbox, ImageView coinImg, LinearLayout container, TextView market, TextView title
        , android.widget.ImageView tweetImg, TextView twitterId) {
        // The count of observable local fields goes straight to ViewDataBinding; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.coinImg = coinImg;
        this.container = container;
        this.market = market;
        this.title = title;
        this.tweetImg = tweetImg;
        this.twitterId = twitterId;
    }
    /**
     * Implementations must store the bean in mFavorite so getFavorite and the bindings see the
     * same value.
     */
    public abstract void setFavorite(@Nullable BithumbTweetFavorite favorite);
    @Nullable
    public BithumbTweetFavorite getFavorite() {
        return mFavorite;
    }

    @NonNull
    public static RecyclerFavoriteBithumbTwitterItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerFavoriteBithumbTwitterItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on this layout id resolving to this binding type; pointing it at another
        // layout would throw ClassCastException.
        return (RecyclerFavoriteBithumbTwitterItemBinding)inflateInternal(inflater, R.layout.recycler_favorite_bithumb_twitter_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerFavoriteBithumbTwitterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerFavoriteBithumbTwitterItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the returned root is not added to any
        // view group.
        return (RecyclerFavoriteBithumbTwitterItemBinding)inflateInternal(inflater, R.layout.recycler_favorite_bithumb_twitter_item, null, false, bindingComponent);
    }
    @NonNull
    public static RecyclerFavoriteBithumbTwitterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerFavoriteBithumbTwitterItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this row layout; the layout id selects which binding
        // class is built.
        return (RecyclerFavoriteBithumbTwitterItemBinding)bind(bindingComponent, view, R.layout.recycler_favorite_bithumb_twitter_item);
    }
}
