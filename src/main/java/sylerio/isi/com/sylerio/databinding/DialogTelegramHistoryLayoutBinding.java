/*
 * Holds typed references to the six views of a history dialog layout and provides static inflate
 * and bind entry points for it. The views mix carbon widgets (two FloatingActionButtons, a
 * RecyclerView and a RelativeLayout), the androidx SearchView and the platform ImageView, so each
 * field exposes that exact type. All inflate overloads reach ViewDataBinding.inflateInternal, and
 * both bind overloads reach the base bind, with one layout id. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class DialogTelegramHistoryLayoutBinding extends ViewDataBinding {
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

  protected DialogTelegramHistoryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton deleteHistory, ImageView info,
      FloatingActionButton moveToTop, RecyclerView noticeHistoryRecycler, SearchView searchView,
      RelativeLayout setting) {
    // Runs before any view field is assigned; the fields are final and are set exactly once
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteHistory = deleteHistory;
    this.info = info;
    this.moveToTop = moveToTop;
    this.noticeHistoryRecycler = noticeHistoryRecycler;
    this.searchView = searchView;
    this.setting = setting;
  }

  @NonNull
  public static DialogTelegramHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTelegramHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null; the views are added to it only when attachToRoot is true.
    return ViewDataBinding.<DialogTelegramHistoryLayoutBinding>inflateInternal(inflater, R.layout.dialog_telegram_history_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTelegramHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTelegramHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the returned views are detached.
    return ViewDataBinding.<DialogTelegramHistoryLayoutBinding>inflateInternal(inflater, R.layout.dialog_telegram_history_layout, null, false, component);
  }

  public static DialogTelegramHistoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTelegramHistoryLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of this layout rather than inflating a new one.
    return (DialogTelegramHistoryLayoutBinding)bind(component, view, R.layout.dialog_telegram_history_layout);
  }
}
