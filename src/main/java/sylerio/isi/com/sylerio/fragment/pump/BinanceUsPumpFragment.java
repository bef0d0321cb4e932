/*
 * Drives the pump screen for the "binance_us" exchange key. The screen has a BTC ticker header, a
 * searchable, growing list of pumped coins, a per-coin alarm count list and a bottom sheet of
 * settings stored as app preferences. onCreateView binds every view, builds the adapters and
 * starts LiveData observers on DAO queries, so database changes reach the lists without manual
 * refreshes. EventBus is registered in onResume and unregistered in onStop. Ticker and pump events
 * tagged "binance_us" reach the header only while the fragment is started, and each is posted
 * through one main-looper Handler. The play/pause button flips the "binance_us_service_enable"
 * preference, for non-pro users only from an interstitial ad callback, and the settings dialogs
 * write their preferences and then refresh their own setting row.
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
import sylerio.isi.com.sylerio.fragment.pump.adapter.BinanceUsPumpSettingAdapter;
import sylerio.isi.com.sylerio.fragment.pump.adapter.PumpHistoryAdapter;
import sylerio.isi.com.sylerio.fragment.pump.adapter.PumpSettingBean;
import sylerio.isi.com.sylerio.fragment.pump.dialog.FavoritePresetListDialogFragment;
import sylerio.isi.com.sylerio.room.entity.PumpHistory;
import sylerio.isi.com.sylerio.utils.CommonUtil;
import sylerio.isi.com.sylerio.utils.Dlog;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;

import carbon.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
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
 * Implements Constant only to use its event types and TTS_SPEED_MIN unqualified. All state lives
 * in instance fields shared by the view setup, the event callbacks and the dialogs, except the two
 * statics below.
 */
public class BinanceUsPumpFragment extends Fragment implements Constant {

