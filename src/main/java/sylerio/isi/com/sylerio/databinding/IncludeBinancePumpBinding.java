/*
 * Offers typed, non-null references to every widget of one included pump layout, covering the coin
 * header, the price and volume text views, and two recyclers. Callers get instances only through
 * the static inflate and bind factories, which pass the layout id to ViewDataBinding.
 * ViewDataBinding builds the concrete subclass, and its constructor sets each final field once.
 * The shorter overloads forward to the four-argument inflate and the two-argument bind, using
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;

import carbon.widget.CheckBox;
import carbon.widget.FloatingActionButton;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

@SuppressWarnings("unchecked")
public abstract class IncludeBinancePumpBinding extends ViewDataBinding {
  /**
   * Plain androidx RecyclerView, unlike pumpHistoryRecycler, which uses the Carbon type.
   */
  @NonNull
  public final RecyclerView alarmCountRecycler;

  @NonNull
  public final ImageView coinImg;

  @NonNull
  public final LinearLayout coinPumpInfoLayout;

  @NonNull
  public final TextView coinSubName;

  /**
   * Root of the layout; the subclass fills it from bindings slot 0.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final FloatingActionButton deleteHistory;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView notifyValue;

  /**
   * Fully qualified as the Carbon RecyclerView because the imported RecyclerView name refers to
   * the androidx class.
   */
  @NonNull
  public final carbon.widget.RecyclerView pumpHistoryRecycler;

  @NonNull
  public final RelativeLayout recyclerHeaderLayout;

  /**
   * Carbon CheckBox, taken from the carbon.widget import rather than android.widget.
   */
  @NonNull
  public final CheckBox scrollSwitch;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final TextView tradingCount;

  @NonNull
  public final TextView volume;

  @NonNull
  public final TextView volumeKrw;

  @NonNull
  public final TextView volumeTaker;

  /**
   * Parameters follow alphabetical field order, so the subclass must cast each array slot to the
   * matching position; _localFieldCount is the number of observable fields tracked.
   */
  protected IncludeBinancePumpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView alarmCountRecycler, ImageView coinImg, LinearLayout coinPumpInfoLayout,
      TextView coinSubName, LinearLayout container, TextView currentPrice,
      FloatingActionButton deleteHistory, TextView name, TextView notifyValue,
      carbon.widget.RecyclerView pumpHistoryRecycler, RelativeLayout recyclerHeaderLayout,
      CheckBox scrollSwitch, SearchView searchView, TextView timeStamp, TextView tradingCount,
      TextView volume, TextView volumeKrw, TextView volumeTaker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmCountRecycler = alarmCountRecycler;
    this.coinImg = coinImg;
    this.coinPumpInfoLayout = coinPumpInfoLayout;
    this.coinSubName = coinSubName;
    this.container = container;
    this.currentPrice = currentPrice;
    this.deleteHistory = deleteHistory;
    this.name = name;
    this.notifyValue = notifyValue;
    this.pumpHistoryRecycler = pumpHistoryRecycler;
    this.recyclerHeaderLayout = recyclerHeaderLayout;
    this.scrollSwitch = scrollSwitch;
    this.searchView = searchView;
    this.timeStamp = timeStamp;
    this.tradingCount = tradingCount;
    this.volume = volume;
    this.volumeKrw = volumeKrw;
    this.volumeTaker = volumeTaker;
  }

  @NonNull
  public static IncludeBinancePumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBinancePumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent: the view comes back detached and without parent layout params.
    return ViewDataBinding.<IncludeBinancePumpBinding>inflateInternal(inflater, R.layout.include_binance_pump, null, false, component);
  }

  @NonNull
  public static IncludeBinancePumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; otherwise it behaves the same as the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBinancePumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the result is added to root; when false, root only supplies layout
    // params.
    return ViewDataBinding.<IncludeBinancePumpBinding>inflateInternal(inflater, R.layout.include_binance_pump, root, attachToRoot, component);
  }

  public static IncludeBinancePumpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeBinancePumpBinding bind(@NonNull View view, @Nullable Object component) {
    // Looked up by this layout id, so the view must have been inflated from this layout for the
    // cast to succeed.
    return (IncludeBinancePumpBinding)bind(component, view, R.layout.include_binance_pump);
  }
}
