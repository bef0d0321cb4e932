/*
 * Shows one exchange's pump alert screen: a bottom sheet of alert settings, a start/stop button
 * for the background service, the latest pumped coin with candle and volume charts, a BTC ticker
 * header, and searchable pump, alarm-count and trade history lists that grow as they are scrolled.
 * Data arrives two ways. EventBus events are delivered on the main thread between onResume and
 * onStop. DAO LiveData queries are replaced whenever the search text or a list limit changes.
 * Settings live in app preferences; the dialogs write them and then rebind the matching setting
 * row through a posted notifyItemChanged.
 */
package sylerio.isi.com.sylerio.fragment.pump;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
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
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.UpbitPumpHistoryPopupActivity;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.bus.BusEvent;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.custom.IndicatorSettingDialog;
import sylerio.isi.com.sylerio.custom.NumberTextWatcher;
import sylerio.isi.com.sylerio.custom.UploadBottomSheetFragment;
import sylerio.isi.com.sylerio.databinding.DialogPumpSettingBinding;
import sylerio.isi.com.sylerio.databinding.DialogTradeSettingBinding;
import sylerio.isi.com.sylerio.databinding.DialogTtsSettingBinding;
import sylerio.isi.com.sylerio.databinding.FragmentUpbitPumpLayoutBinding;
import sylerio.isi.com.sylerio.fragment.pump.adapter.AlarmCountAdapter;
import sylerio.isi.com.sylerio.fragment.pump.adapter.PumpHistoryAdapter;
import sylerio.isi.com.sylerio.fragment.pump.adapter.PumpSettingBean;
import sylerio.isi.com.sylerio.fragment.pump.adapter.UpbitPumpSettingAdapter;
import sylerio.isi.com.sylerio.fragment.pump.adapter.UpbitTradeHistoryAdapter;
import sylerio.isi.com.sylerio.fragment.pump.dialog.FavoritePresetListDialogFragment;
import sylerio.isi.com.sylerio.room.entity.PumpHistory;
import sylerio.isi.com.sylerio.room.entity.TradeHistory;
import sylerio.isi.com.sylerio.utils.CommonUtil;
import sylerio.isi.com.sylerio.utils.Dlog;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;

import carbon.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Constant so event codes such as EVENT_BTC_QUOTE and EVENT_HISTORY_ADD, and
 * TTS_SPEED_MIN, can be used unqualified.
 */
public class UpbitPumpFragment extends Fragment implements Constant {

    /**
     * View binding for the fragment layout, set in onCreateView; the view methods below read it,
     * so they can only run once the view has been created.
     */
    FragmentUpbitPumpLayoutBinding binding;

    /**
     * Requested together with request code 1 by showUploadDialog; hasPermissions needs every entry
     * granted before the save folder is made.
     */
    private String[] permissionArr = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                      Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Name passed to getExternalStoragePublicDirectory, so files land in a folder of this name
     * under the public external storage root; makeSaveDirectory and saveFile both build their path
     * from it.
     */
    public static final String SYLERIO_DIRECTORY_PATH = "/sylerio";
    /**
     * HH is the 00-23 hour field, so the pattern needs no AM/PM marker.
     */
    public static SimpleDateFormat SDF_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Static, so it is shared by every instance and outlives a re-created fragment; it stays null
     * until newInstance or setBusInterface runs, and the swap button calls it directly.
     */
    public static BasePumpFragment.BusInterface busInterface;
    /**
     * Grouping pattern with no fraction digits: a ticker price of 51234567.8 prints as 51,234,568
     * and a change_price of 250000 as 250,000.
     */
    DecimalFormat dc = new DecimalFormat("###,###,###,###");
    /**
     * Bound to the looper of the thread that constructs the fragment; the ticker, pump card and
     * settings callbacks post through it so their view work runs there in order.
     */
    Handler handler = new Handler();

    /**
     * Every call returns a new fragment and replaces the listener. busInterface is static, so the
     * latest caller's listener is the one used by swapExchange.
     */
    public static UpbitPumpFragment newInstance(BasePumpFragment.BusInterface mBusInterface) {
        busInterface = mBusInterface;
        return new UpbitPumpFragment();
    }

    /**
     * Same static assignment as newInstance, for an instance that already exists.
     */
    public void setBusInterface(BasePumpFragment.BusInterface mBusInterface) {
        busInterface = mBusInterface;
    }

    PumpHistoryAdapter pumpHistoryAdapter;
    UpbitTradeHistoryAdapter tradeHistoryAdapter;
    /**
     * Current query results. Each init...Observer call removes the observers of the previous
     * LiveData before replacing it, so only one query at a time feeds each adapter.
     */
    LiveData<List<PumpHistory>> pump_history_data;
    LiveData<List<TradeHistory>> trade_history_data;

    /**
     * Row limits passed to the DAO queries. The scroll listeners add 20 each time a list reaches
     * its bottom, so the pump list asks for 20, then 40, then 60 rows, and the trade list for 30,
     * 50, 70; neither is reset when the search text changes.
     */
    int pump_history_limit = 20;
    int trade_history_limit = 30;

    BottomSheetBehavior sheetBehavior;
    /**
     * Last slideOffset reported by onSlide, where 1 is fully expanded and 0 collapsed; it starts
     * at 1 and is read when the sheet begins settling.
     */
    float offset = 1;

    /**
     * Unregistering here pairs with the register in onResume, so ticker and pump events are not
     * handled while the screen is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        foreground = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * True from onResume until onStop.
     */
    boolean foreground;

    /**
     * The setting rows are rebound on the next handler message, so they reflect preferences that
     * changed while the screen was away.
     */
    @Override
    public void onResume() {
        super.onResume();
        foreground = true;

        handler.post(new Runnable() {
            @Override
            public void run() {
                if(upbitPumpSettingAdapter != null) {
                    upbitPumpSettingAdapter.notifyDataSetChanged();
                }
            }
        });

        // onResume can run again after onPause without an onStop in between, while the fragment is
        // still registered; EventBus throws on a second register of the same subscriber, hence the
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Stops and frees the text-to-speech engine created by initTTS.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        releaseTTS();
    }

    /**
     * This changes the stored service flag first so that updateSylerioService and
     * initRelativeServiceView both read the new value. Afterwards it broadcasts event 100 with
     * "upbit" to other subscribers.
     */
    public void updateService(boolean is_need_start_service) {
        // Existing notifications are cleared before the service state changes.
        App.getApp().cleanAllNotifications();
        App.getApp().setPref("upbit_service_enable", is_need_start_service);
        App.getApp().updateSylerioService();
        initRelativeServiceView();
        EventBus.getDefault().post(new BusEvent(EVENT_UPDATE_SERVICE, "upbit"));
    }

    /**
     * Feeds the alarm count list from selectAlarmCount; it is swapped on each
     * initAlarmCountObserver call like the other queries.
     */
    AlarmCountAdapter alarmCountAdapter;
    LiveData<List<PumpHistory>> alarm_count_data;

