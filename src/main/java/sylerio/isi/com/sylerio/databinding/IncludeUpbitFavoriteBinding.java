/*
 * Exposes the eleven views of one layout as final, typed fields, so callers use them directly
 * instead of finding them by id. The static inflate methods create a new tree through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a tree that is already inflated;
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. The radio controls are plain Android widgets while the other views are Carbon
 * widgets. A subclass supplies every view through the constructor, and the fields stay fixed
 * afterwards.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.CheckBox;
import carbon.widget.FloatingActionButton;
import carbon.widget.LinearLayout;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

public abstract class IncludeUpbitFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout coinFavoriteSettingLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FloatingActionButton marketAdd;

  /**
   * Plain Android RadioButton, like the two that follow; marketRadioGroup is the RadioGroup field
   * declared after them.
   */
  @NonNull
  public final RadioButton marketAll;

  @NonNull
  public final RadioButton marketBtc;

  @NonNull
  public final RadioButton marketKrw;

  /**
   * Plain Android RadioGroup rather than a Carbon widget.
   */
  @NonNull
  public final RadioGroup marketRadioGroup;

  @NonNull
  public final FloatingActionButton marketSave;

  /**
   * Carbon RecyclerView, as imported above, not the AndroidX class.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TextView selectCoinCount;

  /**
   * Only a subclass calls this, with each view already cast; parameters follow the fields'
   * alphabetical order, and _localFieldCount is the number of observed fields the base class
   * tracks.
   */
  protected IncludeUpbitFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout coinFavoriteSettingLayout, LinearLayout container, FloatingActionButton marketAdd,
      RadioButton marketAll, RadioButton marketBtc, RadioButton marketKrw,
      RadioGroup marketRadioGroup, FloatingActionButton marketSave, RecyclerView recycler,
      CheckBox selectAll, TextView selectCoinCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinFavoriteSettingLayout = coinFavoriteSettingLayout;
    this.container = container;
    this.marketAdd = marketAdd;
    this.marketAll = marketAll;
    this.marketBtc = marketBtc;
    this.marketKrw = marketKrw;
    this.marketRadioGroup = marketRadioGroup;
    this.marketSave = marketSave;
    this.recycler = recycler;
    this.selectAll = selectAll;
    this.selectCoinCount = selectCoinCount;
  }

  /**
   * attachToRoot true adds the new tree to root; false uses root, which may be null, only for
   * layout parameters.
   */
  @NonNull
  public static IncludeUpbitFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeUpbitFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding for the new root, typed by
    // the explicit generic argument.
    return ViewDataBinding.<IncludeUpbitFavoriteBinding>inflateInternal(inflater, R.layout.include_upbit_favorite, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static IncludeUpbitFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeUpbitFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeUpbitFavoriteBinding>inflateInternal(inflater, R.layout.include_upbit_favorite, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout, because the lookup is keyed on
   * that layout id.
   */
  public static IncludeUpbitFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeUpbitFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being a subclass of this type.
    return (IncludeUpbitFavoriteBinding)bind(component, view, R.layout.include_upbit_favorite);
  }
}
