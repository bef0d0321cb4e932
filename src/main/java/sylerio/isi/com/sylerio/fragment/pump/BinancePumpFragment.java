/*
 * Drives a screen that shows live Binance pump alerts, a searchable and paged history of past
 * pumps, per-market alarm counts, and a bottom sheet of alert settings. Room queries returned as
 * LiveData feed two list adapters. EventBus events, received only between onResume and onStop,
 * update the BTC quote header and the most recent pump card. Settings rows write app preferences
 * directly or open dialogs for rise and fall thresholds, text-to-speech options and favorite
 * presets, and each dialog refreshes its row when it closes. The play/pause button flips the
 * stored service flag, and the button's look and the sheet's open state follow that flag.
 */
package sylerio.isi.com.sylerio.fragment.pump;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.bus.BusEvent;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.custom.NumberTextWatcher;
import sylerio.isi.com.sylerio.databinding.DialogPumpSettingBinding;
import sylerio.isi.com.sylerio.databinding.DialogTtsSettingBinding;
import sylerio.isi.com.sylerio.databinding.FragmentBinancePumpLayoutBinding;
import sylerio.isi.com.sylerio.fragment.pump.adapter.AlarmCountAdapter;
import sylerio.isi.com.sylerio.fragment.pump.adapter.BinancePumpSettingAdapter;
import sylerio.isi.com.sylerio.fragment.pump.adapter.PumpHistoryAdapter;
import sylerio.isi.com.sylerio.fragment.pump.adapter.PumpSettingBean;
import sylerio.isi.com.sylerio.fragment.pump.dialog.FavoritePresetListDialogFragment;
import sylerio.isi.com.sylerio.room.entity.PumpHistory;
import sylerio.isi.com.sylerio.utils.CommonUtil;
import sylerio.isi.com.sylerio.utils.Dlog;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;

import carbon.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lt.neworld.spanner.Spanner;
import lt.neworld.spanner.Spans;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Constant to use its event type codes such as EVENT_BTC_QUOTE and the TTS_SPEED_MIN
 * value without a prefix.
 */
public class BinancePumpFragment extends Fragment implements Constant {

    /**
     * Shared 14-digit stamp with the hour on a 24-hour clock (00..23), so no AM/PM marker.
     */
    public static SimpleDateFormat SDF_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Set true in onResume and false in onStop, so it is true only while the fragment is visible.
     */
    boolean foreground = false;

    /**
     * Groups digits with commas and keeps no fraction digits, so 52345678.9 formats as
     * "52,345,679".
     */
    DecimalFormat dc = new DecimalFormat("###,###,###,###");

    FragmentBinancePumpLayoutBinding binding;

    PumpHistoryAdapter pumpHistoryAdapter;
    AlarmCountAdapter alarmCountAdapter;
    BinancePumpSettingAdapter binancePumpSettingAdapter;
    /**
     * The LiveData currently feeding the history list. It is swapped on every search or page
     * growth, and the old one's observers are removed first.
     */
    LiveData<List<PumpHistory>> pump_history_data;
    LiveData<List<PumpHistory>> alarm_count_data;
    /**
     * Last slide offset reported by the bottom sheet, from 0 (collapsed) to 1 (expanded). It
     * starts at 1.0 and is read when the sheet settles.
     */
    float offset = 1.0f;

    /**
     * Created on the thread that builds the fragment, the main thread, so posted runnables run on
     * the UI thread.
     */
    Handler handler = new Handler();

    /**
     * Threshold chosen in the pump setting dialog, in tenths of a percent. For example 35 means
     * 3.5%.
     */
    int current_rate = 0;

    BottomSheetBehavior sheetBehavior;
    AlertDialog pumpSettingDialog;
    AlertDialog ttsSettingDialog;

    TextToSpeech tts;

    /**
     * Maximum number of history rows requested. It grows by 20 each time the list is scrolled to
     * its end and is not reset by a new search.
     */
    int pump_history_limit = 20;

    /**
     * Static, so one interface is shared by every instance of this fragment, and the last
     * assignment wins.
     */
    public static BasePumpFragment.BusInterface busInterface;

    /**
     * Writes the same static field as newInstance, even though it is called on an instance.
     */
    public void setBusInterface(BasePumpFragment.BusInterface busInterface) {
        this.busInterface = busInterface;
    }

    /**
     * Every call returns a new fragment. The static busInterface is replaced, so the last
     * caller's interface is the one used.
     */
    public static BinancePumpFragment newInstance(BasePumpFragment.BusInterface busInterface) {
        BinancePumpFragment.busInterface = busInterface;

        return new BinancePumpFragment();
    }

