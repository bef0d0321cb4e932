/*
 * Declares the view handles of layout fragment_bithumb_favorite_coin and the static entry points
 * that inflate or bind it. The constructor stores each view it is given in a public final field.
 * FragmentBithumbFavoriteCoinBindingImpl finds those views by id and calls it. Overloads without a
 * component pass DataBindingUtil's default component to deprecated overloads, which call
 * inflateInternal or bind with the layout id. The fields match those of
 * FragmentBinanceFavoriteCoinBinding, plus presetName.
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

public abstract class FragmentBithumbFavoriteCoinBinding extends ViewDataBinding {
  /**
   * Root of the layout, filled from slot 0 of the view array in
   * FragmentBithumbFavoriteCoinBindingImpl.
   */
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
  public final CheckBox marketUsdt;

  /**
   * A platform TextView, unlike title, because TextView is imported from the platform here.
   */
  @NonNull
  public final TextView presetName;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final Spinner sortSpinner;

  /**
   * The carbon TextView, named in full to avoid clashing with the imported platform TextView.
   */
  @NonNull
  public final carbon.widget.TextView title;

  protected FragmentBithumbFavoriteCoinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView marketAdd, CheckBox marketAll,
      CheckBox marketBnb, CheckBox marketBtc, CheckBox marketKrw, ImageView marketSave,
      CheckBox marketUsdt, TextView presetName, RecyclerView recycler, SearchView searchView,
      LinearLayout selectLayout, Spinner sortSpinner, carbon.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.marketAdd = marketAdd;
    this.marketAll = marketAll;
    this.marketBnb = marketBnb;
    this.marketBtc = marketBtc;
    this.marketKrw = marketKrw;
    this.marketSave = marketSave;
    this.marketUsdt = marketUsdt;
    this.presetName = presetName;
    this.recycler = recycler;
    this.searchView = searchView;
    this.selectLayout = selectLayout;
    this.sortSpinner = sortSpinner;
    this.title = title;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. Otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentBithumbFavoriteCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBithumbFavoriteCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_bithumb_favorite_coin and returns the binding
    // created for it. component may be null.
    return ViewDataBinding.<FragmentBithumbFavoriteCoinBinding>inflateInternal(inflater, R.layout.fragment_bithumb_favorite_coin, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the tree has no container layout parameters
   * until it is added.
   */
  @NonNull
  public static FragmentBithumbFavoriteCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBithumbFavoriteCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentBithumbFavoriteCoinBinding>inflateInternal(inflater, R.layout.fragment_bithumb_favorite_coin, null, false, component);
  }

  /**
   * For a view already inflated from fragment_bithumb_favorite_coin, it builds or returns its
   * binding with the default component.
   */
  public static FragmentBithumbFavoriteCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBithumbFavoriteCoinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for this layout id being a
    // FragmentBithumbFavoriteCoinBinding.
    return (FragmentBithumbFavoriteCoinBinding)bind(component, view, R.layout.fragment_bithumb_favorite_coin);
  }
}
