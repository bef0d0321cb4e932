/*
 * Exposes the views of one layout as final, typed fields, so callers use them directly instead of
 * searching by id. The inflate methods build a new view tree from the layout and return the
 * binding that ViewDataBinding.inflateInternal attaches to it, while the bind methods wrap a tree
 * that is already inflated. Each overload without a component argument fills in DataBindingUtil's
 * default component and forwards to the deprecated overload, which does the work. A subclass
 * supplies the views through the constructor.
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

import carbon.widget.CheckBox;
import carbon.widget.FloatingActionButton;
import carbon.widget.LinearLayout;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

public abstract class IncludeBithumbFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout coinFavoriteSettingLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FloatingActionButton marketAdd;

  @NonNull
  public final FloatingActionButton marketSave;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TextView selectCoinCount;

  /**
   * Only a subclass calls this, after it has located and cast every view; _localFieldCount tells
   * the base class how many observable fields it must track.
   */
  protected IncludeBithumbFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout coinFavoriteSettingLayout, LinearLayout container, FloatingActionButton marketAdd,
      FloatingActionButton marketSave, RecyclerView recycler, CheckBox selectAll,
      TextView selectCoinCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinFavoriteSettingLayout = coinFavoriteSettingLayout;
    this.container = container;
    this.marketAdd = marketAdd;
    this.marketSave = marketSave;
    this.recycler = recycler;
    this.selectAll = selectAll;
    this.selectCoinCount = selectCoinCount;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root (which may be null)
   * only supplies layout parameters.
   */
  @NonNull
  public static IncludeBithumbFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBithumbFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding made for the new root, typed
    // by the explicit generic argument.
    return ViewDataBinding.<IncludeBithumbFavoriteBinding>inflateInternal(inflater, R.layout.include_bithumb_favorite, root, attachToRoot, component);
  }

  /**
   * The result has no parent, so the caller must add its root view to a container itself.
   */
  @NonNull
  public static IncludeBithumbFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBithumbFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeBithumbFavoriteBinding>inflateInternal(inflater, R.layout.include_bithumb_favorite, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout, because the lookup is keyed on
   * that layout id.
   */
  public static IncludeBithumbFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeBithumbFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeBithumbFavoriteBinding)bind(component, view, R.layout.include_bithumb_favorite);
  }
}
