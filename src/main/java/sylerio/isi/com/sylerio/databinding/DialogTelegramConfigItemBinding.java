/*
 * Holds typed references to the four views of a config-item layout and provides static inflate and
 * bind entry points for it. The image and both text views are carbon widget types while the toggle
 * is the platform Switch, so callers get those exact classes. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in the base bind, all with the same
 * layout id. Overloads lacking a component argument use DataBindingUtil.getDefaultComponent().
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.ImageView;
import carbon.widget.TextView;

public abstract class DialogTelegramConfigItemBinding extends ViewDataBinding {
  @NonNull
  public final Switch enable;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView username;

  protected DialogTelegramConfigItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch enable, ImageView img, TextView name, TextView username) {
    // Called before the view fields are set, so the base class never sees them during
    // construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.enable = enable;
    this.img = img;
    this.name = name;
    this.username = username;
  }

  @NonNull
  public static DialogTelegramConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTelegramConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null; the views are attached to it only if attachToRoot is true.
    return ViewDataBinding.<DialogTelegramConfigItemBinding>inflateInternal(inflater, R.layout.dialog_telegram_config_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTelegramConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTelegramConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns detached views, because there is no parent and attachToRoot is false.
    return ViewDataBinding.<DialogTelegramConfigItemBinding>inflateInternal(inflater, R.layout.dialog_telegram_config_item, null, false, component);
  }

  public static DialogTelegramConfigItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTelegramConfigItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTelegramConfigItemBinding)bind(component, view, R.layout.dialog_telegram_config_item);
  }
}
