/*
 * Gives typed access to the fragment_kucoin_pump_layout screen: ten identified views plus the
 * binding of an included layout, exposed as kucoinPumpLayout. A subclass finds these objects and
 * passes them to the protected constructor, which keeps them in public final fields. The root view
 * is not among the fields. Instances come from inflate, which creates the hierarchy, or from bind,
 * which wraps an existing root. Short overloads add the library's default binding component and
 * forward to overloads that pass this layout's resource id.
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

@SuppressWarnings("unchecked")
public abstract class FragmentKucoinPumpLayoutBinding extends ViewDataBinding {
  /**
   * The carbon.widget LinearLayout, unlike swapExchange, which is the platform class.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * A platform TextView, while krwBtcQKrw and krwBtcQuote use carbon.widget.TextView.
   */
  @NonNull
  public final TextView exchangeName;

  @NonNull
  public final ImageView krwBtcImg;

  @NonNull
  public final LinearLayout krwBtcLayout;

  @NonNull
  public final carbon.widget.TextView krwBtcQKrw;

  @NonNull
  public final carbon.widget.TextView krwBtcQuote;

  /**
   * A nested binding object rather than a view; its root sits inside this layout, and the subclass
   * keeps it in step with this binding.
   */
  @NonNull
  public final IncludeKucoinPumpBinding kucoinPumpLayout;

  @NonNull
  public final FloatingActionButton serviceButton;

  @NonNull
  public final ProgressBar serviceButtonProgress;

  @NonNull
  public final RecyclerView settingRecycler;

  @NonNull
  public final android.widget.LinearLayout swapExchange;

  /**
   * Only a subclass calls this with objects already found; FragmentKucoinPumpLayoutBindingImpl
   * passes 1 for _localFieldCount because it observes the included binding as a field.
   */
  protected FragmentKucoinPumpLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomContainer, TextView exchangeName, ImageView krwBtcImg,
      LinearLayout krwBtcLayout, carbon.widget.TextView krwBtcQKrw, carbon.widget.TextView krwBtcQuote,
      IncludeKucoinPumpBinding kucoinPumpLayout, FloatingActionButton serviceButton,
      ProgressBar serviceButtonProgress, RecyclerView settingRecycler,
      android.widget.LinearLayout swapExchange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.exchangeName = exchangeName;
    this.krwBtcImg = krwBtcImg;
    this.krwBtcLayout = krwBtcLayout;
    this.krwBtcQKrw = krwBtcQKrw;
    this.krwBtcQuote = krwBtcQuote;
    this.kucoinPumpLayout = kucoinPumpLayout;
    this.serviceButton = serviceButton;
    this.serviceButtonProgress = serviceButtonProgress;
    this.settingRecycler = settingRecycler;
    this.swapExchange = swapExchange;
  }

  @NonNull
  public static FragmentKucoinPumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_kucoin_pump_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentKucoinPumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views are added to root; with false, root (if given) only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentKucoinPumpLayoutBinding>inflateInternal(inflater, R.layout.fragment_kucoin_pump_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKucoinPumpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_kucoin_pump_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentKucoinPumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentKucoinPumpLayoutBinding>inflateInternal(inflater, R.layout.fragment_kucoin_pump_layout, null, false, component);
  }

  public static FragmentKucoinPumpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentKucoinPumpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_kucoin_pump_layout hierarchy for the cast to hold.
    return (FragmentKucoinPumpLayoutBinding)bind(component, view, R.layout.fragment_kucoin_pump_layout);
  }
}
