/*
 * Holds typed references to the five views of the fragment_notify_keyword_setting layout and
 * offers factories that create or attach the binding. The inflate overloads call
 * ViewDataBinding.inflateInternal and the bind overloads call ViewDataBinding.bind with this
 * layout's id. When the caller gives no component, they pass the default one from DataBindingUtil.
 * The concrete subclass passes each mapped view to the protected constructor, which stores it in a
 * final field that is never reassigned.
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

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.google.android.material.chip.ChipGroup;

/**
 * Unqualified LinearLayout, ImageView and TextView resolve to carbon.widget through the imports;
 * only noticeTest uses android.widget.LinearLayout, so that type is written out in full.
 */
public abstract class FragmentNotifyKeywordSettingBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView keywordAdd;

  @NonNull
  public final android.widget.LinearLayout noticeTest;

  @NonNull
  public final TextView title;

  /**
   * Parameters run in alphabetical order of field name, so a subclass must pass the views in
   * exactly this order.
   */
  protected FragmentNotifyKeywordSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChipGroup chipGroup, LinearLayout container, ImageView keywordAdd,
      android.widget.LinearLayout noticeTest, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.container = container;
    this.keywordAdd = keywordAdd;
    this.noticeTest = noticeTest;
    this.title = title;
  }

  @NonNull
  public static FragmentNotifyKeywordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; with attachToRoot false, root only supplies layout
    // parameters, following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotifyKeywordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotifyKeywordSettingBinding>inflateInternal(inflater, R.layout.fragment_notify_keyword_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotifyKeywordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotifyKeywordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root has no parent.
    return ViewDataBinding.<FragmentNotifyKeywordSettingBinding>inflateInternal(inflater, R.layout.fragment_notify_keyword_setting, null, false, component);
  }

  public static FragmentNotifyKeywordSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotifyKeywordSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_notify_keyword_setting; a binding of any other
    // type makes Java throw ClassCastException here.
    return (FragmentNotifyKeywordSettingBinding)bind(component, view, R.layout.fragment_notify_keyword_setting);
  }
}
