/*
 * Shows one incoming exchange notice as a popup that back presses and outside touches cannot
 * close, picking the upbit-style layout or the URL-notice layout from the Notice subtype in the
 * launching intent. onCreate first builds optional one-click buy buttons from the "price2" JSON
 * extra, then fills the chosen layout, where makeTagLinks turns coin symbols in titles into
 * clickable spans that route to market screens through getLinkPattern and relativeMarketList. A
 * keyword check may start a looping sound and vibration that stop after ten seconds; when no
 * keyword matches and a delay is set, a per-second timer counts down and closes the popup. Timer
 * and worker threads reach the views only through the main-thread handler, and onDestroy cancels
 * both timers and the keyword alarm.
 */
package sylerio.isi.com.sylerio.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Browser;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.adapter.SelectExchangeMarketAdapter;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.notice.Notice;
import sylerio.isi.com.sylerio.beans.notice.UpbitNotice;
import sylerio.isi.com.sylerio.beans.notice.UpbitProjectNotice;
import sylerio.isi.com.sylerio.beans.notice.UrlNotice;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.custom.MyProgressButton;
import sylerio.isi.com.sylerio.custom.PapagoClientSettingDialog;
import sylerio.isi.com.sylerio.databinding.ActivityNoticePopupBinding;
import sylerio.isi.com.sylerio.room.entity.NotifyKeyword;
import sylerio.isi.com.sylerio.room.entity.TradeOption;
import sylerio.isi.com.sylerio.utils.TranslationUtil;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;

import carbon.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Reads the intent extras "notice" (a Serializable Notice), "exchange" (a key that picks the logo
 * and which layout hosts the buy buttons) and the optional "price2" JSON array, all of them only
 * in onCreate.
 */
public class NoticePopupActivity extends PopupBaseActivity implements Constant {

