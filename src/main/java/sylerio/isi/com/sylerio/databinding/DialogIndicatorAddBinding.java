/*
 * Holds typed references to the eighteen id-bearing views of the dialog_indicator_add layout and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Each factory without a component argument fetches DataBindingUtil's default component
 * and delegates to its deprecated twin, which hands the layout id to ViewDataBinding. The concrete
 * subclass then maps the view tree and passes every view into the protected constructor. The
 * fields are final, so they stay fixed for the binding's lifetime.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.TextView;

public abstract class DialogIndicatorAddBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout add;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout condition2Layout;

  @NonNull
  public final Spinner condition2Spinner;

  @NonNull
  public final LinearLayout conditionLayout;

  @NonNull
  public final Spinner conditionSpinner;

  @NonNull
  public final EditText conditionValue;

  @NonNull
  public final LinearLayout indicator2OptionLayout;

  @NonNull
  public final LinearLayout indicatorOptionLayout;

  @NonNull
  public final EditText indicatorOptionLong;

  @NonNull
  public final EditText indicatorOptionPeriod;

  @NonNull
  public final EditText indicatorOptionShort;

  @NonNull
  public final EditText indicatorOptionSignal;

  @NonNull
  public final Spinner indicatorSpinner;

  @NonNull
  public final EditText periodMinuteValue;

  @NonNull
  public final Spinner periodSpinner;

  /**
   * Typed as the carbon TextView imported above, not the platform one; if the layout switches
   * widget class, this type and the subclass cast must change with it.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final EditText volume;

  /**
   * Parameters follow field order, alphabetical by name, not the position of the views in the
   * layout. The subclass supplies them from its bindings array, so reordering here requires
   * reordering its argument list. _localFieldCount is the number of observable fields the binding
   * tracks.
   */
  protected DialogIndicatorAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout add, ImageView close, LinearLayout condition2Layout, Spinner condition2Spinner,
      LinearLayout conditionLayout, Spinner conditionSpinner, EditText conditionValue,
      LinearLayout indicator2OptionLayout, LinearLayout indicatorOptionLayout,
      EditText indicatorOptionLong, EditText indicatorOptionPeriod, EditText indicatorOptionShort,
      EditText indicatorOptionSignal, Spinner indicatorSpinner, EditText periodMinuteValue,
      Spinner periodSpinner, TextView title, EditText volume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.close = close;
    this.condition2Layout = condition2Layout;
    this.condition2Spinner = condition2Spinner;
    this.conditionLayout = conditionLayout;
    this.conditionSpinner = conditionSpinner;
    this.conditionValue = conditionValue;
    this.indicator2OptionLayout = indicator2OptionLayout;
    this.indicatorOptionLayout = indicatorOptionLayout;
    this.indicatorOptionLong = indicatorOptionLong;
    this.indicatorOptionPeriod = indicatorOptionPeriod;
    this.indicatorOptionShort = indicatorOptionShort;
    this.indicatorOptionSignal = indicatorOptionSignal;
    this.indicatorSpinner = indicatorSpinner;
    this.periodMinuteValue = periodMinuteValue;
    this.periodSpinner = periodSpinner;
    this.title = title;
    this.volume = volume;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view is
   * not added to it; with true, it is added as a child.
   */
  @NonNull
  public static DialogIndicatorAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload so both paths share one inflation call; the
    // default component is whatever DataBindingUtil holds and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Performs the actual inflation of dialog_indicator_add through ViewDataBinding.inflateInternal,
   * which builds the concrete binding for that layout.
   */
  @NonNull
  @Deprecated
  public static DialogIndicatorAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogIndicatorAddBinding>inflateInternal(inflater, R.layout.dialog_indicator_add, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view to a hierarchy
   * itself.
   */
  @NonNull
  public static DialogIndicatorAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIndicatorAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogIndicatorAddBinding>inflateInternal(inflater, R.layout.dialog_indicator_add, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_indicator_add instead of inflating a new tree.
   */
  public static DialogIndicatorAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIndicatorAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for dialog_indicator_add is this class's subtype.
    return (DialogIndicatorAddBinding)bind(component, view, R.layout.dialog_indicator_add);
  }
}
