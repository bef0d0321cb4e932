/*
 * Gives typed access to the five views of the recycler_auto_trade_config_list_item layout and
 * supplies static factories that inflate that layout or bind to an existing root. Overloads
 * without a component argument look up DataBindingUtil.getDefaultComponent() and forward it to the
 * deprecated overloads. Those overloads pass the layout id to ViewDataBinding, which builds the
 * subclass that fills these fields through the protected constructor.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.LinearLayout;

public abstract class RecyclerAutoTradeConfigListItemBinding extends ViewDataBinding {
  /**
   * This container is the carbon LinearLayout imported above. The subclass fills it from the view
   * whose id is container, which is a different view from the layout root.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * This field is android.widget.Switch, so the layout's enable view must be that class or a
   * subclass for the cast in the subclass to succeed.
   */
  @NonNull
  public final Switch enable;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final ImageView keywords;

  @NonNull
  public final TextView setting;

  protected RecyclerAutoTradeConfigListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, Switch enable, TextView exchange,
      ImageView keywords, TextView setting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.enable = enable;
    this.exchange = exchange;
    this.keywords = keywords;
    this.setting = setting;
  }

  @NonNull
  public static RecyclerAutoTradeConfigListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is looked up on every call rather than stored.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static RecyclerAutoTradeConfigListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<RecyclerAutoTradeConfigListItemBinding>inflateInternal(inflater, R.layout.recycler_auto_trade_config_list_item, parent, attachToParent, component);
  }

  @NonNull
  public static RecyclerAutoTradeConfigListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static RecyclerAutoTradeConfigListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root and no parent is used
    // to resolve its layout parameters.
    return ViewDataBinding.<RecyclerAutoTradeConfigListItemBinding>inflateInternal(inflater, R.layout.recycler_auto_trade_config_list_item, null, false, component);
  }

  public static RecyclerAutoTradeConfigListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static RecyclerAutoTradeConfigListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecyclerAutoTradeConfigListItemBinding)bind(component, view, R.layout.recycler_auto_trade_config_list_item);
  }
}
