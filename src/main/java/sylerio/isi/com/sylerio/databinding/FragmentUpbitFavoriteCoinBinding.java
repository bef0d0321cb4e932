/*
 * Gives typed, non-null references to the widgets of one fragment layout, so callers reach each
 * widget directly instead of looking it up by id. Instances come only from the static inflate and
 * bind factories. Each factory passes the layout id to ViewDataBinding, which builds the concrete
 * subclass, and that subclass's constructor sets every final field exactly once. The four-argument
 * inflate and the two-argument bind do the work, and the shorter overloads only supply
 * DataBindingUtil.getDefaultComponent() as the component.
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
public abstract class FragmentUpbitFavoriteCoinBinding extends ViewDataBinding {
  /**
   * Root view of the layout; the subclass fills it from bindings slot 0 rather than from an id
   * lookup.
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
   * Fully qualified because android.widget.TextView is already imported for presetName, so the two
   * TextView types must be kept apart by name.
   */
  @NonNull
  public final carbon.widget.TextView title;

  /**
   * Parameters follow alphabetical field order, not layout order, so a subclass must cast each
   * bindings slot to the matching position; _localFieldCount is how many observable fields the
   * binding tracks.
   */
  protected FragmentUpbitFavoriteCoinBinding(Object _bindingComponent, View _root,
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

  @NonNull
  public static FragmentUpbitFavoriteCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpbitFavoriteCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false the new hierarchy is detached and gets no parent
    // layout params, so the caller must add it to a container itself.
    return ViewDataBinding.<FragmentUpbitFavoriteCoinBinding>inflateInternal(inflater, R.layout.fragment_upbit_favorite_coin, null, false, component);
  }

  @NonNull
  public static FragmentUpbitFavoriteCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload below, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpbitFavoriteCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout params for the new view's root.
    return ViewDataBinding.<FragmentUpbitFavoriteCoinBinding>inflateInternal(inflater, R.layout.fragment_upbit_favorite_coin, root, attachToRoot, component);
  }

  public static FragmentUpbitFavoriteCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpbitFavoriteCoinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, so the view must come from this layout for the cast
    // to hold.
    return (FragmentUpbitFavoriteCoinBinding)bind(component, view, R.layout.fragment_upbit_favorite_coin);
  }
}
