/*
 * Declares the view fields of the keyword-add dialog layout and the static entry points that
 * produce them. Each inflate overload that takes no component fills in DataBindingUtil's default
 * component and hands off to inflateInternal with this layout's resource id. The bind overloads do
 * the same for a view that has already been inflated. The returned object is a concrete subclass
 * whose constructor fills the final fields below, and those fields keep their views for the
 * binding's lifetime.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.LinearLayout;

import com.google.android.material.chip.ChipGroup;

public abstract class DialogNotifyKeywordAddLayoutBinding extends ViewDataBinding {
  /**
   * Each field holds the view with the matching id; close and save are carbon TextViews, while
   * addKeywords, ringtoneSelect and suggestedKeywords are plain Android TextViews.
   */
  @NonNull
  public final TextView addKeywords;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final carbon.widget.TextView close;

  /**
   * Root of the layout, a carbon LinearLayout; soundSettingLayout below is a plain Android
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView ringtoneSelect;

  @NonNull
  public final carbon.widget.TextView save;

  @NonNull
  public final Switch sound;

  @NonNull
  public final android.widget.LinearLayout soundSettingLayout;

  @NonNull
  public final ImageView soundTest;

  @NonNull
  public final TextView suggestedKeywords;

  /**
   * Editable text field of the dialog, typed as EditText rather than TextView.
   */
  @NonNull
  public final EditText title;

  @NonNull
  public final Switch vibrate;

  /**
   * Takes the views in the field order used here, so a subclass must cast its slots to match this
   * parameter list exactly.
   */
  protected DialogNotifyKeywordAddLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addKeywords, ChipGroup chipGroup, carbon.widget.TextView close,
      LinearLayout container, TextView ringtoneSelect, carbon.widget.TextView save, Switch sound,
      android.widget.LinearLayout soundSettingLayout, ImageView soundTest, TextView suggestedKeywords,
      EditText title, Switch vibrate) {
    // Hands the component, root and tracked-field count to ViewDataBinding before the final fields
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.addKeywords = addKeywords;
    this.chipGroup = chipGroup;
    this.close = close;
    this.container = container;
    this.ringtoneSelect = ringtoneSelect;
    this.save = save;
    this.sound = sound;
    this.soundSettingLayout = soundSettingLayout;
    this.soundTest = soundTest;
    this.suggestedKeywords = suggestedKeywords;
    this.title = title;
    this.vibrate = vibrate;
  }

  @NonNull
  public static DialogNotifyKeywordAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNotifyKeywordAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the root is added to the given parent; when root is null,
    // inflation has no parent to size against.
    return ViewDataBinding.<DialogNotifyKeywordAddLayoutBinding>inflateInternal(inflater, R.layout.dialog_notify_keyword_add_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNotifyKeywordAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNotifyKeywordAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNotifyKeywordAddLayoutBinding>inflateInternal(inflater, R.layout.dialog_notify_keyword_add_layout, null, false, component);
  }

  @NonNull
  public static DialogNotifyKeywordAddLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the cast in the overload below depends on the
    // view coming from this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNotifyKeywordAddLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogNotifyKeywordAddLayoutBinding)bind(component, view, R.layout.dialog_notify_keyword_add_layout);
  }
}
