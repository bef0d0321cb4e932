/*
 * Typed handle to the exchange-price row layout R.layout.recycler_exchange_price_item. Its inflate
 * and bind overloads match the other row bindings: component-less calls forward to the deprecated
 * variants with DataBindingUtil's default component, and those call inflateInternal or bind. The
 * constructor stores twelve child views in public final fields, set once and kept for the
 * binding's life.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class RecyclerExchangePriceItemBinding extends ViewDataBinding {
    @NonNull
    public static RecyclerExchangePriceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the row is added to root at once. RecyclerView adapters pass
        // false and let the RecyclerView attach it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerExchangePriceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RecyclerExchangePriceItemBinding)androidx.databinding.ViewDataBinding.<RecyclerExchangePriceItemBinding>inflateInternal(inflater, sylerio.isi.com.sylerio.R.layout.recycler_exchange_price_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerExchangePriceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerExchangePriceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent, the inflater does not apply the root's layout params from the XML.
        return (RecyclerExchangePriceItemBinding)androidx.databinding.ViewDataBinding.<RecyclerExchangePriceItemBinding>inflateInternal(inflater, sylerio.isi.com.sylerio.R.layout.recycler_exchange_price_item, null, false, bindingComponent);
    }
    public static RecyclerExchangePriceItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerExchangePriceItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from recycler_exchange_price_item.
        return (RecyclerExchangePriceItemBinding)bind(bindingComponent, view, sylerio.isi.com.sylerio.R.layout.recycler_exchange_price_item);
    }

    /**
     * Parameters run in alphabetical order of field name, and a subclass must follow that order
     * when passing its cast views. favorite is the only platform ImageView and symbolImg the only
     * carbon one.
     */
    protected RecyclerExchangePriceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView c1
        , android.widget.TextView c2
        , android.widget.ImageView favorite
        , android.widget.TextView kp1
        , android.widget.TextView kp2
        , android.widget.TextView p1
        , android.widget.TextView p2
        , android.widget.TextView symbol
        , carbon.widget.ImageView symbolImg
        , android.widget.TextView v1
        , android.widget.TextView v2
        , android.widget.TextView walletStatus
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.c1 = c1;
        this.c2 = c2;
        this.favorite = favorite;
        this.kp1 = kp1;
        this.kp2 = kp2;
        this.p1 = p1;
        this.p2 = p2;
        this.symbol = symbol;
        this.symbolImg = symbolImg;
        this.v1 = v1;
        this.v2 = v2;
        this.walletStatus = walletStatus;
    }
    @NonNull
    public final android.widget.TextView c1;
    @NonNull
    public final android.widget.TextView c2;
    /**
     * favorite is typed as a platform ImageView, so icon changes use ImageView methods directly.
     */
    @NonNull
    public final android.widget.ImageView favorite;
    @NonNull
    public final android.widget.TextView kp1;
    @NonNull
    public final android.widget.TextView kp2;
    @NonNull
    public final android.widget.TextView p1;
    @NonNull
    public final android.widget.TextView p2;
    @NonNull
    public final android.widget.TextView symbol;
    @NonNull
    public final carbon.widget.ImageView symbolImg;
    @NonNull
    public final android.widget.TextView v1;
    @NonNull
    public final android.widget.TextView v2;
    /**
     * walletStatus is the last of the twelve fields. All twelve are final and assigned only in the
     * constructor.
     */
    @NonNull
    public final android.widget.TextView walletStatus;
}
