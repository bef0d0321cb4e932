/*
 * Exposes typed handles to the views of one fragment layout, including the binding of a layout it
 * includes, and offers static factories that create the binding. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout's resource id and build a new view tree, while
 * bind attaches to a tree that is already inflated. Either way, the concrete subclass finds each
 * view and hands it to the protected constructor, which is the only place the final fields are
 * set. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() in its
 * place.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FloatingActionButton;
import carbon.widget.LinearLayout;
import carbon.widget.ProgressBar;
import carbon.widget.TextView;

/**
 * Abstract so that callers see only the view fields. The object the factories return is the
 * concrete subclass, which maps every view into these fields.
 */
public abstract class FragmentBithumbPumpLayoutBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Typed as the included layout's own binding rather than a View, so its views are reached
   * through it and it is rebound along with this binding.
   */
  @NonNull
  public final IncludeBithumbPumpBinding bithumbPumpLayout;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView krwBtcImg;

  @NonNull
  public final LinearLayout krwBtcLayout;

  @NonNull
  public final TextView krwBtcQuote;

  @NonNull
  public final FloatingActionButton serviceButton;

  @NonNull
  public final ProgressBar serviceButtonProgress;

  @NonNull
  public final RecyclerView settingRecycler;

  /**
   * A platform LinearLayout, unlike bottomContainer and krwBtcLayout, which use the imported
   * Carbon type. The fully qualified name keeps the two types apart.
   */
  @NonNull
  public final android.widget.LinearLayout swapExchange;

  /**
   * Subclasses call this after locating every view. _localFieldCount tells the base class how many
   * observable fields to track, and the subclass passes 1 for the included binding.
   */
  protected FragmentBithumbPumpLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeBithumbPumpBinding bithumbPumpLayout,
      LinearLayout bottomContainer, ImageView krwBtcImg, LinearLayout krwBtcLayout,
      TextView krwBtcQuote, FloatingActionButton serviceButton, ProgressBar serviceButtonProgress,
      RecyclerView settingRecycler, android.widget.LinearLayout swapExchange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bithumbPumpLayout = bithumbPumpLayout;
    this.bottomContainer = bottomContainer;
    this.krwBtcImg = krwBtcImg;
    this.krwBtcLayout = krwBtcLayout;
    this.krwBtcQuote = krwBtcQuote;
    this.serviceButton = serviceButton;
    this.serviceButtonProgress = serviceButtonProgress;
    this.settingRecycler = settingRecycler;
    this.swapExchange = swapExchange;
  }

  /**
   * Inflates under root using the default binding component. With attachToRoot false, root only
   * supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentBithumbPumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pick the binding component. The three-argument form delegates here with the
   * default component.
   */
  @Deprecated
  @NonNull
  public static FragmentBithumbPumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentBithumbPumpLayoutBinding>inflateInternal(inflater, sylerio.isi.com.sylerio.R.layout.fragment_bithumb_pump_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root view has no parent layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentBithumbPumpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBithumbPumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentBithumbPumpLayoutBinding>inflateInternal(inflater, sylerio.isi.com.sylerio.R.layout.fragment_bithumb_pump_layout, null, false, component);
  }

  /**
   * Wraps a view hierarchy of this layout that already exists instead of inflating a new one,
   * using the default component.
   */
  public static FragmentBithumbPumpLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBithumbPumpLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBithumbPumpLayoutBinding)bind(component, view, sylerio.isi.com.sylerio.R.layout.fragment_bithumb_pump_layout);
  }
}
