/*
 * Robolectric tests that drive the app's settings dialogs and popup buttons as a user would, then
 * check the preferences and Room rows those choices write and how later pushes are alerted. Each
 * test opens a SettingActivity for one SettingConfig through settings(), finds a dialog by its
 * fragment tag or as the latest shown, fills its fields and saves. It then sends pushes through
 * the inherited push() and reads the outcome with takeNotification(), openStarted() or the latest
 * toast. The Papago test registers a client id and secret with the stub server and checks that
 * server's request count at the end.
 */
package sylerio.isi.com.sylerio.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.Papago;
import stubserver.StubServers;
import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.NewsPopupActivity;
import sylerio.isi.com.sylerio.activity.NoticePopupActivity;
import sylerio.isi.com.sylerio.activity.SettingActivity;
import sylerio.isi.com.sylerio.custom.PapagoClientSettingDialog;
import sylerio.isi.com.sylerio.databinding.ActivityNoticePopupBinding;
import sylerio.isi.com.sylerio.room.entity.NewsKeyword;
import sylerio.isi.com.sylerio.room.entity.NotifyKeyword;

/** The choices behind the alerts, made in their dialogs, and the translate button of the popups. */
@RunWith(RobolectricTestRunner.class)
public class PushChoicesTest extends PushTestBase {

    /**
     * Passes the config under the "setting" extra and opens the screen through open(), so the base
     * class pauses, stops and destroys it after the test.
     */
    SettingActivity settings(SettingActivity.SettingConfig config) {
        return open(SettingActivity.class, new Intent(app, SettingActivity.class).putExtra("setting", config));
    }

