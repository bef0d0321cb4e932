/*
 * Holds typed references to the four views of the subscribe-description dialog layout and offers
 * static ways to obtain them. Each inflate overload ends in ViewDataBinding.inflateInternal and
 * each bind overload ends in the base bind, all with the same layout id, so these calls must
 * change together if the layout is renamed. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). A subclass constructor passes the views in, and each is
 * stored once in a final field.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public abstract class DialogSubscribeDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button subscribe;

  @NonNull
  public final carbon.widget.TextView title;

  protected DialogSubscribeDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, TextView content, Button subscribe,
      carbon.widget.TextView title) {
    // This runs first, so the base class cannot see the view fields while it is being constructed.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.content = content;
    this.subscribe = subscribe;
    this.title = title;
  }

  @NonNull
  public static DialogSubscribeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubscribeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSubscribeDescriptionBinding>inflateInternal(inflater, R.layout.dialog_subscribe_description, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSubscribeDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubscribeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the returned views stay detached until the caller
    // adds them.
    return ViewDataBinding.<DialogSubscribeDescriptionBinding>inflateInternal(inflater, R.layout.dialog_subscribe_description, null, false, component);
  }

  public static DialogSubscribeDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSubscribeDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (DialogSubscribeDescriptionBinding)bind(component, view, R.layout.dialog_subscribe_description);
  }
}
