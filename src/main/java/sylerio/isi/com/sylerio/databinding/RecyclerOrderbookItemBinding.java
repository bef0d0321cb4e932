/*
 * Holds the order book row's four view handles plus a bindable OrderBookItem model, and the static
 * ways to inflate or bind R.layout.recycler_orderbook_item. Overloads without a component pass
 * DataBindingUtil's default one on to those that take it. The subclass supplies the views through
 * the constructor and implements setModel, and getModel returns whatever setModel last stored.
 * Views are final after construction, while the model may change each time a row is reused.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.beans.websocket.OrderBookItem;

public abstract class RecyclerOrderbookItemBinding extends ViewDataBinding {
  /**
   * background is the row's root, so it spans the whole item.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView chgrate;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView size;

  @Bindable
  protected OrderBookItem mModel;

  /**
   * Views must arrive in parameter order, since each goes straight into the matching field.
   */
  protected RecyclerOrderbookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout background, TextView chgrate, TextView price, TextView size) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.chgrate = chgrate;
    this.price = price;
    this.size = size;
  }

  /**
   * Implementations store the model and schedule a rebind so the row's text and color follow it;
   * null is allowed.
   */
  public abstract void setModel(@Nullable OrderBookItem model);

  @Nullable
  public OrderBookItem getModel() {
    // Returns the last model passed to setModel, or null before any was set.
    return mModel;
  }

  @NonNull
  public static RecyclerOrderbookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps root only for layout params, as a recycler row needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerOrderbookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the order book layout and returns its binding typed as this class.
    return ViewDataBinding.<RecyclerOrderbookItemBinding>inflateInternal(inflater, R.layout.recycler_orderbook_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerOrderbookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerOrderbookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout params until the row is attached.
    return ViewDataBinding.<RecyclerOrderbookItemBinding>inflateInternal(inflater, R.layout.recycler_orderbook_item, null, false, component);
  }

  public static RecyclerOrderbookItemBinding bind(@NonNull View view) {
    // For a view already inflated from the order book layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerOrderbookItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the order book layout id and casts it.
    return (RecyclerOrderbookItemBinding)bind(component, view, R.layout.recycler_orderbook_item);
  }
}
