/*
 * Turns the latest exchange-price list into a packed bubble chart and a tap-to-open shortcut row.
 * EventBus delivers price lists and standard-exchange changes on the main thread while the
 * fragment is between onResume and onStop. Each one is stored in items or standard_exchange and
 * passed to update. update filters, sorts and trims the list into rising and falling series and
 * pushes them to the chart built by initChart. A bubble tap goes through the handler to
 * showShortcut, which looks the symbol up in the same items. onCreateView must run before update
 * or showShortcut touches binding or options.
 */
package sylerio.isi.com.sylerio.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.exchange.ExchangePrice2;
import sylerio.isi.com.sylerio.bus.BusEvent;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.AdapterExchangePrice2SettingItemBinding;
import sylerio.isi.com.sylerio.databinding.FragmentExchangeBubbleBinding;
import sylerio.isi.com.sylerio.utils.Dlog;

import com.highsoft.highcharts.common.HIColor;
import com.highsoft.highcharts.common.hichartsclasses.HIChart;
import com.highsoft.highcharts.common.hichartsclasses.HIDataLabels;
import com.highsoft.highcharts.common.hichartsclasses.HIEvents;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HIPackedbubble;
import com.highsoft.highcharts.common.hichartsclasses.HIPlotOptions;
import com.highsoft.highcharts.common.hichartsclasses.HIPoint;
import com.highsoft.highcharts.common.hichartsclasses.HITitle;
import com.highsoft.highcharts.common.hichartsclasses.HITooltip;
import com.highsoft.highcharts.core.HIFunction;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Shows the last exchange-price list received over EventBus as a packed bubble chart: one bubble
 * per symbol sized by its trade amount on the standard exchange, rising and falling symbols in two
 * colours. Tapping a bubble shows the symbol and its market shortcuts.
 */
public class ExchangeBubbleFragment extends Fragment implements Constant {
    /**
     * Only the symbols with the largest trade amounts are drawn, so the bubbles stay readable.
     */
    private static final int BUBBLE_SIZE = 50;
    /**
     * Set in onCreateView; null until the first view is created.
     */
    FragmentExchangeBubbleBinding binding;
    /**
     * Built by initChart with the chart type, tooltip, labels and click handling; update adds the
     * series to this same object on every call.
     */
    HIOptions options;

    /**
     * Starts at 0 and keeps the last value received; only the caption in update reads it.
     */
    public int standard_exchange = 0;
    /**
     * Last non-null list from the bus. It is shared by update and showShortcut, and the singleton
     * keeps it when the view is recreated.
     */
    public List<ExchangePrice2> items;

    /**
     * Posts to the looper of the thread that constructs the fragment, and is used to move chart
     * clicks back to that thread.
     */
    Handler handler = new Handler();
    /**
     * Groups thousands with commas and drops the fraction, so 1234.6 becomes "1,235".
     */
    DecimalFormat dc = new DecimalFormat("###,###,###,###");
    /**
     * Two decimals, so 1.5 becomes "1.50" and -0.456 becomes "-0.46".
     */
    DecimalFormat dc_2f = new DecimalFormat("0.00");

