/*
 * Gives the dialog_airdrop layout a binding type with no view fields, together with static
 * factories. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated twins. Those twins hand
 * R.layout.dialog_airdrop to ViewDataBinding.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

/**
 * Binding for R.layout.dialog_airdrop. The layout has no views with ids, so only getRoot() is offered.
 */
public abstract class DialogAirdropBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, since there are no fields to set.
   */
  protected DialogAirdropBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With a parent and attachToRoot false, the dialog's root takes layout params from the parent
   * without being added to it. With true, it is added to root.
   */
  @NonNull
  public static DialogAirdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAirdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAirdropBinding>inflateInternal(inflater, R.layout.dialog_airdrop, root, attachToRoot, component);
  }

  /**
   * No parent is given, so no container layout params are applied.
   */
  @NonNull
  public static DialogAirdropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAirdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAirdropBinding>inflateInternal(inflater, R.layout.dialog_airdrop, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dialog_airdrop. The overload below casts the
   * looked-up binding to this type.
   */
  public static DialogAirdropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAirdropBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAirdropBinding)bind(component, view, R.layout.dialog_airdrop);
  }
}
