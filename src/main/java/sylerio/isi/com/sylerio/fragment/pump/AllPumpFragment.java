/*
 * Shows a live, searchable list of recorded pump events from the app database, with one current
 * BTC quote line per exchange, inside a fragment. onCreateView builds the binding and the adapter,
 * then calls initPumpHistoryObserver. That method swaps in a new LiveData query driven by
 * pump_history_limit and the search text, and it runs again on every search change and whenever
 * the list is scrolled to its end. Quote events arrive over EventBus between onResume and onStop
 * and are rendered into the per-exchange text views. Taps open exchange detail screens, long taps
 * open history popups, swipes delete rows, and the swap button calls the static busInterface.
 */
package sylerio.isi.com.sylerio.fragment.pump;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.BinancePumpHistoryInfoActivity;
import sylerio.isi.com.sylerio.activity.BithumbPumpHistoryInfoActivity;
import sylerio.isi.com.sylerio.activity.UpbitPumpHistoryPopupActivity;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.bus.BusEvent;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.FragmentAllPumpLayoutBinding;
import sylerio.isi.com.sylerio.fragment.pump.adapter.PumpHistoryAdapter;
import sylerio.isi.com.sylerio.room.entity.PumpHistory;
import sylerio.isi.com.sylerio.utils.Dlog;

