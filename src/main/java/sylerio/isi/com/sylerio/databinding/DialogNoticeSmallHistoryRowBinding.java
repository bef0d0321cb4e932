/*
 * Types six views of a compact notice history row and gives static factories that inflate or bind
 * R.layout.dialog_notice_small_history_row. A subclass constructor assigns each final field once,
 * in constructor parameter order. Deprecated overloads accept a binding component, and the others
 * pass DataBindingUtil.getDefaultComponent().
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

public abstract class DialogNoticeSmallHistoryRowBinding extends ViewDataBinding {
  /**
   * Through the imports, LinearLayout, ImageView and TextView are all carbon.widget classes here,
   * unlike the full row binding.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView marketName;

  @NonNull
  public final TextView tiemstamp;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleChange;

  /**
   * marketName, tiemstamp, title and titleChange are all carbon TextView, so swapping their order
   * still compiles but binds the wrong views.
   */
  protected DialogNoticeSmallHistoryRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView img, TextView marketName,
      TextView tiemstamp, TextView title, TextView titleChange) {
    // The field count passed up sizes the base observer table.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.img = img;
    this.marketName = marketName;
    this.tiemstamp = tiemstamp;
    this.title = title;
    this.titleChange = titleChange;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to apply to.
   */
  @NonNull
  public static DialogNoticeSmallHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNoticeSmallHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<DialogNoticeSmallHistoryRowBinding>inflateInternal(inflater, R.layout.dialog_notice_small_history_row, null, false, bindingComponent);
  }

  /**
   * A non-null root with attachToRoot false supplies layout params only; true also adds the view
   * to root.
   */
  @NonNull
  public static DialogNoticeSmallHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNoticeSmallHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<DialogNoticeSmallHistoryRowBinding>inflateInternal(inflater, R.layout.dialog_notice_small_history_row, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of this layout for the cast to succeed.
   */
  public static DialogNoticeSmallHistoryRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNoticeSmallHistoryRowBinding bind(@NonNull View view, Object bindingComponent) {
    return (DialogNoticeSmallHistoryRowBinding)bind(bindingComponent, view, R.layout.dialog_notice_small_history_row);
  }
}
