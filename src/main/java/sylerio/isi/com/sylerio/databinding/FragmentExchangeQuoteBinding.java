/*
 * Gives typed access to the five identified views of the fragment_exchange_quote layout. A
 * subclass finds them in the inflated hierarchy and passes them to the protected constructor,
 * which keeps them in public final fields. Callers get an instance by inflating the layout with an
 * inflate method or by wrapping an already inflated root with bind. The shorter overloads only add
 * the library's default binding component and forward to the longer ones, which hand this layout's
 * resource id to the data binding library.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;

import carbon.widget.FloatingActionButton;
import carbon.widget.LinearLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentExchangeQuoteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText filter;

  @NonNull
  public final FloatingActionButton moveToTop;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Spinner sortSpinner;

  /**
   * Only a subclass can call this, passing views it has already located; _localFieldCount tells
   * the base class how many observed fields to track, and FragmentExchangeQuoteBindingImpl passes
   * 0.
   */
  protected FragmentExchangeQuoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, EditText filter,
      FloatingActionButton moveToTop, RecyclerView recycler, Spinner sortSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.filter = filter;
    this.moveToTop = moveToTop;
    this.recycler = recycler;
    this.sortSpinner = sortSpinner;
  }

  @NonNull
  public static FragmentExchangeQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_exchange_quote, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentExchangeQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new views are added to root; with false, root (if given) only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentExchangeQuoteBinding>inflateInternal(inflater, R.layout.fragment_exchange_quote, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExchangeQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_exchange_quote, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentExchangeQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must place the returned root view in a hierarchy itself.
    return ViewDataBinding.<FragmentExchangeQuoteBinding>inflateInternal(inflater, R.layout.fragment_exchange_quote, null, false, component);
  }

  public static FragmentExchangeQuoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentExchangeQuoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_exchange_quote hierarchy, since the cast
    // relies on the binding found for that layout id.
    return (FragmentExchangeQuoteBinding)bind(component, view, R.layout.fragment_exchange_quote);
  }
}
