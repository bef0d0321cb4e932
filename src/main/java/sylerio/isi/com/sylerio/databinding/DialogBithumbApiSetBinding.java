/*
 * Gives typed, final references to the eleven id-bearing views of the dialog_bithumb_api_set
 * layout: two pairs of key EditTexts, two preset RadioButtons, a public-ip TextView, edit, save
 * and close TextViews, and a test Button. The static inflate overloads create the view tree from
 * the layout resource, and bind wraps an existing tree. The overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated ones. The root view has no
 * field here, so callers reach it through ViewDataBinding's getRoot.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

/**
 * Abstract; a subclass locates the views and hands them to the constructor, and callers obtain
 * instances through inflate or bind.
 */
public abstract class DialogBithumbApiSetBinding extends ViewDataBinding {
  @NonNull
  public final EditText accessKey;

  /**
   * accessKey2 and secretKey2 form the second key pair, next to accessKey and secretKey.
   */
  @NonNull
  public final EditText accessKey2;

  @NonNull
  public final RadioButton apiPreset1;

  @NonNull
  public final RadioButton apiPreset2;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView publicIp;

  @NonNull
  public final TextView save;

  @NonNull
  public final EditText secretKey;

  @NonNull
  public final EditText secretKey2;

  @NonNull
  public final Button test;

  /**
   * _localFieldCount goes to ViewDataBinding; each view argument is kept unchanged in its final
   * field.
   */
  protected DialogBithumbApiSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accessKey, EditText accessKey2, RadioButton apiPreset1, RadioButton apiPreset2,
      TextView close, TextView edit, TextView publicIp, TextView save, EditText secretKey,
      EditText secretKey2, Button test) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessKey = accessKey;
    this.accessKey2 = accessKey2;
    this.apiPreset1 = apiPreset1;
    this.apiPreset2 = apiPreset2;
    this.close = close;
    this.edit = edit;
    this.publicIp = publicIp;
    this.save = save;
    this.secretKey = secretKey;
    this.secretKey2 = secretKey2;
    this.test = test;
  }

  /**
   * When root is non-null it supplies layout parameters, and attachToRoot decides whether the view
   * is added to it.
   */
  @NonNull
  public static DialogBithumbApiSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBithumbApiSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBithumbApiSetBinding>inflateInternal(inflater, R.layout.dialog_bithumb_api_set, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and without attaching, so the returned root view has no parent.
   */
  @NonNull
  public static DialogBithumbApiSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBithumbApiSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBithumbApiSetBinding>inflateInternal(inflater, R.layout.dialog_bithumb_api_set, null, false, component);
  }

  /**
   * view must be the root of an inflated dialog_bithumb_api_set tree for the returned binding to
   * be of this type.
   */
  public static DialogBithumbApiSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBithumbApiSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBithumbApiSetBinding)bind(component, view, R.layout.dialog_bithumb_api_set);
  }
}