    /** Types into the dialog shown last and presses its positive button. */
    static void answer(String text) {
        // Only the first EditText in the dialog's decor view gets the text, so editors with
        // several fields have those fields set directly instead.
        first(lastDialog(), EditText.class).setText(text);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the editors open the keyboard for the field 200 ms after their dialog shows
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    /**
     * Runs every task queued on the main looper after the click, so the next step sees the dialog
     * or row change the click posted.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * user_name and screen_name both carry screenName. The test below sends type 2 for chosen
     * accounts and type 1 with a comma-separated symbols list for coin tweets.
     */
    static String tweet(int type, String screenName, String symbols) {
        return "{\"type\":" + type + ",\"user_name\":\"" + screenName + "\",\"screen_name\":\"" + screenName + "\",\"profile_image\":\"p\","
                + "\"followers_count\":\"1\",\"verified\":\"false\",\"full_text\":\"news\",\"url\":\"https://twitter.com/1\",\"symbols\":\"" + symbols + "\"}";
    }

    @Test
    public void twitterAccountAndCoinChoicesDecideWhichTweetsAlert() throws Exception {
        // The twitter_map preference feeds the three choice dialogs: coinTwitters keyed by symbol,
        // vipTwitters keyed by display name, and vipTwittersInfos giving each VIP's description
        // and symbols.
        app.setPref("twitter_map", "{\"coinTwitters\":{\"ETH\":\"ethereum\",\"XRP\":\"Ripple\"},"
                + "\"vipTwitters\":{\"Elon\":\"elonmusk\",\"Vitalik\":\"VitalikButerin\"},"
                + "\"vipTwittersInfos\":{\"Elon\":{\"desc\":\"Tesla\",\"symbols\":\"DOGE\"},\"Vitalik\":{\"desc\":\"Ethereum\",\"symbols\":\"ETH\"}}}");
        SettingActivity settings = settings(SettingActivity.SettingConfig.TWITTER_ALARM);
        // the registration row lists the three kinds, each with its switch and its button
        clickText(settings.findViewById(R.id.recycler), app.getString(R.string.twitter_alarm_register));
        assertFits(lastDialog());
        ShadowDialog.getLatestDialog().dismiss();
        // The three select dialogs are opened straight from the activity rather than through the
        // registration dialog, then each is looked up by its fragment tag.
        settings.showVipTwitterSelectDialog();
        settings.showUpbitTwitterSelectDialog();
        settings.showBithumbTwitterSelectDialog();
        for (String[] choice : new String[][]{{"VipTwitterSelectDialogFragment", "Elon"}, {"UpbitTwitterSelectDialogFragment", "ETH (Ethereum)"},
                {"BithumbTwitterSelectDialogFragment", "XRP (리플)"}}) {
            // Each dialog starts with select_all hidden; twitter_add switches it to choosing, one
            // row is clicked by its shown text, and twitter_save stores the choice.
            View select = dialog(settings, choice[0]);
            assertFalse(select.findViewById(R.id.select_all).isShown()); // choosing starts with the add button
            select.findViewById(R.id.twitter_add).performClick();
            assertFits(select.getRootView());
            clickText(select.findViewById(R.id.recycler), choice[1]);
            select.findViewById(R.id.twitter_save).performClick();
        }
        // Saving stores the value behind a row, not its label. The row Elon saves the account
        // elonmusk, and the rows "ETH (Ethereum)" and "XRP (리플)" save the symbols ETH and XRP.
        assertEquals("elonmusk", app.getPref("vip_twitter_list", ""));
        assertEquals("ETH", app.getPref("upbit_twitter_list", ""));
        assertEquals("XRP", app.getPref("bithumb_twitter_list", ""));

        // The chosen account alerts under its name. VitalikButerin, listed but not chosen, posts
        // nothing, and neither does a coin tweet whose only symbol is BTC.
        push("topic", "twitter2", "tweet", tweet(2, "elonmusk", ""));
        assertEquals("TWITTER: elonmusk / news", takeNotification());
        push("topic", "twitter2", "tweet", tweet(2, "VitalikButerin", ""));
        push("topic", "twitter2", "tweet", tweet(1, "coin", "BTC"));
        assertNull(takeNotification());
        // A coin tweet alerts when any of its comma-separated symbols was chosen; here lowercase
        // xrp matches the saved XRP.
        push("topic", "twitter2", "tweet", tweet(1, "coin", "BTC,xrp"));
        assertEquals("TWITTER: coin / news", takeNotification());
    }

    @Test
    public void newsFilterChoosesTheKeywordsNewsIsKeptFor() throws Exception {
        // Each type 1 keyword is tied to one exchange, so selecting an exchange in the filter
        // dialog picks only that exchange's keywords.
        NewsKeyword ether = new NewsKeyword("이더리움");
        ether.type = 1;
        ether.exchange = new java.util.ArrayList<>(Arrays.asList("upbit"));
        app.getMyDao().insert(ether);
        NewsKeyword ripple = new NewsKeyword("리플");
        ripple.type = 1;
        ripple.exchange = new java.util.ArrayList<>(Arrays.asList("bithumb"));
        app.getMyDao().insert(ripple);
        SettingActivity settings = settings(SettingActivity.SettingConfig.NEWS);
        clickText(settings.findViewById(R.id.recycler), app.getString(R.string.keyword_filter));
        View filter = dialog(settings, "filterDialogFragment");
        // The chips are filled from Room off the main thread, so the test polls for the first chip
        // before selecting.
        waitFor(() -> first(filter.findViewById(R.id.chip_group), Chip.class) != null);

        // select_upbit picks only 이더리움, tied to upbit, so that is all the save writes to
        // PREF_NEWS_SAVE_KEYWORDS.
        filter.findViewById(R.id.select_upbit).performClick();
        filter.findViewById(R.id.save).performClick();
        assertEquals("이더리움", app.getPref("PREF_NEWS_SAVE_KEYWORDS", ""));
        // A title naming only the unselected 리플 posts nothing. A title holding 이더리움 notifies, and
        // the writer appears in brackets before the content.
        push("topic", "news", "title", "리플 급등", "content", "c", "url", "https://news.example/2", "writing", "w");
        assertNull(takeNotification());
        push("topic", "news", "title", "이더리움 급등", "content", "c", "url", "https://news.example/1", "writing", "w");
        assertEquals("NEWS: 이더리움 급등 / [w] c", takeNotification());

        // a keyword of the user's own is added, then removed by its chip
        filter.findViewById(R.id.keyword_add).performClick();
        answer("솔라나");
        waitFor(() -> texts(filter.findViewById(R.id.chip_group)).contains("솔라나"));
        ViewGroup chips = filter.findViewById(R.id.chip_group);
        for (int i = 0; i < chips.getChildCount(); i++) {
            Chip chip = (Chip) chips.getChildAt(i);
            // The close icon on the chip showing the added keyword deletes it. The toast confirms
            // the deletion, and the table falls back to the two inserted keywords.
            if (chip.getText().toString().equals("솔라나")) chip.performCloseIconClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("솔라나 키워드 삭제.", ShadowToast.getTextOfLatestToast());
        // The deletion reaches Room asynchronously, so the row count is polled rather than read
        // once.
        waitFor(() -> app.getMyDao().selectNewsKeywordsSync().size() == 2);
    }

    @Test
    public void keywordAlarmEditorsMakeTheRulesThePopupsRingFor() throws Exception {
        // exchange notices: a rule made in its editor rings in the notice popup's test
        SettingActivity notices = settings(SettingActivity.SettingConfig.EXCHANGE_NOTICE);
        // The notice rule editor saves title 상장 with one main keyword typed into the add_keywords
        // prompt; selectNotifyKeywords(0) reads the type 0 rules back.
        clickText(notices.findViewById(R.id.recycler), app.getString(R.string.notify_keyword_setting));
        View rules = dialog(notices, "NotifyKeywordSettingDialogFragment");
        rules.findViewById(R.id.keyword_add).performClick();
        View editor = lastDialog();
        ((EditText) editor.findViewById(R.id.title)).setText("상장");
        editor.findViewById(R.id.add_keywords).performClick();
        answer("원화 마켓 추가");
        editor.findViewById(R.id.save).performClick();
        List<NotifyKeyword> saved = app.getMySubDao().selectNotifyKeywords(0);
        assertEquals(Arrays.asList("원화 마켓 추가"), saved.get(0).main_keywords);
        // notice_test prompts for a sample notice title. It holds the main keyword, so opening the
        // started NoticePopupActivity toasts the rule title followed by "Keywords Detected!!!!".
        rules.findViewById(R.id.notice_test).performClick();
        answer("[거래] ETH 원화 마켓 추가");
        openStarted(NoticePopupActivity.class);
        assertEquals("상장 Keywords Detected!!!!", ShadowToast.getTextOfLatestToast());

        // news: Pro only; the rule's main and sub keywords decide the popup
        SettingActivity news = settings(SettingActivity.SettingConfig.NEWS);
        // With the default permission 0, the keyword alarm row only toasts "PRO only". After
        // grant(1), the same click opens the rule dialog.
        clickText(news.findViewById(R.id.recycler), app.getString(R.string.keyword_alarm));
        assertEquals("PRO only", ShadowToast.getTextOfLatestToast());
        grant(1);
        clickText(news.findViewById(R.id.recycler), app.getString(R.string.keyword_alarm));
        click(dialog(news, "NotifyKeywordSettingDialogFragment").findViewById(R.id.keyword_add));
        editor = lastDialog();
        ((EditText) editor.findViewById(R.id.title)).setText("이더 급등");
        click(editor.findViewById(R.id.enable));
        // Adds 급등 as the main keyword and 이더리움 as the sub keyword, each through its own small
        // dialog whose option1_keyword field is filled and saved.
        for (String[] keyword : new String[][]{{"급등"}, {"이더리움"}}) {
            click(editor.findViewById(keyword[0].equals("급등") ? R.id.add_main_keywords : R.id.add_sub_keywords));
            ((EditText) lastDialog().findViewById(R.id.option1_keyword)).setText(keyword[0]);
            click(lastDialog().findViewById(R.id.save));
        }
        click(editor.findViewById(R.id.save));
        // The news filter must keep a title before any rule is tried, so both words are saved. The
        // 리플 title has the main keyword but not the sub keyword and starts no popup; the 이더리움
        // title has both and does.
        app.setPref("PREF_NEWS_SAVE_KEYWORDS", "이더리움,리플");
        push("topic", "news", "title", "리플 급등", "content", "c", "url", "https://news.example/2", "writing", "w");
        assertNull(openStarted(NewsPopupActivity.class));
        push("topic", "news", "title", "이더리움 급등", "content", "c", "url", "https://news.example/1", "writing", "w");
        assertNotNull(openStarted(NewsPopupActivity.class));
    }

    @Test
    public void translateAsksForPapagoKeysThenTranslatesThroughTheApi() throws Exception {
        StubServers.start();
        Papago.addClient("papago-id", "papago-secret");
        Intent intent = new Intent(app, NoticePopupActivity.class).putExtra("exchange", "binance")
                .putExtra("notice", new sylerio.isi.com.sylerio.beans.notice.UrlNotice("Binance Will List ETH"));
        ActivityNoticePopupBinding popup = binding(open(NoticePopupActivity.class, intent));

        // With no Papago keys stored, the translate button opens PapagoClientSettingDialog instead
        // of translating.
        popup.urlLayout.translation.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PapagoClientSettingDialog);
        View keys = lastDialog();
        ((EditText) keys.findViewById(R.id.client_id)).setText("papago-id");
        ((EditText) keys.findViewById(R.id.client_secret)).setText("wrong");
        // After a wrong secret is saved, the next tap reaches the API, which rejects it. That
        // reply arrives asynchronously, so the test polls for the toast.
        keys.findViewById(R.id.save).performClick();
        popup.urlLayout.translation.performClick();
        waitFor(() -> "translation failed : Authentication failed".equals(ShadowToast.getTextOfLatestToast()));

        // Setting the clientSecret preference directly, without the dialog, makes the third tap
        // succeed, and the notice title is replaced by the translation.
        app.setPref("clientSecret", "papago-secret");
        popup.urlLayout.translation.performClick();
        waitFor(() -> popup.urlLayout.noticeTitle.getText().toString().equals("바이낸스 예정 상장 ETH"));
        assertEquals(1, Papago.requests("papago-id"));
    }
}
