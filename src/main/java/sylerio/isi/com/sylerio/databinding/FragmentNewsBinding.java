/*
 * Exposes the views of the fragment_news layout as final public fields, and offers static
 * factories that either inflate that layout or attach to a view that already holds it. Each
 * factory ends in a ViewDataBinding helper given R.layout.fragment_news, so the concrete subclass
 * for that layout finds the views and passes them to the protected constructor. The overloads
 * without a component argument delegate to the ones with it, supplying DataBindingUtil's default
 * component.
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
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;

import carbon.widget.FloatingActionButton;
import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;

public abstract class FragmentNewsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FloatingActionButton deleteHistory;

  @NonNull
  public final ImageView info;

  @NonNull
  public final FloatingActionButton moveToTop;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RelativeLayout setting;

  /**
   * Receives views the subclass has already found. _localFieldCount goes to ViewDataBinding
   * unchanged, and each final field is set exactly once here.
   */
  protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, FloatingActionButton deleteHistory, ImageView info,
      FloatingActionButton moveToTop, RecyclerView recycler, SearchView searchView,
      RelativeLayout setting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.deleteHistory = deleteHistory;
    this.info = info;
    this.moveToTop = moveToTop;
    this.recycler = recycler;
    this.searchView = searchView;
    this.setting = setting;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the inflated root, and attachToParent decides
    // whether that root is also added to the parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, component);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already contain the fragment_news layout. The cast narrows the generic binding
    // returned for that layout id.
    return (FragmentNewsBinding)bind(component, view, R.layout.fragment_news);
  }
}
