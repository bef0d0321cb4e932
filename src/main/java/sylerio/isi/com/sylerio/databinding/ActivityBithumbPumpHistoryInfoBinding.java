/*
 * Exposes the views of the activity_bithumb_pump_history_info layout as typed final fields, plus
 * static methods that inflate that layout or attach a binding to an already inflated tree. The
 * three-argument and one-argument inflate overloads delegate to their deprecated siblings with the
 * default component. Those siblings call ViewDataBinding.inflateInternal with this layout id, and
 * bind follows the same pattern through the library's bind call. The concrete subclass fills every
 * field in the constructor before any caller sees the instance.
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

public abstract class ActivityBithumbPumpHistoryInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bithumb;

  @NonNull
  public final TextView buyVolume;

  @NonNull
  public final TextView changeRate;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView coinImg;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final LinearLayout findOutLayout;

  @NonNull
  public final TextView finishTime;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final Switch historyShowSwitch;

  /**
   * historyTitle and timeStamp are the platform TextView, while buyVolume, changeRate and the
   * other text fields are carbon TextView. The subclass's casts must match these types, or
   * building the binding throws ClassCastException.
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
  public final TextView pumpTradeVolume;

  @NonNull
  public final TextView sellVolume;

  @NonNull
  public final android.widget.TextView timeStamp;

  @NonNull
  public final TextView volumePower;

  /**
   * The nineteen views are taken in alphabetical order of field name, from bithumb through
   * volumePower, and assigned unchanged. _localFieldCount is passed to ViewDataBinding as the
   * count of observable local fields.
   */
  protected ActivityBithumbPumpHistoryInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bithumb, TextView buyVolume, TextView changeRate,
      ImageView close, ImageView coinImg, TextView currentPrice, LinearLayout findOutLayout,
      TextView finishTime, LinearLayout headerLayout, Switch historyShowSwitch,
      android.widget.TextView historyTitle, TextView name, TextView notifyValue, Switch popupSwitch,
      RecyclerView pumpHistoryRecycler, TextView pumpTradeVolume, TextView sellVolume,
      android.widget.TextView timeStamp, TextView volumePower) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bithumb = bithumb;
    this.buyVolume = buyVolume;
    this.changeRate = changeRate;
    this.close = close;
    this.coinImg = coinImg;
    this.currentPrice = currentPrice;
    this.findOutLayout = findOutLayout;
    this.finishTime = finishTime;
    this.headerLayout = headerLayout;
    this.historyShowSwitch = historyShowSwitch;
    this.historyTitle = historyTitle;
    this.name = name;
    this.notifyValue = notifyValue;
    this.popupSwitch = popupSwitch;
    this.pumpHistoryRecycler = pumpHistoryRecycler;
    this.pumpTradeVolume = pumpTradeVolume;
    this.sellVolume = sellVolume;
    this.timeStamp = timeStamp;
    this.volumePower = volumePower;
  }

  @NonNull
  public static ActivityBithumbPumpHistoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last installed, and
    // null if nothing was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBithumbPumpHistoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or root only lends its
    // layout params.
    return ViewDataBinding.<ActivityBithumbPumpHistoryInfoBinding>inflateInternal(inflater, R.layout.activity_bithumb_pump_history_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBithumbPumpHistoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBithumbPumpHistoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is a detached root with no parent layout
    // params.
    return ViewDataBinding.<ActivityBithumbPumpHistoryInfoBinding>inflateInternal(inflater, R.layout.activity_bithumb_pump_history_info, null, false, component);
  }

  public static ActivityBithumbPumpHistoryInfoBinding bind(@NonNull View view) {
    // Same default-component fallback as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBithumbPumpHistoryInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must come from activity_bithumb_pump_history_info.
    return (ActivityBithumbPumpHistoryInfoBinding)bind(component, view, R.layout.activity_bithumb_pump_history_info);
  }
}
