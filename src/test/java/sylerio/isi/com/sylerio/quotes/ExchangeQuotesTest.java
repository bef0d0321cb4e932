/*
 * Drives MainActivity's quotes section through QuotesTestBase and checks what it shows against
 * MarketData, the table the servers answer from. listed builds the expected symbol order from that
 * table, and each check compares it with the symbols the RecyclerView has bound after a poll. The
 * first test follows the premium columns through a price change, a switch of base exchange, and
 * the bubble chart with its shortcut buttons. The second covers the sort spinner, the text filter,
 * a row's market dialog and favourites. Polls and list diffs finish off the main thread, so every
 * check that follows an action goes through the base class's await loop.
 */
package sylerio.isi.com.sylerio.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.ToDoubleFunction;

import stubserver.MarketData;
import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.fragment.ExchangeBubbleFragment;

/** Job 7: the quote list, its sorting, filter, favourites and market shortcuts, and the bubble view. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeQuotesTest extends QuotesTestBase {

    /** The coins the exchange lists in the quote, in the order the key gives. */
    static List<String> listed(String exchange, String quote, Comparator<MarketData.Market> order) {
        // Only markets in the given quote currency that are still trading count. A null order
        // keeps the order in which MarketData.markets returns them.
        List<MarketData.Market> markets = new ArrayList<>();
        for (MarketData.Market m : MarketData.get().markets(exchange)) if (m.quote.equals(quote) && m.trading) markets.add(m);
        if (order != null) markets.sort(order);
        List<String> symbols = new ArrayList<>();
        // Only the base symbol is kept, so the result compares directly with symbols(), which
        // reads each row's symbol text.
        for (MarketData.Market m : markets) symbols.add(m.base);
        return symbols;
    }

    static Comparator<MarketData.Market> descending(ToDoubleFunction<MarketData.Market> key) {
        // Reversed gives largest first: keys 3, 9 and 5 come out as 9, 5, 3. List.sort is stable,
        // so ties keep their order from the server's list.
        return Comparator.comparingDouble(key).reversed();
    }

    @Test
    public void theListShowsTheServersCoinsWithPremiumsThatFollowItsDataOnEachBase() throws Exception {
        View view = openQuotes();
        // Upbit is the base: its KRW coins, each with its premium over Binance on every exchange
        assertEquals(listed(MarketData.UPBIT, "KRW", descending(m -> premiumOf(MarketData.UPBIT, m.base))), symbols());
        // Premium strings are recomputed from MarketData with the row's two-decimal format, so any
        // rounding difference in the app fails here.
        assertEquals(premium(MarketData.UPBIT, "BTC"), row("BTC").upbitPremium.getText().toString());
        assertEquals(premium(MarketData.BITHUMB, "BTC"), row("BTC").bithumbPremium.getText().toString());
        // Binance is the reference price for every premium, so its own column reads zero.
        assertEquals("0.00%", row("BTC").binancePremium.getText().toString());
        // The app stores the rate it used under usd2krw as a float, so a 0.01 tolerance absorbs
        // the loss against the server's double.
        assertEquals(MarketData.get().usd2krw, App.getApp().getPref("usd2krw", 0f), 0.01);

        // the server's price moves: the timer's next poll shows the new premium
        setPrice(MarketData.UPBIT, "BTC", "KRW", 99_000_000);
        // Only a later poll by the running timer shows the new premium. await retries for up to
        // 200 rounds of 50 ms, ten seconds in all, before failing.
        await(() -> premium(MarketData.UPBIT, "BTC").equals(row("BTC").upbitPremium.getText().toString()));
        // Makes sure the price move really changed the premium, so the previous check cannot pass
        // on the old text.
        assertTrue(premiumOf(MarketData.UPBIT, "BTC") > 4);

        // Binance as the base lists its USDT coins, those Upbit lacks too
        ((MaterialButton) view.findViewById(R.id.binance)).setChecked(true);
        // Sorting by quote volume puts the coin with the largest traded value at binance.get(0),
        // which the bubble checks below expect under the top-left bubble.
        List<String> binance = listed(MarketData.BINANCE, "USDT", descending(MarketData.Market::quoteVolume));
        // containsAll together with an equal size checks for the same set of coins without
        // depending on the list's order.
        await(() -> symbols().containsAll(binance));
        assertEquals(binance.size(), symbols().size());
        // BNB has no KRW market on the other exchanges, so its row hides the Upbit section instead
        // of showing a premium.
        assertEquals(View.GONE, row("BNB").upbitLayout.getVisibility());

        // the bubble view shows the same list by traded value; the largest bubble (top left) offers its markets
        exchange.stop();
        view.findViewById(R.id.swap_view).performClick();
        idle();
        // newInstance hands back the instance the swap just showed, so its view is the one on
        // screen.
        View bubbles = ExchangeBubbleFragment.newInstance().getView();
        TextView text = bubbles.findViewById(R.id.text);
        exchange.requestExchangePrice();
        // The text ends with the coin count once this poll's list has reached the chart.
        await(() -> text.getText().toString().endsWith(" " + binance.size()));
        View chart = bubbles.findViewById(R.id.hc);
        // The chart needs a measured size before it can draw into a bitmap of that size.
        layout(bubbles);
        // The chart is drawn once offscreen before the touch, so it has bubbles for the touch to
        // hit.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        // An ACTION_UP at a third of the height on both axes lands in the top-left area, where the
        // largest bubble is expected.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, chart.getHeight() / 3f, chart.getHeight() / 3f, 0));
        idle();
        assertTrue(text.getText().toString().startsWith(binance.get(0) + " "));
        ViewGroup shortcuts = bubbles.findViewById(R.id.shortcut_container);
        // There are three shortcut buttons; the third opens the selected coin's market page.
        assertEquals(3, shortcuts.getChildCount());
        assertFits(main.get().getWindow().getDecorView());
        shortcuts.getChildAt(2).performClick();
        // The page pairs the largest coin with USDT, the quote the Binance list uses.
        assertEquals("https://www.binance.com/en/trade/" + binance.get(0) + "_USDT",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void sortFilterFavouriteAndOpenAMarket() throws Exception {
        View view = openQuotes();
        Spinner sort = view.findViewById(R.id.sort_spinner);
        // The label at index 2 is checked, so a reordered menu fails here rather than in the order
        // check that follows.
        assertEquals("가격 높은순", sort.getAdapter().getItem(2));
        sort.setSelection(2);
        await(() -> symbols().equals(listed(MarketData.UPBIT, "KRW", descending(m -> m.price))));
        // Positions 6 and 4 are checked only by the order they produce: change rate, then quote
        // volume, each largest first.
        sort.setSelection(6);
        await(() -> symbols().equals(listed(MarketData.UPBIT, "KRW", descending(MarketData.Market::changeRate))));
        sort.setSelection(4);
        await(() -> symbols().equals(listed(MarketData.UPBIT, "KRW", descending(MarketData.Market::quoteVolume))));

        // the filter matches any case
        EditText filter = view.findViewById(R.id.filter);
        // A lower-case "o" must match the upper-case symbols DOGE and SOL, which stay in the
        // current sort order.
        filter.setText("o");
        await(() -> symbols().equals(List.of("DOGE", "SOL")));
        // Clearing the filter restores the full list before ADA's row is looked up.
        filter.setText("");

        // a row offers its markets: Bithumb's opens in the browser
        ListView markets = marketsOf("ADA");
        ListAdapter adapter = markets.getAdapter();
        // The row's market dialog has four entries: position 1 opens Bithumb's page and position 3
        // toggles the favourite.
        assertEquals(4, adapter.getCount());
        // The first entry's view is passed back below as convertView for position 3. This checks
        // that binding rewrites the recycled view's own text rather than a view cached for another
        // position.
        View first = adapter.getView(0, null, markets);
        adapter.getView(1, null, markets);
        // a recycled row is bound through its own views
        assertEquals("즐겨찾기 등록", ((TextView) adapter.getView(3, first, markets).findViewById(R.id.content)).getText().toString());
        adapter.getView(1, null, markets).performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Bithumb's page takes the pair in the form symbol underscore KRW.
        assertEquals("https://www.bithumb.com/trade/order/ADA_KRW", browser.getDataString());

        // ... and the favourite: the coin then leads the list
        markets = marketsOf("ADA");
        // The dialog is gone after the browser pick, so it is opened again for the favourite
        // entry.
        markets.getAdapter().getView(3, null, markets).performClick();
        // A favourite is placed first whatever the current sort.
        await(() -> symbols().get(0).equals("ADA"));
        // The preference holds symbols joined by commas. Dropping the commas lets a single
        // favourite compare as ADA whether or not a separator trails it.
        assertEquals("ADA", App.getApp().getPref("PREF_EXCHANGE_FAVORITE_SYMBOLS2", "").replace(",", ""));
        // The row's status view becomes visible once the coin is a favourite.
        assertEquals(View.VISIBLE, row("ADA").status.getVisibility());
    }

    /**
     * Clicks the row's root view and returns the ListView of the AlertDialog the click opens.
     * await comes first because the row may not be bound yet while the list is still diffing.
     */
    private ListView marketsOf(String symbol) throws InterruptedException {
        await(() -> row(symbol) != null);
        row(symbol).getRoot().performClick();
        idle();
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }
}
