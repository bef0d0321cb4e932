/*
 * Holds typed references to the views of the fragment_notification_setting layout and offers
 * static factories that produce them. The inflate overloads lead to
 * ViewDataBinding.inflateInternal with this layout's id, and the bind overloads lead to
 * ViewDataBinding.bind. When the caller gives no component, each factory passes the default one
 * from DataBindingUtil. The concrete subclass then resolves the layout's views and passes them to
 * the protected constructor, which stores each one in its matching final field. Fields are set
 * once, at construction, and are never reassigned.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.CheckBox;
import carbon.widget.RelativeLayout;

/**
 * Abstract, so callers never construct it directly; the static inflate and bind methods get the
 * instance through the data binding library and return it typed as this class.
 */
public abstract class FragmentNotificationSettingBinding extends ViewDataBinding {
  /**
   * Unqualified Switch, TextView, LinearLayout, ImageView and Spinner resolve to android.widget
   * through the imports, while CheckBox and RelativeLayout resolve to carbon.widget.
   */
  public final Switch autoTradeEnable;

  public final TextView autoTradeSetting;

  public final LinearLayout autoTradeSettingLayout;

  @NonNull
  public final carbon.widget.TextView bithumbApiPresetName;

  public final ImageView bithumbTradeApiSetting;

  public final TextView bithumbTradeSetting;

  public final ImageView buyItemInfo;

  public final carbon.widget.LinearLayout chatLayout;

  /**
   * The layout's root view; the concrete subclass fills it from slot 0 of the mapped view array,
   * the slot reserved for the root.
   */
  @NonNull
  public final carbon.widget.LinearLayout container;

  /**
   * This and the other CheckBox fields are carbon.widget.CheckBox, not the android.widget class,
   * because of the import.
   */
  public final CheckBox disturbExchangeNotice;

  public final CheckBox disturbNews;

  public final CheckBox disturbPro;

  public final CheckBox disturbPumping;

  public final LinearLayout disturbSettingLayout;

  public final Switch disturbSwitch;

  public final CheckBox disturbTelegram;

  public final CheckBox disturbTwitter;

  public final carbon.widget.TextView endTime;

  public final CheckBox exchangePopup;

  public final Spinner exchangeShortcutSpinner;

  public final ImageView info;

  @NonNull
  public final carbon.widget.TextView kakaoChatCode;

  @NonNull
  public final carbon.widget.TextView kakaoChatLink;

  public final carbon.widget.LinearLayout kakaoChatRoomInfo;

  public final Spinner marketShortcutSpinner;

  public final TextView noticeKeywordSetting;

  public final TextView noticeSetting;

  public final carbon.widget.LinearLayout noticeSettingLayout;

  public final Switch noticeSwitch;

  public final TextView noticeTest;

  public final carbon.widget.TextView notificationSetting;

  public final carbon.widget.TextView oneClickUpgradeStatus;

  public final carbon.widget.TextView patchNote;

  public final TextView permissionStatus;

  public final Spinner popupAutoCloseDelaySpinner;

  public final carbon.widget.TextView proUpgradeStatus;

  /**
   * Typed as carbon.widget.RelativeLayout through the import, not android.widget.RelativeLayout.
   */
  @NonNull
  public final RelativeLayout setting;

  public final carbon.widget.TextView showCafe;

  public final ImageView showChat;

  public final carbon.widget.TextView showManual;

  public final carbon.widget.TextView showTelegram;

  public final carbon.widget.TextView skuSubscribeOneClick;

  public final carbon.widget.TextView skuSubscribePro;

  public final carbon.widget.TextView startTime;

  public final carbon.widget.LinearLayout telegramLayout;

  public final TextView telegramSetting;

  public final carbon.widget.LinearLayout telegramSettingLayout;

  public final Switch telegramSwitch;

  public final TextView themeText;

  public final ImageView tradeApiSetting;

  public final carbon.widget.LinearLayout tradeLayout;

  public final TextView tradeSetting;

  @NonNull
  public final TextView userId;

  public final Switch wifiSwitch;

