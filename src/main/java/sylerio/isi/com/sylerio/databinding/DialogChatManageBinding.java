/*
 * Declares the typed handle to the dialog_chat_manage layout's views: two buttons, two text
 * fields, a close icon and a title. All static inflate and bind overloads resolve to
 * ViewDataBinding with that fixed layout id. They use DataBindingUtil.getDefaultComponent() when
 * the caller gives no component. A subclass supplies the six views to the protected constructor.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.TextView;

public abstract class DialogChatManageBinding extends ViewDataBinding {
  /**
   * Like every view field here it is final, assigned only in the constructor and marked non-null.
   */
  @NonNull
  public final Button ban;

  @NonNull
  public final Button banRelease;

  @NonNull
  public final EditText cause;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText deviceId;

  @NonNull
  public final TextView title;

  /**
   * Parameter order matches the field order, which is alphabetical; a subclass must pass views in
   * exactly this order.
   */
  protected DialogChatManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button ban, Button banRelease, EditText cause, ImageView close, EditText deviceId,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ban = ban;
    this.banRelease = banRelease;
    this.cause = cause;
    this.close = close;
    this.deviceId = deviceId;
    this.title = title;
  }

  /**
   * The default-component path; attachToRoot decides whether the inflated tree is added to root or
   * root only lends layout parameters.
   */
  @NonNull
  public static DialogChatManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @Deprecated
  @NonNull
  public static DialogChatManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_chat_manage and returns its binding typed as this class.
    return ViewDataBinding.<DialogChatManageBinding>inflateInternal(inflater, R.layout.dialog_chat_manage, root, attachToRoot, component);
  }

  /**
   * Has no parent, so the inflated root is neither attached nor given a container's layout
   * parameters.
   */
  @NonNull
  public static DialogChatManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @Deprecated
  @NonNull
  public static DialogChatManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, the same as inflating with no parent.
    return ViewDataBinding.<DialogChatManageBinding>inflateInternal(inflater, R.layout.dialog_chat_manage, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static DialogChatManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
   */
  @Deprecated
  public static DialogChatManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The fixed layout id selects the binding the library builds, and the result is cast to this
    // type.
    return (DialogChatManageBinding)bind(component, view, R.layout.dialog_chat_manage);
  }
}
