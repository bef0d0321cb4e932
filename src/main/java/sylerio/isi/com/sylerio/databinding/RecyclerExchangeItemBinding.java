/*
 * Typed handle to the exchange recycler row. The static inflate and bind overloads load or attach
 * R.layout.recycler_exchange_item, and the constructor stores six child views in public final
 * fields for callers to fill. The overloads without a component argument forward to the deprecated
 * ones with DataBindingUtil's default component, so both paths end in the same inflateInternal or
 * bind call.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class RecyclerExchangeItemBinding extends ViewDataBinding {
    @NonNull
    public static RecyclerExchangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerExchangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the row is added to root. When false, root only supplies
        // layout params and the caller attaches the row later.
        return (RecyclerExchangeItemBinding)androidx.databinding.ViewDataBinding.<RecyclerExchangeItemBinding>inflateInternal(inflater, sylerio.isi.com.sylerio.R.layout.recycler_exchange_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerExchangeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerExchangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (RecyclerExchangeItemBinding)androidx.databinding.ViewDataBinding.<RecyclerExchangeItemBinding>inflateInternal(inflater, sylerio.isi.com.sylerio.R.layout.recycler_exchange_item, null, false, bindingComponent);
    }
    public static RecyclerExchangeItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerExchangeItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (RecyclerExchangeItemBinding)bind(bindingComponent, view, sylerio.isi.com.sylerio.R.layout.recycler_exchange_item);
    }

    /**
     * Subclasses pass the views already cast to these types. The parameter order is fixed by this
     * signature, not by position in the layout.
     */
    protected RecyclerExchangeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView exchange
        , carbon.widget.ImageView exchangeImg
        , android.widget.TextView nowPrice
        , android.widget.TextView pKrw
        , android.widget.TextView pPercent
        , android.widget.TextView usdPrice
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        // The fields are final and set once here, so callers get the same view objects for the
        // binding's whole life.
        this.exchange = exchange;
        this.exchangeImg = exchangeImg;
        this.nowPrice = nowPrice;
        this.pKrw = pKrw;
        this.pPercent = pPercent;
        this.usdPrice = usdPrice;
    }
    @NonNull
    public final android.widget.TextView exchange;
    @NonNull
    public final carbon.widget.ImageView exchangeImg;
    @NonNull
    public final android.widget.TextView nowPrice;
    @NonNull
    public final android.widget.TextView pKrw;
    @NonNull
    public final android.widget.TextView pPercent;
    @NonNull
    public final android.widget.TextView usdPrice;
}
