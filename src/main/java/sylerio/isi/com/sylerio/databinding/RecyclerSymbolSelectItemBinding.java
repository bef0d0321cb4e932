/*
 * Holds typed references to the checkbox, image and symbol text of a symbol selection row, and
 * creates them from the recycler_symbol_select_item layout. Every inflate overload ends in
 * inflateInternal with that layout id, and both bind overloads work on a view that is already
 * inflated. The overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.ImageView;
import carbon.widget.TextView;

public abstract class RecyclerSymbolSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView symbol;

  /**
   * Subclasses pass the views they pulled out of the inflated hierarchy, and the final fields
   * never change after construction.
   */
  protected RecyclerSymbolSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, ImageView img, TextView symbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.img = img;
    this.symbol = symbol;
  }

  @NonNull
  public static RecyclerSymbolSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerSymbolSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets the inflater take layout parameters from it. attachToRoot decides
    // whether the row is also added to that parent.
    return ViewDataBinding.<RecyclerSymbolSelectItemBinding>inflateInternal(inflater, R.layout.recycler_symbol_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerSymbolSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerSymbolSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created without parent layout parameters and stays
    // detached.
    return ViewDataBinding.<RecyclerSymbolSelectItemBinding>inflateInternal(inflater, R.layout.recycler_symbol_select_item, null, false, component);
  }

  public static RecyclerSymbolSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerSymbolSelectItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecyclerSymbolSelectItemBinding)bind(component, view, R.layout.recycler_symbol_select_item);
  }
}
