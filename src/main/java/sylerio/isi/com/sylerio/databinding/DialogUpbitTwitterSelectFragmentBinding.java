/*
 * Declares the typed view references for the coin-selection dialog. It has a title, a search box,
 * three radio buttons in a radio group, a select-all check box with a count label, a list and two
 * action buttons. Static factories inflate or bind R.layout.dialog_upbit_twitter_select_fragment.
 * The non-deprecated inflate and bind overloads fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones, which call into ViewDataBinding. The subclass hands every view
 * to the protected constructor once, and the fields stay final afterwards.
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
 * Typed handles to the views of R.layout.dialog_upbit_twitter_select_fragment. Each is set once in
 * the constructor and is never null; the root is container.
 */
public abstract class DialogUpbitTwitterSelectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout coinFavoriteSettingLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RadioButton marketAll;

  @NonNull
  public final RadioButton marketBtc;

  @NonNull
  public final RadioButton marketKrw;

  @NonNull
  public final RadioGroup marketRadioGroup;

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
   * The thirteen views arrive in alphabetical order of field name, not layout order. The
   * subclass's casts must follow this order. Neighbours of the same type, such as the two
   * LinearLayouts, the three RadioButtons or the two TextViews, would be swapped silently if
   * misordered.
   */
  protected DialogUpbitTwitterSelectFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout coinFavoriteSettingLayout, LinearLayout container,
      RadioButton marketAll, RadioButton marketBtc, RadioButton marketKrw,
      RadioGroup marketRadioGroup, RecyclerView recycler, SearchView searchView, CheckBox selectAll,
      TextView selectCoinCount, TextView title, FloatingActionButton twitterAdd,
      FloatingActionButton twitterSave) {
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

  @NonNull
  public static DialogUpbitTwitterSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpbitTwitterSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it, cast to this type.
    return ViewDataBinding.<DialogUpbitTwitterSelectFragmentBinding>inflateInternal(inflater, R.layout.dialog_upbit_twitter_select_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpbitTwitterSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpbitTwitterSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<DialogUpbitTwitterSelectFragmentBinding>inflateInternal(inflater, R.layout.dialog_upbit_twitter_select_fragment, null, false, component);
  }

  public static DialogUpbitTwitterSelectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpbitTwitterSelectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that already holds this layout.
    return (DialogUpbitTwitterSelectFragmentBinding)bind(component, view, R.layout.dialog_upbit_twitter_select_fragment);
  }
}
