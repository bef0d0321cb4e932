/*
 * Holds typed references to the fifteen views of the popup layout and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the layout id, and every bind overload ends in
 * ViewDataBinding.bind. Both return the concrete subclass, which fills these fields through the
 * protected constructor. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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

import carbon.widget.Button;
import carbon.widget.FlowLayout;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

public abstract class IncludeUpbitPopupBinding extends ViewDataBinding {
  /**
   * This is a platform ImageView, while showNotice is carbon.widget.ImageView. The subclass must
   * cast each slot to exactly the class of its field.
   */
  @NonNull
  public final ImageView bithumb;

  @NonNull
  public final TextView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final Button openFile;

  @NonNull
  public final TextView pastTime;

  @NonNull
  public final LinearLayout projectNoticeRegDateLayout;

  @NonNull
  public final TextView readCount;

  @NonNull
  public final carbon.widget.ImageView showNotice;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView upbit;

  @NonNull
  public final FlowLayout upbitMarketsLayout;

  protected IncludeUpbitPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bithumb, TextView close, LinearLayout container, TextView noticeContent,
      LinearLayout noticeLayout, TextView noticeTitle, Button openFile, TextView pastTime,
      LinearLayout projectNoticeRegDateLayout, TextView readCount, carbon.widget.ImageView showNotice,
      TextView startTime, TextView time, ImageView upbit, FlowLayout upbitMarketsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bithumb = bithumb;
    this.close = close;
    this.container = container;
    this.noticeContent = noticeContent;
    this.noticeLayout = noticeLayout;
    this.noticeTitle = noticeTitle;
    this.openFile = openFile;
    this.pastTime = pastTime;
    this.projectNoticeRegDateLayout = projectNoticeRegDateLayout;
    this.readCount = readCount;
    this.showNotice = showNotice;
    this.startTime = startTime;
    this.time = time;
    this.upbit = upbit;
    this.upbitMarketsLayout = upbitMarketsLayout;
  }

  @NonNull
  public static IncludeUpbitPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component. The deprecated four-argument overload does the work.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeUpbitPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the popup layout with the given component. When attachToParent is true, the new
    // root is added to parent.
    return ViewDataBinding.<IncludeUpbitPopupBinding>inflateInternal(inflater, R.layout.include_upbit_popup, parent, attachToParent, component);
  }

  @NonNull
  public static IncludeUpbitPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeUpbitPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root has no parent to supply layout params and stays
    // detached.
    return ViewDataBinding.<IncludeUpbitPopupBinding>inflateInternal(inflater, R.layout.include_upbit_popup, null, false, component);
  }

  public static IncludeUpbitPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeUpbitPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated popup layout. The cast narrows the general
    // binding that ViewDataBinding.bind returns.
    return (IncludeUpbitPopupBinding)bind(component, view, R.layout.include_upbit_popup);
  }
}
