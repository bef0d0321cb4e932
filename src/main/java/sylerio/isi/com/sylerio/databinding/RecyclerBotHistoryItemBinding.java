/*
 * Exposes the title, timestamp and content text views of the recycler_bot_history_item layout as
 * final fields and supplies static inflate and bind factories for that layout. Overloads without a
 * component argument fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * versions, which pass the layout id to ViewDataBinding. The protected constructor stores the
 * views that a subclass has already looked up.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public abstract class RecyclerBotHistoryItemBinding extends ViewDataBinding {
  /**
   * All three fields are platform TextViews, in contrast to the carbon TextViews of the alarm
   * count item.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView title;

  protected RecyclerBotHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content, TextView timestamp, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.timestamp = timestamp;
    this.title = title;
  }

  @NonNull
  public static RecyclerBotHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static RecyclerBotHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<RecyclerBotHistoryItemBinding>inflateInternal(inflater, R.layout.recycler_bot_history_item, parent, attachToParent, component);
  }

  @NonNull
  public static RecyclerBotHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static RecyclerBotHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is created standalone and the caller must attach it.
    return ViewDataBinding.<RecyclerBotHistoryItemBinding>inflateInternal(inflater, R.layout.recycler_bot_history_item, null, false, component);
  }

  public static RecyclerBotHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static RecyclerBotHistoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here must match the layout of the given view for the returned binding
    // to fit it.
    return (RecyclerBotHistoryItemBinding)bind(component, view, R.layout.recycler_bot_history_item);
  }
}
