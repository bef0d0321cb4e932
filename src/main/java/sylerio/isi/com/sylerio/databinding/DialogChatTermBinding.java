package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.TextView;

/**
 * Holds the agree button, close icon and title of dialog_chat_term. Title is a carbon TextView,
 * imported here as TextView.
 */
public abstract class DialogChatTermBinding extends ViewDataBinding {
  @NonNull
  public final Button agree;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  /**
   * Each view is final and must be non-null; the subclass casts them from the mapped bindings
   * array.
   */
  protected DialogChatTermBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button agree, ImageView close, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.close = close;
    this.title = title;
  }

  @NonNull
  public static DialogChatTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @Deprecated
  @NonNull
  public static DialogChatTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChatTermBinding>inflateInternal(inflater, R.layout.dialog_chat_term, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChatTermBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @Deprecated
  @NonNull
  public static DialogChatTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChatTermBinding>inflateInternal(inflater, R.layout.dialog_chat_term, null, false, component);
  }

  @NonNull
  public static DialogChatTermBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
   */
  @Deprecated
  public static DialogChatTermBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the dialog_chat_term binding for view, cast to this type.
    return (DialogChatTermBinding)bind(component, view, R.layout.dialog_chat_term);
  }
}
