/*
 * Gives typed access to the views of the activity_bot_notice_popup layout, built mostly from
 * carbon widgets: text views, a LinearLayout, a FlowLayout and one ImageView. Static inflate and
 * bind methods take the default component when none is given. They then reach
 * ViewDataBinding.inflateInternal or the library's bind with R.layout.activity_bot_notice_popup.
 * Each field is final and assigned once in the constructor.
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

import carbon.widget.FlowLayout;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

public abstract class ActivityBotNoticePopupBinding extends ViewDataBinding {
  /**
   * close is a carbon TextView here, not an ImageView, so click handling attaches to text.
   */
  @NonNull
  public final TextView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView exchangeImg;

  @NonNull
  public final TextView finishTime;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * translation is the only platform TextView. The other text fields are carbon TextView.
   */
  @NonNull
  public final android.widget.TextView translation;

  @NonNull
  public final FlowLayout upbitMarketsLayout;

  /**
   * The nine views come in alphabetical field order and are stored unchanged. _localFieldCount
   * goes to ViewDataBinding as the number of observable local fields.
   */
  protected ActivityBotNoticePopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView close, LinearLayout container, ImageView exchangeImg,
      TextView finishTime, TextView noticeTitle, TextView time, TextView title,
      android.widget.TextView translation, FlowLayout upbitMarketsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.container = container;
    this.exchangeImg = exchangeImg;
    this.finishTime = finishTime;
    this.noticeTitle = noticeTitle;
    this.time = time;
    this.title = title;
    this.translation = translation;
    this.upbitMarketsLayout = upbitMarketsLayout;
  }

  @NonNull
  public static ActivityBotNoticePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBotNoticePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only provides layout params.
    return ViewDataBinding.<ActivityBotNoticePopupBinding>inflateInternal(inflater, R.layout.activity_bot_notice_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBotNoticePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBotNoticePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root.
    return ViewDataBinding.<ActivityBotNoticePopupBinding>inflateInternal(inflater, R.layout.activity_bot_notice_popup, null, false, component);
  }

  public static ActivityBotNoticePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBotNoticePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an activity_bot_notice_popup tree.
    return (ActivityBotNoticePopupBinding)bind(component, view, R.layout.activity_bot_notice_popup);
  }
}
