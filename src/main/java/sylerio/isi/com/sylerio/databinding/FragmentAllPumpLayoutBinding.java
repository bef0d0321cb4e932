/*
 * Holds typed references to the twenty-seven views of the fragment_all_pump_layout layout, along
 * with the static inflate and bind entry points for it. Eighteen of the views form six exchange
 * groups (upbit, bithumb, binance, binanceFuture, binanceUs, kucoin), each with an enable layout,
 * a btc layout and a btc text. Nine others include the title, the search view, the history list
 * and the delete button. Overloads without a component forward to their twins with
 * DataBindingUtil.getDefaultComponent(), which pass the layout resource to ViewDataBinding. The
 * concrete subclass then fills every final field through the protected constructor.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.CheckBox;
import carbon.widget.FloatingActionButton;
import carbon.widget.RecyclerView;

public abstract class FragmentAllPumpLayoutBinding extends ViewDataBinding {
  /**
   * Unqualified LinearLayout and TextView in this class are the android.widget classes. Only
   * container and title use the carbon.widget variants, which is why those two are written with
   * full names.
   */
  @NonNull
  public final LinearLayout binanceBtcLayout;

  @NonNull
  public final TextView binanceBtcText;

  @NonNull
  public final LinearLayout binanceEnable;

  @NonNull
  public final LinearLayout binanceFutureBtcLayout;

  @NonNull
  public final TextView binanceFutureBtcText;

  @NonNull
  public final LinearLayout binanceFutureEnable;

  @NonNull
  public final LinearLayout binanceUsBtcLayout;

  @NonNull
  public final TextView binanceUsBtcText;

  @NonNull
  public final LinearLayout binanceUsEnable;

  @NonNull
  public final LinearLayout bithumbBtcLayout;

  @NonNull
  public final TextView bithumbBtcText;

  @NonNull
  public final LinearLayout bithumbEnable;

  /**
   * The layout's root, which the subclass fills from slot 0. It is typed as the carbon.widget
   * LinearLayout rather than the android.widget one used by the exchange layouts.
   */
  @NonNull
  public final carbon.widget.LinearLayout container;

  @NonNull
  public final FloatingActionButton deletePumpHistory;

  @NonNull
  public final LinearLayout kucoinBtcLayout;

  @NonNull
  public final TextView kucoinBtcText;

  @NonNull
  public final LinearLayout kucoinEnable;

  @NonNull
  public final RecyclerView pumpHistoryRecycler;

  @NonNull
  public final LinearLayout recyclerHeaderLayout;

  /**
   * Typed as a carbon.widget CheckBox, while shortcutEnable below is an android.widget Switch, so
   * the two fields are not the same type.
   */
  @NonNull
  public final CheckBox scrollSwitch;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Switch shortcutEnable;

  @NonNull
  public final LinearLayout swapExchange;

  @NonNull
  public final carbon.widget.TextView title;

  @NonNull
  public final LinearLayout upbitBtcLayout;

  @NonNull
  public final TextView upbitBtcText;

  @NonNull
  public final LinearLayout upbitEnable;

  /**
   * Stores all twenty-seven views unchanged. The arguments come in alphabetical order of field
   * name, and the subclass must pass its array slots in exactly that order.
   */
  protected FragmentAllPumpLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout binanceBtcLayout, TextView binanceBtcText,
      LinearLayout binanceEnable, LinearLayout binanceFutureBtcLayout,
      TextView binanceFutureBtcText, LinearLayout binanceFutureEnable,
      LinearLayout binanceUsBtcLayout, TextView binanceUsBtcText, LinearLayout binanceUsEnable,
      LinearLayout bithumbBtcLayout, TextView bithumbBtcText, LinearLayout bithumbEnable,
      carbon.widget.LinearLayout container, FloatingActionButton deletePumpHistory,
      LinearLayout kucoinBtcLayout, TextView kucoinBtcText, LinearLayout kucoinEnable,
      RecyclerView pumpHistoryRecycler, LinearLayout recyclerHeaderLayout, CheckBox scrollSwitch,
      SearchView searchView, Switch shortcutEnable, LinearLayout swapExchange, carbon.widget.TextView title,
      LinearLayout upbitBtcLayout, TextView upbitBtcText, LinearLayout upbitEnable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.binanceBtcLayout = binanceBtcLayout;
    this.binanceBtcText = binanceBtcText;
    this.binanceEnable = binanceEnable;
    this.binanceFutureBtcLayout = binanceFutureBtcLayout;
    this.binanceFutureBtcText = binanceFutureBtcText;
    this.binanceFutureEnable = binanceFutureEnable;
    this.binanceUsBtcLayout = binanceUsBtcLayout;
    this.binanceUsBtcText = binanceUsBtcText;
    this.binanceUsEnable = binanceUsEnable;
    this.bithumbBtcLayout = bithumbBtcLayout;
    this.bithumbBtcText = bithumbBtcText;
    this.bithumbEnable = bithumbEnable;
    this.container = container;
    this.deletePumpHistory = deletePumpHistory;
    this.kucoinBtcLayout = kucoinBtcLayout;
    this.kucoinBtcText = kucoinBtcText;
    this.kucoinEnable = kucoinEnable;
    this.pumpHistoryRecycler = pumpHistoryRecycler;
    this.recyclerHeaderLayout = recyclerHeaderLayout;
    this.scrollSwitch = scrollSwitch;
    this.searchView = searchView;
    this.shortcutEnable = shortcutEnable;
    this.swapExchange = swapExchange;
    this.title = title;
    this.upbitBtcLayout = upbitBtcLayout;
    this.upbitBtcText = upbitBtcText;
    this.upbitEnable = upbitEnable;
  }

  /**
   * With attachToRoot true the tree is added to root. Root may be null, in which case no parent
   * layout parameters are applied.
   */
  @NonNull
  public static FragmentAllPumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed on to ViewDataBinding with the layout id. The non-deprecated overloads
   * reach this path with the default component.
   */
  @Deprecated
  @NonNull
  public static FragmentAllPumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllPumpLayoutBinding>inflateInternal(inflater, R.layout.fragment_all_pump_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, leaving the caller to place getRoot() in a view tree.
   */
  @NonNull
  public static FragmentAllPumpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllPumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAllPumpLayoutBinding>inflateInternal(inflater, R.layout.fragment_all_pump_layout, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_all_pump_layout instead of inflating a new
   * one.
   */
  @NonNull
  public static FragmentAllPumpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllPumpLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAllPumpLayoutBinding)bind(component, view, R.layout.fragment_all_pump_layout);
  }
}
