/*
 * Declares typed fields for the views of activity_detail_popup, plus static factories that inflate
 * that layout or wrap an existing view. Every path ends in the data binding library, which builds
 * the generated subclass for the layout id and passes the views found in the tree to the protected
 * constructor. Each field holds the view whose snake_case id matches its name. Most fields are
 * carbon TextViews, and the ImageView type is the android one.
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
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.custom.MyProgressButton;

import carbon.widget.TextView;

/**
 * Typed handles to the views of R.layout.activity_detail_popup. The three lists are androidx
 * RecyclerViews and buyBtn is the app's own MyProgressButton.
 */
public abstract class ActivityDetailPopupBinding extends ViewDataBinding {
  /**
   * Holds the view with id ask_acc_orderbook_volume, which is slot 9 in the generated subclass.
   */
  @NonNull
  public final TextView askAccOrderbookVolume;

  @NonNull
  public final TextView askAccVolume;

  @NonNull
  public final TextView bidAccOrderbookVolume;

  @NonNull
  public final TextView bidAccVolume;

  /**
   * Typed as the app's own button class, so a view with id buy_btn of any other class fails the
   * cast in the subclass.
   */
  @NonNull
  public final MyProgressButton buyBtn;

  @NonNull
  public final TextView close;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView krwBalance;

  @NonNull
  public final TextView market;

  @NonNull
  public final TextView onClickInfo;

  @NonNull
  public final ImageView onClickSetting;

  /**
   * Holds the view with id order_book_ask_recycler; it and the bid list beside it come from slots
   * 11 and 12.
   */
  @NonNull
  public final RecyclerView orderBookAskRecycler;

  @NonNull
  public final RecyclerView orderBookBidRecycler;

  @NonNull
  public final TextView targetSymbolAccountInfo;

  @NonNull
  public final TextView tradePrice;

  @NonNull
  public final RecyclerView tradeRecycler;

  @NonNull
  public final ImageView upbitMarket;

  @NonNull
  public final TextView volume24h;

  /**
   * The parameters are sorted by field name. The subclass passes its casts in this same order, so
   * renaming or adding an id changes which argument lands in which field.
   */
  protected ActivityDetailPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView askAccOrderbookVolume, TextView askAccVolume, TextView bidAccOrderbookVolume,
      TextView bidAccVolume, MyProgressButton buyBtn, TextView close, ImageView img,
      TextView krwBalance, TextView market, TextView onClickInfo, ImageView onClickSetting,
      RecyclerView orderBookAskRecycler, RecyclerView orderBookBidRecycler,
      TextView targetSymbolAccountInfo, TextView tradePrice, RecyclerView tradeRecycler,
      ImageView upbitMarket, TextView volume24h) {
    // The subclass passes 0 here, because the layout has no observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.askAccOrderbookVolume = askAccOrderbookVolume;
    this.askAccVolume = askAccVolume;
    this.bidAccOrderbookVolume = bidAccOrderbookVolume;
    this.bidAccVolume = bidAccVolume;
    this.buyBtn = buyBtn;
    this.close = close;
    this.img = img;
    this.krwBalance = krwBalance;
    this.market = market;
    this.onClickInfo = onClickInfo;
    this.onClickSetting = onClickSetting;
    this.orderBookAskRecycler = orderBookAskRecycler;
    this.orderBookBidRecycler = orderBookBidRecycler;
    this.targetSymbolAccountInfo = targetSymbolAccountInfo;
    this.tradePrice = tradePrice;
    this.tradeRecycler = tradeRecycler;
    this.upbitMarket = upbitMarket;
    this.volume24h = volume24h;
  }

  @NonNull
  public static ActivityDetailPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component; root supplies the layout params, and attachToRoot
    // decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which layout to inflate and which binding to create for it.
    return ViewDataBinding.<ActivityDetailPopupBinding>inflateInternal(inflater, R.layout.activity_detail_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached.
    // The caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailPopupBinding>inflateInternal(inflater, R.layout.activity_detail_popup, null, false, component);
  }

  public static ActivityDetailPopupBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_detail_popup, instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id, so the view is checked against activity_detail_popup before it is cast
    // to this type.
    return (ActivityDetailPopupBinding)bind(component, view, R.layout.activity_detail_popup);
  }
}
