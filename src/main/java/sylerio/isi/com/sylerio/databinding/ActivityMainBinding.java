/*
 * Declares typed fields for the views of activity_main, plus static factories that inflate that
 * layout or wrap an existing view. The inflate and bind calls go through the data binding library,
 * which creates the generated subclass for this layout id. That subclass fills these final fields
 * once, through the protected constructor. The menu icon and both lists use carbon widget types,
 * while container is a plain android FrameLayout.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.BackdropLayout;
import carbon.widget.ImageView;
import carbon.widget.RecyclerView;

/**
 * Typed handles to the views of R.layout.activity_main. Both menu lists are carbon RecyclerViews;
 * container hosts the fragments and is reached by R.id.container.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Holds the view with id backdrop_backdrop_layout, which is slot 2 in the generated subclass.
   */
  @NonNull
  public final BackdropLayout backdropBackdropLayout;

  @NonNull
  public final ImageView backdropMenuIcon;

  @NonNull
  public final RecyclerView backdropRecycler;

  /**
   * Holds the second list, id backdrop_recycler2, from slot 4; it is a separate view from
   * backdropRecycler.
   */
  @NonNull
  public final RecyclerView backdropRecycler2;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as a bare View, so its class in the layout is not constrained beyond View.
   */
  @NonNull
  public final View space;

  /**
   * Parameters are in field-name order, and the subclass casts its slots in this same order.
   * Reordering them here without changing the subclass would put views in the wrong fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackdropLayout backdropBackdropLayout, ImageView backdropMenuIcon,
      RecyclerView backdropRecycler, RecyclerView backdropRecycler2, FrameLayout container,
      View space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backdropBackdropLayout = backdropBackdropLayout;
    this.backdropMenuIcon = backdropMenuIcon;
    this.backdropRecycler = backdropRecycler;
    this.backdropRecycler2 = backdropRecycler2;
    this.container = container;
    this.space = space;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root provides layout params, and attachToRoot decides whether
    // the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the layout to inflate and the binding type the library creates
    // for it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view is not attached and has no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_main, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
