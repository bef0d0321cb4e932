/*
 * Turns incoming Firebase Cloud Messaging messages into notifications, popup activities and
 * database history rows. onMessageReceived passes each message not sent from a topic to
 * parseTopicMessage, which branches on the "topic" data field into price, Telegram, notice,
 * permission, reply, exchange-notice, tweet and news handling. Price payloads go through
 * processPriceNotice and processPriceChangeNotice, which keep baselines between calls in the
 * "prices_" and "prices_change" preferences. Most branches filter against comma-separated
 * preference lists and then apply one shared do-not-disturb test before showing anything. News
 * popups also depend on getPattern and checkNewsAlarmKeyword.
 */
package sylerio.isi.com.sylerio.fcm;

import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import sylerio.isi.com.sylerio.activity.NewsPopupActivity;
import sylerio.isi.com.sylerio.activity.NoticePopupActivity;
import sylerio.isi.com.sylerio.activity.ProPopupActivity;
import sylerio.isi.com.sylerio.activity.TelegramPopupActivity;
import sylerio.isi.com.sylerio.activity.TwitterPopupActivity;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.notice.Notice;
import sylerio.isi.com.sylerio.beans.notice.UpbitNotice;
import sylerio.isi.com.sylerio.beans.notice.UpbitProjectNotice;
import sylerio.isi.com.sylerio.beans.notice.UrlNotice;
import sylerio.isi.com.sylerio.beans.proNotice.ProNotice;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.enums.DisturbSettingEnum;
import sylerio.isi.com.sylerio.enums.TwitterSettingEnum;
import sylerio.isi.com.sylerio.room.entity.News;
import sylerio.isi.com.sylerio.room.entity.NoticeHistory;
import sylerio.isi.com.sylerio.room.entity.NotifyKeyword;
import sylerio.isi.com.sylerio.room.entity.TelegramHistory;
import sylerio.isi.com.sylerio.room.entity.TwitterHistory;
import sylerio.isi.com.sylerio.utils.CommonUtil;
import sylerio.isi.com.sylerio.utils.Dlog;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Currency;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing Constant lets the tweet switch name TWITTER_TYPE_COIN and TWITTER_TYPE_VIP
 * unqualified.
 */
public class FireBaseMessagingService extends FirebaseMessagingService implements Constant {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Grouping pattern with no fraction digits, used only for the Upbit price in
     * processPriceChangeNotice; 50600000.0 formats as "50,600,000".
     */
    private DecimalFormat dc = new DecimalFormat("###,###,###,###");

    /**
     * Parses the "timestamp" strings of price snapshots and stamps every history row written here;
     * one instance is shared by all calls on this service.
     */
    private final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * One hour in milliseconds (3,600,000); price snapshots further apart than this are not
     * compared for the premium alert.
     */
    private final int LIMIT_TIME = 60 * 60 * 1000;
    final int POPUP_FLAG = 1417740288;

    public FireBaseMessagingService() {

    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

    }

    /**
     * Alerts when the Upbit-over-Binance premium moves by more than the "btc_kp_alarm_set"
     * threshold (default 1.0 percentage point) from the stored snapshot. The snapshot in "prices_"
     * is replaced only on an alert or when it is over an hour old, so small moves keep being
     * measured against the same older baseline until together they cross the threshold.
     */
    public void processPriceNotice(ProNotice proNotice) throws Exception{
        String _prices = App.getApp().getPref("prices_", "");
        // First price message: store it as the baseline and report nothing, since there is nothing
        // to compare against yet.
        if(_prices.equals("")){
            App.getApp().setPref("prices_", proNotice.getPrices());
            return;
        }
        JSONObject curPrices = new JSONObject(proNotice.getPrices());
        JSONObject prevPrices = new JSONObject(_prices);

        Date newTime = null;
        try{
            newTime = TIMESTAMP_FORMAT.parse(curPrices.getString("timestamp"));
            Date prevTime = TIMESTAMP_FORMAT.parse(prevPrices.getString("timestamp"));
            // Example: snapshots stamped 10:00:00 and 11:00:01 differ by 3,601,000 ms, more than
            // LIMIT_TIME, so the new payload just becomes the baseline, here and in
            // "prices_change", with no alert.
            if(newTime.getTime() - prevTime.getTime() > LIMIT_TIME){
                App.getApp().setPref("prices_", proNotice.getPrices());
                App.getApp().setPref("prices_change", proNotice.getPrices());
                return ;
            }
        }catch (ParseException e){
            e.printStackTrace();
            return ;
        }

        // Both snapshots must hold prices.upbit and prices.binance objects; a missing key throws
        // JSONException out to parseTopicMessage, whose catch clears "prices_change".
        JSONObject prevUpbit = prevPrices.getJSONObject("prices").getJSONObject("upbit");
        JSONObject prevBinance = prevPrices.getJSONObject("prices").getJSONObject("binance");

        JSONObject curUpbit = curPrices.getJSONObject("prices").getJSONObject("upbit");
        JSONObject curBinance = curPrices.getJSONObject("prices").getJSONObject("binance");

        // Premium as the percent by which the Upbit krw_price exceeds the Binance one: 51,000,000
        // / 50,000,000 * 100 - 100 = 2.0.
        double prevKp = (prevUpbit.getDouble("krw_price") / prevBinance.getDouble("krw_price") * 100) - 100;
        double newKp = (curUpbit.getDouble("krw_price") / curBinance.getDouble("krw_price") * 100) - 100;
        // Example: a stored premium of 2.0 and a new one of 3.2 give diff 1.2, above the default
        // 1.0, so the alert fires and this payload becomes the baseline; a diff of 0.5 does
        // nothing and keeps the old baseline.
        double diff = newKp - prevKp;

        if(Math.abs(diff) > (float)App.getApp().getPref("btc_kp_alarm_set", (float)1.0)){
            App.getApp().setPref("prices_", proNotice.getPrices());

            String title = "BTC 김프 "+(diff>=0 ? "증가" : "감소") + " 알림";
            String content = "현재김프 : " + String.format("%.2f", newKp) + "% "+" 이전대비 " + String.format("%.2f", diff) + "% " + (diff >= 0 ? "증가" : "감소");
            // The subtype, title and content set here are what the notification and the history
            // row take from proNotice.
            proNotice.setSubType("kp_change");
            proNotice.setPrice_content_title(title);
            proNotice.setPrice_content(content);

            // Shown unless do-not-disturb is on, CommonUtil.checkTime() returns true and the PRO
            // bit of "PREF_DISTURB_SETTING" is set. The default 255 sets bits 0 through 7, so
            // turning on do-not-disturb without choosing categories mutes this one whenever
            // checkTime() is true.
            if (!((boolean) App.getApp().getPref("disturb", false)) ||
                    (boolean) App.getApp().getPref("disturb", false) && !CommonUtil.checkTime() ||
                    (boolean) App.getApp().getPref("disturb", false) &&
                            ((int) App.getApp().getPref("PREF_DISTURB_SETTING", 255) & (1 << DisturbSettingEnum.PRO.ordinal())) == 0) {
                App.getApp().showProNoticeNotification(proNotice);
            }
            // The history row is written even when the notification is muted.
            App.getApp().getMyDaoNew().insert(proNotice.getProNoticeHistory());
        }
    }