    /**
     * Wiring order matters. The sheet behaviour is created before initRelativeServiceView, which
     * sets its state. The three adapters exist before the observers, whose onChanged callbacks
     * call submitList on them. Both history queries start with the search view's current text.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentUpbitPumpLayoutBinding.inflate(inflater, container, false);

        sheetBehavior = BottomSheetBehavior.from(binding.bottomContainer);
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // When the user lets go part way, the sheet snaps by the last offset: 0.7 expands
                // and 0.3 collapses. Offsets below 0.02 or above 0.98 are left to the behaviour's
                // own settling.
                if (newState == BottomSheetBehavior.STATE_SETTLING && (offset >= 0.02 && offset <= 0.98)) {
                    if (offset >= 0.5) {
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                offset = slideOffset;
            }
        });

        initSettingBottomView();

        initRelativeServiceView();

        initCandleStickChart(binding.upbitPumpLayout.candleStickChart);
        initBarchart(binding.upbitPumpLayout.barChart);

        initPumpAdater();
        initAlarmCountAdapter();
        initTradeAdapter();

        initAlarmCountObserver();
        initPumpHistoryObserver(binding.upbitPumpLayout.searchView.getQuery().toString());
        initTradeHistoryObserver(binding.upbitPumpLayout.searchView.getQuery().toString());

        binding.upbitPumpLayout.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke rebuilds both queries with the new text; the grown row limits are
                // kept.
                initPumpHistoryObserver(s);
                initTradeHistoryObserver(s);
                return false;
            }
        });

        binding.upbitPumpLayout.pumpLayout.setVisibility(View.VISIBLE);
        binding.upbitPumpLayout.tradeLayout.setVisibility(View.GONE);

        // The two header texts act as tabs. One layout is shown and the other removed, and the
        // active tab is tinted blue; only the trade tab shows the last update label.
        binding.upbitPumpLayout.pumpHistoryText.setOnClickListener(view -> {
            binding.upbitPumpLayout.pumpLayout.setVisibility(View.VISIBLE);
            binding.upbitPumpLayout.tradeLayout.setVisibility(View.GONE);
            binding.upbitPumpLayout.tradeLastUpdate.setVisibility(View.INVISIBLE);
            binding.upbitPumpLayout.pumpHistoryText.setTextColor(App.getApp().getResources().getColor(R.color.carbon_blue_400));
            binding.upbitPumpLayout.tradeHistoryText.setTextColor(App.getApp().getResources().getColor(R.color.carbon_grey_400));
        });

        binding.upbitPumpLayout.tradeHistoryText.setOnClickListener(view -> {
            binding.upbitPumpLayout.pumpLayout.setVisibility(View.GONE);
            binding.upbitPumpLayout.tradeLayout.setVisibility(View.VISIBLE);
            binding.upbitPumpLayout.tradeLastUpdate.setVisibility(View.VISIBLE);
            binding.upbitPumpLayout.pumpHistoryText.setTextColor(App.getApp().getResources().getColor(R.color.carbon_grey_400));
            binding.upbitPumpLayout.tradeHistoryText.setTextColor(App.getApp().getResources().getColor(R.color.carbon_blue_400));
        });

        // The checkbox only stores the preference. The observers read it each time a list is
        // committed to decide whether to jump to the top.
        binding.upbitPumpLayout.scrollSwitch.setChecked(App.getApp().getPref("PREF_UPBIT_PUMP_SCROLL_ENABLE", true));
        binding.upbitPumpLayout.scrollSwitch.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBox buttonView, boolean isChecked) {
                App.getApp().setPref("PREF_UPBIT_PUMP_SCROLL_ENABLE", isChecked);
            }
        });

        binding.serviceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new state is the inverse of the stored flag, which defaults to off.
                boolean is_need_start_service = !App.getApp().getPref("upbit_service_enable", false);

                // Pro users switch at once. Others see a loading indicator and a full-screen ad
                // first, and updateService runs from the ad callbacks, so the state changes only
                // once the ad has run or could not be shown.
                if (App.getApp().isPro()) {
                    updateService(is_need_start_service);

                } else {
                    App.getApp().progressON(getActivity(), "Ad Loading...");

                    if(is_need_start_service) {
                        // Starting waits until the ad is dismissed or fails to show, then turns
                        // the service on and hides the indicator.
                        App.getApp().showFrontAd(getActivity(), new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();

                                updateService(true);
                                App.getApp().progressOFF();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);

                                updateService(true);
                                App.getApp().progressOFF();
                            }
                        });
                    } else {
                        // Stopping acts as soon as the ad is shown or fails to show, not when it
                        // is dismissed.
                        App.getApp().showFrontAd(getActivity(), new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();

                                updateService(false);
                                App.getApp().progressOFF();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);

                                updateService(false);
                                App.getApp().progressOFF();
                            }
                        });
                    }
                }
            }
        });

        binding.upbitPumpLayout.deletePumpHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The confirm handler deletes on a new thread so the DAO calls stay off the main
                // thread. The list is not cleared here; any refresh arrives through the pump
                // history observer. The chart history delete takes no market argument.
                showDialog(null, App.str(R.string.delete_message), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                App.getApp().getMyDao().deleteAllPumpHistory("upbit");
                                App.getApp().getMyDao().deleteAllPumpChartHistory();
                            }
                        }.start();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, null);

            }
        });

        binding.upbitPumpLayout.deleteTradeHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same confirm-then-delete pattern, for this market's trade history only.
                showDialog(null, App.str(R.string.delete_message), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                App.getApp().getMyDao().deleteAllTradeHistory("upbit");
                            }
                        }.start();
                    }
                },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, null);

            }
        });

        binding.upbitPumpLayout.uploadHistory.setOnClickListener(view -> {
            App.showMessage("개편 준비중 입니다");
        });

        // Asks the listener held in the static busInterface to switch to the other exchange view.
        binding.swapExchange.setOnClickListener(view -> {
            busInterface.onViewChange();
        });

        return binding.getRoot();
    }

    /**
     * The payload's exchange name maps to a code: upbit 0, bithumb 1, binance 2, binance_future 3,
     * binance_us 4, anything else -1. Only code 0 is acted on, so events for other exchanges are
     * dropped. A missing exchange key or a payload that is not a JSONObject throws and is only
     * logged by the catch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        try {
            if (event.getType() == EVENT_BTC_QUOTE) { // 업비트 국내 btc 시세
                JSONObject upbit_tiker_data = (JSONObject) event.getData();

            String exchange_name = upbit_tiker_data.getString("exchange");
            int exchange;

            switch (exchange_name) {
                case "bithumb":
                    exchange = 1;
                    break;
                case "upbit":
                    exchange = 0;
                    break;
                case "binance":
                    exchange = 2;
                    break;
                case "binance_future":
                    exchange = 3;
                    break;
                case "binance_us":
                    exchange = 4;
                    break;
                default:
                    exchange = -1;
                    break;
            }

                // Only upbit quotes reach the ticker header.
                if (exchange == 0) {
                updateUpbitKrwBtcTiker(upbit_tiker_data);
            }

        } else if (event.getType() == EVENT_HISTORY_ADD) {
                JSONObject upbit_tiker_data = (JSONObject) event.getData();

            String exchange_name = upbit_tiker_data.getString("exchange");
            int exchange;

            switch (exchange_name) {
                case "bithumb":
                    exchange = 1;
                    break;
                case "upbit":
                    exchange = 0;
                    break;
                case "binance":
                    exchange = 2;
                    break;
                case "binance_future":
                    exchange = 3;
                    break;
                case "binance_us":
                    exchange = 4;
                    break;
                default:
                    exchange = -1;
                    break;
            }

                // Only upbit pump events update the recent pump card and its charts.
                if (exchange == 0) {
                addUpbitPumpHistory(upbit_tiker_data);
            }
        }
        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }
    }

    /**
     * Each call swaps in a fresh query for the given keyword and the current limit. Removing the
     * old observers first keeps a stale keyword or a smaller limit from calling submitList after
     * the new one.
     */
    public void initPumpHistoryObserver(String keyword){

        if(pump_history_data != null) pump_history_data.removeObservers(this);

        pump_history_data = App.getApp().getMyDao().selectPumpHistoryListWithMarket("upbit", keyword, pump_history_limit);
        pump_history_data.observe(this, new Observer<List<PumpHistory>>() {
            @Override
            public void onChanged(List<PumpHistory> pumpHistories) {
                // The commit callback runs after the adapter applies the new list, so the scroll
                // to the top lands on the new contents. The delete and upload buttons show only
                // for a non-empty list, and null counts as empty.
                pumpHistoryAdapter.submitList(pumpHistories, new Runnable() {
                    @Override
                    public void run() {
                        if(App.getApp().getPref("PREF_UPBIT_PUMP_SCROLL_ENABLE", true)){
                            binding.upbitPumpLayout.pumpHistoryRecycler.scrollToPosition(0);
                        }

                        if(pumpHistories != null && pumpHistories.size() > 0) {
                            binding.upbitPumpLayout.uploadHistory.setVisibility(View.VISIBLE);
                            binding.upbitPumpLayout.deletePumpHistory.animateVisibility(View.VISIBLE);

                        } else {
                            binding.upbitPumpLayout.uploadHistory.setVisibility(View.GONE);
                            binding.upbitPumpLayout.deletePumpHistory.animateVisibility(View.GONE);
                        }
                    }
                });
            }
        });

    }

