package sylerio.isi.com.sylerio.pump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

import stubserver.BithumbPublic;
import stubserver.MarketData;
import sylerio.isi.com.sylerio.enums.DisturbSettingEnum;
import sylerio.isi.com.sylerio.service.SyleRioService;

/** The rules the monitor's detection rests on, its reconnect after a dropped socket, and its close when destroyed. */
@RunWith(RobolectricTestRunner.class)
public class PumpRulesTest extends PumpTestBase {

    @Test
    public void upbitAlarmsOnRisesAndFallsPastTheirThresholdsOnly() throws Exception {
        app.setPref("upbit_favorite_coin", "KRW-ADA");
        for (String dir : new String[]{"upbit_pump", "upbit_down_pump"}) {
            app.setPref(dir + "_rate_enable", true);
            // Rate 30 is a 3.0% threshold and volume 1 is one million KRW, as the Upbit section's
            // dialog stores them.
            app.setPref(dir + "_rate", 30);
            app.setPref(dir + "_volume", 1);
        }
        app.setPref("upbit_service_enable", true);
        SyleRioService service = startMonitor();
        waitFor("the monitor polls the favourite", 10000, () -> service.upbit_latest_trade_time_map.containsKey("KRW-ADA"));

        // one candle a few minutes ahead holds the whole script, however long the waits take
        long candle = System.currentTimeMillis() / 60000 * 60000 + 180000;
        // Trades at candle + 1 s to + 4 s share one minute candle that opens at base, so each move
        // counts from that open: +2% stays under 3%, while -4% and then +4% pass it.
        double base = market(MarketData.UPBIT, "ADA", "KRW").price;
        MarketData.get().trade(MarketData.UPBIT, "ADA", "KRW", base, 5000, true, candle + 1000);
        MarketData.get().trade(MarketData.UPBIT, "ADA", "KRW", base * 1.02, 5000, true, candle + 2000);
        // Once the +2% trade is the latest one seen, any alarm it raised would be collected first
        // and break the order checked below.
        waitFor("the +2% trade seen", 10000, () -> service.upbit_latest_trade_time_map.get("KRW-ADA") == candle + 2000);
        MarketData.get().trade(MarketData.UPBIT, "ADA", "KRW", base * 0.96, 5000, false, candle + 3000);
        awaitAlerts("the fall alarm", 1);
        renewNotificationBitmap();
        MarketData.get().trade(MarketData.UPBIT, "ADA", "KRW", base * 1.04, 5000, true, candle + 4000);
        awaitAlerts("the rise alarm", 2);

        // the +2% trade alarmed nothing; the fall and the rise once each, with the candle's move from its open
        assertEquals(2, alerts.size());
        assertTrue(describe(alerts.get(0)), describe(alerts.get(0)).matches("PUMPING_DOWN: .* ADA_KRW / .* l -4\\.0\\d*% l .*"));
        // The candle is +4% from its open, and the pattern also accepts 3.99 to allow for rounding
        // in base * 1.04.
        assertTrue(describe(alerts.get(1)), describe(alerts.get(1)).matches("PUMPING: .* ADA_KRW / .* l \\+(4\\.0|3\\.99)\\d*% l .*"));
    }

    @Test
    public void doNotDisturbHoursHoldTheAlarmBackButKeepTheRow() throws Exception {
        app.setPref("bithumb_favorite_coin_", "DOGE_KRW,SOL_KRW");
        app.setPref("bithumb_pump_rate_enable", true);
        app.setPref("bithumb_pump_rate", 30);
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
        app.setPref("disturb", true);
        // Quiet hours run from an hour ago to an hour ahead, so the moves below fall inside them.
        app.setPref("start_time", hhmm.format(System.currentTimeMillis() - 3600000));
        app.setPref("end_time", hhmm.format(System.currentTimeMillis() + 3600000));
        app.setPref("bithumb_service_enable", true);
        startMonitor();
        waitFor("the monitor's ticker filter", 10000, () -> BithumbPublic.subscribed("ticker", "SOL_KRW") > 0);

        // DOGE rises 5% from the previous minute's trade, past the 3.0% threshold.
        bithumbMove("DOGE", 5, 20000);
        // Row id 1 appearing shows the rise was detected even though the alarm was held back.
        waitFor("the held-back alarm's row", 10000, () -> app.getMyDao().getPumpHistory(1) != null);
        // had it been let through, the alarm would follow the row at once on the same thread
        Thread.sleep(500);
        assertTrue(takeNotifications().isEmpty());
        assertEquals("DOGE_KRW", app.getMyDao().getPumpHistory(1).market);

        // pump alarms let through the quiet hours
        app.setPref("PREF_DISTURB_SETTING", 0xFF & ~(1 << DisturbSettingEnum.PUMPING.ordinal()));
        // With PUMPING's bit cleared from the 0xFF mask, a 4% SOL rise passes the threshold and
        // its alarm is posted during quiet hours.
        bithumbMove("SOL", 4, 20);
        awaitAlerts("the let-through alarm", 1);
        assertEquals(1, alerts.size());
        assertTrue(describe(alerts.get(0)), describe(alerts.get(0)).contains("(SOL_KRW)"));
    }

    @Test
    public void aDroppedBithumbSocketReconnectsAndKeepsWatching() throws Exception {
        app.setPref("bithumb_favorite_coin_", "ADA_KRW");
        app.setPref("bithumb_pump_rate_enable", true);
        app.setPref("bithumb_pump_rate", 30);
        app.setPref("bithumb_service_enable", true);
        startMonitor();
        waitFor("the monitor's ticker filter", 10000, () -> BithumbPublic.subscribed("ticker", "ADA_KRW") > 0);

        // A positive count proves a socket was open and was dropped.
        assertTrue(BithumbPublic.dropSockets() > 0);
        waitFor("the filters again after the app's 10 s wait", 20000, () -> BithumbPublic.subscribed("ticker", "ADA_KRW") > 0);
        bithumbMove("ADA", 5, 5000);
        awaitAlerts("the alarm", 1);
        assertTrue(describe(alerts.get(0)), describe(alerts.get(0)).contains("(ADA_KRW)"));
    }

    @Test
    public void aDestroyedMonitorClosesItsSocket() throws Exception {
        app.setPref("bithumb_favorite_coin_", "ADA_KRW");
        app.setPref("bithumb_service_enable", true);
        startMonitor();
        waitFor("the monitor's ticker filter", 10000, () -> BithumbPublic.subscribed("ticker", "ADA_KRW") > 0);

        // bithumb_service_enable is still true here, so the close comes from destroy alone;
        // clearing monitor keeps stopMonitorAndScreens from stopping and destroying the service
        // again.
        monitor.destroy();
        monitor = null;
        waitFor("the socket closed", 5000, () -> BithumbPublic.subscribed("ticker", "ADA_KRW") == 0);
    }
}
