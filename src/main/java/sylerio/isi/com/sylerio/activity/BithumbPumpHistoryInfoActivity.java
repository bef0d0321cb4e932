/*
 * Shows a popup with one stored pump-history record, loaded from the DAO by the "history_id"
 * intent extra, and closes itself after about a minute. onCreate reads the record and fills the
 * header, price, volume and change-rate views from its fields. It then wires two switches that
 * store preferences and starts the countdown. initAdapter sets up a list of records for the same
 * exchange and market. initPumpHistoryObserver re-runs that query with a larger row cap each time
 * the list is scrolled to its bottom. timerTask and countdown_timer drive the countdown, and
 * onDestroy cancels both.
 */
package sylerio.isi.com.sylerio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.databinding.ActivityBithumbPumpHistoryInfoBinding;
import sylerio.isi.com.sylerio.fragment.pump.adapter.PumpHistoryAdapter;
import sylerio.isi.com.sylerio.room.entity.PumpHistory;
import sylerio.isi.com.sylerio.utils.CommonUtil;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BithumbPumpHistoryInfoActivity extends PopupBaseActivity {

    PumpHistoryAdapter adapter;

    ActivityBithumbPumpHistoryInfoBinding binding;


    LiveData<List<PumpHistory>> pump_history_data;

    static Timer timer = new Timer();

    /**
     * Runs timerTask once per second; created at the end of onCreate and cancelled in onDestroy.
     */
    Timer countdown_timer;

    /**
     * Seconds left before the popup closes; timerTask shows this value and then decrements it on
     * each tick.
     */
    int finish_seconde = 60;
    /**
     * Record shown in this popup; initPumpHistoryObserver reads its exchange and market, so it
     * must be set before that method runs.
     */
    PumpHistory history;

    long history_id = -1;

    /**
     * Row cap passed to the history query; it grows by 20 each time the list reaches its bottom,
     * e.g. 20, then 40, then 60.
     */
    int pump_history_limit = 20;

    /**
     * Runs on the Timer's own background thread, so the label update is posted through handler
     * rather than set directly. Starting at 60 with no delay, the label shows 60 down to 1 over
     * about a minute, and the next tick sees 0 and calls finish().
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {

            if (finish_seconde == 0) {
                finish();
            } else {
                // Copies the count so the posted Runnable shows this tick's value even though the
                // field is decremented right after posting.
                final int seconds_left = finish_seconde;
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        binding.finishTime.setText(String.format(
                                App.str(R.string.close_window_after_second), seconds_left));

                    }
                });
            }

            finish_seconde--;


        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bithumb_pump_history_info);

        // Stretches the popup window to full width while its height follows the content.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


        // The switch starts from the stored preference, default off, and its listener writes every
        // toggle back to the same key.
        if (App.getApp().getPref("bithumb_pump_popup_enable", false)) {
            binding.popupSwitch.setChecked(true);
        } else {
            binding.popupSwitch.setChecked(false);
        }

        binding.popupSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                App.getApp().setPref("bithumb_pump_popup_enable", isChecked);
            }
        });

        // A missing extra yields -1; onCreate then shows a message and returns before the adapter,
        // views and countdown are set up.
        long history_id = getIntent().getLongExtra("history_id", -1);
        if (history_id == -1) {
            App.showMessage("history_id is -1");
            return;
        } else {

            history = App.getApp().getMyDao().getPumpHistory(history_id);

            // An id with no matching row shows a message and closes the popup.
            if (history == null) {
                App.showMessage(history_id + " history or history_chart is null");

                finish();
                return;
            }

        }


        // The adapter must exist before initPumpHistoryObserver, whose observer submits each list
        // to it.
        initAdapter();

        try {
            initPumpHistoryObserver();


            // Strips the quote-currency suffix, e.g. "ETH_KRW" becomes "ETH"; the symbol builds
            // the coin image URL and is the fallback display name.
            String symbol = history.market.replace("_KRW", "").replace("_BTC", "");
            String coin_name = history.market;
            String name;

            // A missing market entry or localized field falls back to the symbol, so the
            // remaining views and switch listeners are still set up.
            if (App.getApp().getBithumb_market_name_map().get(coin_name) != null) {
                // CommonUtil.isKor() picks the Korean or the English name field from the market's
                // JSON entry.
                if (CommonUtil.isKor()) {
                    name = App.getApp().getBithumb_market_name_map().get(coin_name).has("korean_name")
                            ? App.getApp().getBithumb_market_name_map().get(coin_name).getString("korean_name") : symbol;
                } else {
                    name = App.getApp().getBithumb_market_name_map().get(coin_name).has("english_name")
                            ? App.getApp().getBithumb_market_name_map().get(coin_name).getString("english_name") : symbol;

                }
            } else {
                name = symbol;
            }


            binding.historyTitle.setText(coin_name + " " + App.str(R.string.pumping_history)
            );
            // Glide loads the coin image from a URL built from the symbol into the header image
            // view.
            Glide.with(this).load("https://api.example/api/img?symbol=" + symbol).into(binding.coinImg);
            binding.name.setText(name + "(" + coin_name + ")");

            // The sign of the rate picks colour and prefix: positive is red with a plus, e.g. 3.5
            // shows "+3.5%", zero is grey, and negative is blue with its own minus sign.
            double pump_change_rate = history.pump_change_rate;

            if (pump_change_rate > 0) {
                binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                binding.headerLayout.setBackgroundColor(App.getApp().getResources().getColor(R.color.md_red_400));
                binding.notifyValue.setText("+" + (pump_change_rate) + "%");
            } else if (pump_change_rate == 0) {
                binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                binding.headerLayout.setBackgroundColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                binding.notifyValue.setText((pump_change_rate) + "%");
            } else {
                binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                binding.headerLayout.setBackgroundColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                binding.notifyValue.setText((pump_change_rate) + "%");
            }

            binding.buyVolume.setText(history.buyVolume);
            binding.sellVolume.setText(history.sellVolume);


            binding.currentPrice.setText(history.trade_price);
            binding.pumpTradeVolume.setText(history.pump_trade_volume);
            binding.volumePower.setText(history.volumePower + "%");
            // A volume power of 100 or more is red, anything below is blue, e.g. 99.9 shows blue.
            if (history.volumePower >= 100) {
                binding.volumePower.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
            } else {
                binding.volumePower.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
            }
            binding.timeStamp.setText(history.update_time);


            if (pump_change_rate > 0) {
                binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                binding.notifyValue.setText("+" + (pump_change_rate) + "%");
            } else if (pump_change_rate == 0) {
                binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                binding.notifyValue.setText((pump_change_rate) + "%");
            } else {
                binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                binding.notifyValue.setText((pump_change_rate) + "%");
            }


            // Both values are strings; chgRate is parsed only to pick the marker and colour, e.g.
            // "-1.2" renders as "-1.2% ▼ " followed by chgAmt, in blue.
            String chgRate = history.chgRate;
            String chgAmt = history.chgAmt;

            String notation;

            if (Double.parseDouble(chgRate) == 0) {
                notation = "-";
                binding.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
            } else if (Double.parseDouble(chgRate) > 0) {
                notation = "▲";
                binding.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
            } else {
                notation = "▼";
                binding.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
            }

            binding.changeRate.setText(chgRate + "% " + notation + " " + chgAmt);

            binding.close.setOnClickListener((view) -> {
                finish();
            });

            // Opens the market detail page only when the exchange's app package is installed;
            // otherwise it shows a not-installed message.
            binding.bithumb.setOnClickListener((view) -> {
                if (App.getApp().isInstallApp("com.btckorea.bithumb")) {
                    App.getApp().goBithumbDetailWebActivity(history.market);
                } else {
                    App.showMessage(App.str(R.string.bithumb) + " " + App.str(R.string.not_install));
                }

            });


            // The list's visibility follows the same preference as this switch, so the history
            // reopens shown or hidden as it was last left.
            binding.historyShowSwitch.setChecked(App.getApp().getPref(
                    "pump_history_show_enable",
                    false));

            binding.pumpHistoryRecycler.setVisibility(
                    App.getApp().getPref(
                            "pump_history_show_enable",
                            false) ? View.VISIBLE : View.GONE
            );


            binding.historyShowSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    App.getApp().setPref(
                            "pump_history_show_enable",
                            isChecked);

                    // Animates the list's show or hide on the next layout pass.
                    TransitionManager.beginDelayedTransition(binding.pumpHistoryRecycler);

                    binding.pumpHistoryRecycler.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Starts the countdown with no delay and a one-second period.
        countdown_timer = new Timer();
        countdown_timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (timerTask != null) {
            timerTask.cancel();
        }

        if (countdown_timer != null) {
            countdown_timer.cancel();
        }
    }


    public void initAdapter() {


        // Adapter for the same-market history list; both its click callbacks do nothing here.
        adapter = new PumpHistoryAdapter(this, "bithumb");
        adapter.setOnItemClickListener(new PumpHistoryAdapter.OnItemClickListener() {
            @Override
            public void onHistoryClick(PumpHistory item) {

            }

            @Override
            public void onHistoryLongClick(PumpHistory item) {

            }
        });


        // The list grows as more rows load, so fixed size is turned off.
        binding.pumpHistoryRecycler.setHasFixedSize(false);

        binding.pumpHistoryRecycler.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.pumpHistoryRecycler.setAdapter(adapter);


        binding.pumpHistoryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


                // canScrollVertically(1) is false once the list can't move further down; the cap
                // then grows by 20 and the query is re-run with it.
                if (!recyclerView.canScrollVertically(1)) {
                    pump_history_limit += 20;
                    initPumpHistoryObserver();
                }
            }
        });


    }


    /**
     * Removes observers of the previous query first, so only one LiveData feeds the adapter;
     * without this, each growth of the cap would add another observer.
     */
    public void initPumpHistoryObserver() {

        if (pump_history_data != null) {
            pump_history_data.removeObservers(this);
        }


        // Queries by the shown record's exchange and market, capped at pump_history_limit rows.
        pump_history_data = App.getApp().getMyDao().selectPumpHistoryList(
                history.exchange,
                history.market,
                pump_history_limit);


        pump_history_data.observe(this, new Observer<List<PumpHistory>>() {
            @Override
            public void onChanged(List<PumpHistory> pumpHistories) {

                // Each emission replaces the adapter's list; the commit callback does nothing.
                adapter.submitList(pumpHistories, new Runnable() {
                    @Override
                    public void run() {


                    }
                });
            }
        });
    }


    /**
     * Returns, in input order, the objects whose "market" string equals name; an object without
     * "market" throws JSONException, which is logged, and that object is skipped. An empty input
     * gives an empty list.
     */
    public List<JSONObject> getFilterItems(List<JSONObject> coin_list, String name) {
        List<JSONObject> filter_list = new ArrayList<JSONObject>();

        // 이름에 해당 하는것만 남긴다
        for (int i = 0; i < coin_list.size(); i++) {
            try {

                if (coin_list.get(i).getString("market").equals(name)) {
                    filter_list.add(coin_list.get(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        return filter_list;
    }


    /**
     * Copies each element of the array into a list in order; an element that isn't a JSONObject is
     * logged and skipped.
     */
    public List<JSONObject> jsonArrayTojsonList(JSONArray coins) {

        List<JSONObject> list = new ArrayList<JSONObject>();
        for (int i = 0; i < coins.length(); i++) {
            try {
                list.add(coins.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }


}
