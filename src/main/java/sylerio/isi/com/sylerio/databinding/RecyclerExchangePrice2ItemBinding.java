/*
 * Typed handle to the second exchange-price row layout. The static inflate and bind overloads
 * resolve R.layout.recycler_exchange_price2_item, and the component-less overloads forward to the
 * deprecated ones with DataBindingUtil's default component. The constructor stores nineteen child
 * views in public final fields. They form three prefixed groups of five (a carbon LinearLayout
 * plus close price, percentage, premium and volume TextViews) and four shared views for change
 * position, status, symbol text and symbol image.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class RecyclerExchangePrice2ItemBinding extends ViewDataBinding {
    @NonNull
    public static RecyclerExchangePrice2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerExchangePrice2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding for its root. attachToRoot
        // decides whether the row is added to root at once or left for the caller, as a
        // RecyclerView adapter requires.
        return (RecyclerExchangePrice2ItemBinding)androidx.databinding.ViewDataBinding.<RecyclerExchangePrice2ItemBinding>inflateInternal(inflater, sylerio.isi.com.sylerio.R.layout.recycler_exchange_price2_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerExchangePrice2ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerExchangePrice2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the row stays detached and its root gets no layout params from a
        // parent.
        return (RecyclerExchangePrice2ItemBinding)androidx.databinding.ViewDataBinding.<RecyclerExchangePrice2ItemBinding>inflateInternal(inflater, sylerio.isi.com.sylerio.R.layout.recycler_exchange_price2_item, null, false, bindingComponent);
    }
    public static RecyclerExchangePrice2ItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerExchangePrice2ItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from this layout. The cast assumes that
        // layout.
        return (RecyclerExchangePrice2ItemBinding)bind(bindingComponent, view, sylerio.isi.com.sylerio.R.layout.recycler_exchange_price2_item);
    }

    /**
     * Parameters run in alphabetical order of field name, so each prefix's group is contiguous and
     * the shared views sit between the second and third groups. A subclass must pass its cast
     * views in exactly this order.
     */
    protected RecyclerExchangePrice2ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView binanceClosePrice
        , carbon.widget.LinearLayout binanceLayout
        , android.widget.TextView binancePercentage
        , android.widget.TextView binancePremium
        , android.widget.TextView binanceVolume
        , android.widget.TextView bithumbClosePrice
        , carbon.widget.LinearLayout bithumbLayout
        , android.widget.TextView bithumbPercentage
        , android.widget.TextView bithumbPremium
        , android.widget.TextView bithumbVolume
        , android.widget.TextView changePosition
        , android.view.View status
        , android.widget.TextView symbol
        , carbon.widget.ImageView symbolImg
        , android.widget.TextView upbitClosePrice
        , carbon.widget.LinearLayout upbitLayout
        , android.widget.TextView upbitPercentage
        , android.widget.TextView upbitPremium
        , android.widget.TextView upbitVolume
        ) {
        // _localFieldCount is forwarded unchanged. It sizes the superclass's table of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount
        );
        this.binanceClosePrice = binanceClosePrice;
        this.binanceLayout = binanceLayout;
        this.binancePercentage = binancePercentage;
        this.binancePremium = binancePremium;
        this.binanceVolume = binanceVolume;
        this.bithumbClosePrice = bithumbClosePrice;
        this.bithumbLayout = bithumbLayout;
        this.bithumbPercentage = bithumbPercentage;
        this.bithumbPremium = bithumbPremium;
        this.bithumbVolume = bithumbVolume;
        this.changePosition = changePosition;
        // status is stored as a plain View, so only View methods, such as background or visibility
        // changes, apply without a cast.
        this.status = status;
        this.symbol = symbol;
        this.symbolImg = symbolImg;
        this.upbitClosePrice = upbitClosePrice;
        this.upbitLayout = upbitLayout;
        this.upbitPercentage = upbitPercentage;
        this.upbitPremium = upbitPremium;
        this.upbitVolume = upbitVolume;
    }
    @NonNull
    public final android.widget.TextView binanceClosePrice;
    /**
     * The three layout fields are carbon LinearLayouts, typed so that carbon-specific calls need
     * no cast.
     */
    @NonNull
    public final carbon.widget.LinearLayout binanceLayout;
    @NonNull
    public final android.widget.TextView binancePercentage;
    @NonNull
    public final android.widget.TextView binancePremium;
    @NonNull
    public final android.widget.TextView binanceVolume;
    @NonNull
    public final android.widget.TextView bithumbClosePrice;
    @NonNull
    public final carbon.widget.LinearLayout bithumbLayout;
    @NonNull
    public final android.widget.TextView bithumbPercentage;
    @NonNull
    public final android.widget.TextView bithumbPremium;
    @NonNull
    public final android.widget.TextView bithumbVolume;
    @NonNull
    public final android.widget.TextView changePosition;
    @NonNull
    public final android.view.View status;
    @NonNull
    public final android.widget.TextView symbol;
    /**
     * symbolImg is a carbon ImageView, unlike the platform text views elsewhere in this class.
     */
    @NonNull
    public final carbon.widget.ImageView symbolImg;
    @NonNull
    public final android.widget.TextView upbitClosePrice;
    @NonNull
    public final carbon.widget.LinearLayout upbitLayout;
    @NonNull
    public final android.widget.TextView upbitPercentage;
    @NonNull
    public final android.widget.TextView upbitPremium;
    @NonNull
    public final android.widget.TextView upbitVolume;
}
