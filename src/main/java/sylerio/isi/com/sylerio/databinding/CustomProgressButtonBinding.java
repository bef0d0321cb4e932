/*
 * Holds typed handles for a button layout made of an ImageView, a ProgressBar and a carbon
 * TextView, together with the static factories that create them. The inflate and bind overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to deprecated twins. Those twins
 * hand R.layout.custom_progress_button to ViewDataBinding. A subclass sets the three final fields
 * once through the protected constructor.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.TextView;

/**
 * Typed handles to the views of R.layout.custom_progress_button. progressBar is the framework
 * ProgressBar, whose getProgress() returns an int.
 */
public abstract class CustomProgressButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewButton;

  /**
   * Takes img, progressBar and textViewButton in that order, all looked up by the subclass.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected CustomProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, ProgressBar progressBar, TextView textViewButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.progressBar = progressBar;
    this.textViewButton = textViewButton;
  }

  /**
   * With a parent and attachToRoot false, the button takes layout params from the parent without
   * being added to it. With true, it is added to root.
   */
  @NonNull
  public static CustomProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomProgressButtonBinding>inflateInternal(inflater, R.layout.custom_progress_button, root, attachToRoot, component);
  }

  /**
   * No parent is given, so no container layout params are applied to the button's root.
   */
  @NonNull
  public static CustomProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomProgressButtonBinding>inflateInternal(inflater, R.layout.custom_progress_button, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from custom_progress_button. The overload below casts
   * the looked-up binding to this type.
   */
  public static CustomProgressButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomProgressButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomProgressButtonBinding)bind(component, view, R.layout.custom_progress_button);
  }
}
