/*
 * Exposes the sixteen views of one layout as final, typed fields, so callers reach them directly
 * after inflation. The static inflate methods build a new tree through
 * ViewDataBinding.inflateInternal and bind wraps an already inflated tree; each overload without a
 * component passes DataBindingUtil's default component to its deprecated counterpart. Views mix
 * plain Android, AppCompat and Carbon classes, including two different RecyclerView types. A
 * subclass provides every view through the constructor, and the fields never change afterwards.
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

public abstract class IncludeKucoinPumpBinding extends ViewDataBinding {
  /**
   * AndroidX RecyclerView; pumpHistoryRecycler below uses the Carbon class instead.
   */
  @NonNull
  public final RecyclerView alarmCountRecycler;

  /**
   * Plain Android ImageView rather than a Carbon widget.
   */
  @NonNull
  public final ImageView coinImg;

  @NonNull
  public final LinearLayout coinPumpInfoLayout;

  @NonNull
  public final TextView coinSubName;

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
   * Fully qualified because the short name RecyclerView already refers to the AndroidX import.
   */
  @NonNull
  public final carbon.widget.RecyclerView pumpHistoryRecycler;

  /**
   * Plain Android RelativeLayout, while the other layout fields are Carbon LinearLayouts.
   */
  @NonNull
  public final RelativeLayout recyclerHeaderLayout;

  @NonNull
  public final CheckBox scrollSwitch;

  /**
   * AppCompat SearchView, not the platform android.widget.SearchView.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final TextView volume;

  @NonNull
  public final TextView volumeKrw;

  /**
   * Only a subclass calls this with views it has already found and cast; parameters are in the
   * fields' alphabetical order, and _localFieldCount is the count of observed fields the base
   * class tracks.
   */
  protected IncludeKucoinPumpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView alarmCountRecycler, ImageView coinImg, LinearLayout coinPumpInfoLayout,
      TextView coinSubName, LinearLayout container, TextView currentPrice,
      FloatingActionButton deleteHistory, TextView name, TextView notifyValue,
      carbon.widget.RecyclerView pumpHistoryRecycler, RelativeLayout recyclerHeaderLayout, CheckBox scrollSwitch,
      SearchView searchView, TextView timeStamp, TextView volume, TextView volumeKrw) {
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
    this.volume = volume;
    this.volumeKrw = volumeKrw;
  }

  /**
   * attachToRoot true adds the tree to root; false lets root, which may be null, only supply
   * layout parameters.
   */
  @NonNull
  public static IncludeKucoinPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeKucoinPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for the new root.
    return ViewDataBinding.<IncludeKucoinPumpBinding>inflateInternal(inflater, R.layout.include_kucoin_pump, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must add the returned root view somewhere.
   */
  @NonNull
  public static IncludeKucoinPumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeKucoinPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeKucoinPumpBinding>inflateInternal(inflater, R.layout.include_kucoin_pump, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout, since lookup uses this layout
   * id.
   */
  public static IncludeKucoinPumpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeKucoinPumpBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeKucoinPumpBinding)bind(component, view, R.layout.include_kucoin_pump);
  }
}