    /**
     * Data-binding root for activity_notice_popup; the included upbitLayout and urlLayout each
     * carry their own container, title, time, close and market-button views, and only one
     * container is made visible per notice.
     */
    ActivityNoticePopupBinding binding;
    /**
     * Shared by getStartDate and startPastTimeTimer, which strip the "T" separator and drop
     * everything after "+", so the result is parsed in the device default time zone.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Created along with the activity on the main thread, so runnables posted from Timer threads
     * and the content-loading thread run on the UI thread, where the binding views may be touched.
     */
    Handler handler = new Handler();
    /**
     * Holds the market-selection dialog from selectExchangeMarketDialog so its Close button can
     * dismiss it; each new opening replaces it.
     */
    AlertDialog dialog;
    /**
     * Remaining seconds of the auto-close countdown, seeded in onCreate from
     * App.getAutoCloseDelay; 0 means no countdown.
     */
    int finish_seconde = 0;
    /**
     * Creation instant of an UpbitNotice in epoch milliseconds, set by startPastTimeTimer and read
     * on every tick to show elapsed time.
     */
    long create_time = 0;
    /**
     * Per-second elapsed-time timer for UpbitNotice; onDestroy cancels, purges and clears it.
     */
    Timer timer;
    /**
     * Auto-close countdown timer; created only when a delay is set and no keyword alarm fired.
     */
    private Timer closeTimer;
    /**
     * Set by playRingtone so that stopRingTone, called from the close buttons and from a 10 s
     * delayed runnable, stops the same ringtone.
     */
    Ringtone currentRingtone;
    /**
     * Parsed from the "price2" extra; each element supplies m (market key), e (exchange key) and p
     * (the price passed on to the trade request).
     */
    JSONArray price; // 원클릭매수
    /**
     * Looping keyword-alarm sound; stopKeywordAlarm releases it and sets it to null.
     */
    private MediaPlayer player;
    /**
     * Keyword-alarm vibrator; stopKeywordAlarm cancels it but leaves the field set.
     */
    private Vibrator vibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later binding access depends on this running before the rest of onCreate.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice_popup);

        // Gives the popup window the full screen width and only the height its content needs.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Together with the empty onBackPressed, keeps the popup open until a button or the
        // auto-close timer finishes it.
        setFinishOnTouchOutside(false);
        Intent intent = getIntent();
        Notice notice = (Notice) intent.getSerializableExtra("notice");
        // Exchange key such as "upbit" or "bithumb", used for the logo and for choosing which
        // layout hosts the buy buttons.
        String exchange = intent.getStringExtra("exchange");

        // 원클릭 매수 버튼
        if (intent.hasExtra("price2") && App.getApp().isOneClick()) {
            // Buttons are built only when the extra is present and App reports the one-click
            // feature; an array that fails to parse is logged and no buttons are added.
            try {
                price = new JSONArray(intent.getStringExtra("price2"));
                // Each entry is handled on its own: a missing key, or a market key without the
                // expected separator, throws inside the inner try, which logs it and moves on to
                // the next entry.
                for (int i = 0; i < price.length(); i++) {
                    try {
                        JSONObject object = price.getJSONObject(i);
                        String market = object.getString("m"),
                                target_exchange = object.getString("e");
                        Double past_1min_price = object.getDouble("p");
                        String base = null, target = null;
                        // Splits the market key by exchange format: upbit keys are QUOTE-BASE, so
                        // "KRW-ABC" gives base ABC and target KRW; bithumb keys are BASE_QUOTE, so
                        // "ABC_KRW" gives the same pair.
                        switch (target_exchange) {
                            case "upbit":
                                base = market.split("-")[1];
                                target = market.split("-")[0];
                                break;
                            case "bithumb":
                                base = market.split("_")[0];
                                target = market.split("_")[1];
                                break;
                        }
                        // An exchange key other than upbit or bithumb leaves target null, so that
                        // entry gets no button.
                        if (target == null) continue;

                        // The trade is placed from onProgressFill, not onClick, whose body is
                        // empty; the label is the base symbol, red by default and switched to blue
                        // below when the quote is BTC.
                        MyProgressButton myProgressButton = new MyProgressButton(this);
                        myProgressButton.setPadding(0, 0, 14, 14);
                        myProgressButton.setText(base);
                        myProgressButton.setTextColor(App.getApp().getResources().getColor(R.color.carbon_red_300));
                        myProgressButton.updateExchangeImg(target_exchange);
                        myProgressButton.setEventListener(new MyProgressButton.EventListener() {
                            @Override
                            public void onClick() {
                            }

                            @Override
                            public void onProgressFill() {
                                // Re-checks the one-click status when the trade would fire; when
                                // it is off, only a message is shown and no order is requested.
                                if (App.getApp().isOneClick()) {
                                    switch (target_exchange) {
                                        case "upbit":
                                            // Each exchange needs its own stored TradeOption; with
                                            // none saved, a message is shown instead of a request.
                                            TradeOption tradeOption = App.getApp().getMyDaoNew().getUpbitTradeOption();
                                            if (tradeOption != null) {
                                                // Sends the market key and the entry's "p" value
                                                // unchanged.
                                                App.getApp().requestUpbitTrade(tradeOption, market, past_1min_price);
                                            } else {
                                                App.showMessage("업비트 원클릭 매수 설정이 완료되지 않았습니다.");
                                            }
                                            break;
                                        case "bithumb":
                                            TradeOption bithumbTradeOption = App.getApp().getMyDaoNew().getBithumbTradeOption();
                                            if (bithumbTradeOption != null) {
                                                App.getApp().requestBithumbTrade(bithumbTradeOption, market, past_1min_price);
                                            } else {
                                                App.showMessage("빗썸 원클릭 매수 설정이 완료되지 않았습니다.");
                                            }
                                            break;
                                    }
                                } else {
                                    App.showMessage("원클릭 매수 기능을 구매하면 자동으로 매수 합니다.");
                                }
                            }
                        });

                        // Each button wraps its content and is spaced 10 px from the next one.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMarginEnd(10);

                        if (target.equals("BTC")) {
                            myProgressButton.setTextColor(App.getApp().getResources().getColor(R.color.carbon_blue_300));
                        }

                        // The "exchange" extra, not the entry's e field, picks the host: "upbit"
                        // uses the upbit layout's row, any other value the URL layout's row.
                        if (exchange.equals("upbit")) {
                            binding.upbitLayout.upbitMarketsLayout.addView(myProgressButton, params);
                        } else {
                            binding.urlLayout.upbitMarketsLayout.addView(myProgressButton, params);
                        }

                    } catch (JSONException | ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Logo comes from getDrawableId, which falls back to a generic icon for unknown keys.
        Glide.with(this).load(App.getApp().getResources().getDrawable(getDrawableId(exchange))).into(binding.exchangeImg);

        // Shows a title-changed marker only when the notice reports a changed title.
        if (notice.isTitleChange()) {
            binding.titleChange.setVisibility(View.VISIBLE);
        } else {
            binding.titleChange.setVisibility(View.GONE);
        }

        binding.upbitLayout.container.setVisibility(View.GONE); // 업비트 container 감춤
        binding.urlLayout.container.setVisibility(View.GONE);// 빗썸 등 container 감춤
        binding.urlLayout.translation.setVisibility(View.GONE);// 번역 감춤

        // Both upbit subtypes share the upbit layout, and initUpbitNotice then branches on the
        // concrete type; a Notice of any other subtype that is not a UrlNotice leaves both
        // containers hidden.
        if (notice instanceof UpbitNotice || notice instanceof UpbitProjectNotice) {
            binding.upbitLayout.container.setVisibility(View.VISIBLE);
            initUpbitNotice(notice);
        } else if (notice instanceof UrlNotice) {
            binding.urlLayout.container.setVisibility(View.VISIBLE);

            // Loads the image only when the notice has one; otherwise mediaImage keeps its layout
            // default.
            if (notice.getImageUrl() != null) {
                Glide.with(this)
                        .load(notice.getImageUrl())
                        .fitCenter()
                        .into(binding.urlLayout.mediaImage);
            }

            binding.urlLayout.translation.setVisibility(View.VISIBLE);
            // With no stored client id, a tap opens the settings dialog instead of translating.
            binding.urlLayout.translation.setOnClickListener(view -> {
                if (App.getApp().getPref("clientId", "").equals("")) {
                    new PapagoClientSettingDialog(this).show();
                } else {
                    // Translates the title text currently shown into the same view; on success
                    // makeTagLinks runs again on the translated text, so symbol links and
                    // colouring are rebuilt for it.
                    TranslationUtil.translate(binding.urlLayout.noticeTitle.getText().toString(),binding.urlLayout.noticeTitle,new TranslationUtil.TranslationUtilListener(){
                        @Override
                        public void onSuccess() {
                            makeTagLinks(binding.urlLayout.noticeTitle, binding.urlLayout.noticeTitle.getText().toString());
                        }
                    });
                }
            });

            binding.urlLayout.translation.setOnLongClickListener(view -> {
                new PapagoClientSettingDialog(this).show();
                // Returns true, so the long click is consumed and no normal click follows.
                return true;
            });

            // Web URLs in the title are linked whenever its text is set, including each setText
            // inside makeTagLinks.
            binding.urlLayout.noticeTitle.setAutoLinkMask(Linkify.WEB_URLS);
            binding.urlLayout.noticeTitle.setMovementMethod(LinkMovementMethod.getInstance()); // 프로그램에서 동적 생성할 경우 추가

            // Runs after the title view's link handling is configured, so the spans that
            // makeTagLinks adds respond to taps.
            initUrlNotice(notice);
        }

        // Auto-close delay in seconds from App; 0 turns auto-close off.
        finish_seconde = App.getApp().getAutoCloseDelay();
        // The keyword check runs for every notice; a match starts sound or vibration and also
        // suppresses auto-close, so the popup stays until closed by hand.
        boolean showAlarmVibrateSound = checkAlarmKeyword(notice.getTitle());
        if (finish_seconde != 0 && !showAlarmVibrateSound) {
            closeTimer = new Timer();
            // Ticks at once and then every second on the timer thread. With a delay of 3, the
            // ticks show 3, 2 and 1, and the fourth tick, about 3 s in, finds 0, cancels the task
            // and finishes the activity.
            closeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (finish_seconde == 0) {
                        cancel();
                        finish();
                    } else {
                        // Copies the count before posting, since the decrement below may run
                        // before the posted runnable does.
                        final int seconds = finish_seconde;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Fills the close_window_after_second format string with the
                                // remaining seconds.
                                binding.finishTime.setText(String.format(App.str(R.string.close_window_after_second), seconds));
                            }
                        });
                    }
                    finish_seconde--;

                }
            }, 0, 1000);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Cancels both timers so no further ticks post into the views of a finished activity, then
        // stops any keyword alarm still running.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (closeTimer != null) {
            closeTimer.cancel();
            closeTimer = null;
        }
        stopKeywordAlarm();
    }

    /**
     * Back presses are ignored, so the popup closes only through its close or shortcut buttons or
     * the auto-close timer.
     */
    @Override
    public void onBackPressed() {
        // 종료 방지
    }

    /**
     * Called from onDestroy and from the 10-second stop thread, possibly both; nulling player
     * makes a second call skip the release, while vibrator.cancel simply runs again.
     */
    public void stopKeywordAlarm() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            // Release frees the player whether or not it was still playing.
            player.release();
            player = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Returns true after starting an alarm for the first enabled keyword entry whose sub-keyword
     * rule holds and one of whose main keywords occurs in the title, and returns false when
     * nothing matches; matching is case-sensitive String.contains.
     */
    public boolean checkAlarmKeyword(String title) {
        List<NotifyKeyword> keywords = App.getApp().getMySubDao().selectNotifyKeywords(0); // 모든 key words 가져오기

        for (NotifyKeyword notifyKeyword : keywords) {
            if (notifyKeyword.main_keywords == null) continue;
            // Disabled entries are skipped, and an entry with sub keywords also needs one of them.
            if (!notifyKeyword.enable) continue;
            // sub starts true when the entry has no sub keywords; otherwise it becomes true once
            // the title contains any of them. With sub ["KRW"], the title "ABC KRW listing" passes
            // and "ABC listing" skips the entry.
            boolean sub = notifyKeyword.sub_keywords == null || notifyKeyword.sub_keywords.isEmpty();
            if (!sub) for (String sub_keyword : notifyKeyword.sub_keywords) sub |= title.contains(sub_keyword);
            if (!sub) continue;

            for (String main_keyword : notifyKeyword.main_keywords) {
                if (title.contains(main_keyword)) {
                    //진동
                    if (notifyKeyword.enable_vibrate) {
                        // Durations in ms alternate off and on, starting with a 100 ms pause;
                        // repeat index 0 loops the pattern until it is cancelled.
                        long[] pattern = {100, 300, 100, 300, 100, 1000};
                        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        vibrator.vibrate(pattern, 0);
                    }
                    //소리 재생
                    if (notifyKeyword.enable_alarm_sound) {
                        // With no custom path the default notification sound plays; otherwise the
                        // stored path is parsed as a URI. Both loop until stopKeywordAlarm runs.
                        if (notifyKeyword.alarm_path == null) {
                            player = MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                            player.setLooping(true);
                            player.start();
                        } else {
                            player = MediaPlayer.create(this, Uri.parse(notifyKeyword.alarm_path));
                            player.setLooping(true);
                            player.start();
                        }
                    }
                    // The toast names the keyword entry's title, not the notice's.
                    App.showMessage(notifyKeyword.title + " Keywords Detected!!!!");
                    //after 10 sec stop the sound and vibration
                    new Thread() {
                        public void run() {
                            super.run();
                            try {
                                Thread.sleep(1000 * 10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            } finally {
                                stopKeywordAlarm();
                            }
                        }
                    }.start();
                    // Stops at the first match, so a popup starts at most one keyword alarm.
                    return true;
                }
            }
        }
        return false;
    }

    //거래소 아이콘
    public int getDrawableId(String exchange) {
        // Several keys share one logo, for example both coinbase keys, and any unlisted key gets
        // the generic assignment icon.
        switch (exchange) {
            case "upbit": // 업비트
            case "upbit_indo": // 업비트 인도네시아
                return R.drawable.upbit;
            case "bithumb": // 빗썸
                return R.drawable.bithumb;
            case "korbit":  // 코빗
                return R.drawable.korbit;
            case "kucoin":
                return R.drawable.kucoin;
            case "okcoin":
                return R.drawable.okcoin;
            case "coinbase":
            case "coinbase_exch":
                return R.drawable.coinbase_logo;
            case "ftx":
                return R.drawable.ftx;
            case "huobi":
                return R.drawable.huobi_global;
            case "coinlist":
                return R.drawable.coinlist;
            case "coinbase_pro":
            case "coinbase_assets":
                return R.drawable.coinbase_pro_logo;
            case "huobi_kr":
                return R.drawable.huobi_kr;
            case "coinbit":
                return R.drawable.coinbit;
            case "binance": // 바이낸스
                return R.drawable.binance;
            case "coinone":
                return R.drawable.coinone;
            case "okcoin_jp": //일본
                return R.drawable.okcoin_jp;
            case "coinbase_status":
                return R.drawable.coinbase_status;
            default:
                return R.drawable.ic_assignment_black_24dp;
        }
    }

    /**
     * Wires the URL layout: close stops any ringtone and finishes, the topic title goes to the
     * shared header, the notice title goes through makeTagLinks, and the show button opens the
     * notice URL in a browser.
     */
    public void initUrlNotice(Notice notice) {
        binding.urlLayout.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopRingTone();
                finish();
            }
        });

        // onCreate calls this only inside its UrlNotice branch, so the cast holds there.
        UrlNotice urlNotice = ((UrlNotice) notice);
        binding.title.setText(urlNotice.getTopic_title());
        makeTagLinks(binding.urlLayout.noticeTitle, urlNotice.getTitle());
        binding.urlLayout.showNotice.setOnClickListener(view -> {
            // Opens the notice URL with ACTION_VIEW, tagged with a fixed application-id extra.
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlNotice.getUrl()));
            viewIntent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
            startActivity(viewIntent);
        });

        binding.urlLayout.time.setText(urlNotice.getTimestamp());
    }

    /**
     * Wires the upbit layout for both subtypes: the shared upbit and close buttons first, then
     * either regular-notice fields or project-notice fields.
     */
    public void initUpbitNotice(Notice notice) {
        // Default upbit button: opens the external exchange app when it is installed, otherwise
        // shows a not-installed message, and closes the popup either way. For project notices with
        // related upbit markets, a later setOnClickListener replaces this one.
        binding.upbitLayout.upbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!App.getApp().isInstallApp("com.dunamu.exchange")) {
                    App.showMessage(App.str(R.string.upbit) + " " + App.str(R.string.not_install));
                } else {
                    goUpbitMainActivity();
                }
                stopRingTone();
                finish();
            }
        });

        binding.upbitLayout.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopRingTone();
                finish();
            }
        });

        if (notice instanceof UpbitNotice) {
            UpbitNotice upbitNotice = ((UpbitNotice) notice);

            binding.title.setText(upbitNotice.getTopic_title());

            // The notice body is fetched only when one-click is off; the blocking network call
            // runs on its own thread and the result is posted back through handler. An IOException
            // or JSONException is logged and leaves noticeContent unchanged.
            if (!App.getApp().isOneClick()) {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            String notice_info = getNoticeInfo(upbitNotice.getId());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    binding.upbitLayout.noticeContent.setText(notice_info);
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }

            makeTagLinks(binding.upbitLayout.noticeTitle, upbitNotice.getTitle());

            // Regular notices hide the project date row and the attachment button, and show the
            // view count as text.
            binding.upbitLayout.projectNoticeRegDateLayout.setVisibility(View.GONE);
            binding.upbitLayout.readCount.setText("" + upbitNotice.getView_count());
            binding.upbitLayout.openFile.setVisibility(View.GONE);
            binding.upbitLayout.time.setText(upbitNotice.getTimestamp());

            binding.upbitLayout.showNotice.setOnClickListener(view -> {
                Intent viewIntent =
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse(upbitNotice.getUrl()));
                viewIntent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
                startActivity(viewIntent);
            });
            // Starts the per-second elapsed-time display from the notice's created_at.
            startPastTimeTimer(upbitNotice.getCreated_at());
        } else if (notice instanceof UpbitProjectNotice) {
            UpbitProjectNotice upbitProjectNotice = ((UpbitProjectNotice) notice);
            binding.title.setText(upbitProjectNotice.getTopic_title());
            // Project notices show the date row and hide the regular notice body, the content text
            // and the page button.
            binding.upbitLayout.projectNoticeRegDateLayout.setVisibility(View.VISIBLE);
            makeTagLinks(binding.upbitLayout.noticeTitle, upbitProjectNotice.getText());
            binding.upbitLayout.noticeLayout.setVisibility(View.GONE);
            binding.upbitLayout.time.setText(upbitProjectNotice.getTimestamp());
            binding.upbitLayout.noticeContent.setVisibility(View.GONE);
            // A project notice has no page to open, only the attachment that open_file opens.
            binding.upbitLayout.showNotice.setVisibility(View.GONE);
            // A non-empty URL means the notice has an attachment: the start date and its day tag
            // are shown, and open_file opens the URL.
            if (upbitProjectNotice.getUrl() != null && !upbitProjectNotice.getUrl().equals("")) { // 프로젝트 공지
                binding.upbitLayout.startTime.setVisibility(View.VISIBLE);

                try {
                    // The tag uses the today string when less than one full day lies between the
                    // start date and now; otherwise it is the day count followed by before_day, so
                    // 3 days gives "(3" plus that suffix and ")". A ParseException leaves
                    // startTime without this text.
                    int betweenDays = getBeteenDays(getStartDate(upbitProjectNotice.getTime()));
                    String tag = "";
                    if (betweenDays == 0) tag = "(" + App.str(R.string.today) + ")";
                    else tag = "(" + betweenDays + App.str(R.string.before_day) + ")";
                    binding.upbitLayout.startTime.setText(getYYYYMMDD(getStartDate(upbitProjectNotice.getTime())) + " " + tag);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                binding.upbitLayout.openFile.setVisibility(View.VISIBLE);
                binding.upbitLayout.openFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(upbitProjectNotice.getUrl()));
                            viewIntent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
                            startActivity(viewIntent);
                            // Fades the transition into the viewer app.
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        } catch (Exception e) {
                            // Any failure to start the viewer, such as no app able to handle the
                            // URI, is shown as a message.
                            showMessage(e.getMessage());
                        }
                    }
                });

            } else {
                binding.upbitLayout.startTime.setVisibility(View.GONE);
                binding.upbitLayout.openFile.setVisibility(View.GONE);
            }

            // assets is a comma-separated symbol list; App supplies the related markets per
            // exchange, and the upbit and bithumb buttons are wired only when their list is
            // non-empty.
            String assets = upbitProjectNotice.getAssets();
            if (!TextUtils.isEmpty(assets)) {
                List<String> relativeUpbitMarketList = App.getApp().relativeUpbitMarketList(assets);
                List<String> relativeBithumMarketList = App.getApp().relativeBithumMarketList(assets);
                String[] mCurrency = assets.split(",");

                // 업비트
                if (relativeUpbitMarketList.size() > 0) {
                    binding.upbitLayout.upbit.setVisibility(View.VISIBLE);
                    binding.upbitLayout.upbit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A single asset goes straight to App.coinShortcut with exchange index
                            // 0; several assets open a picker of the related upbit markets, which
                            // still checks that the external app is installed.
                            if (mCurrency.length == 1) {
                                App.getApp().coinShortcut(NoticePopupActivity.this, mCurrency[0], 0);
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(NoticePopupActivity.this);
                                builder.setTitle(App.str(R.string.upbit) + " " + App.str(R.string.market_select));

                                builder.setItems(relativeUpbitMarketList.toArray(new String[relativeUpbitMarketList.size()]), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (!App.getApp().isInstallApp("com.dunamu.exchange")) {
                                            App.showMessage(App.str(R.string.upbit) + " " + App.str(R.string.not_install));
                                        } else {
                                            App.getApp().goUpbitDetailActivity(relativeUpbitMarketList.get(which));
                                        }
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        }
                    });
                }

                // 빗썸
                if (relativeBithumMarketList.size() > 0) {
                    binding.upbitLayout.bithumb.setVisibility(View.VISIBLE);
                    binding.upbitLayout.bithumb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same flow with exchange index 1; the bithumb picker opens the web
                            // detail screen and makes no install check.
                            if (mCurrency.length == 1) {
                                App.getApp().coinShortcut(NoticePopupActivity.this, mCurrency[0], 1);
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(NoticePopupActivity.this);

                                builder.setTitle(App.str(R.string.bithumb) + " " + App.str(R.string.market_select));
                                builder.setItems(relativeBithumMarketList.toArray(new String[relativeBithumMarketList.size()]), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        App.getApp().goBithumbDetailWebActivity(relativeBithumMarketList.get(which));
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        }
                    });
                }

            }


        }
    }

    /**
     * Joins the part before "T", a space and the part after "T" up to the first "+", then parses
     * that with sdf in the local zone. Another shape throws ParseException, and a string without
     * "T" throws ArrayIndexOutOfBoundsException.
     */
    public Date getStartDate(String time) throws ParseException {
        String start_time = time.split("T")[0] + " " + time.split("T")[1].split("\\+")[0];
        Date date = sdf.parse(start_time);
        return date;
    }

    /**
     * Counts whole days from date to now with Joda; a past date less than one day old gives 0, and
     * a future date gives a negative count.
     */
    public int getBeteenDays(Date date) {
        int days = Days.daysBetween(new DateTime(date), new DateTime(new Date())).getDays();
        return days;
    }

    /**
     * Formats as a zero-padded year-month-day in the default calendar; Calendar.MONTH is
     * zero-based, hence the +1.
     */
    public String getYYYYMMDD(Date date) {
        Calendar mCal = Calendar.getInstance();
        mCal.setTime(date);
        return String.format("%04d", mCal.get(Calendar.YEAR)) + "-" + String.format("%02d", mCal.get(Calendar.MONTH) + 1) + "-" + String.format("%02d", mCal.get(Calendar.DATE));
    }

    /**
     * Builds one alternation regex of word-bounded symbols from both market maps: upbit keys lose
     * a "BTC-" or "KRW-" prefix and bithumb keys a "_BTC" or "_KRW" suffix. The set removes
     * duplicates, so "KRW-ABC", "BTC-ABC" and "ABC_KRW" add "\bABC\b" once; the pattern is rebuilt
     * on every call.
     */
    public Pattern getLinkPattern() {
        Set<String> set = new HashSet<>();
        for (String market : App.getApp().getUpbit_market_name_map().keySet()) {
            String target_ = market.replace("BTC-", "");
            target_ = target_.replace("KRW-", "");
            String target = "\\b" + target_ + "\\b";
            set.add(target);
        }
        for (String market : App.getApp().getBithumb_market_name_map().keySet()) {
            String target = market.replace("_BTC", "");
            target = target.replace("_KRW", "");
            target = "\\b" + target + "\\b";
            set.add(target);
        }

        return Pattern.compile(TextUtils.join("|", set));
    }

    /**
     * Opens a list of the symbol's markets built by SelectExchangeMarketAdapter; the dialog is
     * stored in the field so its Close button can dismiss it.
     */
    public void selectExchangeMarketDialog(String symbol) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_exchange_market, null);
        RecyclerView recyclerView = view.findViewById(R.id.select_exchange_market_recycler);
        recyclerView.setHasFixedSize(false);
        // The wrap-content layout manager lets the list size itself to its items inside the
        // dialog.
        RecyclerView.LayoutManager layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        SelectExchangeMarketAdapter adapter = new SelectExchangeMarketAdapter(this, symbol);
        recyclerView.setAdapter(adapter);
        builder.setView(view);
        builder.setTitle(getString(R.string.market_select));
        builder.setPositiveButton(getString(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        dialog = builder.create();
        dialog.show();
    }

    /**
     * Groups upbit market keys by the part after "-", so "KRW-ABC" and "BTC-ABC" both land under
     * "ABC"; a key without "-" throws ArrayIndexOutOfBoundsException.
     */
    public Map<String, List<String>> initSymbolMarkets() {
        Map<String, List<String>> symbol_markets
                = new HashMap<>();
        for (String market : App.getApp().getUpbit_market_name_map().keySet()) {
            String symbol = market.split("-")[1];
            if (symbol_markets.get(symbol) == null) {
                List<String> markets = new ArrayList<>();
                markets.add(market);
                symbol_markets.put(symbol, markets);
            } else {
                symbol_markets.get(symbol).add(market);
            }
        }

        return symbol_markets;
    }

    /**
     * Sets the text as a spannable, adds a ClickableSpan over every match of getLinkPattern and a
     * red span over every "/USDT" in any case, and turns the whole view red when the text contains
     * the fixed Korean marker. Each setText after a span is added shows the spans gathered so far.
     */
    public void makeTagLinks(TextView textView, String text) {
        final Spannable spannable = new SpannableString(text);
        // Setting the text first means the view shows it even when no symbol matches.
        textView.setText(spannable, TextView.BufferType.SPANNABLE);

        final Matcher matcher = getLinkPattern().matcher(text);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            final String symbol = matcher.group();
            spannable.setSpan(new ClickableSpan() {
                                  @Override
                                  public void onClick(@NonNull View widget) {
                                      // On a tap, picks a market from both exchanges' related
                                      // lists using two prefs: exchange_shortcut (0, the default,
                                      // tries upbit first; 1 tries bithumb first) and
                                      // market_shortcut (0 asks when both exchanges list the
                                      // symbol, 1, the default, prefers KRW, 2 prefers BTC).
                                      Map<String, List<String>> relativeMarketMap = relativeMarketList(symbol);
                                      int exchange_shortcut = App.getApp().getPref("exchange_shortcut", 0);
                                      int market_shortcut = App.getApp().getPref("market_shortcut", 1);

                                      if (exchange_shortcut == 0) {
                                          switch (market_shortcut) {
                                              // Opens the picker only when both exchanges list the
                                              // symbol; otherwise there is no break, so control
                                              // continues into case 1's KRW-first search.
                                              case 0: // BITHUMB, UPBIT
                                                  if (relativeMarketMap.get("bithumb").size() > 0 && relativeMarketMap.get("upbit").size() > 0) {
                                                      selectExchangeMarketDialog(symbol);
                                                      return;
                                                  }
                                              case 1: // KRW 우선
                                                  // Upbit keys are QUOTE-BASE, so index 0 holds the
                                                  // quote, while bithumb keys are BASE_QUOTE, so index
                                                  // 1 does. The search order is upbit KRW, upbit BTC,
                                                  // bithumb KRW, bithumb BTC; the first hit opens its
                                                  // screen and returns.
                                                  for (String market : relativeMarketMap.get("upbit")) {
                                                      if (market.split("-")[0].equals("KRW")) {
                                                          App.getApp().goUpbitDetailActivity(market);
                                                          return;
                                                      }
                                                  }
                                                  for (String market : relativeMarketMap.get("upbit")) {
                                                      if (market.split("-")[0].equals("BTC")) {
                                                          App.getApp().goUpbitDetailActivity(market);
                                                          return;
                                                      }
                                                  }
                                                  for (String market : relativeMarketMap.get("bithumb")) {
                                                      if (market.split("_")[1].equals("KRW")) {
                                                          App.getApp().goBithumbDetailWebActivity(market);
                                                          return;
                                                      }
                                                  }
                                                  for (String market : relativeMarketMap.get("bithumb")) {
                                                      if (market.split("_")[1].equals("BTC")) {
                                                          App.getApp().goBithumbDetailWebActivity(market);
                                                          return;
                                                      }
                                                  }
                                              case 2: // BTC 우선
                                                  // BTC-first order: upbit BTC, upbit KRW, bithumb
                                                  // BTC, bithumb KRW.
                                                  for (String market : relativeMarketMap.get("upbit")) {
                                                      if (market.split("-")[0].equals("BTC")) {
                                                          App.getApp().goUpbitDetailActivity(market);
                                                          return;
                                                      }
                                                  }
                                                  for (String market : relativeMarketMap.get("upbit")) {
                                                      if (market.split("-")[0].equals("KRW")) {
                                                          App.getApp().goUpbitDetailActivity(market);
                                                          return;
                                                      }
                                                  }
                                                  for (String market : relativeMarketMap.get("bithumb")) {
                                                      if (market.split("_")[1].equals("BTC")) {
                                                          App.getApp().goBithumbDetailWebActivity(market);
                                                          return;
                                                      }
                                                  }
                                                  for (String market : relativeMarketMap.get("bithumb")) {
                                                      if (market.split("_")[1].equals("KRW")) {
                                                          App.getApp().goBithumbDetailWebActivity(market);
                                                          return;
                                                      }
                                                  }

                                          }
                                      } else if (exchange_shortcut == 1) {
                                          // The bithumb-first branch mirrors the upbit-first one
                                          // with the two exchanges swapped in each search order.
                                          switch (market_shortcut) {
                                              case 0: // BITHUMB, UPBIT
                                                  if (relativeMarketMap.get("bithumb").size() > 0 && relativeMarketMap.get("upbit").size() > 0) {
                                                      selectExchangeMarketDialog(symbol);
                                                      return;
                                                  }
                                              case 1:
                                                  for (String market : relativeMarketMap.get("bithumb")) {
                                                      if (market.split("_")[1].equals("KRW")) {
                                                          App.getApp().goBithumbDetailWebActivity(market);
                                                          return;
                                                      }
                                                  }
                                                  for (String market : relativeMarketMap.get("bithumb")) {
                                                      if (market.split("_")[1].equals("BTC")) {
                                                          App.getApp().goBithumbDetailWebActivity(market);
                                                          return;
                                                      }
                                                  }
                                                  for (String market : relativeMarketMap.get("upbit")) {
                                                      if (market.split("-")[0].equals("KRW")) {
                                                          App.getApp().goUpbitDetailActivity(market);
                                                          return;
                                                      }
                                                  }
                                                  for (String market : relativeMarketMap.get("upbit")) {
                                                      if (market.split("-")[0].equals("BTC")) {
                                                          App.getApp().goUpbitDetailActivity(market);
                                                          return;
                                                      }
                                                  }
                                              case 2:
                                                  for (String market : relativeMarketMap.get("bithumb")) {
                                                      if (market.split("_")[1].equals("BTC")) {
                                                          App.getApp().goBithumbDetailWebActivity(market);
                                                          return;
                                                      }
                                                  }
                                                  for (String market : relativeMarketMap.get("bithumb")) {
                                                      if (market.split("_")[1].equals("KRW")) {
                                                          App.getApp().goBithumbDetailWebActivity(market);
                                                          return;
                                                      }
                                                  }
                                                  for (String market : relativeMarketMap.get("upbit")) {
                                                      if (market.split("-")[0].equals("BTC")) {
                                                          App.getApp().goUpbitDetailActivity(market);
                                                          return;
                                                      }
                                                  }
                                                  for (String market : relativeMarketMap.get("upbit")) {
                                                      if (market.split("-")[0].equals("KRW")) {
                                                          App.getApp().goUpbitDetailActivity(market);
                                                          return;
                                                      }
                                                  }
                                          }
                                      }
                                  }
                              }
                    , start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Makes the clickable spans respond to taps.
            textView.setLinksClickable(true);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannable, TextView.BufferType.SPANNABLE);
        }
        // Colours each "/USDT" red in any letter case; "ABC/usdt" gets its last five characters
        // coloured.
        final Matcher matcher2 = Pattern.compile("/USDT", Pattern.CASE_INSENSITIVE).matcher(text);
        while (matcher2.find()) {
            int start = matcher2.start();
            int end = matcher2.end();
            spannable.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable, TextView.BufferType.SPANNABLE);
        }

        if (text.contains("기공개")) {
            textView.setTextColor(Color.RED);
        }
    }

    /**
     * Always puts both the "upbit" and "bithumb" keys, each with a possibly empty list, so callers
     * can iterate or call size() without a null check. Upbit keys match on the part after "-", and
     * bithumb keys match after "_KRW" and "_BTC" are removed, so "ABC" collects "KRW-ABC",
     * "BTC-ABC" and "ABC_KRW".
     */
    public Map<String, List<String>> relativeMarketList(String symbol) {
        Map<String, List<String>> relativeMarket = new HashMap<>();
        List<String> upbitMarketList = new ArrayList<>();
        List<String> bithumMarketList = new ArrayList<>();
        for (String market : App.getApp().getUpbit_market_name_map().keySet()) {
            String symbol_ = market.split("-")[1];
            if (symbol.equals(symbol_)) upbitMarketList.add(market);
        }

        for (String market : App.getApp().getBithumb_market_name_map().keySet()) {
            String symbol_ = market.replace("_KRW", "").replace("_BTC", "");
            if (symbol.equals(symbol_)) {
                bithumMarketList.add(market);
            }
        }
        relativeMarket.put("upbit", upbitMarketList);
        relativeMarket.put("bithumb", bithumMarketList);
        return relativeMarket;
    }

    /**
     * One-shot 1.5 s vibration from its own Vibrator reference, apart from the keyword alarm's
     * field, so stopKeywordAlarm does not cancel it.
     */
    public void vibrator() {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(1500); // 1.5초동안 진동
    }

    /**
     * Parses created_at the same way getStartDate does, then updates pastTime every second with
     * the elapsed time followed by a suffix. When parsing fails, create_time keeps its prior
     * value, and the return value is always 0.
     */
    public long startPastTimeTimer(String created_at) {
        String start_time = created_at.split("T")[0] + " " + created_at.split("T")[1].split("\\+")[0];
        try {
            create_time = sdf.parse(start_time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        timer = new Timer();

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.upbitLayout.pastTime.setText(getTime(System.currentTimeMillis() - create_time) + "전");
                    }
                });
            }
        };
        timer.schedule(timerTask, 0, 1000);
        return 0;
    }

    /**
     * Splits milliseconds into hours (mod 24), minutes and seconds and leaves out zero parts. For
     * 3,725,000 ms: 3725 s gives sec 5, min 62 % 60 = 2 and hour 1, so the text reads 1 with the
     * hour unit, 2 with the minute unit and 5 with the second unit; anything under one second
     * gives "".
     */
    private String getTime(long m_sec) {
        StringBuffer sb = new StringBuffer();
        long sec = (m_sec / 1000) % 60;
        long min = (m_sec / (1000 * 60)) % 60;
        long hour = (m_sec / (1000 * 3600)) % 24;
        if (hour > 0) sb.append((int) hour + "시간");
        if (min > 0) sb.append((int) min + "분 ");
        if (sec > 0) sb.append((int) sec + "초 ");
        return sb.toString();
    }

    // 알람 부져
    public void playRingtone() {
        // Plays the default alarm ringtone and schedules stopRingTone 10 s later on the main
        // thread; the close buttons can stop it sooner.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        currentRingtone = RingtoneManager.getRingtone(getApplicationContext(), notification);
        currentRingtone.play();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                stopRingTone();
            }
        }, 10000);
    }

    /**
     * Does nothing when no ringtone was started or it has already stopped.
     */
    public void stopRingTone() {
        if (currentRingtone != null) {
            if (currentRingtone.isPlaying()) {
                currentRingtone.stop();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Launches the external exchange app's main screen by explicit component in a new task;
     * startActivity throws when that app is absent, which is why the upbit button checks
     * isInstallApp before calling this.
     */
    public void goUpbitMainActivity() {
        ComponentName cn = new ComponentName("com.dunamu.exchange",
                "com.dunamu.exchange.view.activity.main.MainActivity");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(cn);

        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Fetches one notice body synchronously with execute(), so it must run off the main thread, as
     * initUpbitNotice does. Returns "" when the response body is null or the JSON success flag is
     * false, otherwise data.body; I/O errors and malformed JSON propagate as exceptions.
     */
    public String getNoticeInfo(int id) throws IOException, JSONException {
        Response<ResponseBody> response = App.getApp().getUpbitApi().getDynamicResponse("https://api-manager.upbit.com/api/v1/notices/" + id).execute();

        ResponseBody body = response.body();
        if (body == null) return "";
        String json = body.string();
        if (json == null) return "";
        JSONObject jsonObject = new JSONObject(json);
        if (jsonObject.getBoolean("success")) {
            return jsonObject.getJSONObject("data").getString("body");
        } else {
            return "";
        }
    }
}