    /**
     * Alerts when the Upbit BTC krw_price moves by more than "btc_change_rate_set" percent
     * (default 1.0) from the price saved in "prices_change". That preference holds the Upbit
     * object of the last baseline plus a "timestamp" in epoch milliseconds, which getDiffTimestamp
     * turns into the elapsed time shown in the title. As in processPriceNotice, the baseline moves
     * only when an alert fires.
     */
    public void processPriceChangeNotice(ProNotice proNotice) throws JSONException{
        String _prices_change = App.getApp().getPref("prices_change", "");
        // No baseline yet: save the current Upbit object stamped with the device clock and return
        // without alerting.
        if(_prices_change.equals("")){
            JSONObject upbitPrice = new JSONObject(proNotice.getPrices()).getJSONObject("prices").getJSONObject("upbit");
            upbitPrice.put("timestamp", System.currentTimeMillis());
            App.getApp().setPref("prices_change", upbitPrice.toString());
            return ;
        }

        JSONObject curPrice = new JSONObject(proNotice.getPrices())
                .getJSONObject("prices")
                .getJSONObject("upbit");

        JSONObject prevPrice = new JSONObject(_prices_change);

        // A stored value without krw_price cannot serve as a baseline; clearing it sends the next
        // message down the first-call path, which stores a fresh one.
        if(!prevPrice.has("krw_price")){
            App.getApp().setPref("prices_change", "");
            return;
        }

        double prevKrwPrice = prevPrice.getDouble("krw_price");
        double curKrwPrice = curPrice.getDouble("krw_price");
        long prevTS = prevPrice.getLong("timestamp");

        // Percent change from the baseline: (50,600,000 - 50,000,000) / 50,000,000 * 100 = 1.2,
        // above the default 1.0, so this alerts and saves the new price with the current time.
        double diff = (curKrwPrice - prevKrwPrice) / prevKrwPrice * 100;
        if(Math.abs(diff) > (float)App.getApp().getPref("btc_change_rate_set", (float)1.0)){
            curPrice.put("timestamp", System.currentTimeMillis());
            App.getApp().setPref("prices_change", curPrice.toString());

            // getDiffTimestamp gets the old baseline's time, so the title states the change since
            // the last alert or first baseline.
            String title = "업비트 BTC " + getDiffTimestamp(prevTS) + " 대비 " + String.format("%.2f", diff) + "% " + (diff>=0 ? "상승" : "하락");
            // The symbol is the one Currency reports for the Korean won in the default display
            // locale.
            String content = "업비트 BTC 현재가 : " + dc.format(curKrwPrice) + Currency.getInstance(Locale.KOREA).getSymbol();
            proNotice.setSubType("btc_change");
            proNotice.setPrice_content_title(title);
            proNotice.setPrice_content(content);

            // Same do-not-disturb test as processPriceNotice, keyed on the PRO bit.
            if (!((boolean) App.getApp().getPref("disturb", false)) ||
                    (boolean) App.getApp().getPref("disturb", false) && !CommonUtil.checkTime() ||
                    (boolean) App.getApp().getPref("disturb", false) &&
                            ((int) App.getApp().getPref("PREF_DISTURB_SETTING", 255) & (1 << DisturbSettingEnum.PRO.ordinal())) == 0) {
                App.getApp().showProNoticeNotification(proNotice);
            }

            App.getApp().getMyDaoNew().insert(proNotice.getProNoticeHistory());
        }
    }

