/*
 * Holds direct references to the views of the recycler_account_item layout and offers static
 * factories that either inflate that layout or wrap a view that is already inflated. Each overload
 * without a component argument fetches DataBindingUtil.getDefaultComponent() and passes it to its
 * deprecated twin, which hands the layout id to ViewDataBinding. The view fields are final and are
 * set once in the protected constructor, which subclasses call with views they have already looked
 * up. Callers read these fields instead of searching the view tree for each view.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public abstract class RecyclerAccountItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView buyTotalKrw;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView currency;

  /**
   * This field is the carbon library's LinearLayout, while container is the platform LinearLayout.
   * If the layout swaps the widget class, this field type and the matching cast in the subclass
   * must change together.
   */
  @NonNull
  public final carbon.widget.LinearLayout profitLayout;

  @NonNull
  public final TextView profitPercent;

  @NonNull
  public final TextView profitTotalKrw;

  @NonNull
  public final Button sell;

  @NonNull
  public final ImageView symbol;

  protected RecyclerAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buyTotalKrw, LinearLayout container, TextView currency,
      carbon.widget.LinearLayout profitLayout, TextView profitPercent, TextView profitTotalKrw,
      Button sell, ImageView symbol) {
    // The root and the number of observed local fields go to ViewDataBinding before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buyTotalKrw = buyTotalKrw;
    this.container = container;
    this.currency = currency;
    this.profitLayout = profitLayout;
    this.profitPercent = profitPercent;
    this.profitTotalKrw = profitTotalKrw;
    this.sell = sell;
    this.symbol = symbol;
  }

  @NonNull
  public static RecyclerAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static RecyclerAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<RecyclerAccountItemBinding>inflateInternal(inflater, R.layout.recycler_account_item, parent, attachToParent, component);
  }

  @NonNull
  public static RecyclerAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static RecyclerAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false inflates the root standalone, so no parent is used
    // to resolve its layout parameters.
    return ViewDataBinding.<RecyclerAccountItemBinding>inflateInternal(inflater, R.layout.recycler_account_item, null, false, component);
  }

  public static RecyclerAccountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static RecyclerAccountItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this view and layout id to this type.
    return (RecyclerAccountItemBinding)bind(component, view, R.layout.recycler_account_item);
  }
}
