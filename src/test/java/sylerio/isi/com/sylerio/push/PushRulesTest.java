/*
 * Robolectric tests that set preferences and Room rules directly, send data pushes through the
 * inherited push(), and check which pushes notify, start a popup, vibrate or are stored in
 * history. clock() builds quiet-hour bounds relative to now, and rule() builds NotifyKeyword rows.
 * pushNotice(), pushNews() and prices() shape the payloads, and takeNotification() and
 * openStarted() read the results. The last test sends broken payloads and a broken popup extra,
 * and checks that nothing is notified or stored.
 */
package sylerio.isi.com.sylerio.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import sylerio.isi.com.sylerio.activity.NewsPopupActivity;
import sylerio.isi.com.sylerio.activity.NoticePopupActivity;
import sylerio.isi.com.sylerio.activity.TelegramPopupActivity;
import sylerio.isi.com.sylerio.databinding.ActivityNewsPopupBinding;
import sylerio.isi.com.sylerio.enums.DisturbSettingEnum;
import sylerio.isi.com.sylerio.room.entity.NewsKeyword;
import sylerio.isi.com.sylerio.room.entity.NotifyKeyword;

/** The settings and rules the pushed alerts rest on, and pushes the code refuses. */
@RunWith(RobolectricTestRunner.class)
public class PushRulesTest extends PushTestBase {

