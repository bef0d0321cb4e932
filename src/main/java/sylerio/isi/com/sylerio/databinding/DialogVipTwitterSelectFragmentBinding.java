/*
 * Holds typed references to the nine views of the dialog_vip_twitter_select_fragment layout, plus
 * the static entry points that create them. Each inflate or bind overload without a component
 * argument forwards to its twin with DataBindingUtil.getDefaultComponent(). Those twins hand the
 * layout resource to ViewDataBinding, which builds the concrete subclass. That subclass supplies
 * the views through the protected constructor, so the final fields are fixed once construction
 * ends.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.CheckBox;
import carbon.widget.FloatingActionButton;
import carbon.widget.LinearLayout;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

public abstract class DialogVipTwitterSelectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout coinFavoriteSettingLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TextView selectCoinCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final FloatingActionButton twitterAdd;

  @NonNull
  public final FloatingActionButton twitterSave;

  /**
   * Stores each view argument in the field of the same name and passes the observed-field count up
   * to ViewDataBinding. Callers must keep the argument order, which is alphabetical by field name
   * rather than by position in the layout.
   */
  protected DialogVipTwitterSelectFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout coinFavoriteSettingLayout, LinearLayout container,
      RecyclerView recycler, SearchView searchView, CheckBox selectAll, TextView selectCoinCount,
      TextView title, FloatingActionButton twitterAdd, FloatingActionButton twitterSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinFavoriteSettingLayout = coinFavoriteSettingLayout;
    this.container = container;
    this.recycler = recycler;
    this.searchView = searchView;
    this.selectAll = selectAll;
    this.selectCoinCount = selectCoinCount;
    this.title = title;
    this.twitterAdd = twitterAdd;
    this.twitterSave = twitterSave;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With a null root, no parent layout
   * parameters can be applied.
   */
  @NonNull
  public static DialogVipTwitterSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipTwitterSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVipTwitterSelectFragmentBinding>inflateInternal(inflater, R.layout.dialog_vip_twitter_select_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static DialogVipTwitterSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipTwitterSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVipTwitterSelectFragmentBinding>inflateInternal(inflater, R.layout.dialog_vip_twitter_select_fragment, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout. The layout resource id is passed on so
   * that ViewDataBinding picks this binding class.
   */
  @NonNull
  public static DialogVipTwitterSelectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipTwitterSelectFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogVipTwitterSelectFragmentBinding)bind(component, view, R.layout.dialog_vip_twitter_select_fragment);
  }
}
