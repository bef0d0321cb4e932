/*
 * Gives typed, final references to the twelve views of the chat fragment layout, plus static
 * factories that produce a bound instance. Both inflate paths end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_chat, while bind maps a view tree of that
 * layout that already exists. The concrete subclass sets the fields through the protected
 * constructor once it has found each view.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Mixes Carbon widgets and platform widgets. Each field is written with its full type name because
 * names such as TextView and LinearLayout exist in both packages.
 */
public abstract class FragmentChatBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final carbon.widget.TextView chatDbName;

  @NonNull
  public final carbon.widget.RecyclerView chatRecycler;

  /**
   * In the concrete subclass this is the layout's root view (slot 0), not a nested child.
   */
  @NonNull
  public final carbon.widget.LinearLayout container;

  @NonNull
  public final android.widget.ImageView editUserInfo;

  /**
   * The only editable input among the fields. The binding sets no text and no listeners on it.
   */
  @NonNull
  public final android.widget.EditText msgBox;

  @NonNull
  public final android.widget.TextView permissionStatus;

  @NonNull
  public final android.widget.ImageView photo;

  @NonNull
  public final android.widget.ImageView photoPreview;

  @NonNull
  public final androidx.cardview.widget.CardView photoPreviewLayout;

  @NonNull
  public final carbon.widget.LinearLayout photoRemove;

  @NonNull
  public final android.widget.ImageView send;

  @NonNull
  public final carbon.widget.TextView title;

  /**
   * Parameters follow alphabetical field order, not layout order, and a subclass must pass the
   * views in that order.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      carbon.widget.TextView chatDbName, carbon.widget.RecyclerView chatRecycler,
      carbon.widget.LinearLayout container, android.widget.ImageView editUserInfo,
      android.widget.EditText msgBox, android.widget.TextView permissionStatus,
      android.widget.ImageView photo, android.widget.ImageView photoPreview,
      androidx.cardview.widget.CardView photoPreviewLayout, carbon.widget.LinearLayout photoRemove,
      android.widget.ImageView send, carbon.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatDbName = chatDbName;
    this.chatRecycler = chatRecycler;
    this.container = container;
    this.editUserInfo = editUserInfo;
    this.msgBox = msgBox;
    this.permissionStatus = permissionStatus;
    this.photo = photo;
    this.photoPreview = photoPreview;
    this.photoPreviewLayout = photoPreviewLayout;
    this.photoRemove = photoRemove;
    this.send = send;
    this.title = title;
  }

  /**
   * Inflates under root with the default component. Passing attachToRoot false still gives the
   * root view its layout parameters from root without adding it.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the binding component. The three-argument form fills in the default.
   */
  @Deprecated
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, sylerio.isi.com.sylerio.R.layout.fragment_chat, root, attachToRoot, component);
  }

  /**
   * Inflates detached with a null parent, so the caller is responsible for adding the returned
   * root to a container.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, sylerio.isi.com.sylerio.R.layout.fragment_chat, null, false, component);
  }

  /**
   * Binds a view hierarchy of this layout that is already inflated, using the default component.
   */
  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChatBinding)bind(component, view, sylerio.isi.com.sylerio.R.layout.fragment_chat);
  }
}
