/*
 * Shows a filterable, sortable list of exchange price rows that arrive over EventBus, and lets the
 * user open a market page or toggle a favorite for a row. Incoming lists are kept in items, and
 * every refresh goes through update(). update() filters by the text box, re-reads favorites from
 * preferences, sorts the rows and submits them to the recycler adapter. Refreshes come from
 * events, text edits, the sort spinner, onResume and favorite toggles, and they need onCreateView
 * to have built binding and adapter first. The shared auto_scroll flag decides whether a refresh
 * jumps back to the top, and positionMap, shared with the adapter, records the order from the
 * first refresh after it was cleared.
 */
package sylerio.isi.com.sylerio.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.exchange.ExchangePrice2;
import sylerio.isi.com.sylerio.bus.BusEvent;
import sylerio.isi.com.sylerio.comparator.MyComparator;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.AdapterExchangePrice2SettingItemBinding;
import sylerio.isi.com.sylerio.databinding.FragmentExchangeQuoteBinding;
import sylerio.isi.com.sylerio.fragment.pump.adapter.ExchangePrice2Adapter;
import sylerio.isi.com.sylerio.utils.Dlog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.essentials.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public class ExchangeQuoteFragment extends Fragment implements Constant {
    private static final int SCAN_PERIOD = 3100;
    FragmentExchangeQuoteBinding binding;
    ExchangePrice2Adapter adapter;


    /**
     * Index handed to the adapter on every refresh; replaced whenever an EVENT_EXCHANGE_CHANGE
     * event arrives.
     */
    public int standard_exchange = 0;

    /**
     * Posts the delayed scroll-to-top in update(); it is bound to the thread that constructs the
     * fragment.
     */
    Handler handler = new Handler();


    /**
     * Returns one shared instance that the holder class creates on first access, so every call
     * yields the same fragment.
     */
    public static ExchangeQuoteFragment newInstance() {
        return LazyHolder.INSTANCE;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events stop arriving here until onResume registers again, so lists sent while the
        // fragment is stopped are never stored.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final BusEvent event) {
        if (event.getType() == EVENT_EXCHANGE_QUOTE) {
            // The payload is cast unchecked; a null list is ignored, so the last received list
            // stays on screen.
            List<ExchangePrice2> items = (List<ExchangePrice2>) event.getData();
            if (items != null) {
                this.items = items;
                update();
            }
        } else if (event.getType() == EVENT_EXCHANGE_CHANGE) {
            // Unboxes the payload, so the event data must be a non-null Integer.
            standard_exchange = (int) event.getData();
            update();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the last stored list before registering, so cached rows show while new
        // events are awaited.
        update();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentExchangeQuoteBinding.inflate(inflater, container, false);
        // Every edit to the filter field refilters the whole stored list.
        binding.filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                update();
            }
        });
        // The saved sort choice is restored before the listener is attached.
        binding.sortSpinner.setSelection(App.getApp().getPref("PREF_EXCHANGE_PRICE_SORT", 0));
        binding.sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                App.getApp().setPref("PREF_EXCHANGE_PRICE_SORT", i);
                // Clearing positionMap makes the next update() record positions from the newly
                // sorted order; nothing happens if no list has arrived yet.
                if (items != null) {
                    positionMap.clear();
                    update();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Jumping to the top turns auto_scroll back on, so later refreshes keep the list pinned
        // there.
        binding.moveToTop.setOnClickListener(view -> {
            binding.recycler.scrollToPosition(0);
            binding.moveToTop.setVisibility(View.GONE);
            auto_scroll = true;
        });
        initAdapter();
        // initAdapter must run first, because it creates the adapter used here and in update().
        adapter.setStandard_exchange(standard_exchange);
        return binding.getRoot();
    }


    /**
     * Kept so the row click handler can dismiss the dialog after acting; replaced each time a new
     * dialog is built.
     */
    AlertDialog dialog;

    /**
     * One row of the market dialog: img is a drawable resource, type is the JSON array index 0 to
     * 2 or -1 for the favorite row, and market is that array entry, or null for the favorite row.
     */
    public class ExchangePrice2Setting {
        int img;
        int type;
        String symbol;
        String market;

        public ExchangePrice2Setting(int img, int type, String symbol, String market) {
            this.img = img;
            this.type = type;
            this.symbol = symbol;
            this.market = market;
        }

        @Override
        public String toString() {
            return "ExchangePrice2Setting{" +
                    "img=" + img +
                    ", type=" + type +
                    ", symbol='" + symbol + '\'' +
                    ", market='" + market + '\'' +
                    '}';
        }
    }


    /**
     * Builds one row for each non-null entry at indexes 0, 1 and 2 of the array, ignores later
     * indexes, then appends the favorite row. If reading an entry throws JSONException, the rows
     * built so far are kept but the favorite row is not added. Row clicks are handled by the
     * listener given to the list adapter; the dialog's own click listener does nothing.
     */
    public void selectExchangeDialog(final String symbol, JSONArray jsonArray) {
        final List<ExchangePrice2Setting> data = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                if (jsonArray.isNull(i)) continue;
                switch (i) {
                    case 0:
                        data.add(new ExchangePrice2Setting(R.drawable.upbit, i, symbol, jsonArray.getString(i)));
                        break;
                    case 1:
                        data.add(new ExchangePrice2Setting(R.drawable.bithumb, i, symbol, jsonArray.getString(i)));
                        break;
                    case 2:
                        data.add(new ExchangePrice2Setting(R.drawable.ic_binance2, i, symbol, jsonArray.getString(i)));
                        break;
                }
            }
            data.add(new ExchangePrice2Setting(R.drawable.sylerio_logo2, -1, symbol, null));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ExchangePrice2SettingListArrayAdapter adapter = new ExchangePrice2SettingListArrayAdapter(getActivity(), data, exchangePrice2Setting -> {
            switch (exchangePrice2Setting.type) {
                case 0: // upbit
                    App.getApp().goUpbitDetailActivity(parseMarket(exchangePrice2Setting));
                    break;
                case 1: // bithumb
                    App.getApp().goBithumbDetailWebActivity(parseMarket(exchangePrice2Setting));
                    break;
                case 2: // binance
                    App.getApp().goBinanceDetailWebActivity(parseMarket(exchangePrice2Setting), "binance");
                    break;
                default: // favorite
                    // Favorites are stored as one comma-separated string: it is split into a set,
                    // the symbol is added if absent or removed if present, and the set is joined
                    // and saved again.
                    Set<String> favorite_symbols = new HashSet<>(Arrays.asList(App.getApp().<String>getPref("PREF_EXCHANGE_FAVORITE_SYMBOLS2", "").split(",")));
                    if (favorite_symbols.contains(exchangePrice2Setting.symbol)) {
                        favorite_symbols.remove(exchangePrice2Setting.symbol);
                    } else {
                        favorite_symbols.add(exchangePrice2Setting.symbol);
                    }
                    App.getApp().setPref("PREF_EXCHANGE_FAVORITE_SYMBOLS2", StringUtils.join(favorite_symbols, ","));
                    // Refreshes so getFilterItems re-reads the saved set and updates each item's
                    // favorite flag.
                    update();
                    break;
            }
            // The dialog field is assigned after this adapter is built but before the dialog is
            // shown, so it is set by the time a row is tapped.
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("마켓 바로가기 및 즐겨찾기");
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Builds the market text for a row. Type 0 gives market-symbol, e.g. market KRW and symbol BTC
     * give "KRW-BTC". Types 1 and 2 give symbol_market, "BTC_KRW". Any other type, such as the
     * favorite row's -1, gives null.
     */
    public static String parseMarket(ExchangePrice2Setting exchangePrice2Setting) {
        String ret = null;
        switch (exchangePrice2Setting.type) {
            case 0: // upbit
                ret = exchangePrice2Setting.market + "-" + exchangePrice2Setting.symbol;
                break;
            case 1: // bithumb
            case 2: // binance
                ret = exchangePrice2Setting.symbol + "_" + exchangePrice2Setting.market;
                break;
        }
        return ret;
    }

    /**
     * Shared by reference with the adapter and filled with symbol-to-index entries only while
     * empty, so it keeps the first computed order until a sort change clears it.
     */
    Map<String, Integer> positionMap = new HashMap<>();
    public List<ExchangePrice2> items;

    /**
     * Keeps items whose symbol contains the upper-cased query, e.g. "btc" matches "BTC" and
     * "WBTC"; an empty query keeps them all. As a side effect, every stored item, matched or not,
     * gets its favorite flag set from the saved set.
     */
    List<ExchangePrice2> getFilterItems(CharSequence text) {
        List<ExchangePrice2> dataset = new ArrayList<>();
        Set<String> favorite_symbols = new HashSet<>(Arrays.asList(App.getApp().<String>getPref("PREF_EXCHANGE_FAVORITE_SYMBOLS2", "").split(",")));
        for (ExchangePrice2 item : items) {
            item.setFavorite(favorite_symbols.contains(item.getSymbol()));
            
            if (TextUtils.isEmpty(text)) {
                dataset.add(item);
            } else {
                if (item.getSymbol().contains(text.toString().toUpperCase())) {
                    dataset.add(item);
                }
            }
        }

        return dataset;
    }

    public void update() {
        try {
            // With no list yet, or an empty one, the current display is left untouched.
            if (items == null || items.size() == 0)
                return;

            List<ExchangePrice2> dataset = getFilterItems(binding.filter.getText().toString());

            // Only sort choices 0 and 1 get the premium-null ordering; other choices start from
            // the filter order.
            switch (App.getApp().<Integer>getPref("PREF_EXCHANGE_PRICE_SORT", 0)) {
                case 0:
                case 1:
                    Collections.sort(dataset, new MyComparator.ExchangePrice2PremiumNullComparator());
                    break;
            }

            // Collections.sort is stable, so the last comparator applied sets the primary order
            // and earlier sorts survive only as tie-breakers: alarm/pine order first, then
            // favorites, then the sort comparator, then the premium-null order.
            Collections.sort(dataset, new MyComparator.ExchangePrice2SortComparator());
            Collections.sort(dataset, new MyComparator.ExchangePrice2FavoriteComparator());
            Collections.sort(dataset, new MyComparator.ExchangePrice2AlarmPineComparator());

            if (positionMap.size() == 0) {
                for (int i = 0; i < dataset.size(); i++) {
                    positionMap.put(dataset.get(i).getSymbol(), i);
                }
            }

            // The adapter gets the current standard_exchange before the new list, so rows are
            // bound with it.
            adapter.setStandard_exchange(standard_exchange);
            adapter.submitList(dataset);

            // After 100 ms it jumps to the top, but only if auto_scroll is still true at that
            // moment.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (auto_scroll)
                        binding.recycler.scrollToPosition(0);
                }
            }, 100);
        } catch (Exception e) {
            // Any failure during a refresh is only logged, and the previously submitted list
            // stays.
            Dlog.e(e.getMessage());
        }
    }


    /**
     * Lists the dialog rows; each row view gets a click listener that passes that row's setting to
     * the given listener.
     */
    public static class ExchangePrice2SettingListArrayAdapter extends ArrayAdapter<ExchangePrice2Setting> {
        private final List<ExchangePrice2Setting> list;
        ExchangePrice2SettingListener listener;
        /**
         * Reassigned on every getView call, so it holds only the binding of the most recently
         * bound row.
         */
        AdapterExchangePrice2SettingItemBinding binding;

        public ExchangePrice2SettingListArrayAdapter(Context context, List<ExchangePrice2Setting> list, ExchangePrice2SettingListener listener) {
            super(context, R.layout.adapter_exchange_price2_setting_item, list);
            this.list = list;
            this.listener = listener;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ExchangePrice2Setting exchangePrice2Setting = list.get(position);
            if (convertView == null) {
                binding = AdapterExchangePrice2SettingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                convertView = binding.getRoot();
            } else {
                // A recycled view already carries its data binding, so the binding is looked up
                // instead of inflated again.
                binding = DataBindingUtil.getBinding(convertView);
            }
            binding.exchangeImg.setImageResource(exchangePrice2Setting.img);
            switch (exchangePrice2Setting.type) {
                case 0:
                case 1:
                case 2:
                    binding.content.setText(parseMarket(exchangePrice2Setting));
                    break;
                default: // favorite
                    // Re-reads the saved favorites on every bind, so the label shows one text for
                    // a symbol already in favorites and another for one that is not.
                    Set<String> favorite_symbols = new HashSet<>(Arrays.asList(App.getApp().<String>getPref("PREF_EXCHANGE_FAVORITE_SYMBOLS2", "").split(",")));
                    if (favorite_symbols.contains(exchangePrice2Setting.symbol)) {
                        binding.content.setText("즐겨찾기 해제");
                    } else {
                        binding.content.setText("즐겨찾기 등록");
                    }
                    break;
            }
            binding.getRoot().setOnClickListener(view -> listener.onItemClick(exchangePrice2Setting));
            return convertView;
        }

        public interface ExchangePrice2SettingListener {
            void onItemClick(ExchangePrice2Setting exchangePrice2Setting);
        }
    }


    public class KpAlarm {
        JSONArray data;
        Double[] compare_premium;

        public KpAlarm(JSONArray data) {
            this.data = data;
        }

        public KpAlarm(JSONArray data, Double[] compare_premium) {
            this.data = data;
            this.compare_premium = compare_premium;
        }
    }

    ;

    /**
     * True while the list sits at its top; cleared when the user scrolls away, and set again on
     * returning to the top or tapping the button.
     */
    boolean auto_scroll = true;

    public void initAdapter() {
        // The same positionMap instance is passed, so clears and fills done in update() are seen
        // by the adapter.
        adapter = new ExchangePrice2Adapter(getActivity(), new ExchangePrice2Adapter.OnClickListener() {


            @Override
            public void clickContainer(ExchangePrice2 exchangePrice2) {
                // Tapping a row opens the market dialog with the row's symbol and its getT() array
                // as the per-index market entries.
                selectExchangeDialog(exchangePrice2.getSymbol(), exchangePrice2.getT());
            }
        }, positionMap);
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) binding.recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations off and a zero change duration, rows updated in place redraw at
        // once.
        binding.recycler.getItemAnimator().setChangeDuration(0);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.recycler.setAdapter(adapter);

        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


                // Checked only once scrolling stops; canScrollVertically(-1) is false exactly when
                // the list is at its top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(-1)) {
                        binding.moveToTop.setVisibility(View.GONE);
                        auto_scroll = true;
                    } else {
                        binding.moveToTop.setVisibility(View.VISIBLE);
                        auto_scroll = false;
                    }
                }
            }
        });
    }

    private static class LazyHolder {
        private static final ExchangeQuoteFragment INSTANCE = new ExchangeQuoteFragment();
    }
}
