/*
 * Holds the eleven view handles of the news row layout and offers static ways to get a binding for
 * it. The inflate overloads that take no component pass DataBindingUtil's default component on to
 * the component-taking overloads, which inflate R.layout.recycler_news_item through
 * inflateInternal. The bind overloads do the same for a view that is already inflated. The
 * constructor only stores the views a subclass has pulled from the layout, so each field is set
 * once and stays final.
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

public abstract class RecyclerNewsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView container;

  @NonNull
  public final TextView content;

  /**
   * copy is a LinearLayout, not a text view like most of its neighbours.
   */
  @NonNull
  public final LinearLayout copy;

  @NonNull
  public final TextView header;

  /**
   * img is a circular image view from the hdodenhof library.
   */
  @NonNull
  public final CircleImageView img;

  @NonNull
  public final TextView pastTime;

  /**
   * photo has the carbon ImageView type, not the platform one, so callers get carbon's API.
   */
  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView writing;

  /**
   * Views are stored in parameter order, so a subclass must pass them in exactly this order;
   * _localFieldCount is the number of observed fields it tracks.
   */
  protected RecyclerNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView container, TextView content, LinearLayout copy, TextView header, CircleImageView img,
      TextView pastTime, ImageView photo, TextView time, TextView timestamp, TextView title,
      TextView writing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.content = content;
    this.copy = copy;
    this.header = header;
    this.img = img;
    this.pastTime = pastTime;
    this.photo = photo;
    this.time = time;
    this.timestamp = timestamp;
    this.title = title;
    this.writing = writing;
  }

  @NonNull
  public static RecyclerNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // params, the usual choice for a RecyclerView holder.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed news layout and returns its binding typed as this class; the component is
    // passed through for any binding adapters it supplies.
    return ViewDataBinding.<RecyclerNewsItemBinding>inflateInternal(inflater, R.layout.recycler_news_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row has no parent layout params until it is
    // added somewhere.
    return ViewDataBinding.<RecyclerNewsItemBinding>inflateInternal(inflater, R.layout.recycler_news_item, null, false, component);
  }

  public static RecyclerNewsItemBinding bind(@NonNull View view) {
    // For a view already inflated from the news layout, such as a recycled holder's itemView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerNewsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the news layout id and casts it to this type.
    return (RecyclerNewsItemBinding)bind(component, view, R.layout.recycler_news_item);
  }
}
