/*
 * Declares typed, non-null references to the views of the settings dialog: a token EditText with
 * check and save buttons, a group of chat-id text views, a settings section and a close control.
 * Callers get an instance only through the static inflate or bind methods, which all resolve to
 * R.layout.dialog_telegram_setting and leave a subclass to fill the fields from the inflated tree.
 * The fields are final and set once in the constructor, so they stay fixed for the life of the
 * binding.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.LinearLayout;

public abstract class DialogTelegramSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView binanceChatId;

  @NonNull
  public final TextView binanceFutureChatId;

  @NonNull
  public final TextView binanceUsChatId;

  @NonNull
  public final TextView bithumbChatId;

  @NonNull
  public final carbon.widget.TextView close;

  /**
   * The layout's root view; every other field refers to one of its descendants.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final android.widget.LinearLayout newListingSettingLayout;

  @NonNull
  public final TextView noticeChatId;

  @NonNull
  public final TextView proChatId;

  @NonNull
  public final EditText token;

  @NonNull
  public final Button tokenCheck;

  @NonNull
  public final Button tokenSave;

  @NonNull
  public final TextView twitterChatId;

  @NonNull
  public final TextView upbitChatId;

  /**
   * Views arrive in alphabetical field order, after _localFieldCount, the number of observable
   * fields tracked. A subclass must pass each cast view in exactly this position: most parameters
   * are TextViews, so a swap still compiles and silently binds the wrong widget.
   */
  protected DialogTelegramSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView binanceChatId, TextView binanceFutureChatId, TextView binanceUsChatId,
      TextView bithumbChatId, carbon.widget.TextView close, LinearLayout container,
      android.widget.LinearLayout newListingSettingLayout, TextView noticeChatId, TextView proChatId,
      EditText token, Button tokenCheck, Button tokenSave, TextView twitterChatId,
      TextView upbitChatId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.binanceChatId = binanceChatId;
    this.binanceFutureChatId = binanceFutureChatId;
    this.binanceUsChatId = binanceUsChatId;
    this.bithumbChatId = bithumbChatId;
    this.close = close;
    this.container = container;
    this.newListingSettingLayout = newListingSettingLayout;
    this.noticeChatId = noticeChatId;
    this.proChatId = proChatId;
    this.token = token;
    this.tokenCheck = tokenCheck;
    this.tokenSave = tokenSave;
    this.twitterChatId = twitterChatId;
    this.upbitChatId = upbitChatId;
  }

  @NonNull
  public static DialogTelegramSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's app-wide default component, which stays null unless
    // setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTelegramSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned view is not added
    // to it.
    return ViewDataBinding.<DialogTelegramSettingBinding>inflateInternal(inflater, R.layout.dialog_telegram_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTelegramSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTelegramSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the dialog's root comes back detached and
    // without parent layout params.
    return ViewDataBinding.<DialogTelegramSettingBinding>inflateInternal(inflater, R.layout.dialog_telegram_setting, null, false, component);
  }

  public static DialogTelegramSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTelegramSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on R.layout.dialog_telegram_setting resolving to a subclass of this class.
    return (DialogTelegramSettingBinding)bind(component, view, R.layout.dialog_telegram_setting);
  }
}
