/*
 * Binds the activity_bot layout: twelve platform widget fields, including switches, text views, a
 * button and a recycler. Static factories either inflate that layout or wrap an existing tree.
 * inflate and bind pick up the default component, then delegate to ViewDataBinding.inflateInternal
 * or the library's bind with R.layout.activity_bot. Fields are final and assigned only in the
 * constructor.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;

public abstract class ActivityBotBinding extends ViewDataBinding {
  @NonNull
  public final Switch autoTradeEnable;

  @NonNull
  public final ImageView autoTradeSetting;

  @NonNull
  public final TextView bithumbKrwBalance;

  @NonNull
  public final TextView bithumbServerStatus;

  @NonNull
  public final TextView sylerioServerStatus;

  @NonNull
  public final RecyclerView botHistoryRecycler;

  /**
   * In the concrete binding this field receives slot 0, the layout's root view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView deleteDebugLogs;

  @NonNull
  public final Switch historyType;

  @NonNull
  public final Button test;

  @NonNull
  public final TextView upbitKrwBalance;

  @NonNull
  public final TextView upbitServerStatus;

  /**
   * Parameters follow alphabetical field order, except sylerioServerStatus, which comes right
   * after bithumbServerStatus. A subclass has to match this exact order.
   */
  protected ActivityBotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch autoTradeEnable, ImageView autoTradeSetting, TextView bithumbKrwBalance,
      TextView bithumbServerStatus, TextView sylerioServerStatus,
      RecyclerView botHistoryRecycler, LinearLayout container, TextView deleteDebugLogs,
      Switch historyType, Button test, TextView upbitKrwBalance, TextView upbitServerStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoTradeEnable = autoTradeEnable;
    this.autoTradeSetting = autoTradeSetting;
    this.bithumbKrwBalance = bithumbKrwBalance;
    this.bithumbServerStatus = bithumbServerStatus;
    this.sylerioServerStatus = sylerioServerStatus;
    this.botHistoryRecycler = botHistoryRecycler;
    this.container = container;
    this.deleteDebugLogs = deleteDebugLogs;
    this.historyType = historyType;
    this.test = test;
    this.upbitKrwBalance = upbitKrwBalance;
    this.upbitServerStatus = upbitServerStatus;
  }

  @NonNull
  public static ActivityBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. False uses root only for layout params.
    return ViewDataBinding.<ActivityBotBinding>inflateInternal(inflater, R.layout.activity_bot, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no parent layout params.
    return ViewDataBinding.<ActivityBotBinding>inflateInternal(inflater, R.layout.activity_bot, null, false, component);
  }

  public static ActivityBotBinding bind(@NonNull View view) {
    // Uses the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_bot tree.
    return (ActivityBotBinding)bind(component, view, R.layout.activity_bot);
  }
}
