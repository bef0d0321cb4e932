/*
 * Holds typed handles for the dialog_tts_setting layout (three Switches and a SeekBar) and the
 * static factories that create them. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated twins. Those twins hand
 * R.layout.dialog_tts_setting to ViewDataBinding. A subclass sets the four final fields once
 * through the protected constructor.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

/**
 * Typed handles to the views of R.layout.dialog_tts_setting. The three speech options are
 * framework Switches, so they take a CompoundButton.OnCheckedChangeListener.
 */
public abstract class DialogTtsSettingBinding extends ViewDataBinding {
  @NonNull
  public final Switch speechChangeRate;

  @NonNull
  public final Switch speechPrice;

  @NonNull
  public final Switch speechVolume;

  /**
   * A framework SeekBar reports its position as an int through SeekBar.OnSeekBarChangeListener.
   */
  @NonNull
  public final SeekBar ttsSpeedSeekbar;

  /**
   * Takes the three Switches and then the SeekBar, in the order the fields are declared, all found
   * beforehand by the subclass. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected DialogTtsSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch speechChangeRate, Switch speechPrice, Switch speechVolume, SeekBar ttsSpeedSeekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speechChangeRate = speechChangeRate;
    this.speechPrice = speechPrice;
    this.speechVolume = speechVolume;
    this.ttsSpeedSeekbar = ttsSpeedSeekbar;
  }

  /**
   * With a parent and attachToRoot false, the dialog's root takes layout params from the parent
   * without being added to it. With true, it is added to root.
   */
  @NonNull
  public static DialogTtsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTtsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTtsSettingBinding>inflateInternal(inflater, R.layout.dialog_tts_setting, root, attachToRoot, component);
  }

  /**
   * No parent is given, so no container layout params are applied to the dialog's root.
   */
  @NonNull
  public static DialogTtsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTtsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTtsSettingBinding>inflateInternal(inflater, R.layout.dialog_tts_setting, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dialog_tts_setting. The overload below casts the
   * looked-up binding to this type.
   */
  public static DialogTtsSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTtsSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTtsSettingBinding)bind(component, view, R.layout.dialog_tts_setting);
  }
}
