/*
 * Holds typed references to the views of the activity_binance_pump_history_info layout, and offers
 * static factories that inflate that layout or bind an existing view tree to it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind overload
 * ends in the library's bind call. So callers always get an instance whose constructor has already
 * stored each view. The fields are final and set once in the constructor, so they stay fixed for
 * the life of a binding.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;

import carbon.widget.LinearLayout;
import carbon.widget.TextView;

public abstract class ActivityBinancePumpHistoryInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView coinImg;

  @NonNull
  public final LinearLayout coinPumpInfoLayout;

  @NonNull
  public final TextView finishTime;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final Switch historyShowSwitch;

  /**
   * historyTitle, shortcut and timeStamp are typed as the platform TextView, while name, volume
   * and the other text fields are carbon TextView. The subclass casts each slot to the type
   * declared here, so a layout view of an incompatible class fails with a ClassCastException when
   * the binding is built.
   */
  @NonNull
  public final android.widget.TextView historyTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView notifyValue;

  @NonNull
  public final Switch popupSwitch;

  @NonNull
  public final RecyclerView pumpHistoryRecycler;

  @NonNull
  public final android.widget.TextView shortcut;

  @NonNull
  public final android.widget.TextView timeStamp;

  @NonNull
  public final TextView tradingCount;

  @NonNull
  public final TextView volume;

  @NonNull
  public final TextView volumeKrw;

  @NonNull
  public final TextView volumeTaker;

  /**
   * Parameters arrive in alphabetical field order, not layout order, and are stored unchanged.
   * _localFieldCount goes to ViewDataBinding as the number of observable local fields it tracks.
   */
  protected ActivityBinancePumpHistoryInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, ImageView coinImg, LinearLayout coinPumpInfoLayout,
      TextView finishTime, LinearLayout headerLayout, Switch historyShowSwitch,
      android.widget.TextView historyTitle, TextView name, TextView notifyValue, Switch popupSwitch,
      RecyclerView pumpHistoryRecycler, android.widget.TextView shortcut,
      android.widget.TextView timeStamp, TextView tradingCount,
      TextView volume, TextView volumeKrw, TextView volumeTaker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.coinImg = coinImg;
    this.coinPumpInfoLayout = coinPumpInfoLayout;
    this.finishTime = finishTime;
    this.headerLayout = headerLayout;
    this.historyShowSwitch = historyShowSwitch;
    this.historyTitle = historyTitle;
    this.name = name;
    this.notifyValue = notifyValue;
    this.popupSwitch = popupSwitch;
    this.pumpHistoryRecycler = pumpHistoryRecycler;
    this.shortcut = shortcut;
    this.timeStamp = timeStamp;
    this.tradingCount = tradingCount;
    this.volume = volume;
    this.volumeKrw = volumeKrw;
    this.volumeTaker = volumeTaker;
  }

  @NonNull
  public static ActivityBinancePumpHistoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBinancePumpHistoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, a non-null root only
    // supplies layout params for the returned root view.
    return ViewDataBinding.<ActivityBinancePumpHistoryInfoBinding>inflateInternal(inflater, R.layout.activity_binance_pump_history_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBinancePumpHistoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBinancePumpHistoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root gets no parent layout params and stays
    // detached until the caller adds it.
    return ViewDataBinding.<ActivityBinancePumpHistoryInfoBinding>inflateInternal(inflater, R.layout.activity_binance_pump_history_info, null, false, component);
  }

  public static ActivityBinancePumpHistoryInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBinancePumpHistoryInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an activity_binance_pump_history_info tree.
    return (ActivityBinancePumpHistoryInfoBinding)bind(component, view, R.layout.activity_binance_pump_history_info);
  }
}
