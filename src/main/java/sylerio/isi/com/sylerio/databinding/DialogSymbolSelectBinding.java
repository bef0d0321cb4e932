/*
 * Holds typed references to the seven views of the dialog_symbol_select layout and offers static
 * inflate and bind entry points for it. It has the same controls as DialogSymbolSelect2Binding,
 * except that buySymbolCount takes the place of selectSymbolCount and comes first in the
 * constructor. Every inflate path ends at ViewDataBinding.inflateInternal and every bind path at
 * the base bind, always with R.layout.dialog_symbol_select. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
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

public abstract class DialogSymbolSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView buySymbolCount;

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

  protected DialogSymbolSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buySymbolCount, ImageView close, Button diselectAll, Button recommendExcludeSymbol,
      RecyclerView recycler, LinearLayout save, Button selectAll) {
    // This must come first; the seven view fields are then assigned once and cannot change.
    super(_bindingComponent, _root, _localFieldCount);
    this.buySymbolCount = buySymbolCount;
    this.close = close;
    this.diselectAll = diselectAll;
    this.recommendExcludeSymbol = recommendExcludeSymbol;
    this.recycler = recycler;
    this.save = save;
    this.selectAll = selectAll;
  }

  @NonNull
  public static DialogSymbolSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSymbolSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null; the inflated views join root only when attachToRoot is true.
    return ViewDataBinding.<DialogSymbolSelectBinding>inflateInternal(inflater, R.layout.dialog_symbol_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSymbolSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSymbolSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the views are returned detached.
    return ViewDataBinding.<DialogSymbolSelectBinding>inflateInternal(inflater, R.layout.dialog_symbol_select, null, false, component);
  }

  public static DialogSymbolSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSymbolSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; nothing new is inflated.
    return (DialogSymbolSelectBinding)bind(component, view, R.layout.dialog_symbol_select);
  }
}
