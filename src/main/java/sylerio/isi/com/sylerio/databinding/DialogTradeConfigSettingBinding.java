/*
 * Declares non-null references to the views of the trade configuration dialog, grouped into bid
 * and ask controls of similar kinds: order type spinners, price ratio and delay or retry texts,
 * volume seek bars with text readouts, and auto-cancel switches with their layouts. Satoshi and
 * auto-ask switches plus save and close controls complete the set. The static inflate and bind
 * factories all target R.layout.dialog_trade_config_setting and return the abstract type, leaving
 * a subclass to fill the fields. The fields are final and assigned once, in the constructor.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.LinearLayout;

public abstract class DialogTradeConfigSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView askAutoCancleDelay;

  @NonNull
  public final Switch askAutoCancleEnable;

  /**
   * A Carbon LinearLayout, unlike askLimitSettingLayout and autoAskLayout, which are plain Android
   * layouts, so the two kinds cannot stand in for each other in the constructor.
   */
  @NonNull
  public final LinearLayout askAutoCancleLayout;

  @NonNull
  public final TextView askDelay;

  @NonNull
  public final android.widget.LinearLayout askLimitSettingLayout;

  @NonNull
  public final Spinner askOrderType;

  @NonNull
  public final TextView askPriceRatio;

  /**
   * Nothing in the binding links this seek bar to askVolumeRatioText; any syncing between them
   * happens outside it.
   */
  @NonNull
  public final SeekBar askVolumeRatio;

  @NonNull
  public final TextView askVolumeRatioText;

  @NonNull
  public final Switch autoAsk;

  @NonNull
  public final android.widget.LinearLayout autoAskLayout;

  @NonNull
  public final TextView bidAutoCancleDelay;

  @NonNull
  public final Switch bidAutoCancleEnable;

  @NonNull
  public final LinearLayout bidAutoCancleLayout;

  @NonNull
  public final android.widget.LinearLayout bidLimitSettingLayout;

  @NonNull
  public final Spinner bidOrderType;

  @NonNull
  public final Switch bidPriceFlag;

  @NonNull
  public final TextView bidPriceRatio;

  @NonNull
  public final TextView bidRetryCount;

  @NonNull
  public final TextView bidRetryDelay;

  @NonNull
  public final SeekBar bidVolumeRatio;

  @NonNull
  public final TextView bidVolumeRatioText;

  @NonNull
  public final carbon.widget.TextView close;

  /**
   * The layout root; every other field refers to one of its descendants.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Switch satoshiEnable;

  @NonNull
  public final carbon.widget.TextView save;

  /**
   * Takes 26 views in alphabetical field order after the observable field count. A subclass must
   * match this order exactly: bidRetryCount and bidRetryDelay are both TextViews, so swapping them
   * would still compile and bind each to the other's widget.
   */
  protected DialogTradeConfigSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView askAutoCancleDelay, Switch askAutoCancleEnable,
      LinearLayout askAutoCancleLayout, TextView askDelay, android.widget.LinearLayout askLimitSettingLayout,
      Spinner askOrderType, TextView askPriceRatio, SeekBar askVolumeRatio,
      TextView askVolumeRatioText, Switch autoAsk, android.widget.LinearLayout autoAskLayout,
      TextView bidAutoCancleDelay, Switch bidAutoCancleEnable, LinearLayout bidAutoCancleLayout,
      android.widget.LinearLayout bidLimitSettingLayout, Spinner bidOrderType, Switch bidPriceFlag,
      TextView bidPriceRatio, TextView bidRetryCount, TextView bidRetryDelay,
      SeekBar bidVolumeRatio, TextView bidVolumeRatioText, carbon.widget.TextView close, LinearLayout container,
      Switch satoshiEnable, carbon.widget.TextView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askAutoCancleDelay = askAutoCancleDelay;
    this.askAutoCancleEnable = askAutoCancleEnable;
    this.askAutoCancleLayout = askAutoCancleLayout;
    this.askDelay = askDelay;
    this.askLimitSettingLayout = askLimitSettingLayout;
    this.askOrderType = askOrderType;
    this.askPriceRatio = askPriceRatio;
    this.askVolumeRatio = askVolumeRatio;
    this.askVolumeRatioText = askVolumeRatioText;
    this.autoAsk = autoAsk;
    this.autoAskLayout = autoAskLayout;
    this.bidAutoCancleDelay = bidAutoCancleDelay;
    this.bidAutoCancleEnable = bidAutoCancleEnable;
    this.bidAutoCancleLayout = bidAutoCancleLayout;
    this.bidLimitSettingLayout = bidLimitSettingLayout;
    this.bidOrderType = bidOrderType;
    this.bidPriceFlag = bidPriceFlag;
    this.bidPriceRatio = bidPriceRatio;
    this.bidRetryCount = bidRetryCount;
    this.bidRetryDelay = bidRetryDelay;
    this.bidVolumeRatio = bidVolumeRatio;
    this.bidVolumeRatioText = bidVolumeRatioText;
    this.close = close;
    this.container = container;
    this.satoshiEnable = satoshiEnable;
    this.save = save;
  }

  @NonNull
  public static DialogTradeConfigSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTradeConfigSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the dialog view is returned
    // detached.
    return ViewDataBinding.<DialogTradeConfigSettingBinding>inflateInternal(inflater, R.layout.dialog_trade_config_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTradeConfigSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTradeConfigSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root gets no parent layout params.
    return ViewDataBinding.<DialogTradeConfigSettingBinding>inflateInternal(inflater, R.layout.dialog_trade_config_setting, null, false, component);
  }

  public static DialogTradeConfigSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTradeConfigSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a subclass of this class.
    return (DialogTradeConfigSettingBinding)bind(component, view, R.layout.dialog_trade_config_setting);
  }
}
