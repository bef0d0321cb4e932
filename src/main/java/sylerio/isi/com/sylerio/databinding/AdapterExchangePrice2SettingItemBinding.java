/*
 * Holds typed handles for one adapter_exchange_price2_setting_item row (a carbon TextView and an
 * ImageView) and the static factories that produce them. The inflate and bind overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to deprecated twins. Those twins hand the
 * row layout to ViewDataBinding. A subclass sets the two final fields once through the protected
 * constructor.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.TextView;

/**
 * Typed handles to the views of one R.layout.adapter_exchange_price2_setting_item row.
 */
public abstract class AdapterExchangePrice2SettingItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView exchangeImg;

  /**
   * The subclass passes content before exchangeImg, whatever order the two views have in the id
   * table. _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected AdapterExchangePrice2SettingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content, ImageView exchangeImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.exchangeImg = exchangeImg;
  }

  /**
   * Passing the parent list with attachToRoot false gives the row layout params from that parent
   * without adding it. With true, the row is also added to root.
   */
  @NonNull
  public static AdapterExchangePrice2SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterExchangePrice2SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterExchangePrice2SettingItemBinding>inflateInternal(inflater, R.layout.adapter_exchange_price2_setting_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so no container layout params are applied to the row.
   */
  @NonNull
  public static AdapterExchangePrice2SettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterExchangePrice2SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterExchangePrice2SettingItemBinding>inflateInternal(inflater, R.layout.adapter_exchange_price2_setting_item, null, false, component);
  }

  /**
   * Wraps a row view inflated earlier, for example one being reused. The overload below casts the
   * looked-up binding to this type.
   */
  public static AdapterExchangePrice2SettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterExchangePrice2SettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterExchangePrice2SettingItemBinding)bind(component, view, R.layout.adapter_exchange_price2_setting_item);
  }
}
