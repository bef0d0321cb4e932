/*
 * Exposes the seventeen views of one layout as final, typed fields, letting callers reach them
 * without id lookups. The inflate methods create a fresh tree from the layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a tree that already exists; the
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones.
 * The views come from three sources: Android widgets, AppCompat's SearchView and the Carbon widget
 * library, and two list views use different RecyclerView classes. Fields are assigned once in the
 * constructor.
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

public abstract class IncludeBithumbPumpBinding extends ViewDataBinding {
  /**
   * AndroidX RecyclerView, unlike pumpHistoryRecycler, which is a Carbon one.
   */
  @NonNull
  public final RecyclerView alarmCountRecycler;

  @NonNull
  public final TextView buyVolume;

  /**
   * Plain Android ImageView, not a Carbon widget.
   */
  @NonNull
  public final ImageView coinImg;

  @NonNull
  public final LinearLayout coinPumpInfoLayout;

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
   * Written in full because the short name RecyclerView is already imported for the AndroidX
   * class.
   */
  @NonNull
  public final carbon.widget.RecyclerView pumpHistoryRecycler;

  /**
   * Plain Android RelativeLayout; the other layout fields are Carbon LinearLayouts.
   */
  @NonNull
  public final RelativeLayout recyclerHeaderLayout;

  @NonNull
  public final CheckBox scrollSwitch;

  /**
   * AppCompat SearchView, so its API is the AndroidX one rather than the platform widget's.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView sellVolume;

  @NonNull
  public final TextView superiority;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final TextView volumePower;

  /**
   * Only a subclass calls this, with each view already cast; parameters follow the fields'
   * alphabetical order, not the order of views in the layout.
   */
  protected IncludeBithumbPumpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView alarmCountRecycler, TextView buyVolume, ImageView coinImg,
      LinearLayout coinPumpInfoLayout, LinearLayout container, TextView currentPrice,
      FloatingActionButton deleteHistory, TextView name, TextView notifyValue,
      carbon.widget.RecyclerView pumpHistoryRecycler, RelativeLayout recyclerHeaderLayout, CheckBox scrollSwitch,
      SearchView searchView, TextView sellVolume, TextView superiority, TextView timeStamp,
      TextView volumePower) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmCountRecycler = alarmCountRecycler;
    this.buyVolume = buyVolume;
    this.coinImg = coinImg;
    this.coinPumpInfoLayout = coinPumpInfoLayout;
    this.container = container;
    this.currentPrice = currentPrice;
    this.deleteHistory = deleteHistory;
    this.name = name;
    this.notifyValue = notifyValue;
    this.pumpHistoryRecycler = pumpHistoryRecycler;
    this.recyclerHeaderLayout = recyclerHeaderLayout;
    this.scrollSwitch = scrollSwitch;
    this.searchView = searchView;
    this.sellVolume = sellVolume;
    this.superiority = superiority;
    this.timeStamp = timeStamp;
    this.volumePower = volumePower;
  }

  /**
   * attachToRoot true adds the new tree to root; false uses root, which may be null, only for
   * layout parameters.
   */
  @NonNull
  public static IncludeBithumbPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBithumbPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the new root's binding, typed by the
    // explicit generic argument.
    return ViewDataBinding.<IncludeBithumbPumpBinding>inflateInternal(inflater, R.layout.include_bithumb_pump, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static IncludeBithumbPumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBithumbPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeBithumbPumpBinding>inflateInternal(inflater, R.layout.include_bithumb_pump, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout, since the binding is looked up
   * by this layout id.
   */
  public static IncludeBithumbPumpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeBithumbPumpBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeBithumbPumpBinding)bind(component, view, R.layout.include_bithumb_pump);
  }
}
