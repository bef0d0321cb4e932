/*
 * Declares the typed handle to the dialog_chat_info_edit layout's views: a close icon, a reply
 * switch, a save label, a title and a user name field. Every inflate and bind overload ends in a
 * ViewDataBinding call with that fixed layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass fills the five final fields through the
 * protected constructor.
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

public abstract class DialogChatInfoEditBinding extends ViewDataBinding {
  /**
   * All view fields are final and set once in the constructor, so each keeps pointing at the same
   * view for the life of the binding.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final Switch replySwitch;

  @NonNull
  public final TextView save;

  @NonNull
  public final carbon.widget.TextView title;

  @NonNull
  public final EditText userName;

  /**
   * Views arrive in field order; _localFieldCount goes to ViewDataBinding as the number of
   * observed fields.
   */
  protected DialogChatInfoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, Switch replySwitch, TextView save, carbon.widget.TextView title,
      EditText userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.replySwitch = replySwitch;
    this.save = save;
    this.title = title;
    this.userName = userName;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static DialogChatInfoEditBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DialogChatInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload returns a binding for
    // dialog_chat_info_edit.
    return ViewDataBinding.<DialogChatInfoEditBinding>inflateInternal(inflater, R.layout.dialog_chat_info_edit, root, attachToRoot, component);
  }

  /**
   * Chains through the deprecated overload below, which passes no parent and false for attaching.
   */
  @NonNull
  public static DialogChatInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @Deprecated
  @NonNull
  public static DialogChatInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<DialogChatInfoEditBinding>inflateInternal(inflater, R.layout.dialog_chat_info_edit, null, false, component);
  }

  /**
   * For a view already inflated from this layout; delegates with the default component.
   */
  @NonNull
  public static DialogChatInfoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
   */
  @Deprecated
  public static DialogChatInfoEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type.
    return (DialogChatInfoEditBinding)bind(component, view, R.layout.dialog_chat_info_edit);
  }
}