    /**
     * Formats the time since an epoch-millisecond stamp as a whole count of seconds, minutes or
     * hours with a Korean unit suffix, choosing the smallest unit whose count is at most 60.
     * Counts are truncated, never rounded.
     */
    public String getDiffTimestamp(long prev){
        int diff = (int)((System.currentTimeMillis() - prev) / 1000);
        int secDiff = diff;
        int minDiff = secDiff / 60;
        int hourDiff = minDiff / 60;

        // Boundaries: 60 seconds stays "60초", 3,600 to 3,659 seconds give minDiff 60 and "60분",
        // and 3,660 seconds is the first to switch to hours, giving "1시간".
        if(secDiff <= 60)
            return secDiff + "초";
        else if(minDiff <= 60)
            return minDiff + "분";
        else
            return hourDiff + "시간";
    }

    /**
     * Dispatches one message by its topic name, with each branch reading its own data keys. The
     * permission, reply and news branches have no try block of their own, so anything they throw
     * reaches the catch in onMessageReceived; the other branches log their own failures.
     */
    public void parseTopicMessage(String topic, RemoteMessage remoteMessage){
        switch (topic){
            case "proNotice":
                try{
                    // For non-pro users pro notices are dropped entirely, with no history row.
                    if(!App.getApp().isPro())
                        return ;
                    // Optional payload, passed to the popup only when present.
                    String price2 = remoteMessage.getData().get("price2");
                    JSONObject data = new JSONObject(remoteMessage.getData().get("proNotice"));
                    ProNotice proNotice = new ProNotice(data);

                    if(proNotice.getType().equals("market") || proNotice.getType().equals("wallet")){
                        // An unset "pro_exchanges" splits into one empty string, so no market or
                        // wallet notice with a non-empty exchange passes until the user picks
                        // exchanges.
                        Set<String> exchanges = new HashSet<>(Arrays.asList( App.getApp().getPref("pro_exchanges", "").split(",")));
                        if(!exchanges.contains(proNotice.getExchange()))
                            return ;
                    }

                    // Read once for both price and other types; an unset value likewise matches no
                    // non-empty subtype.
                    Set<String> subTypes = new HashSet<>(Arrays.asList( App.getApp().getPref("pro_subTypes", "").split(",")));

                    // Price payloads bypass the subtype filter below; each enabled subtype runs
                    // its own processor, and both can run on the same message.
                    if(proNotice.getType().equals("prices")){
                        if(subTypes.contains("kp_change")){
                            processPriceNotice(proNotice);
                        }
                        if(subTypes.contains("btc_change")){
                            processPriceChangeNotice(proNotice);
                        }
                        return ;
                    }


                    // Other types need their own subtype listed in "pro_subTypes".
                    if(!subTypes.contains(proNotice.getSubType()))
                        return;

                    // Same do-not-disturb rule as the price processors, on the PRO bit.
                    if (!((boolean) App.getApp().getPref("disturb", false)) ||
                            (boolean) App.getApp().getPref("disturb", false) && !CommonUtil.checkTime() ||
                            (boolean) App.getApp().getPref("disturb", false) &&
                                    ((int) App.getApp().getPref("PREF_DISTURB_SETTING", 255) & (1 << DisturbSettingEnum.PRO.ordinal())) == 0) {
                        // The popup is opt-in and comes in addition to the notification, not in
                        // place of it.
                        if(App.getApp().getPref("pro_popup", false)) {
                            Intent intent = new Intent(this.getBaseContext(), ProPopupActivity.class);
                            intent.putExtra("proNotice", proNotice);
                            if(price2 != null)
                                intent.putExtra("price2", price2);
                            // ACTION_MAIN with the launcher category and NEW_TASK plus
                            // MULTIPLE_TASK starts the popup from this non-activity context as a
                            // separate task, so repeated messages can each open their own popup.
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK |
                                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            startActivity(intent);
                        }
                        App.getApp().showProNoticeNotification(proNotice);
                    }
                    // Recorded whether or not the do-not-disturb test let it show.
                    App.getApp().getMyDaoNew().insert(proNotice.getProNoticeHistory());
                }catch (Exception e){
                    // Any failure, including one thrown inside either price processor, clears the
                    // "prices_change" baseline, so the next btc_change message starts fresh.
                    App.getApp().setPref("prices_change", "");
                    e.printStackTrace();
                }
                break;

            case "telegram":
                // Checked before the try, so Telegram messages for non-pro users are dropped
                // without logging.
                if(!App.getApp().isPro())
                    return ;
                try{
                    String telegram_str = remoteMessage.getData().get("telegram");
                    if(telegram_str != null && !telegram_str.equals("")){
                        JSONObject telegram = new JSONObject(telegram_str);

                        // bean supplies the username for filtering and feeds the notification; the
                        // row stored below is a separate instance built from the same JSON.
                        TelegramHistory bean = new TelegramHistory(telegram, TIMESTAMP_FORMAT.format(new Date()));

                        // Only usernames listed in the comma-separated "telegram_list" preference
                        // are kept; an unset list matches no non-empty username.
                        Set<String> monitorList = new HashSet<>(Arrays.asList( App.getApp().getPref("telegram_list", "").split(",")));
                        if(!monitorList.contains(bean.getUsername()))
                            return ;

                        // Saved before the do-not-disturb test, so muted messages still reach the
                        // history.
                        App.getApp().getMyDaoNew().insert(new TelegramHistory(telegram, TIMESTAMP_FORMAT.format(new Date())));

                        // Same do-not-disturb rule, keyed on the TELEGRAM bit.
                        if (!((boolean) App.getApp().getPref("disturb", false)) ||
                                (boolean) App.getApp().getPref("disturb", false) && !CommonUtil.checkTime() ||
                                ((boolean) App.getApp().getPref("disturb", false) &&
                                        ((int) App.getApp().getPref("PREF_DISTURB_SETTING", 255) & (1 << DisturbSettingEnum.TELEGRAM.ordinal())) == 0)) {

                            if (App.getApp().getPref("pref_telegram_popup", false)) {
                                Intent intent = new Intent(this.getBaseContext(), TelegramPopupActivity.class);
                                intent.putExtra("telegram", telegram_str);
                                intent.setAction(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                startActivity(intent);
                            }
                            App.getApp().showTelegramNotification(bean);
                        }
                    }

                }catch (Exception e){
                    Dlog.e(e.getMessage());
                }

                break;

            case "notice":
                // Reads the notification payload rather than the data map; a message missing
                // either title or body shows nothing.
                if (remoteMessage.getNotification() != null) {
                    Log.d(TAG, "Message data payload: " + remoteMessage.getData());
                    String title = remoteMessage.getNotification().getTitle();
                    String msg = remoteMessage.getNotification().getBody();
                    if(title == null || msg == null) break;
                    App.getApp().showNoticeNotification(title, msg, null);
                }
                break;

            // Maps permission levels 0 to 3 to a label; any other number keeps "NONE", and a
            // non-numeric value makes parseInt throw up to onMessageReceived.
            case "permission":
                String permission = (String)remoteMessage.getData().get("permission");
                if(permission != null){
                    int _permission = Integer.parseInt(permission);

                    String str = "NONE";
                    switch(_permission){
                        case 0:
                            str = "NONE";
                            break;
                        case 1:
                            str = "PRO";
                            break;
                        case 2:
                            str = "PRO & ONE_CLICK";
                            break;
                        case 3:
                            str = "PRO & ONE_CLICK & BOT";
                            break;
                    }
                    // No stored state changes here; the notification only tells the user which
                    // level arrived.
                    App.getApp().showNoticeNotification("비트펌프 앱 권한이 부여됬습니다. (앱 재접속 필요)", "부여된 권한 :"+str, null);

                }

                break;
            // Logs the data payload when a notification part is present and displays nothing.
            case "chat":
                if (remoteMessage.getNotification() != null) {
                    Log.d(TAG, "Message data payload: " + remoteMessage.getData());

                }
                break;

            case "reply":
                // The concatenation makes title non-null even without a "name" key, so only a
                // missing "msg" stops this branch before the "reply_enable" check (default true).
                String title = (String)remoteMessage.getData().get("name") + "님의 채팅 답장";
                String msg = (String)remoteMessage.getData().get("msg");
                if(title == null || msg == null) break;
                if(!((Boolean)App.getApp().getPref("reply_enable", true))) break;
                App.getApp().showNoticeNotification(title, msg, null);
                break;

            case "exchange4":
            case "exchange":
                try{
                    // The "notice" key is parsed first, so a missing or malformed notice throws
                    // into the catch below, which only logs the message.
                    JSONObject obj = new JSONObject((String)remoteMessage.getData().get("notice"));
                    String title2 = (String)remoteMessage.getData().get("title");
                    String body = (String)remoteMessage.getData().get("body");
                    String exchange = (String)remoteMessage.getData().get("exchange");
                    String price2 =  (String) remoteMessage.getData().get("price2");

                    //notice list보고 exchange있으면 패스
                    Set<String> favoriteExchanges = new HashSet<>(Arrays.asList(App.getApp().getPref("notice_list", "").split(",")));
                    Dlog.e("favorite_exchange : " + exchange +"//"+favoriteExchanges.toString());
                    // Only exchanges listed in "notice_list" pass; a missing "exchange" key never
                    // reaches the switch because the set built from split holds no null.
                    if(!favoriteExchanges.contains(exchange))
                        return ;

                    Notice n = null;
                    String assets = null;
                    int type = -1;
                    // Every case in the large group returns from inside it. Only "upbit" falls out
                    // with a built Notice, and unknown exchanges leave n null and are dropped
                    // below.
                    switch (exchange){
                        case "coinbase_exch":
                        case "coinbase_assets":
                            // Coinbase notices may carry a numeric type, kept for the history row;
                            // the rest of this group records type -1.
                            if(obj.has("type")){
                                type = obj.getInt("type");
                            }
                            // falls through to the URL notice handling below
                        case "coinbase_status":
                        case "upbit_indo":
                        case "coinone":
                        case "coinbit":
                        case "bithumb":
                        case "korbit":
                        case "binance":
                        case "huobi":
                        case "okcoin":
                        case "ftx":
                        case "coinlist":
                        case "kucoin":
                        case "okcoin_jp":
                        case "huobi_kr":
                        {
                            // With "PREF_TITLE_CHANGE_ENABLE" on, notices flagged as title changes
                            // are shown and recorded like any other; with it off they are dropped
                            // below before any notification or history row.
                            UrlNotice un = new UrlNotice(exchange, title2, obj);
                            if(App.getApp().getPref("PREF_TITLE_CHANGE_ENABLE", false)){
                                // Shown when the do-not-disturb rule on the EXCHANGE_NOTICE bit
                                // allows it and both title and body were sent; the history row
                                // below is written either way.
                                if((!App.getApp().getPref("disturb",false) ||
                                        (boolean) App.getApp().getPref("disturb", false) && !CommonUtil.checkTime() ||
                                        ((boolean) App.getApp().getPref("disturb", false) &&
                                                ((int) App.getApp().getPref("PREF_DISTURB_SETTING", 255) & (1 << DisturbSettingEnum.EXCHANGE_NOTICE.ordinal())) == 0))
                                        && title2 != null && body != null){
                                    if(App.getApp().getPref("pref_exchange_popup", false)) {
                                        Intent intent2 = new Intent(this.getBaseContext(), NoticePopupActivity.class);
                                        intent2.putExtra("notice", un);
                                        intent2.putExtra("exchange", exchange);
                                        if(price2 != null)
                                            intent2.putExtra("price2", price2);
                                        intent2.setAction(Intent.ACTION_MAIN);
                                        intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                                        intent2.addFlags(
                                                Intent.FLAG_ACTIVITY_NEW_TASK |
                                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                        startActivity(intent2);
                                    }

                                    App.getApp().showNoticeNotification(title2, body, un.getUrl());
                                }
                                // URL notices store their image URL and no assets.
                                App.getApp().getMyDaoNew().insert(
                                        new NoticeHistory(
                                                exchange,
                                                un.getTitle(),
                                                un.getUrl(),
                                                un.isTitleChange(),
                                                TIMESTAMP_FORMAT.format(new Date()),
                                                null,
                                                type,
                                                un.getImage_url()
                                        )
                                );
                                return ;
                            }
                            // With title-change alerts off, a title change is dropped here with no
                            // history row.
                            if(un.isTitleChange())
                                return;
                            // Same show test as the title-change path above, reached only for
                            // notices that are not title changes.
                            if((!App.getApp().getPref("disturb",false) ||
                                    (boolean) App.getApp().getPref("disturb", false) && !CommonUtil.checkTime() ||
                                    ((boolean) App.getApp().getPref("disturb", false) &&
                                            ((int) App.getApp().getPref("PREF_DISTURB_SETTING", 255) & (1 << DisturbSettingEnum.EXCHANGE_NOTICE.ordinal())) == 0))
                                    && title2 != null && body != null){
                                if(App.getApp().getPref("pref_exchange_popup", false)) {
                                    Intent intent2 = new Intent(this.getBaseContext(), NoticePopupActivity.class);
                                    intent2.putExtra("notice", un);
                                    intent2.putExtra("exchange", exchange);
                                    if(price2 != null)
                                        intent2.putExtra("price2", price2);
                                    intent2.setAction(Intent.ACTION_MAIN);
                                    intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                                    intent2.addFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK |
                                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                    startActivity(intent2);
                                }

                                App.getApp().showNoticeNotification(title2, body, un.getUrl());
                            }
                            App.getApp().getMyDaoNew().insert(
                                    new NoticeHistory(
                                            exchange,
                                            un.getTitle(),
                                            un.getUrl(),
                                            un.isTitleChange(),
                                            TIMESTAMP_FORMAT.format(new Date()),
                                            null,
                                            type,
                                            un.getImage_url()
                                    )
                            );
                            return ;
                        }
                        // Upbit type 1 builds an UpbitNotice. Any other type builds an
                        // UpbitProjectNotice and also needs an "assets" string, whose absence
                        // throws into the catch. Without a "type" key n stays null and the message
                        // is dropped.
                        case "upbit":
                            if(obj.has("type")){
                                type = obj.getInt("type");
                                if(type == 1){
                                    n = new UpbitNotice(title2, obj);
                                }else{
                                    n = new UpbitProjectNotice(title2, obj);
                                    assets = obj.getString("assets");
                                }
                            }
                            break;
                        default:
                            break;
                    }

                    if(n == null)
                        return ;

                    // Empty or null titles are dropped before any notification or history row.
                    if(TextUtils.isEmpty(n.getTitle()))
                        return ;

                    // Same title-change rule as the URL group, but the row carries assets instead
                    // of an image URL.
                    if(App.getApp().getPref("PREF_TITLE_CHANGE_ENABLE", false)) {
                        // Besides the do-not-disturb rule and the sent title and body, this also
                        // requires the notice's own title.
                        if((!App.getApp().getPref("disturb",false) ||
                                (boolean) App.getApp().getPref("disturb", false) && !CommonUtil.checkTime() ||
                                ((boolean) App.getApp().getPref("disturb", false) &&
                                        ((int) App.getApp().getPref("PREF_DISTURB_SETTING", 255) & (1 << DisturbSettingEnum.EXCHANGE_NOTICE.ordinal())) == 0))
                                && title2 != null && body != null && n.getTitle() != null){

                            if(App.getApp().getPref("pref_exchange_popup", false)) {
                                Intent intent2 = new Intent(this.getBaseContext(), NoticePopupActivity.class);
                                intent2.putExtra("notice", n);
                                intent2.putExtra("exchange", exchange);
                            if(price2 != null)
                                intent2.putExtra("price2", price2);
                                intent2.setAction(Intent.ACTION_MAIN);
                                intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent2.addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                startActivity(intent2);
                            }

                            App.getApp().showNoticeNotification(title2, body, n.getUrl());
                        }
                        App.getApp().getMyDaoNew().insert(
                                new NoticeHistory(
                                        exchange,
                                        n.getTitle(),
                                        n.getUrl(),
                                        n.isTitleChange(),
                                        TIMESTAMP_FORMAT.format(new Date()),
                                        assets,
                                        type,
                                        null
                                )
                        );
                        return ;
                    }

                    // With the title-change option off, title changes are dropped here without
                    // history, as in the URL group.
                    if(n.isTitleChange()){
                        return ;
                    }

                    if((!App.getApp().getPref("disturb",false) ||
                            (boolean) App.getApp().getPref("disturb", false) && !CommonUtil.checkTime() ||
                            ((boolean) App.getApp().getPref("disturb", false) &&
                                    ((int) App.getApp().getPref("PREF_DISTURB_SETTING", 255) & (1 << DisturbSettingEnum.EXCHANGE_NOTICE.ordinal())) == 0))
                            && title2 != null && body != null && n.getTitle() != null){
                        if(App.getApp().getPref("pref_exchange_popup", false)) {
                            Intent intent2 = new Intent(this.getBaseContext(), NoticePopupActivity.class);
                            intent2.putExtra("notice", n);
                            intent2.putExtra("exchange", exchange);
                            if(price2 != null)
                                intent2.putExtra("price2", price2);
                            intent2.setAction(Intent.ACTION_MAIN);
                            intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent2.addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK |
                                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            startActivity(intent2);
                        }

                        App.getApp().showNoticeNotification(title2, body, n.getUrl());
                    }
                    App.getApp().getMyDaoNew().insert(
                            new NoticeHistory(
                                    exchange,
                                    n.getTitle(),
                                    n.getUrl(),
                                    n.isTitleChange(),
                                    TIMESTAMP_FORMAT.format(new Date()),
                                    assets,
                                    type,
                                    null
                            )
                    );
                }catch (Exception e){
                    Dlog.e(e.getMessage());
                }
                break;

            case "twitter2":
                try{
                    // Parses the tweet JSON. type, user_name, screen_name, profile_image,
                    // followers_count, verified, full_text and url are required, and a missing one
                    // throws a JSONException that this branch only prints.
                    String tweet_str = (String)remoteMessage.getData().get("tweet");

                    if(tweet_str == null || tweet_str.equals("")) break;
                    JSONObject tweet = new JSONObject(tweet_str);
                    Dlog.e("Twitter## ::"+tweet.toString());
                    int type = tweet.getInt("type");
                    String user_name = tweet.getString("user_name");
                    String screen_name = tweet.getString("screen_name");
                    String user_image = tweet.getString("profile_image");
                    String followers_count = tweet.getString("followers_count");
                    String verified = tweet.getString("verified");
                    String full_text = tweet.getString("full_text");
                    String url = tweet.getString("url");
                    String thum = null;
                    // media_url and symbols are optional and stay null when absent.
                    if(tweet.has("media_url"))
                        thum = tweet.getString("media_url");

                    String symbols = null;
                    if(tweet.has("symbols"))
                        symbols = tweet.getString("symbols");

                    // Retweets, marked by a "retweet" key, are dropped unless
                    // "PREF_RETWEET_ENABLE" is on.
                    if(tweet.has("retweet") && !App.getApp().getPref("PREF_RETWEET_ENABLE", false))
                        return ;

                    boolean alarm_yes = false;
                    // A tweet raises an alarm only if its type matches a watch list that the user
                    // has enabled in the "twitterSetting" bit mask (default 7, bits 0 to 2);
                    // unknown types never alarm.
                    switch (type) {
                        case TWITTER_TYPE_COIN:
                            // Case-insensitive sets, so "btc" in a tweet matches "BTC" in the
                            // list. Entries are not trimmed, so " ETH" after a comma and space
                            // would not match "ETH".
                            Set<String> upbit_list = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
                            upbit_list.addAll(Arrays.asList(App.getApp().getPref("upbit_twitter_list", "").split(",")));
                            Set<String> bithumb_list = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
                            bithumb_list.addAll(Arrays.asList(App.getApp().getPref("bithumb_twitter_list", "").split(",")));

                            // A type-1 tweet without "symbols" matches no list and raises no alarm.
                            if (symbols == null)
                                break;
                            // One symbol listed for an exchange whose bit is on is enough; for
                            // example, symbols "BTC,XRP" with XRP only in the Bithumb list raise
                            // an alarm when the BITHUMB bit is set.
                            for (String str : symbols.split(",")) {
                                if (upbit_list.contains(str.toUpperCase()) && ((int)App.getApp().getPref("twitterSetting", 7) & (1 << TwitterSettingEnum.UPBIT.ordinal()) ) > 0) {
                                    alarm_yes = true;
                                }
                                if(bithumb_list.contains(str.toUpperCase()) && ((int)App.getApp().getPref("twitterSetting", 7) & (1 << TwitterSettingEnum.BITHUMB.ordinal()) ) > 0){
                                    alarm_yes = true;
                                }
                            }
                            break;
                        case TWITTER_TYPE_VIP:
                            Set<String> vip_list = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
                            vip_list.addAll(Arrays.asList(App.getApp().getPref("vip_twitter_list", "").split(",")));
                            // VIP alarms match the author's screen_name against
                            // "vip_twitter_list".
                            if(vip_list.contains(screen_name.toUpperCase()) && ((int)App.getApp().getPref("twitterSetting", 7) & (1 << TwitterSettingEnum.VIP.ordinal()) ) > 0)
                                alarm_yes = true;
                            break;
                        default:
                            break;
                    }

                    // Tweets that raise no alarm are neither recorded nor shown; those that do are
                    // recorded before the do-not-disturb test.
                    if (!alarm_yes) return;

                    App.getApp().getMyDaoNew().insert(new TwitterHistory(tweet, TIMESTAMP_FORMAT.format(new Date())));

                    // Same do-not-disturb rule, keyed on the TWITTER bit.
                    if (!((boolean) App.getApp().getPref("disturb", false)) ||
                            (boolean) App.getApp().getPref("disturb", false) && !CommonUtil.checkTime() ||
                            ((boolean) App.getApp().getPref("disturb", false) &&
                                    ((int) App.getApp().getPref("PREF_DISTURB_SETTING", 255) & (1 << DisturbSettingEnum.TWITTER.ordinal())) == 0)) {


                        if (App.getApp().getPref("twitter_popup", false)) {
                            Intent intent2 = new Intent(this.getBaseContext(), TwitterPopupActivity.class);
                            intent2.putExtra("tweet", tweet_str);
                            intent2.setAction(Intent.ACTION_MAIN);
                            intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent2.addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK |
                                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            startActivity(intent2);
                        }

                        App.getApp().showTwitter2Notification(tweet);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
                break;

            case "news":
                // News is built from the whole data map, and its writing field picks one of the
                // three paths below.
                News news = new News(remoteMessage.getData(), TIMESTAMP_FORMAT.format(new Date()));

                // TokenPost and "Law Issue" items skip the keyword filter and the title check used
                // for general news, and are stored whenever their source is enabled.
                if(news.writing.equals("TokenPost") && App.getApp().getPref("token_post_enable", false)){
                    App.getApp().getMyDao().insert(news);
                    // Inverse of the show test used elsewhere: returns, after the item is already
                    // stored, only when do-not-disturb is on, CommonUtil.checkTime() returns true
                    // and the NEWS bit is set.
                    if((boolean) App.getApp().getPref("disturb",false) &&
                            (!(boolean) App.getApp().getPref("disturb", false) || CommonUtil.checkTime()) &&
                            (!(boolean) App.getApp().getPref("disturb", false) ||
                                    ((int) App.getApp().getPref("PREF_DISTURB_SETTING", 255) & (1 << DisturbSettingEnum.NEWS.ordinal())) != 0)){
                        return;
                    }
                    App.getApp().showNewsNotification(news);
                    // Past the mute check the notification always goes out; the popup also needs a
                    // title that satisfies an enabled alarm keyword rule.
                    if(!checkNewsAlarmKeyword(news.title))
                        return ;

                    Intent intent2 = new Intent(this.getBaseContext(), NewsPopupActivity.class);
                    intent2.putExtra("news", news);
                    intent2.setAction(Intent.ACTION_MAIN);
                    intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent2.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    startActivity(intent2);
                    return ;
                }

                // Same flow as the TokenPost branch, gated by "lawissue_enable".
                if(news.writing.equals("Law Issue") && App.getApp().getPref("lawissue_enable", false)){
                    App.getApp().getMyDao().insert(news);
                    if((boolean) App.getApp().getPref("disturb",false) &&
                            (!(boolean) App.getApp().getPref("disturb", false) || CommonUtil.checkTime()) &&
                            (!(boolean) App.getApp().getPref("disturb", false) ||
                                    ((int) App.getApp().getPref("PREF_DISTURB_SETTING", 255) & (1 << DisturbSettingEnum.NEWS.ordinal())) != 0)){
                        return;
                    }
                    App.getApp().showNewsNotification(news);
                    if(!checkNewsAlarmKeyword(news.title))
                        return ;
                    Intent intent2 = new Intent(this.getBaseContext(), NewsPopupActivity.class);
                    intent2.putExtra("news", news);
                    intent2.setAction(Intent.ACTION_MAIN);
                    intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent2.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    startActivity(intent2);
                    return ;
                }



                // General news must match one of the "PREF_NEWS_SAVE_KEYWORDS" entries to be kept.
                // An unset preference splits into one empty keyword whose pattern matches at any
                // word boundary, so any title with at least one word boundary then passes.
                String news_save_keywords = (App.getApp().getPref("PREF_NEWS_SAVE_KEYWORDS", ""));
                String[] list = news_save_keywords.split(",");
                // Only false when the preference holds nothing but commas, since split drops
                // trailing empty strings; in that case every title passes.
                if(list.length != 0){
                    // Keywords go into the regex quoted, so any regex metacharacters in them match
                    // literally.
                    Pattern pattern = getPattern(list);
                    Matcher m = pattern.matcher(news.title);

                    if (!m.find())
                        return;
                }

                // Nothing is stored or shown when checkExistTitle returns nonzero for this title;
                // the two source-specific paths above have no such check.
                if(App.getApp().getMyDao().checkExistTitle(news.title) != 0)
                    return ;
                App.getApp().getMyDao().insert(news);
                // The general news path mutes on quiet hours when the NEWS bit in
                // PREF_DISTURB_SETTING is set.
                if((boolean) App.getApp().getPref("disturb",false) &&
                        (!(boolean) App.getApp().getPref("disturb", false) || CommonUtil.checkTime()) &&
                        (!(boolean) App.getApp().getPref("disturb", false) ||
                                ((int) App.getApp().getPref("PREF_DISTURB_SETTING", 255) & (1 << DisturbSettingEnum.NEWS.ordinal())) != 0)){
                    return;
                }
                // As in the source-specific paths, the notification is unconditional here and only
                // the popup waits on an alarm keyword.
                App.getApp().showNewsNotification(news);
                if(!checkNewsAlarmKeyword(news.title))
                    return ;
                Intent intent2 = new Intent(this.getBaseContext(), NewsPopupActivity.class);
                intent2.putExtra("news", news);
                intent2.setAction(Intent.ACTION_MAIN);
                intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                intent2.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                startActivity(intent2);
                break;


            default:
                break;
        }
    }

    /**
     * Returns true for the first enabled rule from selectNotifyKeywords(1) whose main list has a
     * word contained in the title and whose sub list is empty or also has one contained; an empty
     * main list never matches. Matching is case-sensitive substring search with no word
     * boundaries, unlike getPattern. Example: main ["BTC"] with sub [] matches "BTC hits new
     * high"; sub ["ETF"] would also require "ETF".
     */
    public boolean checkNewsAlarmKeyword(String news_title){
        List<NotifyKeyword> list = App.getApp().getMySubDao().selectNotifyKeywords(1);
        for(NotifyKeyword notify : list){
            if(!notify.enable)
                continue;

            if(notify.main_keywords == null || notify.sub_keywords == null)
                continue;

            int main = 0, sub = 0;
            // An empty sub list counts as already satisfied, so the main keywords alone decide.
            if(notify.sub_keywords.size() == 0)
                sub=1;
            for(String m : notify.main_keywords){
                if(news_title.contains(m)){
                    main = 1;
                    break;
                }
            }

            for(String s : notify.sub_keywords){
                if(news_title.contains(s)){
                    sub = 1;
                    break;
                }
            }
            if(main == 1 && sub == 1){
                if(notify.enable_vibrate) {
                    Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
                    // The array starts with a 100 ms wait and then alternates vibrate and pause:
                    // 300 on, 100 off, 300 on, 100 off, 1000 on; -1 plays it once.
                    vibrator.vibrate(new long[]{100, 300, 100, 300, 100, 1000}, -1);
                }
                // Vibration happens here as a side effect, before the caller opens the popup, and
                // only for the first matching rule.
                return true;
            }
        }


        return false;
    }

    /**
     * Each keyword may take an optional suffix of 코인, 과 or 와 and must sit between word boundaries.
     * Each keyword is quoted, so {"BTC","ETH"} acts like \bBTC(코인|과|와)?\b|\bETH(코인|과|와)?\b. The set drops
     * duplicates, and order does not matter for find().
     */
    public Pattern getPattern(String[] keywords){
        Set<String> set = new HashSet<>();

        for(String key : keywords){
            set.add("\\b"+Pattern.quote(key)+"(코인|과|와)?\\b");
        }
        // An empty keyword array yields an empty pattern, which matches every title; the caller's
        // length check normally keeps that from happening.
        return Pattern.compile(TextUtils.join("|", set));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        try{
            Map<String, String> data = remoteMessage.getData();
            // Only messages whose sender does not contain "/topics" are handled, so topic
            // broadcasts are ignored here; the topic name comes from the "topic" data key instead.
            if(!remoteMessage.getFrom().contains("/topics")) {
                if(data.get("topic") == null) return ;

                parseTopicMessage(data.get("topic"), remoteMessage);
            }


        }catch (Exception e){
            // Any exception escaping parseTopicMessage is shown to the user through
            // App.showMessage and logged, so one bad message does not propagate out of
            // onMessageReceived.
            App.showMessage(e.getMessage());
            Dlog.e("FCM ERROR :"+e.getMessage());
        }

    }
}
