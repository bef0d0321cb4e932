/*
 * Holds references to the views of the dialog_trade_option_setting layout, so callers can read and
 * set the trade option controls without looking views up. The fields fall into two parallel
 * groups, krw and btc. Each group has an enable switch, bid and ask volume, order type, price and
 * auto-cancel controls, and only the btc group adds an auto-bid block. The tab layout, its two tab
 * items, the root container and the save and close views sit outside those groups. Callers get an
 * instance through the static inflate or bind methods, and the constructor fills every field once.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.LinearLayout;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract, so only a subclass can construct it. The fields are public and final, so each view
 * reference is fixed for the life of the binding and callers use the fields directly.
 */
public abstract class DialogTradeOptionSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btcAskAutoCancelDelay;

  @NonNull
  public final Switch btcAskAutoCancelEnable;

  /**
   * Unqualified LinearLayout means the carbon widget imported above, not the platform class.
   * Fields spelled android.widget.LinearLayout are the platform one, so any cast or layout change
   * must keep the two kinds apart.
   */
  @NonNull
  public final LinearLayout btcAskAutoCancelLayout;

  @NonNull
  public final TextView btcAskDelay;

  @NonNull
  public final android.widget.LinearLayout btcAskLimitSettingLayout;

  @NonNull
  public final Spinner btcAskOrderType;

  @NonNull
  public final TextView btcAskPriceRatio;

  @NonNull
  public final SeekBar btcAskVolumeRatio;

  @NonNull
  public final TextView btcAskVolumeRatioText;

  @NonNull
  public final Switch btcAutoAsk;

  @NonNull
  public final android.widget.LinearLayout btcAutoAskLayout;

  @NonNull
  public final Switch btcAutoBidEnable;

  @NonNull
  public final android.widget.LinearLayout btcAutoBidEnableLayout;

  @NonNull
  public final TextView btcAutoBidVolume0;

  @NonNull
  public final android.widget.LinearLayout btcAutoBidVolume0Layout;

  @NonNull
  public final SeekBar btcAutoBidVolume1;

  @NonNull
  public final LinearLayout btcAutoBidVolume1Layout;

  @NonNull
  public final TextView btcAutoBidVolume1Text;

  @NonNull
  public final Spinner btcAutoBidVolumeType;

  @NonNull
  public final TextView btcBidAutoCancelDelay;

  @NonNull
  public final Switch btcBidAutoCancelEnable;

  @NonNull
  public final LinearLayout btcBidAutoCancelLayout;

  @NonNull
  public final android.widget.LinearLayout btcBidLimitSettingLayout;

  @NonNull
  public final Spinner btcBidOrderType;

  @NonNull
  public final TextView btcBidPriceDesc;

  @NonNull
  public final Switch btcBidPriceFlag;

  @NonNull
  public final TextView btcBidPriceRatio;

  @NonNull
  public final TextView btcBidVolume0;

  @NonNull
  public final android.widget.LinearLayout btcBidVolume0Layout;

  @NonNull
  public final SeekBar btcBidVolume1;

  @NonNull
  public final LinearLayout btcBidVolume1Layout;

  @NonNull
  public final TextView btcBidVolume1Text;

  @NonNull
  public final Spinner btcBidVolumeType;

  @NonNull
  public final NestedScrollView btcContainer;

  @NonNull
  public final Switch btcEnable;

  @NonNull
  public final android.widget.LinearLayout btcLayout;

  @NonNull
  public final TabItem btcMarket;

  /**
   * close and save are carbon TextViews, unlike the platform TextView used for every other
   * unqualified TextView field, because only android.widget.TextView is imported.
   */
  @NonNull
  public final carbon.widget.TextView close;

  /**
   * Root view of the layout, typed as the carbon LinearLayout. If the layout's root element
   * changes type, the cast that fills this field fails.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView krwAskAutoCancelDelay;

  @NonNull
  public final Switch krwAskAutoCancelEnable;

  @NonNull
  public final LinearLayout krwAskAutoCancelLayout;

  @NonNull
  public final TextView krwAskDelay;

  @NonNull
  public final android.widget.LinearLayout krwAskLimitSettingLayout;

  @NonNull
  public final Spinner krwAskOrderType;

  @NonNull
  public final TextView krwAskPriceRatio;

  @NonNull
  public final SeekBar krwAskVolumeRatio;

  @NonNull
  public final TextView krwAskVolumeRatioText;

  @NonNull
  public final Switch krwAutoAsk;

  @NonNull
  public final android.widget.LinearLayout krwAutoAskLayout;

  @NonNull
  public final TextView krwBidAutoCancelDelay;

  @NonNull
  public final Switch krwBidAutoCancelEnable;

  @NonNull
  public final LinearLayout krwBidAutoCancelLayout;

  @NonNull
  public final android.widget.LinearLayout krwBidLimitSettingLayout;

  @NonNull
  public final Spinner krwBidOrderType;

  @NonNull
  public final TextView krwBidPriceDesc;

  @NonNull
  public final Switch krwBidPriceFlag;

  @NonNull
  public final TextView krwBidPriceRatio;

  @NonNull
  public final TextView krwBidVolume0;

  @NonNull
  public final android.widget.LinearLayout krwBidVolume0Layout;

  @NonNull
  public final SeekBar krwBidVolume1;

  @NonNull
  public final LinearLayout krwBidVolume1Layout;

  @NonNull
  public final TextView krwBidVolume1Text;

  @NonNull
  public final Spinner krwBidVolumeType;

  @NonNull
  public final NestedScrollView krwContainer;

  @NonNull
  public final Switch krwEnable;

  @NonNull
  public final android.widget.LinearLayout krwLayout;

  @NonNull
  public final TabItem krwMarket;

  @NonNull
  public final carbon.widget.TextView save;

  /**
   * This class attaches no listener to the tab layout. Showing krwContainer or btcContainer when
   * krwMarket or btcMarket is selected is left to whoever uses the binding.
   */
  @NonNull
  public final TabLayout tab;

  /**
   * Views arrive positionally in the same order as the field declarations, which is alphabetical
   * by name, so a subclass must pass arguments in exactly that order. Swapping two arguments of
   * the same type would still compile and would silently bind the wrong widget to a field.
   */
  protected DialogTradeOptionSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btcAskAutoCancelDelay, Switch btcAskAutoCancelEnable,
      LinearLayout btcAskAutoCancelLayout, TextView btcAskDelay,
      android.widget.LinearLayout btcAskLimitSettingLayout, Spinner btcAskOrderType, TextView btcAskPriceRatio,
      SeekBar btcAskVolumeRatio, TextView btcAskVolumeRatioText, Switch btcAutoAsk,
      android.widget.LinearLayout btcAutoAskLayout, Switch btcAutoBidEnable,
      android.widget.LinearLayout btcAutoBidEnableLayout, TextView btcAutoBidVolume0,
      android.widget.LinearLayout btcAutoBidVolume0Layout, SeekBar btcAutoBidVolume1,
      LinearLayout btcAutoBidVolume1Layout, TextView btcAutoBidVolume1Text,
      Spinner btcAutoBidVolumeType, TextView btcBidAutoCancelDelay, Switch btcBidAutoCancelEnable,
      LinearLayout btcBidAutoCancelLayout, android.widget.LinearLayout btcBidLimitSettingLayout,
      Spinner btcBidOrderType, TextView btcBidPriceDesc, Switch btcBidPriceFlag,
      TextView btcBidPriceRatio, TextView btcBidVolume0, android.widget.LinearLayout btcBidVolume0Layout,
      SeekBar btcBidVolume1, LinearLayout btcBidVolume1Layout,
      TextView btcBidVolume1Text, Spinner btcBidVolumeType, NestedScrollView btcContainer,
      Switch btcEnable, android.widget.LinearLayout btcLayout, TabItem btcMarket,
      carbon.widget.TextView close, LinearLayout container,
      TextView krwAskAutoCancelDelay, Switch krwAskAutoCancelEnable,
      LinearLayout krwAskAutoCancelLayout, TextView krwAskDelay,
      android.widget.LinearLayout krwAskLimitSettingLayout, Spinner krwAskOrderType,
      TextView krwAskPriceRatio, SeekBar krwAskVolumeRatio,
      TextView krwAskVolumeRatioText, Switch krwAutoAsk, android.widget.LinearLayout krwAutoAskLayout,
      TextView krwBidAutoCancelDelay, Switch krwBidAutoCancelEnable,
      LinearLayout krwBidAutoCancelLayout, android.widget.LinearLayout krwBidLimitSettingLayout,
      Spinner krwBidOrderType, TextView krwBidPriceDesc, Switch krwBidPriceFlag,
      TextView krwBidPriceRatio, TextView krwBidVolume0, android.widget.LinearLayout krwBidVolume0Layout,
      SeekBar krwBidVolume1, LinearLayout krwBidVolume1Layout,
      TextView krwBidVolume1Text, Spinner krwBidVolumeType, NestedScrollView krwContainer,
      Switch krwEnable, android.widget.LinearLayout krwLayout, TabItem krwMarket,
      carbon.widget.TextView save, TabLayout tab) {
    // The base class keeps the binding component, the root view and the count of observed local
    // fields. The subclass in this package passes zero for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btcAskAutoCancelDelay = btcAskAutoCancelDelay;
    this.btcAskAutoCancelEnable = btcAskAutoCancelEnable;
    this.btcAskAutoCancelLayout = btcAskAutoCancelLayout;
    this.btcAskDelay = btcAskDelay;
    this.btcAskLimitSettingLayout = btcAskLimitSettingLayout;
    this.btcAskOrderType = btcAskOrderType;
    this.btcAskPriceRatio = btcAskPriceRatio;
    this.btcAskVolumeRatio = btcAskVolumeRatio;
    this.btcAskVolumeRatioText = btcAskVolumeRatioText;
    this.btcAutoAsk = btcAutoAsk;
    this.btcAutoAskLayout = btcAutoAskLayout;
    this.btcAutoBidEnable = btcAutoBidEnable;
    this.btcAutoBidEnableLayout = btcAutoBidEnableLayout;
    this.btcAutoBidVolume0 = btcAutoBidVolume0;
    this.btcAutoBidVolume0Layout = btcAutoBidVolume0Layout;
    this.btcAutoBidVolume1 = btcAutoBidVolume1;
    this.btcAutoBidVolume1Layout = btcAutoBidVolume1Layout;
    this.btcAutoBidVolume1Text = btcAutoBidVolume1Text;
    this.btcAutoBidVolumeType = btcAutoBidVolumeType;
    this.btcBidAutoCancelDelay = btcBidAutoCancelDelay;
    this.btcBidAutoCancelEnable = btcBidAutoCancelEnable;
    this.btcBidAutoCancelLayout = btcBidAutoCancelLayout;
    this.btcBidLimitSettingLayout = btcBidLimitSettingLayout;
    this.btcBidOrderType = btcBidOrderType;
    this.btcBidPriceDesc = btcBidPriceDesc;
    this.btcBidPriceFlag = btcBidPriceFlag;
    this.btcBidPriceRatio = btcBidPriceRatio;
    this.btcBidVolume0 = btcBidVolume0;
    this.btcBidVolume0Layout = btcBidVolume0Layout;
    this.btcBidVolume1 = btcBidVolume1;
    this.btcBidVolume1Layout = btcBidVolume1Layout;
    this.btcBidVolume1Text = btcBidVolume1Text;
    this.btcBidVolumeType = btcBidVolumeType;
    this.btcContainer = btcContainer;
    this.btcEnable = btcEnable;
    this.btcLayout = btcLayout;
    this.btcMarket = btcMarket;
    this.close = close;
    this.container = container;
    this.krwAskAutoCancelDelay = krwAskAutoCancelDelay;
    this.krwAskAutoCancelEnable = krwAskAutoCancelEnable;
    this.krwAskAutoCancelLayout = krwAskAutoCancelLayout;
    this.krwAskDelay = krwAskDelay;
    this.krwAskLimitSettingLayout = krwAskLimitSettingLayout;
    this.krwAskOrderType = krwAskOrderType;
    this.krwAskPriceRatio = krwAskPriceRatio;
    this.krwAskVolumeRatio = krwAskVolumeRatio;
    this.krwAskVolumeRatioText = krwAskVolumeRatioText;
    this.krwAutoAsk = krwAutoAsk;
    this.krwAutoAskLayout = krwAutoAskLayout;
    this.krwBidAutoCancelDelay = krwBidAutoCancelDelay;
    this.krwBidAutoCancelEnable = krwBidAutoCancelEnable;
    this.krwBidAutoCancelLayout = krwBidAutoCancelLayout;
    this.krwBidLimitSettingLayout = krwBidLimitSettingLayout;
    this.krwBidOrderType = krwBidOrderType;
    this.krwBidPriceDesc = krwBidPriceDesc;
    this.krwBidPriceFlag = krwBidPriceFlag;
    this.krwBidPriceRatio = krwBidPriceRatio;
    this.krwBidVolume0 = krwBidVolume0;
    this.krwBidVolume0Layout = krwBidVolume0Layout;
    this.krwBidVolume1 = krwBidVolume1;
    this.krwBidVolume1Layout = krwBidVolume1Layout;
    this.krwBidVolume1Text = krwBidVolume1Text;
    this.krwBidVolumeType = krwBidVolumeType;
    this.krwContainer = krwContainer;
    this.krwEnable = krwEnable;
    this.krwLayout = krwLayout;
    this.krwMarket = krwMarket;
    this.save = save;
    this.tab = tab;
  }

  /**
   * Uses whatever default component DataBindingUtil currently holds and forwards to the
   * four-argument overload.
   */
  @NonNull
  public static DialogTradeOptionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_trade_option_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogTradeOptionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_trade_option_setting and builds the binding for its
    // root. The explicit type argument casts the result, so the layout id and this class must
    // belong together.
    return ViewDataBinding.<DialogTradeOptionSettingBinding>inflateInternal(inflater, R.layout.dialog_trade_option_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * window or view hierarchy itself.
   */
  @NonNull
  public static DialogTradeOptionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_trade_option_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogTradeOptionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no layout parameters are created for the root element's layout
    // attributes until the view is added somewhere.
    return ViewDataBinding.<DialogTradeOptionSettingBinding>inflateInternal(inflater, R.layout.dialog_trade_option_setting, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, instead of inflating a new one. The
   * view passed must be that layout's root.
   */
  public static DialogTradeOptionSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogTradeOptionSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id and returns it as a ViewDataBinding.
    // The cast narrows it to this class.
    return (DialogTradeOptionSettingBinding)bind(component, view, R.layout.dialog_trade_option_setting);
  }
}
