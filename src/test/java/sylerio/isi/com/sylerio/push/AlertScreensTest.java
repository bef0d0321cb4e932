/*
 * Seeds the app's database and preferences, pushes one alert of each topic through the
 * PushTestBase helpers, then opens the main screen and the settings screens to check that history
 * lists and keyword dialogs lie within the window. The first test walks the backdrop menu one
 * section at a time and reads the container's view again after each click. The second opens nested
 * dialogs in a fixed order, each from a click in the one before, and measures each one with
 * assertFits.
 */
package sylerio.isi.com.sylerio.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.StubServers;
import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.MainActivity;
import sylerio.isi.com.sylerio.activity.SettingActivity;
import sylerio.isi.com.sylerio.custom.SymbolsSelectDialog;
import sylerio.isi.com.sylerio.room.entity.NewsKeyword;
import sylerio.isi.com.sylerio.room.entity.NotifyKeyword;

/** The alert history sections with their rows, and the keyword editors, on a phone's screen. */
@RunWith(RobolectricTestRunner.class)
public class AlertScreensTest extends PushTestBase {

    @Test
    public void eachHistorySectionShowsItsRowsWhole() throws Exception {
        // Each push below follows the preference that names its source (notice list, followed
        // account, saved keyword, channel, exchange and sub-type), so that each of the five
        // history sections has a row to show.
        grant(1);
        app.setPref("notice_list", "bithumb");
        // With title changes turned on, the notice's title_change flag can reach its row, which
        // the loop checks in the notice section.
        app.setPref("PREF_TITLE_CHANGE_ENABLE", true);
        push("topic", "exchange4", "exchange", "bithumb", "title", "빗썸 공지", "body", "ETH 원화 마켓 추가",
                "notice", "{\"title\":\"[마켓 추가] ETH 원화 마켓 추가\",\"url\":\"https://cafe.bithumb.com/notice/1\",\"title_change\":true}");
        app.setPref("vip_twitter_list", "elonmusk");
        push("topic", "twitter2", "tweet", "{\"type\":2,\"user_name\":\"Elon\",\"screen_name\":\"elonmusk\",\"profile_image\":\"p\","
                + "\"followers_count\":\"1\",\"verified\":\"true\",\"full_text\":\"ETH\",\"url\":\"https://twitter.com/1\"}");
        app.setPref("PREF_NEWS_SAVE_KEYWORDS", "이더리움");
        push("topic", "news", "title", "이더리움 급등", "content", "거래량 증가", "url", "https://news.example/1", "writing", "코인데스크");
        app.setPref("telegram_list", "whale_alert");
        push("topic", "telegram", "telegram", "{\"username\":\"whale_alert\",\"name\":\"Whale Alert\",\"message\":\"10000 ETH moved\","
                + "\"url\":\"https://t.me/whale_alert/1\",\"symbols\":\"ETH\"}");
        app.setPref("pro_exchanges", "upbit");
        app.setPref("pro_subTypes", "wallet_change");
        push("topic", "proNotice", "proNotice", "{\"type\":\"wallet\",\"subType\":\"wallet_change\",\"timestamp\":\"2024-01-02 10:00:00\","
                + "\"exchange\":\"upbit\",\"before_status\":\"working\",\"current_status\":\"paused\",\"currency\":\"ETH\",\"quoteCurrency\":\"\",\"message\":\"점검\"}");

        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        // Each pair is a backdrop label and the id of the list that section shows. Three sections
        // share one list id, so the id alone cannot tell the sections apart.
        for (int[] section : new int[][]{{R.string.exchange_notice, R.id.notice_history_recycler}, {R.string.twitter, R.id.twitter_history_recycler},
                {R.string.news, R.id.recycler}, {R.string.telegram, R.id.notice_history_recycler}, {R.string.pro, R.id.notice_history_recycler}}) {
            clickText(main.findViewById(R.id.backdrop_recycler), app.getString(section[0]));
            // The view is read after each click, so it belongs to the section just chosen rather
            // than to the one from the previous pass.
            View history = main.getSupportFragmentManager().findFragmentById(R.id.container).getView();
            // Exactly one row is expected because each topic got one push; a count of two would
            // mean the alert was stored or listed twice.
            waitFor(() -> ((RecyclerView) history.findViewById(section[1])).getAdapter().getItemCount() == 1);
            assertFits(main.getWindow().getDecorView());
            // a notice whose title was changed says so
            if (section[0] == R.string.exchange_notice) assertLabelled(history, R.id.title_change);
        }
    }

