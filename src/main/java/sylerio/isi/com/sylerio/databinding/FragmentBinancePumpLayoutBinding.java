/*
 * Declares the handles of layout fragment_binance_pump_layout: ten views plus the binding of an
 * included layout. It also declares the static entry points that inflate the layout or bind an
 * existing tree. The subclass in FragmentBinancePumpLayoutBindingImpl locates the views and passes
 * them to the constructor, which stores each in a public final field. The overloads without a
 * component use DataBindingUtil's default component and delegate to the deprecated overloads,
 * which call inflateInternal or bind with R.layout.fragment_binance_pump_layout.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;

import carbon.widget.FloatingActionButton;
import carbon.widget.LinearLayout;
import carbon.widget.ProgressBar;

public abstract class FragmentBinancePumpLayoutBinding extends ViewDataBinding {
  /**
   * Not a view but the binding of the included include_binance_pump layout. The subclass registers
   * it as a contained binding, so its invalidation and pending state follow this one.
   */
  @NonNull
  public final IncludeBinancePumpBinding binancePumpLayout;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView exchangeName;

  /**
   * The platform ImageView and TextView are imported, while the LinearLayout, ProgressBar and
   * FloatingActionButton come from the carbon library.
   */
  @NonNull
  public final ImageView krwBtcImg;

  @NonNull
  public final LinearLayout krwBtcLayout;

  /**
   * Full package names are needed here because TextView is imported as the platform class.
   */
  @NonNull
  public final carbon.widget.TextView krwBtcQKrw;

  @NonNull
  public final carbon.widget.TextView krwBtcQuote;

  @NonNull
  public final FloatingActionButton serviceButton;

  @NonNull
  public final ProgressBar serviceButtonProgress;

  @NonNull
  public final RecyclerView settingRecycler;

  /**
   * The platform LinearLayout, written out because the imported LinearLayout, as used by
   * bottomContainer and krwBtcLayout, is the carbon one.
   */
  @NonNull
  public final android.widget.LinearLayout swapExchange;

  /**
   * Stores each argument as given, with no null check. FragmentBinancePumpLayoutBindingImpl passes
   * 1 as _localFieldCount, that one slot being binancePumpLayout.
   */
  protected FragmentBinancePumpLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeBinancePumpBinding binancePumpLayout,
      LinearLayout bottomContainer, TextView exchangeName, ImageView krwBtcImg,
      LinearLayout krwBtcLayout, carbon.widget.TextView krwBtcQKrw, carbon.widget.TextView krwBtcQuote,
      FloatingActionButton serviceButton, ProgressBar serviceButtonProgress,
      RecyclerView settingRecycler, android.widget.LinearLayout swapExchange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.binancePumpLayout = binancePumpLayout;
    this.bottomContainer = bottomContainer;
    this.exchangeName = exchangeName;
    this.krwBtcImg = krwBtcImg;
    this.krwBtcLayout = krwBtcLayout;
    this.krwBtcQKrw = krwBtcQKrw;
    this.krwBtcQuote = krwBtcQuote;
    this.serviceButton = serviceButton;
    this.serviceButtonProgress = serviceButtonProgress;
    this.settingRecycler = settingRecycler;
    this.swapExchange = swapExchange;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. Otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentBinancePumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBinancePumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_binance_pump_layout and returns the binding
    // created for it, included binding and all.
    return ViewDataBinding.<FragmentBinancePumpLayoutBinding>inflateInternal(inflater, R.layout.fragment_binance_pump_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentBinancePumpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBinancePumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentBinancePumpLayoutBinding>inflateInternal(inflater, R.layout.fragment_binance_pump_layout, null, false, component);
  }

  /**
   * For a view already inflated from fragment_binance_pump_layout, it obtains its binding with the
   * default component.
   */
  public static FragmentBinancePumpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBinancePumpLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding registered for this layout id being a
    // FragmentBinancePumpLayoutBinding.
    return (FragmentBinancePumpLayoutBinding)bind(component, view, R.layout.fragment_binance_pump_layout);
  }
}
