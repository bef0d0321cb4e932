/*
 * Builds a settings screen that loads stored preferences into a generated view binding and writes
 * changes back through listeners. It covers notification and do-not-disturb options, one-click
 * trade setup, subscriptions, theme choice and help links. onCreate prepares a progress dialog,
 * and onCreateView inflates the binding, seeds each control from App preferences and then attaches
 * that control's listeners. The do-not-disturb categories share one integer preference used as a
 * bit mask. A test dialog turns a JSON array of market/exchange entries into trade buttons.
 * newInstance hands out a single shared instance held by a lazy holder class.
 */
package sylerio.isi.com.sylerio.fragment;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Browser;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.transition.TransitionManager;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.MainActivity;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.custom.BithumbAPiSettingDialog;
import sylerio.isi.com.sylerio.custom.MyProgressButton;
import sylerio.isi.com.sylerio.custom.OneClickTestDialog;
import sylerio.isi.com.sylerio.custom.SubscribeDescriptionDialog;
import sylerio.isi.com.sylerio.custom.TelegramSettingDialog;
import sylerio.isi.com.sylerio.custom.TradeOptionSettingDialog;
import sylerio.isi.com.sylerio.custom.UpbitAPiSettingDialog;
import sylerio.isi.com.sylerio.databinding.FragmentNotificationSettingBinding;
import sylerio.isi.com.sylerio.enums.DisturbSettingEnum;
import sylerio.isi.com.sylerio.fragment.pump.dialog.ChatDialogFragment;
import sylerio.isi.com.sylerio.room.entity.TradeOption;
import sylerio.isi.com.sylerio.utils.ThemeUtil;

import carbon.dialog.ProgressDialog;
import carbon.widget.CheckBox;
import carbon.widget.FlowLayout;
import carbon.widget.FrameLayout;

import java.text.SimpleDateFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Constant, so that interface's constants can be used here without qualification.
 * Callers obtain the fragment through newInstance, which returns one shared object rather than a
 * new fragment each time.
 */
public class NotificationSettingFragment extends Fragment implements Constant {

    /**
     * Assigned in onCreateView and read by the listeners registered there, including the shared
     * disturbSetting listener, so those callbacks depend on the view having been created first.
     */
    FragmentNotificationSettingBinding binding;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    private String FRAGMENT_TAG_TWITTERHISTORY = "TWITTERHISTORY";
    /**
     * Tag under which showChatDialog registers the chat dialog with the parent fragment manager;
     * passing the same tag to isShowing checks for that dialog.
     */
    private String FRAGMENT_TAG_CHAT = "CHAT";


    /**
     * Returns the instance held by LazyHolder, so every caller gets the same fragment object; the
     * JVM creates it when the holder class is first initialized, which happens only once.
     */
    public static NotificationSettingFragment newInstance() {
        return NotificationSettingFragment.LazyHolder.INSTANCE;
    }

    /**
     * Created by initProgressDialog from onCreate and null before that, which is why progressON
     * and progressOFF both check for null first.
     */
    ProgressDialog progressDialog;