    /**
     * Must run after binding is inflated and before initAlarmCountObserver, whose callback submits
     * lists to this adapter.
     */
    public void initAlarmCountAdapter() {

        alarmCountAdapter = new AlarmCountAdapter(getActivity(), "binance");
        alarmCountAdapter.setOnItemClickListener(new AlarmCountAdapter.OnAlarmItemClickListener() {
            @Override
            public void onAlarmHistoryClick(PumpHistory history) {
                // A tap on an alarm count opens the detail screen for the history row with that
                // id.
                showBinanceHistoryPopupActivity(history.id);
            }
        });
        // Nested scrolling is turned off so the list scrolls with its parent and is not scrolled
        // on its own.
        binding.binancePumpLayout.alarmCountRecycler.setHasFixedSize(true);
        binding.binancePumpLayout.alarmCountRecycler.setNestedScrollingEnabled(false);
        binding.binancePumpLayout.alarmCountRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.binancePumpLayout.alarmCountRecycler.setAdapter(alarmCountAdapter);
    }

    /**
     * The query is fixed to the "binance" exchange. Calling this again first detaches the old
     * LiveData, so a single source drives the adapter.
     */
    public void initAlarmCountObserver() {

        if(alarm_count_data != null) {
            alarm_count_data.removeObservers(this);
        }

        alarm_count_data = App.getApp().getMyDao().selectAlarmCount("binance");
        alarm_count_data.observe(this, new Observer<List<PumpHistory>>() {
            @Override
            public void onChanged(List<PumpHistory> pumpHistories) {
                // The scroll runs in the commit callback, after the list diff is applied, so
                // position 0 is the newest content. The preference is read on each update, so
                // toggling the switch takes effect on the next change.
                alarmCountAdapter.submitList(pumpHistories, new Runnable() {
                    @Override
                    public void run() {

                        if(App.getApp().getPref("PREF_BINANCE_PUMP_SCROLL_ENABLE", true))
                            binding.binancePumpLayout.alarmCountRecycler.scrollToPosition(0);
                    }
                });
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();

        foreground = false;

        // Paired with the guarded register in onResume, so onEvent receives nothing while the
        // fragment is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        foreground = true;

        // Posted rather than run inline so every setting row is redrawn after resume, after the
        // current frame.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(binancePumpSettingAdapter != null) {
                    binancePumpSettingAdapter.notifyDataSetChanged();
                }
            }
        });

