/*
 * Builds a settings screen for one alarm category, chosen by the SettingConfig that the launching
 * intent carries under the "setting" extra. makeItems turns that category into SettingBean rows
 * that SettingAdapter shows. A click on a row either opens a dialog for a list-style entry or
 * stores a toggle, and every click ends in update(), which posts a rebuild of the rows through the
 * shared Handler. The main enable switches go through updateFirebaseConfig, which stores the
 * preference, writes the user record to the remote database and shows a progress dialog while the
 * write runs. The dialogs read comma-separated or bit-mask preferences, change them as the user
 * clicks, and refresh the rows when they close.
 */
package sylerio.isi.com.sylerio.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.adapter.FavoriteTwitterSettingAdapter;
import sylerio.isi.com.sylerio.adapter.NoticeSelectAdapter;
import sylerio.isi.com.sylerio.adapter.SettingAdapter;
import sylerio.isi.com.sylerio.adapter.TelegramConfigAdapter;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.NoticeSelect;
import sylerio.isi.com.sylerio.beans.SettingBean;
import sylerio.isi.com.sylerio.beans.TwitterSetting;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.custom.NewsFilterDialogFragment;
import sylerio.isi.com.sylerio.custom.NewsKeywordSettingDialogFragment;
import sylerio.isi.com.sylerio.custom.NotifyKeywordSettingDialogFragment;
import sylerio.isi.com.sylerio.databinding.ActivitySettingBinding;
import sylerio.isi.com.sylerio.databinding.DialogProNoticeSettingHelpLayoutBinding;
import sylerio.isi.com.sylerio.databinding.DialogProNoticeSettingLayoutBinding;
import sylerio.isi.com.sylerio.enums.TwitterSettingEnum;
import sylerio.isi.com.sylerio.fragment.BithumbTwitterSelectDialogFragment;
import sylerio.isi.com.sylerio.fragment.UpbitTwitterSelectDialogFragment;
import sylerio.isi.com.sylerio.fragment.VipTwitterSelectDialogFragment;
import sylerio.isi.com.sylerio.utils.ConnectionUtil;
import sylerio.isi.com.sylerio.utils.Dlog;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;

import carbon.dialog.ProgressDialog;
import carbon.widget.CheckBox;
import carbon.widget.EditText;
import carbon.widget.FrameLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static sylerio.isi.com.sylerio.app.App.str;

/**
 * Keeps the adapter, config, progress dialog and the two open dialogs as fields, so that listeners
 * created in one method can reach state that another method set up.
 */
public class SettingActivity extends AppCompatActivity implements Constant {

    ActivitySettingBinding binding;
    /**
     * Created in initAdapter during onCreate, so update() only works once onCreate has finished
     * that call.
     */
    SettingAdapter adapter;

    /**
     * Created with the activity on the main thread, so work posted here runs on the main thread
     * after the current callback returns.
     */
    Handler handler = new Handler();

