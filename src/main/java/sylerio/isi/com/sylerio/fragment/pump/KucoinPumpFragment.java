/*
 * Shows pump alerts and alert settings for the "kucoin" market key, all inside one fragment.
 * onCreateView inflates the binding and sets up the bottom sheet, the history, alarm-count and
 * settings lists, text-to-speech and DAO-backed LiveData observers, in an order where each step
 * only uses objects built before it. EventBus events received between onResume and onStop update
 * the BTC quote header and the latest-pump card. Setting rows and their dialogs write straight to
 * App preferences and then refresh their own row. The service button flips the
 * "kucoin_service_enable" preference, showing a full-screen ad first for users who are not pro.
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
import sylerio.isi.com.sylerio.databinding.FragmentKucoinPumpLayoutBinding;
import sylerio.isi.com.sylerio.fragment.pump.adapter.AlarmCountAdapter;
import sylerio.isi.com.sylerio.fragment.pump.adapter.KucoinPumpSettingAdapter;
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
 * The EVENT_ and TTS_SPEED_MIN names used unqualified below come through the Constant interface,
 * since Fragment does not declare them.
 */
public class KucoinPumpFragment extends Fragment implements Constant {
    FragmentKucoinPumpLayoutBinding binding;
    /**
     * Groups digits in threes with no fraction digits, so a price of 12345678.6 is shown as
     * "12,345,679".
     */
    DecimalFormat dc = new DecimalFormat("###,###,###,###");
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the fragment; every UI update below goes through it.
     */
    Handler handler = new Handler();
    KucoinPumpSettingAdapter kucoinPumpSettingAdapter;
    PumpHistoryAdapter pumpHistoryAdapter;
    AlarmCountAdapter alarmCountAdapter;
    AlertDialog ttsSettingDialog;
    AlertDialog pumpSettingDialog;
    /**
     * Kept so initPumpHistoryObserver can detach the previous query before it attaches a new one
     * with another search text or limit.
     */
    LiveData<List<PumpHistory>> pump_history_data;
    /**
     * Held for the same reason as pump_history_data, for the alarm-count query.
     */
    LiveData<List<PumpHistory>> alarm_count_data;
    BottomSheetBehavior sheetBehavior;
    /**
     * Row limit passed to the history query. Each time the list is scrolled to its bottom it grows
     * by 20 (20, 40, 60...), and nothing here resets it.
     */
    int pump_history_limit = 20;
    /**
     * True only between onResume and onStop.
     */
    boolean foreground = false;
    /**
     * Last slide offset reported by the bottom sheet, where 1.0 is fully expanded and 0.0 is
     * collapsed. It starts at 1.0 so that no snapping happens before the first slide.
     */
    float offset = (float) 1.0;
    /**
     * Volume limit being edited in the open pump setting dialog. It is loaded from preferences
     * when the dialog opens and parsed again from the text field on save.
     */
    int current_volume = 0;
    /**
     * Change rate being edited, in tenths of a percent: 25 means 2.5%.
     */
    int current_rate = 0;
    /**
     * Static, so every instance shares the last bus handed to newInstance or setBusInterface.
     */
    public static BasePumpFragment.BusInterface busInterface;
    /**
     * Always returns a new fragment. The static busInterface is replaced on every call, so the
     * last caller's bus receives onViewChange.
     */
    public static KucoinPumpFragment newInstance(BasePumpFragment.BusInterface bus) {
        busInterface = bus;
        return new KucoinPumpFragment();
    }
    /**
     * Replaces the shared static bus for all instances, not just this one.
     */
    public void setBusInterface(BasePumpFragment.BusInterface bus) {
        busInterface = bus;
    }
    /**
     * Needs binding, so it is only called from onCreateView after inflation. Taps on alarm rows
     * are accepted but do nothing.
     */
    public void initAlarmCountAdapter(){
        alarmCountAdapter = new AlarmCountAdapter(getActivity(),"kucoin");
        alarmCountAdapter.setOnItemClickListener(new AlarmCountAdapter.OnAlarmItemClickListener() {
            @Override
            public void onAlarmHistoryClick(PumpHistory pumpHistory) {

            }
        });
        binding.kucoinPumpLayout.alarmCountRecycler.setHasFixedSize(true);
        binding.kucoinPumpLayout.alarmCountRecycler.setNestedScrollingEnabled(false);
        binding.kucoinPumpLayout.alarmCountRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.kucoinPumpLayout.alarmCountRecycler.setAdapter(alarmCountAdapter);
    }
    /**
     * The observer is tied to the fragment's own lifecycle, so it keeps delivering until the
     * fragment is destroyed or this method runs again.
     */
    public void initAlarmCountObserver(){
        //Observer 를 붙이기전 제거해준다.
        if(alarm_count_data!=null){
            alarm_count_data.removeObservers(this);
        }
        alarm_count_data = App.getApp().getMyDao().selectAlarmCount("kucoin");
        alarm_count_data.observe(this, new Observer<List<PumpHistory>>() {
            @Override
            public void onChanged(List<PumpHistory> pumpHistoryList) {
                // The scroll runs in the commit callback, after the new list is applied, so
                // position 0 is the newest data. Scrolling is skipped when the user turned the
                // scroll switch off; the preference defaults to on.
                alarmCountAdapter.submitList(pumpHistoryList, new Runnable() {
                    @Override
                    public void run() {
                        if(App.getApp().getPref("PREF_KUCOIN_PUMP_SCROLL_ENABLE",true)){
                            binding.kucoinPumpLayout.alarmCountRecycler.scrollToPosition(0);
                        }
                    }
                });
            }
        });
    }
    /**
     * Leaving the bus here pairs with registering in onResume, so quote and history events are
     * only handled while the fragment is started.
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
        // Posted so the refresh runs after onResume returns; every setting row is rebound from the
        // current preference values.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(kucoinPumpSettingAdapter!=null){
                    kucoinPumpSettingAdapter.notifyDataSetChanged();
                }
            }
        });
        // onResume can run again after onPause without an onStop in between, and EventBus throws
        // if an already registered subscriber registers twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Frees the TextToSpeech engine created in initSettingBottomView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseTTS();
    }
    /**
     * The preference is written before the service update and before initRelativeServiceView,
     * because the button state is read back from that preference. Other listeners are told through
     * EVENT_UPDATE_SERVICE tagged "kucoin".
     */
    public void updateService(boolean b) {
        App.getApp().cleanAllNotifications();
        App.getApp().setPref("kucoin_service_enable", b);
        App.getApp().updateSylerioService();
        initRelativeServiceView();
        EventBus.getDefault().post(new BusEvent(EVENT_UPDATE_SERVICE,"kucoin"));
    }
    /**
     * sheetBehavior must exist before initRelativeServiceView sets its state, and both adapters
     * must exist before the observers call submitList on them; the call order below keeps both
     * rules.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentKucoinPumpLayoutBinding.inflate(inflater,container,false);
        sheetBehavior = BottomSheetBehavior.from(binding.bottomContainer);
        // Makes the sheet snap to a full state when released partway. See the worked cases on the
        // offset check.
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int state) {
                if (state == BottomSheetBehavior.STATE_SETTLING) {
                    // Offsets between 0.02 and 0.98 snap: 0.63 goes to expanded and 0.30 to
                    // collapsed. 0.99 or 0.01 is left for the sheet to settle on its own.
                    if(offset >= 0.02 && offset <= 0.98){
                        if (offset >= 0.50){
                            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }else {
                            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    }
                }
            }
            @Override
            public void onSlide(View view, float offsets) {
                offset = offsets;
            }
        });
        initPumpAdater();
        initAlarmCountAdapter();
        initSettingBottomView();
        initRelativeServiceView();
        initAlarmCountObserver();
        // Starts with whatever text the search view already holds, usually an empty query.
        initPumpHistoryObserver(binding.kucoinPumpLayout.searchView.getQuery().toString());
        binding.kucoinPumpLayout.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String query) {
                // Every keystroke replaces the history observer with a new query that keeps the
                // current row limit. Returning false leaves the search view's default handling in
                // place.
                initPumpHistoryObserver(query);
                return false;
            }
        });
        binding.serviceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current state so the handlers below can apply its opposite.
                boolean serviceStatus = App.getApp().getPref("kucoin_service_enable",false);
                // Pro users toggle at once. Others wait behind a progress indicator until the ad
                // callback fires.
                if(App.getApp().isPro()){
                    updateService(!serviceStatus);
                }else{
                    App.getApp().progressON(getActivity(), "Ad Loading...");
                    if (serviceStatus) {
                        // Stopping: the service is turned off as soon as the ad shows, or at once
                        // if the ad fails to show.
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
                    } else {
                        // Starting: the service is turned on only after the ad is dismissed, or at
                        // once if the ad fails to show.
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
        binding.kucoinPumpLayout.deleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showDialog only adds a cancel button when a cancel listener is given, so the
                // empty listener below is what makes one appear. On confirm, every "kucoin"
                // history row is deleted on a new thread so the UI thread does not wait on
                // storage.
                showDialog(null, App.str(R.string.delete_message),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                new Thread(){
                                    @Override
                                    public void run() {
                                        super.run();
                                        App.getApp().getMyDao().deleteAllPumpHistory("kucoin");
                                    }
                                }.start();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        },null);
            }
        });
        // 리스트 포지션 관리 config
        binding.kucoinPumpLayout.scrollSwitch.setChecked(App.getApp().getPref("PREF_KUCOIN_PUMP_SCROLL_ENABLE",true));
        // Only writes the preference. Both list observers read it again on each list change.
        binding.kucoinPumpLayout.scrollSwitch.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBox checkBox, boolean b) {
                App.getApp().setPref("PREF_KUCOIN_PUMP_SCROLL_ENABLE", b);
            }
        });
        // Delegates to whichever bus was last set through newInstance or setBusInterface.
        binding.swapExchange.setOnClickListener((view)->{
            busInterface.onViewChange();
        });
        return binding.getRoot();
    }
    /**
     * Delivered on the main thread. Only messages whose "exchange" is "kucoin" trigger work; other
     * values match empty cases or none. A failed cast or a missing key is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent busEvent) {
        try {
            // A quote event updates the BTC header, and a history-add event refreshes the
            // latest-pump card.
            if(busEvent.getType()==EVENT_BTC_QUOTE){
                JSONObject msg = (JSONObject) busEvent.getData();
                String exchange = msg.getString("exchange");
                switch (exchange){
                    case "bithumb":
                        break;
                    case "kucoin":
                        updateKucoinKrwBtcTiker(msg);
                        break;
                    case "upbit":
                        break;
                    case "coinone":
                        break;
                    case "binance":
                        break;
                    case "binance_us":
                        break;
                    case "binance_future":
                        break;

                }
            }else if(busEvent.getType() == EVENT_HISTORY_ADD){
                JSONObject msg = (JSONObject) busEvent.getData();
                String exchange = msg.getString("exchange");
                switch (exchange){
                    case "bithumb":
                        break;
                    case "kucoin":
                        addKucoinPumpHistory(msg);
                        break;
                    case "upbit":
                        break;
                    case "cointone":
                        break;
                    case "binance":
                        break;
                    case "binance_us":
                        break;
                    case "binance_future":
                        break;
                }
            }
        }catch (Exception e){
            Dlog.e(e.getMessage());
        }
    }
    /**
     * The observed list is filtered by the search text and capped at pump_history_limit. The
     * delete button is shown only while that list has at least one row.
     */
    public void initPumpHistoryObserver(String query){
        //Observer 를 붙이기전 제거해준다.
        if(pump_history_data!=null){
            pump_history_data.removeObservers(this);
        }
        pump_history_data = App.getApp().getMyDao().selectPumpHistoryListWithMarket("kucoin", query, pump_history_limit);
        pump_history_data.observe(this, new Observer<List<PumpHistory>>() {
            @Override
            public void onChanged(List<PumpHistory> pumpHistories) {
                pumpHistoryAdapter.submitList(pumpHistories, new Runnable() {
                    @Override
                    public void run() {
                        if(App.getApp().getPref("PREF_KUCOIN_PUMP_SCROLL_ENABLE",true)){
                            binding.kucoinPumpLayout.pumpHistoryRecycler.scrollToPosition(0);
                        }
                        if(pumpHistories!=null && pumpHistories.size() > 0){
                            binding.kucoinPumpLayout.deleteHistory.setVisibility(View.VISIBLE);
                        }else{
                            binding.kucoinPumpLayout.deleteHistory.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }
    /**
     * Tapping a row opens the detail web page for its market; a long press does nothing.
     */
    public void initPumpAdater(){
        pumpHistoryAdapter = new PumpHistoryAdapter(getActivity(),"kucoin");
        pumpHistoryAdapter.setOnItemClickListener(new PumpHistoryAdapter.OnItemClickListener() {
            @Override
            public void onHistoryClick(PumpHistory pumpHistory) {
                App.getApp().goKucoinDetailWebActivity(pumpHistory.market);
            }
            @Override
            public void onHistoryLongClick(PumpHistory pumpHistory) {
            }
        });
        binding.kucoinPumpLayout.pumpHistoryRecycler.setHasFixedSize(true);
        binding.kucoinPumpLayout.pumpHistoryRecycler.setNestedScrollingEnabled(false);
        binding.kucoinPumpLayout.pumpHistoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.kucoinPumpLayout.pumpHistoryRecycler.setAdapter(pumpHistoryAdapter);
        // Loads more rows when a scroll state change finds the list cannot move further down. This
        // also fires for a list too short to scroll. With the limit at 20 the next query asks for
        // 40 rows.
        binding.kucoinPumpLayout.pumpHistoryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollVertically(1)) {
                    pump_history_limit += 20;
                    initPumpHistoryObserver(binding.kucoinPumpLayout.searchView.getQuery().toString());
                }
            }
        });
        // Rows can be swiped left or right but not dragged. A swipe deletes the backing row
        // through the DAO on the calling thread; the adapter is not edited here, so the row leaves
        // the list when the observed query emits again.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                int position = viewHolder.getAdapterPosition();
                // A holder whose position is unknown, such as one already being removed, is
                // ignored instead of indexing the list with -1.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                App.getApp().getMyDao().delete(pumpHistoryAdapter.getCurrentList().get(position));
            }
        };
        new ItemTouchHelper(simpleCallback).attachToRecyclerView(binding.kucoinPumpLayout.pumpHistoryRecycler);
    }
    /**
     * Only the default creation; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Running: pause icon on red, spinner shown, sheet collapsed. Stopped: play icon on blue,
     * spinner hidden, sheet expanded so the settings are visible. The state is read from
     * "kucoin_service_enable", default false.
     */
    public void initRelativeServiceView(){
        if(App.getApp().getPref("kucoin_service_enable",false)){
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
    /**
     * Releasing first means a repeated call never leaves an older engine running alongside the new
     * one.
     */
    public void initSettingBottomView(){
        releaseTTS();
        initTTS();
        initPumpSettingAdapter();
    }
    /**
     * Reads "trade_price", "c" and "q_krw" from the message. A trade_price of 51234567.8 becomes
     * "51,234,568" followed by the Korean-locale currency symbol, then the "c" value in
     * parentheses with "$". Because the layout is made visible last, a message missing any key
     * leaves it hidden or showing older values.
     */
    public void updateKucoinKrwBtcTiker(JSONObject upbitTiker){
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Glide.with(App.getApp()).load("https://static.upbit.com/logos/BTC.png").into(binding.krwBtcImg);
                    Spanner krw_btc = new Spanner();
                    krw_btc.append(dc.format(upbitTiker.getDouble("trade_price")) + Currency.getInstance(java.util.Locale.KOREA).getSymbol()+" ("+dc.format(upbitTiker.getDouble("c"))+"$)");
                    binding.krwBtcQuote.setText(krw_btc);
                    // The click target is set again on every quote; it always opens the "BTC-USDT"
                    // page.
                    binding.krwBtcLayout.setOnClickListener((View v)->{
                        App.getApp().goKucoinDetailWebActivity("BTC-USDT");
                    });
                    binding.krwBtcQKrw.setText("(" + upbitTiker.getString("q_krw") +")");
                    binding.krwBtcLayout.setVisibility(View.VISIBLE);
                }catch (Exception e){
                    Dlog.e(e.getMessage());
                }
            }
        });
    }
    /**
     * Posted through the handler, so the card update runs after the current event dispatch
     * finishes.
     */
    public void addKucoinPumpHistory(JSONObject upbitRecentPumpCoinHistory){
        handler.post(new Runnable() {
            @Override
            public void run() {
                updateKucoinRecentPumpCoinView(upbitRecentPumpCoinHistory);
            }
        });
    }
    /**
     * Expects "name", "market_name", "pump_change_rate", "c", "q", "q_krw" and "update_time". A
     * missing key stops the update where it fails, so fields set earlier keep the new values and
     * the rest keep the old ones. A null message is ignored.
     */
    public void updateKucoinRecentPumpCoinView(JSONObject kucoinRecentPumpCoinHistory){
        if(kucoinRecentPumpCoinHistory==null) return;
        try{
            String coin_name = kucoinRecentPumpCoinHistory.getString("name");
            String market_name = kucoinRecentPumpCoinHistory.getString("market_name");
            Glide.with(App.getApp()).load("https://coin-images.example/api/img?symbol="+coin_name).into(binding.kucoinPumpLayout.coinImg);
            binding.kucoinPumpLayout.name.setText(coin_name);
            Spanner coin_sub_span = new Spanner();
            coin_sub_span.append("");
            // The market suffix is blue for "BTC", red for "USDT" and black for any other market.
            coin_sub_span.append(market_name, Spans.foreground(App.getApp().getResources().getColor(market_name.equals("BTC") ? R.color.md_blue_400 : market_name.equals("USDT") ? R.color.carbon_red_400 : R.color.black)));
            coin_sub_span.append("");
            binding.kucoinPumpLayout.coinSubName.setText(coin_sub_span);
            double pump_change_rate = kucoinRecentPumpCoinHistory.getDouble("pump_change_rate");
            // 3.5 is shown in red as "+3.5%", 0.0 in grey as "0.0%", and -1.2 in blue as "-1.2%";
            // a negative number already carries its own minus sign.
            if(pump_change_rate > 0){
                binding.kucoinPumpLayout.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                binding.kucoinPumpLayout.notifyValue.setText("+"+pump_change_rate+"%");
            }else{
                if(pump_change_rate == 0){
                    binding.kucoinPumpLayout.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                    binding.kucoinPumpLayout.notifyValue.setText(pump_change_rate+"%");
                }else{
                    binding.kucoinPumpLayout.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                    binding.kucoinPumpLayout.notifyValue.setText(pump_change_rate+"%");
                }
            }
            binding.kucoinPumpLayout.currentPrice.setText(kucoinRecentPumpCoinHistory.getString("c"));
            // Two decimals in the default locale, then the coin name, so a q of 1234.567 with name
            // "ABC" reads "1234.57 ABC".
            binding.kucoinPumpLayout.volume.setText(String.format("%.2f", kucoinRecentPumpCoinHistory.getDouble("q"))+" "+kucoinRecentPumpCoinHistory.getString("name"));
            binding.kucoinPumpLayout.volumeKrw.setText(kucoinRecentPumpCoinHistory.getString("q_krw"));
            binding.kucoinPumpLayout.timeStamp.setText(kucoinRecentPumpCoinHistory.getString("update_time"));
        }catch (JSONException jsonException){
            jsonException.printStackTrace();
        }
    }
    /**
     * Opens the history detail screen for one row id, passed as the "history_id" extra. CLEAR_TOP
     * brings an existing instance to the front instead of stacking a second one.
     */
    public void showBinanceHistoryPopupActivity(long historyPK){
        Intent intent = new Intent(getActivity(), BinancePumpHistoryInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("history_id",historyPK);
        startActivity(intent);
    }
    /**
     * Each row reports its key. A null value means a row that opens a dialog, and only the
     * favorites key does so here. A non-null value is saved under that key, and keys not listed
     * are ignored.
     */
    public void initPumpSettingAdapter(){
        kucoinPumpSettingAdapter = new KucoinPumpSettingAdapter(getItems(), new KucoinPumpSettingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String key, Object value, int position) {
                Dlog.e(key+":"+value);
                if(value==null){
                    //favorite coin dialog open
                    switch (key){
                        case "kucoin_favorite_coin":
                            showFavoriteDialog(position);
                            break;
                    }
                }else{
                    switch (key) {
                        case "kucoin_candle_time":
                            App.getApp().setPref(key, value);
                            break;
                        // Toggle rows save the new value and then refresh only their own row, so
                        // the switch shows the stored state.
                        case "kucoin_pump_update_enable":
                        case "kucoin_pump_rate_enable":
                        case "kucoin_down_pump_rate_enable":
                        case "kucoin_speech_enable":
                        case "kucoin_pump_popup_enable":
                            App.getApp().setPref(key, value);
                            //어댑터 업데이트 필요
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    kucoinPumpSettingAdapter.notifyItemChanged(position);
                                }
                            });
                            break;
                        // Saving the history size also makes the history adapter update its row
                        // layout type.
                        case "kucoin_history_size":
                            App.getApp().setPref(key, value);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(pumpHistoryAdapter!=null){
                                        pumpHistoryAdapter.updateViewType("kucoin");
                                    }
                                }
                            });
                            break;
                    }
                }
            }
            @Override
            public void onSubItemClick(String key, int position) {
                switch (key){
                    case "kucoin_pump_rate_enable":
                    case "kucoin_down_pump_rate_enable":
                        showPumpSettingDialog(key, position);
                        break;
                    case "kucoin_speech_enable":
                        showTtsSettingDialog(position);
                        break;
                }
            }
        }, getActivity());
        binding.settingRecycler.setHasFixedSize(false);
        binding.settingRecycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.settingRecycler.setAdapter(kucoinPumpSettingAdapter);
    }
    /**
     * The order of this list sets the row positions that listeners receive and later pass to
     * notifyItemChanged.
     */
    public List<PumpSettingBean> getItems() {
        List<PumpSettingBean> pumpSettingBeanList = new ArrayList<>();
        pumpSettingBeanList.add(new PumpSettingBean("kucoin_favorite_coin", App.str(R.string.favorite_coin),R.drawable.ic_favorite_black_24dp,4,false));
        pumpSettingBeanList.add(new PumpSettingBean("kucoin_candle_time", App.str(R.string.candle_time),R.drawable.ic_baseline_bar_chart_24,5,false));
        pumpSettingBeanList.add(new PumpSettingBean("kucoin_pump_rate_enable", App.str(R.string.rising_notification),R.drawable.baseline_trending_up_black_24dp,3,true));
        pumpSettingBeanList.add(new PumpSettingBean("kucoin_down_pump_rate_enable", App.str(R.string.falling_notification),R.drawable.baseline_trending_down_black_48dp,3,true));
        pumpSettingBeanList.add(new PumpSettingBean("kucoin_speech_enable", App.str(R.string.voice_reading),R.drawable.ic_baseline_mic_24,3,true));
        pumpSettingBeanList.add(new PumpSettingBean("kucoin_pump_update_enable", App.str(R.string.update_additional_pumping_info),R.drawable.ic_baseline_swap_vert_24,3,false));
        return pumpSettingBeanList;
    }

    /**
     * Each checkbox writes its preference the moment it changes, so confirm only closes the
     * dialog. The speed slider saves on release and speaks a sample with QUEUE_FLUSH, which cuts
     * off any earlier sample. Closing the dialog by any route refreshes the speech row.
     */
    public void showTtsSettingDialog(int position){
        AlertDialog.Builder baseDialog = new AlertDialog.Builder(getActivity());
        DialogTtsSettingBinding ttsSettingBinding = DialogTtsSettingBinding.inflate(LayoutInflater.from(getActivity()));
        baseDialog.setTitle(App.str(R.string.voice_reading));
        ttsSettingBinding.speechChangeRate.setChecked(App.getApp().getPref("kucoin_speech_change_rate",false));
        ttsSettingBinding.speechPrice.setChecked(App.getApp().getPref("kucoin_speech_price",false));
        ttsSettingBinding.speechVolume.setChecked(App.getApp().getPref("kucoin_speech_volume",false));
        // Speed defaults to 4, which speakTTS turns into a rate of TTS_SPEED_MIN + 0.4.
        ttsSettingBinding.ttsSpeedSeekbar.setProgress(App.getApp().getPref("kucoin_tts_speed",4));
        ttsSettingBinding.ttsSpeedSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {}
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                App.getApp().setPref("kucoin_tts_speed",seekBar.getProgress());
                speakTTS(App.str(R.string.speak_speed), true);
            }
        });
        ttsSettingBinding.speechChangeRate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                App.getApp().setPref("kucoin_speech_change_rate", b);
            }
        });
        ttsSettingBinding.speechPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                App.getApp().setPref("kucoin_speech_price", b);
            }
        });
        ttsSettingBinding.speechVolume.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                App.getApp().setPref("kucoin_speech_volume", b);
            }
        });
        baseDialog.setView(ttsSettingBinding.getRoot());
        baseDialog.setPositiveButton(App.str(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if(ttsSettingDialog!=null && ttsSettingDialog.isShowing()){
                    ttsSettingDialog.dismiss();
                }
            }
        });
        ttsSettingDialog = baseDialog.create();
        ttsSettingDialog.setOnDismissListener((_dialog)->{
            handler.post(new Runnable() {
                @Override
                public void run() {
                    kucoinPumpSettingAdapter.notifyItemChanged(position);
                }
            });
        });
        ttsSettingDialog.show();
    }
    /**
     * Favorites can only be edited while the service is stopped; otherwise a message asks the user
     * to stop it first. Closing the list refreshes the favorites row.
     */
    public void showFavoriteDialog(int position){
        if(!App.getApp().getPref("kucoin_service_enable",false)){
            FavoritePresetListDialogFragment favoritePresetListDialogFragment = FavoritePresetListDialogFragment.newInstance();
            favoritePresetListDialogFragment.setExchange("kucoin");
            favoritePresetListDialogFragment.setCloseListener(new FavoritePresetListDialogFragment.CloseListener() {
                @Override
                public void onClose() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            kucoinPumpSettingAdapter.notifyItemChanged(position);
                        }
                    });
                }
            });
            favoritePresetListDialogFragment.show(getParentFragmentManager(),"showFavoriteDialogKUCOIN");
        }else{
            App.showMessage(App.str(R.string.stop_kucoin_servcie));
        }
    }
    /**
     * Rates are stored in tenths of a percent. Rising maps slider progress 0 to 500 directly, so
     * 25 means 2.5%. Falling shifts by one so its rate runs 1 to 500: progress 24 means a stored
     * 25, shown as "-2.5%". A type other than the two rate keys leaves the title and slider at
     * their defaults.
     */
    public void showPumpSettingDialog(String type, int position){
        AlertDialog.Builder baseDialog = new AlertDialog.Builder(getActivity());
        DialogPumpSettingBinding settingBinding = DialogPumpSettingBinding.inflate(LayoutInflater.from(getActivity()));
        String moji = "";
        switch (type){
            case "kucoin_pump_rate_enable":
                baseDialog.setTitle(App.str(R.string.kucoin)+" "+App.str(R.string.rising_notification));
                settingBinding.changeRateImg.setImageResource(R.drawable.baseline_trending_up_black_24dp);
                settingBinding.changeRateText.setText(App.str(R.string.ascent_rate));
                // Rising defaults are volume 1 and rate 0.
                this.current_volume = App.getApp().getPref("kucoin_pump_volume",1);
                this.current_rate = App.getApp().getPref("kucoin_pump_rate",0);
                settingBinding.pumpChangeRateSeekbar.setMax(500);
                settingBinding.pumpChangeRateSeekbar.setProgress(current_rate);
                break;
            case "kucoin_down_pump_rate_enable":
                baseDialog.setTitle(App.str(R.string.kucoin)+" "+App.str(R.string.falling_notification));
                settingBinding.changeRateImg.setImageResource(R.drawable.baseline_trending_down_black_48dp);
                settingBinding.changeRateText.setText(App.str(R.string.descent_rate));
                // Falling defaults are volume 1 and rate 1, the smallest value the shifted slider
                // can produce.
                this.current_volume = App.getApp().getPref("kucoin_down_pump_volume",1);
                this.current_rate = App.getApp().getPref("kucoin_down_pump_rate",1);
                settingBinding.pumpChangeRateSeekbar.setMax(499);
                settingBinding.pumpChangeRateSeekbar.setProgress(current_rate - 1);
                moji = "-";
                break;
        }

        // The watcher is attached before setText, so it also sees the initial value. The save
        // handler strips commas before parsing.
        settingBinding.volumeEdittext.addTextChangedListener(new NumberTextWatcher(settingBinding.volumeEdittext));
        settingBinding.volumeEdittext.setText(current_volume+"");

        settingBinding.volumeEdittext.setSelectAllOnFocus(true);
        // When the field gains focus, the caret moves to the end of its text.
        settingBinding.volumeEdittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    settingBinding.volumeEdittext.setSelection(settingBinding.volumeEdittext.getText().length());
                }
            }
        });
        // The label starts from the loaded rate: 25 gives "2.5%", or "-2.5%" for the falling type.
        settingBinding.pumpChangeRateText.setText(moji + (float)current_rate/(float)10 + "%");
        // The arrow buttons move the slider by one step, which is 0.1 percentage point; SeekBar
        // keeps the value within 0 and its max.
        settingBinding.pumpChangeRateDown.setOnClickListener((view)->{
            settingBinding.pumpChangeRateSeekbar.setProgress(settingBinding.pumpChangeRateSeekbar.getProgress()-1);
        });
        settingBinding.pumpChangeRateUp.setOnClickListener((view)->{
            settingBinding.pumpChangeRateSeekbar.setProgress(settingBinding.pumpChangeRateSeekbar.getProgress()+1);
        });
        settingBinding.pumpChangeRateSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Called for drags and for the arrow buttons. While the thumb is pressed only the
            // label changes and onStopTrackingTouch commits the value. Arrow taps are not presses,
            // so they commit here.
            public void onProgressChanged(SeekBar seekbar, int start, boolean flag) {
                switch (type){
                    case "kucoin_pump_rate_enable":
                        settingBinding.pumpChangeRateText.setText((float)start/(float)10 + "%");
                        if(!seekbar.isPressed()){
                            current_rate = start;
                        }
                        break;
                    case "kucoin_down_pump_rate_enable":
                        // Uses the progress plus one, the same value as start + 1, so the label
                        // and the stored rate agree.
                        settingBinding.pumpChangeRateText.setText("-" + (float)(settingBinding.pumpChangeRateSeekbar.getProgress() + 1)/(float)10 + "%");
                        if(!seekbar.isPressed()){
                            current_rate = start + 1;
                        }
                        break;
                }
            }
            public void onStartTrackingTouch(SeekBar seekbar) { }
            public void onStopTrackingTouch(SeekBar seekbar) {
                switch (type){
                    case "kucoin_pump_rate_enable":
                        current_rate = seekbar.getProgress();
                        break;
                    case "kucoin_down_pump_rate_enable":
                        current_rate = seekbar.getProgress() + 1;
                        break;
                }
            }
        });
        // Nothing is saved when the volume is blank, is 0, or cannot be parsed. Text such as
        // "3,000,000,000" is too large for an int and shows the too-large message. The rate saved
        // is whatever current_rate holds after the last slider or button change.
        baseDialog.setPositiveButton(App.str(R.string.save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if(settingBinding.volumeEdittext.getText().toString().trim().equals("")){
                    App.showMessage("volume value is empty");
                }else{
                    try {
                        current_volume = Integer.parseInt(settingBinding.volumeEdittext.getText().toString().replace(",",""));
                    } catch (NumberFormatException e) {
                        App.showMessage("volume value is too large");
                        return;
                    }
                    if(current_volume==0){
                        App.showMessage("more than value 0");
                    }else{
                        switch (type){
                            case "kucoin_pump_rate_enable":
                                App.getApp().setPref("kucoin_pump_volume", current_volume);
                                break;
                            case "kucoin_down_pump_rate_enable":
                                App.getApp().setPref("kucoin_down_pump_volume", current_volume);
                                break;
                        }
                        switch (type){
                            case "kucoin_pump_rate_enable":
                                App.getApp().setPref("kucoin_pump_rate", current_rate);
                                break;
                            case "kucoin_down_pump_rate_enable":
                                App.getApp().setPref("kucoin_down_pump_rate", current_rate);
                                break;
                        }
                        // The dismiss happens only after a successful save; its listener then
                        // refreshes the setting row.
                        if(pumpSettingDialog!=null && pumpSettingDialog.isShowing()){
                            pumpSettingDialog.dismiss();
                        }
                    }
                }
            }
        });
        // Closes without saving. The values changed while the dialog was open stay only in
        // current_volume and current_rate.
        baseDialog.setNegativeButton(App.str(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if(pumpSettingDialog!=null && pumpSettingDialog.isShowing()){
                    pumpSettingDialog.dismiss();
                }
            }
        });
        baseDialog.setView(settingBinding.getRoot());
        pumpSettingDialog = baseDialog.create();
        // Any dismissal refreshes the row, so its summary shows the saved thresholds.
        pumpSettingDialog.setOnDismissListener((_dialog)->{
            handler.post(new Runnable() {
                @Override
                public void run() {
                    kucoinPumpSettingAdapter.notifyItemChanged(position);
                }
            });
        });
        pumpSettingDialog.show();
    }
    /**
     * Created by initTTS and set back to null by releaseTTS; speakTTS does nothing while it is
     * null.
     */
    TextToSpeech tts;

    /**
     * The language is chosen in the init callback, which runs after construction. It is Korean
     * when CommonUtil.isKor() is true and English otherwise, and is not set when initialization
     * reports ERROR.
     */
    private void initTTS() {
        tts = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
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
     * stop cuts off current speech before shutdown frees the engine. Nulling the field keeps later
     * speak calls from using the freed engine.
     */
    private void releaseTTS() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }
    private void speakTTS(String msg, boolean now) {
        if (tts != null) {
            tts.setPitch(1.0f);
            // Rate is TTS_SPEED_MIN plus the stored speed step in tenths, so step 4 adds 0.4 and
            // step 0 speaks at TTS_SPEED_MIN.
            tts.setSpeechRate(TTS_SPEED_MIN+(float)App.getApp().getPref("kucoin_tts_speed",4)/(float)10);
            // now=true flushes the queue and speaks at once; false queues after any speech already
            // in progress.
            tts.speak(msg, now ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null);
        }
    }
    /**
     * For values 0 to 999, 1000 having its own fixed result. The value is zero-padded to three
     * digits, and the first digit is written with the first suffix when it is non-zero.
     */
    public String volumeString(int vol){
        if(vol==1000){
            return "10억";
        }
        String _vol_string = "";
        _vol_string = String.format("%03d", vol);
        int _100vol = Integer.parseInt(""+_vol_string.charAt(0));
        int _10vol = Integer.parseInt(""+_vol_string.charAt(1));
        int _1vol = Integer.parseInt(""+_vol_string.charAt(2));
        StringBuilder result_str = new StringBuilder();
        if(_100vol > 0){
            result_str.append(_100vol+"억");
        }
        // The last two digits are turned into a count for the second suffix. 125 gives hundreds 1
        // and 2*1000 + 5*100 = 2500, so "1억2500만". 5 gives "500만", and 0 gives an empty string.
        _1vol = _10vol * 1000 + _1vol * 100;
        if(_1vol > 0){
            result_str.append(_1vol+"만");
        }
        return result_str.toString();
    }
    /**
     * A null title or message is left out. A confirm button is always added, doing nothing when no
     * listener is given, while the cancel button and the dismiss listener appear only when
     * supplied.
     */
    public void showDialog(String title, String msg, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancel_listener, DialogInterface.OnDismissListener dismiss_listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if(title!=null){
            builder.setTitle(title);
        }
        if(msg!=null){
            builder.setMessage(msg);
        }
        if(listener!=null){
            builder.setPositiveButton(App.str(R.string.confirm), listener);
        }else{
            builder.setPositiveButton(App.str(R.string.confirm), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) { }
            });
        }
        if(cancel_listener!=null){
            builder.setNegativeButton(App.str(R.string.cancel), cancel_listener);
        }
        if(dismiss_listener!=null){
            builder.setOnDismissListener(dismiss_listener);
        }
        builder.create().show();
    }

    /**
     * Static and shared by all instances. It uses the default locale and time zone and yields 14
     * digits, year through seconds.
     */
    public static SimpleDateFormat SDF_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Formats the current time with SDF_FORMAT.
     */
    public String now(){
        Date date = new Date();
        return SDF_FORMAT.format(date);
    }
}
