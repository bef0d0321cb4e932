/*
 * Holds typed references to the seven views of the dialog_symbol_select2 layout and gives static
 * inflate and bind entry points for it. The four inflate overloads reach
 * ViewDataBinding.inflateInternal with that layout id: two call it directly and two first supply
 * DataBindingUtil.getDefaultComponent(). The two bind overloads follow the same pattern through
 * the base bind. A subclass constructor supplies every view, and each is then fixed in a final
 * field.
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
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;

public abstract class DialogSymbolSelect2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final Button diselectAll;

  @NonNull
  public final Button recommendExcludeSymbol;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final Button selectAll;

  @NonNull
  public final TextView selectSymbolCount;

  protected DialogSymbolSelect2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, Button diselectAll, Button recommendExcludeSymbol,
      RecyclerView recycler, LinearLayout save, Button selectAll, TextView selectSymbolCount) {
    // The base constructor takes the local observed-field count, and the view fields are assigned
    // only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.diselectAll = diselectAll;
    this.recommendExcludeSymbol = recommendExcludeSymbol;
    this.recycler = recycler;
    this.save = save;
    this.selectAll = selectAll;
    this.selectSymbolCount = selectSymbolCount;
  }

  @NonNull
  public static DialogSymbolSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSymbolSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null; the views are added to it only when attachToRoot is true.
    return ViewDataBinding.<DialogSymbolSelect2Binding>inflateInternal(inflater, R.layout.dialog_symbol_select2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSymbolSelect2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSymbolSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the views come back detached.
    return ViewDataBinding.<DialogSymbolSelect2Binding>inflateInternal(inflater, R.layout.dialog_symbol_select2, null, false, component);
  }

  public static DialogSymbolSelect2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSymbolSelect2Binding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSymbolSelect2Binding)bind(component, view, R.layout.dialog_symbol_select2);
  }
}
