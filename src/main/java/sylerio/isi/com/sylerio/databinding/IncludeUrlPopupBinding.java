/*
 * Holds typed references to the eight views of the URL popup layout and provides static inflate
 * and bind factories for it. The inflate overloads reach ViewDataBinding.inflateInternal with the
 * layout id, and the bind overloads reach ViewDataBinding.bind. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent(). Most fields use carbon widgets, and translation is
 * the only platform TextView.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.FlowLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

public abstract class IncludeUrlPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  /**
   * The layout root, filled from slot 0 by the subclass.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Both ImageView fields here are carbon.widget.ImageView, because that is the class the import
   * brings in.
   */
  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final ImageView showNotice;

  @NonNull
  public final TextView time;

  /**
   * A platform TextView, written with its full name because the imported TextView is the carbon
   * class.
   */
  @NonNull
  public final android.widget.TextView translation;

  @NonNull
  public final FlowLayout upbitMarketsLayout;

  /**
   * The subclass passes the eight views in this alphabetical order, already cast to these types.
   */
  protected IncludeUrlPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, LinearLayout container, ImageView mediaImage, TextView noticeTitle,
      ImageView showNotice, TextView time, android.widget.TextView translation,
      FlowLayout upbitMarketsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.container = container;
    this.mediaImage = mediaImage;
    this.noticeTitle = noticeTitle;
    this.showNotice = showNotice;
    this.time = time;
    this.translation = translation;
    this.upbitMarketsLayout = upbitMarketsLayout;
  }

  @NonNull
  public static IncludeUrlPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeUrlPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<IncludeUrlPopupBinding>inflateInternal(inflater, R.layout.include_url_popup, parent, attachToParent, component);
  }

  @NonNull
  public static IncludeUrlPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeUrlPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false create a detached root without parent layout params.
    return ViewDataBinding.<IncludeUrlPopupBinding>inflateInternal(inflater, R.layout.include_url_popup, null, false, component);
  }

  public static IncludeUrlPopupBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeUrlPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated URL popup layout. The cast narrows the general
    // binding that ViewDataBinding.bind returns.
    return (IncludeUrlPopupBinding)bind(component, view, R.layout.include_url_popup);
  }
}