    /**
     * Every call returns the same instance held by LazyHolder, so items and standard_exchange
     * carry over between uses.
     */
    public static ExchangeBubbleFragment newInstance() {
        return LazyHolder.INSTANCE;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the registration in onResume, so no events arrive while the fragment is
        // stopped.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final BusEvent event) {
        // Type 6 carries the price list, and a null list keeps the previous one. Type 7 carries
        // the standard exchange.
        if (event.getType() == EVENT_EXCHANGE_QUOTE) {
            // The unchecked cast assumes the sender put a List<ExchangePrice2> in the event.
            List<ExchangePrice2> items = (List<ExchangePrice2>) event.getData();
            if (items != null) {
                this.items = items;
                update();
            }
        } else if (event.getType() == EVENT_EXCHANGE_CHANGE) {
            // Unboxes the event data, so the data must be an Integer.
            standard_exchange = (int) event.getData();
            update();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws first from any list kept from earlier, since events sent while the fragment was
        // stopped were not received.
        update();
        // EventBus rejects a second register of the same subscriber, so this check covers repeated
        // onResume calls.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentExchangeBubbleBinding.inflate(inflater, container, false);
        // The shortcut row stays hidden until a bubble is tapped.
        binding.shortcutContainer.setVisibility(View.GONE);
        // initChart runs on each view creation, so a recreated view gets fresh options with no
        // series until update runs.
        initChart();
        return binding.getRoot();
    }

    public void initChart() {
        options = new HIOptions();

        HIChart chart = new HIChart();
        chart.setType("packedbubble");
        options.setChart(chart);

        HITitle title = new HITitle();
        title.setText("");
        options.setTitle(title);

        HITooltip tooltip = new HITooltip();
        // point.name, point.rate and point.volume read the "name", "rate" and "volume" keys that
        // update puts in each data map.
        tooltip.setPointFormat("<b>{point.name}</b> {point.rate}%<br/>{point.volume}억");
        options.setTooltip(tooltip);

        HIDataLabels dataLabels = new HIDataLabels();
        dataLabels.setEnabled(true);
        dataLabels.setFormat("{point.name}");

        HIPackedbubble packedbubble = new HIPackedbubble();
        packedbubble.setDataLabels(new ArrayList<>(Collections.singletonList(dataLabels)));

        // A tap reports the point's name (the symbol); the callback may come from the chart's own
        // thread, so the views are updated through the handler.
        HIEvents events = new HIEvents();
        // The string array lists the point properties to fetch, which makes "name" available to
        // getProperty.
        events.setClick(new HIFunction(f -> {
            String symbol = (String) f.getProperty("name");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showShortcut(symbol);
                }
            });
        }, new String[]{"name"}));
        HIPoint point = new HIPoint();
        point.setEvents(events);
        packedbubble.setPoint(point);

        HIPlotOptions plotOptions = new HIPlotOptions();
        plotOptions.setPackedbubble(packedbubble);
        options.setPlotOptions(plotOptions);
    }

    /**
     * Redraws the bubbles from the kept items. Nothing happens until a non-empty list has arrived;
     * any exception, including one from binding not being created yet, is only logged.
     */
    public void update() {
        try {
            if (items == null || items.size() == 0)
                return;

            List<ExchangePrice2> dataset = new ArrayList<>();
            for (ExchangePrice2 item : items) {
                // Symbols missing a trade amount or a change rate are dropped, because both values
                // are unboxed below.
                if (item.standard_q != null && item.standard_p != null)
                    dataset.add(item);
            }
            // Sorts by largest trade amount first, so the sublist keeps the top BUBBLE_SIZE
            // symbols.
            Collections.sort(dataset, (a, b) -> Double.compare(b.standard_q, a.standard_q));
            if (dataset.size() > BUBBLE_SIZE)
                dataset = dataset.subList(0, BUBBLE_SIZE);

            ArrayList<HashMap<String, Object>> rise = new ArrayList<>();
            ArrayList<HashMap<String, Object>> fall = new ArrayList<>();
            for (ExchangePrice2 item : dataset) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("name", item.getSymbol());
                // The bubble size is the trade amount in units of 1E8 won, as the quote list shows it.
                data.put("value", item.standard_q / 100000000);
                // For a trade amount of 123,456,789,012, the value is about 1234.57 and the label
                // is "1,235".
                data.put("volume", dc.format(item.standard_q / 100000000));
                data.put("rate", dc_2f.format(item.standard_p));
                // A change of exactly 0 counts as rising.
                if (item.standard_p >= 0) rise.add(data);
                else fall.add(data);
            }

            HIPackedbubble riseSeries = new HIPackedbubble();
            riseSeries.setName("상승");
            riseSeries.setColor(HIColor.initWithHexValue("e53935"));
            riseSeries.setData(rise);

            HIPackedbubble fallSeries = new HIPackedbubble();
            fallSeries.setName("하락");
            fallSeries.setColor(HIColor.initWithHexValue("1e88e5"));
            fallSeries.setData(fall);

            // Both series are replaced on every call, so bubbles from an earlier list do not
            // remain.
            options.setSeries(new ArrayList<>(Arrays.asList(riseSeries, fallSeries)));
            binding.hc.setOptions(options);

            // The caption uses the count after filtering and trimming, which is at most
            // BUBBLE_SIZE.
            binding.text.setText(getExchangeName(standard_exchange) + " 기준 거래대금 상위 " + dataset.size());
        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }
    }

    /**
     * Shows the tapped symbol's change rate and trade amount, and one shortcut per exchange that
     * lists it, opening that market as the quote list does.
     */
    public void showShortcut(String symbol) {
        // A tap before any list has arrived, or one without a name, does nothing.
        if (items == null || symbol == null) return;
        ExchangePrice2 target = null;
        // The first item whose symbol matches is used.
        for (ExchangePrice2 item : items) {
            if (symbol.equals(item.getSymbol())) {
                target = item;
                break;
            }
        }
        if (target == null) return;

        binding.text.setText(symbol + " " + dc_2f.format(target.standard_p) + "% " + dc.format(target.standard_q / 100000000) + "억");
        // Rows from the previous tap are removed before the new ones are added.
        binding.shortcutContainer.removeAllViews();
        try {
            JSONArray t = target.getT();
            // The array index selects the exchange: 0, 1 and 2 map to the three cases below. Extra
            // entries are ignored, and null entries get no row.
            for (int i = 0; i < t.length() && i < 3; i++) {
                if (t.isNull(i)) continue;
                String market = t.getString(i);
                AdapterExchangePrice2SettingItemBinding itemBinding = AdapterExchangePrice2SettingItemBinding.inflate(getLayoutInflater(), binding.shortcutContainer, false);
                // Copied into a final local because the lambda cannot capture the loop variable i.
                final int type = i;
                switch (i) {
                    case 0: // upbit
                        itemBinding.exchangeImg.setImageResource(R.drawable.upbit);
                        // With market "KRW" and symbol "BTC", this row reads "KRW-BTC"; the other
                        // two exchanges give "BTC_KRW".
                        itemBinding.content.setText(market + "-" + symbol);
                        break;
                    case 1: // bithumb
                        itemBinding.exchangeImg.setImageResource(R.drawable.bithumb);
                        itemBinding.content.setText(symbol + "_" + market);
                        break;
                    case 2: // binance
                        itemBinding.exchangeImg.setImageResource(R.drawable.ic_binance2);
                        itemBinding.content.setText(symbol + "_" + market);
                        break;
                }
                // The click opens exactly the text shown on the row.
                String shortcut = itemBinding.content.getText().toString();
                itemBinding.getRoot().setOnClickListener(view -> {
                    switch (type) {
                        case 0:
                            App.getApp().goUpbitDetailActivity(shortcut);
                            break;
                        case 1:
                            App.getApp().goBithumbDetailWebActivity(shortcut);
                            break;
                        case 2:
                            App.getApp().goBinanceDetailWebActivity(shortcut, "binance");
                            break;
                    }
                });
                binding.shortcutContainer.addView(itemBinding.getRoot());
            }
        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }
        // The row is shown only if at least one entry was added; for example, it stays hidden when
        // every entry is null.
        binding.shortcutContainer.setVisibility(binding.shortcutContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    public String getExchangeName(int standard_exchange) {
        // 1 and 2 pick the second and third names; 0 and every other value fall back to the first.
        switch (standard_exchange) {
            case 1:
                return "빗썸";
            case 2:
                return "바이낸스";
            default:
                return "업비트";
        }
    }

    /**
     * The JVM creates INSTANCE once, on the first newInstance call, under its class-initialization
     * lock.
     */
    private static class LazyHolder {
        private static final ExchangeBubbleFragment INSTANCE = new ExchangeBubbleFragment();
    }
}
