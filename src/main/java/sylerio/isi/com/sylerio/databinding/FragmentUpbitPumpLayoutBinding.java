/*
 * Holds typed references to the widgets of the pump fragment layout, plus a nested binding for the
 * layout it includes. Instances come only from the static inflate and bind factories, which pass
 * the layout id to ViewDataBinding so that the concrete subclass is built and sets each final
 * field once. The shorter overloads forward to the four-argument inflate and the two-argument bind
 * with DataBindingUtil.getDefaultComponent() as the component.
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
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;

import carbon.widget.FloatingActionButton;
import carbon.widget.LinearLayout;
import carbon.widget.ProgressBar;
import carbon.widget.TextView;

@SuppressWarnings("unchecked")
public abstract class FragmentUpbitPumpLayoutBinding extends ViewDataBinding {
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
   * Fully qualified as the platform LinearLayout because the imported LinearLayout name refers to
   * the Carbon widget used by the other containers.
   */
  @NonNull
  public final android.widget.LinearLayout swapExchange;

  /**
   * A child binding object rather than a view; the subclass forwards invalidation, pending checks,
   * lifecycle owner and rebinds to it.
   */
  @NonNull
  public final IncludeUpbitPumpBinding upbitPumpLayout;

  /**
   * Arguments follow alphabetical field order; the subclass passes 1 as _localFieldCount because
   * it observes the child binding.
   */
  protected FragmentUpbitPumpLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomContainer, ImageView krwBtcImg,
      LinearLayout krwBtcLayout, TextView krwBtcQuote, FloatingActionButton serviceButton,
      ProgressBar serviceButtonProgress, RecyclerView settingRecycler,
      android.widget.LinearLayout swapExchange, IncludeUpbitPumpBinding upbitPumpLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.krwBtcImg = krwBtcImg;
    this.krwBtcLayout = krwBtcLayout;
    this.krwBtcQuote = krwBtcQuote;
    this.serviceButton = serviceButton;
    this.serviceButtonProgress = serviceButtonProgress;
    this.settingRecycler = settingRecycler;
    this.swapExchange = swapExchange;
    this.upbitPumpLayout = upbitPumpLayout;
  }

  @NonNull
  public static FragmentUpbitPumpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpbitPumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false yields a detached hierarchy with no parent layout params,
    // which the caller must attach.
    return ViewDataBinding.<FragmentUpbitPumpLayoutBinding>inflateInternal(inflater, R.layout.fragment_upbit_pump_layout, null, false, component);
  }

  @NonNull
  public static FragmentUpbitPumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpbitPumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends layout params; if true, the inflated view is also
    // added to it.
    return ViewDataBinding.<FragmentUpbitPumpLayoutBinding>inflateInternal(inflater, R.layout.fragment_upbit_pump_layout, root, attachToRoot, component);
  }

  public static FragmentUpbitPumpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpbitPumpLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout because the lookup uses its layout id before the cast.
    return (FragmentUpbitPumpLayoutBinding)bind(component, view, R.layout.fragment_upbit_pump_layout);
  }
}