import carbon.widget.CheckBox;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lt.neworld.spanner.Spanner;
import lt.neworld.spanner.Spans;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AllPumpFragment extends Fragment implements Constant {

    /**
     * Inflated in onCreateView and read by the event handler, the observer callback and every
     * listener, so none of them can work before the view exists.
     */
    FragmentAllPumpLayoutBinding binding;

    /**
     * Static, so every instance shares it; the swap-exchange button reads it at click time.
     */
    public static BasePumpFragment.BusInterface busInterface;
    /**
     * Formats a 14-digit stamp, year down to second, with no separators, in the default time zone;
     * the one static instance is shared by all fragments.
     */
    public static SimpleDateFormat SDF_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * True from onResume until onStop.
     */
    boolean foreground;
    /**
     * Kept so that its observers can be removed before the next query replaces it; otherwise an
     * old query would keep pushing lists into the adapter.
     */
    LiveData<List<PumpHistory>> pump_history_data;
    PumpHistoryAdapter pumpHistoryAdapter;
    /**
     * Groups digits with commas and keeps no fraction digits, rounding half-even, so 12345678.9
     * renders as "12,345,679".
     */
    DecimalFormat dc = new DecimalFormat("###,###,###,###");
    /**
     * Mirrors the shortcut checkbox and decides whether a tap tries coinShortcut before the detail
     * screens.
     */
    boolean shortcut_enable = false;
    /**
     * Number of rows the query asks for. It starts at 20, grows by 20 when the list is scrolled to
     * its end, and is not reset by a new search.
     */
    int pump_history_limit = 20;

    /**
     * Every call returns a new fragment and overwrites the static busInterface, so the last key
     * passed is the one all click handlers use.
     */
    public static AllPumpFragment newInstance(BasePumpFragment.BusInterface key) {
        busInterface = key;
        return new AllPumpFragment();
    }

    /**
     * Writes the same static field as newInstance, so it changes the target for every instance.
     */
    public void setBusInterface(BasePumpFragment.BusInterface key) {
        AllPumpFragment.busInterface = key;
    }

    @Override
    public void onStop() {
        super.onStop();
        foreground = false;
        // Pairs with the guarded register in onResume, so quotes stop touching the views once the
        // fragment is no longer visible.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        foreground = true;
        // EventBus throws if an already registered subscriber is registered again, so the check
        // lets onResume run repeatedly.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread because it writes to views. Only EVENT_BTC_QUOTE is handled, and its
     * payload is a JSONObject whose "exchange" value picks which text view is rewritten. An
     * unknown exchange value changes nothing. A missing key or a non-JSONObject payload throws,
     * the catch logs the message, and the half-built spanner is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        try {
            if (event.getType() == EVENT_BTC_QUOTE) {
                JSONObject jsonObject = (JSONObject) event.getData();
                Spanner spanner = new Spanner();
                switch (jsonObject.getString("exchange")) {
                    case "upbit":
                        // Price with commas, the won symbol as the default locale renders it, and
                        // two spaces before the change part.
                        spanner.append(dc.format(jsonObject.getDouble("trade_price")) + Currency.getInstance(Locale.KOREA).getSymbol() + "  ");
                        // change_rate is a fraction and is multiplied by 100, so 0.0123 with
                        // "RISE" and change_price 1000000 gives "1.23% ▲ 1,000,000" in red. An
                        // unlisted change value leaves only the price.
                        String change = jsonObject.getString("change");
                        switch (change) {
                            case "EVEN":
                                // String.format uses the default locale, so the decimal separator
                                // can be a comma on some devices.
                                spanner.append(String.format("%.2f", (jsonObject.getDouble("change_rate") * 100)) + "% ", Spans.foreground(App.getApp().getResources().getColor(R.color.md_grey_400)));
                                break;
                            case "RISE":
                                spanner.append(String.format("%.2f", (jsonObject.getDouble("change_rate") * 100)) + "% \u25B2 " + dc.format(jsonObject.getInt("change_price")), Spans.foreground(App.getApp().getResources().getColor(R.color.md_red_400)));
                                break;
                            case "FALL":
                                spanner.append(String.format("%.2f", (jsonObject.getDouble("change_rate") * 100)) + "% \u25BC " + dc.format(jsonObject.getInt("change_price")), Spans.foreground(App.getApp().getResources().getColor(R.color.md_blue_400)));
                                break;
                        }
                        binding.upbitBtcText.setText(spanner);
                        break;
                    case "bithumb":
                        spanner.append(dc.format(jsonObject.getDouble("closePrice")) + Currency.getInstance(Locale.KOREA).getSymbol() + "  ");
                        // chgRate is already a percent and is not scaled, so 1.5 shows "1.50%".
                        // Zero is grey with no amount, above zero is red with ▲, below zero is
                        // blue with ▼, and the sign stays in the printed numbers, for example
                        // "-1.50% ▼ -1,000".
                        if (jsonObject.getDouble("chgRate") == 0) {
                            spanner.append(String.format("%.2f", jsonObject.getDouble("chgRate")) + "% ", Spans.foreground(App.getApp().getResources().getColor(R.color.md_grey_400)));
                        } else {
                            if (jsonObject.getDouble("chgRate") > 0) {
                                spanner.append(String.format("%.2f", jsonObject.getDouble("chgRate")) + "% \u25B2 " + dc.format(jsonObject.getInt("chgAmt")), Spans.foreground(App.getApp().getResources().getColor(R.color.md_red_400)));
                            } else {
                                spanner.append(String.format("%.2f", jsonObject.getDouble("chgRate")) + "% \u25BC " + dc.format(jsonObject.getInt("chgAmt")), Spans.foreground(App.getApp().getResources().getColor(R.color.md_blue_400)));
                            }
                        }
                        binding.bithumbBtcText.setText(spanner);
                        break;
                    case "binance":
                        // Rows of this shape show the KRW trade_price and then the USD price from
                        // "c" in parentheses, with no change part. For example, 85000000 and
                        // 62000.5 give "85,000,000₩ (62,000$)". The next three cases repeat this
                        // format for their own views.
                        spanner.append(dc.format(jsonObject.getDouble("trade_price")) + Currency.getInstance(Locale.KOREA).getSymbol() + " (" + dc.format(jsonObject.getDouble("c")) + "$)");
                        binding.binanceBtcText.setText(spanner);
                        break;
                    case "binance_future":
                        spanner.append(dc.format(jsonObject.getDouble("trade_price")) + Currency.getInstance(Locale.KOREA).getSymbol() + " (" + dc.format(jsonObject.getDouble("c")) + "$)");
                        binding.binanceFutureBtcText.setText(spanner);
                        break;
                    case "binance_us":
                        spanner.append(dc.format(jsonObject.getDouble("trade_price")) + Currency.getInstance(Locale.KOREA).getSymbol() + " (" + dc.format(jsonObject.getDouble("c")) + "$)");
                        binding.binanceUsBtcText.setText(spanner);
                        break;
                    case "kucoin":
                        spanner.append(dc.format(jsonObject.getDouble("trade_price")) + Currency.getInstance(Locale.KOREA).getSymbol() + " (" + dc.format(jsonObject.getDouble("c")) + "$)");
                        binding.kucoinBtcText.setText(spanner);
                        break;
                }
            }
        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment hands the root back to its container itself.
        binding = FragmentAllPumpLayoutBinding.inflate(inflater, container, false);
        // The adapter is created first because the observer's callback calls submitList on it.
        initPumpAdater();
        // The first query uses whatever text the search view holds when the view is inflated.
        initPumpHistoryObserver(binding.searchView.getQuery().toString());
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke rebuilds the query with the typed text as the symbol filter and
                // the current row limit. Returning false leaves the search view's default handling
                // in place.
                initPumpHistoryObserver(s);
                return false;
            }
        });
        // busInterface is read when the button is clicked, so the last value set by newInstance or
        // setBusInterface is the one called.
        binding.swapExchange.setOnClickListener(view -> busInterface.onViewChange());
        binding.deletePumpHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On confirm, both history tables are cleared on a new thread, because Room
                // rejects queries on the main thread by default. The observed query then emits the
                // empty list, which hides this button.
                showDialog(null, App.str(R.string.delete_message), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                App.getApp().getMyDao().deleteAllPumpHistory();
                                App.getApp().getMyDao().deleteAllPumpChartHistory();
                            }
                        }.start();
                    }
                }, new DialogInterface.OnClickListener() {
                    // A no-op listener is passed only so that showDialog adds a cancel button;
                    // pressing it just dismisses the dialog.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }, null);
            }
        });

        binding.shortcutEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Changes only when the box is toggled and is not saved anywhere.
                shortcut_enable = b;
            }
        });

        // Defaults to true. The observer callback reads the same key on every list update, so a
        // toggle takes effect on the next update without a new query.
        binding.scrollSwitch.setChecked(App.getApp().getPref("PREF_ALL_US_PUMP_SCROLL_ENABLE", true));
        binding.scrollSwitch.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBox checkBox, boolean b) {
                App.getApp().setPref("PREF_ALL_US_PUMP_SCROLL_ENABLE", b);
            }
        });

        // Called last because it needs the inflated binding.
        updateRunningPumpExchanges();
        return binding.getRoot();
    }

    /**
     * Reads six service-enable preferences, each defaulting to false, and shows or hides both the
     * enabled marker and the quote row of each exchange. It must run after onCreateView, because
     * it dereferences binding.
     */
    public void updateRunningPumpExchanges() {
        boolean upbit = App.getApp().getPref("upbit_service_enable", false);
        boolean bithumb = App.getApp().getPref("bithumb_service_enable", false);
        boolean binance = App.getApp().getPref("binance_service_enable", false);
        boolean binance_future = App.getApp().getPref("binance_future_service_enable", false);
        boolean binance_us = App.getApp().getPref("binance_us_service_enable", false);
        boolean kucoin = App.getApp().getPref("kucoin_service_enable", false);
        binding.upbitEnable.setVisibility(upbit ? View.VISIBLE : View.GONE);
        binding.bithumbEnable.setVisibility(bithumb ? View.VISIBLE : View.GONE);
        binding.binanceEnable.setVisibility(binance ? View.VISIBLE : View.GONE);
        binding.binanceFutureEnable.setVisibility(binance_future ? View.VISIBLE : View.GONE);
        binding.binanceUsEnable.setVisibility(binance_us ? View.VISIBLE : View.GONE);
        binding.kucoinEnable.setVisibility(kucoin ? View.VISIBLE : View.GONE);
        binding.upbitBtcLayout.setVisibility(upbit ? View.VISIBLE : View.GONE);
        binding.bithumbBtcLayout.setVisibility(bithumb ? View.VISIBLE : View.GONE);
        binding.binanceBtcLayout.setVisibility(binance ? View.VISIBLE : View.GONE);
        binding.binanceFutureBtcLayout.setVisibility(binance_future ? View.VISIBLE : View.GONE);
        binding.binanceUsBtcLayout.setVisibility(binance_us ? View.VISIBLE : View.GONE);
        binding.kucoinBtcLayout.setVisibility(kucoin ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the dialog on getActivity(), so the fragment has to be attached. A null title or
     * message is skipped. The confirm button is always added, with a no-op listener if none is
     * given, while cancel and the dismiss callback are added only when they are not null.
     */
    public void showDialog(String title, String message, DialogInterface.OnClickListener YesListener, DialogInterface.OnClickListener NoListener, DialogInterface.OnDismissListener dismissListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (YesListener != null) {
            builder.setPositiveButton(App.str(R.string.confirm), YesListener);
        } else {
            builder.setPositiveButton(App.str(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }
        if (NoListener != null) {
            builder.setNegativeButton(App.str(R.string.cancel), NoListener);
        }
        if (dismissListener != null) {
            builder.setOnDismissListener(dismissListener);
        }
        builder.create().show();
    }


    /**
     * Removes the previous query's observers first, so only one query feeds the adapter at a time.
     * It then observes a new query for up to pump_history_limit rows matching symbol, tied to the
     * fragment's lifecycle.
     */
    public void initPumpHistoryObserver(String symbol) {
        if (pump_history_data != null) {
            pump_history_data.removeObservers(this);
        }
        pump_history_data = App.getApp().getMyDao().selectPumpHistoryListWithSymbol(pump_history_limit, symbol);
        pump_history_data.observe(this, new Observer<List<PumpHistory>>() {
            @Override
            public void onChanged(List<PumpHistory> pumpHistories) {
                // The commit callback runs after the diffed list has been applied, so scrolling to
                // position 0 lands on the new top row. The delete button shows only when the list
                // is non-null and non-empty.
                pumpHistoryAdapter.submitList(pumpHistories, new Runnable() {
                    @Override
                    public void run() {
                        if (App.getApp().getPref("PREF_ALL_US_PUMP_SCROLL_ENABLE", true)) {
                            binding.pumpHistoryRecycler.scrollToPosition(0);
                        }
                        if (pumpHistories != null && pumpHistories.size() > 0) {
                            binding.deletePumpHistory.animateVisibility(View.VISIBLE);
                        } else {
                            binding.deletePumpHistory.animateVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initPumpAdater() {
        // The "all" string is passed through to the adapter as its mode argument.
        pumpHistoryAdapter = new PumpHistoryAdapter(getActivity(), "all");
        pumpHistoryAdapter.setOnItemClickListener(new PumpHistoryAdapter.OnItemClickListener() {
            @Override
            public void onHistoryClick(PumpHistory item) {
                // With shortcuts on, a symbol is derived first: some exchanges use the stored
                // symbol, others take the market's text before its first underscore, so "XRP_KRW"
                // becomes "XRP". An exchange not listed keeps the initial value.
                if (shortcut_enable) {
                    String symbol = "";
                    switch (item.exchange) {
                        case "upbit":
                            symbol = item.symbol;
                            break;
                        case "bithumb":
                        case "binance":
                        case "binance_future":
                        case "binance_us":
                            symbol = item.market.split("_")[0];
                            break;
                        case "kucoin":
                            symbol = item.symbol;
                            break;
                    }
                    // If coinShortcut returns false, the tap falls back to the same detail screens
                    // as the branch without shortcuts.
                    if (!App.getApp().coinShortcut(getActivity(), symbol)) {
                        switch (item.exchange) {
                            case "upbit":
                                // This exchange opens an installed app, so the package is checked
                                // first; when it is missing, a not-installed message is shown
                                // instead.
                                if (App.getApp().isInstallApp("com.dunamu.exchange")) {
                                    App.getApp().goUpbitDetailActivity(item.market);
                                } else {
                                    App.showMessage(App.str(R.string.upbit) + " " + App.str(R.string.not_install));
                                }
                                break;
                            case "bithumb":
                                App.getApp().goBithumbDetailWebActivity(item.market);
                                break;
                            case "binance":
                                App.getApp().goBinanceDetailWebActivity(item.market, "binance");
                                break;
                            case "binance_future":
                                App.getApp().goBinanceDetailWebActivity(item.market, "binance_future");
                                break;
                            case "binance_us":
                                App.getApp().goBinanceDetailWebActivity(item.market, "binance_us");
                                break;
                            case "kucoin":
                                App.getApp().goKucoinDetailWebActivity(item.market);
                                break;
                        }
                    }
                } else {
                    // Without shortcuts, the tap goes straight to the market's detail screen.
                    // Three of the keys share one web screen, distinguished by the exchange string
                    // passed with the market.
                    switch (item.exchange) {
                        case "upbit":
                            if (App.getApp().isInstallApp("com.dunamu.exchange")) {
                                App.getApp().goUpbitDetailActivity(item.market);
                            } else {
                                App.showMessage(App.str(R.string.upbit) + " " + App.str(R.string.not_install));
                            }
                            break;
                        case "bithumb":
                            App.getApp().goBithumbDetailWebActivity(item.market);
                            break;
                        case "binance":
                            App.getApp().goBinanceDetailWebActivity(item.market, "binance");
                            break;
                        case "binance_future":
                            App.getApp().goBinanceDetailWebActivity(item.market, "binance_future");
                            break;
                        case "binance_us":
                            App.getApp().goBinanceDetailWebActivity(item.market, "binance_us");
                            break;
                        case "kucoin":
                            App.getApp().goKucoinDetailWebActivity(item.market);
                            break;
                    }
                }
            }

            @Override
            public void onHistoryLongClick(PumpHistory item) {
                // Long tap opens the popup for the row's exchange, passing the row id. Three keys
                // share one popup, and the last key does nothing.
                switch (item.exchange) {
                    case "upbit":
                        showUpbitHistoryPopupActivity(item.id);
                        break;
                    case "bithumb":
                        showBithumbHistoryPopupActivity(item.id);
                        break;
                    case "binance":
                    case "binance_future":
                    case "binance_us":
                        showBinanceHistoryPopupActivity(item.id);
                        break;
                    case "kucoin":
                        break;
                }
            }
        });
        // Fixed size and disabled nested scrolling suit a list that is laid out vertically and
        // refreshed only through submitList.
        binding.pumpHistoryRecycler.setHasFixedSize(true);
        binding.pumpHistoryRecycler.setNestedScrollingEnabled(false);
        binding.pumpHistoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.pumpHistoryRecycler.setAdapter(pumpHistoryAdapter);
        binding.pumpHistoryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires whenever the scroll state changes while the list can't scroll further
                // down, which includes a list shorter than the screen. Each such change adds 20,
                // so the limit goes 20, 40, 60 and so on, and one gesture at the end can raise it
                // by more than one step before the query is rebuilt with the current search text.
                if (!recyclerView.canScrollVertically(1)) {
                    pump_history_limit = pump_history_limit + 20;
                    initPumpHistoryObserver(binding.searchView.getQuery().toString());
                }
            }
        });

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
                new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
                    @Override
                    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                        return false;
                    }

                    @Override
                    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                        int index = viewHolder.getAdapterPosition();
                        // A holder that is being removed or rebound reports NO_POSITION and is
                        // skipped.
                        if (index == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // Only the database row is deleted. The list row disappears when the
                        // observed query emits the shorter list, since the adapter's list isn't
                        // edited here.
                        App.getApp().getMyDao().delete(pumpHistoryAdapter.getCurrentList().get(index));
                    }
                });
        itemTouchHelper.attachToRecyclerView(binding.pumpHistoryRecycler);
    }

    /**
     * The three popup launchers differ only in their target activity. Each passes the row id as
     * the "history_id" extra, with NEW_TASK and CLEAR_TOP flags, so an existing instance of that
     * popup higher in the task is brought forward instead of stacked.
     */
    public void showUpbitHistoryPopupActivity(long id) {
        Intent intent = new Intent(getActivity(), UpbitPumpHistoryPopupActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("history_id", id);
        startActivity(intent);
    }

    public void showBinanceHistoryPopupActivity(long id) {
        Intent intent = new Intent(getActivity(), BinancePumpHistoryInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("history_id", id);
        startActivity(intent);
    }

    public void showBithumbHistoryPopupActivity(long id) {
        Intent intent = new Intent(getActivity(), BithumbPumpHistoryInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("history_id", id);
        startActivity(intent);
    }

    /**
     * Returns the current time as a 14-digit stamp from the shared SDF_FORMAT.
     */
    public String now() {
        return SDF_FORMAT.format(new Date());
    }
}
