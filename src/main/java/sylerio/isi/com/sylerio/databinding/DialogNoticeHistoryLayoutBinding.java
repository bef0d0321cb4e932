/*
 * Holds typed references to the notice history dialog views: a search view, a recycler, two
 * floating buttons, an info image and a settings layout. It also offers static ways to inflate or
 * bind R.layout.dialog_notice_history_layout. A subclass constructor assigns each final field
 * once. The deprecated overloads take an explicit binding component, and the others pass
 * DataBindingUtil.getDefaultComponent().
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
import carbon.widget.RecyclerView;
import carbon.widget.RelativeLayout;

public abstract class DialogNoticeHistoryLayoutBinding extends ViewDataBinding {
  /**
   * Through the imports, FloatingActionButton, RecyclerView and RelativeLayout are carbon.widget
   * classes, ImageView is android.widget and SearchView is androidx.appcompat.
   */
  @NonNull
  public final FloatingActionButton deleteHistory;

  @NonNull
  public final ImageView info;

  @NonNull
  public final FloatingActionButton moveToTop;

  @NonNull
  public final RecyclerView noticeHistoryRecycler;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RelativeLayout setting;

  /**
   * Subclasses must pass views in this order. deleteHistory and moveToTop share a type, so
   * exchanging them compiles but swaps the two buttons.
   */
  protected DialogNoticeHistoryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton deleteHistory, ImageView info,
      FloatingActionButton moveToTop, RecyclerView noticeHistoryRecycler, SearchView searchView,
      RelativeLayout setting) {
    // The local field count goes to ViewDataBinding, which sizes its observer table from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteHistory = deleteHistory;
    this.info = info;
    this.moveToTop = moveToTop;
    this.noticeHistoryRecycler = noticeHistoryRecycler;
    this.searchView = searchView;
    this.setting = setting;
  }

  /**
   * Parentless inflate: nothing is attached, and root layout_ attributes are not resolved against
   * a parent.
   */
  @NonNull
  public static DialogNoticeHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNoticeHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<DialogNoticeHistoryLayoutBinding>inflateInternal(inflater, R.layout.dialog_notice_history_layout, null, false, bindingComponent);
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static DialogNoticeHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNoticeHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<DialogNoticeHistoryLayoutBinding>inflateInternal(inflater, R.layout.dialog_notice_history_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Expects view to be the root of this layout, as the cast relies on that.
   */
  public static DialogNoticeHistoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNoticeHistoryLayoutBinding bind(@NonNull View view, Object bindingComponent) {
    return (DialogNoticeHistoryLayoutBinding)bind(bindingComponent, view, R.layout.dialog_notice_history_layout);
  }
}
