/*
 * Feeds pushed messages through push(...) as key and value pairs and follows each one to its
 * notification text, the popup activity it starts and its row in the history section. A topic
 * reaches the user only when its preferences name the source, so each test sets those first; the
 * popup preferences make the push start a popup, which openStarted launches and binding unwraps.
 * Notification text reads as the channel, a colon, the title, a slash and the body. Native
 * graphics mode gives the layout, scrolling and touch checks measured sizes to work with.
 */
package sylerio.isi.com.sylerio.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import stubserver.StubServers;
import stubserver.UpbitNotices;
import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.BinancePumpHistoryInfoActivity;
import sylerio.isi.com.sylerio.activity.BithumbPumpHistoryInfoActivity;
import sylerio.isi.com.sylerio.activity.NewsPopupActivity;
import sylerio.isi.com.sylerio.activity.NoticePopupActivity;
import sylerio.isi.com.sylerio.activity.ProPopupActivity;
import sylerio.isi.com.sylerio.activity.TelegramPopupActivity;
import sylerio.isi.com.sylerio.activity.TwitterPopupActivity;
import sylerio.isi.com.sylerio.activity.UpbitPumpHistoryPopupActivity;
import sylerio.isi.com.sylerio.custom.VideoVIewActivity;
import sylerio.isi.com.sylerio.databinding.ActivityNewsPopupBinding;
import sylerio.isi.com.sylerio.databinding.ActivityNoticePopupBinding;
import sylerio.isi.com.sylerio.databinding.ActivityProPopupBinding;
import sylerio.isi.com.sylerio.databinding.ActivityTelegramPopupBinding;
import sylerio.isi.com.sylerio.databinding.ActivityTwitter2PopupBinding;
import sylerio.isi.com.sylerio.databinding.DialogVideoviewBinding;
import sylerio.isi.com.sylerio.room.entity.NewsKeyword;
import sylerio.isi.com.sylerio.room.entity.NotifyKeyword;
import sylerio.isi.com.sylerio.room.entity.PumpHistory;

