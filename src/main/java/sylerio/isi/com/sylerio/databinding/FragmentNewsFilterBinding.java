/*
 * Exposes the thirteen views of the fragment_news_filter layout as final public fields: switches,
 * selectable text views, a chip group, a keyword add image and a save container. Static factories
 * either inflate that layout or attach to a view that already holds it. Each one reaches a
 * ViewDataBinding helper with R.layout.fragment_news_filter, so the concrete subclass for that
 * layout locates the views and calls the protected constructor. The overloads without a component
 * argument fill in DataBindingUtil's default component.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.google.android.material.chip.ChipGroup;

public abstract class FragmentNewsFilterBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView keywordAdd;

  /**
   * A platform Switch rather than a carbon widget, like tokenPostEnable.
   */
  @NonNull
  public final Switch lawissueEnable;

  /**
   * Fully qualified because the imported LinearLayout is the carbon one used for container, so the
   * two fields have different types.
   */
  @NonNull
  public final android.widget.LinearLayout save;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView selectBithumb;

  @NonNull
  public final TextView selectCrypto;

  @NonNull
  public final TextView selectCustom;

  @NonNull
  public final TextView selectNone;

  @NonNull
  public final TextView selectUpbit;

  @NonNull
  public final TextView title;

  @NonNull
  public final Switch tokenPostEnable;

  /**
   * Parameters come in the same order as the fields, and each final field is assigned exactly
   * once. The subclass must pass views whose types match these declarations.
   */
  protected FragmentNewsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup chipGroup, LinearLayout container, ImageView keywordAdd, Switch lawissueEnable,
      android.widget.LinearLayout save, TextView selectAll, TextView selectBithumb,
      TextView selectCrypto, TextView selectCustom, TextView selectNone, TextView selectUpbit,
      TextView title, Switch tokenPostEnable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.container = container;
    this.keywordAdd = keywordAdd;
    this.lawissueEnable = lawissueEnable;
    this.save = save;
    this.selectAll = selectAll;
    this.selectBithumb = selectBithumb;
    this.selectCrypto = selectCrypto;
    this.selectCustom = selectCustom;
    this.selectNone = selectNone;
    this.selectUpbit = selectUpbit;
    this.title = title;
    this.tokenPostEnable = tokenPostEnable;
  }

  @NonNull
  public static FragmentNewsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the inflated root is added to parent or only takes its layout
    // parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsFilterBinding>inflateInternal(inflater, R.layout.fragment_news_filter, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentNewsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places getRoot() in a hierarchy
    // itself.
    return ViewDataBinding.<FragmentNewsFilterBinding>inflateInternal(inflater, R.layout.fragment_news_filter, null, false, component);
  }

  @NonNull
  public static FragmentNewsFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view already inflated from fragment_news_filter. The result of the layout-id
    // lookup is cast to this type.
    return (FragmentNewsFilterBinding)bind(component, view, R.layout.fragment_news_filter);
  }
}
