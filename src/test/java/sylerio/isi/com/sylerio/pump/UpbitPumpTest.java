package sylerio.isi.com.sylerio.pump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CandleStickChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;

import stubserver.MarketData;
import stubserver.UpbitPublic;
import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.UpbitPumpHistoryPopupActivity;
import sylerio.isi.com.sylerio.fragment.pump.UpbitPumpFragment;
import sylerio.isi.com.sylerio.service.SyleRioService;

/** Upbit's pump section: thresholds, speech, popup and forwarding set, the monitor started, a rise found, stopped; the section shown again. */
@RunWith(RobolectricTestRunner.class)
public class UpbitPumpTest extends PumpTestBase {

    @Test
    public void aScriptedRiseEndsInNotificationPopupSpeechTelegramAndHistoryRow() throws Exception {
        app.setPref("upbit_favorite_coin", "KRW-XRP");
        forwardToTelegram("telegram_upbit_chat_id");
        // The favourite and forwarding prefs are written before the section opens and before the
        // monitor starts.
        UpbitPumpFragment section = openPumpSection("upbit", UpbitPumpFragment.class);
        // stopped, the settings sheet covers the section with its controls in view
        assertFits(main.get().getWindow().getDecorView());
        assertSearchHint(section.getView());

        // rising alarm on: 3.0% on at least 1 million KRW traded in the candle
        settingsRow(section, 2).findViewById(R.id._checkbox).performClick();
        // Row 2 is the rising alarm: its checkbox turns it on, and its additional view opens the
        // dialog where volume 1 and seekbar progress 30 become the prefs checked below.
        settingsRow(section, 2).findViewById(R.id._additional_view).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.volume_edittext)).setText("1");
        ((SeekBar) dialog.findViewById(R.id.pump_change_rate_seekbar)).setProgress(30);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(30, (int) app.getPref("upbit_pump_rate", 0));
        assertEquals(1, (int) app.getPref("upbit_pump_volume", 0));
        // speech with the change rate, and popups
        settingsRow(section, 6).findViewById(R.id._checkbox).performClick();
        // In row 6's speech dialog, the change-rate option sets upbit_speech_change_rate; row 7's
        // checkbox turns popups on, and both prefs are checked together.
        settingsRow(section, 6).findViewById(R.id._additional_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.speech_change_rate).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settingsRow(section, 7).findViewById(R.id._checkbox).performClick();
        assertTrue(app.getPref("upbit_speech_change_rate", false) && app.getPref("upbit_pump_popup_enable", false));

        tapServiceButton(section);
        // The service is built from the very intent the button handed to Android.
        SyleRioService service = startedMonitor();
        // Applying the custom content view to a throwaway FrameLayout inflates it so its texts can
        // be read.
        String running = texts(shadowOf(service).getLastForegroundNotification().contentView.apply(app, new FrameLayout(app)));
        assertTrue(running, running.contains("running : upbit"));
        waitFor("the monitor polls the favourite", 10000, () -> service.upbit_latest_trade_time_map.containsKey("KRW-XRP"));

        // within one minute candle: a trade at the last price, then one 5% higher, at 892.55 (850 in the data)
        MarketData.Market xrp = market(MarketData.UPBIT, "XRP", "KRW");
        double base = xrp.price;
        MarketData.get().trade(MarketData.UPBIT, "XRP", "KRW", base, 2000, true);
        // The second trade is 42.55 above 850, about +5.006%, which the card shows as +5.0% and
        // the speech as 5%.
        MarketData.get().trade(MarketData.UPBIT, "XRP", "KRW", base * 1.05 + 0.05, 3000, true);

        // The popup's start request is the signal that the alarm has been handled; the
        // notification and speech are checked only after it arrives.
        waitFor("a pump notification", 15000, () -> shadowOf(app).peekNextStartedActivity() != null);
        List<Notification> alerts = takeNotifications();
        assertEquals(1, alerts.size());
        assertTrue(describe(alerts.get(0)), describe(alerts.get(0)).startsWith("PUMPING: " + app.getString(R.string.upbit) + " XRP_KRW / "));
        String card = texts(alerts.get(0).contentView.apply(app, new FrameLayout(app)));
        assertTrue(card, card.contains("+5.0%") && card.contains("XRP(XRP_KRW)"));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertTrue(shadowOf(tts).getLastSpokenText(), shadowOf(tts).getLastSpokenText().contains("5%"));

        Intent started = shadowOf(app).getNextStartedActivity();
        UpbitPumpHistoryPopupActivity popup = open(UpbitPumpHistoryPopupActivity.class, started);
        String shown = texts(popup.getWindow().getDecorView());
        assertTrue(shown, shown.contains("KRW-XRP") && shown.contains("+5.0%"));
        CandleStickChart chart = popup.findViewById(R.id.candle_stick_chart);
        assertEquals(UpbitPublic.candles(xrp, "minutes", 1, 200).size(), chart.getData().getDataSetByIndex(0).getValues().size());

        // The history row can appear after the alarm, so the test waits for it.
        waitFor("the history row", 5000, () -> rows(section.getView(), R.id.pump_history_recycler).contains("5.0%"));
        // the day's change from the 830 open, on the prices' decimals
        String row = rows(section.getView(), R.id.pump_history_recycler);
        // 892.55 - 830 = 62.55, and 62.55 / 830 ≈ 7.536%, which is shown rounded to 7.54% with an
        // up arrow.
        assertTrue(row, row.contains(" | 7.54% ▲ 62.55 | "));
        // running, the sheet is down to its bar with the stop button, under the section's own controls
        assertFits(main.get().getWindow().getDecorView());
        // The chat id must match the one forwardToTelegram stored, and the text must name the
        // market.
        waitFor("the Telegram message", 8000, () -> telegramSent().stream().anyMatch(m -> m.chatId == -1001000000001L && m.text.contains("KRW-XRP")));

        // stop: the monitor is asked to stop
        tapServiceButton(section);
        // The second tap must clear the enable pref and ask Android to stop the service.
        assertFalse(app.getPref("upbit_service_enable", true));
        assertEquals(SyleRioService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aLargeTradeOnTheWebsocketLandsInTheTradeList() throws Exception {
        app.setPref("upbit_favorite_coin", "KRW-DOGE");
        UpbitPumpFragment section = openPumpSection("upbit", UpbitPumpFragment.class);
        // trade alarms on, from 100 (x10,000 KRW) = 1,000,000 KRW a trade
        settingsRow(section, 5).findViewById(R.id._checkbox).performClick();
        // Row 5 holds the trade alarms; its dialog takes the volume in units of 10,000 KRW and
        // stores it on save.
        settingsRow(section, 5).findViewById(R.id._additional_view).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.volume)).setText("100");
        dialog.findViewById(R.id.save).performClick();

        tapServiceButton(section);
        startedMonitor();
        waitFor("the monitor's trade subscription", 10000, () -> UpbitPublic.subscribed("trade", "KRW-DOGE") > 0);
        double price = market(MarketData.UPBIT, "DOGE", "KRW").price;
        MarketData.get().trade(MarketData.UPBIT, "DOGE", "KRW", price, 1000, true);
        // Both trades are at one price: the 20,000-unit sell must appear in the list and the
        // 1,000-unit buy must not.
        MarketData.get().trade(MarketData.UPBIT, "DOGE", "KRW", price, 20000, false);

        // The trade list is read only after its tab text is tapped.
        section.getView().findViewById(R.id.trade_history_text).performClick();
        waitFor("the large sell in the trade list", 10000, () -> rows(section.getView(), R.id.trade_history_recycler).contains("KRW-DOGE"));
        String shown = rows(section.getView(), R.id.trade_history_recycler);
        // Amounts are price times quantity, rounded to whole won with grouping commas and a
        // trailing ₩, so each trade is identified by its amount.
        assertTrue(shown, shown.contains(String.format("%,d", Math.round(price * 20000)) + "₩") && !shown.contains(String.format("%,d", Math.round(price * 1000)) + "₩"));
        assertFits(main.get().getWindow().getDecorView());
    }

    @Test
    public void theSectionComesBackWhenTheScreenIsRebuiltOrThePumpMenuTappedAgain() throws Exception {
        openPumpSection("upbit", UpbitPumpFragment.class);
        // After recreate rebuilds MainActivity, the Upbit section must be restored, which the
        // search hint confirms.
        main.recreate();
        idle();
        assertSearchHint(shownPumpSection(UpbitPumpFragment.class).getView());

        RecyclerView menu = main.get().findViewById(R.id.backdrop_recycler);
        // Laying out the backdrop first gives its first row a view holder that can be clicked.
        rows(main.get().getWindow().getDecorView(), R.id.backdrop_recycler);
        // Menu position 0 must show Upbit's pump section again.
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertSearchHint(shownPumpSection(UpbitPumpFragment.class).getView());
    }
}
