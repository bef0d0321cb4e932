/*
 * Declares the views of one row in the pro notice history list, together with the static inflate
 * and bind entry points. The row mixes plain Android and carbon widgets of the same kind. A carbon
 * LinearLayout cardView and a plain LinearLayout copy sit alongside one another. The text views
 * are split between the two sets: header, time, show, translation, bithumb and upbit are plain,
 * while content, contentTitle, message and tiemstamp are carbon. Images come from a carbon
 * ImageView and a CircleImageView from the circleimageview library. The overloads without a
 * component pass DataBindingUtil's default component on. Those with a component reach
 * inflateInternal or bind with this layout's resource id.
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

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DialogProNoticeHistoryRowBinding extends ViewDataBinding {
  /**
   * Plain Android TextView, like header, show, time, translation and upbit.
   */
  @NonNull
  public final TextView bithumb;

  /**
   * Carbon LinearLayout, while copy below is a plain Android LinearLayout.
   */
  @NonNull
  public final LinearLayout cardView;

  /**
   * Carbon TextView, like contentTitle, message and tiemstamp.
   */
  @NonNull
  public final carbon.widget.TextView content;

  @NonNull
  public final carbon.widget.TextView contentTitle;

  @NonNull
  public final android.widget.LinearLayout copy;

  @NonNull
  public final TextView header;

  /**
   * Carbon ImageView for media; typeImg is a separate circular image.
   */
  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final carbon.widget.TextView message;

  @NonNull
  public final TextView show;

  @NonNull
  public final carbon.widget.TextView tiemstamp;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView translation;

  /**
   * Circular image view from the de.hdodenhof library.
   */
  @NonNull
  public final CircleImageView typeImg;

  @NonNull
  public final TextView upbit;

  /**
   * Fourteen views in field order; a subclass must cast its slots into exactly this order, or the
   * wrong view type lands in a field.
   */
  protected DialogProNoticeHistoryRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bithumb, LinearLayout cardView, carbon.widget.TextView content,
      carbon.widget.TextView contentTitle, android.widget.LinearLayout copy, TextView header, ImageView mediaImage,
      carbon.widget.TextView message, TextView show, carbon.widget.TextView tiemstamp, TextView time,
      TextView translation, CircleImageView typeImg, TextView upbit) {
    // Hands the component, root and observed-field count to ViewDataBinding before assigning the
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bithumb = bithumb;
    this.cardView = cardView;
    this.content = content;
    this.contentTitle = contentTitle;
    this.copy = copy;
    this.header = header;
    this.mediaImage = mediaImage;
    this.message = message;
    this.show = show;
    this.tiemstamp = tiemstamp;
    this.time = time;
    this.translation = translation;
    this.typeImg = typeImg;
    this.upbit = upbit;
  }

  @NonNull
  public static DialogProNoticeHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProNoticeHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this row layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<DialogProNoticeHistoryRowBinding>inflateInternal(inflater, R.layout.dialog_pro_notice_history_row, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProNoticeHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProNoticeHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogProNoticeHistoryRowBinding>inflateInternal(inflater, R.layout.dialog_pro_notice_history_row, null, false, component);
  }

  @NonNull
  public static DialogProNoticeHistoryRowBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProNoticeHistoryRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this row layout id.
    return (DialogProNoticeHistoryRowBinding)bind(component, view, R.layout.dialog_pro_notice_history_row);
  }
}
