/*
 * Drives the Binance futures screen: a card for the latest pump alert, a searchable and paged pump
 * history list, alarm counts, and a bottom sheet with alarm settings and a button that starts or
 * stops the service. History and alarm counts come from LiveData queries on the app DAO. Each
 * query is rebuilt when the search text or page limit changes, and the old observer is removed
 * first. Live data arrives over EventBus only between onResume and onStop: event type 4 refreshes
 * the BTC quote bar and type 5 shows a new pump coin, each posted to the handler before views are
 * touched. Settings live in app preferences by key and are edited inline through the setting
 * adapter or through the pump-rate, voice and favorite dialogs, each of which refreshes its
 * setting row when it closes.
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
import androidx.fragment.app.FragmentManager;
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
import sylerio.isi.com.sylerio.fragment.pump.adapter.BinanceFuturePumpSettingAdapter;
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
 * Implementing Constant lets the class use its constants, such as EVENT_UPDATE_SERVICE and
 * TTS_SPEED_MIN, without qualifying them.
 */
public class BinanceFuturePumpFragment extends Fragment implements Constant {

    /**
     * Set by onCreateView and reached by every view-touching method, so none of them may run
     * before the view is created.
     */
    FragmentBinancePumpLayoutBinding binding;
    /**
     * Assigned in onCreateView before initRelativeServiceView runs, because that method moves the
     * sheet to match the service state.
     */
    BottomSheetBehavior sheetBehavior;
    BinanceFuturePumpSettingAdapter binanceFuturePumpSettingAdapter;
    PumpHistoryAdapter pumpHistoryAdapter;
    AlarmCountAdapter alarmCountAdapter;

    /**
     * Groups by thousands and keeps no fraction digits, so 51234567.8 is shown as "51,234,568".
     */
    DecimalFormat dc = new DecimalFormat("###,###,###,###");
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment; event and setting callbacks use it to defer view updates.
     */
    Handler handler = new Handler();

    /**
     * Static, so it is shared by every instance; only the swap-exchange button reads it.
     */
    public static BasePumpFragment.BusInterface busInterface;
    /**
     * Row cap passed to the history query; it starts at 20 and grows by 20 each time the list is
     * scrolled to its end.
     */
    int pump_history_limit = 20;
    AlertDialog ttsSettingDialog;
    AlertDialog pumpSettingDialog;

    /**
     * Last slide offset reported by the sheet, from 0 (collapsed) to 1 (expanded); it starts at
     * 1.0, and the settle callback uses it to decide which way to snap.
     */
    float offset = (float) 1.0;
    /**
     * Scratch values for the pump setting dialog: loaded from preferences when it opens, changed
     * by its controls, and written back only on save.
     */
    int current_volume = 0;
    int current_rate = 0;
    /**
     * Speech engine made by initTTS and shut down by releaseTTS; it is null before init and after
     * release.
     */
    TextToSpeech tts;
    /**
     * True between onResume and onStop.
     */
    boolean foreground;

    /**
     * Held so the next initAlarmCountObserver call can detach the old observer before it
     * subscribes to a fresh query.
     */
    LiveData<List<PumpHistory>> alarm_count_data;

    /**
     * Held for the same reason as alarm_count_data; each search or page change replaces it.
     */
    LiveData<List<PumpHistory>> pump_history_data;

    /**
     * Does nothing; the bus interface reaches the class through newInstance or setBusInterface.
     */
    public BinanceFuturePumpFragment() {

    }

    /**
     * Every caller gets a new fragment. The bus interface is static, so the most recent call
     * decides which interface all users of the class see.
     */
    public static BinanceFuturePumpFragment newInstance(BasePumpFragment.BusInterface busInterface) {
        BinanceFuturePumpFragment.busInterface = busInterface;
        return new BinanceFuturePumpFragment();
    }

    /**
     * Writes the static field through an instance reference, so this call also changes the value
     * seen by every instance.
     */
    public void setBusInterface(BasePumpFragment.BusInterface busInterface) {
        this.busInterface = busInterface;
    }

    /**
     * Builds the alarm count list; tapping a row opens the history detail screen for that row id.
     */
    public void initAlarmCountAdapter(){
        alarmCountAdapter = new AlarmCountAdapter(getActivity(), "binance_future");
        alarmCountAdapter.setOnItemClickListener(new AlarmCountAdapter.OnAlarmItemClickListener() {
            @Override
            public void onAlarmHistoryClick(PumpHistory pumpHistory) {
                showBinanceHistoryPopupActivity(pumpHistory.id);
            }
        });
        // Nested scrolling is off, so the list scrolls together with its parent layout instead of
        // on its own.
        binding.binancePumpLayout.alarmCountRecycler.setHasFixedSize(true);
        binding.binancePumpLayout.alarmCountRecycler.setNestedScrollingEnabled(false);
        binding.binancePumpLayout.alarmCountRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.binancePumpLayout.alarmCountRecycler.setAdapter(alarmCountAdapter);
    }

