/*
 * Declares the binding for a favorite coin row. It holds final references to ten views and a
 * Favorite variable, plus static factories that inflate or bind the coin row layout. Inflate
 * overloads end in inflateInternal with the layout id, and bind overloads end in ViewDataBinding's
 * bind; those without a component use DataBindingUtil's default. Two image types are mixed:
 * bookmark is a platform ImageView while coinImg is a carbon one, so the subclass's casts must
 * match each field.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.beans.Favorite;

import carbon.widget.CheckBox;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

public abstract class RecyclerFavoriteCoinItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bookmark;
    @NonNull
    public final TextView changeRate;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final carbon.widget.ImageView coinImg;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView krwVolume;
    @NonNull
    public final TextView market;
    @NonNull
    public final TextView marketCap;
    @NonNull
    public final TextView title;
    @NonNull
    public final android.widget.LinearLayout upbitInfoLayout;
    /**
     * The protected variable is set by the subclass's setFavorite and returned as is by
     * getFavorite; it is null until set.
     */
    @Bindable
    protected Favorite mFavorite;

    protected RecyclerFavoriteCoinItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bookmark, TextView changeRate, CheckBox checkbox, carbon.widget.ImageView coinImg
        , LinearLayout container, TextView krwVolume, TextView market, TextView marketCap, TextView title
        , android.widget.LinearLayout upbitInfoLayout) {
        // The local field count is passed straight to ViewDataBinding; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bookmark = bookmark;
        this.changeRate = changeRate;
        this.checkbox = checkbox;
        this.coinImg = coinImg;
        this.container = container;
        this.krwVolume = krwVolume;
        this.market = market;
        this.marketCap = marketCap;
        this.title = title;
        this.upbitInfoLayout = upbitInfoLayout;
    }
    /**
     * Implementations decide whether setting the bean also schedules a rebind.
     */
    public abstract void setFavorite(@Nullable Favorite favorite);
    @Nullable
    public Favorite getFavorite() {
        return mFavorite;
    }

    @NonNull
    public static RecyclerFavoriteCoinItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerFavoriteCoinItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the coin row layout id producing this binding type; another layout
        // would throw ClassCastException.
        return (RecyclerFavoriteCoinItemBinding)inflateInternal(inflater, R.layout.recycler_favorite_coin_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerFavoriteCoinItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerFavoriteCoinItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // itself.
        return (RecyclerFavoriteCoinItemBinding)inflateInternal(inflater, R.layout.recycler_favorite_coin_item, null, false, bindingComponent);
    }
    @NonNull
    public static RecyclerFavoriteCoinItemBinding bind(@NonNull View view) {
        // Delegates with the default component to bind an already inflated coin row.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerFavoriteCoinItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding class to build for the view.
        return (RecyclerFavoriteCoinItemBinding)bind(bindingComponent, view, R.layout.recycler_favorite_coin_item);
    }
}
