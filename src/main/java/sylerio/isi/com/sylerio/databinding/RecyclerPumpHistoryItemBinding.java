/*
 * Holds the twenty-two view handles of the pump history row layout and the static ways to inflate
 * or bind R.layout.recycler_pump_history_item. The overloads without a component pass
 * DataBindingUtil's default one on to the component-taking overloads, which inflate or look up the
 * layout through ViewDataBinding. The constructor only copies the views a subclass supplies, in
 * parameter order, into final fields. No model variable is declared, so callers fill the views
 * directly through these fields.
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

/**
 * The bare TextView and LinearLayout names here are carbon's classes because of the imports, while
 * ImageView is the platform class.
 */
public abstract class RecyclerPumpHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView alarmCount;

  @NonNull
  public final TextView changeRate;

  @NonNull
  public final ImageView coinImg;

  @NonNull
  public final TextView coinSubName;

  @NonNull
  public final TextView conditionName;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final LinearLayout dayBeforeLayout;

  @NonNull
  public final ImageView exchangeIcon;

  /**
   * exchangeLayout is written fully qualified because the short name LinearLayout means carbon's
   * class in this file.
   */
  @NonNull
  public final android.widget.LinearLayout exchangeLayout;

  /**
   * exchangeName is a platform TextView, unlike the carbon text views around it, so only the
   * platform API applies to it.
   */
  @NonNull
  public final android.widget.TextView exchangeName;

  @NonNull
  public final LinearLayout findOutLayout;

  @NonNull
  public final TextView krwPrice;

  /**
   * memoLayout is also a platform LinearLayout, while dayBeforeLayout, findOutLayout and
   * takerLayout are carbon's.
   */
  @NonNull
  public final android.widget.LinearLayout memoLayout;

  @NonNull
  public final TextView memoText;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView notifyName;

  @NonNull
  public final TextView notifyValue;

  @NonNull
  public final TextView pumpTradeTakerVolume;

  @NonNull
  public final TextView pumpTradeVolume;

  @NonNull
  public final LinearLayout takerLayout;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final TextView tradingCount;

  /**
   * Twenty-two views follow the three base arguments, and a subclass must pass them in exactly
   * this order, paying attention to which ones are platform and which carbon types.
   */
  protected RecyclerPumpHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView alarmCount, TextView changeRate, ImageView coinImg,
      TextView coinSubName, TextView conditionName, TextView currentPrice,
      LinearLayout dayBeforeLayout, ImageView exchangeIcon, android.widget.LinearLayout exchangeLayout,
      android.widget.TextView exchangeName, LinearLayout findOutLayout, TextView krwPrice,
      android.widget.LinearLayout memoLayout, TextView memoText, TextView name, TextView notifyName,
      TextView notifyValue, TextView pumpTradeTakerVolume, TextView pumpTradeVolume,
      LinearLayout takerLayout, TextView timeStamp, TextView tradingCount) {
    // Hands the component, the root and the observed field count to ViewDataBinding before the
    // view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmCount = alarmCount;
    this.changeRate = changeRate;
    this.coinImg = coinImg;
    this.coinSubName = coinSubName;
    this.conditionName = conditionName;
    this.currentPrice = currentPrice;
    this.dayBeforeLayout = dayBeforeLayout;
    this.exchangeIcon = exchangeIcon;
    this.exchangeLayout = exchangeLayout;
    this.exchangeName = exchangeName;
    this.findOutLayout = findOutLayout;
    this.krwPrice = krwPrice;
    this.memoLayout = memoLayout;
    this.memoText = memoText;
    this.name = name;
    this.notifyName = notifyName;
    this.notifyValue = notifyValue;
    this.pumpTradeTakerVolume = pumpTradeTakerVolume;
    this.pumpTradeVolume = pumpTradeVolume;
    this.takerLayout = takerLayout;
    this.timeStamp = timeStamp;
    this.tradingCount = tradingCount;
  }

  @NonNull
  public static RecyclerPumpHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false uses root only for layout params, which suits a recycler row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerPumpHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the pump history layout and returns its binding typed as this class, passing the
    // component on to binding adapters.
    return ViewDataBinding.<RecyclerPumpHistoryItemBinding>inflateInternal(inflater, R.layout.recycler_pump_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerPumpHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerPumpHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row has no parent layout params until it is attached.
    return ViewDataBinding.<RecyclerPumpHistoryItemBinding>inflateInternal(inflater, R.layout.recycler_pump_history_item, null, false, component);
  }

  public static RecyclerPumpHistoryItemBinding bind(@NonNull View view) {
    // For a view already inflated from the pump history layout, such as a reused holder's
    // itemView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerPumpHistoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for the pump history layout id and casts it to this type.
    return (RecyclerPumpHistoryItemBinding)bind(component, view, R.layout.recycler_pump_history_item);
  }
}
