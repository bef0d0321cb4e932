/*
 * Exposes the four id-bearing views of the dialog_indicator_setting layout as final fields: an add
 * row, a close icon, a RecyclerView and a title. It also offers factories that inflate that layout
 * or bind an existing view of it. The overloads without a component fetch DataBindingUtil's
 * default component and delegate to the deprecated overloads, which pass the layout id to
 * ViewDataBinding. The concrete subclass then fills the fields through the protected constructor.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;

import carbon.widget.TextView;

public abstract class DialogIndicatorSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout add;

  @NonNull
  public final ImageView close;

  /**
   * No adapter or layout manager is set here, so whoever holds the binding must supply both before
   * items appear.
   */
  @NonNull
  public final RecyclerView indicatorRecycler;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow alphabetical field order; the subclass passes its slots in this same order.
   */
  protected DialogIndicatorSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout add, ImageView close, RecyclerView indicatorRecycler, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.close = close;
    this.indicatorRecycler = indicatorRecycler;
    this.title = title;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static DialogIndicatorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIndicatorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogIndicatorSettingBinding>inflateInternal(inflater, R.layout.dialog_indicator_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the caller to place the root view.
   */
  @NonNull
  public static DialogIndicatorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIndicatorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogIndicatorSettingBinding>inflateInternal(inflater, R.layout.dialog_indicator_setting, null, false, component);
  }

  public static DialogIndicatorSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding created for dialog_indicator_setting is this class's subtype.
   */
  @Deprecated
  public static DialogIndicatorSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogIndicatorSettingBinding)bind(component, view, R.layout.dialog_indicator_setting);
  }
}
