/*
 * Gives typed, final references to the thirteen views of the
 * dialog_bithumb_twitter_select_fragment layout: two carbon LinearLayouts, three market
 * RadioButtons inside a RadioGroup, a carbon RecyclerView, an appcompat SearchView, a CheckBox,
 * two TextViews and two FloatingActionButtons. The static inflate overloads build the view tree
 * from the layout resource, and bind wraps an existing tree. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads that take one. A
 * subclass locates the views and passes them to the protected constructor, which assigns each
 * field once.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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

/**
 * Abstract; instances come from inflate or bind, which return the subclass that finds the views.
 */
public abstract class DialogBithumbTwitterSelectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout coinFavoriteSettingLayout;

  /**
   * The carbon LinearLayout named container, separate from coinFavoriteSettingLayout, which has
   * the same type.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RadioButton marketAll;

  @NonNull
  public final RadioButton marketBtc;

  @NonNull
  public final RadioButton marketKrw;

  /**
   * Group holding the marketAll, marketBtc and marketKrw buttons; RadioGroup lets only one of its
   * RadioButtons be checked at a time.
   */
  @NonNull
  public final RadioGroup marketRadioGroup;

  /**
   * carbon.widget.RecyclerView, imported in place of the androidx class, so an assignment that
   * expects the androidx type needs a matching import.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * The appcompat SearchView, not android.widget.SearchView.
   */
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
   * _localFieldCount goes to ViewDataBinding as the number of observable fields tracked; the views
   * are stored in the order given.
   */
  protected DialogBithumbTwitterSelectFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout coinFavoriteSettingLayout, LinearLayout container,
      RadioButton marketAll, RadioButton marketBtc, RadioButton marketKrw,
      RadioGroup marketRadioGroup, RecyclerView recycler, SearchView searchView,
      CheckBox selectAll, TextView selectCoinCount, TextView title,
      FloatingActionButton twitterAdd, FloatingActionButton twitterSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinFavoriteSettingLayout = coinFavoriteSettingLayout;
    this.container = container;
    this.marketAll = marketAll;
    this.marketBtc = marketBtc;
    this.marketKrw = marketKrw;
    this.marketRadioGroup = marketRadioGroup;
    this.recycler = recycler;
    this.searchView = searchView;
    this.selectAll = selectAll;
    this.selectCoinCount = selectCoinCount;
    this.title = title;
    this.twitterAdd = twitterAdd;
    this.twitterSave = twitterSave;
  }

  /**
   * A non-null root provides layout parameters, and attachToRoot true also adds the inflated view
   * to root.
   */
  @NonNull
  public static DialogBithumbTwitterSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBithumbTwitterSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil with the given component and
    // returns the binding for the new root.
    return ViewDataBinding.<DialogBithumbTwitterSelectFragmentBinding>inflateInternal(inflater, R.layout.dialog_bithumb_twitter_select_fragment, root, attachToRoot, component);
  }

  /**
   * Uses a null root and does not attach, so the root view comes back without a parent.
   */
  @NonNull
  public static DialogBithumbTwitterSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBithumbTwitterSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBithumbTwitterSelectFragmentBinding>inflateInternal(inflater, R.layout.dialog_bithumb_twitter_select_fragment, null, false, component);
  }

  /**
   * view must be the root of this layout; the layout id decides which binding class the base bind
   * returns.
   */
  public static DialogBithumbTwitterSelectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBithumbTwitterSelectFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view was inflated from dialog_bithumb_twitter_select_fragment.
    return (DialogBithumbTwitterSelectFragmentBinding)bind(component, view, R.layout.dialog_bithumb_twitter_select_fragment);
  }
}
