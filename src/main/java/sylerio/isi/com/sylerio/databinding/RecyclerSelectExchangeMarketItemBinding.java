/*
 * Exposes the two views of the recycler_select_exchange_market_item layout, an image and a name.
 * Static inflate overloads call ViewDataBinding.inflateInternal with that layout id, and bind
 * overloads wrap a view that already exists. The overloads without a component argument pass
 * DataBindingUtil's default component. RecyclerSelectExchangeMarketItemBindingImpl supplies both
 * views through the protected constructor, after which the fields are fixed.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public abstract class RecyclerSelectExchangeMarketItemBinding extends ViewDataBinding {
    @NonNull
    public final carbon.widget.ImageView img;
    @NonNull
    public final carbon.widget.TextView name;
    /**
     * img comes before name, matching the field order; the subclass passes slots 1 and 2 in that
     * order.
     */
    protected RecyclerSelectExchangeMarketItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , carbon.widget.ImageView img
        , carbon.widget.TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.name = name;
    }
    /**
     * When attachToRoot is false, root only supplies layout parameters and may be null.
     */
    @NonNull
    public static RecyclerSelectExchangeMarketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerSelectExchangeMarketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast expects the binding built for this layout id to be of this type.
        return (RecyclerSelectExchangeMarketItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_select_exchange_market_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attach.
     */
    @NonNull
    public static RecyclerSelectExchangeMarketItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerSelectExchangeMarketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecyclerSelectExchangeMarketItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_select_exchange_market_item, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout.
     */
    public static RecyclerSelectExchangeMarketItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerSelectExchangeMarketItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class is created for the view.
        return (RecyclerSelectExchangeMarketItemBinding)bind(component, view, R.layout.recycler_select_exchange_market_item);
    }
}
