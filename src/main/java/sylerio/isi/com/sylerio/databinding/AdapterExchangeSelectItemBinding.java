/*
 * Holds typed handles for one adapter_exchange_select_item row (a carbon TextView, an ImageView
 * and a plain View) and the static factories that produce them. The inflate and bind overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to deprecated twins. Those twins
 * hand the row layout to ViewDataBinding. A subclass sets the three final fields once through the
 * protected constructor.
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
 * Typed handles to the views of one R.layout.adapter_exchange_select_item row. status is a plain
 * View whose visibility marks a running monitor.
 */
public abstract class AdapterExchangeSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView exchange;

  @NonNull
  public final ImageView exchangeImg;

  @NonNull
  public final View status;

  /**
   * Takes exchange, exchangeImg and status in that order, all found beforehand by the subclass.
   * _localFieldCount sets how many observable fields ViewDataBinding tracks.
   */
  protected AdapterExchangeSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView exchange, ImageView exchangeImg, View status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exchange = exchange;
    this.exchangeImg = exchangeImg;
    this.status = status;
  }

  /**
   * With the parent given and attachToRoot false, the row takes layout params from that parent but
   * is not added to it. With true, the row is added to root.
   */
  @NonNull
  public static AdapterExchangeSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterExchangeSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterExchangeSelectItemBinding>inflateInternal(inflater, R.layout.adapter_exchange_select_item, root, attachToRoot, component);
  }

  /**
   * Without a parent, no container layout params are applied to the row.
   */
  @NonNull
  public static AdapterExchangeSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterExchangeSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterExchangeSelectItemBinding>inflateInternal(inflater, R.layout.adapter_exchange_select_item, null, false, component);
  }

  /**
   * Wraps a row view inflated earlier. The overload below casts the looked-up binding to this
   * type.
   */
  public static AdapterExchangeSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterExchangeSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterExchangeSelectItemBinding)bind(component, view, R.layout.adapter_exchange_select_item);
  }
}
