/*
 * Exposes the eleven id-tagged views of the exchange fragment layout as final typed fields and
 * provides static factories for the binding. The inflate overloads build a new view tree through
 * ViewDataBinding.inflateInternal with R.layout.fragment_exchange, and bind wraps a tree that
 * already exists. In both cases the concrete subclass resolves each view and passes it to the
 * protected constructor.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The layout's root view is not among these fields. container is a FrameLayout inside the layout,
 * found by its id.
 */
public abstract class FragmentExchangeBinding extends androidx.databinding.ViewDataBinding {
  /**
   * A platform Switch. The binding does not bind its checked state, so listeners and the initial
   * state are left to the caller.
   */
  @NonNull
  public final android.widget.Switch autoUpdateEnable;

  @NonNull
  public final android.widget.Button binance;

  @NonNull
  public final android.widget.Button bithumb;

  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final carbon.widget.ImageView setting;

  @NonNull
  public final carbon.widget.ImageView swapView;

  @NonNull
  public final carbon.widget.TextView symbol;

  @NonNull
  public final carbon.widget.TextView title;

  /**
   * toggleGroup comes from the Material Components library, unlike the Carbon and platform widgets
   * around it.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final android.widget.Button upbit;

  @NonNull
  public final android.widget.TextView usd2krw;

  /**
   * Parameters are in alphabetical order. A subclass has to match this order when it passes the
   * views it found.
   */
  protected FragmentExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Switch autoUpdateEnable, android.widget.Button binance,
      android.widget.Button bithumb, android.widget.FrameLayout container,
      carbon.widget.ImageView setting, carbon.widget.ImageView swapView, carbon.widget.TextView symbol,
      carbon.widget.TextView title,
      com.google.android.material.button.MaterialButtonToggleGroup toggleGroup,
      android.widget.Button upbit, android.widget.TextView usd2krw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoUpdateEnable = autoUpdateEnable;
    this.binance = binance;
    this.bithumb = bithumb;
    this.container = container;
    this.setting = setting;
    this.swapView = swapView;
    this.symbol = symbol;
    this.title = title;
    this.toggleGroup = toggleGroup;
    this.upbit = upbit;
    this.usd2krw = usd2krw;
  }

  /**
   * Inflates under root with the default component. With attachToRoot false the new view is
   * returned without being added to root.
   */
  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass a specific binding component instead of the default.
   */
  @Deprecated
  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentExchangeBinding>inflateInternal(inflater, sylerio.isi.com.sylerio.R.layout.fragment_exchange, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until it is added to
   * a container.
   */
  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentExchangeBinding>inflateInternal(inflater, sylerio.isi.com.sylerio.R.layout.fragment_exchange, null, false, component);
  }

  /**
   * Attaches to a view tree of this layout that is already inflated, using the default component.
   */
  public static FragmentExchangeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExchangeBinding)bind(component, view, sylerio.isi.com.sylerio.R.layout.fragment_exchange);
  }
}
