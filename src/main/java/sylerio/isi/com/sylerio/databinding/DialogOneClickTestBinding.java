/*
 * Declares the views of the one-click test dialog: exchange and market spinners, a symbol text
 * entry, a FlowLayout named container and a close text. The static inflate and bind overloads are
 * the only way in. The overloads without a component fill in DataBindingUtil's default component,
 * then reach inflateInternal or bind with this layout's resource id. A concrete subclass fills
 * these final fields once, in its constructor.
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

import sylerio.isi.com.sylerio.R;

import carbon.widget.FlowLayout;
import carbon.widget.TextView;

public abstract class DialogOneClickTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  /**
   * Unlike most bindings here, container is not the layout root but an inner carbon FlowLayout.
   */
  @NonNull
  public final FlowLayout container;

  /**
   * Spinner for choosing an exchange; market below is a second Spinner.
   */
  @NonNull
  public final Spinner exchange;

  @NonNull
  public final Spinner market;

  /**
   * Text entry for the symbol, typed as EditText.
   */
  @NonNull
  public final EditText symbol;

  /**
   * Parameters come in field order, which a subclass must follow when casting its slots.
   */
  protected DialogOneClickTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, FlowLayout container, Spinner exchange, Spinner market, EditText symbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.container = container;
    this.exchange = exchange;
    this.market = market;
    this.symbol = symbol;
  }

  @NonNull
  public static DialogOneClickTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOneClickTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<DialogOneClickTestBinding>inflateInternal(inflater, R.layout.dialog_one_click_test, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOneClickTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOneClickTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOneClickTestBinding>inflateInternal(inflater, R.layout.dialog_one_click_test, null, false, component);
  }

  @NonNull
  public static DialogOneClickTestBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOneClickTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having come from this layout id.
    return (DialogOneClickTestBinding)bind(component, view, R.layout.dialog_one_click_test);
  }
}
