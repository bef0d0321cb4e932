/*
 * Typed handle for the activity_reward_charge layout, exposing eight non-null views, including two
 * TickerView counters from the Robinhood ticker library. The protected constructor receives the
 * views from a subclass and stores each one once. The static inflate and bind overloads without a
 * component fill in DataBindingUtil's default component. The overloads that take a component
 * inflate or bind R.layout.activity_reward_charge and cast the result to this type.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public abstract class ActivityRewardChargeBinding extends ViewDataBinding {

    /**
     * Fields and constructor parameters are in alphabetical order of the view ids (buy_24hour
     * before buy_3hour), and a subclass must pass the views in that order.
     */
    @NonNull
    public final android.widget.TextView buy24hour;

    @NonNull
    public final android.widget.TextView buy3hour;

    @NonNull
    public final android.widget.ImageView close;

    @NonNull
    public final android.widget.ImageView coinAdd;

    @NonNull
    public final com.robinhood.ticker.TickerView coinCount;

    @NonNull
    public final com.robinhood.ticker.TickerView expiredDate;

    @NonNull
    public final android.widget.TextView expiredStatus;

    @NonNull
    public final carbon.widget.TextView title;

    /**
     * The eight views arrive already located; _localFieldCount tells the base class how many
     * observable fields to track.
     */
    protected ActivityRewardChargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView buy24hour
        , android.widget.TextView buy3hour
        , android.widget.ImageView close
        , android.widget.ImageView coinAdd
        , com.robinhood.ticker.TickerView coinCount
        , com.robinhood.ticker.TickerView expiredDate
        , android.widget.TextView expiredStatus
        , carbon.widget.TextView title
    ) {
        // The base constructor has to run before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.buy24hour = buy24hour;
        this.buy3hour = buy3hour;
        this.close = close;
        this.coinAdd = coinAdd;
        this.coinCount = coinCount;
        this.expiredDate = expiredDate;
        this.expiredStatus = expiredStatus;
        this.title = title;
    }

    @NonNull
    public static ActivityRewardChargeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Delegates with DataBindingUtil's default component, which may be null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings({"unchecked", "deprecation"})
    public static ActivityRewardChargeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is false, the parent only provides layout parameters and the new
        // tree is not added to it.
        return (ActivityRewardChargeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_reward_charge, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ActivityRewardChargeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned tree is unattached and its root gets no layout
        // parameters from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings({"unchecked", "deprecation"})
    public static ActivityRewardChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityRewardChargeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_reward_charge, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityRewardChargeBinding bind(@NonNull View view) {
        // Binds to a view that was already inflated from this layout instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings({"unchecked", "deprecation"})
    public static ActivityRewardChargeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the base class which binding type to build for the view.
        return (ActivityRewardChargeBinding)bind(bindingComponent, view, R.layout.activity_reward_charge);
    }
}