    @Test
    public void keywordEditorsFitAndKeepTheirButtonsOnScreen() throws Exception {
        grant(1);
        // Twelve keywords are inserted, and the filter waits for exactly twelve chips before it is
        // measured, so the fit check sees the full chip group.
        for (int i = 0; i < 12; i++) app.getMyDao().insert(new NewsKeyword("키워드 " + i));
        // One rule of each type is inserted. The news screen and the notice screen each wait for
        // exactly one chip later, so each screen lists only the rule of its own type.
        for (int type = 0; type < 2; type++) {
            NotifyKeyword rule = new NotifyKeyword();
            rule.type = type;
            rule.title = "상장";
            rule.main_keywords = new ArrayList<>(Arrays.asList("마켓 추가"));
            rule.sub_keywords = new ArrayList<>();
            app.getMySubDao().insert(rule);
        }
        // The extra picks which settings page the activity builds; the same activity is opened
        // again below with the notice page.
        SettingActivity news = open(SettingActivity.class, new Intent(app, SettingActivity.class).putExtra("setting", SettingActivity.SettingConfig.NEWS));
        clickText(news.findViewById(R.id.recycler), app.getString(R.string.keyword_filter));
        // The dialog is found by its fragment tag and measured from its root view, which is the
        // window the dialog draws in.
        View filter = dialog(news, "filterDialogFragment").getRootView();
        waitFor(() -> ((ViewGroup) filter.findViewById(R.id.chip_group)).getChildCount() == 12);
        assertFits(filter);
        // each editor is titled; the filter's save shows only once a choice changes
        assertLabelled(filter, R.id.title);
        assertFalse(filter.findViewById(R.id.save).isShown());

        clickText(news.findViewById(R.id.recycler), app.getString(R.string.keyword_alarm));
        View rules = dialog(news, "NotifyKeywordSettingDialogFragment").getRootView();
        waitFor(() -> ((ViewGroup) rules.findViewById(R.id.chip_group)).getChildCount() == 1);
        assertFits(rules);
        assertLabelled(rules, R.id.title);
        ((ViewGroup) rules.findViewById(R.id.chip_group)).getChildAt(0).performClick();
        View editor = lastDialog();
        // The rule is enabled first, so the layout measured next is the one shown after that
        // toggle.
        editor.findViewById(R.id.enable).performClick();
        assertFits(editor);
        assertEquals(app.getString(R.string.keyword_alarm_title_hint), ((EditText) editor.findViewById(R.id.title)).getHint().toString());
        // Each click opens a new dialog on top and lastDialog returns the newest one, so these
        // steps must run in this order.
        editor.findViewById(R.id.add_main_keywords).performClick();
        View keywords = lastDialog();
        // it opens in the mode it starts in, typing one keyword, and the field says so
        assertTrue(((RadioButton) keywords.findViewById(R.id.option1)).isChecked());
        assertFalse(keywords.findViewById(R.id.option2_keyword_layout).isShown());
        assertEquals(app.getString(R.string.keyword_hint), ((EditText) keywords.findViewById(R.id.option1_keyword)).getHint().toString());
        assertFits(keywords);
        // the whole keyword list: the buttons stay on screen below it
        keywords.findViewById(R.id.option2).performClick();
        // Switching the mode changes which fields are shown. requestLayout and idling the main
        // looper let the new layout settle before the rectangles are read.
        keywords.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        Rect window = new Rect(), close = new Rect();
        keywords.getGlobalVisibleRect(window);
        keywords.findViewById(R.id.close).getGlobalVisibleRect(close);
        // The close button must have a nonzero height and lie wholly inside the dialog's visible
        // rectangle; a list that pushed it below the window would fail one of these checks.
        assertTrue(close.toShortString(), close.height() > 0 && window.contains(close));

        SettingActivity notices = open(SettingActivity.class, new Intent(app, SettingActivity.class)
                .putExtra("setting", SettingActivity.SettingConfig.EXCHANGE_NOTICE));
        clickText(notices.findViewById(R.id.recycler), app.getString(R.string.notify_keyword_setting));
        View noticeRules = dialog(notices, "NotifyKeywordSettingDialogFragment").getRootView();
        waitFor(() -> ((ViewGroup) noticeRules.findViewById(R.id.chip_group)).getChildCount() == 1);
        assertFits(noticeRules);
        assertLabelled(noticeRules, R.id.title);
        // Adding a rule opens an empty editor, unlike the chip click on the news screen, which
        // edits the seeded rule.
        noticeRules.findViewById(R.id.keyword_add).performClick();
        View noticeEditor = lastDialog();
        // The sound option is turned on before measuring, so the editor is checked in that state.
        noticeEditor.findViewById(R.id.sound).performClick();
        assertFits(noticeEditor);
        assertEquals(app.getString(R.string.keyword_alarm_title_hint), ((EditText) noticeEditor.findViewById(R.id.title)).getHint().toString());

        // the auto-trade rules' coin exclusion list
        StubServers.start();
        new SymbolsSelectDialog("upbit", new ArrayList<>(), symbols -> { }).show(notices.getSupportFragmentManager(), "symbols");
        View symbols = dialog(notices, "symbols").getRootView();
        // The wait is only for an adapter to be set, not for any number of symbols.
        waitFor(() -> ((RecyclerView) symbols.findViewById(R.id.recycler)).getAdapter() != null);
        assertFits(symbols);
    }
}
