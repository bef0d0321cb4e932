/*
 * Gives typed access to the fifteen identified views of the fragment_favorite_coin layout,
 * including a group of market CheckBoxes, a SearchView, a Spinner and a RecyclerView. A subclass
 * locates the views and passes them to the protected constructor, which keeps them in public final
 * fields. Instances come from the static inflate methods, which inflate the layout, or from bind,
 * which wraps a root that has already been inflated. Each short overload adds the library's
 * default binding component and forwards to a longer overload that names this layout's resource
 * id.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.RecyclerView;

@SuppressWarnings("unchecked")
public abstract class FragmentFavoriteCoinBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView marketAdd;

  @NonNull
  public final CheckBox marketAll;

  @NonNull
  public final CheckBox marketBnb;

  @NonNull
  public final CheckBox marketBtc;

  @NonNull
  public final CheckBox marketKrw;

  @NonNull
  public final ImageView marketSave;

  @NonNull
  public final CheckBox marketUsd;

  @NonNull
  public final CheckBox marketUsdt;

  /**
   * A platform TextView, unlike title, which is the carbon.widget.TextView named in full below.
   */
  @NonNull
  public final TextView presetName;

  /**
   * The carbon.widget RecyclerView, as imported, not the androidx one.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final carbon.widget.TextView title;

  /**
   * Only a subclass can call this; it passes views already found in the hierarchy, and
   * _localFieldCount is the number of observed fields the base class tracks
   * (FragmentFavoriteCoinBindingImpl passes 0).
   */
  protected FragmentFavoriteCoinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView marketAdd, CheckBox marketAll,
      CheckBox marketBnb, CheckBox marketBtc, CheckBox marketKrw, ImageView marketSave,
      CheckBox marketUsd, CheckBox marketUsdt, TextView presetName, RecyclerView recycler,
      SearchView searchView, LinearLayout selectLayout, Spinner sortSpinner, carbon.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.marketAdd = marketAdd;
    this.marketAll = marketAll;
    this.marketBnb = marketBnb;
    this.marketBtc = marketBtc;
    this.marketKrw = marketKrw;
    this.marketSave = marketSave;
    this.marketUsd = marketUsd;
    this.marketUsdt = marketUsdt;
    this.presetName = presetName;
    this.recycler = recycler;
    this.searchView = searchView;
    this.selectLayout = selectLayout;
    this.sortSpinner = sortSpinner;
    this.title = title;
  }

  @NonNull
  public static FragmentFavoriteCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_coin, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFavoriteCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views are added to root; with false, root (if given) only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentFavoriteCoinBinding>inflateInternal(inflater, R.layout.fragment_favorite_coin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_coin, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFavoriteCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller has to attach the returned root view itself.
    return ViewDataBinding.<FragmentFavoriteCoinBinding>inflateInternal(inflater, R.layout.fragment_favorite_coin, null, false, component);
  }

  public static FragmentFavoriteCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentFavoriteCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_favorite_coin hierarchy for the cast to hold.
    return (FragmentFavoriteCoinBinding)bind(component, view, R.layout.fragment_favorite_coin);
  }
}
