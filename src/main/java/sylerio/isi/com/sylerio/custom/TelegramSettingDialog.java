/*
 * Edits a chat bot token and assigns a chat id to each of several channel buttons, all stored as
 * preferences. The token flow depends on order: the check button validates on a background thread
 * and sets check on success, save writes only while check is true, and any edit of the token text
 * resets check. Channel buttons go through onClick, which maps the view id to a preference key and
 * calls showChatIdSelectDialog on a worker thread. That method fetches chat infos, hides ids
 * already in reg_chat_ids, and shows a single-choice picker. Dismissing the picker calls
 * updateViews, which reloads the button texts and reg_chat_ids from preferences.
 */
package sylerio.isi.com.sylerio.custom;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogTelegramSettingBinding;
import sylerio.isi.com.sylerio.utils.TelegramUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TelegramSettingDialog extends DialogFragment implements Constant, View.OnClickListener {
    DialogTelegramSettingBinding binding;
    /**
     * True only after a successful validation with no edit since. Read by the save button.
     */
    boolean check = false;
    String pref_name;
    ProgressDialog progressDialog;
    Handler handler = new Handler();
    /**
     * Filled by updateViews. A key that is not set adds "" to it. Chats whose id is in this set
     * are left out of the picker.
     */
    Set<String> reg_chat_ids = new HashSet<>();
    /**
     * Set by the picker's click and then used to choose the value written.
     */
    TelegramUtil.TelegramChatInfo selectChatInfo = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogTelegramSettingBinding.inflate(inflater, container, false);
        progressDialog = new ProgressDialog(getActivity());
        // Not cancelable, so the user waits for the token check or chat fetch to finish.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Horizontal);
        binding.token.setText(App.getApp().getPref("telegram_bot_token", ""));
        binding.token.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit invalidates an earlier check, so the token must be checked again before
                // it can be saved.
                check = false;
            }
        });
        binding.tokenCheck.setOnClickListener(view -> {
            // A token that is empty after trimming is rejected before any thread starts.
            if(binding.token.getText().toString().trim().equals(""))
            {
                App.showMessage("token is empty");
                return;
            }
            progressDialog.setMessage("\"Check Token Validation\"");
            progressDialog.show();
            new Thread()
            {
                @Override
                public void run() {
                    super.run();
                    // The validation is a blocking call, so it runs on this worker thread using
                    // the trimmed text.
                    boolean token_valid = TelegramUtil.checkBotToken(binding.token.getText().toString().trim());
                    if(token_valid)
                    {
                        App.showMessage("Token Valid OK");
                        check = true;
                    }
                    else
                    {
                        App.showMessage("Token Valid Error");
                    }
                    progressDialog.dismiss();
                }
            }.start();
        });
        binding.tokenSave.setOnClickListener(view -> {
            if(check)
            {
                App.showMessage("TELEGRAM BOT TOKEN SAVED");
                // Stores the trimmed text that is in the field when save is pressed.
                App.getApp().setPref("telegram_bot_token", binding.token.getText().toString().trim());
            }
            else
            {
                App.showMessage("Token " + App.str(R.string.check) + " Please");
            }
        });
        binding.close.setOnClickListener(view -> TelegramSettingDialog.this.dismiss());
        binding.noticeChatId.setOnClickListener(this);
        binding.twitterChatId.setOnClickListener(this);
        binding.proChatId.setOnClickListener(this);
        binding.upbitChatId.setOnClickListener(this);
        binding.bithumbChatId.setOnClickListener(this);
        binding.binanceChatId.setOnClickListener(this);
        binding.binanceFutureChatId.setOnClickListener(this);
        binding.binanceUsChatId.setOnClickListener(this);
        updateViews();

       return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_Alert);
    }

    @Override
    public void onClick(View v) {
        // Reset first, so a view id with no mapping opens no picker.
        pref_name = null;
        switch (v.getId())
        {
            // Each button id maps to its preference key. These key strings must match the
            // spellings read in updateViews.
            case R.id.notice_chat_id:
                pref_name = "telegram_notice_chat_id";
                break;
            case R.id.twitter_chat_id:
                pref_name = "telegram_twitter_chat_id";
                break;
            case R.id.pro_chat_id:
                pref_name = "telegram_pro_chat_id";
                break;
            case R.id.binance_chat_id:
                pref_name = "telegram_bianace_chat_id";
                break;
            case R.id.binance_future_chat_id:
                pref_name = "telegram_bianace_future_chat_id";
                break;
            case R.id.binance_us_chat_id:
                pref_name = "telegram_bianace_us_chat_id";
                break;
            case R.id.bithumb_chat_id:
                pref_name = "telegram_bithumb_chat_id";
                break;
            case R.id.upbit_chat_id:
                pref_name = "telegram_upbit_chat_id";
                break;
        }
        if(pref_name != null)
        {
            final String selected_pref_name = pref_name;
            // showChatIdSelectDialog fetches over the network, so it runs on a new thread and
            // posts its UI work to the handler.
            new Thread()
            {
                @Override
                public void run() {
                    super.run();
                    showChatIdSelectDialog(selected_pref_name);
                }
            }.start();
        }
    }
    public void updateViews()
    {
        // Posted so that updateViews can be called from any thread, including picker callbacks.
        handler.post(new Runnable() {
            @Override
            public void run() {
                binding.upbitChatId.setText(App.getApp().getPref("telegram_upbit_chat_id", ""));
                binding.bithumbChatId.setText(App.getApp().getPref("telegram_bithumb_chat_id", ""));
                binding.binanceChatId.setText(App.getApp().getPref("telegram_bianace_chat_id", ""));
                binding.binanceFutureChatId.setText(App.getApp().getPref("telegram_bianace_future_chat_id", ""));
                binding.binanceUsChatId.setText(App.getApp().getPref("telegram_bianace_us_chat_id", ""));

                // Cleared before refilling, so an id released by choosing "NONE" appears in the
                // picker again.
                reg_chat_ids.clear();
                reg_chat_ids.add(App.getApp().getPref("telegram_upbit_chat_id", ""));
                reg_chat_ids.add(App.getApp().getPref("telegram_bithumb_chat_id", ""));
                reg_chat_ids.add(App.getApp().getPref("telegram_bianace_chat_id", ""));
                reg_chat_ids.add(App.getApp().getPref("telegram_bianace_future_chat_id", ""));
                reg_chat_ids.add(App.getApp().getPref("telegram_bianace_us_chat_id", ""));
            }
        });
    }
    /**
     * Runs on a worker thread. It shows progress, fetches chats, builds the list, and then posts
     * creation of the picker back to the handler's thread.
     */
    public void showChatIdSelectDialog(String pref_name)
    {
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressDialog.setTitle("채널정보를 가져오고 있습니다.");
                progressDialog.show();
            }
        });

        // A blocking fetch. If it returns null, the picker offers only "NONE".
        List<TelegramUtil.TelegramChatInfo> chat_infos = TelegramUtil.getTelegramChatInfo();
        progressDialog.dismiss();
        selectChatInfo = null;
        List<String> list = new ArrayList<>();
        List<TelegramUtil.TelegramChatInfo> filter_info = new ArrayList<>();
        // Row 0 is always "NONE", so picker row i maps to filter_info index i-1. Picking row 2
        // selects filter_info.get(1).
        list.add("NONE");
        if(chat_infos != null) {
            // Skip chats that are already assigned to an exchange
            for (TelegramUtil.TelegramChatInfo info : chat_infos) {
                if(!reg_chat_ids.contains(info.chat_id))
                {
                    filter_info.add(info);
                }
            }
            for(TelegramUtil.TelegramChatInfo info : filter_info)
            {
                list.add(info.title + "\n(" + info.chat_id + ")");
            }
        }
        AlertDialog.Builder builder =   new AlertDialog.Builder(getActivity());
        builder.setTitle("SELECT TELEGRAM CHAT ID");
        // -1 means no row starts checked. A click saves at once and closes the picker.
        builder.setSingleChoiceItems(list.toArray(new String[list.size()]), -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                if(i > 0)
                {
                    selectChatInfo = filter_info.get(i-1);
                }
                else
                {
                    selectChatInfo = null;
                }
                if(selectChatInfo != null)
                {
                    App.getApp().setPref(pref_name, selectChatInfo.chat_id);
                }
                else
                {
                    // Choosing "NONE" clears the key by storing an empty string.
                    App.getApp().setPref(pref_name, "");
                }
                dialogInterface.dismiss();
            }
        });
        // Runs on any dismissal, including back or outside taps, so the buttons always show the
        // stored values.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                updateViews();
            }
        });
        // Create and show are posted because this method runs on a worker thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });


    }


}
