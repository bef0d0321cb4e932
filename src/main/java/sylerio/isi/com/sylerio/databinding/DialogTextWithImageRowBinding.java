/*
 * Declares the views of one dialog row (an image, a name text, a tag text and a check box) and
 * offers static factories that inflate or bind R.layout.dialog_text_with_image_row. The
 * non-deprecated factories forward to their component-taking variants with DataBindingUtil's
 * default component, so both paths end in the same ViewDataBinding call.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.ImageView;
import carbon.widget.TextView;

public abstract class DialogTextWithImageRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tag;

  @NonNull
  public final CheckBox topicSwitch;

  /**
   * A subclass must pass the four views in this order; name and tag share a type, so swapping them
   * would still compile, and the final fields cannot be reassigned afterwards.
   */
  protected DialogTextWithImageRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, TextView name, TextView tag, CheckBox topicSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.name = name;
    this.tag = tag;
    this.topicSwitch = topicSwitch;
  }

  @NonNull
  public static DialogTextWithImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTextWithImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, leaving the row to be added
    // by its container later.
    return ViewDataBinding.<DialogTextWithImageRowBinding>inflateInternal(inflater, R.layout.dialog_text_with_image_row, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTextWithImageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTextWithImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent, so the row's root gets no parent layout params.
    return ViewDataBinding.<DialogTextWithImageRowBinding>inflateInternal(inflater, R.layout.dialog_text_with_image_row, null, false, component);
  }

  public static DialogTextWithImageRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTextWithImageRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a subclass of this class.
    return (DialogTextWithImageRowBinding)bind(component, view, R.layout.dialog_text_with_image_row);
  }
}
