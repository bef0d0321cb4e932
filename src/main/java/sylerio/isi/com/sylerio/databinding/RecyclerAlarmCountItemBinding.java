/*
 * Exposes the three views of the recycler_alarm_count_item layout as final fields and provides
 * static factories that either inflate that layout or attach to an existing root view. The
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones, which call ViewDataBinding with the layout id. Subclasses look up the views and
 * pass them to the protected constructor, which assigns each one once.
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

import carbon.widget.TextView;

public abstract class RecyclerAlarmCountItemBinding extends ViewDataBinding {
  /**
   * TextView here is the carbon library widget imported above, not android.widget.TextView. The
   * layout must therefore use carbon TextViews for alarmCount and symbol, or the subclass casts
   * will fail.
   */
  @NonNull
  public final TextView alarmCount;

  @NonNull
  public final ImageView coinImg;

  @NonNull
  public final TextView symbol;

  protected RecyclerAlarmCountItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView alarmCount, ImageView coinImg, TextView symbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmCount = alarmCount;
    this.coinImg = coinImg;
    this.symbol = symbol;
  }

  @NonNull
  public static RecyclerAlarmCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static RecyclerAlarmCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent only supplies layout parameters, and the caller is left
    // to add the returned root to a container.
    return ViewDataBinding.<RecyclerAlarmCountItemBinding>inflateInternal(inflater, R.layout.recycler_alarm_count_item, parent, attachToParent, component);
  }

  @NonNull
  public static RecyclerAlarmCountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static RecyclerAlarmCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerAlarmCountItemBinding>inflateInternal(inflater, R.layout.recycler_alarm_count_item, null, false, component);
  }

  /**
   * Wraps an already inflated root of this layout instead of inflating a new one.
   */
  public static RecyclerAlarmCountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static RecyclerAlarmCountItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecyclerAlarmCountItemBinding)bind(component, view, R.layout.recycler_alarm_count_item);
  }
}
