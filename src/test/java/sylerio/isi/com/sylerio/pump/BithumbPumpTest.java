/*
 * Drives the Bithumb pump section end to end. It clicks the settings rows, fills their dialogs and
 * checks the prefs they write. It then starts the monitor service from the section's button and
 * feeds in a 5% XRP move. The one test checks each result of that move in turn: notification,
 * spoken text, popup activity, history row and Telegram message. Last, it taps the button again to
 * stop the service. Later waits depend on earlier ones, above all on the monitor having subscribed
 * to the favourite's ticker.
 */
package sylerio.isi.com.sylerio.pump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;

import stubserver.BithumbPublic;
import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.BithumbPumpHistoryInfoActivity;
import sylerio.isi.com.sylerio.fragment.pump.BithumbPumpFragment;
import sylerio.isi.com.sylerio.service.SyleRioService;

/** Bithumb's pump section: thresholds, speech, popup and forwarding set, the monitor started, a rise found, stopped. */
@RunWith(RobolectricTestRunner.class)
public class BithumbPumpTest extends PumpTestBase {

    @Test
    public void aScriptedRiseEndsInNotificationPopupSpeechTelegramAndHistoryRow() throws Exception {
        // The favourite is set before the section opens, so XRP_KRW is the market whose ticker
        // subscription is awaited below.
        app.setPref("bithumb_favorite_coin_", "XRP_KRW");
        forwardToTelegram("telegram_bithumb_chat_id");
        BithumbPumpFragment section = openPumpSection("bithumb", BithumbPumpFragment.class);
        assertFits(main.get().getWindow().getDecorView());
        assertSearchHint(section.getView());

        // rising alarm on: 3.0% on at least 1 million KRW traded in the minute
        settingsRow(section, 1).findViewById(R.id._checkbox).performClick();
        settingsRow(section, 1).findViewById(R.id._additional_view).performClick();
        // The additional view opens a dialog, and that dialog is the latest one shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.volume_edittext)).setText("1");
        ((SeekBar) dialog.findViewById(R.id.pump_change_rate_seekbar)).setProgress(30);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Progress counts tenths of a percent: 30 is stored as bithumb_pump_rate 30 and means
        // 3.0%, so the 5% move below crosses it.
        assertEquals(30, (int) app.getPref("bithumb_pump_rate", 0));
        // speech with the change rate, and popups
        settingsRow(section, 3).findViewById(R.id._checkbox).performClick();
        settingsRow(section, 3).findViewById(R.id._additional_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.speech_change_rate).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settingsRow(section, 4).findViewById(R.id._checkbox).performClick();
        // Both prefs default to false here, so this passes only if the clicks wrote true.
        assertTrue(app.getPref("bithumb_speech_change_rate", false) && app.getPref("bithumb_pump_popup_enable", false));

        tapServiceButton(section);
        startedMonitor();
        waitFor("the monitor's ticker filter", 10000, () -> BithumbPublic.subscribed("ticker", "XRP_KRW") > 0);

        // the last minute's trade at the last price, then this minute's 5% higher
        bithumbMove("XRP", 5, 3000);

        // The popup is an activity start, so its arrival shows the alarm has fired before the
        // other outputs are read.
        waitFor("the popup", 10000, () -> shadowOf(app).peekNextStartedActivity() != null);
        List<Notification> alerts = takeNotifications();
        // Exactly one notification is expected for the single move.
        assertEquals(1, alerts.size());
        assertTrue(describe(alerts.get(0)), describe(alerts.get(0)).startsWith("PUMPING: " + app.getString(R.string.bithumb) + " XRP(XRP_KRW)"));
        assertTrue(describe(alerts.get(0)), describe(alerts.get(0)).contains("+5.0%"));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertTrue(shadowOf(tts).getLastSpokenText(), shadowOf(tts).getLastSpokenText().contains("5%"));

        // The popup activity is built from the intent that was peeked above and is now taken.
        BithumbPumpHistoryInfoActivity popup = open(BithumbPumpHistoryInfoActivity.class, shadowOf(app).getNextStartedActivity());
        String shown = texts(popup.getWindow().getDecorView());
        assertTrue(shown, shown.contains("XRP_KRW") && shown.contains("+5.0%"));
        waitFor("the coin's logo", 5000, () -> ((ImageView) popup.findViewById(R.id.coin_img)).getDrawable() != null);

        waitFor("the history row", 5000, () -> rows(section.getView(), R.id.pump_history_recycler).contains("5.0"));
        assertFits(main.get().getWindow().getDecorView());
        waitFor("the Telegram message", 8000, () -> telegramSent().stream().anyMatch(m -> m.chatId == -1001000000001L && m.text.contains("XRP_KRW")));

        tapServiceButton(section);
        // The default of true makes this fail if the second tap left the pref unset rather than
        // false.
        assertFalse(app.getPref("bithumb_service_enable", true));
        // The second tap must also stop the monitor service itself, not only clear its pref.
        assertEquals(SyleRioService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
