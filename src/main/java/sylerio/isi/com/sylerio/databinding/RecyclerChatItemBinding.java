/*
 * Holds typed references to the views of the recycler_chat_item layout and provides static
 * factories that inflate that layout or bind to an existing root. The views form two mirrored
 * groups, left and right, inside one FrameLayout container. Overloads without a component argument
 * fetch DataBindingUtil.getDefaultComponent() and forward it to the deprecated overloads, which
 * pass the layout id to ViewDataBinding. Subclasses supply all the views through the protected
 * constructor, which stores each one once.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.like.LikeButton;

public abstract class RecyclerChatItemBinding extends ViewDataBinding {
  /**
   * container is the platform FrameLayout. Every unqualified LinearLayout and TextView in this
   * class is the carbon type imported above.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * The fields form two parallel sets, left and right. Each set has a chat layout, message layout,
   * like button, like count, message, name, photo, reply layout, reply message, reply user and
   * time. Code written for one side can address the other through the same names with the opposite
   * prefix.
   */
  @NonNull
  public final LinearLayout leftChatLayout;

  @NonNull
  public final LinearLayout leftChatMessageLayout;

  /**
   * LikeButton comes from the com.like library. It is the only widget type here that is neither a
   * platform nor a carbon widget.
   */
  @NonNull
  public final LikeButton leftLikeBtn;

  @NonNull
  public final TextView leftLikeCount;

  @NonNull
  public final TextView leftMessage;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final ImageView leftPhoto;

  /**
   * This is the platform LinearLayout, unlike leftChatLayout and leftChatMessageLayout, which are
   * carbon. The layout must use the matching class for each of these views.
   */
  @NonNull
  public final android.widget.LinearLayout leftReplyLayout;

  @NonNull
  public final TextView leftReplyMsg;

  /**
   * This is a platform TextView, while leftReplyMsg is a carbon one. The same split holds for
   * rightReplyUser and rightReplyMsg.
   */
  @NonNull
  public final android.widget.TextView leftReplyUser;

  @NonNull
  public final TextView leftTime;

  @NonNull
  public final LinearLayout rightChatLayout;

  @NonNull
  public final LinearLayout rightChatMessageLayout;

  @NonNull
  public final LikeButton rightLikeBtn;

  @NonNull
  public final TextView rightLikeCount;

  @NonNull
  public final TextView rightMessage;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final ImageView rightPhoto;

  @NonNull
  public final android.widget.LinearLayout rightReplyLayout;

  @NonNull
  public final TextView rightReplyMsg;

  @NonNull
  public final android.widget.TextView rightReplyUser;

  @NonNull
  public final TextView rightTime;

  protected RecyclerChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LinearLayout leftChatLayout, LinearLayout leftChatMessageLayout,
      LikeButton leftLikeBtn, TextView leftLikeCount, TextView leftMessage, TextView leftName,
      ImageView leftPhoto, android.widget.LinearLayout leftReplyLayout, TextView leftReplyMsg,
      android.widget.TextView leftReplyUser, TextView leftTime, LinearLayout rightChatLayout,
      LinearLayout rightChatMessageLayout, LikeButton rightLikeBtn, TextView rightLikeCount,
      TextView rightMessage, TextView rightName, ImageView rightPhoto,
      android.widget.LinearLayout rightReplyLayout, TextView rightReplyMsg,
      android.widget.TextView rightReplyUser, TextView rightTime) {
    // The twenty-three views arrive in the order the fields are declared, container first, and
    // each is stored once.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.leftChatLayout = leftChatLayout;
    this.leftChatMessageLayout = leftChatMessageLayout;
    this.leftLikeBtn = leftLikeBtn;
    this.leftLikeCount = leftLikeCount;
    this.leftMessage = leftMessage;
    this.leftName = leftName;
    this.leftPhoto = leftPhoto;
    this.leftReplyLayout = leftReplyLayout;
    this.leftReplyMsg = leftReplyMsg;
    this.leftReplyUser = leftReplyUser;
    this.leftTime = leftTime;
    this.rightChatLayout = rightChatLayout;
    this.rightChatMessageLayout = rightChatMessageLayout;
    this.rightLikeBtn = rightLikeBtn;
    this.rightLikeCount = rightLikeCount;
    this.rightMessage = rightMessage;
    this.rightName = rightName;
    this.rightPhoto = rightPhoto;
    this.rightReplyLayout = rightReplyLayout;
    this.rightReplyMsg = rightReplyMsg;
    this.rightReplyUser = rightReplyUser;
    this.rightTime = rightTime;
  }

  @NonNull
  public static RecyclerChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static RecyclerChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent. When it is false, parent
    // only supplies layout parameters.
    return ViewDataBinding.<RecyclerChatItemBinding>inflateInternal(inflater, R.layout.recycler_chat_item, parent, attachToParent, component);
  }

  @NonNull
  public static RecyclerChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static RecyclerChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerChatItemBinding>inflateInternal(inflater, R.layout.recycler_chat_item, null, false, component);
  }

  public static RecyclerChatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static RecyclerChatItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this view and the chat item layout id to
    // this type.
    return (RecyclerChatItemBinding)bind(component, view, R.layout.recycler_chat_item);
  }
}