        // The isRegistered guard prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Frees the text-to-speech engine created in initSettingBottomView.
        releaseTTS();
    }

    /**
     * The notifications are cleared and the preference written before updateSylerioService, which
     * runs after the new value is stored. The view refresh and event type 100 then report the new
     * state.
     */
    public void updateService(boolean service_enable) {

        App.getApp().cleanAllNotifications();
        App.getApp().setPref("binance_service_enable", service_enable);
        App.getApp().updateSylerioService();

        initRelativeServiceView();
        EventBus.getDefault().post(new BusEvent(EVENT_UPDATE_SERVICE, "binance"));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentBinancePumpLayoutBinding.inflate(inflater, container, false);

        // Must be assigned before initRelativeServiceView runs, because that method sets the sheet
        // state.
        sheetBehavior = BottomSheetBehavior.from(binding.bottomContainer);

        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // settle fully open or closed when released part-way
                if(newState == BottomSheetBehavior.STATE_SETTLING){
                    // Example: a release at offset 0.7 snaps to expanded, and one at 0.3 snaps to
                    // collapsed. Offsets at 0.02 or below, or at 0.98 or above, are left to settle
                    // on their own.
                    if(offset >= 0.02 && offset <= 0.98){
                        if(offset >= 0.5f) {
                            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                        else {
                            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Only stores the value. The decision is made in onStateChanged when the sheet
                // settles.
                offset = slideOffset;
            }
        });

        // Adapters are built before the observers, because the observer callbacks call submitList
        // on them.
        initPumpAdater();
        initAlarmCountAdapter();
        initSettingBottomView();
        initRelativeServiceView();
        initAlarmCountObserver();
        // The search box is empty at this point, so the first query lists all markets up to the
        // current limit.
        initPumpHistoryObserver(binding.binancePumpLayout.searchView.getQuery().toString());

        binding.binancePumpLayout.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke starts a new query with the typed text as the market filter, and
                // the page limit keeps its current value.
                initPumpHistoryObserver(newText);
                return false;
            }
        });

        binding.serviceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click inverts the stored flag, so consecutive taps alternate between start
                // and stop.
                boolean service_enable = App.getApp().getPref("binance_service_enable", false);
                updateService(!service_enable);
            }
        });

        binding.binancePumpLayout.deleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(null, App.str(R.string.delete_message), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs on a worker thread because Room rejects queries on the main thread
                        // by default. The history LiveData then delivers an empty list, which
                        // hides this button.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                App.getApp().getMyDao().deleteAllPumpHistory("binance");
                            }

                        }.start();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {}
                }, null);
            }
        });

        // The switch only stores the choice, and both observers read it each time they get new
        // data.
        binding.binancePumpLayout.scrollSwitch.setChecked(App.getApp().getPref("PREF_BINANCE_PUMP_SCROLL_ENABLE", true));
        binding.binancePumpLayout.scrollSwitch.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(carbon.widget.CheckBox checkBox, boolean isChecked) {
                App.getApp().setPref("PREF_BINANCE_PUMP_SCROLL_ENABLE", isChecked);
            }
        });

        // Forwards to the static interface, so it needs newInstance or setBusInterface to have
        // been called first.
        binding.swapExchange.setOnClickListener(view -> busInterface.onViewChange());

        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Service on: pause icon, red background, progress ring shown, settings sheet collapsed.
     * Service off: play icon, blue background, ring hidden, sheet expanded so settings can be
     * edited.
     */
    public void initRelativeServiceView() {
        boolean service_enable = App.getApp().getPref("binance_service_enable", false);
        if(service_enable) {
            binding.serviceButton.setImageResource(R.drawable.ic_pause_white_24dp);
            binding.serviceButton.setBackgroundColor(getResources().getColor(R.color.carbon_red_400));
            binding.serviceButtonProgress.animateVisibility(View.VISIBLE);

            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        else {
            binding.serviceButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
            binding.serviceButton.setBackgroundColor(getResources().getColor(R.color.carbon_blue_400));
            binding.serviceButtonProgress.animateVisibility(View.INVISIBLE);

            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Delivered on the main thread. Only "binance" payloads are acted on, and other exchange names
     * fall through without effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {

        try {
            if (event.getType() == EVENT_BTC_QUOTE) {
                // The payload must be a JSONObject with an "exchange" key. A missing key or a
                // different type throws and is caught at the end, so the event is ignored.
                JSONObject obj = (JSONObject) event.getData();
                String exchange = obj.getString("exchange");

                switch (exchange) {
                    case "upbit":
                        break;
                    case "bithumb":
                        break;
                    case "binance":
                        updateBinanceKrwBtcTiker(obj);
                        break;
                    case "binance_us":

                        break;
                    case "binance_future":

                        break;
                }
            }
            else if(event.getType() == EVENT_HISTORY_ADD) {
                JSONObject obj = (JSONObject) event.getData();
                String exchange = obj.getString("exchange");

                switch (exchange) {
                    case "upbit":
                        break;
                    case "bithumb":
                        break;
                    case "binance":
                        addBinancePumpHistory(obj);
                        break;
                    case "binance_us":
                        break;
                    case "binance_future":
                        break;
                }
            }
        }
        catch(Exception e) {

            e.getMessage();
        }
    }



    /**
     * The parameter is the search text, passed to the DAO as the market filter together with the
     * exchange and the current row limit.
     */
    public void initPumpHistoryObserver(String market) {

        //코인 펌프 히스토리
        if(pump_history_data != null) {
            pump_history_data.removeObservers(this);
        }

        // The limit is read at query time, so a larger pump_history_limit takes effect only
        // through a new call here.
        pump_history_data = App.getApp().getMyDao().selectPumpHistoryListWithMarket("binance", market, pump_history_limit);
        pump_history_data.observe(this, new Observer<List<PumpHistory>>() {
            @Override
            public void onChanged(List<PumpHistory> pumpHistories) {
                pumpHistoryAdapter.submitList(pumpHistories, new Runnable() {
                    @Override
                    public void run() {
                        if(App.getApp().getPref("PREF_BINANCE_PUMP_SCROLL_ENABLE", true))
                            binding.binancePumpLayout.pumpHistoryRecycler.scrollToPosition(0);
                        // The delete button is shown only when the list has at least one row. Null
                        // or empty hides it.
                        if(pumpHistories != null && pumpHistories.size() > 0) {
                            binding.binancePumpLayout.deleteHistory.setVisibility(View.VISIBLE);
                        }
                        else {
                            binding.binancePumpLayout.deleteHistory.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    /**
     * Taps open the market's web detail page, and long presses open the history detail screen.
     */
    public void initPumpAdater() {

        pumpHistoryAdapter = new PumpHistoryAdapter(getActivity(), "binance");
        pumpHistoryAdapter.setOnItemClickListener(new PumpHistoryAdapter.OnItemClickListener() {
            @Override
            public void onHistoryClick(PumpHistory history) {
                App.getApp().goBinanceDetailWebActivity(history.market, "binance");
            }

            @Override
            public void onHistoryLongClick(PumpHistory history) {
                showBinanceHistoryPopupActivity(history.id);
            }
        });
        binding.binancePumpLayout.pumpHistoryRecycler.setHasFixedSize(true);
        binding.binancePumpLayout.pumpHistoryRecycler.setNestedScrollingEnabled(false);
        binding.binancePumpLayout.pumpHistoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.binancePumpLayout.pumpHistoryRecycler.setAdapter(pumpHistoryAdapter);
        binding.binancePumpLayout.pumpHistoryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(1) is false once the list cannot move further down. Each
                // scroll state change at the bottom adds 20 rows. For example, two such events
                // raise the limit from 20 to 60 and run a new query.
                if(!recyclerView.canScrollVertically(1)) {
                    pump_history_limit += 20;
                    initPumpHistoryObserver(binding.binancePumpLayout.searchView.getQuery().toString());
                }
            }
        });

        // Drag flags are 0 and both horizontal swipe directions are allowed, so rows cannot be
        // reordered and a swipe either way deletes.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                final int position = viewHolder.getAdapterPosition();
                // The holder may already be detached from the adapter, and then it has no position
                // to delete.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Deletes the entity behind the swiped row. The LiveData then emits the shorter
                // list, which removes the row from the screen.
                App.getApp().getMyDao().delete(pumpHistoryAdapter.getCurrentList().get(position));
            }
        });
        itemTouchHelper.attachToRecyclerView(binding.binancePumpLayout.pumpHistoryRecycler);
    }

    /**
     * The TTS engine is created before the adapter, so speakTTS from a settings dialog has an
     * engine to use.
     */
    public void initSettingBottomView() {
        initTTS();
        initPumpSettingAdapter();
    }

    /**
     * Expects the keys "trade_price", "c" and "q_krw". Any failure is logged, and the header keeps
     * its last state; it stays hidden if no update has succeeded yet.
     */
    public void updateBinanceKrwBtcTiker(JSONObject binance_krw_btc_tiker) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                try {

                    Glide.with(App.getApp()).load("https://static.upbit.com/logos/BTC.png").into(binding.krwBtcImg);

                    Spanner sp = new Spanner();
                    // The won price is followed by the Korean currency symbol and then the "c"
                    // value in dollars. Both use the grouping format without decimals.
                    sp.append(dc.format(binance_krw_btc_tiker.getDouble("trade_price")) + Currency.getInstance(Locale.KOREA).getSymbol() + " " + "(" + dc.format(binance_krw_btc_tiker.getDouble("c")) + "$)");
                    binding.krwBtcQuote.setText(sp);

                    // The click listener is set again on every quote, and each one opens the
                    // BTC_USDT detail page.
                    binding.krwBtcLayout.setOnClickListener(view -> {
                        App.getApp().goBinanceDetailWebActivity("BTC_USDT", "binance");
                    });


                    binding.krwBtcQKrw.setText("(" + binance_krw_btc_tiker.getString("q_krw") + ")");
                    binding.krwBtcLayout.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    Dlog.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Posts to the main-thread handler so the card is updated on the UI thread whatever thread
     * calls this.
     */
    public void addBinancePumpHistory(JSONObject pump_coin_info) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                updateBinanceRecentPumpCoinView(pump_coin_info);
            }
        });
    }

    /**
     * Reads the keys "name", "market_name", "pump_change_rate", "c", "n", "v", "q_krw", "Q_krw"
     * and "update_time", where the two q keys differ in case. A missing key throws and stops the
     * update, so fields after it keep older values.
     */
    public void updateBinanceRecentPumpCoinView(JSONObject pump_coin_info) {
        if(pump_coin_info != null) {
            try {
                String symbol = pump_coin_info.getString("name");
                String market_name = pump_coin_info.getString("market_name");
                Glide.with(App.getApp()).load("https://coin-images.example/api/img?symbol=" + symbol).into(binding.binancePumpLayout.coinImg);
                binding.binancePumpLayout.name.setText(symbol);

                Spanner sp = new Spanner();
                sp.append("");
                // The quote market is colored BTC blue, USDT red and any other market black.
                sp.append(market_name, Spans.foreground(App.getApp().getResources().getColor(market_name.equals("BTC")? R.color.md_blue_400:market_name.equals("USDT")?R.color.carbon_red_400:R.color.black)));
                sp.append("");

                binding.binancePumpLayout.coinSubName.setText(sp);

                double pCR = pump_coin_info.getDouble("pump_change_rate");
                // Example: 3.2 shows "+3.2%" in red, 0 shows "0.0%" in grey, and -1.5 shows
                // "-1.5%" in blue, since a negative number already carries its minus sign.
                if(pCR > 0) {
                    binding.binancePumpLayout.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                    binding.binancePumpLayout.notifyValue.setText("+" + pCR + "%");
                }
                else if(pCR == 0) {
                    binding.binancePumpLayout.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                    binding.binancePumpLayout.notifyValue.setText(pCR + "%");
                }
                else {
                    binding.binancePumpLayout.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                    binding.binancePumpLayout.notifyValue.setText(pCR + "%");
                }
                binding.binancePumpLayout.currentPrice.setText(pump_coin_info.getString("c"));
                binding.binancePumpLayout.tradingCount.setText(pump_coin_info.getString("n"));
                // "%.2f" uses the default locale, so the decimal separator can differ by device.
                // Example: 1234.5 becomes "1234.50" followed by the coin name.
                binding.binancePumpLayout.volume.setText(String.format("%.2f", pump_coin_info.getDouble("v")) + " " + pump_coin_info.getString("name"));
                binding.binancePumpLayout.volumeKrw.setText(pump_coin_info.getString("q_krw"));

                binding.binancePumpLayout.volumeTaker.setText(pump_coin_info.getString("Q_krw"));

                binding.binancePumpLayout.timeStamp.setText(pump_coin_info.getString("update_time"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Formats the current time with the shared 14-digit pattern.
     */
    public String now() {
        return SDF_FORMAT.format(new Date());
    }

    public void showBinanceHistoryPopupActivity(long hist_id) {

        Intent intent = new Intent(getActivity(), BinancePumpHistoryInfoActivity.class);
        // NEW_TASK together with CLEAR_TOP reuses an existing instance of the detail activity on
        // the stack instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Passed as a long extra under "history_id". The receiving activity reads it to load the
        // row.
        intent.putExtra("history_id", hist_id);
        startActivity(intent);
    }

    public void initPumpSettingAdapter() {

        // A null value means the row opens a chooser, while a non-null value is a new setting to
        // store. onSubItemClick opens the detail dialogs for the rising, falling and speech rows.
        binancePumpSettingAdapter = new BinancePumpSettingAdapter(getItems(), new BinancePumpSettingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String key, Object object, int position) {

                Dlog.e(key + ":" + object );
                if(object == null) {
                    switch (key) {
                        case "binance_favorite_coin" :
                            showFavoriteDialog(position);
                            break;
                    }
                }
                else {
                    switch (key) {

                        case "binance_history_size" :
                            // Stores the new size, then has the history adapter switch its row
                            // layout on the next frame.
                            App.getApp().setPref(key, object);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(pumpHistoryAdapter != null)
                                        pumpHistoryAdapter.updateViewType("binance");
                                }
                            });
                            break;

                        case "binance_pump_rate_enable" :
                        case "binance_pump_popup_enable" :
                        case "binance_down_pump_rate_enable" :
                        case "binance_pump_update_enable" :
                        case "binance_speech_enable" :
                            App.getApp().setPref(key, object);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Redraws only the tapped row, so its toggle shows the stored
                                    // value.
                                    binancePumpSettingAdapter.notifyItemChanged(position);
                                }
                            });
                            break;

                        case "binance_candle_time" :
                            // Stored without refreshing any row or list.
                            App.getApp().setPref(key, object);
                            break;
                    }
                }


            }

            @Override
            public void onSubItemClick(String key, int position) {

                switch (key) {
                    case "binance_pump_rate_enable" :
                    case "binance_down_pump_rate_enable" :
                        showPumpSettingDialog(key, position);
                        break;
                    case "binance_speech_enable" :
                        showTtsSettingDialog(position);
                        break;
                }
            }
        }, getActivity());

        binding.settingRecycler.setHasFixedSize(false);
        binding.settingRecycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.settingRecycler.setAdapter(binancePumpSettingAdapter);
    }

    /**
     * Rows are shown in this order, so the positions returned by click callbacks follow it:
     * favorite at 0 through update-info at 6.
     */
    public List<PumpSettingBean> getItems() {

        List<PumpSettingBean> random = new ArrayList<>();

        random.add(new PumpSettingBean("binance_favorite_coin", App.str(R.string.favorite_coin), R.drawable.ic_favorite_black_24dp, 4, false));
        random.add(new PumpSettingBean("binance_candle_time", App.str(R.string.candle_time), R.drawable.ic_baseline_bar_chart_24, 5, false));
        random.add(new PumpSettingBean("binance_pump_rate_enable", App.str(R.string.rising_notification), R.drawable.baseline_trending_up_black_24dp, 3, true));
        random.add(new PumpSettingBean("binance_down_pump_rate_enable", App.str(R.string.falling_notification), R.drawable.baseline_trending_down_black_48dp, 3, true));
        random.add(new PumpSettingBean("binance_speech_enable", App.str(R.string.voice_reading), R.drawable.ic_baseline_mic_24, 3, true));
        random.add(new PumpSettingBean("binance_pump_popup_enable", App.str(R.string.popup_dialog), R.drawable.ic_baseline_article_24, 3, false));
        random.add(new PumpSettingBean("binance_pump_update_enable", App.str(R.string.update_additional_pumping_info), R.drawable.ic_baseline_swap_vert_24, 3, false));

        return random;
    }

    public void showTtsSettingDialog(int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        DialogTtsSettingBinding dialogBinding = DialogTtsSettingBinding.inflate(LayoutInflater.from(getActivity()));

        builder.setTitle(App.str(R.string.voice_reading));

        // Each checkbox starts from its stored value and writes back on every toggle, so the
        // confirm button does not have to save anything.
        dialogBinding.speechChangeRate.setChecked(App.getApp().getPref("binance_speech_change_rate", false));
        dialogBinding.speechPrice.setChecked(App.getApp().getPref("binance_speech_price", false));
        dialogBinding.speechVolume.setChecked(App.getApp().getPref("binance_speech_volume", false));
        // Progress defaults to 4 and is turned into a speech rate in speakTTS.
        dialogBinding.ttsSpeedSeekbar.setProgress(App.getApp().getPref("binance_tts_speed", 4));
        dialogBinding.ttsSpeedSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // The speed is saved when the drag ends, and a sample phrase is spoken at once
                // with flush so the new speed is heard.
                App.getApp().setPref("binance_tts_speed", seekBar.getProgress());
                speakTTS(App.str(R.string.speak_speed), true);
            }
        });

        dialogBinding.speechChangeRate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                App.getApp().setPref("binance_speech_change_rate", b);
            }
        });

        dialogBinding.speechPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                App.getApp().setPref("binance_speech_price", b);
            }
        });

        dialogBinding.speechVolume.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                App.getApp().setPref("binance_speech_volume", b);
            }
        });

        builder.setView(dialogBinding.getRoot());

        builder.setPositiveButton(App.str(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Closes the dialog, and the dismiss listener below then redraws the speech row.
                if (ttsSettingDialog != null && ttsSettingDialog.isShowing()) {
                    ttsSettingDialog.dismiss();
                }
            }
        });

        ttsSettingDialog = builder.create();

        //상세설정 종료시 수행이 되야할 일들 정의
        ttsSettingDialog.setOnDismissListener(dialogInterface -> {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    binancePumpSettingAdapter.notifyItemChanged(position);
                }
            });
        });

        ttsSettingDialog.show();

    }

    public void showFavoriteDialog(int position) {

        // Presets can be edited only while the Binance service flag is off. Otherwise a message
        // asks the user to stop the service first.
        if(!App.getApp().getPref("binance_service_enable", false)) {
            FavoritePresetListDialogFragment favoritePresetListDialogFragment = FavoritePresetListDialogFragment.newInstance();
            favoritePresetListDialogFragment.setExchange("binance");
            favoritePresetListDialogFragment.setCloseListener(new FavoritePresetListDialogFragment.CloseListener() {
                @Override
                public void onClose() {
                    // Redraws the favorite row after the preset dialog closes, so its summary
                    // matches any change made.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            binancePumpSettingAdapter.notifyItemChanged(position);
                        }
                    });
                }
            });
            favoritePresetListDialogFragment.show(getParentFragmentManager(), "showFavoriteDialogBINANCE");
        }
        else {
            App.showMessage(App.str(R.string.stop_binance_servcie));
        }
    }

    /**
     * Rising mode keeps the rate in tenths of a percent from 0 to 500, which is 0.0% to 50.0%.
     * Falling mode keeps 1 to 500, shown as -0.1% to -50.0%. Progress is the rate minus 1 there,
     * which is why its maximum is 499.
     */
    public void showPumpSettingDialog(String seletecd, int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        DialogPumpSettingBinding dialogBinding =  DialogPumpSettingBinding.inflate(LayoutInflater.from(getActivity()));

        // Prefix for the initial label: empty when rising, "-" when falling.
        String app_setting = "";

        switch (seletecd) {

            case "binance_pump_rate_enable" :

                builder.setTitle(App.str(R.string.binance) + " " + App.str(R.string.rising_notification));
                dialogBinding.changeRateImg.setImageResource(R.drawable.baseline_trending_up_black_24dp);
                dialogBinding.changeRateText.setText(App.str(R.string.ascent_rate));
                app_setting = "";
                current_volume = App.getApp().getPref("binance_pump_volume", 1);
                current_rate = App.getApp().getPref("binance_pump_rate", 0);
                dialogBinding.pumpChangeRateSeekbar.setMax(500);
                // Set before the change listener is attached, so no callback runs for this initial
                // value.
                dialogBinding.pumpChangeRateSeekbar.setProgress(current_rate);

                break;

            case "binance_down_pump_rate_enable" :
                builder.setTitle(App.str(R.string.binance) + " " + App.str(R.string.falling_notification));
                dialogBinding.changeRateImg.setImageResource(R.drawable.baseline_trending_down_black_48dp);
                dialogBinding.changeRateText.setText(App.str(R.string.descent_rate));
                app_setting = "-";
                current_volume = App.getApp().getPref("binance_down_pump_volume", 1);
                current_rate = App.getApp().getPref("binance_down_pump_rate", 1);
                dialogBinding.pumpChangeRateSeekbar.setMax(499);
                // Example: a stored falling rate of 35 sets progress 34. The label below shows
                // "-3.5%".
                dialogBinding.pumpChangeRateSeekbar.setProgress(current_rate - 1);
                break;
        }


        // The watcher reformats the typed number, and the commas it may add are stripped again
        // before parsing on save.
        dialogBinding.volumeEdittext.addTextChangedListener(new NumberTextWatcher(dialogBinding.volumeEdittext));
        dialogBinding.volumeEdittext.setText(current_volume + "");
        dialogBinding.volumeEdittext.setSelectAllOnFocus(true);
        dialogBinding.volumeEdittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b)
                    dialogBinding.volumeEdittext.setSelection(dialogBinding.volumeEdittext.getText().length());
            }
        });

        // Example: a rate of 35 shows "3.5%" in rising mode and "-3.5%" in falling mode.
        dialogBinding.pumpChangeRateText.setText(app_setting + (current_rate / 10.0f) + "%");

        // SeekBar keeps progress within 0 and its maximum, so extra taps at an end change nothing.
        dialogBinding.pumpChangeRateDown.setOnClickListener(view -> {dialogBinding.pumpChangeRateSeekbar.setProgress(dialogBinding.pumpChangeRateSeekbar.getProgress() - 1);});
        dialogBinding.pumpChangeRateUp.setOnClickListener(view -> {dialogBinding.pumpChangeRateSeekbar.setProgress(dialogBinding.pumpChangeRateSeekbar.getProgress() + 1);});

        dialogBinding.pumpChangeRateSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {


                switch (seletecd) {
                    case "binance_pump_rate_enable" :
                        dialogBinding.pumpChangeRateText.setText((i / 10.0f) + "%");
                        // Changes from the step buttons arrive while the bar is not pressed and
                        // are stored here. Drags are stored once in onStopTrackingTouch.
                        if(!seekBar.isPressed()) {
                            current_rate = i;
                        }
                        break;
                    case "binance_down_pump_rate_enable" :
                        // Adds back the offset of 1. Progress 34 shows "-3.5%" and stores a rate
                        // of 35.
                        dialogBinding.pumpChangeRateText.setText("-" + ((dialogBinding.pumpChangeRateSeekbar.getProgress() + 1) / 10.0f) + "%");
                        if(!seekBar.isPressed()) {
                            current_rate = i + 1;
                        }
                        break;
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


                switch (seletecd) {
                    case "binance_pump_rate_enable" :
                        current_rate = seekBar.getProgress();
                        break;
                    case "binance_down_pump_rate_enable" :
                        current_rate = seekBar.getProgress() + 1;
                        break;
                }

            }
        });

        builder.setPositiveButton(App.str(R.string.save), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Blank input, a number too large for an int, or 0 shows a message and returns
                // before either preference is written.
                String volume = dialogBinding.volumeEdittext.getText().toString();
                if (volume.trim().equals("")) {
                    App.showMessage("volume value is empty");
                    return;
                }
                try {
                    // Example: "1,500" becomes 1500 once the commas are removed.
                    current_volume = Integer.parseInt(dialogBinding.volumeEdittext.getText().toString().replace(",",""));
                } catch (NumberFormatException e) {
                    App.showMessage("volume value is too large");
                    return;
                }
                if (current_volume == 0) {
                    App.showMessage("more than value 0");
                    return;
                }

                // The volume and the rate go to separate keys for rising and falling.
                // current_volume and current_rate are fields shared with any other dialog opened
                // later.
                switch (seletecd) {
                    case "binance_pump_rate_enable" :
                        App.getApp().setPref("binance_pump_volume", current_volume);
                        break;

                    case "binance_down_pump_rate_enable" :
                        App.getApp().setPref("binance_down_pump_volume", current_volume);
                        break;

                }

                switch (seletecd) {
                    case "binance_pump_rate_enable" :
                        App.getApp().setPref("binance_pump_rate", current_rate);
                        break;

                    case "binance_down_pump_rate_enable" :
                        App.getApp().setPref("binance_down_pump_rate", current_rate);
                        break;

                }

                if (pumpSettingDialog != null && pumpSettingDialog.isShowing()) {
                    pumpSettingDialog.dismiss();
                }
            }
        });

        builder.setNegativeButton(App.str(R.string.close), new DialogInterface.OnClickListener()

        {
            public void onClick(DialogInterface dialog, int which) {

                if (pumpSettingDialog != null && pumpSettingDialog.isShowing()) {
                    pumpSettingDialog.dismiss();
                }
            }
        });

        builder.setView(dialogBinding.getRoot());

        // Kept in a field so the button handlers can dismiss it.
        pumpSettingDialog = builder.create();

        //상세설정 종료시 수행이 되야할 일들 정의
        pumpSettingDialog.setOnDismissListener(dialogInterface -> {
            // Redraws the row that opened this dialog, whether the dialog was saved or closed.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    binancePumpSettingAdapter.notifyItemChanged(position);
                }
            });
        });

        pumpSettingDialog.show();
    }





    /**
     * Shuts down any previous engine first, so repeated calls leave one engine running. The
     * language is set in onInit, after the engine reports it is ready, to Korean or English
     * depending on CommonUtil.isKor.
     */
    private void initTTS() {

        releaseTTS();

        tts = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    if(CommonUtil.isKor()) {
                        tts.setLanguage(Locale.KOREAN);
                    }
                    else {
                        tts.setLanguage(Locale.ENGLISH);
                    }
                }
            }
        });
    }

    /**
     * Safe to call more than once: the null check and the reset to null make later calls do
     * nothing.
     */
    private void releaseTTS() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }

    /**
     * Does nothing when no engine exists. force true flushes queued speech and speaks at once,
     * while false queues after it.
     */
    private void speakTTS(final String text, final boolean force) {

        if(tts != null) {
            tts.setPitch(1.0f);
            // Example: the default speed 4 gives 0.4 plus TTS_SPEED_MIN.
            tts.setSpeechRate(App.getApp().getPref("binance_tts_speed", 4) / 10.0f + TTS_SPEED_MIN);
            tts.speak(text, force == false ? TextToSpeech.QUEUE_ADD : TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * Volume threshold shared by both pump setting dialogs. It is loaded from preferences when a
     * dialog opens and overwritten on save.
     */
    int current_volume = 0;

    /**
     * Treats volume as a count of millions and writes it with Korean units. Only the first three
     * zero-padded digits are read, and 0 gives an empty string.
     */
    public String volumeString(int volume) {

        if (volume == 1000) {
            return "10억";
        }

        String s = String.format("%03d", volume);

        int bil = Integer.parseInt(s.charAt(0) + ""); //억
        int cheonman = Integer.parseInt(s.charAt(1) + ""); //천만
        int baekman = Integer.parseInt(s.charAt(2) + ""); //백만

        StringBuilder sb = new StringBuilder();

        if (bil > 0) {
            sb.append(bil + "억");
        }

        // Example: 125 pads to "125", giving 1억 and 2*1000+5*100 = 2500만, so the result is
        // "1억2500만", which is 125 million.
        if ((cheonman * 1000 + baekman * 100) > 0) {
            sb.append((cheonman * 1000 + baekman * 100) + "만");
        }
        return sb.toString();
    }

    /**
     * The confirm button is always present and does nothing when ok is null. Cancel is added only
     * when a listener is given. Null title or message is left off.
     */
    public void showDialog(String title, String msg, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel, DialogInterface.OnDismissListener dismiss) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if (title != null) {
            builder.setTitle(title);
        }
        if (msg != null) {
            builder.setMessage(msg);
        }
        if (ok != null) {
            builder.setPositiveButton(App.str(R.string.confirm), ok);
        } else {
            builder.setPositiveButton(App.str(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }
        if (cancel != null) {
            builder.setNegativeButton(App.str(R.string.cancel), cancel);
        }

        if (dismiss != null) {
            builder.setOnDismissListener(dismiss);
        }

        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
