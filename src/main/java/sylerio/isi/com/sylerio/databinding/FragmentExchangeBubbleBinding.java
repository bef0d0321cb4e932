/*
 * Binds the exchange bubble layout: a root FrameLayout, a Highcharts chart view, a Carbon
 * LinearLayout and a TextView. Static inflate overloads create the view tree through
 * ViewDataBinding.inflateInternal with R.layout.fragment_exchange_bubble, while bind wraps one
 * that already exists. In both cases the concrete subclass supplies the views to the protected
 * constructor.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentExchangeBubbleBinding extends androidx.databinding.ViewDataBinding {
  /**
   * In the concrete subclass this is the root view (slot 0).
   */
  @NonNull
  public final android.widget.FrameLayout container;

  /**
   * A Highcharts view. The binding only exposes it, so the caller has to set any chart options on
   * it.
   */
  @NonNull
  public final com.highsoft.highcharts.core.HIChartView hc;

  @NonNull
  public final carbon.widget.LinearLayout shortcutContainer;

  @NonNull
  public final android.widget.TextView text;

  /**
   * Parameters are alphabetical. A subclass must pass the views in this order after locating them.
   */
  protected FragmentExchangeBubbleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.FrameLayout container,
      com.highsoft.highcharts.core.HIChartView hc, carbon.widget.LinearLayout shortcutContainer,
      android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.hc = hc;
    this.shortcutContainer = shortcutContainer;
    this.text = text;
  }

  /**
   * Inflates under root with the default component. When attachToRoot is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentExchangeBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExchangeBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentExchangeBubbleBinding>inflateInternal(inflater, sylerio.isi.com.sylerio.R.layout.fragment_exchange_bubble, root, attachToRoot, component);
  }

  /**
   * Inflates detached with a null parent. The caller has to add the root view to a container
   * itself.
   */
  @NonNull
  public static FragmentExchangeBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExchangeBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentExchangeBubbleBinding>inflateInternal(inflater, sylerio.isi.com.sylerio.R.layout.fragment_exchange_bubble, null, false, component);
  }

  /**
   * Binds a tree of this layout that is already inflated, using the default component.
   */
  public static FragmentExchangeBubbleBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExchangeBubbleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExchangeBubbleBinding)bind(component, view, sylerio.isi.com.sylerio.R.layout.fragment_exchange_bubble);
  }
}