    public void initProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
    }

    /**
     * Shows the dialog only if it exists and is hidden, so a repeated call while it is visible
     * neither changes the text nor opens a second dialog.
     */
    public void progressON(final String message) {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setText(message);
            progressDialog.show();
        }
    }

    /**
     * Dismisses only a dialog that exists and is visible; in every other case the call does
     * nothing.
     */
    public void progressOFF() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The progress dialog is built here, before any view exists, so progressON and progressOFF
     * already work while onCreateView runs.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initProgressDialog();
    }

    /**
     * Looks the tag up in the parent fragment manager. It returns false when nothing is registered
     * under the tag, and otherwise compares that fragment's activity with this fragment's activity
     * by reference.
     */
    public boolean isShowing(String TAG) {
        Fragment dialog = getParentFragmentManager().findFragmentByTag(TAG);
        if (dialog == null)
            return false;

        return dialog.getActivity() == getActivity();
    }

    /**
     * Builds the one-click test dialog. The sample array from getTestJson becomes buttons inside a
     * FlowLayout, and that layout is the dialog's whole content. If the array fails to parse, the
     * error is only logged and the dialog opens with an empty layout. The single negative button
     * just dismisses the dialog.
     */
    public void showEditTextDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        FlowLayout frameLayout = new FlowLayout(App.getApp());
        // These padding values are raw pixels, not density-independent units.
        frameLayout.setPadding(100, 100, 100, 100);


        try {
            addViewInFlowLayout(getActivity(), getTestJson(), frameLayout);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        builder.setView(frameLayout);

        builder.setTitle("\uc6d0\ud074\ub9ad \ub9e4\uc218 \ud14c\uc2a4\ud2b8\n\ud074\ub9ad : \ub9c8\ucf13\uc774\ub3d9, \ub871 \ud074\ub9ad : \uc790\ub3d9\ub9e4\uc218")
                .setNegativeButton("\ucde8\uc18c", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Returns three sample entries. Each entry has m, the market code that addViewInFlowLayout
     * reads, and e, the exchange key. The p field is not read there. org.json's lenient tokenizer
     * accepts the unquoted keys and single-quoted values used in this literal.
     */
    public JSONArray getTestJson() throws JSONException{
        String test = "[\n" +
                "  { m: 'KRW-ETH', p: 1, e: 'upbit' },\n" +
                "  { m: 'BTC-YGG', p: 1, e: 'upbit' },\n" +
                "  { m: 'ETH_KRW', p: 1, e: 'bithumb' }\n" +
                "]";

        return new JSONArray(test);
    }

    /**
     * Adds one MyProgressButton to the given layout for each array entry, in array order; a null
     * array adds nothing. A JSONException from an entry without m or e is caught inside the loop,
     * so that entry is skipped and the loop moves on to the next one.
     */
    public void addViewInFlowLayout(Context context, JSONArray jsonArray, FlowLayout frameLayout){
        if(jsonArray != null) {


            for (int i = 0; i < jsonArray.length(); ++i) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    final String market = jsonObject.getString("m");
                    final String target_exchange = jsonObject.getString("e");
                    String coin = null;
                    String base = null;
                    // The two exchange keys use different market layouts. The hyphen form puts the
                    // base first, so 'KRW-ETH' yields base KRW and coin ETH. The underscore form
                    // puts the coin first, so 'ETH_KRW' yields coin ETH and base KRW. Only these
                    // two cases assign coin and base.
                    switch (target_exchange) {
                        case "upbit":
                            coin = market.split("-")[1];
                            base = market.split("-")[0];
                            break;
                        case "bithumb":
                            coin = market.split("_")[0];
                            base = market.split("_")[1];
                            break;
                    }


                    MyProgressButton myProgressButton = new MyProgressButton(context);
                    myProgressButton.setPadding(0, 0, 14, 14);
                    // The label shows only the coin part, such as ETH; the full market string is
                    // kept in the final local variable for the trade request.
                    myProgressButton.setText(coin);
                    myProgressButton.setTextColor(App.getApp().getResources().getColor(R.color.carbon_red_300));
                    myProgressButton.updateExchangeImg(target_exchange);
                    // Trading is triggered from onProgressFill, not onClick, which is left empty
                    // here, so a short tap sends no request.
                    myProgressButton.setEventListener(new MyProgressButton.EventListener() {
                        @Override
                        public void onProgressFill() {
                            // Without the one-click entitlement, no request is made and a message
                            // is shown instead. With it, the exchange key picks which stored
                            // TradeOption and which request method to use. If that exchange has no
                            // stored option, a message specific to that exchange is shown and
                            // nothing is traded.
                            if(App.getApp().isOneClick()){
                                switch (target_exchange) {
                                    case "upbit":
                                        TradeOption option = App.getApp().getMyDaoNew().getUpbitTradeOption();
                                        if(option != null){
                                            // Passes the full market string, such as 'KRW-ETH',
                                            // rather than the split coin, with null as the third
                                            // argument.
                                            App.getApp().requestUpbitTrade(option, market, null);
                                        }
                                        else{
                                            App.showMessage("\uc5c5\ube44\ud2b8 \uc6d0\ud074\ub9ad \ub9e4\uc218 \uc124\uc815\uc774 \uc644\ub8cc\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.");
                                        }
                                        break;
                                    case "bithumb":
                                        TradeOption option2 = App.getApp().getMyDaoNew().getBithumbTradeOption();
                                        if(option2 != null){
                                            App.getApp().requestBithumbTrade(option2, market, null);
                                        }
                                        else{
                                            App.showMessage("\ube57\uc378 \uc6d0\ud074\ub9ad \ub9e4\uc218 \uc124\uc815\uc774 \uc644\ub8cc\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.");
                                        }
                                        break;
                                }
                            }
                            else{
                                App.showMessage("\uc6d0\ud074\ub9ad \ub9e4\uc218 \uae30\ub2a5\uc744 \uad6c\ub9e4\ud558\uba74 \uc790\ub3d9\uc73c\ub85c \ub9e4\uc218 \ud569\ub2c8\ub2e4.");
                            }
                        }

                        @Override
                        public void onClick() {

                        }
                    });

                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);

                    layoutParams.setMarginEnd(10);
                    // The colour depends on base, not on the coin. With the sample data, 'BTC-YGG'
                    // has base BTC and is recoloured blue, while the other two buttons keep the
                    // red set earlier.
                    if (base.equals("BTC"))
                        myProgressButton.setTextColor(App.getApp().getResources().getColor(R.color.carbon_blue_300));
                    frameLayout.addView(myProgressButton);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false; the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentNotificationSettingBinding.inflate(inflater, container, false);

        // Switches and checkboxes are seeded from preferences before their change listeners are
        // attached further down, so this initial setChecked does not call those listeners or write
        // the value back.
        binding.wifiSwitch.setChecked(App.getApp().getPref("wifi", false));
        binding.telegramSwitch.setChecked(App.getApp().getPref("PREF_TELEGRAM_ENABLE", false));
        binding.disturbSwitch.setChecked(App.getApp().getPref("disturb", false));
        binding.startTime.setText(App.getApp().getPref("start_time","00:00"));
        binding.endTime.setText(App.getApp().getPref("end_time","00:00"));
        // Spinner preferences hold positions, not item values. With nothing stored, the defaults
        // select positions 1, 0 and 5 of their adapters.
        binding.marketShortcutSpinner.setSelection((int)App.getApp().getPref("market_shortcut",1));
        binding.exchangeShortcutSpinner.setSelection((int)App.getApp().getPref("exchange_shortcut",0));
        binding.popupAutoCloseDelaySpinner.setSelection((int)App.getApp().getPref("popup_atuo_close_delay",5));

        // The whole trade section is shown and wired only with the one-click entitlement.
        // Otherwise it is hidden, and none of its buttons get listeners.
        if(App.getApp().isOneClick()) {
            binding.tradeLayout.setVisibility(View.VISIBLE);
            binding.tradeApiSetting.setOnClickListener(view -> {
                UpbitAPiSettingDialog dialog = new UpbitAPiSettingDialog(getActivity());
                dialog.show();

            });
            // Opens the option editor for the first exchange key, creating the option on first
            // use. A new TradeOption is inserted, then read back through the DAO getter, so the
            // dialog edits the object the DAO returns rather than the unsaved instance. If that
            // read still returns null, no dialog opens.
            binding.tradeSetting.setOnClickListener(view -> {
                TradeOption targetTradeOption = App.getApp().getMyDaoNew().getUpbitTradeOption();
                if (targetTradeOption != null) {
                    // Both exchanges' editors use this same fragment tag.
                    new TradeOptionSettingDialog(targetTradeOption).show(getChildFragmentManager(), "PassiveTradeOptionSettingDialog");
                } else {
                    targetTradeOption = new TradeOption("upbit");
                    App.getApp().getMyDaoNew().insert(targetTradeOption);

                    targetTradeOption = App.getApp().getMyDaoNew().getUpbitTradeOption();
                    if (targetTradeOption != null) {
                        new TradeOptionSettingDialog(targetTradeOption).show(getChildFragmentManager(), "PassiveTradeOptionSettingDialog");
                    }
                }

            });


            // The preset label is refreshed from the preference again when the API dialog is
            // dismissed, so any change made inside that dialog appears without rebuilding the
            // view.
            binding.bithumbApiPresetName.setText(App.getApp().getPref("PREF_BITHUMB_PRESET_SELECTION", "None"));
            binding.bithumbTradeApiSetting.setOnClickListener(view -> {
                BithumbAPiSettingDialog bithumbAPiSettingDialog = new BithumbAPiSettingDialog(getActivity());
                bithumbAPiSettingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        binding.bithumbApiPresetName.setText(App.getApp().getPref("PREF_BITHUMB_PRESET_SELECTION", "None"));
                    }
                });
                bithumbAPiSettingDialog.show();
            });


            // Follows the same insert-then-reload path as the first exchange, using the second
            // exchange key and its DAO getter.
            binding.bithumbTradeSetting.setOnClickListener(view -> {
                TradeOption targetTradeOption = App.getApp().getMyDaoNew().getBithumbTradeOption();
                if (targetTradeOption != null) {
                    new TradeOptionSettingDialog(targetTradeOption).show(getChildFragmentManager(), "PassiveTradeOptionSettingDialog");
                } else {
                    targetTradeOption = new TradeOption("bithumb");
                    App.getApp().getMyDaoNew().insert(targetTradeOption);

                    targetTradeOption = App.getApp().getMyDaoNew().getBithumbTradeOption();
                    if (targetTradeOption != null) {
                        new TradeOptionSettingDialog(targetTradeOption).show(getChildFragmentManager(), "PassiveTradeOptionSettingDialog");
                    }
                }
            });



            // Opens the separate one-click test dialog fragment through the child fragment
            // manager, so it is tied to this fragment's lifecycle.
            binding.noticeTest.setOnClickListener(view -> {
                    new OneClickTestDialog().show(getChildFragmentManager(), "OneClickTestDialog");
            });
        }
        else{
            binding.tradeLayout.setVisibility(View.GONE);
        }


        // Each help link opens its fixed address with ACTION_VIEW. EXTRA_APPLICATION_ID gives the
        // browser a fixed app identifier, so repeated launches from this screen can reuse one
        // browser window.
        binding.showManual.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://blog.example/manual"));
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
            getActivity().startActivity(intent);
        });

        binding.showCafe.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cafe.example/community"));
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
            getActivity().startActivity(intent);
        });

        binding.showTelegram.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://chat.example/channel"));
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
            getActivity().startActivity(intent);
        });

        // Delegates to showChatDialog, which shows the chat on the parent manager rather than the
        // child manager.
        binding.showChat.setOnClickListener(view -> showChatDialog());


        binding.patchNote.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cafe.example/patch-notes"));
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
            getActivity().startActivity(intent);
        });



        binding.themeText.setOnClickListener(view -> {
            showThemeSelectDialog();

        });

        // Each spinner saves only the selected index. If the order of the adapter's items changes,
        // existing stored values will point at different entries.
        binding.popupAutoCloseDelaySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                App.getApp().setPref("popup_atuo_close_delay", i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.exchangeShortcutSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                App.getApp().setPref("exchange_shortcut", i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.marketShortcutSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                App.getApp().setPref("market_shortcut", i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The detail block's starting visibility follows the stored flag; the disturb switch
        // listener below keeps it in step afterwards.
        if(App.getApp().getPref("disturb", false)){
            binding.disturbSettingLayout.setVisibility(View.VISIBLE);
        }
        else{
            binding.disturbSettingLayout.setVisibility(View.GONE);
        }



        // PREF_DISTURB_SETTING is a bit mask with one bit per DisturbSettingEnum ordinal. The
        // default 0xFF sets the low eight bits, so with nothing stored every category starts
        // checked. For example, a stored 5 (binary 101) checks only the categories with ordinals 0
        // and 2. The greater-than-zero test holds only while ordinals stay below 31.
        binding.disturbExchangeNotice.setChecked((((int)App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) & (1 << DisturbSettingEnum.EXCHANGE_NOTICE.ordinal())) > 0 ? true : false));
        binding.disturbNews.setChecked((((int)App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) & (1 << DisturbSettingEnum.NEWS.ordinal())) > 0 ? true : false));
        binding.disturbPro.setChecked((((int)App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) & (1 << DisturbSettingEnum.PRO.ordinal())) > 0 ? true : false));
        binding.disturbPumping.setChecked((((int)App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) & (1 << DisturbSettingEnum.PUMPING.ordinal())) > 0 ? true : false));
        binding.disturbTelegram.setChecked((((int)App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) & (1 << DisturbSettingEnum.TELEGRAM.ordinal())) > 0 ? true : false));
        binding.disturbTwitter.setChecked((((int)App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) & (1 << DisturbSettingEnum.TWITTER.ordinal())) > 0 ? true : false));

        // All six checkboxes share one listener, which tells them apart by view id, and it is
        // attached only after their initial states are set.
        binding.disturbExchangeNotice.setOnCheckedChangeListener(disturbSetting);
        binding.disturbNews.setOnCheckedChangeListener(disturbSetting);
        binding.disturbPro.setOnCheckedChangeListener(disturbSetting);
        binding.disturbPumping.setOnCheckedChangeListener(disturbSetting);
        binding.disturbTelegram.setOnCheckedChangeListener(disturbSetting);
        binding.disturbTwitter.setOnCheckedChangeListener(disturbSetting);


        if(App.getApp().getPref("PREF_TELEGRAM_ENABLE", false)){
            binding.telegramSettingLayout.setVisibility(View.VISIBLE);
        }
        else{
            binding.telegramSettingLayout.setVisibility(View.GONE);
        }

        // Opens the system notification settings for this app; showNotificaitonSetting chooses the
        // intent by SDK level.
        binding.notificationSetting.setOnClickListener(view -> {
            showNotificaitonSetting();
        });




        // The click handler runs after the switch has already toggled. The new state is saved only
        // when checkOveray approves for this activity. Otherwise the switch is forced off and the
        // stored preference stays as it was.
        binding.exchangePopup.setChecked(App.getApp().getPref("pref_exchange_popup", false));
        binding.exchangePopup.setOnClickListener(view -> {
            if(App.getApp().checkOveray(getActivity())){
                App.getApp().setPref("pref_exchange_popup", binding.exchangePopup.isChecked());
            }
            else{
                binding.exchangePopup.setChecked(false);
            }

        });

        binding.telegramSetting.setOnClickListener(view -> {
            new TelegramSettingDialog().show(getChildFragmentManager(), "TelegramSettingDialog");

        });


        // This touch handler replaces normal toggling. Returning true consumes every event, so the
        // switch never flips by itself. On finger-up, the intended state is the opposite of the
        // current one. For PRO users that state is saved, applied to the settings block and shown
        // on the switch. Other users get a message and the switch stays unchanged.
        binding.telegramSwitch.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    boolean enable = !binding.telegramSwitch.isChecked();

                    if(App.getApp().isPro()){
                        App.getApp().setPref("PREF_TELEGRAM_ENABLE", enable);
                        if(enable){
                            binding.telegramSettingLayout.setVisibility(View.VISIBLE);
                        }
                        else{
                            binding.telegramSettingLayout.setVisibility(View.GONE);
                        }
                        binding.telegramSwitch.setChecked(enable);
                    }
                    else{
                        App.showMessage("for PRO version only ");
                    }
                }
                return true;
            }
        });

        // Saves the new state at once and shows the Wi-Fi-only label joined with the enable or
        // disable string.
        binding.wifiSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                App.getApp().setPref("wifi", b);
                App.showMessage(App.str(R.string.wifi_only)+" " + App.str(b ? R.string.enable : R.string.disable));
            }
        });

        // The status line is shown only after a PRO upgrade. Otherwise it is removed from the
        // layout entirely.
        if(App.getApp().isPro()) {
            binding.proUpgradeStatus.setText("PRO Upgrade Success");
            binding.proUpgradeStatus.setTextColor(App.getApp().getResources().getColor(R.color.carbon_green_600));
        }
        else{
            binding.proUpgradeStatus.setVisibility(View.GONE);
        }

        // Opens the description dialog with argument 1 here and 2 for the one-click item; both
        // dialogs use the tag "skuSubscribePro". Confirming casts the host activity to
        // MainActivity, so this fragment must be hosted by MainActivity for the purchase call to
        // work.
        binding.skuSubscribePro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SubscribeDescriptionDialog(1, new SubscribeDescriptionDialog.OnSubscribeClickListener() {
                    @Override
                    public void onSubscribe() {
                        ((MainActivity)getActivity()).proSubscribePro();
                    }
                }).show(getChildFragmentManager(), "skuSubscribePro");
            }
        });


        binding.skuSubscribeOneClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new SubscribeDescriptionDialog(2, new SubscribeDescriptionDialog.OnSubscribeClickListener() {
                    @Override
                    public void onSubscribe() {
                        ((MainActivity)getActivity()).proSubscribeOneClick();
                    }
                }).show(getChildFragmentManager(), "skuSubscribePro");
            }
        });


        if(App.getApp().isOneClick()) {
            binding.oneClickUpgradeStatus.setText("One-Click Upgrade Success");
            binding.oneClickUpgradeStatus.setTextColor(App.getApp().getResources().getColor(R.color.carbon_green_600));
        }
        else{
            binding.oneClickUpgradeStatus.setVisibility(View.GONE);
        }

        // The shown user ID is the device's ANDROID_ID. Tapping it copies the value as plain text
        // labelled "Device ID".
        @SuppressLint("HardwareIds") final String androidId = Settings.Secure.getString(App.getApp().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        binding.userId.setText(androidId);
        binding.userId.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Device ID", androidId);
            clipboard.setPrimaryClip(clip);
            App.showMessage("Device ID COPIED");
        });

        // The chat room block is shown only to PRO users. Its code and link come from preferences
        // with empty-string defaults, and the link opens through ACTION_VIEW with
        // FLAG_ACTIVITY_NEW_TASK.
        if(!App.getApp().isPro()){
            binding.kakaoChatRoomInfo.setVisibility(View.GONE);
        }
        else{
            binding.kakaoChatRoomInfo.setVisibility(View.VISIBLE);
            binding.kakaoChatCode.setText(App.getApp().getPref("kakao_open_chat_code", ""));
            binding.kakaoChatLink.setOnClickListener(view -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(App.getApp().getPref("kakao_open_chat_link", "")));
                intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });


        }




        // Saves the flag first, then changes the detail block's visibility. beginDelayedTransition
        // has to run before that change so the transition can record the starting layout and
        // animate it.
        binding.disturbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                App.getApp().setPref("disturb", b);
                App.showMessage(App.str(R.string.disturb_time_setting) + " "+App.str(b ? R.string.enable : R.string.disable));

                TransitionManager.beginDelayedTransition(binding.container);
                if(App.getApp().getPref("disturb", false)){
                    binding.disturbSettingLayout.setVisibility(View.VISIBLE);
                }
                else{
                    binding.disturbSettingLayout.setVisibility(View.GONE);
                }

            }
        });

        // Opens a 24-hour picker preset from the stored "HH:mm" value, which must hold two
        // integers separated by a colon. The chosen time is zero-padded, so 7 and 5 become
        // "07:05". It is written to both the label and the preference.
        binding.startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] value = App.getApp().getPref("start_time","00:00").split(":");

                TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(android.widget.TimePicker timePicker, int hour, int minute) {
                        String value = String.format("%02d", hour) +":"+String.format("%02d", minute);
                        binding.startTime.setText(value);
                        App.getApp().setPref("start_time", value);
                    }
                }, Integer.parseInt(value[0]), Integer.parseInt(value[1]), true);
                timePickerDialog.show();
            }
        });

        // Works the same way as the start-time handler, reading and writing end_time and the
        // endTime label instead.
        binding.endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] value = App.getApp().getPref("end_time","00:00").split(":");
                TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(android.widget.TimePicker timePicker, int hour, int minute) {
                        String value = String.format("%02d", hour) +":"+String.format("%02d", minute);
                        binding.endTime.setText(value);
                        App.getApp().setPref("end_time", value);
                    }
                }, Integer.parseInt(value[0]), Integer.parseInt(value[1]), true);
                timePickerDialog.show();
            }
        });



        // Builds the item description dialog in code. The text view auto-links every link type
        // Linkify recognizes, and LinkMovementMethod makes those links tappable. The 100-pixel
        // side margins inset the text inside the FrameLayout.
        binding.buyItemInfo.setOnClickListener(view -> {
            TextView textView = new TextView(getActivity());
            FrameLayout frameLayout = new FrameLayout(getActivity());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            layoutParams.leftMargin =  100;
            layoutParams.rightMargin = 100;
            layoutParams.topMargin = 10;
            layoutParams.bottomMargin = 10;
            textView.setLayoutParams(layoutParams);

            textView.setSelectAllOnFocus(true);
            textView.setAutoLinkMask(Linkify.ALL);
            textView.setText(App.str(R.string.item_description));
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            frameLayout.addView(textView);


            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(App.str(R.string.item_description_title))
                    .setView(frameLayout)
                    .setPositiveButton(App.str(R.string.close), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

            AlertDialog dialog = builder.create();

            dialog.show();
        });
        boolean isPro = App.getApp().isPro();


        return binding.getRoot();
    }

    /**
     * Shows the dialog returned by ChatDialogFragment.newInstance on the parent fragment manager
     * under FRAGMENT_TAG_CHAT; isShowing with that tag checks whether it is present.
     */
    public void showChatDialog(){
        ChatDialogFragment chatFragment = ChatDialogFragment.newInstance();
        chatFragment.show(getParentFragmentManager(), FRAGMENT_TAG_CHAT);
    }

    // Each bit of PREF_DISTURB_SETTING enables one notification category during disturb time
    CheckBox.OnCheckedChangeListener disturbSetting = new CheckBox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CheckBox buttonView, boolean isChecked) {
            // Each case reads the stored mask, or 0xFF if none is stored. Checking ORs in the
            // category's bit, and unchecking ANDs with its complement. For example, with mask
            // 0xFF, unchecking ordinal 1 stores 0xFD, and checking it again stores 0xFF. Ids
            // without a case change nothing.
            switch (buttonView.getId()) {
                case R.id.disturb_exchange_notice:

                    if(isChecked){
                        // This read-modify-write goes through the stored preference rather than a
                        // local copy, so changes to different categories keep each other's bits.
                        App.getApp().setPref("PREF_DISTURB_SETTING", (int)App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) | (1 << DisturbSettingEnum.EXCHANGE_NOTICE.ordinal()));
                    }
                    else{
                        App.getApp().setPref("PREF_DISTURB_SETTING", (int)App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) & (~(1 << DisturbSettingEnum.EXCHANGE_NOTICE.ordinal())));
                    }
                    break;

                case R.id.disturb_news:
                    if(isChecked){
                        App.getApp().setPref("PREF_DISTURB_SETTING", (int)App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) | (1 << DisturbSettingEnum.NEWS.ordinal()));
                    }
                    else{
                        App.getApp().setPref("PREF_DISTURB_SETTING", (int)App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) & (~(1 << DisturbSettingEnum.NEWS.ordinal())));
                    }
                    break;

                case R.id.disturb_pro:
                    if(isChecked){
                        App.getApp().setPref("PREF_DISTURB_SETTING", (int)App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) | (1 << DisturbSettingEnum.PRO.ordinal()));
                    }
                    else{
                        App.getApp().setPref("PREF_DISTURB_SETTING", (int)App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) & (~(1 << DisturbSettingEnum.PRO.ordinal())));
                    }
                    break;

                case R.id.disturb_pumping:
                    if(isChecked){
                        App.getApp().setPref("PREF_DISTURB_SETTING", (int)App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) | (1 << DisturbSettingEnum.PUMPING.ordinal()));
                    }
                    else{
                        App.getApp().setPref("PREF_DISTURB_SETTING", (int)App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) & (~(1 << DisturbSettingEnum.PUMPING.ordinal())));
                    }
                    break;

                case R.id.disturb_telegram:
                    if(isChecked){
                        App.getApp().setPref("PREF_DISTURB_SETTING", (int)App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) | (1 << DisturbSettingEnum.TELEGRAM.ordinal()));
                    }
                    else{
                        App.getApp().setPref("PREF_DISTURB_SETTING", (int)App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) & (~(1 << DisturbSettingEnum.TELEGRAM.ordinal())));
                    }
                    break;


                case R.id.disturb_twitter:
                    if(isChecked){
                        App.getApp().setPref("PREF_DISTURB_SETTING", (int)App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) | (1 << DisturbSettingEnum.TWITTER.ordinal()));
                    }
                    else{
                        App.getApp().setPref("PREF_DISTURB_SETTING", (int)App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) & (~(1 << DisturbSettingEnum.TWITTER.ordinal())));
                    }
                    break;
            }
        }
    };


    /**
     * Offers three items: index 0 selects light, index 1 selects dark, and any other index, here
     * only 2, selects default. The theme is applied first, then saved under the key "theme__".
     */
    public void showThemeSelectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String[]data = new String[3];
        data[0] = App.str(R.string.theme_light);
        data[1] = App.str(R.string.theme_dart);
        data[2] = "Default";
        builder.setItems(data, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {

                    ThemeUtil.applyTheme("light");
                    App.getApp().setPref("theme__", "light");
                } else if (which == 1) {
                    ThemeUtil.applyTheme("dark");
                    App.getApp().setPref("theme__", "dark");
                } else {
                    ThemeUtil.applyTheme("default");
                    App.getApp().setPref("theme__", "default");
                }
            }
        });

        builder.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Its static field is initialized when newInstance first touches this class, which makes
     * creating the shared fragment lazy and one-time.
     */
    private static class LazyHolder {
        private static final NotificationSettingFragment INSTANCE = new NotificationSettingFragment();
    }


    /**
     * Chooses the settings screen by SDK level. SDK 26 and later use the app-notification screen
     * with the standard package extra. SDK 21 to 25 use the same action with the "app_package" and
     * "app_uid" extras, so SDK 23, for example, takes the middle branch. Earlier versions open
     * this package's app-details screen through a package: URI.
     */
    public void showNotificaitonSetting(){
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 26) {

            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getContext().getPackageName());
            intent.putExtra("app_uid", getContext().getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getContext().getPackageName()));
        }

        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