    /**
     * Assigned in onCreateView. Every method that touches views reads through it, so those methods
     * need the view to have been created first.
     */
    FragmentBinancePumpLayoutBinding binding;
    /**
     * Groups thousands with commas and drops the fraction: 1234567.8 formats as "1,234,568" under
     * the default half-even rounding.
     */
    DecimalFormat dc = new DecimalFormat("###,###,###,###");
    BinanceUsPumpSettingAdapter binanceUsPumpSettingAdapter;
    PumpHistoryAdapter pumpHistoryAdapter;
    AlarmCountAdapter alarmCountAdapter;
    /**
     * Held so a new search query or a larger page limit can remove observers from the previous
     * query before observing the new one. Otherwise the old and new results would both feed the
     * same adapter.
     */
    LiveData<List<PumpHistory>> pump_history_data;
    /**
     * Kept for the same reason as pump_history_data, although only one alarm count query exists.
     */
    LiveData<List<PumpHistory>> alarm_count_data;
    TextToSpeech tts;
    /**
     * Fourteen digits from year down to second with no separators. It is static, so every instance
     * shares one formatter, and it is read only by now().
     */
    public static SimpleDateFormat SDF_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Static and shared by every instance. newInstance and setBusInterface overwrite it, and the
     * swap-exchange click calls onViewChange on whichever value was set last.
     */
    public static BasePumpFragment.BusInterface busInterface = null;
    /**
     * Kept so the dialog's own confirm button can dismiss it.
     */
    AlertDialog ttsSettingDialog;
    /**
     * Holds the last created pump setting dialog, which its save and close buttons dismiss.
     */
    AlertDialog pumpSettingDialog;
    /**
     * True between onResume and onStop.
     */
    boolean foreground;
    /**
     * Every call returns a new fragment and replaces the static busInterface that the fragments
     * use.
     */
    public static BinanceUsPumpFragment newInstance(BasePumpFragment.BusInterface busInterface) {
        BinanceUsPumpFragment.busInterface = busInterface;
        return new BinanceUsPumpFragment();
    }
    /**
     * Writes the same static field as newInstance, so it changes the callback for every instance,
     * not just this one.
     */
    public void setBusInterface(BasePumpFragment.BusInterface busInterface){
        BinanceUsPumpFragment.busInterface = busInterface;
    }
    public BinanceUsPumpFragment() {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentBinancePumpLayoutBinding.inflate(inflater, container, false);

        binding.exchangeName.setText("Binance US");
        binding.bottomContainer.setBackgroundColor(getResources().getColor(R.color.carbon_orange_800));
        // Must be assigned before initRelativeServiceView below, which sets the sheet's state from
        // the service preference.
        sheetBehavior = BottomSheetBehavior.from(binding.bottomContainer);
        // Snaps a half-open sheet. When it settles after a drag and the last slide offset is
        // between 0.02 and 0.98, the sheet expands at 0.5 or more and collapses below that; an
        // offset of 0.7 expands it.
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if(newState == BottomSheetBehavior.STATE_SETTLING){
                     if(offset >= 0.02 && offset <= 0.98){
                         if(offset >= 0.5f){
                             sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                         }else{
                             sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                         }
                     }
                }
            }
            @Override
            public void onSlide(@NonNull View bottomSheet, float _offset) {
                 // Stores the latest slide offset for onStateChanged. It starts at 1.0, outside
                 // the snap window, so a settle before any slide changes nothing.
                 offset = _offset;
            }
        });
        // The adapters are built before the observers start, because each observer's onChanged
        // submits lists into them.
        initPumpAdater();
        initAlarmCountAdapter();
        initSettingBottomView();
        initRelativeServiceView();
        initAlarmCountObserver();
        // Starts the history query with whatever text the search view already holds.
        initPumpHistoryObserver(binding.binancePumpLayout.searchView.getQuery().toString());
        binding.binancePumpLayout.searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener(){
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit action to the SearchView; filtering already
                // happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke rebuilds the query with the same page limit, and the method drops
                // the observer of the previous text first.
                initPumpHistoryObserver(newText);
                return false;
            }
        });
        binding.serviceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current state before the toggle. Pro users flip it at once; other users flip
                // it from an ad callback.
                boolean flag = App.getApp().getPref("binance_us_service_enable",false);
                if(App.getApp().isPro() == true){
                    updateService(!flag);
                }else{
                    // The progress overlay stays up until one of the ad callbacks below calls
                    // progressOFF.
                    App.getApp().progressON(getActivity(),"Ad Loading...");
                    // Stopping runs as soon as the ad appears or fails to appear, while starting
                    // waits until the ad is dismissed or fails. Each path ends in one
                    // updateService call and closes the progress overlay.
                    if(flag == true){
                        App.getApp().showFrontAd(getActivity(),new FullScreenContentCallback(){
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                updateService(false);
                                App.getApp().progressOFF();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                                updateService(false);
                                App.getApp().progressOFF();
                            }
                        });
                    }else{
                        App.getApp().showFrontAd(getActivity(),new FullScreenContentCallback(){
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                updateService(true);
                                App.getApp().progressOFF();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                updateService(true);
                                App.getApp().progressOFF();
                            }
                        });

                    }
                }
            }
        });
        binding.binancePumpLayout.deleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming deletes every "binance_us" history row on a new thread, keeping the
                // database write off the main thread. The history observer then receives the
                // shorter list and hides the delete button.
                showDialog(null, App.str(R.string.delete_message), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Thread t = new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                App.getApp().getMyDao().deleteAllPumpHistory("binance_us");
                            }
                        };
                        t.start();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                },null);
            }
        });
        // Defaults to true. The observers read this preference after every list commit, so a
        // change takes effect on the next update without rebinding.
        binding.binancePumpLayout.scrollSwitch.setChecked(App.getApp().getPref("PREF_BINANCE_US_PUMP_SCROLL_ENABLE",true));
        binding.binancePumpLayout.scrollSwitch.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBox checkBox, boolean flag) {
                App.getApp().setPref("PREF_BINANCE_US_PUMP_SCROLL_ENABLE",flag);
            }
        });
        binding.swapExchange.setOnClickListener(view -> {
            // Delegates the exchange switch to the static callback, which must have been set
            // through newInstance or setBusInterface before this click.
            busInterface.onViewChange();
        });
        return binding.getRoot();
    }

    /**
     * Bound to the looper of the thread that builds the fragment. The view updates posted below
     * run there, in posting order.
     */
    Handler handler = new Handler();
    BottomSheetBehavior sheetBehavior;
    /**
     * Last slide offset from onSlide, from 0 when collapsed to 1 when expanded.
     */
    float offset = 1.0f;

    /**
     * Delivered on the main thread by EventBus. Only EVENT_BTC_QUOTE and EVENT_HISTORY_ADD are
     * handled; other types fall through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent busEvent) {
       // Any failure, such as data that is not a JSONObject or a missing "exchange" key, is logged
       // and the event is dropped.
       try{
           // ticker update
           if (busEvent.getType() == EVENT_BTC_QUOTE) {
               JSONObject tikcer = (JSONObject) busEvent.getData();
               // Only "binance_us" is acted on. The other listed exchanges and any unknown value
               // are ignored.
               switch (tikcer.getString("exchange")) {
                   case "upbit":
                       break;
                   case "bithumb":
                       break;
                   case "binance":
                       break;
                   case "binance_future":
                       break;
                   case "binance_us":
                       updateBinanceKrwBtcTiker(tikcer);
                       break;
               }
           // recently pumped coin
           } else if (busEvent.getType() == EVENT_HISTORY_ADD) {
               JSONObject pump_coin_info = (JSONObject) busEvent.getData();
               switch (pump_coin_info.getString("exchange")) {
                   case "upbit":
                       break;
                   case "bithumb":
                       break;
                   case "binance":
                       break;
                   case "binance_future":
                       break;
                   case "binance_us":
                       addBinancePumpHistory(pump_coin_info);
                       break;
               }
           }
       }catch(Exception e){
           Dlog.e(e.getMessage());
       }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here stops the fragment from updating views while it is not visible.
        // onResume registers again.
        foreground = false;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        foreground = true;
        // Posted, so the setting rows redraw once, after the current resume work finishes.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(binanceUsPumpSettingAdapter != null){
                    binanceUsPumpSettingAdapter.notifyDataSetChanged();
                }
            }
        });
        // The isRegistered check matters because onResume can follow onPause without an onStop
        // between them, and EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The speech engine is released only when the fragment is destroyed, not when its view is.
        releaseTTS();
    }


    public void initAlarmCountAdapter(){
        // The adapter is scoped to the "binance_us" key; a click opens the detail activity for
        // that history row's id.
        alarmCountAdapter = new AlarmCountAdapter(getActivity(),"binance_us");
        alarmCountAdapter.setOnItemClickListener(new AlarmCountAdapter.OnAlarmItemClickListener() {
            @Override
            public void onAlarmHistoryClick(PumpHistory pumpHistory) {
                    showBinanceHistoryPopupActivity(pumpHistory.id);
            }
        });

        // Nested scrolling is off so the list does not take scroll gestures from its scrolling
        // parent.
        binding.binancePumpLayout.alarmCountRecycler.setHasFixedSize(true);
        binding.binancePumpLayout.alarmCountRecycler.setNestedScrollingEnabled(false);
        binding.binancePumpLayout.alarmCountRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.binancePumpLayout.alarmCountRecycler.setAdapter(alarmCountAdapter);
    }

    public void initAlarmCountObserver(){
        // Drops the observer of any earlier LiveData before replacing it, so one query feeds the
        // adapter at a time. The fragment itself is the lifecycle owner.
        if(alarm_count_data != null){
            alarm_count_data.removeObservers(BinanceUsPumpFragment.this);
        }
        alarm_count_data = App.getApp().getMyDao().selectAlarmCount("binance_us");
        alarm_count_data.observe(BinanceUsPumpFragment.this, new Observer<List<PumpHistory>>() {
            @Override
            public void onChanged(List<PumpHistory> pumpHistories) {
                // The Runnable runs after the adapter commits the new list, so scrolling to
                // position 0 sees the updated rows.
                alarmCountAdapter.submitList(pumpHistories ,new Runnable() {
                    @Override
                    public void run() {
                        if(App.getApp().getPref("PREF_BINANCE_US_PUMP_SCROLL_ENABLE",true))
                            binding.binancePumpLayout.alarmCountRecycler.scrollToPosition(0);
                    }
                });

            }
        });
    }

    /**
     * Running service: pause icon, red button, progress shown and sheet collapsed. Stopped
     * service: play icon, blue button, progress hidden and sheet expanded. It reads sheetBehavior,
     * so it must run after that field is set.
     */
    public void initRelativeServiceView(){
        boolean flag = App.getApp().getPref("binance_us_service_enable",false);
        if(flag == true){
            binding.serviceButton.setImageResource(R.drawable.ic_pause_white_24dp);
            binding.serviceButton.setBackgroundColor(getResources().getColor(R.color.carbon_red_400));
            binding.serviceButtonProgress.animateVisibility(View.VISIBLE);
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }else{
            binding.serviceButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
            binding.serviceButton.setBackgroundColor(getResources().getColor(R.color.carbon_blue_400));
            binding.serviceButtonProgress.animateVisibility(View.INVISIBLE);
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public void initSettingBottomView(){
        // Creates the speech engine before the setting rows, so the speed sample in the TTS dialog
        // has an engine to speak with.
        initTTS();
        initPumpSettingAdapter();
    }

    /**
     * Posted to the handler and guarded by a catch, so a missing key only logs. Reads
     * "trade_price" and "c" through dc and shows "q_krw" as given. For example, trade_price
     * 95000000.4 and c 68000.25 give "95,000,000" plus the won symbol plus " (68,000$)".
     */
    public void updateBinanceKrwBtcTiker(JSONObject binance_krw_btc_tiker) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Glide.with(App.getApp()).load("https://static.upbit.com/logos/BTC.png").into(binding.krwBtcImg);
                    Spanner quote_spanner = new Spanner();

                    quote_spanner.append(dc.format(binance_krw_btc_tiker.getDouble("trade_price")) + Currency.getInstance(Locale.KOREA).getSymbol() + " (" + dc.format(binance_krw_btc_tiker.getDouble("c")) + "$)");
                    binding.krwBtcQuote.setText(quote_spanner);

                    // The click opens the detail page for the "BTC_USDT" market on the
                    // "binance_us" key. The listener is set again on every tick.
                    binding.krwBtcLayout.setOnClickListener(v -> App.getApp().goBinanceDetailWebActivity("BTC_USDT","binance_us"));
                    binding.krwBtcQKrw.setText("(" + binance_krw_btc_tiker.getString("q_krw") + ")");
                    binding.krwBtcLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Dlog.e(e.getMessage());
                }
            }
        });
    }
    /**
     * Clears notifications, saves the flag, asks App to update the service and redraws the button.
     * It then posts EVENT_UPDATE_SERVICE with "binance_us" as data to other subscribers.
     * initRelativeServiceView reads the preference, so it must run after setPref.
     */
    public void updateService(boolean flag){
        App.getApp().cleanAllNotifications();
        App.getApp().setPref("binance_us_service_enable",flag);
        App.getApp().updateSylerioService();
        initRelativeServiceView();
        EventBus.getDefault().post(new BusEvent(EVENT_UPDATE_SERVICE,"binance_us"));
    }

    /**
     * Rows requested from the DAO. It starts at 20 and grows by 20 each time the list is scrolled
     * to its end: 20, 40, 60. It is never reset, not even when the search text changes.
     */
    int pump_history_limit = 20;
    public void initPumpHistoryObserver(String query){
        if(pump_history_data != null){
           pump_history_data.removeObservers(BinanceUsPumpFragment.this);
        }
        // Each call builds a new LiveData for the triple (exchange key, query text, current
        // limit).
        pump_history_data = App.getApp().getMyDao().selectPumpHistoryListWithMarket("binance_us",query,pump_history_limit);
        pump_history_data.observe(BinanceUsPumpFragment.this, new Observer<List<PumpHistory>>() {
            @Override
            public void onChanged(List<PumpHistory> pumpHistories) {
                pumpHistoryAdapter.submitList(pumpHistories,new Runnable() {
                    @Override
                    public void run() {
                        if(App.getApp().getPref("PREF_BINANCE_US_PUMP_SCROLL_ENABLE",true)) {
                            binding.binancePumpLayout.pumpHistoryRecycler.scrollToPosition(0);
                        }
                        // The delete button shows only when the committed list has at least one
                        // row. A null or empty result hides it.
                        if(pumpHistories != null && pumpHistories.size() > 0){
                            binding.binancePumpLayout.deleteHistory.setVisibility(View.VISIBLE);
                        }else{
                            binding.binancePumpLayout.deleteHistory.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }
    public void initPumpAdater(){
        pumpHistoryAdapter = new PumpHistoryAdapter(getActivity(),"binance_us");
        pumpHistoryAdapter.setOnItemClickListener(new PumpHistoryAdapter.OnItemClickListener() {
            @Override
            public void onHistoryClick(PumpHistory pumpHistory) {
                App.getApp().goBinanceDetailWebActivity(pumpHistory.market,"binance_us");
            }
            @Override
            public void onHistoryLongClick(PumpHistory s) {
                showBinanceHistoryPopupActivity(s.id);
            }
        });
        binding.binancePumpLayout.pumpHistoryRecycler.setHasFixedSize(true);
        binding.binancePumpLayout.pumpHistoryRecycler.setNestedScrollingEnabled(false);
        binding.binancePumpLayout.pumpHistoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.binancePumpLayout.pumpHistoryRecycler.setAdapter(pumpHistoryAdapter);
        // Fires on each scroll state change while the list cannot scroll further down. That
        // includes a short list that never fills the screen, so each such gesture raises the limit
        // and re-queries.
        binding.binancePumpLayout.pumpHistoryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollVertically(1)) {
                    pump_history_limit += 20;
                    initPumpHistoryObserver(binding.binancePumpLayout.searchView.getQuery().toString());
                }
            }
        });
        // Drag flags are 0 and onMove returns false, so rows cannot be reordered. A swipe in
        // either direction deletes the row.
        ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // NO_POSITION means the holder is no longer bound to an adapter row, so there is
                // nothing to delete.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Deletes the adapter's current item through the DAO. The row leaves the screen
                // only when the observer delivers the new query result.
                App.getApp().getMyDao().delete(pumpHistoryAdapter.getCurrentList().get(position));
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.binancePumpLayout.pumpHistoryRecycler);

    }
    /**
     * Posts the view update so it runs on the handler's looper after the current event handling.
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
     * A null argument does nothing. Fields are read one at a time, so a missing key throws midway,
     * leaving the views set so far updated and the rest unchanged.
     */
    public void updateBinanceRecentPumpCoinView(JSONObject pump_coin_info) {
        try {
            if (pump_coin_info != null) {
                String name = pump_coin_info.getString("name");
                String market_name = pump_coin_info.getString("market_name");
                Glide.with(App.getApp()).load("https://coin-images.example/api/img?symbol=" + name).into(binding.binancePumpLayout.coinImg);
                binding.binancePumpLayout.name.setText(name);
                Spanner symbol_spanner = new Spanner();
                symbol_spanner.append("");
                // The market name is coloured blue for "BTC", red for "USDT" and purple for
                // anything else. The empty appends add no text.
                symbol_spanner.append(market_name, Spans.foreground(App.getApp().getResources().getColor((market_name.equals("BTC")) ? R.color.md_blue_400 : (market_name.equals("USDT")) ? R.color.carbon_red_400 : R.color.carbon_purple_600)));
                symbol_spanner.append("");
                binding.binancePumpLayout.coinSubName.setText(symbol_spanner);
                double rate = pump_coin_info.getDouble("pump_change_rate");
                // Positive rates are red with a "+" prefix, zero is grey and negative is blue. For
                // example, 3.5 shows "+3.5%" and -2.0 shows "-2.0%", since the double's own string
                // already carries the minus sign.
                if (rate > 0) {
                    binding.binancePumpLayout.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                    binding.binancePumpLayout.notifyValue.setText("+" + rate + "%");
                } else if (rate == 0) {
                    binding.binancePumpLayout.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                    binding.binancePumpLayout.notifyValue.setText(rate + "%");

                } else {
                    binding.binancePumpLayout.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                    binding.binancePumpLayout.notifyValue.setText(rate + "%");
                }

                binding.binancePumpLayout.tradingCount.setText(pump_coin_info.getString("n"));
                // Two decimals followed by the coin name: v of 1234.5 with name "XYZ" gives
                // "1234.50 XYZ". The decimal separator follows the default locale.
                binding.binancePumpLayout.volume.setText(String.format("%.2f",pump_coin_info.getDouble("v")) + " " + pump_coin_info.getString("name"));
                binding.binancePumpLayout.volumeKrw.setText(pump_coin_info.getString("q_krw"));
                binding.binancePumpLayout.volumeTaker.setText(pump_coin_info.getString("Q_krw"));
                binding.binancePumpLayout.timeStamp.setText(pump_coin_info.getString("update_time"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Opens the history detail activity for a row id. The id is passed as a long extra named
     * "history_id".
     */
    public void showBinanceHistoryPopupActivity(long history_id){
        Intent i = new Intent(getActivity(), BinancePumpHistoryInfoActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("history_id", history_id);
        startActivity(i);
    }
    public void initPumpSettingAdapter(){
        // Sub-item clicks open the rise, fall or speech dialogs. Item clicks with a null argument
        // open only the favorite coin dialog. A non-null argument is saved under the row's own
        // key, and the row refreshes or the history adapter switches its view type.
        binanceUsPumpSettingAdapter = new BinanceUsPumpSettingAdapter(getItems(), new BinanceUsPumpSettingAdapter.OnItemClickListener() {
            @Override
            public void onSubItemClick(String name, int position) {
                switch (name) {
                    case "binance_us_pump_rate_enable":
                    case "binance_us_down_pump_rate_enable":
                        showPumpSettingDialog(name, position);
                        break;
                    case "binance_us_speech_enable":
                        showTtsSettingDialog(position);
                        break;
                }
            }
            @Override
            public void onItemClick(String name, Object arg, int position) {
                // Logs every row click with its argument.
                Dlog.e(name + ":" + arg);
                   if (arg == null) {
                       switch(name){
                           case "binance_US_favorite_coin":
                               showFavoriteDialog(position);
                               break;
                       }
                   } else {
                       switch(name){
                           case "binance_us_pump_update_enable":
                           case "binance_us_pump_popup_enable":
                           case "binance_us_down_pump_rate_enable":
                           case "binance_us_pump_rate_enable":
                           case "binance_us_speech_enable":
                               App.getApp().setPref(name, arg);
                               // Posted, so the row is redrawn after the click handling that
                               // changed its value returns.
                               handler.post(new Runnable() {
                                   @Override
                                   public void run() {
                                       binanceUsPumpSettingAdapter.notifyItemChanged(position);
                                   }
                               });
                               break;
                           case "binance_us_history_size":
                               App.getApp().setPref(name, arg);
                               handler.post(new Runnable() {
                                   @Override
                                   public void run() {
                                       if(pumpHistoryAdapter != null){
                                           // Lets the history list change its row layout to match
                                           // the size just saved.
                                           pumpHistoryAdapter.updateViewType("binance_us");
                                       }
                                   }
                               });
                               break;
                           // This key is saved without a view refresh.
                           case "binance_futureus_candle_time":
                               App.getApp().setPref(name, arg);
                               break;
                       }
                   }
            }
        }, getActivity());
        binding.settingRecycler.setHasFixedSize(false);
        binding.settingRecycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.settingRecycler.setAdapter(binanceUsPumpSettingAdapter);
    }
    /**
     * The list's order fixes each row's position, and those positions come back through the click
     * callbacks and notifyItemChanged. Reordering entries here moves those positions.
     */
    public List<PumpSettingBean> getItems() {
        List<PumpSettingBean> settingList = new ArrayList<>();
        settingList.add(new PumpSettingBean("binance_US_favorite_coin", App.str(R.string.favorite_coin), R.drawable.ic_favorite_black_24dp, 4, false));
        settingList.add(new PumpSettingBean("binance_futureus_candle_time", App.str(R.string.candle_time), R.drawable.ic_baseline_bar_chart_24, 5, false));
        settingList.add(new PumpSettingBean("binance_us_pump_rate_enable", App.str(R.string.rising_notification), R.drawable.baseline_trending_up_black_24dp, 3, true));
        settingList.add(new PumpSettingBean("binance_us_down_pump_rate_enable", App.str(R.string.falling_notification), R.drawable.baseline_trending_down_black_48dp, 3, true));
        settingList.add(new PumpSettingBean("binance_us_speech_enable", App.str(R.string.voice_reading), R.drawable.ic_baseline_mic_24, 3, true));
        settingList.add(new PumpSettingBean("binance_us_pump_popup_enable", App.str(R.string.popup_dialog), R.drawable.ic_baseline_article_24, 3, false));
        settingList.add(new PumpSettingBean("binance_us_pump_update_enable", App.str(R.string.update_additional_pumping_info), R.drawable.ic_baseline_swap_vert_24, 3, false));
        return settingList;
    }

    /**
     * The checkboxes write their preferences at once on each toggle, not on confirm, so closing
     * the dialog any other way keeps those changes too. Any dismissal redraws the speech row at
     * the given position.
     */
    public void showTtsSettingDialog(int position) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        DialogTtsSettingBinding layout =  DialogTtsSettingBinding.inflate(LayoutInflater.from(getActivity()));
        dialog.setTitle(App.str(R.string.voice_reading));
        layout.speechChangeRate.setChecked(App.getApp().getPref("binance_us_speech_change_rate",false));
        layout.speechPrice.setChecked(App.getApp().getPref("binance_us_speech_price",false));
        layout.speechVolume.setChecked(App.getApp().getPref("binance_us_speech_volume",false));
        // Speed defaults to 4 when it was never saved. It is stored as the raw seekbar progress,
        // and speakTTS converts it to a rate.
        layout.ttsSpeedSeekbar.setProgress(App.getApp().getPref("binance_us_tts_speed",4));
        layout.ttsSpeedSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The speed is saved before speakTTS runs because speakTTS reads it back from the
                // preference. The sample therefore plays at the new speed, and QUEUE_FLUSH cuts
                // off any earlier sample.
                App.getApp().setPref("binance_us_tts_speed", seekBar.getProgress());
                speakTTS(App.str(R.string.speak_speed), true);
            }
        });

        layout.speechChangeRate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                App.getApp().setPref("binance_us_speech_change_rate", isCheck);
            }
        });
        layout.speechPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                App.getApp().setPref("binance_us_speech_price", isCheck);
            }
        });
        layout.speechVolume.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                App.getApp().setPref("binance_us_speech_volume", isCheck);
            }
        });
        dialog.setView(layout.getRoot());
        dialog.setPositiveButton(App.str(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (ttsSettingDialog != null && ttsSettingDialog.isShowing()) {
                    ttsSettingDialog.dismiss();
                }
            }
        });
        ttsSettingDialog = dialog.create();
        // Runs on every kind of dismissal, including confirm, back and an outside touch.
        ttsSettingDialog.setOnDismissListener(dialogInterface -> {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    binanceUsPumpSettingAdapter.notifyItemChanged(position);
                }
            });
        });
        ttsSettingDialog.show();
    }

    /**
     * The favorite preset dialog opens only while the "binance_us" service flag is off; otherwise
     * only a message is shown. Closing the dialog redraws the favorite row.
     */
    public void showFavoriteDialog(int position) {
        boolean service_start_flag = App.getApp().getPref("binance_us_service_enable", false);
        if (service_start_flag == false) {
            FavoritePresetListDialogFragment presetListDialog = FavoritePresetListDialogFragment.newInstance();
            presetListDialog.setExchange("binance_us");
            presetListDialog.setCloseListener(new FavoritePresetListDialogFragment.CloseListener() {
                @Override
                public void onClose() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            binanceUsPumpSettingAdapter.notifyItemChanged(position);
                        }
                    });
                }
            });
            presetListDialog.show(getParentFragmentManager(), "showFavoriteDialogBINANCE_US");
        } else {
            App.showMessage(App.str(R.string.stop_binance_servcie));
        }
    }

    /**
     * Volume being edited, shared between the pump dialog's callbacks. It is reloaded from the
     * preference each time the dialog opens.
     */
    int current_volume = 0;
    /**
     * Change rate in tenths of a percent: 25 means 2.5%. Rising rates are 0 to 500; falling rates
     * are stored as 1 to 500.
     */
    int current_rate = 0;
    public void showPumpSettingDialog(final String name, final int position) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        DialogPumpSettingBinding dialog_main_layout = DialogPumpSettingBinding.inflate(LayoutInflater.from(getActivity()));
        // Set to "-" only for the falling dialog, so the first label reads as a negative rate.
        String changeRatePrefix = "";
        switch (name) {
            case "binance_us_pump_rate_enable":
                dialog.setTitle(App.str(R.string.binance_us) + " " + App.str(R.string.rising_notification));
                dialog_main_layout.changeRateImg.setImageResource(R.drawable.baseline_trending_up_black_24dp);
                dialog_main_layout.changeRateText.setText(App.str(R.string.ascent_rate));
                // Rising: volume defaults to 1 and rate to 0. Saving writes back to the same keys,
                // including "binance_us__pump_volume" as it stands.
                current_volume = App.getApp().getPref("binance_us__pump_volume", 1);
                current_rate = App.getApp().getPref("binance_us_pump_rate", 0);
                // 500 steps give 0.0% to 50.0%.
                dialog_main_layout.pumpChangeRateSeekbar.setMax(500);
                dialog_main_layout.pumpChangeRateSeekbar.setProgress(current_rate);
                break;
            case "binance_us_down_pump_rate_enable":
                changeRatePrefix = "-";
                dialog.setTitle(App.str(R.string.binance_us) + " " + App.str(R.string.falling_notification));
                dialog_main_layout.changeRateImg.setImageResource(R.drawable.baseline_trending_down_black_48dp);
                dialog_main_layout.changeRateText.setText(App.str(R.string.descent_rate));
                current_volume = App.getApp().getPref("binance_us_down_pump_volume", 1);
                // Falling defaults to rate 1, shown as "-0.1%". A stored 15 becomes progress 14
                // and is shown as "-1.5%".
                current_rate = App.getApp().getPref("binance_us_down_pump_rate", 1);
                // falling rate starts at 1, so the seekbar is shifted by one
                dialog_main_layout.pumpChangeRateSeekbar.setMax(499);
                dialog_main_layout.pumpChangeRateSeekbar.setProgress((current_rate - 1));
                break;
        }

        // Saving strips commas before parsing, so grouped text such as "1,000" is read as 1000.
        dialog_main_layout.volumeEdittext.addTextChangedListener(new NumberTextWatcher(dialog_main_layout.volumeEdittext));
        dialog_main_layout.volumeEdittext.setText(current_volume + "");
        dialog_main_layout.volumeEdittext.setSelectAllOnFocus(true);
        dialog_main_layout.volumeEdittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isOnFocus) {
                if (isOnFocus) {
                    // On focus the cursor goes to the end of the text.
                    dialog_main_layout.volumeEdittext.setSelection(dialog_main_layout.volumeEdittext.getText().length());
                }
            }
        });

        // The first label is computed from the stored rate before any seekbar callback runs: 25
        // shows "2.5%", and a falling 15 shows "-1.5%".
        dialog_main_layout.pumpChangeRateText.setText(changeRatePrefix + current_rate / 10.0f + "%");
        // The step buttons move one tenth of a percent. The seekbar clamps the result to 0..max.
        // These programmatic changes are not presses, so onProgressChanged updates current_rate
        // for them.
        dialog_main_layout.pumpChangeRateDown.setOnClickListener(v -> {
            dialog_main_layout.pumpChangeRateSeekbar.setProgress(dialog_main_layout.pumpChangeRateSeekbar.getProgress() - 1);
        });
        dialog_main_layout.pumpChangeRateUp.setOnClickListener(v -> {
            dialog_main_layout.pumpChangeRateSeekbar.setProgress(dialog_main_layout.pumpChangeRateSeekbar.getProgress() + 1);
        });
        dialog_main_layout.pumpChangeRateSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int rate, boolean b) {
                switch (name) {
                    case "binance_us_pump_rate_enable":
                        dialog_main_layout.pumpChangeRateText.setText(rate / 10.0f + "%");
                        // While the user drags, the label follows but current_rate waits for
                        // onStopTrackingTouch. Button steps update it here.
                        if (!seekBar.isPressed()) current_rate = rate;
                        break;
                    case "binance_us_down_pump_rate_enable":
                        // Shows the stored falling rate, which is progress plus one: progress 0
                        // shows "-0.1%".
                        dialog_main_layout.pumpChangeRateText.setText("-" + ((dialog_main_layout.pumpChangeRateSeekbar.getProgress() + 1) / 10.0f) + "%");
                        if (!seekBar.isPressed()) current_rate = rate + 1;
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The value on release becomes the rate to save; the falling rate adds back the
                // one-step shift.
                switch (name) {
                    case "binance_us_pump_rate_enable":
                        current_rate = seekBar.getProgress();
                        break;
                    case "binance_us_down_pump_rate_enable":
                        current_rate = seekBar.getProgress() + 1;
                        break;
                }
            }
        });

        dialog.setPositiveButton(App.str(R.string.save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Empty text, text that does not parse as an int (for example above 2147483647)
                // and 0 each show a message and save nothing. The dialog still closes like any
                // builder button.
                if (dialog_main_layout.volumeEdittext.getText().toString().trim().equals("")) {
                    App.showMessage("volume value is empty");
                    return;
                } else {
                    try {
                        current_volume = Integer.parseInt(dialog_main_layout.volumeEdittext.getText().toString().replace(",", ""));
                    } catch (NumberFormatException e) {
                        App.showMessage("volume value is too large");
                        return;
                    }
                }
                if (current_volume == 0) {
                    App.showMessage("more than value 0");
                    return;
                }

                // Volume is saved first, then the rate, each under the key for this dialog's
                // direction.
                switch (name) {
                    case "binance_us_pump_rate_enable":
                        App.getApp().setPref("binance_us__pump_volume", current_volume);
                        break;
                    case "binance_us_down_pump_rate_enable":
                        App.getApp().setPref("binance_us_down_pump_volume", current_volume);
                        break;
                }

                switch (name) {
                    case "binance_us_pump_rate_enable":
                        App.getApp().setPref("binance_us_pump_rate", current_rate);
                        break;
                    case "binance_us_down_pump_rate_enable":
                        App.getApp().setPref("binance_us_down_pump_rate", current_rate);
                        break;
                }
                if (pumpSettingDialog != null && pumpSettingDialog.isShowing()) {
                    pumpSettingDialog.dismiss();
                }
            }
        });

        // Closing saves nothing. Text already typed and steps taken are kept only in the shared
        // fields until the next open reloads them.
        dialog.setNegativeButton(App.str(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (pumpSettingDialog != null && pumpSettingDialog.isShowing()) {
                    pumpSettingDialog.dismiss();
                }
            }
        });
        dialog.setView(dialog_main_layout.getRoot());
        pumpSettingDialog = dialog.create();
        // Any dismissal redraws the setting row that opened this dialog.
        pumpSettingDialog.setOnDismissListener(dialogInterface -> {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    binanceUsPumpSettingAdapter.notifyItemChanged(position);
                }
            });
        });
        pumpSettingDialog.show();
    }


    /**
     * Releases any earlier engine first, so repeated calls keep only one. Once initialised, the
     * language is Korean when CommonUtil.isKor is true and English otherwise. On ERROR no language
     * is set.
     */
    private void initTTS() {
        releaseTTS();
        tts = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    if (CommonUtil.isKor()) {
                        tts.setLanguage(Locale.KOREAN);
                    } else {
                        tts.setLanguage(Locale.ENGLISH);
                    }
                }
            }
        });
    }

    /**
     * Stops and shuts down the engine, then nulls it so later speakTTS calls return without
     * speaking.
     */
    private void releaseTTS() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }

    /**
     * Does nothing when no engine exists. isSpeak true flushes anything queued; false queues the
     * text after it.
     */
    private void speakTTS(String txt, boolean isSpeak) {
        if (tts == null) return;
        tts.setPitch(1.0f);
        // The rate is the stored seekbar value divided by 10 plus TTS_SPEED_MIN: the default 4
        // adds 0.4 to that minimum.
        tts.setSpeechRate(App.getApp().getPref("binance_us_tts_speed", 4) / 10.0f + TTS_SPEED_MIN);
        tts.speak(txt, isSpeak ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null);
    }


    /**
     * Pads count to at least three digits and reads the first three. The first digit gets the 억
     * suffix and the next two become second*1000 + third*100 with the 만 suffix. For example, 125
     * gives "1억2500만", 5 gives "500만" and 0 gives "". 1000 is answered directly as "10억".
     */
    public String volumeString(int count) {
        if (count == 1000) return "10억";
        String volume = String.format("%03d", count);
        int first = Integer.parseInt("" + volume.charAt(0));
        int second = Integer.parseInt("" + volume.charAt(1));
        int third = Integer.parseInt("" + volume.charAt(2));
        StringBuilder volume_string = new StringBuilder();
        if (first > 0) {
            volume_string.append(first + "억");
        }
        int value = (second * 1000) + (third * 100);
        if (value > 0) {
            volume_string.append(value + "만");
        }
        return volume_string.toString();
    }


    /**
     * Title and message are optional. A confirm button always appears and does nothing when ok is
     * null. Cancel and the dismiss listener are added only when given.
     */
    public void showDialog(String title, String msg, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener calcel, DialogInterface.OnDismissListener dismiss) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        if (title != null) dialog.setTitle(title);
        if (msg != null) dialog.setMessage(msg);
        if (ok != null) {
            dialog.setPositiveButton(App.str(R.string.confirm), ok);
        } else {
            dialog.setPositiveButton(App.str(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
        }
        if (calcel != null) {
            dialog.setNegativeButton(App.str(R.string.cancel), calcel);
        }
        if (dismiss != null) {
            dialog.setOnDismissListener(dismiss);
        }
        dialog.create().show();
    }

    /**
     * The current time formatted with the shared SDF_FORMAT pattern.
     */
    public String now() {
        return SDF_FORMAT.format(new Date());
    }
}
