package sylerio.isi.com.sylerio.pumpalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sylerio.isi.com.sylerio.pump.PumpTestBase.assertSearchHint;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import stubserver.KucoinPublic;
import stubserver.MarketData;
import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.fragment.pump.AllPumpFragment;

/** Pump alarms of KuCoin: bullet-public token, candle socket of the stand-in, through the pump section and SyleRioService. */
@RunWith(RobolectricTestRunner.class)
public class KucoinPumpTest extends ExchangePumpTestBase {

    /**
     * A falling alarm of 3.0% with speech and additional-info updates on a day candle: a 5% fall
     * ends in KuCoin's notification (opening KuCoin's market), speech and a history row; a further
     * fall in the same candle updates that row; the All section lists it.
     */
    @Test
    public void aFallOnKucoinEndsInItsNotificationSpeechAndHistoryRow() throws Exception {
        Fragment pump = openPumpSection("kucoin");
        assertFits(pump.requireActivity().getWindow().getDecorView());
        assertSearchHint(pump.getView());
        assertEquals("ETH-USDT", chooseFavourites(pump, "ETH", R.id.market_usdt, "kucoin_favorite_coin"));
        ((Spinner) settingRow(pump, 1).findViewById(R.id._spinner)).setSelection(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.kucoin) + " " + app.getString(R.string.falling_notification), setThreshold(pump, 3, 1, 29));
        speakChangeRate(pump, 4);
        tick(pump, 5);

        assertEquals("running : kucoin", foregroundText(toggleMonitor(pump)));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        waitFor(() -> KucoinPublic.subscribed("ETH-USDT") == 1);
        rise(MarketData.KUCOIN, "ETH", "USDT", 0.95, 10_000);
        waitFor(() -> pumpNotifications().size() == 1);
        assertEquals(-5.0, app.getMyDao().getPumpHistory(1).pump_change_rate, 0.3);
        assertTrue(pumpNotifications().get(0), pumpNotifications().get(0).startsWith("PUMPING_DOWN: " + app.getString(R.string.kucoin) + " ETH-USDT l "));
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().stream().filter(x -> x.getChannelId().equals("PUMPING_DOWN")).findFirst().get();
        assertEquals("https://www.kucoin.com/en/trade/ETH-USDT", shadowOf(n.contentIntent).getSavedIntent().getDataString());
        waitFor(() -> shadowOf(tts).getLastSpokenText() != null);
        assertTrue(shadowOf(tts).getLastSpokenText().endsWith(app.getString(R.string.falling)));
        waitFor(() -> historyRows(pump).contains("ETH"));
        assertFits(pump.requireActivity().getWindow().getDecorView());
        double first = app.getMyDao().getPumpHistory(1).pump_change_rate;

        rise(MarketData.KUCOIN, "ETH", "USDT", 0.95, 10_000);
        waitFor(() -> app.getMyDao().getPumpHistory(1).pump_change_rate < first);
        assertNull(app.getMyDao().getPumpHistory(2));
        assertEquals(1, pumpNotifications().size());

        FragmentManager section = pump.getParentFragmentManager();
        pump.getView().findViewById(R.id.swap_exchange).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(6);
        waitFor(() -> section.getFragments().get(0) instanceof AllPumpFragment);
        Fragment all = section.getFragments().get(0);
        waitFor(() -> historyRows(all).contains(String.valueOf(app.getMyDao().getPumpHistory(1).pump_change_rate)));
        assertFits(all.requireActivity().getWindow().getDecorView());
        assertSearchHint(all.getView());
    }

    /** The coin's USDT market chosen, a rising alarm of 3.0% on 1 million won, the monitor started and subscribed. */
    private Fragment watchRising(String base) throws Exception {
        Fragment pump = openPumpSection("kucoin");
        chooseFavourites(pump, base, R.id.market_usdt, "kucoin_favorite_coin");
        setThreshold(pump, 2, 1, 30);
        toggleMonitor(pump);
        waitFor(() -> KucoinPublic.subscribed(base + "-USDT") == 1);
        return pump;
    }

    /** After a stop, the next message on the socket (which it drops then) raises no alarm. */
    @Test
    public void aStoppedMonitorRaisesNoAlarm() throws Exception {
        Fragment pump = watchRising("KCS");
        assertNull(toggleMonitor(pump));
        rise(MarketData.KUCOIN, "KCS", "USDT", 1.06, 10_000);
        waitFor(() -> KucoinPublic.subscribed("KCS-USDT") == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pumpNotifications().size());
    }

    /** A socket the server closes is opened again with its token and subscription (after the app's 10 s wait). */
    @Test
    public void aDroppedSocketReconnectsWithItsSubscription() throws Exception {
        watchRising("XRP");
        KucoinPublic.dropConnections();
        assertEquals(0, KucoinPublic.subscribed("XRP-USDT"));
        waitFor(() -> KucoinPublic.subscribed("XRP-USDT") == 1, 30_000);
        rise(MarketData.KUCOIN, "XRP", "USDT", 1.05, 10_000);
        waitFor(() -> pumpNotifications().size() == 1);
    }
}