    /**
     * Rebuilds the alarm count subscription; observers are tied to the fragment's lifecycle, so
     * updates arrive only while it is at least started.
     */
    public void initAlarmCountObserver(){

        // Without this, each call would leave one more live observer pushing lists into the same
        // adapter.
        if(alarm_count_data != null){
            alarm_count_data.removeObservers(BinanceFuturePumpFragment.this);
        }

        alarm_count_data = App.getApp().getMyDao().selectAlarmCount("binance_future");
        alarm_count_data.observe(BinanceFuturePumpFragment.this, new Observer<List<PumpHistory>>() {
            @Override
            public void onChanged(List<PumpHistory> pumpHistories) {
                // The callback runs after the diff is applied, so scrolling to position 0 lands on
                // the newest data. The scroll preference is read on every update, so flipping the
                // switch takes effect without re-observing.
                alarmCountAdapter.submitList(pumpHistories, new Runnable() {
                    @Override
                    public void run() {
                        if(App.getApp().getPref("PREF_BINANCE_FUTURE_PUMP_SCROLL_ENABLE", true)) {
                            binding.binancePumpLayout.alarmCountRecycler.scrollToPosition(0);
                        }
                    }
                });
            }
        });
    }

    /**
     * Unregistering here means BusEvents posted while the fragment is stopped never reach onEvent.
     */
    @Override
    public void onStop() {
        super.onStop();
        foreground = false;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        foreground = true;
        // Posted so that every setting row is redrawn after the view is attached, picking up
        // preference changes made while the fragment was away.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(binanceFuturePumpSettingAdapter != null){
                    binanceFuturePumpSettingAdapter.notifyDataSetChanged();
                }
            }
        });

        // EventBus throws if an already registered subscriber registers again, and onResume can
        // run again after onPause without an onStop in between.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Frees the speech engine created by initSettingBottomView.
        super.onDestroy();
        releaseTTS();
    }

    /**
     * The preference is written before updateSylerioService so the service sees the new value.
     * Notifications are cleared first, and listeners are told afterwards with event type 100 for
     * this exchange.
     */
    public void updateService(boolean bServiceEnable){
        App.getApp().cleanAllNotifications();
        App.getApp().setPref("binance_future_service_enable", bServiceEnable);
        App.getApp().updateSylerioService();
        // Redraws the button and moves the sheet to match the preference just written.
        initRelativeServiceView();
        EventBus.getDefault().post(new BusEvent(EVENT_UPDATE_SERVICE, "binance_future"));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new binding is inflated each time the view is created, so every view reference goes
        // through this field.
        binding = FragmentBinancePumpLayoutBinding.inflate(inflater, container, false);
        // Title and sheet color are fixed for this exchange.
        binding.exchangeName.setText("Binance Future");
        binding.bottomContainer.setBackgroundColor(getResources().getColor(R.color.carbon_orange_800));

        // 시트 행동 설정
        sheetBehavior = BottomSheetBehavior.from(binding.bottomContainer);
        // 시트가 중간에 멈추지 않도록 가까운 상태로 맞춤
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            // The sheet is only snapped when it starts settling from somewhere between 2% and 98%
            // open; for example an offset of 0.7 expands it, 0.3 collapses it, and 0.99 is left to
            // settle on its own.
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                if (newState == BottomSheetBehavior.STATE_SETTLING) {

                    if (offset >= 0.02 && offset <= 0.98) {
                        if (offset >= 0.5) {
                            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        } else {
                            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Keeps the latest offset for onStateChanged, which gets no offset of its own.
                offset = slideOffset;
            }
        });

        // Adapters are built before the observers start, because the observer callbacks submit
        // lists to them; initSettingBottomView also creates the speech engine.
        initPumpAdater();
        initAlarmCountAdapter();
        initSettingBottomView();
        initRelativeServiceView();
        initAlarmCountObserver();
        // The first history query uses whatever text the search view already holds, which is
        // normally empty.
        initPumpHistoryObserver(binding.binancePumpLayout.searchView.getQuery().toString());
        binding.binancePumpLayout.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Each keystroke rebuilds the query with the current page limit; the limit is not
                // reset when the search changes.
                initPumpHistoryObserver(query);
                return false;
            }
        });

        // The button's action depends on the stored service flag: on means stop, off means start.
        binding.serviceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isServiceBinanceFutureOn = App.getApp().getPref("binance_future_service_enable", false);
                // Pro users switch at once, with no ad.
                if(App.getApp().isPro()){
                    updateService(!isServiceBinanceFutureOn);
                }else{
                    App.getApp().progressON(getActivity(), "Ad Loading...");
                    // For non-pro users the service stops as soon as the ad is shown, but starts
                    // only after the ad is dismissed. If the ad cannot be shown, either way the
                    // switch still happens and the progress indicator is cleared.
                    if(isServiceBinanceFutureOn){
                        App.getApp().showFrontAd(getActivity(), new FullScreenContentCallback(){
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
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
                        App.getApp().showFrontAd(getActivity(), new FullScreenContentCallback(){
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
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

        // Asks for confirmation before clearing every stored history row for this exchange.
        binding.binancePumpLayout.deleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(null, App.str(R.string.delete_message), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The delete runs on a new thread, off the main thread. Nothing here
                        // touches the list; the screen changes only when the observed query sends
                        // new results.
                        new Thread(){
                            @Override
                            public void run() {
                                super.run();
                                App.getApp().getMyDao().deleteAllPumpHistory("binance_future");
                            }
                        }.start();
                    }
                }, new DialogInterface.OnClickListener() {
                    // An empty handler is passed only so the dialog gets a cancel button, since
                    // showDialog adds a negative button only when one is given.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, null);
            }
        });

        // The switch starts from the stored value and writes every change straight back; the list
        // observers read it on each update.
        binding.binancePumpLayout.scrollSwitch.setChecked(App.getApp().getPref("PREF_BINANCE_FUTURE_PUMP_SCROLL_ENABLE", true));
        binding.binancePumpLayout.scrollSwitch.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBox checkBox, boolean b) {
                App.getApp().setPref("PREF_BINANCE_FUTURE_PUMP_SCROLL_ENABLE", b);
            }
        });

        // Goes through the static busInterface, so it needs newInstance or setBusInterface to have
        // been called with a non-null value.
        binding.swapExchange.setOnClickListener((View view) -> {
            busInterface.onViewChange();
        });

        return binding.getRoot();
    }

    /**
     * Delivered on the main thread, and only while registered (onResume to onStop).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent busEvent) {
        try {
            int eventType = busEvent.getType();
            switch (eventType){
                // BTC 시세 갱신
                case 4:{
                    // Only payloads whose exchange is "binance_future" are handled; others are
                    // dropped. A payload that is not a JSONObject or lacks "exchange" throws, and
                    // the catch below only logs it.
                    JSONObject epJson = (JSONObject) busEvent.getData();
                    String exchange = epJson.getString("exchange");
                    switch (exchange){
                        case "binance_future":{
                            updateBinanceKrwBtcTiker(epJson);
                            break;
                        }
                    }
                    break;
                }
                // 새 펌핑 기록
                case 5:{
                    // Same filtering as the ticker case, applied to the new-pump payload.
                    JSONObject pump_coin = (JSONObject) busEvent.getData();
                    String exchange = pump_coin.getString("exchange");
                    switch (exchange){
                        case "binance_future":{
                            addBinancePumpHistory(pump_coin);
                            break;
                        }
                    }
                    break;
                }
            }
        }catch(Exception e){
            Dlog.e(e.getMessage());
        }
    }


    /**
     * Adds nothing to the default creation step.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Running shows a pause icon on red with the progress ring and collapses the sheet; stopped
     * shows a play icon on blue, hides the ring and expands the sheet so the settings are in
     * reach.
     */
    public void initRelativeServiceView(){
        boolean isServiceBinanceFutureOn = App.getApp().getPref("binance_future_service_enable", false);
        if(isServiceBinanceFutureOn){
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
        initTTS();
        initPumpSettingAdapter();
    }

    /**
     * Posted to the handler; a missing key or a failed view update is logged, and then the quote
     * bar stays as it was, hidden if it has never been filled.
     */
    public void updateBinanceKrwBtcTiker(JSONObject binance_krw_btc_tiker){
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Glide.with(App.getApp()).load("https://static.upbit.com/logos/BTC.png").into(binding.krwBtcImg);

                    Spanner sp = new Spanner();
                    // Builds "trade_price" + won symbol + " (" + "c" + "$)", both amounts rounded
                    // by dc; for example 51234567.8 and 38250.4 give "51,234,568₩ (38,250$)" where
                    // the won symbol is the one the device locale uses.
                    sp.append(dc.format(binance_krw_btc_tiker.getDouble("trade_price")) + Currency.getInstance(Locale.KOREA).getSymbol() + " (" + dc.format(binance_krw_btc_tiker.getDouble( "c"))+"$)");

                    binding.krwBtcQuote.setText(sp);
                    // The click listener is set again on every update; it always opens the
                    // BTC_USDT detail page.
                    binding.krwBtcLayout.setOnClickListener((View view) -> {
                        App.getApp().goBinanceDetailWebActivity("BTC_USDT", "binance_future");
                    });
                    // "q_krw" is shown as given in the payload, wrapped in parentheses.
                    binding.krwBtcQKrw.setText("(" + binance_krw_btc_tiker.getString("q_krw")+")");
                    binding.krwBtcLayout.setVisibility(View.VISIBLE);
                }catch(Exception e){
                    Dlog.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Rebuilds the history subscription for a search text and the current pump_history_limit;
     * search changes, paging and the first view setup all call it.
     */
    public void initPumpHistoryObserver(String searchText){

        // Detaching first keeps a single observer, so older queries cannot overwrite newer results
        // in the adapter.
        if(pump_history_data != null){
            pump_history_data.removeObservers(BinanceFuturePumpFragment.this);
        }

        pump_history_data = App.getApp().getMyDao().selectPumpHistoryListWithMarket("binance_future", searchText,pump_history_limit);
        pump_history_data.observe(BinanceFuturePumpFragment.this, new Observer<List<PumpHistory>>() {
            @Override
            public void onChanged(List<PumpHistory> pumpHistories) {
                pumpHistoryAdapter.submitList(pumpHistories, new Runnable() {
                    @Override
                    public void run() {
                        if(App.getApp().getPref("PREF_BINANCE_FUTURE_PUMP_SCROLL_ENABLE", true)) {
                            binding.binancePumpLayout.pumpHistoryRecycler.scrollToPosition(0);
                        }

                        // The delete-all button is shown only when there is at least one row; a
                        // null list counts as empty.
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

    /**
     * Tapping a history row opens that market's detail page; a long press opens the saved record
     * by id.
     */
    public void initPumpAdater(){
        pumpHistoryAdapter = new PumpHistoryAdapter(getActivity(), "binance_future");
        pumpHistoryAdapter.setOnItemClickListener(new PumpHistoryAdapter.OnItemClickListener() {
            @Override
            public void onHistoryClick(PumpHistory pumpHistory) {
                App.getApp().goBinanceDetailWebActivity(pumpHistory.market, "binance_future");
            }

            @Override
            public void onHistoryLongClick(PumpHistory pumpHistory) {
                showBinanceHistoryPopupActivity(pumpHistory.id);
            }
        });
        binding.binancePumpLayout.pumpHistoryRecycler.setHasFixedSize(true);
        binding.binancePumpLayout.pumpHistoryRecycler.setNestedScrollingEnabled(false);
        binding.binancePumpLayout.pumpHistoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.binancePumpLayout.pumpHistoryRecycler.setAdapter(pumpHistoryAdapter);

        // When the list cannot scroll down any further, any scroll state change raises the limit
        // by 20 (20, 40, 60 and so on) and rebuilds the query. A list shorter than the screen also
        // counts as being at the end.
        binding.binancePumpLayout.pumpHistoryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollVertically(1)) {
                    pump_history_limit = pump_history_limit + 20;
                    initPumpHistoryObserver(binding.binancePumpLayout.searchView.getQuery().toString());
                }
            }
        });

        //스와이프로 삭제
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            // Returning false turns off drag-to-reorder; only swiping is handled.
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction){
                // The adapter position is NO_POSITION while the holder is being unbound or the
                // data is mid-change; using it would index outside the list.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The swiped row is looked up in the adapter's current list and deleted in the
                // DAO; it leaves the screen when the observed query sends new results.
                App.getApp().getMyDao().delete(pumpHistoryAdapter.getCurrentList().get(position));
            }
        });

        itemTouchHelper.attachToRecyclerView(binding.binancePumpLayout.pumpHistoryRecycler);
    }

    /**
     * Handled through the handler so the view update runs on the handler's looper and after the
     * current event returns.
     */
    public void addBinancePumpHistory(JSONObject pump_coin_info){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    updateBinanceRecentPumpCoinView(pump_coin_info);
                }
            });
    }

    /**
     * A null payload is ignored. If a key is missing the JSONException stops the update part way,
     * so the fields set before it keep their new values and the rest keep their old ones.
     */
    public void updateBinanceRecentPumpCoinView(JSONObject binance_recent_pump_coin_info){
        if(binance_recent_pump_coin_info != null) {

            try{
                String name = binance_recent_pump_coin_info.getString("name");
                String market_name = binance_recent_pump_coin_info.getString("market_name");
                Glide.with(getActivity())
                        .load("https://coin-images.example/api/img?symbol=" + name)
                        .into(binding.binancePumpLayout.coinImg);

                binding.binancePumpLayout.name.setText(name);
                Spanner sp = new Spanner();
                sp.append("");
                // The market name is blue for BTC, red for USDT and black otherwise.
                sp.append(market_name, Spans.foreground(App.getApp().getResources().getColor(market_name.equals("BTC") ? R.color.md_blue_400:market_name.equals("USDT") ? R.color.carbon_red_400:R.color.black)));
                sp.append("");
                binding.binancePumpLayout.coinSubName.setText(sp);

                double pump_change_rate = binance_recent_pump_coin_info.getDouble("pump_change_rate");
                // Rising values get a "+" and red, zero gets grey, and falling values get blue
                // with their own minus sign; for example 3.2 is shown as "+3.2%".
                if(pump_change_rate > 0){
                    //+
                    binding.binancePumpLayout.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                    binding.binancePumpLayout.notifyValue.setText("+"+pump_change_rate + "%");
                }else if(pump_change_rate == 0) {
                    //0
                    binding.binancePumpLayout.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                    binding.binancePumpLayout.notifyValue.setText(pump_change_rate + "%");
                }else{
                    //-
                    binding.binancePumpLayout.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                    binding.binancePumpLayout.notifyValue.setText(pump_change_rate + "%");
                }
                binding.binancePumpLayout.tradingCount.setText(binance_recent_pump_coin_info.getString("n"));
                // Volume "v" is shown to two decimals using the default locale, followed by the
                // coin name; for example 1234.5 and "ETH" give "1234.50 ETH".
                binding.binancePumpLayout.volume.setText(String.format("%.2f", binance_recent_pump_coin_info.getDouble("v")) + " "+binance_recent_pump_coin_info.getString("name"));
                binding.binancePumpLayout.volumeKrw.setText(binance_recent_pump_coin_info.getString("q_krw"));
                binding.binancePumpLayout.volumeTaker.setText(binance_recent_pump_coin_info.getString("Q_krw"));
                binding.binancePumpLayout.timeStamp.setText(binance_recent_pump_coin_info.getString("update_time"));
            }catch(JSONException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the history detail screen and passes the row id under the extra key "history_id".
     */
    public void showBinanceHistoryPopupActivity(long history_id){
        Intent intent = new Intent(getActivity(), BinancePumpHistoryInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("history_id", history_id);
        startActivity(intent);
    }

    /**
     * Each callback's key must match a key made by getItems; keys that are not listed are ignored.
     */
    public void initPumpSettingAdapter(){

        binanceFuturePumpSettingAdapter = new BinanceFuturePumpSettingAdapter(getItems(), new BinanceFuturePumpSettingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String key, Object value, int position) {
                Dlog.e(key + ":"+value);
                // A null value means the row opens a chooser instead of holding a value; the
                // favorite coin row is the only one handled.
                if(value == null){
                    switch(key){
                        case "binance_future_favorite_coin":{
                            showFavoriteDialog(position);
                            break;
                        }
                    }
                }else{
                    // Non-null values are saved under the row's own key. Toggle rows are then
                    // redrawn after the current callback returns, so the row shows its new state.
                    switch(key){
                        case "binance_future_candle_time":{
                            App.getApp().setPref(key, value);
                            break;
                        }
                        // Saved under the key spelled "binance_futuer_history_size"; the history
                        // adapter is then told to rebuild its row layout.
                        case "binance_futuer_history_size":{
                            App.getApp().setPref(key, value);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(pumpHistoryAdapter != null){
                                        pumpHistoryAdapter.updateViewType("binance_future");
                                    }
                                }
                            });
                            break;
                        }
                        case "binance_future_pump_rate_enable":{
                            App.getApp().setPref(key, value);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    binanceFuturePumpSettingAdapter.notifyItemChanged(position);
                                }
                            });
                            break;
                        }
                        case "binance_future_down_pump_rate_enable":{
                            App.getApp().setPref(key, value);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    binanceFuturePumpSettingAdapter.notifyItemChanged(position);
                                }
                            });
                            break;
                        }
                        case "binance_future_speech_enable":{
                            App.getApp().setPref(key, value);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    binanceFuturePumpSettingAdapter.notifyItemChanged(position);
                                }
                            });
                            break;
                        }
                        case "binance_future_pump_popup_enable":{
                            App.getApp().setPref(key, value);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    binanceFuturePumpSettingAdapter.notifyItemChanged(position);
                                }
                            });
                            break;
                        }
                        case "binance_future_pump_update_enable":{
                            App.getApp().setPref(key, value);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    binanceFuturePumpSettingAdapter.notifyItemChanged(position);
                                }
                            });
                            break;
                        }
                    }
                }
            }

            @Override
            public void onSubItemClick(String key, int position) {
                switch(key) {
                    case "binance_future_pump_rate_enable":{
                        showPumpSettingDialog(key, position);
                        break;
                    }
                    case "binance_future_down_pump_rate_enable":{
                        showPumpSettingDialog(key, position);
                        break;
                    }
                    case "binance_future_speech_enable":{
                        showTtsSettingDialog(position);
                        break;
                    }
                }
            }
        }, getActivity());

        // The wrap-content layout manager sizes the list to its rows inside the bottom sheet.
        binding.settingRecycler.setHasFixedSize(false);
        binding.settingRecycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.settingRecycler.setAdapter(binanceFuturePumpSettingAdapter);

    }

    /**
     * Positions in this list are the positions passed back to the adapter callbacks, and each key
     * must match a case there.
     */
    public List<PumpSettingBean> getItems(){
        List<PumpSettingBean> items = new ArrayList<PumpSettingBean>();

        items.add(new PumpSettingBean("binance_future_favorite_coin", App.str(R.string.favorite_coin), R.drawable.ic_favorite_black_24dp, 4, false));
        items.add(new PumpSettingBean("binance_future_candle_time", App.str(R.string.candle_time), R.drawable.ic_baseline_bar_chart_24, 5, false));
        items.add(new PumpSettingBean("binance_future_pump_rate_enable", App.str(R.string.rising_notification), R.drawable.baseline_trending_up_black_24dp, 3, true));
        items.add(new PumpSettingBean("binance_future_down_pump_rate_enable", App.str(R.string.falling_notification), R.drawable.baseline_trending_down_black_48dp, 3, true));
        items.add(new PumpSettingBean("binance_future_speech_enable", App.str(R.string.voice_reading), R.drawable.ic_baseline_mic_24, 3, true));
        items.add(new PumpSettingBean("binance_future_pump_popup_enable", App.str(R.string.popup_dialog), R.drawable.ic_baseline_article_24, 3, false));
        items.add(new PumpSettingBean("binance_future_pump_update_enable", App.str(R.string.update_additional_pumping_info), R.drawable.ic_baseline_swap_vert_24, 3, false));

        return items;
    }

    /**
     * Each checkbox writes its preference as soon as it changes, so the values stick even if the
     * dialog is closed some other way than confirm.
     */
    public void showTtsSettingDialog(int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        DialogTtsSettingBinding ttsSettingBinding = DialogTtsSettingBinding.inflate(LayoutInflater.from(getActivity()));
        builder.setTitle(App.str(R.string.voice_reading));

        ttsSettingBinding.speechChangeRate.setChecked(App.getApp().getPref("binance_future_speech_change_rate", false));
        ttsSettingBinding.speechPrice.setChecked(App.getApp().getPref("binance_future_speech_price", false));
        ttsSettingBinding.speechVolume.setChecked(App.getApp().getPref("binance_future_speech_volume", false));
        // Speed defaults to 4; speakTTS turns it into a speech rate.
        ttsSettingBinding.ttsSpeedSeekbar.setProgress(App.getApp().getPref("binance_future_tts_speed", 4));
        ttsSettingBinding.ttsSpeedSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The speed is saved only when the finger lifts. A sample phrase is then spoken
                // with QUEUE_FLUSH so the new speed is heard at once.
                App.getApp().setPref("binance_future_tts_speed",seekBar.getProgress());
                speakTTS(App.str(R.string.speak_speed), true);
            }
        });

        ttsSettingBinding.speechChangeRate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                App.getApp().setPref("binance_future_speech_change_rate", isChecked);
            }
        });

        ttsSettingBinding.speechPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                App.getApp().setPref("binance_future_speech_price", isChecked);
            }
        });

        ttsSettingBinding.speechVolume.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                App.getApp().setPref("binance_future_speech_volume", isChecked);
            }
        });
        builder.setView(ttsSettingBinding.getRoot());
        builder.setPositiveButton(App.str(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes the dialog only if it exists and is showing.
                if(ttsSettingDialog != null && ttsSettingDialog.isShowing()){
                    ttsSettingDialog.dismiss();
                }
            }
        });
        ttsSettingDialog = builder.create();
        // On every dismissal the voice row is refreshed after the current callback returns.
        ttsSettingDialog.setOnDismissListener((DialogInterface dialogInterface) -> {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    binanceFuturePumpSettingAdapter.notifyItemChanged(position);
                }
            });
        });
        ttsSettingDialog.show();
    }

    /**
     * The favorite preset chooser opens only while the service is stopped; otherwise a message
     * asks the user to stop the service first.
     */
    public void showFavoriteDialog(int position){

        boolean isServiceBinanceFutureOn = App.getApp().getPref("binance_future_service_enable", false);
        if(!isServiceBinanceFutureOn) {
            FavoritePresetListDialogFragment dialogFragment = FavoritePresetListDialogFragment.newInstance();
            dialogFragment.setExchange("binance_future");
            // When the chooser closes, the favorite row is redrawn so it shows the new selection.
            dialogFragment.setCloseListener(new FavoritePresetListDialogFragment.CloseListener() {
                @Override
                public void onClose() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            binanceFuturePumpSettingAdapter.notifyItemChanged(position);

                        }
                    });

                }
            });
            // The parent fragment manager hosts the dialog, under a fixed tag.
            FragmentManager ft = getParentFragmentManager();
            dialogFragment.show(ft, "showFavoriteDialogBINANCE_FUTURE");
        }else{
            App.showMessage( App.str(R.string.stop_binance_servcie));
        }

    }

    /**
     * current_rate is kept in tenths of a percent. The rise setting uses a 0..500 seekbar that
     * equals the rate (0.0% to 50.0%); the fall setting uses 0..499 holding rate minus one (0.1%
     * to 50.0%).
     */
    public void showPumpSettingDialog(String key, int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        DialogPumpSettingBinding pumpSettingBinding = DialogPumpSettingBinding.inflate(LayoutInflater.from(getActivity()));

        String prefix = "";

        switch(key){
            case "binance_future_pump_rate_enable":{
                builder.setTitle(App.str(R.string.binance_future) + " " + App.str(R.string.rising_notification));
                pumpSettingBinding.changeRateImg.setImageResource(R.drawable.baseline_trending_up_black_24dp);
                pumpSettingBinding.changeRateText.setText(App.str(R.string.ascent_rate));
                // The rise values are read from "binance_future__pump_volume" (default 1) and
                // "binance_futuer_pump_rate" (default 0); save writes the same keys.
                current_volume = App.getApp().getPref("binance_future__pump_volume", 1);
                current_rate = App.getApp().getPref("binance_futuer_pump_rate", 0);
                pumpSettingBinding.pumpChangeRateSeekbar.setMax(500);
                pumpSettingBinding.pumpChangeRateSeekbar.setProgress(current_rate);
                break;
            }
            case "binance_future_down_pump_rate_enable":{
                builder.setTitle(App.str(R.string.binance_future) + " " + App.str(R.string.falling_notification));
                pumpSettingBinding.changeRateImg.setImageResource(R.drawable.baseline_trending_down_black_48dp);
                pumpSettingBinding.changeRateText.setText(App.str(R.string.descent_rate));
                // The fall rate defaults to 1. It is stored one above the seekbar progress: a rate
                // of 15 sets progress 14 and is labelled "-1.5%".
                current_volume = App.getApp().getPref("binance_future_down_pump_volume", 1);
                current_rate = App.getApp().getPref("binance_future_down_pump_rate", 1);
                pumpSettingBinding.pumpChangeRateSeekbar.setMax(499);
                pumpSettingBinding.pumpChangeRateSeekbar.setProgress(current_rate-1);
                prefix = "-";
                break;
            }
        }

        // The watcher is attached before setText, so the initial volume already goes through it.
        pumpSettingBinding.volumeEdittext.addTextChangedListener(new NumberTextWatcher(pumpSettingBinding.volumeEdittext));
        pumpSettingBinding.volumeEdittext.setText("" + current_volume);
        pumpSettingBinding.volumeEdittext.setSelectAllOnFocus(true);

        pumpSettingBinding.volumeEdittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // When the field gains focus the cursor is placed at the end of the text.
                if(hasFocus){
                    pumpSettingBinding.volumeEdittext.setSelection(pumpSettingBinding.volumeEdittext.getText().length());
                }
            }
        });

        // Initial label: rate 25 is shown as "2.5%" for the rise setting and "-2.5%" for the fall
        // setting.
        pumpSettingBinding.pumpChangeRateText.setText(prefix + (current_rate / (float)10) + "%");
        // The down and up buttons step the seekbar by one tenth of a percent; SeekBar keeps
        // progress within 0..max.
        pumpSettingBinding.pumpChangeRateDown.setOnClickListener((View view) -> {
            pumpSettingBinding.pumpChangeRateSeekbar.setProgress(pumpSettingBinding.pumpChangeRateSeekbar.getProgress()-1);
        });
        pumpSettingBinding.pumpChangeRateUp.setOnClickListener((View view) -> {
            pumpSettingBinding.pumpChangeRateSeekbar.setProgress(pumpSettingBinding.pumpChangeRateSeekbar.getProgress()+1);
        });
        pumpSettingBinding.pumpChangeRateSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                switch(key){
                    case "binance_future_pump_rate_enable":{
                        pumpSettingBinding.pumpChangeRateText.setText(( i / (float)10) + "%");

                        // isPressed is false for changes made by the buttons, so those update
                        // current_rate here; drags change it only in onStopTrackingTouch.
                        if(!seekBar.isPressed()){
                            current_rate = i;
                        }
                        break;
                    }
                    case "binance_future_down_pump_rate_enable":{
                        // Reads the progress again rather than using i; both are equal here, so
                        // the label is one tenth above the progress.
                        pumpSettingBinding.pumpChangeRateText.setText("-" +((pumpSettingBinding.pumpChangeRateSeekbar.getProgress()+1) / (float)10) + "%");
                        if(!seekBar.isPressed()){
                            current_rate = i+1;
                        }
                        break;
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                switch(key){
                    case "binance_future_pump_rate_enable":{
                        current_rate = seekBar.getProgress();
                        break;
                    }
                    case "binance_future_down_pump_rate_enable":{
                        current_rate = seekBar.getProgress()+1;
                        break;
                    }
                }
            }
        });

        builder.setPositiveButton(App.str(R.string.save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // An empty field shows a message and returns before anything is saved.
                String strVolume = pumpSettingBinding.volumeEdittext.getText().toString().trim();
                if(strVolume.equals("")){
                    App.showMessage("volume value is empty");
                    return;
                }

                try {
                    // Commas are removed before parsing, so a grouped entry such as "1,500" saves
                    // as 1500. A value beyond int range throws, which is reported as too large.
                    current_volume = Integer.parseInt(pumpSettingBinding.volumeEdittext.getText().toString().replace(",",""));
                } catch (NumberFormatException e) {
                    App.showMessage("volume value is too large");
                    return;
                }

                // Zero is rejected and nothing is saved.
                if(current_volume == 0){
                    App.showMessage("more than value 0");
                    return;
                }

                // Volume and rate go to separate keys for rise and fall; the rate written is
                // whatever the controls last left in current_rate.
                switch(key){
                    case "binance_future_pump_rate_enable":{
                        App.getApp().setPref("binance_future__pump_volume", current_volume);
                        break;
                    }
                    case "binance_future_down_pump_rate_enable":{
                        App.getApp().setPref("binance_future_down_pump_volume", current_volume);
                        break;
                    }
                }
                switch(key){
                    case "binance_future_pump_rate_enable":{
                        App.getApp().setPref("binance_futuer_pump_rate", current_rate);
                        break;
                    }
                    case "binance_future_down_pump_rate_enable":{
                        App.getApp().setPref("binance_future_down_pump_rate", current_rate);
                        break;
                    }
                }

                // Closes the dialog only if it exists and is showing.
                if(pumpSettingDialog != null && pumpSettingDialog.isShowing()){
                    pumpSettingDialog.dismiss();
                }
            }
        });

        builder.setNegativeButton(App.str(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes without saving; current_volume and current_rate are reloaded from
                // preferences the next time the dialog opens.
                if(pumpSettingDialog != null && pumpSettingDialog.isShowing()){
                    pumpSettingDialog.dismiss();
                }
            }
        });

        builder.setView(pumpSettingBinding.getRoot());
        pumpSettingDialog = builder.create();
        // On every dismissal, saved or not, the originating setting row is refreshed after the
        // current callback returns.
        pumpSettingDialog.setOnDismissListener((DialogInterface dialogInterface) -> {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    binanceFuturePumpSettingAdapter.notifyItemChanged(position);
                }
            });
        });
        pumpSettingDialog.show();
    }

    /**
     * Any earlier engine is released first, so only one is alive at a time.
     */
    private void initTTS(){
        releaseTTS();
        tts = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The language can be set only once onInit reports the engine ready; on ERROR the
                // engine keeps its default language.
                if (status != TextToSpeech.ERROR) {
                    if(CommonUtil.isKor()){
                        tts.setLanguage(Locale.KOREAN);
                    }else{
                        tts.setLanguage(Locale.ENGLISH);
                    }
                }
            }
        });
    }

    /**
     * stop then shutdown frees the engine, and nulling the field makes speakTTS do nothing
     * afterwards.
     */
    private void releaseTTS(){
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }

    /**
     * Does nothing while tts is null. The speech rate is TTS_SPEED_MIN plus the stored speed
     * divided by 10, so the default 4 gives TTS_SPEED_MIN + 0.4. isLine true flushes queued speech
     * and false appends to it.
     */
    private void speakTTS(String msg, boolean isLine){

        if(tts != null) {
            tts.setPitch((float) 1.0);
            tts.setSpeechRate(TTS_SPEED_MIN + ((float) App.getApp().getPref("binance_future_tts_speed", 4) / 10));
            tts.speak(msg, (isLine == true) ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null);
        }
    }

    public String volumeString(int volume){
        // 1000 has its own fixed string; other values are split into digits below.
        if(volume == 1000){
            return "10억";
        }else{
            // The value is zero-padded to three digits. The first digit gives the count before
            // "억", and the next two become a multiple of 100 before "만". For example 125 gives
            // "1억2500만", 7 gives "700만", and 0 gives an empty string.
            String strVolume = String.format("%03d", volume);
            String eokText = "" + strVolume.charAt(0);
            String cheonmanText = "" + strVolume.charAt(1);
            String baekmanText = "" + strVolume.charAt(2);

            int eok = Integer.parseInt(eokText);
            int cheonman = Integer.parseInt(cheonmanText);
            int baekman = Integer.parseInt(baekmanText);

            StringBuilder sb = new StringBuilder();
            if(eok > 0){
                sb.append(eok + "억");
            }

            int maValue = (cheonman * 1000) + (baekman * 100);
            if(maValue > 0){
                sb.append(maValue + "만");
            }
            return sb.toString();
        }
    }

    /**
     * Title, message, cancel button and dismiss listener are each added only when not null.
     */
    public void showDialog(String title, String msg, DialogInterface.OnClickListener pl, DialogInterface.OnClickListener nl, DialogInterface.OnDismissListener dl){

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if(title != null){
            builder.setTitle(title);
        }
        if(msg != null){
            builder.setMessage(msg);
        }

        // A confirm button is always added; without a handler it just closes the dialog.
        if(pl != null){
            builder.setPositiveButton(App.str(R.string.confirm), pl);
        }else{
            builder.setPositiveButton(App.str(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {}
            });
        }

        if(nl != null){
            builder.setNegativeButton(App.str(R.string.cancel), nl);
        }

        if(dl != null){
            builder.setOnDismissListener(dl);
        }

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * A static pattern shared by all instances, using the default locale. now() returns 14 digits
     * with no separators, so its strings sort in time order.
     */
    public static SimpleDateFormat SDF_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");
    public String now() {
        return SDF_FORMAT.format(new Date());
    }
}
