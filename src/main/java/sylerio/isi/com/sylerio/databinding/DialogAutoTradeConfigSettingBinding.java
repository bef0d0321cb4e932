/*
 * Gives typed, final references to the five views of the dialog_auto_trade_config_setting layout:
 * a close button, the root container, a switch, a RecyclerView and an inner layout. The static
 * inflate overloads build the view tree from the layout resource, while bind wraps a tree that is
 * already inflated. The overloads without a component argument fill in DataBindingUtil's default
 * component and delegate to the deprecated ones. A subclass finds the views and passes them to the
 * protected constructor, which stores each one once.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;

import carbon.widget.LinearLayout;
import carbon.widget.TextView;

/**
 * Abstract so a subclass can supply view lookup and rebind tracking; instances come from inflate
 * or bind.
 */
public abstract class DialogAutoTradeConfigSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  /**
   * The root carbon LinearLayout, whereas newListingSettingLayout below is the platform
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Switch newListingEnable;

  @NonNull
  public final RecyclerView newListingExchangeConfigRecycler;

  @NonNull
  public final android.widget.LinearLayout newListingSettingLayout;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields to track.
   */
  protected DialogAutoTradeConfigSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView close, LinearLayout container, Switch newListingEnable,
      RecyclerView newListingExchangeConfigRecycler, android.widget.LinearLayout newListingSettingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.container = container;
    this.newListingEnable = newListingEnable;
    this.newListingExchangeConfigRecycler = newListingExchangeConfigRecycler;
    this.newListingSettingLayout = newListingSettingLayout;
  }

  /**
   * root provides layout parameters when non-null; attachToRoot true also adds the new root view
   * to it.
   */
  @NonNull
  public static DialogAutoTradeConfigSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAutoTradeConfigSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAutoTradeConfigSettingBinding>inflateInternal(inflater, R.layout.dialog_auto_trade_config_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is detached and has no parent layout parameters.
   */
  @NonNull
  public static DialogAutoTradeConfigSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAutoTradeConfigSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAutoTradeConfigSettingBinding>inflateInternal(inflater, R.layout.dialog_auto_trade_config_setting, null, false, component);
  }

  /**
   * Expects view to be the root of this layout; the layout id picks the binding class that is
   * returned.
   */
  public static DialogAutoTradeConfigSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAutoTradeConfigSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogAutoTradeConfigSettingBinding)bind(component, view, R.layout.dialog_auto_trade_config_setting);
  }
}
