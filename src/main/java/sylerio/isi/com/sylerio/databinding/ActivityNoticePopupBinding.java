/*
 * Declares typed fields for the views of activity_notice_popup, plus static factories that inflate
 * that layout or wrap an existing view. The inflate and bind calls go through the data binding
 * library. That library builds the generated subclass for the layout id and fills these final
 * fields through the protected constructor. Two fields hold nested bindings for included layouts
 * rather than views, so their inner views are reached through those objects.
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

/**
 * Typed handles to the views of R.layout.activity_notice_popup. upbitLayout and urlLayout are the
 * bindings of the two included layouts; titleChange is a plain android TextView.
 */
public abstract class ActivityNoticePopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView exchangeImg;

  @NonNull
  public final TextView finishTime;

  /**
   * Here TextView is the carbon type, because of the import above.
   */
  @NonNull
  public final TextView title;

  /**
   * Written with its full name because the short name TextView already refers to the carbon class
   * in this file.
   */
  @NonNull
  public final android.widget.TextView titleChange;

  /**
   * Holds a binding object, not a view. Its views are read through its own fields.
   */
  @NonNull
  public final IncludeUpbitPopupBinding upbitLayout;

  @NonNull
  public final IncludeUrlPopupBinding urlLayout;

  /**
   * Parameters are in field-name order, and the generated subclass must pass its values in the
   * same order.
   */
  protected ActivityNoticePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView exchangeImg, TextView finishTime, TextView title,
      android.widget.TextView titleChange, IncludeUpbitPopupBinding upbitLayout,
      IncludeUrlPopupBinding urlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exchangeImg = exchangeImg;
    this.finishTime = finishTime;
    this.title = title;
    this.titleChange = titleChange;
    this.upbitLayout = upbitLayout;
    this.urlLayout = urlLayout;
  }

  @NonNull
  public static ActivityNoticePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root supplies layout params, and attachToRoot decides whether
    // the view is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the layout to inflate and the binding type to create.
    return ViewDataBinding.<ActivityNoticePopupBinding>inflateInternal(inflater, R.layout.activity_notice_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoticePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view is not attached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNoticePopupBinding>inflateInternal(inflater, R.layout.activity_notice_popup, null, false, component);
  }

  public static ActivityNoticePopupBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_notice_popup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoticePopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNoticePopupBinding)bind(component, view, R.layout.activity_notice_popup);
  }
}
