/*
 * Exposes four views of the fragment_news_keyword_setting layout as final public fields: a title,
 * a keyword add image, a chip group and the container. Static factories inflate the layout or
 * attach to an existing view, and each reaches a ViewDataBinding helper with
 * R.layout.fragment_news_keyword_setting. That lets the concrete subclass resolve the views and
 * call the protected constructor. The overloads without a component argument pass
 * DataBindingUtil's default component.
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

public abstract class FragmentNewsKeywordSettingBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView keywordAdd;

  @NonNull
  public final TextView title;

  /**
   * The subclass supplies the views already cast to these types, and each final field is set once
   * here.
   */
  protected FragmentNewsKeywordSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChipGroup chipGroup, LinearLayout container, ImageView keywordAdd,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.container = container;
    this.keywordAdd = keywordAdd;
    this.title = title;
  }

  @NonNull
  public static FragmentNewsKeywordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only provides layout parameters and the root is returned
    // unattached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsKeywordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsKeywordSettingBinding>inflateInternal(inflater, R.layout.fragment_news_keyword_setting, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentNewsKeywordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsKeywordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root stays unattached and gets no parent, so the caller must add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<FragmentNewsKeywordSettingBinding>inflateInternal(inflater, R.layout.fragment_news_keyword_setting, null, false, component);
  }

  @NonNull
  public static FragmentNewsKeywordSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsKeywordSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must hold this layout. The generic binding found for the layout id is cast to this
    // type.
    return (FragmentNewsKeywordSettingBinding)bind(component, view, R.layout.fragment_news_keyword_setting);
  }
}
