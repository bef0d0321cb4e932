/*
 * Holds the single view reference of fragment_base_pump_layout, a FrameLayout named container,
 * along with the static inflate and bind entry points. Overloads without a component forward to
 * their twins with DataBindingUtil.getDefaultComponent(), which pass the layout resource to
 * ViewDataBinding to build the concrete subclass.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public abstract class FragmentBasePumpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Stores the single view. The field is final, so it stays the same for the life of the binding.
   */
  protected FragmentBasePumpLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * attachToRoot true adds the inflated tree to root. A null root applies no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentBasePumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBasePumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasePumpLayoutBinding>inflateInternal(inflater, R.layout.fragment_base_pump_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached, for callers that add the root view themselves.
   */
  @NonNull
  public static FragmentBasePumpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBasePumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBasePumpLayoutBinding>inflateInternal(inflater, R.layout.fragment_base_pump_layout, null, false, component);
  }

  /**
   * Binds to an existing view inflated from fragment_base_pump_layout.
   */
  @NonNull
  public static FragmentBasePumpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBasePumpLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBasePumpLayoutBinding)bind(component, view, R.layout.fragment_base_pump_layout);
  }
}
