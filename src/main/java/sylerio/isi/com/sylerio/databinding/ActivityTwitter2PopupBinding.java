/*
 * Abstract holder for the views of the activity_twitter2_popup layout. Each public final field
 * keeps one view, assigned once by the protected constructor. The static inflate and bind methods
 * produce instances through ViewDataBinding. The forms without a component argument fill in
 * DataBindingUtil's default component and pass it to the deprecated forms, which hand
 * R.layout.activity_twitter2_popup to inflateInternal or bind. Fields and constructor parameters
 * share one alphabetical order, and a subclass supplies views by position in that order.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.FlowLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

/**
 * Per the imports, an unqualified TextView here is carbon.widget.TextView and an unqualified
 * ImageView is android.widget.ImageView; the other class of each is written with its full package
 * name.
 */
public abstract class ActivityTwitter2PopupBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bithumb;
    @NonNull
    public final TextView close;
    @NonNull
    public final LinearLayout copy;
    @NonNull
    public final TextView finishTime;
    @NonNull
    public final TextView fullText;
    @NonNull
    public final carbon.widget.ImageView goTweet;
    /**
     * The media, profile and badge images are carbon.widget.ImageView, a different class from the
     * platform ImageView used for bithumb, upbit and videoPlay.
     */
    @NonNull
    public final carbon.widget.ImageView mediaImage;
    @NonNull
    public final RelativeLayout mediaImageLayout;
    @NonNull
    public final carbon.widget.ImageView profileView;
    /**
     * This is a platform TextView, not the library TextView used for most text fields here, so a
     * cast to one will not accept the other.
     */
    @NonNull
    public final android.widget.TextView reFollowerCount;
    @NonNull
    public final carbon.widget.ImageView reUserImage;
    @NonNull
    public final android.widget.TextView reUserName;
    @NonNull
    public final carbon.widget.ImageView reVerified;
    @NonNull
    public final LinearLayout retweetInfo;
    @NonNull
    public final TextView screenName;
    @NonNull
    public final TextView timeStamp;
    @NonNull
    public final TextView title;
    @NonNull
    public final android.widget.TextView translation;
    @NonNull
    public final ImageView upbit;
    @NonNull
    public final FlowLayout upbitMarketsLayout;
    @NonNull
    public final TextView userName;
    @NonNull
    public final carbon.widget.ImageView verified;
    @NonNull
    public final android.widget.TextView videoDuration;
    @NonNull
    public final ImageView videoPlay;
    @NonNull
    public final VideoView videoView;
    /**
     * Views arrive by position. Swapping two arguments of the same type, such as two carbon
     * TextViews, still compiles and binds the wrong view, so this list must stay in step with the
     * field order. _localFieldCount is passed on to ViewDataBinding.
     */
    protected ActivityTwitter2PopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bithumb
        , TextView close
        , LinearLayout copy
        , TextView finishTime
        , TextView fullText
        , carbon.widget.ImageView goTweet
        , carbon.widget.ImageView mediaImage
        , RelativeLayout mediaImageLayout
        , carbon.widget.ImageView profileView
        , android.widget.TextView reFollowerCount
        , carbon.widget.ImageView reUserImage
        , android.widget.TextView reUserName
        , carbon.widget.ImageView reVerified
        , LinearLayout retweetInfo
        , TextView screenName
        , TextView timeStamp
        , TextView title
        , android.widget.TextView translation
        , ImageView upbit
        , FlowLayout upbitMarketsLayout
        , TextView userName
        , carbon.widget.ImageView verified
        , android.widget.TextView videoDuration
        , ImageView videoPlay
        , VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bithumb = bithumb;
        this.close = close;
        this.copy = copy;
        this.finishTime = finishTime;
        this.fullText = fullText;
        this.goTweet = goTweet;
        this.mediaImage = mediaImage;
        this.mediaImageLayout = mediaImageLayout;
        this.profileView = profileView;
        this.reFollowerCount = reFollowerCount;
        this.reUserImage = reUserImage;
        this.reUserName = reUserName;
        this.reVerified = reVerified;
        this.retweetInfo = retweetInfo;
        this.screenName = screenName;
        this.timeStamp = timeStamp;
        this.title = title;
        this.translation = translation;
        this.upbit = upbit;
        this.upbitMarketsLayout = upbitMarketsLayout;
        this.userName = userName;
        this.verified = verified;
        this.videoDuration = videoDuration;
        this.videoPlay = videoPlay;
        this.videoView = videoView;
    }

    /**
     * attachToRoot works as in LayoutInflater: when true the new tree is added to root, otherwise
     * root is only used for layout parameters.
     */
    @NonNull
    public static ActivityTwitter2PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate path ends here or in the parentless form below. Both name
     * R.layout.activity_twitter2_popup, so a renamed layout must be changed in both places and in
     * bind.
     */
    @NonNull
    @Deprecated
    public static ActivityTwitter2PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTwitter2PopupBinding>inflateInternal(inflater, R.layout.activity_twitter2_popup, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTwitter2PopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach, so the root element's layout parameters are not
     * resolved against a container and the caller must place the view itself.
     */
    @NonNull
    @Deprecated
    public static ActivityTwitter2PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTwitter2PopupBinding>inflateInternal(inflater, R.layout.activity_twitter2_popup, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new tree.
     */
    public static ActivityTwitter2PopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTwitter2PopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the superclass returning the binding registered for this layout id.
        return (ActivityTwitter2PopupBinding)bind(component, view, R.layout.activity_twitter2_popup);
    }
}