    /**
     * The order of steps matters: config must be read before the title is set and before
     * initAdapter, because makeItems branches on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        // The extra must hold a serialized SettingConfig; if it holds no match for any branch in
        // makeItems, the screen shows an empty list.
        config = (SettingConfig) getIntent().getExtras().getSerializable("setting");

        // Must run before any toggle reaches progressON; otherwise progressDialog stays null and
        // the progress calls do nothing.
        initProgressDialog();
        binding.title.setText(config.getTitle() + " " +str(R.string.setting));
        binding.back.setOnClickListener(v -> finish());


        initAdapter();
    }

    public void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
    }

    /**
     * Shows the spinner with the given text only when it is not already showing, so a second call
     * while a write is pending does not change the text or show it again.
     */
    public void progressON(String message) {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setText(message);
            progressDialog.show();
        }
    }

    /**
     * Dismisses only a dialog that is showing, so calling it twice, or without an earlier
     * progressON, does nothing.
     */
    public void progressOFF() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns a new list on each call, built only from config, so callers can rebuild the rows at
     * any time without extra state. Rows whose tags are handled as dialogs in onItemClick use 2 as
     * the fifth argument, and toggle rows use 1. The first argument is set on the first row of
     * each group and is null on the rows that follow it in the same group.
     */
    public List<SettingBean> makeItems() {
        List<SettingBean> items = new ArrayList<>();
        // Only one branch matches. A config with no branch here returns an empty list rather than
        // failing.
        if (config == SettingConfig.EXCHANGE_NOTICE) {
            items.add(new SettingBean(str(R.string.basic_setting), "exchange_notice_enable", str(R.string.exchange_notice_enable), null, 1, null));
            items.add(new SettingBean(null, "pref_exchange_popup", str(R.string.enable_popup), null, 1, null));
            items.add(new SettingBean(str(R.string.required_setting), "notice_list", str(R.string.favorite_exchange_register), null, 2, null));
            items.add(new SettingBean(str(R.string.additional_setting), "PREF_TITLE_CHANGE_ENABLE", str(R.string.title_change_enable), null, 1, null));
            items.add(new SettingBean(null, "PREF_EXCHANGE_NOTICE_KEYWORD_SETTING", str(R.string.notify_keyword_setting), null, 2, null));
        } else if (config == SettingConfig.PRO_ALARM) {
            items.add(new SettingBean(str(R.string.basic_setting), "pro_notice_enable", str(R.string.pro_alarm_enable), null, 1, null));
            items.add(new SettingBean(null, "pro_popup", str(R.string.enable_popup), null, 1, null));
            items.add(new SettingBean(str(R.string.required_setting), "pro_exchanges", str(R.string.pro_alarm_register), null, 2, null));
        } else if (config == SettingConfig.TWITTER_ALARM) {
            items.add(new SettingBean(str(R.string.basic_setting), "twitter_enable", str(R.string.twitter_alarm_enable), null, 1, null));
            items.add(new SettingBean(null, "twitter_popup", str(R.string.enable_popup), null, 1, null));
            items.add(new SettingBean(str(R.string.required_setting), "twitterSetting", str(R.string.twitter_alarm_register), null, 2, null));
            items.add(new SettingBean(str(R.string.additional_setting), "PREF_RETWEET_ENABLE", str(R.string.retweet_enable), null, 1, null));
        } else if (config == SettingConfig.NEWS) {
            items.add(new SettingBean(str(R.string.basic_setting), "PREF_NEWS_ENABLE", str(R.string.news_enable), null, 1, null));
            items.add(new SettingBean(str(R.string.required_setting), "PREF_NEWS_SAVE_KEYWORDS", str(R.string.keyword_filter), null, 2, null));
            items.add(new SettingBean(str(R.string.additional_setting), "token_post_enable", str(R.string.enable_token_post_news), null, 1, null));
            items.add(new SettingBean(null, "lawissue_enable", str(R.string.enable_law_issue_news), null, 1, null));
            items.add(new SettingBean(str(R.string.alarm), "PREF_NEWS_SAVE_KEYWORDS_ALARM", str(R.string.keyword_alarm), null, 2, null));
        } else if (config == SettingConfig.TELEGRAM) {
            items.add(new SettingBean(str(R.string.basic_setting), "PREF_TELEGRAM_ENABLE", str(R.string.telegram_alarm_enable), null, 1, null));
            items.add(new SettingBean(null, "pref_telegram_popup", str(R.string.enable_popup), null, 1, null));
            items.add(new SettingBean(str(R.string.required_setting), "telegram_list", str(R.string.telegram_register), null, 2, null));
        }
        return items;
    }

    /**
     * Posting through the handler defers the rebuild until the current listener or dialog callback
     * has returned. That lets the click handler, dismiss listeners and task callbacks all call it
     * in the same way.
     */
    public void update() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                adapter.update(makeItems());
            }
        });

    }

    /**
     * Wires the row click listener, where a null f means the row was clicked to open a dialog and
     * a non-null f carries the new value of a toggle row. The tag string selects the action in
     * both cases.
     */
    public void initAdapter() {
        adapter = new SettingAdapter(new SettingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String tag, Object f, int position) {
                  // Dialog rows: each case opens the editor for the preference named by the tag.
                  // Most of the editors call update() again when they close, so the row text
                  // follows what the user changed.
                  if (f == null){
                      switch (tag){
                          case "PREF_NEWS_SAVE_KEYWORDS":{
                              // The listener is set before show(), so the rows are rebuilt once
                              // the filter dialog closes.
                              NewsFilterDialogFragment dialogFragment = NewsFilterDialogFragment.newInstance();
                              dialogFragment.setListener(new DialogInterface.OnDismissListener() {
                                  @Override
                                  public void onDismiss(DialogInterface dialog) {
                                      update();
                                  }
                              });
                              dialogFragment.show(getSupportFragmentManager(),"filterDialogFragment");
                              break;
                          }case "notice_list":{
                              showNoticeSettingDialog();
                              break;
                          }case "pro_exchanges":{
                              showProNoticeSettingDialog();
                              break;
                          }case "twitterSetting":{
                              showTwitterRegisterDialog();
                              break;
                          }case  "telegram_list":{
                              showTelegramConfigDialog();
                              break;
                          }case  "PREF_EXCHANGE_NOTICE_KEYWORD_SETTING":{
                             showNotifyKeywordSettingDialog();
                              break;
                          }case  "PREF_NEWS_SAVE_KEYWORDS_ALARM":{
                                // The keyword alarm editor opens only for a pro user; other users
                                // get a short message and nothing is stored.
                                if(App.getApp().isPro()){
                                    NewsKeywordSettingDialogFragment dialogFragment = NewsKeywordSettingDialogFragment.newInstance();
                                    dialogFragment.show(getSupportFragmentManager(),"NotifyKeywordSettingDialogFragment");
                                }else{
                                  App.showMessage("PRO only");
                              }
                              break;
                          }
                      }
                  }else{
                      // Toggle rows: the main enable switches need the remote write, while popup
                      // and extra options are only stored on the device.
                      switch (tag){
                          case "PREF_NEWS_ENABLE":
                          case "PREF_TELEGRAM_ENABLE":
                          case "twitter_enable":
                          case "exchange_notice_enable":
                          case "pro_notice_enable":{
                              // f is cast to boolean inside, so only toggle rows may reach this
                              // case.
                              updateFirebaseConfig(tag,f);
                              break;
                          }
                          case "lawissue_enable":
                          case "pref_telegram_popup":
                          case "token_post_enable":
                          case "theme__":
                          case "PREF_RETWEET_ENABLE":
                          case "PREF_TITLE_CHANGE_ENABLE":
                          case "pref_exchange_popup":
                          case "pro_popup":
                          case "twitter_popup":{
                              // Stores the value as it came from the adapter, without a network
                              // check or progress dialog.
                              App.getApp().setPref(tag,f);
                              break;
                          }
                      }
                  }
                      // Runs for every click, including a click that opened a dialog, so a toggle
                      // the code did not store is redrawn from the saved state.
                      update();

            }
        },this);

        binding.recycler.setHasFixedSize(false);
        binding.recycler.setNestedScrollingEnabled(true);
        // A plain vertical manager is used here; the dialogs below use
        // WrapContentLinearLayoutManager instead.
        binding.recycler.setLayoutManager(new LinearLayoutManager(SettingActivity.this, RecyclerView.VERTICAL, false));
        binding.recycler.setAdapter(adapter);

        // The first fill happens right away rather than through update(), so the list has rows as
        // soon as onCreate returns.
        adapter.update(makeItems());
    }

    /**
     * Flow for the main enable switches: check the network, store the value, show progress, write
     * the user record, then store the final value and refresh. value must be a Boolean, because it
     * is cast without a check.
     */
    public void updateFirebaseConfig(String tag,Object value) {
        // When offline nothing is stored, and update() redraws the switch from its saved state.
        if (!ConnectionUtil.isNetworkConnected()) {
            App.showMessage(str(R.string.check_internet));
            update();
            return;
        }

        boolean isChecked = (boolean) value;
        // The value is stored before the write starts, so it is already saved while the request is
        // in flight.
        App.getApp().setPref(tag, value);
        // The spinner text follows the requested state, for example the enable string followed by
        // "..." when the switch is turned on.
        progressON(str(isChecked ? R.string.enable : R.string.disable) + "...");
        // The whole user record, under users and the device id, is replaced with the current user
        // data rather than only the field that changed.
        App.getApp().getDatabaseReference().child("users").child(App.getApp().getDeivceId()).setValue(App.getApp().getUserData())
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (!task.isSuccessful()) return; // a failed write is handled by onFailure
                        App.showMessage(str(isChecked ? R.string.enable : R.string.disable));
                        App.getApp().setPref(tag, value);
                        progressOFF();
                        update();
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Any failure stores false whatever state was requested, so a failed request
                // leaves the switch off after the refresh.
                App.getApp().setPref(tag, false);
                progressOFF();
                update();
            }
        });
    }

    /**
     * Builds the favourite exchange picker from the comma-separated "notice_list" preference. It
     * hands the rows to NoticeSelectAdapter and rebuilds the main list when the dialog closes.
     */
    public void showNoticeSettingDialog() {
        String noticeList = App.getApp().getPref("notice_list", "");
        Map<String,String> map = new HashMap<>();
        // The map only serves as a set for containsKey. An empty preference splits into a single
        // empty token, which matches no key, so every entry starts unchecked.
        for (String s : noticeList.split(",")) {
            map.put(s,s);
        }

        // Each entry gets an icon, a label, whether its key is in the stored list, the key itself,
        // a source link and a short note shown with it.
        NoticeSelect upbit = new NoticeSelect(R.drawable.upbit, str(R.string.upbit), map.containsKey("upbit"), "upbit", "https://www.upbit.com/service_center/notice", "#notice");
        NoticeSelect upbit_indo = new NoticeSelect(R.drawable.upbit, str(R.string.upbit_indo), map.containsKey("upbit_indo"), "upbit_indo", "https://id.upbit.com/service_center/notice", "#notice");
        NoticeSelect bithumb = new NoticeSelect(R.drawable.bithumb, str(R.string.bithumb), map.containsKey("bithumb"), "bithumb", "https://cafe.bithumb.com/view/boards/43", "#notice");
        NoticeSelect coinone = new NoticeSelect(R.drawable.coinone, str(R.string.coinone), map.containsKey("coinone"), "coinone", "https://coinone.co.kr/talk/notice", "#notice");
        NoticeSelect korbit = new NoticeSelect(R.drawable.korbit, str(R.string.korbit), map.containsKey("korbit"), "korbit", "https://www.korbit.co.kr/notice/", "#notice");
        NoticeSelect huobi_kr = new NoticeSelect(R.drawable.huobi_kr, str(R.string.huobi_kr), map.containsKey("huobi_kr"), "huobi_kr", "https://support.huobi.co.kr/hc/ko", "#notice");
        NoticeSelect binance = new NoticeSelect(R.drawable.binance, str(R.string.binance), map.containsKey("binance"), "binance", "https://www.binance.com/en/support", "#notice");
        NoticeSelect coinbase_status = new NoticeSelect(R.drawable.coinbase_status, str(R.string.coinbase_status), map.containsKey("coinbase_status"), "coinbase_status", "https://status.exchange.coinbase.com/", "* New coinbase notice site");
        NoticeSelect coinbase_assets = new NoticeSelect(R.drawable.coinbase_pro_logo, str(R.string.coinbase_assets), map.containsKey("coinbase_assets"), "coinbase_assets", "https://twitter.com/CoinbaseAssets", "@CoinbaseAssets (Main Tweet Only)");
        NoticeSelect coinbase_exch = new NoticeSelect(R.drawable.coinbase_logo, str(R.string.coinbase_exch), map.containsKey("coinbase_exch"), "coinbase_exch", "https://twitter.com/CoinbaseExch", "@CoinbaseExch (Main Tweet Only)");
        NoticeSelect huobi = new NoticeSelect(R.drawable.huobi_global, str(R.string.huobi), map.containsKey("huobi"), "huobi", "https://huobiglobal.zendesk.com/hc/en-us", "#notice");
        NoticeSelect kucoin = new NoticeSelect(R.drawable.kucoin, str(R.string.kucoin), map.containsKey("kucoin"), "kucoin", "https://www.kucoin.com/_api/cms/articles?page=1&pageSize=10&category=listing&lang=en_US", "#new listing only");
        NoticeSelect ftx = new NoticeSelect(R.drawable.ftx, str(R.string.ftx), map.containsKey("ftx"), "ftx", "https://help.ftx.com/hc/en-us/sections/360011389572-New-Listing-Announcements", "#notice");

        // The order of this fixed-size list is the order the rows appear in the dialog.
        List<NoticeSelect> items = Arrays.asList(upbit, upbit_indo, bithumb, coinone, korbit,huobi_kr,binance,coinbase_status,coinbase_assets,coinbase_exch,huobi,kucoin,ftx);
        NoticeSelectAdapter adapter = new NoticeSelectAdapter(SettingActivity.this, items);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SettingActivity.this);
        // Inflated with no parent, since the AlertDialog gives the view its container.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_notice_setting_layout, null);
        dialogBuilder.setView(dialogView);
        RecyclerView recyclerView     = dialogView.findViewById(R.id.notice_recycler);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // WrapContentLinearLayoutManager lets the list size to its contents inside the dialog.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(SettingActivity.this, RecyclerView.VERTICAL, false));

        AlertDialog dialog = dialogBuilder.create();
        // Whatever NoticeSelectAdapter stores while the dialog is open shows in the main rows only
        // after this refresh.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                update();
            }
        });
        dialog.show();
    }

    /**
     * Opens the keyword editor fragment with no dismiss hook, so the main rows are not rebuilt
     * when it closes.
     */
    public void showNotifyKeywordSettingDialog() {
        NotifyKeywordSettingDialogFragment notifyKeywordSettingDialogFragment = NotifyKeywordSettingDialogFragment.newInstance();
       notifyKeywordSettingDialogFragment.show(getSupportFragmentManager(),"NotifyKeywordSettingDialogFragment");

    }

    /**
     * Builds the pro alarm dialog from two comma-separated preferences: "pro_exchanges" for the
     * sources and "pro_subTypes" for the alarm kinds. Every box change rewrites its whole
     * preference at once, so nothing needs saving when the dialog closes.
     */
    public void showProNoticeSettingDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // binding.container is passed only so the root gets layout params; attachToRoot is false,
        // so the view is not added to the activity.
        DialogProNoticeSettingLayoutBinding proNoticeSettingBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_pro_notice_setting_layout, binding.container, false);
        String exchangePref = App.getApp().getPref("pro_exchanges", "");
        Map<String,String> exchangeMap = new HashMap<>();
        // Used only for containsKey lookups, so the order of the stored string does not matter
        // when reading it. An empty preference leaves every box unchecked.
        for(String s:exchangePref.split(",")){
            exchangeMap.put(s,s);
        }

        String subPref = App.getApp().getPref("pro_subTypes", "");
        Map<String,String> subTypeMap = new HashMap<>();
        for(String s:subPref.split(",")){
            subTypeMap.put(s,s);
        }

        // The boxes are set before any listener is attached, so restoring the saved state does not
        // trigger writes back to the preferences.
        proNoticeSettingBinding.korbit.setChecked(exchangeMap.containsKey("korbit"));
        proNoticeSettingBinding.upbit.setChecked(exchangeMap.containsKey("upbit"));
        proNoticeSettingBinding.bithumb.setChecked(exchangeMap.containsKey("bithumb"));
        proNoticeSettingBinding.binance.setChecked(exchangeMap.containsKey("binance"));
        proNoticeSettingBinding.coinone.setChecked(exchangeMap.containsKey("coinone"));
        proNoticeSettingBinding.huobi.setChecked(exchangeMap.containsKey("huobi"));
        proNoticeSettingBinding.coinbase.setChecked(exchangeMap.containsKey("coinbase"));
        proNoticeSettingBinding.coinbasePro.setChecked(exchangeMap.containsKey("coinbase_pro"));

        proNoticeSettingBinding.marketAdd.setChecked(subTypeMap.containsKey("market_add"));
        proNoticeSettingBinding.marketStatusChange.setChecked(subTypeMap.containsKey("market_change"));
        proNoticeSettingBinding.walletAdd.setChecked(subTypeMap.containsKey("wallet_add"));
        proNoticeSettingBinding.walletChange.setChecked(subTypeMap.containsKey("wallet_change"));
        proNoticeSettingBinding.walletBlockChange.setChecked(subTypeMap.containsKey("wallet_block_change"));
        proNoticeSettingBinding.xangleNotice.setChecked(subTypeMap.containsKey("xangle_notice"));
        proNoticeSettingBinding.mediumNotice.setChecked(subTypeMap.containsKey("medium_notice"));
        proNoticeSettingBinding.btcKpAlarm.setChecked(subTypeMap.containsKey("kp_change"));
        proNoticeSettingBinding.btcChangerateAlram.setChecked(subTypeMap.containsKey("btc_change"));
        proNoticeSettingBinding.elonMuskTwitter.setChecked(subTypeMap.containsKey("influencer"));

        // One listener is shared by all exchange boxes. It ignores which box changed and reads
        // every box again.
        CheckBox.OnCheckedChangeListener exchangeOnCheckedChangeListener = new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBox view, boolean isChecked) {
                // The stored order is fixed by this code and not by click order. For example, with
                // the upbit box checked first and korbit second, the result is still
                // "korbit,upbit".
                List<String> selectedList = new ArrayList<>();
                if(proNoticeSettingBinding.korbit.isChecked()) {
                    selectedList.add("korbit");
                }
                if (proNoticeSettingBinding.bithumb.isChecked()) {
                    selectedList.add("bithumb");
                }
                if (proNoticeSettingBinding.upbit.isChecked()) {
                    selectedList.add("upbit");
                }
                if (proNoticeSettingBinding.binance.isChecked()) {
                    selectedList.add("binance");
                }
                if (proNoticeSettingBinding.huobi.isChecked()) {
                    selectedList.add("huobi");
                }
                if (proNoticeSettingBinding.coinone.isChecked()) {
                    selectedList.add("coinone");
                }
                if (proNoticeSettingBinding.coinbase.isChecked()) {
                    selectedList.add("coinbase");
                }
                if (proNoticeSettingBinding.coinbasePro.isChecked()) {
                    selectedList.add("coinbase_pro");
                }
                // When nothing is checked, the joined string is empty, which reads back as all
                // boxes unchecked.
                App.getApp().setPref("pro_exchanges", TextUtils.join(",", selectedList));
            }
        };

        proNoticeSettingBinding.korbit.setOnCheckedChangeListener(exchangeOnCheckedChangeListener);
        proNoticeSettingBinding.upbit.setOnCheckedChangeListener(exchangeOnCheckedChangeListener);
        proNoticeSettingBinding.bithumb.setOnCheckedChangeListener(exchangeOnCheckedChangeListener);
        proNoticeSettingBinding.binance.setOnCheckedChangeListener(exchangeOnCheckedChangeListener);
        proNoticeSettingBinding.coinone.setOnCheckedChangeListener(exchangeOnCheckedChangeListener);
        proNoticeSettingBinding.huobi.setOnCheckedChangeListener(exchangeOnCheckedChangeListener);
        proNoticeSettingBinding.coinbase.setOnCheckedChangeListener(exchangeOnCheckedChangeListener);
        proNoticeSettingBinding.coinbasePro.setOnCheckedChangeListener(exchangeOnCheckedChangeListener);

        // Same approach as the exchange listener, applied to the alarm kind boxes and stored under
        // "pro_subTypes".
        CheckBox.OnCheckedChangeListener subTypeOnCheckedChangeListener = new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBox view, boolean isChecked) {
                List<String> selectedList = new ArrayList<>();
                if(proNoticeSettingBinding.marketAdd.isChecked()) {
                    selectedList.add("market_add");
                }
                if(proNoticeSettingBinding.marketStatusChange.isChecked()) {
                    selectedList.add("market_change");
                }
                if(proNoticeSettingBinding.walletAdd.isChecked()) {
                    selectedList.add("wallet_add");
                }
                if(proNoticeSettingBinding.walletChange.isChecked()) {
                    selectedList.add("wallet_change");
                }
                if(proNoticeSettingBinding.xangleNotice.isChecked()) {
                    selectedList.add("xangle_notice");
                }
                if(proNoticeSettingBinding.mediumNotice.isChecked()) {
                    selectedList.add("medium_notice");
                }
                if(proNoticeSettingBinding.walletBlockChange.isChecked()) {
                    selectedList.add("wallet_block_change");
                }
                if(proNoticeSettingBinding.btcKpAlarm.isChecked()){
                    selectedList.add("kp_change");
                }
                if(proNoticeSettingBinding.btcChangerateAlram.isChecked()) {
                    selectedList.add("btc_change");
                }
                if(proNoticeSettingBinding.elonMuskTwitter.isChecked()){
                    selectedList.add("influencer");
                }
                // The stored order is the order of the checks above, for example
                // "market_add,kp_change" when only those two boxes are checked.
                App.getApp().setPref("pro_subTypes", TextUtils.join(",", selectedList));
            }
        };

        proNoticeSettingBinding.marketAdd.setOnCheckedChangeListener(subTypeOnCheckedChangeListener);
        proNoticeSettingBinding.marketStatusChange.setOnCheckedChangeListener(subTypeOnCheckedChangeListener);
        proNoticeSettingBinding.walletAdd.setOnCheckedChangeListener(subTypeOnCheckedChangeListener);
        proNoticeSettingBinding.walletChange.setOnCheckedChangeListener(subTypeOnCheckedChangeListener);
        proNoticeSettingBinding.walletBlockChange.setOnCheckedChangeListener(subTypeOnCheckedChangeListener);
        proNoticeSettingBinding.xangleNotice.setOnCheckedChangeListener(subTypeOnCheckedChangeListener);
        proNoticeSettingBinding.mediumNotice.setOnCheckedChangeListener(subTypeOnCheckedChangeListener);
        proNoticeSettingBinding.btcKpAlarm.setOnCheckedChangeListener(subTypeOnCheckedChangeListener);
        proNoticeSettingBinding.btcChangerateAlram.setOnCheckedChangeListener(subTypeOnCheckedChangeListener);
        proNoticeSettingBinding.elonMuskTwitter.setOnCheckedChangeListener(subTypeOnCheckedChangeListener);
        // Reads the proNoticeSettingDialog field when clicked. By then it holds the dialog created
        // at the end of this method.
        proNoticeSettingBinding.close.setOnClickListener(v -> {
            if(proNoticeSettingDialog != null && proNoticeSettingDialog.isShowing()){
                proNoticeSettingDialog.dismiss();
            }
        });

        proNoticeSettingBinding.help.setOnClickListener(v -> showProNoticeSettingHelpDialog());

        // Shows the stored threshold with one decimal and a ± sign; the default 1.0f is shown as
        // "±1.0%".
        proNoticeSettingBinding.btcKpAlarmSetting.setText("±"+String.format("%.1f", App.getApp().getPref("btc_kp_alarm_set",(Float)1.0f))+"%");
        proNoticeSettingBinding.btcKpAlarmSetting.setOnClickListener(v-> {
            showSetDialog("btc_kp_alarm_set", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The post matters: showSetDialog calls this listener before it stores the new
                    // value. Deferring the read until the click handler returns makes the label
                    // show the value that was just saved.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            proNoticeSettingBinding.btcKpAlarmSetting.setText("±"+String.format("%.1f", App.getApp().getPref("btc_kp_alarm_set",(Float)1.0f))+"%");
                        }
                    });
                }
            });
        });
        proNoticeSettingBinding.btcChangerateAlramSetting.setText("±"+String.format("%.1f", App.getApp().getPref("btc_change_rate_set",(Float)1.0f))+"%");
        proNoticeSettingBinding.btcChangerateAlramSetting.setOnClickListener(v-> {
            showSetDialog("btc_change_rate_set", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            proNoticeSettingBinding.btcChangerateAlramSetting.setText("±"+String.format("%.1f", App.getApp().getPref("btc_change_rate_set",(Float)1.0f))+"%");
                        }
                    });
                }
            });
        });




        // Stored in a field so the close button, built earlier in this method, can dismiss the
        // dialog.
        dialogBuilder.setView(proNoticeSettingBinding.getRoot());
        proNoticeSettingDialog = dialogBuilder.create();
        proNoticeSettingDialog.show();
    }

    /**
     * Last pro alarm dialog created; read only by that dialog's close button.
     */
    Dialog proNoticeSettingDialog;

    /**
     * Prompts for a float threshold stored under pref, which must be at least 0.1. On a valid
     * entry it calls listener and then stores the value, so listener must defer any read of the
     * preference, as the callers do with handler.post.
     */
    public void showSetDialog(String pref,DialogInterface.OnDismissListener listener) {

        // The boxed default 1.0f is passed to getPref, and the result is cast back to float.
        float value = (float) App.getApp().getPref(pref,(Float)1.0f);

        EditText et = new EditText(this);
        InputFilter[] FilterArray = new InputFilter[1];
        // Caps the input at 10 characters.
        FilterArray[0] = new InputFilter.LengthFilter(10);
        // Allows digits and a decimal point but no sign, so negative numbers cannot be typed.
        et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et.setFilters(FilterArray);
        // Prefills the text with the float's string form, for example "1.0" for the default.
        et.setText(""+value);

        FrameLayout layout = new FrameLayout(this);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
        // The margins are raw pixel values, not dp.
        params.leftMargin = 100;
        params.rightMargin = 100;
        params.topMargin = 10;
        params.bottomMargin = 10;
        et.setLayoutParams(params);
        layout.addView(et);

        // The default title and message belong to the change-rate preference and are replaced
        // below for "btc_kp_alarm_set".
        String title = "업비트 BTC 변동률 알림";
        String content = "업비트 BTC 변동 알림의 변동률(%)을 설정합니다.\n(0.1 이상 설정 가능)";

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Only two preference keys are told apart; any other key keeps the change-rate text.
        if(pref.equals("btc_kp_alarm_set")){
            title = "BTC 김프 알림";
            content = "업비트 , 바이낸스 BTC 가격의 프리미엄 알림의 변동률(%)을 설정합니다.\n(0.1 이상 설정 가능)";
        }

        builder.setTitle(title)
                .setMessage(content)
                .setView(layout)
                .setPositiveButton(str(R.string.change), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Empty input does nothing and leaves the stored value as it was. The
                        // dialog still closes because it is the positive button.
                        String str = et.getText().toString();
                        if(!str.isEmpty()){
                            float t;
                            try {
                                t = Float.parseFloat(str);
                            } catch (NumberFormatException e) {
                                // input such as "." is not a number
                                App.showMessage("0.1 이상 설정가능합니다");
                                return;
                            }
                            Dlog.e("$$$$$$$$"+t);
                            // Float.parseFloat("0.1") yields the same float as 0.1f, so 0.1 is
                            // accepted while 0.05 is rejected with the message.
                            if(t>= 0.1f) {
                                // null is passed because the callers' listeners do not use the
                                // dialog argument.
                                listener.onDismiss(null);
                                App.getApp().setPref(pref,t);
                            }else{
                                App.showMessage("0.1 이상 설정가능합니다");
                            }

                        }
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shows the static help layout for the pro alarm dialog with a single confirm button that
     * closes it.
     */
    public void showProNoticeSettingHelpDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // As in showProNoticeSettingDialog, the container is only used for layout params.
        DialogProNoticeSettingHelpLayoutBinding helpLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_pro_notice_setting_help_layout, binding.container, false);
        dialogBuilder.setView(helpLayoutBinding.getRoot());
        dialogBuilder.setPositiveButton(str(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.create().show();
    }

    /**
     * Shows three favourite-tweet rows whose switches come from the "twitterSetting" mask, where
     * the default 7 sets the three lowest bits. A row click opens the detail picker for that
     * group, and a switch changes one bit.
     */
    public void showTwitterRegisterDialog() {
        // "twitterSetting" is a bit mask indexed by TwitterSettingEnum ordinals
        TwitterSetting upbit = new TwitterSetting(1, str(R.string.upbit) + " " + str(R.string.twitter), ((int) App.getApp().getPref("twitterSetting", 7) & (1 << TwitterSettingEnum.UPBIT.ordinal())) > 0);
        TwitterSetting bithumb = new TwitterSetting(2, str(R.string.bithumb) + " " + str(R.string.twitter), ((int) App.getApp().getPref("twitterSetting", 7) & (1 << TwitterSettingEnum.BITHUMB.ordinal())) > 0);
        TwitterSetting vip = new TwitterSetting(3, str(R.string.vip) + " " + str(R.string.twitter), ((int) App.getApp().getPref("twitterSetting", 7) & (1 << TwitterSettingEnum.VIP.ordinal())) > 0);
        // The positions here (0, 1, 2) are the values the click and switch callbacks below check.
        List<TwitterSetting> list = new ArrayList<>();
        list.add(upbit);
        list.add(bithumb);
        list.add(vip);

        FavoriteTwitterSettingAdapter adapter2 = new FavoriteTwitterSettingAdapter(list, SettingActivity.this, new FavoriteTwitterSettingAdapter.TwitterSettingClickListener() {
            @Override
            public void onClick(int position) {
                // Positions map to the list above: 0 opens the first group's picker, 1 the second
                // and 2 the third.
                switch (position) {
                    case 0: {
                        showUpbitTwitterSelectDialog();
                        break;
                    }
                    case 1: {
                        showBithumbTwitterSelectDialog();
                        break;
                    }
                    case 2:{
                        showVipTwitterSelectDialog();
                    }
                }
                // Closing the list dialog after a row click fires its dismiss listener, which
                // rebuilds the main rows.
                if (twitterSettingDialog != null && twitterSettingDialog.isShowing()) {
                    twitterSettingDialog.dismiss();
                }
            }

            @Override
            public void onSwitch(int type, boolean isChecked) {
                // Each switch rereads the mask before changing it, so earlier toggles are kept.
                // For example, turning off the bit for ordinal 1 when the mask is 7 stores 7 & ~2,
                // which is 5, and turning it back on stores 5 | 2, which is 7.
                switch (type) {
                    case 0: {
                        if (isChecked) {
                            App.getApp().setPref("twitterSetting", (int) App.getApp().getPref("twitterSetting", 7) | (1 << TwitterSettingEnum.UPBIT.ordinal()));
                        } else {
                            App.getApp().setPref("twitterSetting", (int) App.getApp().getPref("twitterSetting", 7) & ~(1 << TwitterSettingEnum.UPBIT.ordinal()));
                        }
                        break;
                    }
                    case 1: {
                        if (isChecked) {
                            App.getApp().setPref("twitterSetting", (int) App.getApp().getPref("twitterSetting", 7) | (1 << TwitterSettingEnum.BITHUMB.ordinal()));

                        } else {
                            App.getApp().setPref("twitterSetting", (int) App.getApp().getPref("twitterSetting", 7) & ~(1 << TwitterSettingEnum.BITHUMB.ordinal()));

                        }
                        break;
                    }
                    case  2: {
                            if(isChecked){
                                App.getApp().setPref("twitterSetting", (int) App.getApp().getPref("twitterSetting", 7) | (1 << TwitterSettingEnum.VIP.ordinal()));
                            }else{
                                App.getApp().setPref("twitterSetting", (int) App.getApp().getPref("twitterSetting", 7) & ~(1 << TwitterSettingEnum.VIP.ordinal()));
                            }
                            break;
                        }
                    }
                }
        });


        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SettingActivity.this);
        // Inflated with no parent, as the AlertDialog supplies the container.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_twitter_setting, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setTitle(str(R.string.favorite_twitter_setting));
        RecyclerView recyclerView = dialogView.findViewById(R.id.twitter_recycler);
        recyclerView.setAdapter(adapter2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(SettingActivity.this, RecyclerView.VERTICAL, false));

        // Kept in a field so the row click callback can dismiss it.
        twitterSettingDialog = dialogBuilder.create();
        twitterSettingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Rebuilds the main rows so the entry reflects changes made in this dialog.
                update();
            }
        });
        twitterSettingDialog.show();
    }

    /**
     * Last favourite-tweet dialog; read by the row click callback above.
     */
    Dialog twitterSettingDialog;

    /**
     * Opens the detail picker for the third favourite group; the fragment handles its own saving.
     */
    public void showVipTwitterSelectDialog() {
        VipTwitterSelectDialogFragment vipTwitterSelectDialogFragment = VipTwitterSelectDialogFragment.newInstance();
        vipTwitterSelectDialogFragment.show(getSupportFragmentManager(), "VipTwitterSelectDialogFragment");
    }

    /**
     * Opens the detail picker for the first favourite group.
     */
    public void showUpbitTwitterSelectDialog() {
        UpbitTwitterSelectDialogFragment upbitTwitterSelectDialogFragment = UpbitTwitterSelectDialogFragment.newInstance();
        upbitTwitterSelectDialogFragment.show(getSupportFragmentManager(), "UpbitTwitterSelectDialogFragment");

    }

    /**
     * Opens the detail picker for the second favourite group.
     */
    public void showBithumbTwitterSelectDialog() {
        BithumbTwitterSelectDialogFragment bithumbTwitterSelectDialogFragment = BithumbTwitterSelectDialogFragment.newInstance();
        bithumbTwitterSelectDialogFragment.show(getSupportFragmentManager(), "BithumbTwitterSelectDialogFragment");
    }

    /**
     * Lists the stored channel configs from the local DAO in TelegramConfigAdapter, which gets the
     * handler so it can post its own UI updates.
     */
    public void showTelegramConfigDialog() {
        TelegramConfigAdapter adapter  = new TelegramConfigAdapter(SettingActivity.this,App.getApp().getMyDaoNew().selectTelegramConfig() , handler);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SettingActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_telegram_config_layout, null);
        dialogBuilder.setView(dialogView);
        RecyclerView recyclerView = dialogView.findViewById(R.id.telegram_config_recycler);
        android.widget.CheckBox selectAll = dialogView.findViewById(R.id.select_all);
        // The select-all box passes its state to the adapter for every row at once.
        selectAll.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Posted so the adapter changes all rows after the click callback has returned,
                // not while it is still running.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.updateAllTelegramList(isChecked);

                    }
                });
            }

        });
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(SettingActivity.this, RecyclerView.VERTICAL, false));

        AlertDialog dialog = dialogBuilder.create();
        // Refreshes the main list after the dialog closes, so the channel count follows the choice.
        dialog.setOnDismissListener(dialogInterface -> update());
        dialog.show();
    }

    /**
     * Category chosen by the launching intent; set once in onCreate and read by makeItems on every
     * rebuild.
     */
    SettingConfig config;
    ProgressDialog progressDialog;

    /**
     * Each category holds a title text that makes up the screen heading. The titles are computed
     * once, when the enum class is first used, so later changes to the string resources do not
     * reach them.
     */
    public enum SettingConfig{
        EXCHANGE_NOTICE(str(R.string.exchange_notice)),
        TWITTER_ALARM(str(R.string.twitter_alarm)),
        NEWS(str(R.string.news)),
        TELEGRAM(str(R.string.telegram)),
        PRO_ALARM(str(R.string.pro_alarm));

        /**
         * Looks a category up by its exact constant name. An unknown name logs the stack trace and
         * falls back to EXCHANGE_NOTICE instead of throwing.
         */
        public static SettingConfig toSettingConfig(String val) {
            try {
                return SettingConfig.valueOf(SettingConfig.class, val);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return EXCHANGE_NOTICE;
            }
        }

        /**
         * The empty start value is always replaced by the constructor.
         */
        private String title = "";

        SettingConfig(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Prints only the title, for example Setting{title='...'} with the category's text in
         * place of the dots.
         */
        @Override
        public String toString() {
            return "Setting{" +
                    "title='" + title + '\'' +
                    '}';
        }
    }
}