  /**
   * Parameters follow the field names in alphabetical order, not the order of views in the layout.
   * A subclass must therefore pass each view in exactly this position. Many neighbours share a
   * type, such as disturbExchangeNotice and disturbNews, so a swapped pair would still compile and
   * only mislabel the views. _localFieldCount goes to the base class, which uses it for its
   * tracking of observed fields.
   */
  protected FragmentNotificationSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch autoTradeEnable, TextView autoTradeSetting,
      LinearLayout autoTradeSettingLayout, carbon.widget.TextView bithumbApiPresetName,
      ImageView bithumbTradeApiSetting, TextView bithumbTradeSetting, ImageView buyItemInfo,
      carbon.widget.LinearLayout chatLayout, carbon.widget.LinearLayout container,
      CheckBox disturbExchangeNotice, CheckBox disturbNews, CheckBox disturbPro,
      CheckBox disturbPumping, LinearLayout disturbSettingLayout, Switch disturbSwitch,
      CheckBox disturbTelegram, CheckBox disturbTwitter, carbon.widget.TextView endTime,
      CheckBox exchangePopup, Spinner exchangeShortcutSpinner, ImageView info,
      carbon.widget.TextView kakaoChatCode, carbon.widget.TextView kakaoChatLink,
      carbon.widget.LinearLayout kakaoChatRoomInfo, Spinner marketShortcutSpinner,
      TextView noticeKeywordSetting, TextView noticeSetting,
      carbon.widget.LinearLayout noticeSettingLayout, Switch noticeSwitch, TextView noticeTest,
      carbon.widget.TextView notificationSetting, carbon.widget.TextView oneClickUpgradeStatus,
      carbon.widget.TextView patchNote, TextView permissionStatus,
      Spinner popupAutoCloseDelaySpinner, carbon.widget.TextView proUpgradeStatus,
      RelativeLayout setting, carbon.widget.TextView showCafe, ImageView showChat,
      carbon.widget.TextView showManual, carbon.widget.TextView showTelegram,
      carbon.widget.TextView skuSubscribeOneClick, carbon.widget.TextView skuSubscribePro,
      carbon.widget.TextView startTime, carbon.widget.LinearLayout telegramLayout,
      TextView telegramSetting, carbon.widget.LinearLayout telegramSettingLayout,
      Switch telegramSwitch, TextView themeText, ImageView tradeApiSetting,
      carbon.widget.LinearLayout tradeLayout, TextView tradeSetting, TextView userId,
      Switch wifiSwitch) {
    // The base constructor must run first, as Java requires, so the root and component are
    // recorded before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoTradeEnable = autoTradeEnable;
    this.autoTradeSetting = autoTradeSetting;
    this.autoTradeSettingLayout = autoTradeSettingLayout;
    this.bithumbApiPresetName = bithumbApiPresetName;
    this.bithumbTradeApiSetting = bithumbTradeApiSetting;
    this.bithumbTradeSetting = bithumbTradeSetting;
    this.buyItemInfo = buyItemInfo;
    this.chatLayout = chatLayout;
    this.container = container;
    this.disturbExchangeNotice = disturbExchangeNotice;
    this.disturbNews = disturbNews;
    this.disturbPro = disturbPro;
    this.disturbPumping = disturbPumping;
    this.disturbSettingLayout = disturbSettingLayout;
    this.disturbSwitch = disturbSwitch;
    this.disturbTelegram = disturbTelegram;
    this.disturbTwitter = disturbTwitter;
    this.endTime = endTime;
    this.exchangePopup = exchangePopup;
    this.exchangeShortcutSpinner = exchangeShortcutSpinner;
    this.info = info;
    this.kakaoChatCode = kakaoChatCode;
    this.kakaoChatLink = kakaoChatLink;
    this.kakaoChatRoomInfo = kakaoChatRoomInfo;
    this.marketShortcutSpinner = marketShortcutSpinner;
    this.noticeKeywordSetting = noticeKeywordSetting;
    this.noticeSetting = noticeSetting;
    this.noticeSettingLayout = noticeSettingLayout;
    this.noticeSwitch = noticeSwitch;
    this.noticeTest = noticeTest;
    this.notificationSetting = notificationSetting;
    this.oneClickUpgradeStatus = oneClickUpgradeStatus;
    this.patchNote = patchNote;
    this.permissionStatus = permissionStatus;
    this.popupAutoCloseDelaySpinner = popupAutoCloseDelaySpinner;
    this.proUpgradeStatus = proUpgradeStatus;
    this.setting = setting;
    this.showCafe = showCafe;
    this.showChat = showChat;
    this.showManual = showManual;
    this.showTelegram = showTelegram;
    this.skuSubscribeOneClick = skuSubscribeOneClick;
    this.skuSubscribePro = skuSubscribePro;
    this.startTime = startTime;
    this.telegramLayout = telegramLayout;
    this.telegramSetting = telegramSetting;
    this.telegramSettingLayout = telegramSettingLayout;
    this.telegramSwitch = telegramSwitch;
    this.themeText = themeText;
    this.tradeApiSetting = tradeApiSetting;
    this.tradeLayout = tradeLayout;
    this.tradeSetting = tradeSetting;
    this.userId = userId;
    this.wifiSwitch = wifiSwitch;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil. With attachToRoot true, the
   * inflated tree is added to root; with false, root only supplies layout parameters, following
   * LayoutInflater rules.
   */
  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component. It inflates
   * R.layout.fragment_notification_setting through inflateInternal, which returns the binding
   * already typed, so no cast is needed here.
   */
  @NonNull
  @Deprecated
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationSettingBinding>inflateInternal(inflater, R.layout.fragment_notification_setting, root, attachToRoot, component);
  }

  /**
   * Root-less variant that leads to the overload below with the default component.
   */
  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root has no parent and gets no
    // layout parameters from one.
    return ViewDataBinding.<FragmentNotificationSettingBinding>inflateInternal(inflater, R.layout.fragment_notification_setting, null, false, component);
  }

  public static FragmentNotificationSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to produce. The cast then assumes the
    // view really came from fragment_notification_setting: if the returned object is not this
    // type, Java throws ClassCastException at this line.
    return (FragmentNotificationSettingBinding)bind(component, view, R.layout.fragment_notification_setting);
  }
}
