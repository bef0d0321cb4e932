package sylerio.isi.com.sylerio.pumpalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sylerio.isi.com.sylerio.pump.PumpTestBase.assertSearchHint;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import stubserver.BinancePublic;
import stubserver.MarketData;
import stubserver.TelegramBotApi;
import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.BinancePumpHistoryInfoActivity;

/** Pump alarms of Binance spot, futures and US: kline streams of the stand-in, through the pump section and SyleRioService. */
@RunWith(RobolectricTestRunner.class)
public class BinancePumpTest extends ExchangePumpTestBase {

    /**
     * Starts the exchange's monitor from its fragment with a rising alarm of 3.0% on 1 million won,
     * speech, popup and Telegram forwarding to the chat-id pref; a 5% rise of the coin ends in the
     * notification, the spoken change rate, the Telegram message, the popup and the history row, at
     * that rise (the candle opens at the price before it).
     */
    private void pumpEndsInItsAlarms(String exchange, String running, String market, String base, String quote, int marketBox, String favouritePref, String chatIdPref) throws Exception {
        Fragment pump = openPumpSection(exchange);
        assertFits(pump.requireActivity().getWindow().getDecorView());
        assertSearchHint(pump.getView());
        assertEquals(base + quote, chooseFavourites(pump, base, marketBox, favouritePref));
        setThreshold(pump, 2, 1, 30);
        speakChangeRate(pump, 4);
        tick(pump, 5);
        app.setPref("PREF_TELEGRAM_ENABLE", true);
        app.setPref("telegram_bot_token", BOT_TOKEN);
        app.setPref(chatIdPref, CHAT_ID);
        TelegramBotApi.Bot bot = TelegramBotApi.addBot(BOT_TOKEN, "");
        int sent = bot.sent().size();

        assertEquals("running : " + running, foregroundText(toggleMonitor(pump)));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        waitFor(() -> BinancePublic.subscribed(market, base + quote) == 1);
        while (shadowOf(app).getNextStartedActivity() != null) ;

        rise(market, base, quote, 1.05, 10_000);
        waitFor(() -> pumpNotifications().size() == 1);
        assertTrue(pumpNotifications().get(0), pumpNotifications().get(0).contains(base + quote + " l "));
        waitFor(() -> shadowOf(tts).getLastSpokenText() != null);
        assertTrue(shadowOf(tts).getLastSpokenText().startsWith(base + quote) && shadowOf(tts).getLastSpokenText().endsWith(app.getString(R.string.rising)));
        waitFor(() -> bot.sent().size() == sent + 1);
        assertTrue(bot.sent().get(sent).text.contains(base + quote));
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(BinancePumpHistoryInfoActivity.class.getName(), popup.getComponent().getClassName());
        String shown = texts(open(BinancePumpHistoryInfoActivity.class, popup).getWindow().getDecorView());
        assertTrue(shown, shown.contains(" | " + base + "_" + quote + " | " + exchange + " | ") && shown.contains(" | +"));
        waitFor(() -> historyRows(pump).contains(base));
        assertFits(pump.requireActivity().getWindow().getDecorView());
        assertEquals(5.0, app.getMyDao().getPumpHistory(1).pump_change_rate, 0.3);

        assertNull(toggleMonitor(pump));
        waitFor(() -> BinancePublic.subscribed(market, base + quote) == 0);
    }

    @Test
    public void binanceSpot() throws Exception {
        pumpEndsInItsAlarms("binance", "binance", MarketData.BINANCE, "ETH", "USDT", R.id.market_usdt, "binance_favorite_coin", "telegram_bianace_chat_id");
    }

    /** A BNBUSDT favourite is streamed as any other. */
    @Test
    public void binanceFutures() throws Exception {
        pumpEndsInItsAlarms("binance_future", "binance future", MarketData.BINANCE_FUTURE, "BNB", "USDT", R.id.market_usdt, "binance_future_favorite_coin", "telegram_bianace_future_chat_id");
    }

    /** Binance US forwards to its own chat id, and its USD box picks BTCUSD. */
    @Test
    public void binanceUs() throws Exception {
        pumpEndsInItsAlarms("binance_us", "binance us", MarketData.BINANCE_US, "BTC", "USD", R.id.market_usd, "binance_US_favorite_coin", "telegram_bianace_us_chat_id");
    }

    /** A stream the server closes is opened again by the app (after its 10 s wait) and alarms go on. */
    @Test
    public void aDroppedStreamReconnects() throws Exception {
        Fragment pump = openPumpSection("binance");
        chooseFavourites(pump, "SOL", R.id.market_usdt, "binance_favorite_coin");
        setThreshold(pump, 2, 1, 30);
        toggleMonitor(pump);
        waitFor(() -> BinancePublic.subscribed(MarketData.BINANCE, "SOLUSDT") == 1);

        BinancePublic.dropConnections(MarketData.BINANCE);
        assertEquals(0, BinancePublic.subscribed(MarketData.BINANCE, "SOLUSDT"));
        waitFor(() -> BinancePublic.subscribed(MarketData.BINANCE, "SOLUSDT") == 1, 30_000);
        rise(MarketData.BINANCE, "SOL", "USDT", 1.05, 10_000);
        waitFor(() -> pumpNotifications().size() == 1);
    }
}
