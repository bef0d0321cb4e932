/*
 * Holds the four views of the dialog_trade_setting layout as carbon widgets: the root container,
 * the volume edit text, and the save and close text views. The constructor stores them once in
 * public final fields. The static inflate and bind overloads use DataBindingUtil's default
 * component when none is given and build the instance through the base ViewDataBinding.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.EditText;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

public abstract class DialogTradeSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView save;

  @NonNull
  public final EditText volume;

  /**
   * Arguments arrive in field order: close, container, save, volume. Swapping close and save would
   * still compile, since both are carbon TextViews.
   */
  protected DialogTradeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, LinearLayout container, TextView save, EditText volume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.container = container;
    this.save = save;
    this.volume = volume;
  }

  @NonNull
  public static DialogTradeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_trade_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogTradeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_trade_setting, and the type argument casts the resulting binding to
    // this class.
    return ViewDataBinding.<DialogTradeSettingBinding>inflateInternal(inflater, R.layout.dialog_trade_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTradeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_trade_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogTradeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTradeSettingBinding>inflateInternal(inflater, R.layout.dialog_trade_setting, null, false, component);
  }

  /**
   * Binds an existing root view of this layout instead of inflating a new one.
   */
  public static DialogTradeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogTradeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTradeSettingBinding)bind(component, view, R.layout.dialog_trade_setting);
  }
}
