/*
 * Types the views of one notice history list row (headers, timestamps, titles, images and a flow
 * layout of markets) and supplies static ways to inflate or bind
 * R.layout.dialog_notice_history_row. A subclass constructor sets every final field once, in the
 * order of the constructor parameters. All four inflate overloads end in
 * ViewDataBinding.inflateInternal. The bind overloads cast the result of ViewDataBinding.bind for
 * this layout.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.FlowLayout;
import carbon.widget.ImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DialogNoticeHistoryRowBinding extends ViewDataBinding {
  /**
   * In this file TextView resolves to android.widget.TextView and ImageView to
   * carbon.widget.ImageView through the imports. Fields that need the other library spell it out:
   * marketName, tiemstamp, title and titleChange use carbon.widget.TextView, and symbolImg uses
   * android.widget.ImageView.
   */
  @NonNull
  public final TextView header;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library.
   */
  @NonNull
  public final CircleImageView img;

  @NonNull
  public final carbon.widget.TextView marketName;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final android.widget.ImageView symbolImg;

  @NonNull
  public final carbon.widget.TextView tiemstamp;

  @NonNull
  public final TextView time;

  @NonNull
  public final carbon.widget.TextView title;

  @NonNull
  public final carbon.widget.TextView titleChange;

  @NonNull
  public final TextView translation;

  /**
   * FlowLayout is the carbon.widget class.
   */
  @NonNull
  public final FlowLayout upbitMarketsLayout;

  @NonNull
  public final TextView view;

  /**
   * Subclasses pass the views in this order. Several same-typed groups mean a swap still compiles.
   * header, time, translation and view share android TextView; marketName, tiemstamp, title and
   * titleChange share carbon TextView. Keep both sides in step.
   */
  protected DialogNoticeHistoryRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView header, CircleImageView img,
      carbon.widget.TextView marketName, ImageView mediaImage, android.widget.ImageView symbolImg,
      carbon.widget.TextView tiemstamp, TextView time, carbon.widget.TextView title,
      carbon.widget.TextView titleChange, TextView translation, FlowLayout upbitMarketsLayout,
      TextView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.img = img;
    this.marketName = marketName;
    this.mediaImage = mediaImage;
    this.symbolImg = symbolImg;
    this.tiemstamp = tiemstamp;
    this.time = time;
    this.title = title;
    this.titleChange = titleChange;
    this.translation = translation;
    this.upbitMarketsLayout = upbitMarketsLayout;
    this.view = view;
  }

  /**
   * Inflates without a parent; as an adapter row it would usually go through the root overload
   * instead so layout params resolve.
   */
  @NonNull
  public static DialogNoticeHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNoticeHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<DialogNoticeHistoryRowBinding>inflateInternal(inflater, R.layout.dialog_notice_history_row, null, false, bindingComponent);
  }

  /**
   * Passing the list as root with attachToRoot false gives the row the parent's layout params
   * without adding it.
   */
  @NonNull
  public static DialogNoticeHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNoticeHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<DialogNoticeHistoryRowBinding>inflateInternal(inflater, R.layout.dialog_notice_history_row, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps an existing row view, which must be the root of this layout for the cast to hold.
   */
  public static DialogNoticeHistoryRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNoticeHistoryRowBinding bind(@NonNull View view, Object bindingComponent) {
    return (DialogNoticeHistoryRowBinding)bind(bindingComponent, view, R.layout.dialog_notice_history_row);
  }
}
