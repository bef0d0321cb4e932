/*
 * Holds typed references to the two views of the toast layout, ivSample and tvSample. The static
 * inflate and bind factories resolve the concrete binding through that layout id, and the
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ToastBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSample;

  @NonNull
  public final TextView tvSample;

  /**
   * The image view comes before the text view; the subclass has to follow this order.
   */
  protected ToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSample, TextView tvSample) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSample = ivSample;
    this.tvSample = tvSample;
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToastBinding>inflateInternal(inflater, sylerio.isi.com.sylerio.R.layout.toast, root, attachToRoot, component);
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToastBinding>inflateInternal(inflater, sylerio.isi.com.sylerio.R.layout.toast, null, false, component);
  }

  /**
   * The view must have been inflated from the toast layout, since that id selects the binding
   * class.
   */
  public static ToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToastBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToastBinding)bind(component, view, sylerio.isi.com.sylerio.R.layout.toast);
  }
}
