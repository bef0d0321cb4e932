/*
 * Gives typed access to the views of a trade history row from the recycler_trade_history_item
 * layout. These are two carbon LinearLayout containers, a platform ImageView for the coin image, a
 * platform TextView for the time stamp, and carbon TextViews for code, price, rate and volume.
 * Rows are made either by the inflate overloads, which all reach inflateInternal with that layout
 * id, or by the bind overloads on an existing view.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.LinearLayout;
import carbon.widget.TextView;

public abstract class RecyclerTradeHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView code;

  @NonNull
  public final ImageView coinImg;

  @NonNull
  public final LinearLayout findOutLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceChangeRate;

  /**
   * Written in full because the imported TextView is the carbon one, while this field uses the
   * platform class.
   */
  @NonNull
  public final android.widget.TextView timeStamp;

  @NonNull
  public final TextView volume;

  /**
   * Views arrive in alphabetical field order. price, priceChangeRate and volume share one type, so
   * passing them in the wrong order compiles but mixes up the fields.
   */
  protected RecyclerTradeHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout background, TextView code, ImageView coinImg,
      LinearLayout findOutLayout, TextView price, TextView priceChangeRate, android.widget.TextView timeStamp,
      TextView volume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.code = code;
    this.coinImg = coinImg;
    this.findOutLayout = findOutLayout;
    this.price = price;
    this.priceChangeRate = priceChangeRate;
    this.timeStamp = timeStamp;
    this.volume = volume;
  }

  @NonNull
  public static RecyclerTradeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerTradeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a parent is given, attachToRoot true also adds the row to it; false uses the parent
    // only for layout parameters.
    return ViewDataBinding.<RecyclerTradeHistoryItemBinding>inflateInternal(inflater, R.layout.recycler_trade_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerTradeHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component and no parent, which leaves the row
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerTradeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerTradeHistoryItemBinding>inflateInternal(inflater, R.layout.recycler_trade_history_item, null, false, component);
  }

  public static RecyclerTradeHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerTradeHistoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecyclerTradeHistoryItemBinding)bind(component, view, R.layout.recycler_trade_history_item);
  }
}
