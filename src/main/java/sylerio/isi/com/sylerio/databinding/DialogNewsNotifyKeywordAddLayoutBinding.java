/*
 * Declares the typed view fields of the dialog_news_notify_keyword_add_layout binding and the
 * static factories that create one. A subclass constructor fills every field once, in parameter
 * order. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * each bind overload ends in ViewDataBinding.bind. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.LinearLayout;

import com.google.android.material.chip.ChipGroup;

public abstract class DialogNewsNotifyKeywordAddLayoutBinding extends ViewDataBinding {
  /**
   * TextView here resolves through the imports to android.widget.TextView. close and save spell
   * out carbon.widget.TextView, so the two kinds differ by field.
   */
  @NonNull
  public final TextView addMainKeywords;

  @NonNull
  public final TextView addSubKeywords;

  @NonNull
  public final carbon.widget.TextView close;

  /**
   * LinearLayout resolves to the imported carbon.widget.LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Switch enable;

  /**
   * Written in full as android.widget.LinearLayout because the simple name LinearLayout means the
   * carbon class in this file.
   */
  @NonNull
  public final android.widget.LinearLayout enableLayout;

  @NonNull
  public final ChipGroup mainKeywordsGroup;

  @NonNull
  public final carbon.widget.TextView save;

  @NonNull
  public final ChipGroup subKeywordsGroup;

  @NonNull
  public final EditText title;

  @NonNull
  public final Switch vibrate;

  /**
   * The subclass passes views cast from its bindings array in exactly this order. Three pairs
   * share a type: addMainKeywords/addSubKeywords, enable/vibrate and
   * mainKeywordsGroup/subKeywordsGroup. Swapping either member of a pair still compiles but binds
   * the wrong view, so reorder both sides together.
   */
  protected DialogNewsNotifyKeywordAddLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addMainKeywords, TextView addSubKeywords,
      carbon.widget.TextView close, LinearLayout container, Switch enable,
      android.widget.LinearLayout enableLayout, ChipGroup mainKeywordsGroup, carbon.widget.TextView save,
      ChipGroup subKeywordsGroup, EditText title, Switch vibrate) {
    // _localFieldCount sizes the base table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addMainKeywords = addMainKeywords;
    this.addSubKeywords = addSubKeywords;
    this.close = close;
    this.container = container;
    this.enable = enable;
    this.enableLayout = enableLayout;
    this.mainKeywordsGroup = mainKeywordsGroup;
    this.save = save;
    this.subKeywordsGroup = subKeywordsGroup;
    this.title = title;
    this.vibrate = vibrate;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes get no parent to apply
   * them.
   */
  @NonNull
  public static DialogNewsNotifyKeywordAddLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewsNotifyKeywordAddLayoutBinding inflate(
      @NonNull LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.<DialogNewsNotifyKeywordAddLayoutBinding>inflateInternal(inflater, R.layout.dialog_news_notify_keyword_add_layout, null, false, bindingComponent);
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root, which then must not be null.
   */
  @NonNull
  public static DialogNewsNotifyKeywordAddLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewsNotifyKeywordAddLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.<DialogNewsNotifyKeywordAddLayoutBinding>inflateInternal(inflater, R.layout.dialog_news_notify_keyword_add_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps an already inflated view; the cast expects that view to be the root of this layout.
   */
  public static DialogNewsNotifyKeywordAddLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewsNotifyKeywordAddLayoutBinding bind(@NonNull View view,
      Object bindingComponent) {
    return (DialogNewsNotifyKeywordAddLayoutBinding)bind(bindingComponent, view, R.layout.dialog_news_notify_keyword_add_layout);
  }
}
