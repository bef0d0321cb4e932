/*
 * Gives typed, final references to the views of the dialog_auto_trade_add_layout resource, so
 * callers use fields instead of looking each view up by id. The static inflate overloads build the
 * view tree from that layout and return the binding, while the bind overloads wrap a view tree
 * that is already inflated. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads that take one. Fields are assigned once, in the
 * protected constructor, by a subclass that has already found the views.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.LinearLayout;

import com.google.android.material.chip.ChipGroup;

/**
 * Abstract because locating the views and tracking rebinds are left to a subclass; callers get an
 * instance only through inflate or bind.
 */
public abstract class DialogAutoTradeAddLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addKeywords;

  @NonNull
  public final Switch bithumbEnable;

  @NonNull
  public final ImageView bithumbTradeOption;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final carbon.widget.TextView close;

  /**
   * Root container of the layout; it is a carbon LinearLayout, unlike enableContainer below, which
   * is the platform LinearLayout, so the two fields are not interchangeable.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Switch enable;

  @NonNull
  public final android.widget.LinearLayout enableContainer;

  @NonNull
  public final Spinner exchangeSpinner;

  @NonNull
  public final TextView excludeBithumbSymbols;

  @NonNull
  public final TextView excludeUpbitSymbols;

  @NonNull
  public final Spinner optionSpinner;

  @NonNull
  public final carbon.widget.TextView save;

  @NonNull
  public final TextView suggestedKeywords;

  @NonNull
  public final EditText title;

  @NonNull
  public final Switch upbitEnable;

  @NonNull
  public final ImageView upbitTradeOption;

  @NonNull
  public final Switch walletPauseEnable;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks; each
   * view argument is stored as-is in the matching final field.
   */
  protected DialogAutoTradeAddLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addKeywords, Switch bithumbEnable, ImageView bithumbTradeOption,
      ChipGroup chipGroup, carbon.widget.TextView close, LinearLayout container, Switch enable,
      android.widget.LinearLayout enableContainer, Spinner exchangeSpinner, TextView excludeBithumbSymbols,
      TextView excludeUpbitSymbols, Spinner optionSpinner, carbon.widget.TextView save,
      TextView suggestedKeywords, EditText title, Switch upbitEnable, ImageView upbitTradeOption,
      Switch walletPauseEnable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addKeywords = addKeywords;
    this.bithumbEnable = bithumbEnable;
    this.bithumbTradeOption = bithumbTradeOption;
    this.chipGroup = chipGroup;
    this.close = close;
    this.container = container;
    this.enable = enable;
    this.enableContainer = enableContainer;
    this.exchangeSpinner = exchangeSpinner;
    this.excludeBithumbSymbols = excludeBithumbSymbols;
    this.excludeUpbitSymbols = excludeUpbitSymbols;
    this.optionSpinner = optionSpinner;
    this.save = save;
    this.suggestedKeywords = suggestedKeywords;
    this.title = title;
    this.upbitEnable = upbitEnable;
    this.upbitTradeOption = upbitTradeOption;
    this.walletPauseEnable = walletPauseEnable;
  }

  /**
   * A non-null root supplies layout parameters for the inflated root view, and attachToRoot
   * decides whether that view is also added to root.
   */
  @NonNull
  public static DialogAutoTradeAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAutoTradeAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource through DataBindingUtil with the given
    // component and returns the binding attached to the new root.
    return ViewDataBinding.<DialogAutoTradeAddLayoutBinding>inflateInternal(inflater, R.layout.dialog_auto_trade_add_layout, root, attachToRoot, component);
  }

  /**
   * Uses a null root and attachToRoot false, so the returned root view has no parent and no layout
   * parameters from one.
   */
  @NonNull
  public static DialogAutoTradeAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAutoTradeAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAutoTradeAddLayoutBinding>inflateInternal(inflater, R.layout.dialog_auto_trade_add_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_auto_trade_add_layout, since the layout id is
   * used to choose the binding class.
   */
  public static DialogAutoTradeAddLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAutoTradeAddLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view came from this layout; otherwise the base bind call cannot
    // yield this type.
    return (DialogAutoTradeAddLayoutBinding)bind(component, view, R.layout.dialog_auto_trade_add_layout);
  }
}
