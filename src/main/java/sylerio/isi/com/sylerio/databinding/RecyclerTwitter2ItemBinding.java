/*
 * Holds typed references to the 24 views of the recycler_twitter2_item layout, so row code can
 * reach them directly; it declares no data variables. Each static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id, and that call produces the
 * concrete subclass which fills these fields. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent().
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

public abstract class RecyclerTwitter2ItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bithumb;

  @NonNull
  public final carbon.widget.LinearLayout cardView;

  @NonNull
  public final android.widget.LinearLayout copy;

  @NonNull
  public final TextView followerCount;

  @NonNull
  public final carbon.widget.TextView fullText;

  @NonNull
  public final carbon.widget.ImageView goTweet;

  @NonNull
  public final TextView header;

  @NonNull
  public final carbon.widget.ImageView mediaImage;

  @NonNull
  public final carbon.widget.RelativeLayout mediaImageLayout;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView profileView;

  @NonNull
  public final TextView reFollowerCount;

  @NonNull
  public final carbon.widget.ImageView reUserImage;

  @NonNull
  public final TextView reUserName;

  @NonNull
  public final carbon.widget.ImageView reVerified;

  @NonNull
  public final android.widget.LinearLayout retweetInfo;

  @NonNull
  public final carbon.widget.TextView screenName;

  @NonNull
  public final TextView time;

  @NonNull
  public final carbon.widget.TextView timeStamp;

  @NonNull
  public final TextView translation;

  @NonNull
  public final TextView upbit;

  @NonNull
  public final carbon.widget.TextView userName;

  @NonNull
  public final carbon.widget.ImageView verified;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final android.widget.ImageView videoPlay;

  /**
   * Parameters are in alphabetical order and many share a type such as TextView, so a subclass
   * that passes views in the wrong order still compiles but wires the wrong widget to a field.
   */
  protected RecyclerTwitter2ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bithumb, carbon.widget.LinearLayout cardView, android.widget.LinearLayout copy,
      TextView followerCount, carbon.widget.TextView fullText, carbon.widget.ImageView goTweet,
      TextView header, carbon.widget.ImageView mediaImage, carbon.widget.RelativeLayout mediaImageLayout,
      de.hdodenhof.circleimageview.CircleImageView profileView, TextView reFollowerCount,
      carbon.widget.ImageView reUserImage, TextView reUserName, carbon.widget.ImageView reVerified,
      android.widget.LinearLayout retweetInfo, carbon.widget.TextView screenName, TextView time,
      carbon.widget.TextView timeStamp, TextView translation, TextView upbit,
      carbon.widget.TextView userName, carbon.widget.ImageView verified, TextView videoDuration,
      android.widget.ImageView videoPlay) {
    // _localFieldCount is the number of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bithumb = bithumb;
    this.cardView = cardView;
    this.copy = copy;
    this.followerCount = followerCount;
    this.fullText = fullText;
    this.goTweet = goTweet;
    this.header = header;
    this.mediaImage = mediaImage;
    this.mediaImageLayout = mediaImageLayout;
    this.profileView = profileView;
    this.reFollowerCount = reFollowerCount;
    this.reUserImage = reUserImage;
    this.reUserName = reUserName;
    this.reVerified = reVerified;
    this.retweetInfo = retweetInfo;
    this.screenName = screenName;
    this.time = time;
    this.timeStamp = timeStamp;
    this.translation = translation;
    this.upbit = upbit;
    this.userName = userName;
    this.verified = verified;
    this.videoDuration = videoDuration;
    this.videoPlay = videoPlay;
  }

  /**
   * root and attachToRoot work as in LayoutInflater: root supplies layout params, and when
   * attachToRoot is true the new view is added to root.
   */
  @NonNull
  public static RecyclerTwitter2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but the caller picks the binding component.
   */
  @Deprecated
  @NonNull
  public static RecyclerTwitter2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerTwitter2ItemBinding>inflateInternal(inflater, sylerio.isi.com.sylerio.R.layout.recycler_twitter2_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout params come from a container; this is the same as root
   * null with attachToRoot false.
   */
  @NonNull
  public static RecyclerTwitter2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerTwitter2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerTwitter2ItemBinding>inflateInternal(inflater, sylerio.isi.com.sylerio.R.layout.recycler_twitter2_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from recycler_twitter2_item, because
   * that layout id is what picks the binding class.
   */
  public static RecyclerTwitter2ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerTwitter2ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id above yielding this binding type.
    return (RecyclerTwitter2ItemBinding)bind(component, view, sylerio.isi.com.sylerio.R.layout.recycler_twitter2_item);
  }
}
