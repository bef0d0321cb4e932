/*
 * Holds typed references to the 24 views of the pump layout, including two charts, three list
 * views, a search field and a button toggle group. It supplies the same inflate and bind factories
 * as the other bindings in this package. Widget classes come from several libraries, so some
 * fields with similar roles have different types: one list is an androidx RecyclerView while the
 * two history lists are carbon RecyclerViews, and one header row is a platform LinearLayout while
 * the other layouts are carbon ones. The concrete subclass fills every field once through the
 * protected constructor.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class IncludeUpbitPumpBinding extends ViewDataBinding {
  /**
   * An androidx RecyclerView. The two history lists further down are carbon.widget.RecyclerView,
   * so casts and adapters must use the matching class.
   */
  @NonNull
  public final RecyclerView alarmCountRecycler;

  /**
   * A BarChart from the MPAndroidChart library, separate from the CandleStickChart below. Each
   * chart has its own field.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final CandleStickChart candleStickChart;

  @NonNull
  public final TextView changeRate;

  @NonNull
  public final ImageView coinImg;

  @NonNull
  public final LinearLayout coinPumpInfoLayout;

  @NonNull
  public final TextView coinSubName;

  /**
   * The layout root, a carbon LinearLayout, which the subclass takes from slot 0.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FloatingActionButton deletePumpHistory;

  @NonNull
  public final FloatingActionButton deleteTradeHistory;

  @NonNull
  public final TextView name;

  /**
   * A carbon.widget.RecyclerView, unlike alarmCountRecycler, which is the androidx class.
   */
  @NonNull
  public final carbon.widget.RecyclerView pumpHistoryRecycler;

  /**
   * A platform android.widget.Button, imported directly. The other buttons in this layout are
   * carbon FloatingActionButtons.
   */
  @NonNull
  public final Button pumpHistoryText;

  @NonNull
  public final FrameLayout pumpLayout;

  /**
   * Written with its full name because the imported LinearLayout is the carbon class. This field
   * is the platform one.
   */
  @NonNull
  public final android.widget.LinearLayout recyclerHeaderLayout;

  @NonNull
  public final CheckBox scrollSwitch;

  /**
   * The androidx.appcompat SearchView, not the platform android.widget.SearchView.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView timeStamp;

  /**
   * A Material MaterialButtonToggleGroup, which holds the child buttons it switches between.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final carbon.widget.RecyclerView tradeHistoryRecycler;

  @NonNull
  public final Button tradeHistoryText;

  /**
   * A platform TextView, while every other TextView field here is carbon.widget.TextView.
   */
  @NonNull
  public final android.widget.TextView tradeLastUpdate;

  @NonNull
  public final FrameLayout tradeLayout;

  @NonNull
  public final FloatingActionButton uploadHistory;

  /**
   * Takes the 24 views in alphabetical field order. The subclass must pass each one cast to
   * exactly the type declared here.
   */
  protected IncludeUpbitPumpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView alarmCountRecycler, BarChart barChart, CandleStickChart candleStickChart,
      TextView changeRate, ImageView coinImg, LinearLayout coinPumpInfoLayout,
      TextView coinSubName, LinearLayout container, FloatingActionButton deletePumpHistory,
      FloatingActionButton deleteTradeHistory, TextView name, carbon.widget.RecyclerView pumpHistoryRecycler,
      Button pumpHistoryText, FrameLayout pumpLayout, android.widget.LinearLayout recyclerHeaderLayout,
      CheckBox scrollSwitch, SearchView searchView, TextView timeStamp,
      MaterialButtonToggleGroup toggleGroup, carbon.widget.RecyclerView tradeHistoryRecycler,
      Button tradeHistoryText, android.widget.TextView tradeLastUpdate, FrameLayout tradeLayout,
      FloatingActionButton uploadHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmCountRecycler = alarmCountRecycler;
    this.barChart = barChart;
    this.candleStickChart = candleStickChart;
    this.changeRate = changeRate;
    this.coinImg = coinImg;
    this.coinPumpInfoLayout = coinPumpInfoLayout;
    this.coinSubName = coinSubName;
    this.container = container;
    this.deletePumpHistory = deletePumpHistory;
    this.deleteTradeHistory = deleteTradeHistory;
    this.name = name;
    this.pumpHistoryRecycler = pumpHistoryRecycler;
    this.pumpHistoryText = pumpHistoryText;
    this.pumpLayout = pumpLayout;
    this.recyclerHeaderLayout = recyclerHeaderLayout;
    this.scrollSwitch = scrollSwitch;
    this.searchView = searchView;
    this.timeStamp = timeStamp;
    this.toggleGroup = toggleGroup;
    this.tradeHistoryRecycler = tradeHistoryRecycler;
    this.tradeHistoryText = tradeHistoryText;
    this.tradeLastUpdate = tradeLastUpdate;
    this.tradeLayout = tradeLayout;
    this.uploadHistory = uploadHistory;
  }

  @NonNull
  public static IncludeUpbitPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Falls back to the default component and delegates to the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeUpbitPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the pump layout with the given component. When attachToParent is true, the new root
    // is added to parent.
    return ViewDataBinding.<IncludeUpbitPumpBinding>inflateInternal(inflater, R.layout.include_upbit_pump, parent, attachToParent, component);
  }

  @NonNull
  public static IncludeUpbitPumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeUpbitPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is created detached and without parent layout params.
    return ViewDataBinding.<IncludeUpbitPumpBinding>inflateInternal(inflater, R.layout.include_upbit_pump, null, false, component);
  }

  public static IncludeUpbitPumpBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeUpbitPumpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated pump layout. The cast narrows the general result of
    // ViewDataBinding.bind.
    return (IncludeUpbitPumpBinding)bind(component, view, R.layout.include_upbit_pump);
  }
}
