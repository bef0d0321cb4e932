/*
 * Holds typed references to the seven views of the fragment_auto_trade_setting layout, including a
 * Material ChipGroup, plus the static inflate and bind entry points that build the concrete
 * subclass. Overloads without a component forward to their twins with
 * DataBindingUtil.getDefaultComponent(), which hand the layout resource to ViewDataBinding. The
 * subclass then supplies the views through the protected constructor.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;

import com.google.android.material.chip.ChipGroup;

public abstract class FragmentAutoTradeSettingBinding extends ViewDataBinding {
  /**
   * Unqualified ImageView and LinearLayout here are carbon.widget classes, and unqualified
   * TextView is android.widget. commonExcludeSymbolSetting and title use full names because they
   * are the other variant.
   */
  @NonNull
  public final ImageView autoTradeAdd;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final android.widget.ImageView commonExcludeSymbolSetting;

  @NonNull
  public final TextView commonExcludeSymbolText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView recommendCommonExcludeSymbols;

  @NonNull
  public final carbon.widget.TextView title;

  /**
   * Arguments follow alphabetical field order, and each is stored unchanged in its final field.
   */
  protected FragmentAutoTradeSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView autoTradeAdd, ChipGroup chipGroup,
      android.widget.ImageView commonExcludeSymbolSetting, TextView commonExcludeSymbolText,
      LinearLayout container, TextView recommendCommonExcludeSymbols, carbon.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoTradeAdd = autoTradeAdd;
    this.chipGroup = chipGroup;
    this.commonExcludeSymbolSetting = commonExcludeSymbolSetting;
    this.commonExcludeSymbolText = commonExcludeSymbolText;
    this.container = container;
    this.recommendCommonExcludeSymbols = recommendCommonExcludeSymbols;
    this.title = title;
  }

  /**
   * Passing attachToRoot true adds the inflated tree to root. A null root gives no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentAutoTradeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutoTradeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAutoTradeSettingBinding>inflateInternal(inflater, R.layout.fragment_auto_trade_setting, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static FragmentAutoTradeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutoTradeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAutoTradeSettingBinding>inflateInternal(inflater, R.layout.fragment_auto_trade_setting, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_auto_trade_setting.
   */
  @NonNull
  public static FragmentAutoTradeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts ViewDataBinding's result to this type, using the given component and this layout's id.
   */
  @Deprecated
  @NonNull
  public static FragmentAutoTradeSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAutoTradeSettingBinding)bind(component, view, R.layout.fragment_auto_trade_setting);
  }
}