/** One pushed alert of each topic, from the push service to its notification, popup and history row; each popup fits a phone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushAlertsTest extends PushTestBase {

    @Test
    public void exchangeNoticeGivesNotificationPopupAndHistoryRow() throws Exception {
        // notice_list names the exchanges whose notices are kept, and pref_exchange_popup makes a
        // kept notice start its popup as well as post a notification.
        grant(2);
        app.setPref("notice_list", "upbit,bithumb");
        app.setPref("pref_exchange_popup", true);
        // a notice whose title was changed, with changed titles alarmed: the popup says so
        app.setPref("PREF_TITLE_CHANGE_ENABLE", true);
        // price2 lists markets with their exchange and price. One entry here gives the popup's
        // market row " | ETH": one separator and one symbol for each entry shown.
        push("topic", "exchange4", "exchange", "bithumb", "title", "빗썸 공지", "body", "ETH 원화 마켓 추가",
                "notice", "{\"title\":\"[마켓 추가] ETH 원화 마켓 추가\",\"url\":\"https://cafe.bithumb.com/notice/1\",\"title_change\":true}",
                "price2", "[{\"m\":\"KRW-ETH\",\"e\":\"upbit\",\"p\":3500000}]");

        assertEquals("NOTICE: 빗썸 공지 / ETH 원화 마켓 추가", takeNotification());
        // openStarted launches the activity that the push asked to start, so the popup is checked
        // as the push opened it.
        ActivityNoticePopupBinding popup = binding(openStarted(NoticePopupActivity.class));
        assertFits(popup.getRoot().getRootView());
        assertEquals("빗썸 공지", popup.title.getText().toString());
        assertTrue(popup.titleChange.isShown());
        assertEquals("제목 변경됨", popup.titleChange.getText().toString());
        assertEquals(" | ETH", texts(popup.urlLayout.upbitMarketsLayout));
        popup.urlLayout.showNotice.performClick();
        assertEquals("https://cafe.bithumb.com/notice/1", shadowOf(app).getNextStartedActivity().getDataString());
        Spanned title = (Spanned) popup.urlLayout.noticeTitle.getText();
        assertEquals("[마켓 추가] ETH 원화 마켓 추가", title.toString());
        // The title's first clickable span opens an app deep link for the market in price2, built
        // from that entry's market code.
        title.getSpans(0, title.length(), ClickableSpan.class)[0].onClick(popup.urlLayout.noticeTitle);
        assertEquals("upbitex://detail/order?code=CRIX.UPBIT.KRW-ETH&exchangeCode=kr", shadowOf(app).getNextStartedActivity().getDataString());

        // an Upbit notice: without One-Click the popup reads its body from Upbit's notice board
        grant(0);
        // Title changes are turned off for the second notice, which carries no title_change flag.
        app.setPref("PREF_TITLE_CHANGE_ENABLE", false);
        // The stub servers must run before this push because the popup loads the body of notice
        // 4021 from the board. The post gives that id the body the wait below expects.
        StubServers.start();
        UpbitNotices.post(4021, "이더리움(ETH) KRW 마켓 디지털 자산 추가", "거래 지원 개시 시점 : 2024-01-02 17:00");
        push("topic", "exchange4", "exchange", "upbit", "title", "업비트 공지", "body", "ETH 마켓 추가",
                "notice", "{\"type\":1,\"id\":4021,\"created_at\":\"2024-01-02T16:00:00+09:00\",\"updated_at\":\"2024-01-02T16:00:00+09:00\","
                        + "\"title\":\"이더리움(ETH) KRW 마켓 디지털 자산 추가\",\"view_count\":1,\"url\":\"https://upbit.com/service_center/notice?id=4021\"}");
        assertEquals("NOTICE: 업비트 공지 / ETH 마켓 추가", takeNotification());
        ActivityNoticePopupBinding upbit = binding(openStarted(NoticePopupActivity.class));
        // The body arrives after the popup opens, so the test waits for it before measuring the
        // popup at its final height.
        waitFor(() -> upbit.upbitLayout.noticeContent.getText().toString().equals("거래 지원 개시 시점 : 2024-01-02 17:00"));
        assertFits(upbit.getRoot().getRootView());
        // no Bithumb market is named: its shortcut, which would do nothing, is not shown
        assertEquals(View.GONE, upbit.upbitLayout.bithumb.getVisibility());

        // Both notices reach the history: the first under its notice title and the second under
        // the board's title.
        View history = showHistory(R.string.exchange_notice);
        waitFor(() -> rows(history, R.id.notice_history_recycler).contains("이더리움(ETH) KRW 마켓 디지털 자산 추가"));
        assertTrue(rows(history, R.id.notice_history_recycler).contains("[마켓 추가] ETH 원화 마켓 추가"));
    }

    @Test
    public void projectAndLongNoticesKeepCloseAndTheirBuyButtonsInReach() throws Exception {
        grant(2);
        app.setPref("notice_list", "upbit,bithumb");
        app.setPref("pref_exchange_popup", true);
        // A type 2 project notice. Its two price2 entries on two exchanges give two buttons, " |
        // ETH | ETH".
        push("topic", "exchange4", "exchange", "upbit", "title", "업비트 공지", "body", "프로젝트 공시",
                "notice", "{\"type\":2,\"text\":\"[공시] 이더리움(ETH) 업그레이드 안내\",\"assets\":\"ETH\",\"url\":\"https://upbit.com/project/1\",\"time\":\"2024-01-02T10:00:00+09:00\"}",
                "price2", "[{\"m\":\"KRW-ETH\",\"e\":\"upbit\",\"p\":3500000},{\"m\":\"ETH_KRW\",\"e\":\"bithumb\",\"p\":3500000}]");
        ActivityNoticePopupBinding project = binding(openStarted(NoticePopupActivity.class));
        assertEquals(" | ETH | ETH", texts(project.upbitLayout.upbitMarketsLayout));
        // a project notice has no page to open, only its file
        assertEquals(View.GONE, project.upbitLayout.showNotice.getVisibility());
        assertFits(project.getRoot().getRootView());

        // a notice longer than the screen scrolls, and its buy button and close answer a finger where they are shown
        String lines = String.join("<br>", Collections.nCopies(80, "ETH 원화 마켓 추가 안내"));
        push("topic", "exchange4", "exchange", "bithumb", "title", "빗썸 공지", "body", "ETH 원화 마켓 추가",
                "notice", "{\"title\":\"" + lines + "\",\"url\":\"https://cafe.bithumb.com/notice/3\"}",
                "price2", "[{\"m\":\"KRW-ETH\",\"e\":\"upbit\",\"p\":3500000}]");
        NoticePopupActivity popup = openStarted(NoticePopupActivity.class);
        ActivityNoticePopupBinding notice = binding(popup);
        assertTrue(((View) notice.urlLayout.noticeTitle.getParent().getParent()).canScrollVertically(1));
        // The first buy button gets only ACTION_DOWN: it is expected to answer the press alone
        // with the toast below.
        touchInWindow(notice.urlLayout.upbitMarketsLayout.getChildAt(0), MotionEvent.ACTION_DOWN);
        waitFor(() -> "업비트 원클릭 매수 설정이 완료되지 않았습니다.".equals(ShadowToast.getTextOfLatestToast()));
        // Close gets a full press and release, after which the activity must be finishing.
        touchInWindow(notice.urlLayout.close, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        assertTrue(popup.isFinishing());
    }

    @Test
    public void aNoticeNamingAnotherExchangesMarketOpensWithoutItsButton() throws Exception {
        grant(2);
        app.setPref("notice_list", "bithumb");
        app.setPref("pref_exchange_popup", true);
        // Of the two price2 entries, only the second exchange's market is expected to get a
        // button, so the row shows a single " | ETH".
        push("topic", "exchange4", "exchange", "bithumb", "title", "빗썸 공지", "body", "ETH 원화 마켓 추가",
                "notice", "{\"title\":\"ETH 원화 마켓 추가\",\"url\":\"https://cafe.bithumb.com/notice/2\"}",
                "price2", "[{\"m\":\"ETHUSDT\",\"e\":\"binance\",\"p\":2500},{\"m\":\"KRW-ETH\",\"e\":\"upbit\",\"p\":3500000}]");
        ActivityNoticePopupBinding popup = binding(openStarted(NoticePopupActivity.class));
        assertEquals(" | ETH", texts(popup.urlLayout.upbitMarketsLayout));
    }

    @Test
    public void proAlertGivesNotificationPopupAndHistoryRow() throws Exception {
        grant(1);
        // pro_exchanges and pro_subTypes filter which pro alerts are kept, and pro_popup makes
        // them start their popup.
        app.setPref("pro_exchanges", "upbit");
        app.setPref("pro_subTypes", "wallet_change");
        app.setPref("pro_popup", true);
        push("topic", "proNotice", "proNotice", "{\"type\":\"wallet\",\"subType\":\"wallet_change\",\"timestamp\":\"2024-01-02 10:00:00\","
                + "\"exchange\":\"upbit\",\"before_status\":\"working\",\"current_status\":\"paused\",\"currency\":\"ETH\",\"quoteCurrency\":\"\",\"message\":\"점검\"}");

        // The text is built from the exchange, currency and sub-type. before_status and
        // current_status appear as display words, not as the raw working and paused values.
        assertEquals("PRO: 업비트 ETH 지갑 상태 변경 / 정상 --> 입출금 중단", takeNotification());
        ActivityProPopupBinding popup = binding(openStarted(ProPopupActivity.class));
        assertFits(popup.getRoot().getRootView());
        assertEquals("업비트 ETH 지갑 상태 변경", popup.noticeTitle.getText().toString());
        assertEquals("점검", popup.message.getText().toString());
        // The popup shows its exchange button for the exchange named in the alert.
        assertEquals(View.VISIBLE, popup.upbit.getVisibility());

        View history = showHistory(R.string.pro);
        // The history row joins the title and the alert's timestamp with " | ".
        waitFor(() -> rows(history, R.id.notice_history_recycler).contains("업비트 ETH 지갑 상태 변경 | 2024-01-02 10:00:00"));
    }

    @Test
    public void telegramMessageGivesNotificationPopupAndHistoryRow() throws Exception {
        grant(1);
        app.setPref("telegram_list", "whale_alert");
        app.setPref("pref_telegram_popup", true);
        push("topic", "telegram", "telegram", "{\"username\":\"whale_alert\",\"name\":\"Whale Alert\",\"message\":\"10000 ETH moved\","
                + "\"url\":\"https://t.me/whale_alert/1\",\"symbols\":\"ETH\"}");

        assertEquals("TELEGRAM: Whale Alert / 10000 ETH moved", takeNotification());
        ActivityTelegramPopupBinding popup = binding(openStarted(TelegramPopupActivity.class));
        assertFits(popup.getRoot().getRootView());
        assertEquals("Whale Alert", popup.name.getText().toString());
        assertEquals("10000 ETH moved", popup.message.getText().toString());
        popup.goTelegram.performClick();
        // The button opens the url from the pushed JSON.
        assertEquals("https://t.me/whale_alert/1", shadowOf(app).getNextStartedActivity().getDataString());

        View history = showHistory(R.string.telegram);
        waitFor(() -> rows(history, R.id.notice_history_recycler).contains("Whale Alert"));
        assertTrue(rows(history, R.id.notice_history_recycler).contains("10000 ETH moved"));
    }

    @Test
    public void tweetWithVideoGivesNotificationPopupAndHistoryRowThatPlaysIt() throws Exception {
        // No grant call comes before this push; the followed-account list and the popup preference
        // are all it sets.
        app.setPref("vip_twitter_list", "elonmusk");
        app.setPref("twitter_popup", true);
        push("topic", "twitter2", "tweet", "{\"type\":2,\"user_name\":\"Elon\",\"screen_name\":\"elonmusk\",\"profile_image\":\"https://images.example/p.jpg\","
                + "\"followers_count\":\"100\",\"verified\":\"true\",\"full_text\":\"ETH to the moon\",\"url\":\"https://twitter.com/elonmusk/status/1\","
                + "\"media_url\":\"https://images.example/m.jpg\",\"video_url\":\"https://images.example/v.mp4\",\"video_duration\":\"75000\"}");

        assertEquals("TWITTER: Elon / ETH to the moon", takeNotification());
        ActivityTwitter2PopupBinding popup = binding(openStarted(TwitterPopupActivity.class));
        assertFits(popup.getRoot().getRootView());
        assertEquals("ETH to the moon", popup.fullText.getText().toString());
        // video_duration is in milliseconds: 75000 ms is 75 s, shown as 01:15, with minutes and
        // seconds in two digits each.
        assertEquals("01:15", popup.videoDuration.getText().toString());
        // Tapping the media image shows the video view inside the popup, while the same tap in the
        // history row opens a separate video activity.
        popup.mediaImage.performClick();
        assertEquals(View.VISIBLE, popup.videoView.getVisibility());

        View history = showHistory(R.string.twitter_alarm);
        waitFor(() -> rows(history, R.id.twitter_history_recycler).contains("ETH to the moon"));
        history.findViewById(R.id.twitter_history_recycler).findViewById(R.id.mediaImage).performClick();
        DialogVideoviewBinding video = binding(openStarted(VideoVIewActivity.class));
        assertEquals(View.VISIBLE, video.videoView.getVisibility());
    }

    @Test
    public void newsGivesNotificationKeywordPopupAndHistoryRow() throws Exception {
        // A type 1 keyword-alarm rule whose only main keyword appears in the pushed title.
        NotifyKeyword rule = new NotifyKeyword();
        rule.type = 1;
        rule.title = "이더리움";
        rule.main_keywords = new ArrayList<>(Arrays.asList("이더리움"));
        rule.sub_keywords = new ArrayList<>();
        app.getMySubDao().insert(rule);
        // This saved keyword carries a symbol, and the history title is expected to carry exactly
        // one clickable span.
        NewsKeyword ether = new NewsKeyword("이더리움");
        ether.symbol = "ETH";
        app.getMyDao().insert(ether);
        // Two keywords are saved; the second is later used as a search that matches no row.
        app.setPref("PREF_NEWS_SAVE_KEYWORDS", "이더리움,리플");
        push("topic", "news", "title", "이더리움 급등", "content", "거래량 증가", "url", "https://news.example/1", "writing", "코인데스크");

        // The body is the writing field in brackets, followed by the content.
        assertEquals("NEWS: 이더리움 급등 / [코인데스크] 거래량 증가", takeNotification());
        ActivityNewsPopupBinding popup = binding(openStarted(NewsPopupActivity.class));
        assertFits(popup.getRoot().getRootView());
        assertEquals("이더리움 급등", popup.title.getText().toString());
        assertEquals("코인데스크", popup.writing.getText().toString());

        View history = showHistory(R.string.news);
        waitFor(() -> rows(history, R.id.recycler).contains("이더리움 급등"));
        CharSequence title = ((TextView) history.findViewById(R.id.recycler).findViewById(R.id.title)).getText();
        assertEquals(1, ((Spanned) title).getSpans(0, title.length(), ClickableSpan.class).length);
        SearchView search = history.findViewById(R.id.search_view);
        // A query that matches nothing hides the row, and clearing it brings the row back; passing
        // false to setQuery filters without submitting.
        search.setQuery("리플", false);
        waitFor(() -> !rows(history, R.id.recycler).contains("이더리움 급등"));
        search.setQuery("", false);
        waitFor(() -> rows(history, R.id.recycler).contains("이더리움 급등"));
        // Deleting asks for confirmation, and pressing the dialog's positive button clears the
        // row.
        history.findViewById(R.id.delete_history).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !rows(history, R.id.recycler).contains("이더리움 급등"));
    }

    @Test
    public void pumpPopupsKeepTheirControlsInViewWithTheirHistoryShown() throws Exception {
        // pump_history_show_enable makes each pump popup show a list of history rows.
        app.setPref("pump_history_show_enable", true);
        // Each exchange has its own market format and its own popup class, which is chosen below
        // from the exchange name.
        for (String[] e : new String[][]{{"upbit", "KRW-ETH"}, {"bithumb", "ETH_KRW"}, {"binance", "ETH_USDT"}}) {
            PumpHistory h = new PumpHistory();
            h.exchange = e[0];
            h.market = e[1];
            h.symbol = h.name = "ETH";
            h.trade_price = h.krw_price = "3500000";
            h.pump_trade_volume = h.q_krw = "12.5";
            h.change = "RISE";
            h.change_rate = "0.05";
            h.update_time = "2024-01-02 10:00:00";
            h.chgRate = "1.2";
            h.timestamp = System.currentTimeMillis();
            // The entity is inserted twice, and the id from the second insert is the one opened;
            // that popup's list is then expected to hold two rows.
            app.getMyDao().insert(h);
            long id = app.getMyDao().insert(h);
            Class<? extends Activity> type = e[0].equals("upbit") ? UpbitPumpHistoryPopupActivity.class
                    : e[0].equals("bithumb") ? BithumbPumpHistoryInfoActivity.class : BinancePumpHistoryInfoActivity.class;
            Activity popup = open(type, new Intent(app, type).putExtra("history_id", id));
            RecyclerView list = popup.findViewById(R.id.pump_history_recycler);
            waitFor(() -> list.getAdapter().getItemCount() == 2);
            assertFits(popup.getWindow().getDecorView());
        }
    }

    @Test
    public void permissionReplyAndNoticePushesGiveNotifications() throws Exception {
        // The permission push carries a number, here 3, which the notification lists as three
        // named permissions.
        push("topic", "permission", "permission", "3");
        assertEquals("NOTICE: 비트펌프 앱 권한이 부여됬습니다. (앱 재접속 필요) / 부여된 권한 :PRO & ONE_CLICK & BOT", takeNotification());
        push("topic", "reply", "name", "bob", "msg", "hello");
        assertEquals("NOTICE: bob님의 채팅 답장 / hello", takeNotification());
        // The notice topic takes its title and body from the gcm.notification keys.
        push("topic", "notice", "gcm.notification.title", "점검 안내", "gcm.notification.body", "서버 점검");
        assertEquals("NOTICE: 점검 안내 / 서버 점검", takeNotification());
        // A chat push posts no notification, so takeNotification returns null.
        push("topic", "chat", "gcm.notification.title", "chat", "gcm.notification.body", "hi");
        assertNull(takeNotification());
        // With reply_enable off, a reply push posts nothing and starts no activity.
        app.setPref("reply_enable", false);
        push("topic", "reply", "name", "amy", "msg", "bye");
        assertNull(takeNotification());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
