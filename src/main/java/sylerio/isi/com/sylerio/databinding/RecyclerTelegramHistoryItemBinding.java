/*
 * Exposes fifteen view references for a history row of the recycler_telegram_history_item layout.
 * The fields mix platform TextView, carbon TextView and ImageView, and a CircleImageView, so each
 * field's declared type matters when calling widget-specific methods. The static inflate overloads
 * all go through inflateInternal with that layout id, and the bind overloads wrap a view that
 * already exists. The short forms supply DataBindingUtil's default component.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.ImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RecyclerTelegramHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bithumb;

  @NonNull
  public final TextView header;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final ImageView mediaImage;

  /**
   * This shares its simple name with the imported platform TextView, so the carbon type is written
   * out in full to tell them apart.
   */
  @NonNull
  public final carbon.widget.TextView message;

  @NonNull
  public final carbon.widget.TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final carbon.widget.TextView siteName;

  @NonNull
  public final carbon.widget.TextView tiemstamp;

  @NonNull
  public final TextView time;

  @NonNull
  public final carbon.widget.TextView title;

  @NonNull
  public final TextView translation;

  @NonNull
  public final TextView upbit;

  @NonNull
  public final TextView view;

  @NonNull
  public final LinearLayout webLayout;

  /**
   * Arguments follow alphabetical field order, and the subclass must pass each view in exactly
   * this position. Many of them share the TextView type, so a swap would still compile and
   * silently put the wrong widget in a field.
   */
  protected RecyclerTelegramHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bithumb, TextView header, CircleImageView img,
      ImageView mediaImage, carbon.widget.TextView message, carbon.widget.TextView name,
      ImageView photo, carbon.widget.TextView siteName, carbon.widget.TextView tiemstamp,
      TextView time, carbon.widget.TextView title, TextView translation, TextView upbit,
      TextView view, LinearLayout webLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bithumb = bithumb;
    this.header = header;
    this.img = img;
    this.mediaImage = mediaImage;
    this.message = message;
    this.name = name;
    this.photo = photo;
    this.siteName = siteName;
    this.tiemstamp = tiemstamp;
    this.time = time;
    this.title = title;
    this.translation = translation;
    this.upbit = upbit;
    this.view = view;
    this.webLayout = webLayout;
  }

  @NonNull
  public static RecyclerTelegramHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerTelegramHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<RecyclerTelegramHistoryItemBinding>inflateInternal(inflater, R.layout.recycler_telegram_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerTelegramHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerTelegramHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no parent layout parameters and is left
    // unattached.
    return ViewDataBinding.<RecyclerTelegramHistoryItemBinding>inflateInternal(inflater, R.layout.recycler_telegram_history_item, null, false, component);
  }

  public static RecyclerTelegramHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerTelegramHistoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Produces the binding for an existing view of the recycler_telegram_history_item layout and
    // casts it to this type.
    return (RecyclerTelegramHistoryItemBinding)bind(component, view, R.layout.recycler_telegram_history_item);
  }
}
