/*
 * Declares typed, final references to the Twitter-history dialog's views and the static factories
 * that create a binding for that layout. Each inflate overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin calls
 * ViewDataBinding.inflateInternal with R.layout.dialog_twitter_history_layout. bind follows the
 * same pattern for a view that is already inflated. The concrete subclass supplies the views
 * through the protected constructor, so each field is set once and never reassigned.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.FloatingActionButton;
import carbon.widget.RecyclerView;
import carbon.widget.RelativeLayout;

/**
 * Typed handles to the views of R.layout.dialog_twitter_history_layout. The list, both action
 * buttons and the setting container are carbon widgets; searchView is the androidx appcompat
 * SearchView.
 */
public abstract class DialogTwitterHistoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton deleteHistory;

  @NonNull
  public final FloatingActionButton moveToTop;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RelativeLayout setting;

  @NonNull
  public final RecyclerView twitterHistoryRecycler;

  /**
   * The subclass passes the views in this exact parameter order. Swapping two arguments of the
   * same type, such as the two buttons, would still compile but would bind the wrong view.
   */
  protected DialogTwitterHistoryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton deleteHistory, FloatingActionButton moveToTop,
      SearchView searchView, RelativeLayout setting, RecyclerView twitterHistoryRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteHistory = deleteHistory;
    this.moveToTop = moveToTop;
    this.searchView = searchView;
    this.setting = setting;
    this.twitterHistoryRecycler = twitterHistoryRecycler;
  }

  @NonNull
  public static DialogTwitterHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTwitterHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent is used only for layout parameters, and the caller adds
    // the returned root itself.
    return ViewDataBinding.<DialogTwitterHistoryLayoutBinding>inflateInternal(inflater, R.layout.dialog_twitter_history_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTwitterHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTwitterHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout parameters of the XML root are not applied until the
    // caller attaches it.
    return ViewDataBinding.<DialogTwitterHistoryLayoutBinding>inflateInternal(inflater, R.layout.dialog_twitter_history_layout, null, false, component);
  }

  public static DialogTwitterHistoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTwitterHistoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this view being one made for this layout.
    return (DialogTwitterHistoryLayoutBinding)bind(component, view, R.layout.dialog_twitter_history_layout);
  }
}
