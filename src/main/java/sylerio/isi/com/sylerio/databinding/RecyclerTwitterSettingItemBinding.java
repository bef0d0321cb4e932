/*
 * Holds typed references to the six views of the recycler_twitter_setting_item layout, together
 * with the bindable TwitterSetting shown in them. The subclass implements setFavorite to store the
 * value and schedule a refresh, and getFavorite returns whatever was stored last. The static
 * inflate and bind factories resolve the concrete binding through this layout's id, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.beans.TwitterSetting;

public abstract class RecyclerTwitterSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final carbon.widget.ImageView coinImg;

  @NonNull
  public final carbon.widget.LinearLayout container;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView registerCount;

  @NonNull
  public final carbon.widget.TextView title;

  @NonNull
  public final Switch twitterSwitch;

  /**
   * Written only through the subclass's setFavorite; null until a value is set.
   */
  @Bindable
  protected TwitterSetting mFavorite;

  /**
   * A subclass must pass the views in exactly this order, because a swap between same-typed views
   * still compiles.
   */
  protected RecyclerTwitterSettingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, carbon.widget.ImageView coinImg, carbon.widget.LinearLayout container,
      TextView register, TextView registerCount, carbon.widget.TextView title, Switch twitterSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinImg = coinImg;
    this.container = container;
    this.register = register;
    this.registerCount = registerCount;
    this.title = title;
    this.twitterSwitch = twitterSwitch;
  }

  /**
   * The implementation stores the value and requests a rebind, so the views update on a later pass
   * and not inside this call.
   */
  public abstract void setFavorite(@Nullable TwitterSetting favorite);

  @Nullable
  public TwitterSetting getFavorite() {
    return mFavorite;
  }

  @NonNull
  public static RecyclerTwitterSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerTwitterSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerTwitterSettingItemBinding>inflateInternal(inflater, sylerio.isi.com.sylerio.R.layout.recycler_twitter_setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerTwitterSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerTwitterSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerTwitterSettingItemBinding>inflateInternal(inflater, sylerio.isi.com.sylerio.R.layout.recycler_twitter_setting_item, null, false, component);
  }

  /**
   * The view must come from recycler_twitter_setting_item, since that layout id picks the binding
   * class.
   */
  public static RecyclerTwitterSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerTwitterSettingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecyclerTwitterSettingItemBinding)bind(component, view, sylerio.isi.com.sylerio.R.layout.recycler_twitter_setting_item);
  }
}