    /**
     * Formats the local time shifted by the given minutes as HH:mm on a 24-hour clock; for
     * example, 60 minutes from 09:30 gives "10:30". Shifts past midnight roll over into the other
     * day's hour.
     */
    static String clock(int minutesFromNow) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, minutesFromNow);
        return String.format("%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    /**
     * Vibration is always turned on. The tests use type 0 for exchange notice rules and type 1 for
     * news rules, and both keyword arrays are copied into mutable lists.
     */
    static NotifyKeyword rule(int type, String title, boolean enable, String[] main, String... sub) {
        NotifyKeyword rule = new NotifyKeyword();
        rule.type = type;
        rule.title = title;
        rule.enable = enable;
        rule.enable_vibrate = true;
        rule.main_keywords = new ArrayList<>(Arrays.asList(main));
        rule.sub_keywords = new ArrayList<>(Arrays.asList(sub));
        return rule;
    }

    /**
     * The notification title is the exchange plus 공지, and the body and the notice JSON both carry
     * the title. The title is spliced into the JSON as is, so it must not contain a double quote.
     */
    void pushNotice(String exchange, String title) throws Exception {
        push("topic", "exchange4", "exchange", exchange, "title", exchange + " 공지", "body", title,
                "notice", "{\"title\":\"" + title + "\",\"url\":\"https://cafe.bithumb.com/notice\"}");
    }

    /**
     * The url ends with the title's hash code, so distinct titles get distinct urls and a repeated
     * title repeats its url.
     */
    void pushNews(String title) throws Exception {
        push("topic", "news", "title", title, "content", "본문", "url", "https://news.example/" + title.hashCode(), "writing", "코인데스크");
    }

    @Test
    public void quietHoursMuteAlertsOfTheirKindButKeepHistory() throws Exception {
        // Quiet hours run from an hour ago to an hour from now, so the notice falls inside them.
        // It posts no notification and starts no popup, yet it is still stored in history.
        app.setPref("notice_list", "bithumb");
        app.setPref("pref_exchange_popup", true);
        app.setPref("disturb", true);
        app.setPref("start_time", clock(-60));
        app.setPref("end_time", clock(60));
        pushNotice("bithumb", "첫 공지");
        assertNull(takeNotification());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(1, stored(app.getMyDaoNew().selectNoticeHistory("", 50)).size());

        // PREF_DISTURB_SETTING is a bit mask over DisturbSettingEnum ordinals. Clearing the
        // EXCHANGE_NOTICE bit from 255 exempts notices from quiet hours, so the second notice
        // notifies and starts its popup.
        app.setPref("PREF_DISTURB_SETTING", 255 & ~(1 << DisturbSettingEnum.EXCHANGE_NOTICE.ordinal()));
        pushNotice("bithumb", "둘째 공지");
        assertEquals("NOTICE: bithumb 공지 / 둘째 공지", takeNotification());
        assertTrue(shadowOf(app).getNextStartedActivity() != null);

        // With every bit set again, an end time half an hour ago puts now outside the window, so
        // the third notice notifies.
        app.setPref("PREF_DISTURB_SETTING", 255);
        app.setPref("end_time", clock(-30));
        pushNotice("bithumb", "셋째 공지");
        assertEquals("NOTICE: bithumb 공지 / 셋째 공지", takeNotification());
    }

    @Test
    public void settingsChooseWhichAlertsNotifyAndPopUp() throws Exception {
        // Only notice_list is set here, without pref_exchange_popup, so the listed exchange
        // notifies but starts no activity.
        app.setPref("notice_list", "bithumb");
        pushNotice("bithumb", "팝업 꺼짐");
        assertEquals("NOTICE: bithumb 공지 / 팝업 꺼짐", takeNotification());
        assertNull(shadowOf(app).getNextStartedActivity());
        // a title change alarms only with its row on, which a fresh install shows off
        push("topic", "exchange4", "exchange", "bithumb", "title", "bithumb 공지", "body", "제목 변경",
                "notice", "{\"title\":\"제목 변경\",\"url\":\"https://cafe.bithumb.com/notice\",\"title_change\":true}");
        // The title change and the unlisted exchange upbit_indo both post nothing, and neither is
        // added to history; the one stored row is the first notice.
        assertNull(takeNotification());
        pushNotice("upbit_indo", "목록에 없는 거래소");
        assertNull(takeNotification());
        assertEquals(1, stored(app.getMyDaoNew().selectNoticeHistory("", 50)).size());

        String telegram = "{\"username\":\"whale_alert\",\"name\":\"Whale Alert\",\"message\":\"moved\"}";
        app.setPref("telegram_list", "whale_alert");
        push("topic", "telegram", "telegram", telegram);
        // The Telegram push notifies in neither case: first the listed channel without Pro, then,
        // with Pro granted, a list that no longer names the channel.
        assertNull(takeNotification());
        grant(1);
        app.setPref("telegram_list", "other_channel");
        push("topic", "telegram", "telegram", telegram);
        assertNull(takeNotification());

        String tweet = "{\"type\":2,\"user_name\":\"Elon\",\"screen_name\":\"ElonMusk\",\"profile_image\":\"p\",\"followers_count\":\"1\","
                + "\"verified\":\"false\",\"full_text\":\"hi\",\"url\":\"https://twitter.com/1\"}";
        app.setPref("vip_twitter_list", "elonmusk");
        // With twitterSetting 3 the VIP tweet is silent, and with 7 it notifies; the two values
        // differ only in the bit of value 4. The listed elonmusk matches the tweet's screen_name
        // ElonMusk despite the case.
        app.setPref("twitterSetting", 3);
        push("topic", "twitter2", "tweet", tweet);
        assertNull(takeNotification());
        app.setPref("twitterSetting", 7);
        push("topic", "twitter2", "tweet", tweet);
        assertEquals("TWITTER: Elon / hi", takeNotification());
        assertEquals(1, stored(app.getMyDaoNew().selectTwitterHistory("", 50)).size());
    }

    /**
     * The inner prices field is itself a JSON string holding the timestamp and each exchange's
     * krw_price, nested inside the outer object of type prices.
     */
    static String prices(String time, double upbit, double binance) throws Exception {
        JSONObject snapshot = new JSONObject().put("timestamp", time).put("prices", new JSONObject()
                .put("upbit", new JSONObject().put("krw_price", upbit)).put("binance", new JSONObject().put("krw_price", binance)));
        return new JSONObject().put("type", "prices").put("subType", "prices").put("timestamp", time).put("prices", snapshot.toString()).toString();
    }

    @Test
    public void proPremiumAlertFiresOnlyPastItsThresholdFromTheLastAlert() throws Exception {
        grant(1);
        app.setPref("pro_subTypes", "kp_change");
        // The first snapshot gives a 4.00% premium (52,000,000 over 50,000,000). The second gives
        // 4.50%, only 0.50 higher, and neither posts. The third gives 5.20%, which is 1.20 above
        // 4.00, so the reference stayed at 4.00 and did not move to 4.50.
        push("topic", "proNotice", "proNotice", prices("2024-01-02 10:00:00", 52000000, 50000000));
        push("topic", "proNotice", "proNotice", prices("2024-01-02 10:10:00", 52250000, 50000000));
        assertNull(takeNotification());
        push("topic", "proNotice", "proNotice", prices("2024-01-02 10:20:00", 52600000, 50000000));
        assertEquals("PRO: BTC 김프 증가 알림 / 현재김프 : 5.20%  이전대비 1.20% 증가", takeNotification());
        assertEquals(1, stored(app.getMyDaoNew().selectProNoticeHistory("", 50)).size());
    }

    @Test
    public void newsIsKeptByFilterKeywordsAndPopsUpOnEnabledRules() throws Exception {
        NewsKeyword ripple = new NewsKeyword("리플");
        ripple.symbol = "XRP";
        app.getMyDao().insert(ripple);
        // Both rules are for news: 급등 is enabled and needs the sub keyword 리플, while 폭락 is
        // disabled.
        app.getMySubDao().insert(rule(1, "급등", true, new String[]{"급등"}, "리플"));
        app.getMySubDao().insert(rule(1, "폭락", false, new String[]{"폭락"}));
        app.setPref("PREF_NEWS_SAVE_KEYWORDS", "리플,이더리움");

        // 리플코인 급등 passes the filter through 리플 and matches the enabled 급등 rule with its sub
        // keyword, so it both notifies and starts NewsPopupActivity.
        pushNews("리플코인 급등");
        assertEquals("NEWS: 리플코인 급등 / [코인데스크] 본문", takeNotification());
        ActivityNewsPopupBinding popup = binding(openStarted(NewsPopupActivity.class));
        popup.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text starts with the matched filter keyword's symbol XRP.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("*XRP \n"));

        pushNews("리플코인 급등");
        pushNews("리플러 등장");
        assertNull(takeNotification());
        // Both 이더리움 titles pass the filter but start no popup: 급등 lacks its sub keyword 리플, and
        // the 폭락 rule is disabled.
        pushNews("이더리움 급등");
        pushNews("이더리움 폭락");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(3, stored(app.getMyDao().selectNewsList("", 50)).size());
    }

    @Test
    public void noticeKeywordAlarmRingsOnlyForEnabledRulesWithTheirSubKeywords() throws Exception {
        app.getMySubDao().insert(rule(0, "상장", true, new String[]{"마켓 추가"}, "ETH"));
        app.getMySubDao().insert(rule(0, "지갑", false, new String[]{"입출금"}));
        app.setPref("notice_list", "bithumb");
        app.setPref("pref_exchange_popup", true);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);

        // Neither title sets off the alarm. The first has the main keyword but lacks the sub
        // keyword ETH, and the second matches only the disabled rule.
        for (String title : new String[]{"XRP 원화 마켓 추가", "ETH 입출금 중단"}) {
            pushNotice("bithumb", title);
            openStarted(NoticePopupActivity.class);
            assertNotEquals(title, "상장 Keywords Detected!!!!", ShadowToast.getTextOfLatestToast());
            assertFalse(title, shadowOf(vibrator).isVibrating());
        }
        // With both the main and the sub keyword present, the popup toasts the rule title and
        // vibrates, since rule() turns vibration on.
        pushNotice("bithumb", "ETH 원화 마켓 추가");
        openStarted(NoticePopupActivity.class);
        assertEquals("상장 Keywords Detected!!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void malformedPushesAndPopupExtrasAreRefused() throws Exception {
        app.setPref("notice_list", "bithumb");
        app.setPref("upbit_twitter_list", "ETH");
        // The three pushes are a cut-off notice JSON, a coin tweet missing most fields, and a
        // permission value that is not a number. None of them notifies or writes history.
        push("topic", "exchange", "exchange", "bithumb", "title", "t", "body", "b", "notice", "{\"title\":");
        push("topic", "twitter2", "tweet", "{\"type\":1,\"user_name\":\"a\",\"screen_name\":\"a\",\"symbols\":\"ETH\"}");
        push("topic", "permission", "permission", "PRO");
        assertNull(takeNotification());
        // The permission push shows the NumberFormatException message as a toast.
        assertEquals("For input string: \"PRO\"", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored(app.getMyDaoNew().selectNoticeHistory("", 50)).size());
        assertEquals(0, stored(app.getMyDaoNew().selectTwitterHistory("", 50)).size());

        // A telegram extra without the fields the popup reads makes it toast a parse error and
        // finish at once.
        TelegramPopupActivity popup = open(TelegramPopupActivity.class, new Intent(app, TelegramPopupActivity.class).putExtra("telegram", "{\"name\":\"x\"}"));
        assertEquals("Telegram Data parse Error", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isFinishing());
    }
}
