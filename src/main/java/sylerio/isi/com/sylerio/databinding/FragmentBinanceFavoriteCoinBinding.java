/*
 * Declares the view handles of layout fragment_binance_favorite_coin and the static entry points
 * that inflate it or bind an already inflated tree to it. Each public final field holds one view,
 * assigned once by the constructor. FragmentBinanceFavoriteCoinBindingImpl locates the views and
 * calls that constructor. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which call inflateInternal or bind with the layout id. Callers
 * then read the fields directly instead of searching the view tree.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

public abstract class FragmentBinanceFavoriteCoinBinding extends ViewDataBinding {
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

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final Spinner sortSpinner;

  /**
   * A carbon TextView, as the import of TextView is the carbon one here.
   */
  @NonNull
  public final TextView title;

  protected FragmentBinanceFavoriteCoinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView marketAdd, CheckBox marketAll,
      CheckBox marketBnb, CheckBox marketBtc, CheckBox marketKrw, ImageView marketSave,
      CheckBox marketUsdt, RecyclerView recycler, SearchView searchView, LinearLayout selectLayout,
      Spinner sortSpinner, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.marketAdd = marketAdd;
    this.marketAll = marketAll;
    this.marketBnb = marketBnb;
    this.marketBtc = marketBtc;
    this.marketKrw = marketKrw;
    this.marketSave = marketSave;
    this.marketUsdt = marketUsdt;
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
  public static FragmentBinanceFavoriteCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBinanceFavoriteCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_binance_favorite_coin and returns the binding
    // created for it. component may be null.
    return ViewDataBinding.<FragmentBinanceFavoriteCoinBinding>inflateInternal(inflater, R.layout.fragment_binance_favorite_coin, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the tree has no container layout parameters
   * until it is added somewhere.
   */
  @NonNull
  public static FragmentBinanceFavoriteCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBinanceFavoriteCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentBinanceFavoriteCoinBinding>inflateInternal(inflater, R.layout.fragment_binance_favorite_coin, null, false, component);
  }

  /**
   * For a view already inflated from fragment_binance_favorite_coin, it builds or returns the
   * binding for it, using the default component.
   */
  public static FragmentBinanceFavoriteCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBinanceFavoriteCoinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for this layout id being a
    // FragmentBinanceFavoriteCoinBinding.
    return (FragmentBinanceFavoriteCoinBinding)bind(component, view, R.layout.fragment_binance_favorite_coin);
  }
}
