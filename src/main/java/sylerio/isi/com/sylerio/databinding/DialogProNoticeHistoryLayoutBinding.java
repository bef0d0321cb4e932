/*
 * Declares the views of the pro notice history dialog and the static ways to create or attach it.
 * The views are a carbon LinearLayout root, an info image, a settings RelativeLayout, an androidx
 * SearchView, a carbon RecyclerView, and two carbon floating action buttons. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated overloads. Those call
 * inflateInternal or bind with this layout's resource id. A concrete subclass sets each final
 * field once, from its constructor arguments.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.FloatingActionButton;
import carbon.widget.LinearLayout;
import carbon.widget.RecyclerView;
import carbon.widget.RelativeLayout;

public abstract class DialogProNoticeHistoryLayoutBinding extends ViewDataBinding {
  /**
   * Root of the layout.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * One of the two carbon floating action buttons; moveToTop below is the other.
   */
  @NonNull
  public final FloatingActionButton deleteHistory;

  @NonNull
  public final ImageView info;

  @NonNull
  public final FloatingActionButton moveToTop;

  /**
   * Carbon RecyclerView that lists the history rows.
   */
  @NonNull
  public final RecyclerView noticeHistoryRecycler;

  /**
   * SearchView from androidx appcompat, not the framework widget.
   */
  @NonNull
  public final SearchView searchView;

  /**
   * A carbon RelativeLayout holding the settings area.
   */
  @NonNull
  public final RelativeLayout setting;

  /**
   * Views arrive in field order, which any subclass must match when it casts its slots.
   */
  protected DialogProNoticeHistoryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, FloatingActionButton deleteHistory,
      ImageView info, FloatingActionButton moveToTop, RecyclerView noticeHistoryRecycler,
      SearchView searchView, RelativeLayout setting) {
    // Passes the component, root and observed-field count to ViewDataBinding before the fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.deleteHistory = deleteHistory;
    this.info = info;
    this.moveToTop = moveToTop;
    this.noticeHistoryRecycler = noticeHistoryRecycler;
    this.searchView = searchView;
    this.setting = setting;
  }

  @NonNull
  public static DialogProNoticeHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProNoticeHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under root; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<DialogProNoticeHistoryLayoutBinding>inflateInternal(inflater, R.layout.dialog_pro_notice_history_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProNoticeHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProNoticeHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogProNoticeHistoryLayoutBinding>inflateInternal(inflater, R.layout.dialog_pro_notice_history_layout, null, false, component);
  }

  @NonNull
  public static DialogProNoticeHistoryLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProNoticeHistoryLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout id.
    return (DialogProNoticeHistoryLayoutBinding)bind(component, view, R.layout.dialog_pro_notice_history_layout);
  }
}
