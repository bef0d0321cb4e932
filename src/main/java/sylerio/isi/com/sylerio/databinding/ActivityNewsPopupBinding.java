/*
 * Declares typed fields for the views of activity_news_popup, plus static factories that inflate
 * that layout or wrap an existing view. Each factory ends in the data binding library, which
 * creates the generated subclass for this layout id. That subclass passes the found views to the
 * protected constructor, which fills each final field once. The widget types are mixed: carbon
 * TextViews, android ImageViews, an android LinearLayout and an android WebView.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.TextView;

/**
 * Typed handles to the views of R.layout.activity_news_popup. A bare TextView here is
 * carbon.widget.TextView; copy is a plain android LinearLayout.
 */
public abstract class ActivityNewsPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final TextView content;

  /**
   * Typed as the android LinearLayout, not the carbon one used for the root, so the view with id
   * copy must be that class or a subclass of it.
   */
  @NonNull
  public final LinearLayout copy;

  @NonNull
  public final TextView finishTime;

  @NonNull
  public final ImageView goNews;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView title;

  /**
   * Holds the android WebView with id web_view, from slot 7 in the generated subclass.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView writing;

  /**
   * The parameters are sorted by field name, and the subclass passes its casts in this exact
   * order. Adding an id means changing the parameter list and the subclass together.
   */
  protected ActivityNewsPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, TextView content, LinearLayout copy, TextView finishTime, ImageView goNews,
      ImageView photo, TextView timestamp, TextView title, WebView webView, TextView writing) {
    // The subclass passes 0, because this layout has no observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.content = content;
    this.copy = copy;
    this.finishTime = finishTime;
    this.goNews = goNews;
    this.photo = photo;
    this.timestamp = timestamp;
    this.title = title;
    this.webView = webView;
    this.writing = writing;
  }

  @NonNull
  public static ActivityNewsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root supplies layout params, and attachToRoot decides whether
    // the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which layout to inflate and which binding to create.
    return ViewDataBinding.<ActivityNewsPopupBinding>inflateInternal(inflater, R.layout.activity_news_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsPopupBinding>inflateInternal(inflater, R.layout.activity_news_popup, null, false, component);
  }

  public static ActivityNewsPopupBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_news_popup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewsPopupBinding)bind(component, view, R.layout.activity_news_popup);
  }
}
