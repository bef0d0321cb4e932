/*
 * Holds typed references to the video dialog's VideoView, close ImageView and anchor FrameLayout.
 * It also provides the static inflate and bind factories for R.layout.dialog_videoview. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which call into ViewDataBinding. The generated subclass supplies the three views once through
 * the protected constructor.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

/**
 * Typed handles to the views of R.layout.dialog_videoview. anchorLayout is where the media
 * controller anchors.
 */
public abstract class DialogVideoviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout anchorLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final VideoView videoView;

  /**
   * Arguments arrive in alphabetical field order (anchorLayout, close, videoView), and the
   * subclass casts must match that order.
   */
  protected DialogVideoviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout anchorLayout, ImageView close, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorLayout = anchorLayout;
    this.close = close;
    this.videoView = videoView;
  }

  @NonNull
  public static DialogVideoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<DialogVideoviewBinding>inflateInternal(inflater, R.layout.dialog_videoview, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVideoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVideoviewBinding>inflateInternal(inflater, R.layout.dialog_videoview, null, false, component);
  }

  public static DialogVideoviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVideoviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view was made for this layout.
    return (DialogVideoviewBinding)bind(component, view, R.layout.dialog_videoview);
  }
}
