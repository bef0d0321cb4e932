/*
 * Gives each quotes test fresh servers and its own device id, then opens MainActivity's quotes
 * section through the side menu. Polls are driven by hand through
 * ExchangeFragment.requestExchangePrice. The row helpers read the RecyclerView's bound items after
 * forcing a layout, and premiumOf recomputes from MarketData the figure each row should show.
 * Every price a test changes through setPrice is recorded in moved and written back in closeMain,
 * together with stopping the shared fragment's timer, because MarketData and the section fragments
 * are reached through shared get and newInstance calls.
 */
package sylerio.isi.com.sylerio.quotes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.MarketData;
import stubserver.StubServers;
import sylerio.isi.com.sylerio.AppTestBase;
import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.MainActivity;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.exchange.ExchangePrice2;
import sylerio.isi.com.sylerio.databinding.RecyclerExchangePrice2ItemBinding;
import sylerio.isi.com.sylerio.fragment.ExchangeFragment;
import sylerio.isi.com.sylerio.fragment.ExchangeQuoteFragment;

/** Job 7: MainActivity (which starts the quote polling) and its side menu's quotes section, on the stand-in servers. */
public abstract class QuotesTestBase extends AppTestBase {
    /**
     * Built from the nano clock in startServers, so records keyed by device do not carry over from
     * one test to the next.
     */
    String deviceId;
    ActivityController<MainActivity> main;
    ExchangeFragment exchange;
    /**
     * Maps each changed market to its price before the first change. putIfAbsent keeps that
     * earliest value, so a market moved twice still goes back to where it started.
     */
    private final Map<MarketData.Market, Double> moved = new HashMap<>();

    @Before
    public void startServers() throws Exception {
        StubServers.start();
        deviceId = "device-" + System.nanoTime();
        // Stored as the secure ANDROID_ID; the tests then use the same value as the key of this
        // device's server records.
        Settings.Secure.putString(App.getApp().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
    }

    @After
    public void closeMain() {
        // the sections are one instance each for the process: the timer stops and the host goes
        ExchangeFragment.newInstance().stop();
        // Reselecting the upbit button returns the shared fragment to that base, so the next test
        // starts from the KRW list.
        if (exchange != null) ((MaterialButton) exchange.getView().findViewById(R.id.upbit)).setChecked(true);
        // A test that never opened the section leaves main null. Otherwise the activity goes
        // through pause, stop and destroy in lifecycle order.
        if (main != null) main.pause().stop().destroy();
        // Writes back each recorded original price.
        moved.forEach((m, price) -> MarketData.get().setPrice(m.exchange, m.base, m.quote, price));
    }

    /** The side menu's second entry, "exchange_price", with a poll's list shown (not the last test's). */
    View openQuotes() throws InterruptedException {
        // setup creates, starts and resumes the activity and makes it visible.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        RecyclerView menu = main.get().findViewById(R.id.backdrop_recycler);
        layout(menu);
        // Adapter position 1 is the second menu entry. Its holder is only found because the menu
        // was laid out on the line before.
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        exchange = (ExchangeFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.container);
        // Polling once here means the list shown comes from this test's servers, not from the
        // previous test's instance.
        poll();
        return exchange.getView();
    }

    /** What the timer does on each tick, then the new list shown. */
    void poll() throws InterruptedException {
        ExchangeQuoteFragment quotes = ExchangeQuoteFragment.newInstance();
        // Keeps the reference to the items list from before the request. The poll counts as done
        // only after the fragment replaces that reference.
        List<ExchangePrice2> before = quotes.items;
        exchange.requestExchangePrice();
        await(() -> {
            // A reference comparison on purpose: the fragment may hold a list with equal contents,
            // and only a new list proves the poll arrived.
            if (quotes.items == before) return false;
            List<?> shown = ((ListAdapter<?, ?>) ((RecyclerView) quotes.getView().findViewById(R.id.recycler)).getAdapter()).getCurrentList();
            // The adapter's list is submitted after a background diff. The first row shown must
            // belong to the new items, so rows still showing the old poll do not count.
            return !shown.isEmpty() && quotes.items.contains(shown.get(0));
        });
    }

    /** The server's market moves (set back after the test). */
    void setPrice(String exchange, String base, String quote, double price) {
        MarketData.Market m = MarketData.get().market(exchange, base, quote);
        moved.putIfAbsent(m, m.price);
        MarketData.get().setPrice(exchange, base, quote, price);
    }

    /** The quote list's rows, top down. */
    List<RecyclerExchangePrice2ItemBinding> rows() {
        List<RecyclerExchangePrice2ItemBinding> rows = new ArrayList<>();
        View view = ExchangeQuoteFragment.newInstance().getView();
        // Before the quote fragment has a view, the result is an empty list.
        if (view == null) return rows;
        RecyclerView list = view.findViewById(R.id.recycler);
        // RecyclerView only has child views for rows that are laid out, so it is laid out at a
        // fixed size before its children are read.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) rows.add(DataBindingUtil.getBinding(list.getChildAt(i)));
        return rows;
    }

    List<String> symbols() {
        List<String> symbols = new ArrayList<>();
        for (RecyclerExchangePrice2ItemBinding row : rows()) symbols.add(row.symbol.getText().toString());
        return symbols;
    }

    RecyclerExchangePrice2ItemBinding row(String symbol) {
        for (RecyclerExchangePrice2ItemBinding row : rows()) if (row.symbol.getText().toString().equals(symbol)) return row;
        return null;
    }

    /** The premium of the coin's KRW price on the exchange over its Binance price in won, as the row shows it. */
    static String premium(String exchange, String symbol) {
        return String.format("%.2f", premiumOf(exchange, symbol)) + "%";
    }

    static double premiumOf(String exchange, String symbol) {
        MarketData md = MarketData.get();
        // Converts the Binance USDT price to won at the server's usd2krw rate.
        double binance = md.market(MarketData.BINANCE, symbol, "USDT").price * md.usd2krw;
        // For example, a KRW price of 105000 against a Binance price of 100000 won gives (105000 -
        // 100000) / 100000 * 100 = 5.0, shown as 5.00%.
        return (md.market(exchange, symbol, "KRW").price - binance) / binance * 100;
    }

    static void layout(View view) {
        // Width is exactly 1080; height is at most 20000, so the content decides it and layout
        // then uses the measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    static void idle() {
        // Runs everything queued on the main looper, including results posted from network
        // threads.
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** Waits for the network and the list's diff thread. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms, ten seconds in all. Each round drains the main looper so
        // that posted results get delivered.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // The condition is checked once more, so a timeout fails as an assertion rather than
        // returning quietly.
        assertTrue(done.getAsBoolean());
    }
}
