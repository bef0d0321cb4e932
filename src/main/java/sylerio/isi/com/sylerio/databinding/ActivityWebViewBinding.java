/*
 * Holds typed handles for the web-view screen (an ad banner, a back image, a progress bar, a title
 * and the WebView) and the static factories that create them. Each inflate and bind overload
 * without a component passes DataBindingUtil.getDefaultComponent() to its deprecated twin. That
 * twin hands R.layout.activity_web_view to ViewDataBinding, which builds the concrete binding. The
 * constructor is protected, so a subclass such as ActivityWebViewBindingImpl sets the five final
 * fields once.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.TextView;

import com.google.android.gms.ads.AdView;

/**
 * Typed handles to the views of R.layout.activity_web_view. progressBar is the framework
 * ProgressBar and adView the Mobile Ads banner.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webview;

  /**
   * Takes the views the subclass has already found and keeps them for the life of the binding.
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ImageView back, ProgressBar progressBar, TextView title, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.back = back;
    this.progressBar = progressBar;
    this.title = title;
    this.webview = webview;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout params for the new
   * layout. With attachToRoot true, the inflated layout is also added to root.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout params from a container are applied to the root view.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_web_view. The overload below looks up the
   * binding and casts the result to this type.
   */
  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
