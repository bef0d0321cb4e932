/*
 * Gives typed access to the twelve id-bearing views of the dialog_kp_alarm_setting_layout layout,
 * plus its root as container, with static factories that inflate the layout or bind an existing
 * view of it. Two widget families share simple names here. The imported LinearLayout is the carbon
 * one, used only for container, while enableLayout and hideEnableLayout spell out
 * android.widget.LinearLayout. Likewise, close and save are carbon TextViews, while chgrateValue
 * and excludeSymbol are platform ones. The concrete subclass fills all fields through the
 * protected constructor.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.LinearLayout;

public abstract class DialogKpAlarmSettingLayoutBinding extends ViewDataBinding {
  /**
   * Nothing in this binding links the SeekBar's progress to chgrateValue; any syncing is up to the
   * code using the binding.
   */
  @NonNull
  public final SeekBar chgrate;

  @NonNull
  public final TextView chgrateValue;

  /**
   * A carbon TextView, not the android.widget.TextView imported for chgrateValue and
   * excludeSymbol.
   */
  @NonNull
  public final carbon.widget.TextView close;

  /**
   * Unlike the other fields, this holds the layout's root view rather than a view found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Switch enable;

  /**
   * Fully qualified because the simple name LinearLayout refers to the carbon class in this file.
   */
  @NonNull
  public final android.widget.LinearLayout enableLayout;

  @NonNull
  public final TextView excludeSymbol;

  @NonNull
  public final Switch hideEnable;

  @NonNull
  public final android.widget.LinearLayout hideEnableLayout;

  @NonNull
  public final EditText hideVolume;

  @NonNull
  public final EditText pineTime;

  @NonNull
  public final carbon.widget.TextView save;

  @NonNull
  public final EditText volume;

  /**
   * Parameters follow alphabetical field order, which the subclass must match argument by
   * argument.
   */
  protected DialogKpAlarmSettingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeekBar chgrate, TextView chgrateValue, carbon.widget.TextView close,
      LinearLayout container, Switch enable, android.widget.LinearLayout enableLayout,
      TextView excludeSymbol, Switch hideEnable, android.widget.LinearLayout hideEnableLayout,
      EditText hideVolume, EditText pineTime, carbon.widget.TextView save, EditText volume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chgrate = chgrate;
    this.chgrateValue = chgrateValue;
    this.close = close;
    this.container = container;
    this.enable = enable;
    this.enableLayout = enableLayout;
    this.excludeSymbol = excludeSymbol;
    this.hideEnable = hideEnable;
    this.hideEnableLayout = hideEnableLayout;
    this.hideVolume = hideVolume;
    this.pineTime = pineTime;
    this.save = save;
    this.volume = volume;
  }

  /**
   * attachToRoot decides whether the inflated root joins root; when false, root only lends layout
   * parameters.
   */
  @NonNull
  public static DialogKpAlarmSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKpAlarmSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogKpAlarmSettingLayoutBinding>inflateInternal(inflater, R.layout.dialog_kp_alarm_setting_layout, root, attachToRoot, component);
  }

  /**
   * Detached inflation using the default component.
   */
  @NonNull
  public static DialogKpAlarmSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKpAlarmSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogKpAlarmSettingLayoutBinding>inflateInternal(inflater, R.layout.dialog_kp_alarm_setting_layout, null, false, component);
  }

  public static DialogKpAlarmSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding created for dialog_kp_alarm_setting_layout is this class's
   * subtype.
   */
  @Deprecated
  public static DialogKpAlarmSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogKpAlarmSettingLayoutBinding)bind(component, view, R.layout.dialog_kp_alarm_setting_layout);
  }
}
