/*
 * Declares the binding for the Upbit favorite tweet row. It holds seven view references and an
 * UpbitTweetFavorite variable, plus static factories that inflate or bind that layout. Inflate
 * overloads end in inflateInternal with the layout id, bind overloads end in ViewDataBinding's
 * bind, and those without a component use DataBindingUtil's default. Here tweetImg is a carbon
 * ImageView, unlike the platform ImageView in the Bithumb row.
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
import sylerio.isi.com.sylerio.beans.UpbitTweetFavorite;

import carbon.widget.CheckBox;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

public abstract class RecyclerFavoriteUpbitTwitterItemBinding extends ViewDataBinding {
    // views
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
    public final ImageView tweetImg;
    @NonNull
    public final TextView twitterId;
    // variables
    @Bindable
    protected UpbitTweetFavorite mFavorite;

    /**
     * Views arrive in field order from a subclass that maps them out of the layout.
     */
    protected RecyclerFavoriteUpbitTwitterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkbox, ImageView coinImg, LinearLayout container, TextView market, TextView title
        , ImageView tweetImg, TextView twitterId) {
        // The local field count goes straight to ViewDataBinding.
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
     * Implementations must store the bean in mFavorite so getFavorite returns it.
     */
    public abstract void setFavorite(@Nullable UpbitTweetFavorite favorite);

    @Nullable
    public UpbitTweetFavorite getFavorite() {
        // Null until setFavorite has been called.
        return mFavorite;
    }

    @NonNull
    public static RecyclerFavoriteUpbitTwitterItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerFavoriteUpbitTwitterItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the Upbit row layout id producing this binding type; another layout
        // would throw ClassCastException.
        return (RecyclerFavoriteUpbitTwitterItemBinding)inflateInternal(inflater, R.layout.recycler_favorite_upbit_twitter_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerFavoriteUpbitTwitterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the detached overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerFavoriteUpbitTwitterItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // itself.
        return (RecyclerFavoriteUpbitTwitterItemBinding)inflateInternal(inflater, R.layout.recycler_favorite_upbit_twitter_item, null, false, bindingComponent);
    }
    @NonNull
    public static RecyclerFavoriteUpbitTwitterItemBinding bind(@NonNull View view) {
        // Binds an already inflated Upbit row using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerFavoriteUpbitTwitterItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding class to build for the view.
        return (RecyclerFavoriteUpbitTwitterItemBinding)bind(bindingComponent, view, R.layout.recycler_favorite_upbit_twitter_item);
    }
}
