/*
 * Gives typed access to the four identified views of the fragment_favorite_preset layout: the root
 * container, a title, an add image and a RecyclerView. A subclass finds these views and passes
 * them to the protected constructor, which stores them in public final fields. Instances come from
 * inflate, which creates the hierarchy, or from bind, which wraps an existing root. The short
 * overloads add the library's default binding component and forward to overloads that pass this
 * layout's resource id to the data binding library.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

@SuppressWarnings("unchecked")
public abstract class FragmentFavoritePresetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView presetAdd;

  @NonNull
  public final RecyclerView presetRecycler;

  @NonNull
  public final TextView title;

  /**
   * Only a subclass can call this with views it has already found; _localFieldCount is how many
   * observed fields the base class watches, and FragmentFavoritePresetBindingImpl passes 0.
   */
  protected FragmentFavoritePresetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView presetAdd,
      RecyclerView presetRecycler, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.presetAdd = presetAdd;
    this.presetRecycler = presetRecycler;
    this.title = title;
  }

  @NonNull
  public static FragmentFavoritePresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_preset, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFavoritePresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new views join root; with false, root (if given) only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentFavoritePresetBinding>inflateInternal(inflater, R.layout.fragment_favorite_preset, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoritePresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_preset, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFavoritePresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller is responsible for attaching the returned root.
    return ViewDataBinding.<FragmentFavoritePresetBinding>inflateInternal(inflater, R.layout.fragment_favorite_preset, null, false, component);
  }

  public static FragmentFavoritePresetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentFavoritePresetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of a fragment_favorite_preset hierarchy.
    return (FragmentFavoritePresetBinding)bind(component, view, R.layout.fragment_favorite_preset);
  }
}