    /**
     * Same pattern as initPumpHistoryObserver, for trade history with its own limit; only the
     * delete button depends on the list being empty.
     */
    public void initTradeHistoryObserver(String keyword){
        if(trade_history_data != null) trade_history_data.removeObservers(this);
        trade_history_data = App.getApp().getMyDao().selectTradeHistoryWithMarket("upbit", keyword, trade_history_limit);

        trade_history_data.observe(this, new Observer<List<TradeHistory>>() {
            @Override
            public void onChanged(List<TradeHistory> tradeHistories) {
                tradeHistoryAdapter.submitList(tradeHistories, new Runnable() {
                    @Override
                    public void run() {
                        if(App.getApp().getPref("PREF_UPBIT_PUMP_SCROLL_ENABLE", true)){
                            binding.upbitPumpLayout.tradeHistoryRecycler.scrollToPosition(0);
                        }

                        if(tradeHistories != null && tradeHistories.size() > 0) {
                            binding.upbitPumpLayout.deleteTradeHistory.animateVisibility(View.VISIBLE);

                        } else {
                            binding.upbitPumpLayout.deleteTradeHistory.animateVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Reflects the stored service flag. When it is on, the button shows pause on red with the
     * progress ring and the settings sheet collapses. When it is off, it shows play on blue, hides
     * the ring and expands the sheet. sheetBehavior must already be set.
     */
    public void initRelativeServiceView(){

        if(App.getApp().getPref("upbit_service_enable", false)){
            binding.serviceButton.setImageResource(R.drawable.ic_pause_white_24dp);
            binding.serviceButton.setBackgroundColor(getResources().getColor(R.color.carbon_red_400));
            binding.serviceButtonProgress.animateVisibility(View.VISIBLE);
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            binding.serviceButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
            binding.serviceButton.setBackgroundColor(getResources().getColor(R.color.carbon_blue_400));
            binding.serviceButtonProgress.animateVisibility(View.INVISIBLE);
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Creates the speech engine before the settings list, whose speed control speaks through it.
     */
    public void initSettingBottomView(){
        initTTS();
        initPumpSettingAdapter();
    }

    /**
     * Without both storage permissions it only requests them and returns, so the user must trigger
     * it again after granting. With them it makes the folder and offers text, CSV or clipboard
     * output, passing 2 for text and 1 for CSV as the file type.
     */
    public void showUploadDialog(){
        if(!hasPermissions(getActivity(), permissionArr)) {
            ActivityCompat.requestPermissions(getActivity(), permissionArr, 1);

        } else {
            makeSaveDirectory();

            UploadBottomSheetFragment uploadBottomSheetFragment = new UploadBottomSheetFragment(new UploadBottomSheetFragment.OnItemClickListener() {
                @Override
                public void onItemClick(int id) {
                    switch (id) {
                        case R.id.txt:
                            saveFile(2, now() + ".txt", "test");
                            break;
                        case R.id.csv:
                            saveFile(1, now() + ".csv", "test");
                            break;
                        case R.id.copy:
                            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("pump history","test");
                            clipboard.setPrimaryClip(clip);
                            App.showMessage("clip board saved");
                            break;
                    }
                }
            });
            uploadBottomSheetFragment.show(getParentFragmentManager(), uploadBottomSheetFragment.getTag());
        }
    }

    /**
     * The file name is built from now() with a fixed prefix and suffix. title and file_type are
     * only handed to the completion notification. Any failure, such as a missing folder or
     * permission, is shown as a message with the exception text.
     */
    public void saveFile(int file_type, String title, String content) {
        String resultFileName = "Upbit_" + now() + "_PumpHistory.txt";

        try {
            File newFile = new File(Environment.getExternalStoragePublicDirectory((SYLERIO_DIRECTORY_PATH)), resultFileName);
            BufferedWriter txtWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(newFile), "UTF-8"));
            txtWriter.append(content);
            txtWriter.flush();

            txtWriter.close();
            App.showMessage("save success");
            App.getApp().showFileDownCompleteNotification(file_type, title, newFile.getPath());

        } catch (Exception e) {
            App.showMessage("save fail " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns false at the first permission not granted. A null context, a null array or an empty
     * list skips the loop and yields true.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only acts when the folder is absent; mkdirs also creates any missing parent folders.
     */
    public void makeSaveDirectory() {
        // 경로 저장.
        File path = Environment.getExternalStoragePublicDirectory(SYLERIO_DIRECTORY_PATH);

        if (!path.exists()) {
            Dlog.e("path :::" + path.getAbsolutePath() + ":::" + path.toString());
            App.showMessage("###################");
            path.mkdirs();
        }
    }

    /**
     * Builds one styled line on the handler: the grouped price with the symbol of the Korean
     * currency, then change_rate times 100 to two decimals. For RISE with change_rate 0.0123 and
     * change_price 250000 it appends 1.23% ▲ 250,000 in red. FALL uses ▼ in blue, EVEN gives only
     * the percent in grey, and any other value leaves only the price.
     */
    public void updateUpbitKrwBtcTiker(JSONObject upbit_krw_btc_tiker) {
        handler.post(new Runnable() {
            @Override
            public void run() {

                try {
                    Glide.with(App.getApp())
                            .load("https://static.upbit.com/logos/BTC.png")
                            .into(binding.krwBtcImg);

                    Spanner spanner = new Spanner();
                    spanner.append(dc.format(upbit_krw_btc_tiker.getDouble("trade_price")) + Currency.getInstance(Locale.KOREA).getSymbol() + "  ");

                    switch (upbit_krw_btc_tiker.getString("change")) {
                        case "EVEN":
                            spanner.append(String.format("%.2f", (upbit_krw_btc_tiker.getDouble("change_rate") * 100)) + "% ", Spans.foreground(App.getApp().getResources().getColor(R.color.md_grey_400)));
                            break;
                        case "FALL":
                            // getInt truncates a fractional change_price toward zero before it is
                            // formatted.
                            spanner.append(String.format("%.2f", (upbit_krw_btc_tiker.getDouble("change_rate") * 100)) + "% ▼ " + dc.format(upbit_krw_btc_tiker.getInt("change_price")), Spans.foreground(App.getApp().getResources().getColor(R.color.md_blue_400)));
                            break;
                        case "RISE":
                            spanner.append(String.format("%.2f", (upbit_krw_btc_tiker.getDouble("change_rate") * 100)) + "% ▲ " + dc.format(upbit_krw_btc_tiker.getInt("change_price")), Spans.foreground(App.getApp().getResources().getColor(R.color.md_red_400)));
                    }

                    binding.krwBtcQuote.setText(spanner);
                    // The listener captures this payload, so a tap opens the market of the latest
                    // ticker received; nothing happens when isInstallApp reports the exchange app
                    // as missing.
                    binding.krwBtcLayout.setOnClickListener(v -> {
                    if (App.getApp().isInstallApp("com.dunamu.exchange")) {
                        try {
                            App.getApp().goUpbitDetailActivity(upbit_krw_btc_tiker.getString("market"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                    // Made visible last, so a missing key anywhere above leaves the header as it
                    // was and only logs the error.
                    binding.krwBtcLayout.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    Dlog.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Deferred through the handler, so the card update runs after the current event delivery
     * returns.
     */
    public void addUpbitPumpHistory(JSONObject pump_coin_info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                updateUpbitRecentPumpCoinView(pump_coin_info);
            }
        });
    }

    /**
     * The market string is split on the hyphen: KRW-BTC gives the quote KRW in split[0] and the
     * coin BTC in split[1], which also picks the logo. The name comes from the app's market map in
     * Korean or English by locale. If the map is null or empty, only the logo changes and a
     * message appears.
     */
    public void updateUpbitRecentPumpCoinView(JSONObject recent_pump_coin_info) {
        if(recent_pump_coin_info != null) {
            try {
                String[] split = recent_pump_coin_info.getString("market").split("-");

                Glide.with(App.getApp())
                        .load("https://static.upbit.com/logos/" + split[1] + ".png")
                        .into(binding.upbitPumpLayout.coinImg);

                if (App.getApp().getUpbit_market_name_map() != null && App.getApp().getUpbit_market_name_map().size() > 0) {

                    if(CommonUtil.isKor()) {
                        binding.upbitPumpLayout.name.setText(App.getApp().getUpbit_market_name_map().get(recent_pump_coin_info.getString("market")).getString("korean_name"));
                    } else {
                        binding.upbitPumpLayout.name.setText(App.getApp().getUpbit_market_name_map().get(recent_pump_coin_info.getString("market")).getString("english_name"));
                    }

                    Spanner spanner = new Spanner();

                    // The quote currency is tinted red for KRW markets and blue for all others,
                    // giving text such as BTC(KRW).
                    if(split[0].equalsIgnoreCase("KRW")) {
                                    spanner.append(split[1] + "(");
                                    spanner.append(split[0], Spans.foreground(App.getApp().getResources().getColor(R.color.md_red_400)));
                                    spanner.append(")");

                    } else {
                                    spanner.append(split[1] + "(");
                                    spanner.append(split[0], Spans.foreground(App.getApp().getResources().getColor(R.color.md_blue_400)));
                                    spanner.append(")");
                    }

                    binding.upbitPumpLayout.coinSubName.setText(spanner);

                    // pump_change_rate is printed as given, unlike the ticker's change_rate, which
                    // is multiplied by 100: 3.456 shows as 3.46% in red, 0 in grey, and a negative
                    // value in blue.
                    double change_rate = recent_pump_coin_info.getDouble("pump_change_rate");

                    if(change_rate > 0) {
                        binding.upbitPumpLayout.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                        binding.upbitPumpLayout.changeRate.setText(String.format("%.2f", change_rate) + "%");

                    } else if(change_rate == 0) {
                        binding.upbitPumpLayout.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                        binding.upbitPumpLayout.changeRate.setText(String.format("%.2f", change_rate) + "%");

                    } else {
                        binding.upbitPumpLayout.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                        binding.upbitPumpLayout.changeRate.setText(String.format("%.2f", change_rate) + "%");
                    }

                    binding.upbitPumpLayout.timeStamp.setText(recent_pump_coin_info.getString("update_time"));

                    // Both charts are fed the same candles array, so the candles and volume bars
                    // share x positions.
                    setCandleStickChartData(binding.upbitPumpLayout.candleStickChart, recent_pump_coin_info.getJSONArray("candles"));
                    setBarchart(binding.upbitPumpLayout.barChart, recent_pump_coin_info.getJSONArray("candles"));

                } else {
                    App.showMessage("getUpbit_market_name_map is null or size 0");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Strips the volume chart down to bars: no offsets, axis lines, labels, grid or touch. The
     * legend ends up enabled, because the later legend.setEnabled(true) replaces the earlier
     * false.
     */
    public void initBarchart(BarChart chart) {
        chart.setViewPortOffsets(0f, 0f, 0f, 0f);
        chart.setHighlightPerDragEnabled(false);
        chart.setDrawBorders(false);

        chart.requestDisallowInterceptTouchEvent(true);
        chart.getLegend().setEnabled(false);


        chart.setTouchEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);

        // setBarchart disables this description again on every update.
        Description description = new Description();
        description.setText("volume");
        chart.setDescription(description);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawTopYLabelEntry(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);

        XAxis topAxis = chart.getXAxis();
        topAxis.setDrawGridLines(false);
        topAxis.setDrawLabels(false);
        topAxis.setGranularity(1f);
        topAxis.setGranularityEnabled(true);
        topAxis.setAvoidFirstLastClipping(true);
        topAxis.setDrawAxisLine(false);

        Legend legend = chart.getLegend();
        legend.setEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);

    }


    /**
     * Same stripped layout for the candle chart, with both the left axis and the x axis also
     * disabled and an empty description.
     */
    public void initCandleStickChart(CandleStickChart chart) {
        chart.setViewPortOffsets(0f, 0f, 0f, 0f);
        chart.setHighlightPerDragEnabled(false);
        chart.setDrawBorders(false);

        chart.requestDisallowInterceptTouchEvent(true);
        chart.getLegend().setEnabled(false);
        chart.setTouchEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);

        Description description = new Description();
        description.setText("");
        chart.setDescription(description);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setEnabled(false);

        XAxis topAxis = chart.getXAxis();
        topAxis.setDrawGridLines(false);
        topAxis.setDrawLabels(false);
        topAxis.setGranularity(1f);
        topAxis.setGranularityEnabled(true);
        topAxis.setAvoidFirstLastClipping(true);
        topAxis.setDrawAxisLine(false);
        topAxis.setEnabled(false);

        chart.getLegend().setEnabled(false);

    }

    /**
     * Does nothing for a null chart or for a null or empty array. Entries are read from the end of
     * the array, so with three candles x=0 comes from index 2 and x=2 from index 0. A candle that
     * throws JSONException is skipped and leaves a gap at its x. A price that is not a number
     * reaches the outer catch and ends the whole update.
     */
    public void setCandleStickChartData(CandleStickChart chart, JSONArray jsonArray) {
        if (chart == null) return;

        if(jsonArray == null || jsonArray.length() == 0) return;

        try {
            ArrayList<CandleEntry> candle_entry_list = new ArrayList<>();
            int index = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(jsonArray.length() - 1 - i);
                    index = i;

                    float open_price = Float.valueOf(jsonObject.getString("opening_price"));
                    float close_price = Float.valueOf(jsonObject.getString("trade_price"));
                    float high_price = Float.valueOf(jsonObject.getString("high_price"));
                    float low_price = Float.valueOf(jsonObject.getString("low_price"));

                    // CandleEntry takes high and low before open and close; the close is the
                    // trade_price field.
                    candle_entry_list.add(new CandleEntry(index, high_price, low_price, open_price, close_price));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            CandleDataSet candleDataSet = new CandleDataSet(candle_entry_list, "set");

            // Rising candles are red and falling ones blue, matching the up and down colours used
            // for the ticker and the change rate.
            candleDataSet.setColor(Color.rgb(80, 80, 80));
            candleDataSet.setShadowColor(App.getApp().getResources().getColor(R.color.carbon_grey_400));
            candleDataSet.setShadowWidth(0.8f);
            candleDataSet.setDecreasingColor(App.getApp().getResources().getColor(R.color.carbon_blue_400));
            candleDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
            candleDataSet.setIncreasingColor(App.getApp().getResources().getColor(R.color.carbon_red_400));
            candleDataSet.setIncreasingPaintStyle(Paint.Style.FILL);
            candleDataSet.setNeutralColor(Color.LTGRAY);
            candleDataSet.setDrawValues(false);

            CandleData candleData = new CandleData(candleDataSet);
            candleData.setHighlightEnabled(false);
            chart.setData(candleData);
            chart.invalidate();

        } catch (Exception e) {
           Dlog.e(e.getMessage());
        }
    }

    /**
     * Volumes are read in the same reversed order as the candles. The first call builds the data
     * set; later calls replace its values in place and notify the chart.
     */
    public void setBarchart(BarChart chart, JSONArray jsonArray) {

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);

        ArrayList<BarEntry> volume_entry_list = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(jsonArray.length() - 1 - i);

                float acc_trade_volume = Float.valueOf(jsonObject.getString("candle_acc_trade_volume"));

                volume_entry_list.add(new BarEntry(i, acc_trade_volume));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // When data already exists, the first data set is taken to be the volume BarDataSet built
        // in the else branch, and only its values change.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(volume_entry_list);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            BarDataSet set1 = new BarDataSet(volume_entry_list, "volume");
            set1.setDrawValues(false);
            set1.setDrawIcons(false);
            set1.setColors(new int[] {Color.GRAY});

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setDrawValues(false);
            data.setValueTextSize(10f);
            // Bars sit one x unit apart, so a width of 0.9 leaves a small gap between neighbours.
            data.setBarWidth(0.9f);

            chart.setData(data);
        }

        chart.invalidate();
    }

    /**
     * The trade list has a tap handler and paging only; unlike the pump list it has no swipe to
     * delete and no long press.
     */
    public void initTradeAdapter(){

        tradeHistoryAdapter = new UpbitTradeHistoryAdapter(App.getApp());

        tradeHistoryAdapter.setOnItemClickListener(new UpbitTradeHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TradeHistory tradeHistory) {

                // A tap opens the market in the exchange app when isInstallApp finds it; otherwise
                // it shows the exchange name followed by the not-installed text.
                if(App.getApp().isInstallApp("com.dunamu.exchange")) {
                    App.getApp().goUpbitDetailActivity(tradeHistory.getMarket());
                } else {
                    String exchange_name = App.str(R.string.upbit);
                    String not_install = App.str(R.string.not_install);
                    App.showMessage(exchange_name + " " + not_install);
                }
            }
        });

        binding.upbitPumpLayout.tradeHistoryRecycler.setHasFixedSize(true);
        binding.upbitPumpLayout.tradeHistoryRecycler.setNestedScrollingEnabled(false);
        binding.upbitPumpLayout.tradeHistoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.upbitPumpLayout.tradeHistoryRecycler.setAdapter(tradeHistoryAdapter);

        binding.upbitPumpLayout.tradeHistoryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(1) is false once the bottom is reached; the query is then
                // rebuilt with the current search text and a limit 20 higher.
                if(!recyclerView.canScrollVertically(1)) {
                    trade_history_limit += 20;
                    initTradeHistoryObserver(binding.upbitPumpLayout.searchView.getQuery().toString());
                }
            }
        });
    }

    /**
     * Sets up the pump list like the trade list, and adds a long press that opens the history
     * popup and a swipe that deletes the row.
     */
    public void initPumpAdater(){
        pumpHistoryAdapter = new PumpHistoryAdapter(getActivity(), "upbit");

        pumpHistoryAdapter.setOnItemClickListener(new PumpHistoryAdapter.OnItemClickListener() {
            @Override
            public void onHistoryClick(PumpHistory pumpHistory) {

                if(App.getApp().isInstallApp("com.dunamu.exchange")) {
                    App.getApp().goUpbitDetailActivity(pumpHistory.market);
                } else {
                    String exchange_name = App.str(R.string.upbit);
                    String not_install = App.str(R.string.not_install);
                    App.showMessage(exchange_name + " " + not_install);
                }
            }

            @Override
            public void onHistoryLongClick(PumpHistory pumpHistory) {

                showUpbitHistoryPopupActivity(pumpHistory.id);
            }
        });

        binding.upbitPumpLayout.pumpHistoryRecycler.setHasFixedSize(true);
        binding.upbitPumpLayout.pumpHistoryRecycler.setNestedScrollingEnabled(false);
        binding.upbitPumpLayout.pumpHistoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.upbitPumpLayout.pumpHistoryRecycler.setAdapter(pumpHistoryAdapter);

        binding.upbitPumpLayout.pumpHistoryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if(!recyclerView.canScrollVertically(1)) {
                    pump_history_limit += 20;
                    initPumpHistoryObserver(binding.upbitPumpLayout.searchView.getQuery().toString());
                }
            }
        });

        // swipe left or right deletes the history entry
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT){

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // NO_POSITION means the holder is no longer tied to an adapter item, so there is
                // nothing to delete.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The row is looked up by position in the adapter's current list and deleted
                // through the DAO on the calling thread. The swiped row is not restored here; it
                // leaves the list when the observer delivers the updated query.
                PumpHistory pumpHistory = pumpHistoryAdapter.getCurrentList().get(position);
                App.getApp().getMyDao().delete(pumpHistory);
            }
        }).attachToRecyclerView(binding.upbitPumpLayout.pumpHistoryRecycler);
    }

    /**
     * The alarm count list only opens the history popup on tap; it has no paging and no swipe.
     */
    public void initAlarmCountAdapter(){

        alarmCountAdapter = new AlarmCountAdapter(getActivity(), "upbit");

        alarmCountAdapter.setOnItemClickListener(new AlarmCountAdapter.OnAlarmItemClickListener() {
            @Override
            public void onAlarmHistoryClick(PumpHistory pumpHistory) {
                showUpbitHistoryPopupActivity(pumpHistory.id);
            }
        });

        binding.upbitPumpLayout.alarmCountRecycler.setHasFixedSize(true);
        binding.upbitPumpLayout.alarmCountRecycler.setNestedScrollingEnabled(false);
        binding.upbitPumpLayout.alarmCountRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.upbitPumpLayout.alarmCountRecycler.setAdapter(alarmCountAdapter);
    }

    /**
     * Same replace-then-observe pattern, with no keyword or limit; the only step after the commit
     * is the optional scroll to the top.
     */
    public void initAlarmCountObserver(){

        if(alarm_count_data != null) alarm_count_data.removeObservers(this);
        alarm_count_data = App.getApp().getMyDao().selectAlarmCount("upbit");
        alarm_count_data.observe(this, new Observer<List<PumpHistory>>() {
            @Override
            public void onChanged(List<PumpHistory> pumpHistories) {
                alarmCountAdapter.submitList(pumpHistories, new Runnable() {
                    @Override
                    public void run() {
                        if (App.getApp().getPref("PREF_UPBIT_PUMP_SCROLL_ENABLE", true)) {
                            binding.upbitPumpLayout.alarmCountRecycler.scrollToPosition(0);
                        }
                    }
                });
            }
        });
    }

    /**
     * NEW_TASK and CLEAR_TOP are added; the popup receives the row id as the long extra
     * history_id.
     */
    public void showUpbitHistoryPopupActivity(long history_id) {
        Intent intent = new Intent(getActivity(), UpbitPumpHistoryPopupActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("history_id", history_id);
        startActivity(intent);
    }

    UpbitPumpSettingAdapter upbitPumpSettingAdapter;

    /**
     * Rows come from getPump_history_data, so each position in the callbacks is an index into that
     * list. onSubItemClick opens the detail dialog for a row, and onItemClick stores a new value.
     */
    public void initPumpSettingAdapter() {

        upbitPumpSettingAdapter = new UpbitPumpSettingAdapter(getPump_history_data(), new UpbitPumpSettingAdapter.OnItemClickListener() {
            @Override
            public void onSubItemClick(String pref, int position) {
                switch (pref) {
                    case "upbit_speech_enable":
                        showTtsSettingDialog(position);
                        break;
                    case "upbit_trade_enable":
                        showTradeSettingDialog(position);
                        break;
                    case "upbit_pump_rate_enable":
                    case "upbit_down_pump_rate_enable":
                        showPumpSettingDialog(pref, position);
                        break;
                    case "upbit_indicator_enable2":
                        showIndicatorSettingDialog();
                        break;
                }
            }

                    @Override
                    public void onItemClick(String pref, Object value, int position) {
                        Dlog.e(pref + ":" + value);

                        // A null value marks a tap on a row that carries no value; only the
                        // favourite row reacts, by opening the preset list.
                        if (value == null) {
                            switch (pref) {
                                case "upbit_favorite_coin":
                                    showFavoriteDialog(position);
                                    break;
                            }

                        } else {
                            // The favourite row ignores non-null values; candle time is stored
                            // without rebinding its row.
                            switch (pref) {
                                case "upbit_favorite_coin":
                                    break;
                                case "upbit_candle_time":
                                    App.getApp().setPref(pref, value);
                                    break;
                                case "upbit_speech_enable":
                                case "upbit_pump_rate_enable":
                                case "upbit_down_pump_rate_enable":
                                case "upbit_trade_enable":
                                case "upbit_indicator_enable2":
                                case "upbit_pump_popup_enable":
                                case "upbit_pump_update_enable":
                                    // For these switches the value is stored first, and the row is
                                    // rebound on a later handler message rather than inside the
                                    // adapter's own callback.
                                    App.getApp().setPref(pref, value);
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            upbitPumpSettingAdapter.notifyItemChanged(position);
                                        }
                                    });

                                    break;
                                // The history size is stored, then the pump list adapter is asked
                                // to change its row layout for this market.
                                case "upbit_history_size":
                                    App.getApp().setPref(pref, value);

                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (pumpHistoryAdapter != null) {
                                                pumpHistoryAdapter.updateViewType("upbit");
                                            }
                                        }
                                    });

                                    break;
                            }
                        }
            }
        }, getActivity());

        binding.settingRecycler.setHasFixedSize(false);
        binding.settingRecycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.settingRecycler.setAdapter(upbitPumpSettingAdapter);
    }

    /**
     * Indicator settings are locked while the service flag is on; the user is told to stop the
     * service first, the same rule the favourite dialog applies.
     */
    public void showIndicatorSettingDialog(){
        boolean service_enable = App.getApp().getPref("upbit_service_enable", false);
        if(service_enable) {
            App.showMessage(App.str(R.string.stop_upbit_servcie));

        } else {
            IndicatorSettingDialog indicatorSettingDialog = new IndicatorSettingDialog();
            indicatorSettingDialog.show(getChildFragmentManager(), "IndicatorSettingDialog");
        }
    }

    /**
     * Shared by showPumpSettingDialog and its listeners. current_rate is in tenths of a percent
     * and current_volume holds the volume from the text field; both are reloaded from preferences
     * each time the dialog opens.
     */
    AlertDialog pumpSettingDialog;
    int current_volume = 0;
    int current_rate = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        App.showMessage("test@@@@");
    }

    /**
     * Builds a new list on every call. The five rows marked true are exactly the five keys handled
     * in onSubItemClick, and the list order sets the positions passed back to the callbacks.
     */
    public List<PumpSettingBean> getPump_history_data() {
        // arguments: pref key, title, icon, view type, whether the item has a sub setting
        List<PumpSettingBean> pump_history_data = new ArrayList<>();
        pump_history_data.add(new PumpSettingBean("upbit_favorite_coin", App.str(R.string.favorite_coin), R.drawable.ic_favorite_black_24dp, 4, false));
        pump_history_data.add(new PumpSettingBean("upbit_candle_time", App.str(R.string.candle_time), R.drawable.ic_baseline_bar_chart_24, 5, false));

        pump_history_data.add(new PumpSettingBean("upbit_pump_rate_enable", App.str(R.string.rising_notification), R.drawable.baseline_trending_up_black_24dp, 3, true));
        pump_history_data.add(new PumpSettingBean("upbit_down_pump_rate_enable", App.str(R.string.falling_notification), R.drawable.baseline_trending_down_black_48dp, 3, true));
        pump_history_data.add(new PumpSettingBean("upbit_indicator_enable2", App.str(R.string.indicator_notification), R.drawable.ic_baseline_functions_24, 3, true));
        pump_history_data.add(new PumpSettingBean("upbit_trade_enable", App.str(R.string.trade_history), R.drawable.ic_baseline_menu_book_24, 3, true));
        pump_history_data.add(new PumpSettingBean("upbit_speech_enable", App.str(R.string.voice_reading), R.drawable.ic_baseline_mic_24, 3, true));
        pump_history_data.add(new PumpSettingBean("upbit_pump_popup_enable", App.str(R.string.popup_dialog), R.drawable.ic_baseline_article_24, 3, false));
        pump_history_data.add(new PumpSettingBean("upbit_pump_update_enable", App.str(R.string.update_additional_pumping_info), R.drawable.ic_baseline_swap_vert_24, 3, false));
        pump_history_data.add(new PumpSettingBean("upbit_history_size", App.str(R.string.pump_history_size), R.drawable.ic_baseline_view_stream_24, 5, false));

        return pump_history_data;
    }

    AlertDialog ttsSettingDialog;

    /**
     * Each checkbox and the speed bar write their preference at once, so the confirm button only
     * closes the dialog and closing it any other way keeps the changes. The dismiss listener
     * rebinds the row at position.
     */
    public void showTtsSettingDialog(int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        DialogTtsSettingBinding view = DialogTtsSettingBinding.inflate(LayoutInflater.from(getActivity()));

        builder.setTitle(App.str(R.string.voice_reading));

        view.speechChangeRate.setChecked(App.getApp().getPref("upbit_speech_change_rate", false));
        view.speechPrice.setChecked(App.getApp().getPref("upbit_speech_price", false));
        view.speechVolume.setChecked(App.getApp().getPref("upbit_speech_volume", false));
        // Speed progress defaults to 4; speakTTS turns it into a speech rate.
        view.ttsSpeedSeekbar.setProgress(App.getApp().getPref("upbit_tts_speed", 4));

        view.ttsSpeedSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // When a drag ends, the new speed is saved and a sample is spoken with
                // QUEUE_FLUSH, so each new sample cuts off the previous one.
                App.getApp().setPref("upbit_tts_speed", seekBar.getProgress());
                speakTTS(App.str(R.string.speak_speed), true);
            }
        });

        view.speechChangeRate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                App.getApp().setPref("upbit_speech_change_rate", isChecked);
            }
        });

        view.speechPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                App.getApp().setPref("upbit_speech_price", isChecked);
            }
        });

        view.speechVolume.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                App.getApp().setPref("upbit_speech_volume", isChecked);
            }
        });

        builder.setView(view.getRoot());

        builder.setPositiveButton(App.str(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (ttsSettingDialog != null && ttsSettingDialog.isShowing()) {
                    ttsSettingDialog.dismiss();
                }
            }
        });

        // Created before the dismiss listener is attached and before show, so the confirm button's
        // check of ttsSettingDialog sees this instance.
        ttsSettingDialog = builder.create();
        ttsSettingDialog.setOnDismissListener(dialog -> {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    upbitPumpSettingAdapter.notifyItemChanged(position);
                }
            });
        });

        ttsSettingDialog.show();
    }

    /**
     * Presets cannot be edited while the service flag is on. When the preset list closes, the
     * favourite row is rebound on the handler.
     */
    public void showFavoriteDialog(int position){
        boolean service_enable = App.getApp().getPref("upbit_service_enable", false);
        if(service_enable) {
            App.showMessage(App.str(R.string.stop_upbit_servcie));

        } else {
            FavoritePresetListDialogFragment favoritePresetListDialogFragment = FavoritePresetListDialogFragment.newInstance();
            favoritePresetListDialogFragment.setExchange("upbit");
            favoritePresetListDialogFragment.setCloseListener(new FavoritePresetListDialogFragment.CloseListener() {
                @Override
                public void onClose() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            upbitPumpSettingAdapter.notifyItemChanged(position);
                        }
                    });
                }
            });
            favoritePresetListDialogFragment.show(getParentFragmentManager(), "showFavoriteDialog" + "UPBIT");
        }
    }

    AlertDialog tradeSettingDialog;

    /**
     * The local binding here is the dialog's own binding and hides the fragment field of the same
     * name. The field shows the stored threshold, default 2000. Save parses it as an int, stores
     * it and dismisses, while close only dismisses; either way the dismiss listener rebinds the
     * setting row.
     */
    public void showTradeSettingDialog(int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        DialogTradeSettingBinding binding = DialogTradeSettingBinding.inflate(LayoutInflater.from(getActivity()));

        String exchange_name = App.str(R.string.upbit);
        String trade_noti = App.str(R.string.trade_notification);
        builder.setTitle(exchange_name + " " + trade_noti);

        binding.close.setOnClickListener(view -> {
            // tradeSettingDialog is assigned before show, so it is set by the time any button can
            // be pressed.
            tradeSettingDialog.dismiss();
        });

        binding.volume.setText(""+App.getApp().getPref("upbit_trade_volume", 2000));

        binding.save.setOnClickListener(view -> {

            String value = binding.volume.getText().toString();

            if(value.trim().equals("")) {
                App.showMessage("value is empty");

            } else {
                // Empty or blank input, and a number too large for an int, are refused.
                try {
                    App.getApp().setPref("upbit_trade_volume", Integer.parseInt(binding.volume.getText().toString()));
                } catch (NumberFormatException e) {
                    App.showMessage("value is too large");
                    return;
                }
                tradeSettingDialog.dismiss();
            }

        });

        builder.setView(binding.getRoot());

        tradeSettingDialog = builder.create();
        tradeSettingDialog.setOnDismissListener(dialog -> {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    upbitPumpSettingAdapter.notifyItemChanged(position);
                }
            });
        });

        tradeSettingDialog.show();
    }

    /**
     * Rates are stored in tenths of a percent and shown divided by 10. The rising bar runs 0 to
     * 500, that is 0.0% to 50.0%. The falling bar runs 0 to 499 but maps to rates 1 to 500 by
     * adding one, so a falling threshold is never zero: a stored 25 sets progress 24 and shows
     * -2.5%.
     */
    public void showPumpSettingDialog(String pref, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Local binding for the dialog layout; it hides the fragment field inside this method.
        DialogPumpSettingBinding binding = DialogPumpSettingBinding.inflate(LayoutInflater.from(getActivity()));
        String pretext = "";

        switch (pref) {
            case "upbit_pump_rate_enable":

                String exchange_name1 = App.str(R.string.upbit);
                String rising_noti = App.str(R.string.rising_notification);
                builder.setTitle(exchange_name1 + " " + rising_noti);

                binding.changeRateImg.setImageResource(R.drawable.baseline_trending_up_black_24dp);
                binding.changeRateText.setText(App.str(R.string.ascent_rate));

                current_volume = App.getApp().getPref("upbit_pump_volume", 1);
                current_rate = App.getApp().getPref("upbit_pump_rate", 0);
                binding.pumpChangeRateSeekbar.setMax(500);
                binding.pumpChangeRateSeekbar.setProgress(current_rate);
                break;

            case "upbit_down_pump_rate_enable":

                String exchange_name2 = App.str(R.string.upbit);
                String falling_noti = App.str(R.string.falling_notification);
                builder.setTitle(exchange_name2 + " " + falling_noti);

                binding.changeRateImg.setImageResource(R.drawable.baseline_trending_down_black_48dp);
                binding.changeRateText.setText(App.str(R.string.descent_rate));

                current_volume = App.getApp().getPref("upbit_down_pump_volume", 1);
                current_rate = App.getApp().getPref("upbit_down_pump_rate", 1);
                binding.pumpChangeRateSeekbar.setMax(499);
                binding.pumpChangeRateSeekbar.setProgress(current_rate - 1);
                pretext = "-";
                break;
        }

        // The watcher is attached before the text is set, so the initial value also passes through
        // it. The save handler strips commas before parsing, so 1,500 is read as 1500.
        binding.volumeEdittext.addTextChangedListener(new NumberTextWatcher(binding.volumeEdittext));
        binding.volumeEdittext.setText(current_volume + "");
        binding.volumeEdittext.setSelectAllOnFocus(true);
        binding.volumeEdittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.volumeEdittext.setSelection(binding.volumeEdittext.getText().length());
                }
            }
        });

        // The first label uses current_rate directly, so a stored falling rate of 25 reads -2.5%,
        // the same text onProgressChanged gives for progress 24.
        binding.pumpChangeRateText.setText(pretext + (current_rate / 10f) + "%");
        // The minus and plus buttons step the bar by one tenth of a percent; SeekBar clamps the
        // value to 0 and its max.
        binding.pumpChangeRateDown.setOnClickListener(v -> {
            binding.pumpChangeRateSeekbar.setProgress(binding.pumpChangeRateSeekbar.getProgress() - 1);
        });
        binding.pumpChangeRateUp.setOnClickListener(v -> {
            binding.pumpChangeRateSeekbar.setProgress(binding.pumpChangeRateSeekbar.getProgress() + 1);
        });
        binding.pumpChangeRateSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                switch (pref) {
                    case "upbit_pump_rate_enable":
                        binding.pumpChangeRateText.setText((progress / 10f) + "%");

                        // Button and code changes update current_rate here because no touch is in
                        // progress. While the bar is pressed only the label follows, and
                        // onStopTrackingTouch stores the final value.
                        if (!seekBar.isPressed()) {
                            current_rate = progress;
                        }
                        break;
                    case "upbit_down_pump_rate_enable":
                        binding.pumpChangeRateText.setText("-" + ((progress + 1) / 10f) + "%");

                        if (!seekBar.isPressed()) {
                            current_rate = progress + 1;
                        }
                        break;
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                switch (pref) {
                    case "upbit_pump_rate_enable":
                        current_rate = seekBar.getProgress();
                        break;
                    case "upbit_down_pump_rate_enable":
                        current_rate = seekBar.getProgress() + 1;
                        break;
                }
            }
        });

        // Builder buttons close the dialog after their listener returns, so an empty, unparseable
        // or zero volume shows its message and the dialog still closes without saving anything.
        builder.setPositiveButton(App.str(R.string.save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (binding.volumeEdittext.getText().toString().trim().equals("")) {
                    App.showMessage("volume value is empty");

                } else {
                    try {
                        current_volume = Integer.parseInt(binding.volumeEdittext.getText().toString().replace(",", ""));
                    } catch (NumberFormatException e) {
                        App.showMessage("volume value is too large");
                        return;
                    }

                    // Zero is refused; otherwise the volume and the rate are saved under the keys
                    // of the chosen direction.
                    if(current_volume == 0) {
                        App.showMessage("more than value 0");

                    } else {

                        switch (pref) {
                            case "upbit_pump_rate_enable":
                                App.getApp().setPref("upbit_pump_volume", current_volume);
                                break;
                            case "upbit_down_pump_rate_enable":
                                App.getApp().setPref("upbit_down_pump_volume", current_volume);
                                break;
                        }

                        switch (pref) {
                            case "upbit_pump_rate_enable":
                                App.getApp().setPref("upbit_pump_rate", current_rate);
                                break;
                            case "upbit_down_pump_rate_enable":
                                App.getApp().setPref("upbit_down_pump_rate", current_rate);
                                break;
                        }

                        if(pumpSettingDialog != null && pumpSettingDialog.isShowing()) {
                            pumpSettingDialog.dismiss();
                        }

                    }
                }
            }
        });

        builder.setNegativeButton(App.str(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if(pumpSettingDialog != null && pumpSettingDialog.isShowing()) {
                    pumpSettingDialog.dismiss();
                }
            }
        });

        builder.setView(binding.getRoot());

        pumpSettingDialog = builder.create();

        pumpSettingDialog.setOnDismissListener(dialog -> {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    upbitPumpSettingAdapter.notifyItemChanged(position);
                }
            });
        });

        pumpSettingDialog.show();
    }

    TextToSpeech tts;

    /**
     * Shuts down any earlier engine before creating a new one. onInit runs later; unless it
     * reports ERROR, it picks Korean or English to match CommonUtil.isKor, and on ERROR the engine
     * keeps its default language.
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
     * This runs from onDestroy and initTTS. Setting tts to null afterwards turns later speakTTS
     * calls into no-ops.
     */
    private void releaseTTS() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }

    /**
     * Does nothing when the engine has been released. Pitch is reset each time, and the rate is
     * TTS_SPEED_MIN plus the stored speed in tenths, so the default speed 4 adds 0.4. clear_flush
     * true drops queued speech; false appends to it.
     */
    private void speakTTS(String notice, boolean clear_flush) {

        if (tts != null) {
            tts.setPitch(1f);

            int speed = App.getApp().getPref("upbit_tts_speed", 4);

            tts.setSpeechRate(TTS_SPEED_MIN + (float) speed / 10f);
            tts.speak(notice, clear_flush ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null);
        }
    }

    /**
     * Turns an amount counted in units of 100만 into Korean units, reading its three digits as 억,
     * 천만 and 백만. 1000 is special-cased as 10억 and 0 gives an empty string. For 305, eok is 3 and
     * the remainder is 500, giving 3억500만.
     */
    public String volumeString(int vol) {
        String result = "";

        if (vol == 1000) return "10억";
        // Zero padding to three digits fixes the character positions: 7 becomes 007, which gives
        // 700만.
        String textvolume = String.format("%03d", vol);
        int eok = Integer.parseInt(textvolume.charAt(0) + "");
        int cheonman = Integer.parseInt(textvolume.charAt(1) + "");
        int baekman = Integer.parseInt(textvolume.charAt(2) + "");

        if (eok > 0) {
            result += eok + "억";
        }

        // This reuses vol for the remainder below 1억, counted in 만. For 125, cheonman=2 and baekman=5 give
        // 2500.
        vol = 1000 * cheonman + 100 * baekman;

        if (vol > 0) {
            result += vol + "만";
        }

        return result;
    }

    /**
     * A confirm button is always present, with a do-nothing listener when positive is null; the
     * cancel button and the dismiss listener are added only when given. Title and message are
     * optional.
     */
    public void showDialog(String title, String message, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative, DialogInterface.OnDismissListener dismiss) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if (title != null) {
            builder.setTitle(title);
        }

        if (message != null) builder.setMessage(message);

        if (positive != null) {
            builder.setPositiveButton(App.str(R.string.confirm), positive);

        } else {
            builder.setPositiveButton(App.str(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }

        if (negative != null) builder.setNegativeButton(App.str(R.string.cancel), negative);
        if (dismiss != null) builder.setOnDismissListener(dismiss);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Formats the current time with the shared static pattern, giving 14 digits from year down to
     * second, used in file names.
     */
    public String now() {
        String result = SDF_FORMAT.format(new Date());
        return result;
    }

}
