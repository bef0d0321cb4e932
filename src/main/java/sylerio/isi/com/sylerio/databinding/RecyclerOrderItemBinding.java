/*
 * Holds the nine view handles of the order row layout and the static ways to inflate or bind it.
 * Overloads without a component hand DataBindingUtil's default component to the component-taking
 * overloads, which inflate or look up R.layout.recycler_order_item. The constructor only stores
 * the views a subclass supplies, in parameter order, so each field is final once built.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.LinearLayout;

public abstract class RecyclerOrderItemBinding extends ViewDataBinding {
  /**
   * The field name cancleOrder follows the layout id cancle_order.
   */
  @NonNull
  public final TextView cancleOrder;

  /**
   * container uses carbon's LinearLayout, imported instead of the platform class.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final TextView market;

  @NonNull
  public final TextView remainBalance;

  @NonNull
  public final TextView requestPrice;

  /**
   * symbol is a platform ImageView.
   */
  @NonNull
  public final ImageView symbol;

  @NonNull
  public final TextView totalBalance;

  @NonNull
  public final TextView type;

  /**
   * A subclass must pass the views in exactly this parameter order, since each one goes straight
   * into the field of the same position.
   */
  protected RecyclerOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancleOrder, LinearLayout container, TextView currentPrice, TextView market,
      TextView remainBalance, TextView requestPrice, ImageView symbol, TextView totalBalance,
      TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancleOrder = cancleOrder;
    this.container = container;
    this.currentPrice = currentPrice;
    this.market = market;
    this.remainBalance = remainBalance;
    this.requestPrice = requestPrice;
    this.symbol = symbol;
    this.totalBalance = totalBalance;
    this.type = type;
  }

  @NonNull
  public static RecyclerOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps root only as the source of layout params, the usual setup for a
    // recycler row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed order layout and returns the binding typed as this class, passing the
    // component on to binding adapters.
    return ViewDataBinding.<RecyclerOrderItemBinding>inflateInternal(inflater, R.layout.recycler_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row has no parent layout params until it is attached.
    return ViewDataBinding.<RecyclerOrderItemBinding>inflateInternal(inflater, R.layout.recycler_order_item, null, false, component);
  }

  public static RecyclerOrderItemBinding bind(@NonNull View view) {
    // For a view already inflated from the order layout, such as a reused holder's itemView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the order layout id and casts it.
    return (RecyclerOrderItemBinding)bind(component, view, R.layout.recycler_order_item);
  }
}
