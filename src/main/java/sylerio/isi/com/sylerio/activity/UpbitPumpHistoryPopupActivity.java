/*
 * Shows one stored alert record in a popup. The record's id comes from the intent and is loaded
 * through the DAO, and the popup fills the header, price and change views from it. A pump-type
 * record then draws a candle chart and a volume bar chart from its stored JSON chart data, while
 * an indicator record shows the indicator name, the condition label and the value. A LiveData
 * query of the same exchange and market feeds a list below, and scrolling to the end raises the
 * query limit by 20 and builds a new query. Two switches write their state to preferences. A Timer
 * counts the auto-close delay down once per second, posts the label through handler, and finishes
 * the activity at zero; onDestroy cancels it. initAdapter must run before initPumpHistoryObserver,
 * because the observer hands each list to the adapter.
 */
package sylerio.isi.com.sylerio.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.ActivityUpbitPumpHistoryInfoBinding;
import sylerio.isi.com.sylerio.fragment.pump.adapter.PumpHistoryAdapter;
import sylerio.isi.com.sylerio.room.entity.PumpHistory;
import sylerio.isi.com.sylerio.room.entity.PumpHistoryChart;
import sylerio.isi.com.sylerio.utils.CommonUtil;
import sylerio.isi.com.sylerio.utils.Dlog;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;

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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpbitPumpHistoryPopupActivity extends PopupBaseActivity {

    /**
     * Groups the integer part with commas and keeps at most two fraction digits, so 1234567.891
     * formats as "1,234,567.89".
     */
    static final DecimalFormat dc_2f = new DecimalFormat("###,###,###,###.##");
    ActivityUpbitPumpHistoryInfoBinding binding;
    /**
     * Seconds left before auto-close. The Timer thread counts it down and copies it before each
     * post, so the label shows the value of that tick.
     */
    int finish_seconde;
    /**
     * Created only when the auto-close delay is non-zero, so it stays null otherwise and onDestroy
     * checks for that.
     */
    Timer finish_timer;
    /**
     * The record on screen; initPumpHistoryObserver and the exchange button read its exchange and
     * market after onCreate has set it.
     */
    PumpHistory history;
    /**
     * Loaded only for pump-type records, and may be null when no chart row exists.
     */
    PumpHistoryChart history_chart;

    PumpHistoryAdapter adapter;
    /**
     * The current list query; each rise of the limit replaces it, after its observers are removed.
     */
    LiveData<List<PumpHistory>> pump_history_data;
    /**
     * Row count asked of the list query: it starts at 20 and grows by 20 on each scroll to the end
     * (20, 40, 60, ...).
     */
    int pump_history_limit = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and creates the binding; every later binding access depends on this
        // call running first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upbit_pump_history_info);

        // Reads the stored choice, false if it was never saved, and sets the switch before the
        // listener is attached, so this first setChecked does not write the preference back.
        if (App.getApp().getPref("upbit_pump_popup_enable", false)) {
            binding.popupSwitch.setChecked(true);
        } else {
            binding.popupSwitch.setChecked(false);
        }

        // 팝업 활성화 여부 저장
        binding.popupSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean enable) {
                App.getApp().setPref("upbit_pump_popup_enable", enable);
            }
        });

        // -1 marks a missing extra; any real id is looked up below.
        long history_id = getIntent().getLongExtra("history_id", -1);
        if (history_id == -1) {
            App.showMessage("history_id is -1");
            return;
        }

        // The adapter and both charts are set up before any data is loaded, because the observer
        // started below calls adapter.submitList on its first result.
        initAdapter();
        initCandleStickChart(binding.candleStickChart);
        initBarchart(binding.barChart);

        try {

            // The lookup runs synchronously here in onCreate; a null result closes the popup at
            // once.
            history = App.getApp().getMyDao().getPumpHistory(history_id);
            if (history == null) {
                App.showMessage(history_id + " history or history_chart is null");
                finish();
                return;
            }

            // update observer
            initPumpHistoryObserver();

            binding.historyTitle.setText(history.market + " " + App.str(R.string.pumping_history));
            // Splits a market such as "BTC-ETH" into ["BTC", "ETH"]: index 0 is the quote currency
            // and index 1 is the coin, so the sub name reads "ETH(BTC)"; the market must contain a
            // hyphen for index 1 to exist.
            String id_symbols[] = history.market.split("-");

            //코인 이미지
            String pay_img_url = "https://static.upbit.com/logos/" + id_symbols[1] + ".png";
            // Glide loads the logo asynchronously, tied to this activity's lifecycle.
            Glide.with(UpbitPumpHistoryPopupActivity.this)
                    .load(pay_img_url)
                    .into(binding.coinImg);

            // 코인이름
            binding.coinSubName.setText(id_symbols[1] + "(" + id_symbols[0] + ")");

            // 한글, 영문 이름
            if (CommonUtil.isKor()) {
                // getString throws JSONException when the name key is absent, and that skips to
                // the catch below, leaving every later view and listener in this block unset.
                binding.name.setText(App.getApp().getUpbit_market_name_map().get(history.market).getString("korean_name"));
            } else {
                binding.name.setText(App.getApp().getUpbit_market_name_map().get(history.market).getString("english_name"));
            }

            /**
             * Upbit 누적 거래량
             */
            binding.candleAccTradePrice.setText(history.candle_acc_trade_volume + " " + id_symbols[1]);

            /**
             * Upbit 최종 거래 시간
             */
            binding.timeStamp.setText(history.update_time);

            /**
             * Upbit 코인 현재가
             */
            binding.currentPrice.setText(history.trade_price);

            /**
             * Upbit 급등 타겟 거래량
             */
            binding.pumpTradeVolume.setText(history.pump_trade_volume);

            /**
             * Upbit 원화 시세
             */
            if (id_symbols[0].equals("BTC")) {
                // The KRW equivalent is shown only for BTC-quoted markets; for every other quote
                // currency the view is hidden and cleared.
                binding.krwPrice.setVisibility(View.VISIBLE);
                binding.krwPrice.setText("(" + history.krw_price + "KRW)");
            } else {
                binding.krwPrice.setVisibility(View.GONE);
                binding.krwPrice.setText("");
            }

            // Stays empty for any change value other than the three cases, and the text color is
            // then left as it was.
            String priceChangeStr = "";
            switch (history.change){
                case "RISE":
                    priceChangeStr = "▲";
                    binding.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                    break;
                case "EVEN":
                    priceChangeStr = "-";
                    binding.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                    break;
                case "FALL":
                    priceChangeStr = "▼";
                    binding.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                    break;
            }

            // change_rate is stored as a fraction string, so "0.0345" becomes 3.45 and shows as
            // "3.45% ▲ " followed by change_price for a rise; String.format uses the default
            // locale.
            double increaseRate = Double.parseDouble(history.change_rate) * 100.0;
            // 변동률 표시
            binding.changeRate.setText(String.format("%.2f", increaseRate) + "% "
                    + priceChangeStr + " " + history.change_price);

            // 급등공지 시
            if (history.history_type == Constant.HISTORY_TYPE_PUMP) {
                // 변동폭 타이틀 설정
                binding.notifyName.setText(App.str(R.string.change_rate));

                // This value is already a percentage. Its sign picks the color: positive is red
                // with a "+" added, zero is grey, and negative is blue, with the minus sign coming
                // from the number itself.
                double changeRate = history.pump_change_rate;

                // 변동폭 값 설정

                if (changeRate > 0) {

                    binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                    binding.headerLayout.setBackgroundColor(App.getApp().getResources().getColor(R.color.md_red_400));
                    // Double concatenation does no rounding, so 5.2 shows as "+5.2%" and 5.123456
                    // shows all its digits.
                    binding.notifyValue.setText("+" + changeRate + "%");

                } else if (changeRate == 0) {

                    binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                    binding.headerLayout.setBackgroundColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                    binding.notifyValue.setText(changeRate + "%");

                } else {

                    binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                    binding.headerLayout.setBackgroundColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                    binding.notifyValue.setText(changeRate + "%");

                }

                // 급등차트 정보 데이터 불러오기
                history_chart = App.getApp().getMyDao().getPumpHistoryChart(history_id);
                // Without a chart row both charts are left without data.
                if (history_chart != null) {

                    // init chart
                    setCandleStickChartData(binding.candleStickChart, new JSONArray(history_chart.chart_data));
                    // The same chart_data string is parsed a second time, so each chart gets its
                    // own array in the same newest-first order.
                    setBarchart(binding.barChart, new JSONArray(history_chart.chart_data));
                }

                // 지표 알림인 경우
            } else {

                // Both keys must be present as ints, or getInt throws JSONException and the rest
                // of the setup is skipped.
                JSONObject indicator_config = new JSONObject(history.indicator_config);
                int indicatorType = indicator_config.getInt("indicator_type");
                int condition = indicator_config.getInt("condition");

                // Remains empty for any combination not listed; WILLR has no case in this switch,
                // so its title becomes "WILLR " with no label.
                String conditionLabel = "";
                switch (indicatorType) {
                    case Constant.INDICATOR_TYPE_RSI: // RSI
                    case Constant.INDICATOR_TYPE_CCI: // CCI
                    case Constant.INDICATOR_TYPE_MFI: // MFI
                        switch (condition) {
                            case Constant.INDICATOR_CONDITION_UP_PASS:
                                conditionLabel = "상향돌파";
                                break;
                            case Constant.INDICATOR_CONDITION_DOWN_PASS:
                                conditionLabel = "하향돌파";
                                break;
                            case Constant.INDICATOR_CONDITION_UP:
                                conditionLabel = "이상";
                                break;
                            case Constant.INDICATOR_CONDITION_DOWN:
                                conditionLabel = "이하";
                                break;
                            case Constant.INDICATOR_CONDITION_CHANNEL_IN:
                                conditionLabel = "채널안";
                                break;
                            case Constant.INDICATOR_CONDITION_CHANNEL_OUT:
                                conditionLabel = "채널밖";
                                break;
                            case Constant.INDICATOR_CONDITION_CHANNEL_IN_COMMING:
                                conditionLabel = "채널진입";
                                break;
                            case Constant.INDICATOR_CONDITION_CHANNEL_OUT_GOIING:
                                conditionLabel = "채널탈출";
                                break;
                        }
                        break;
                    case Constant.INDICATOR_TYPE_MACD: // MACD
                        switch (condition) {
                            case Constant.INDICATOR2_CONDITION_GOLDEN_CROSS:
                                conditionLabel = "골든크로스";
                                break;
                            case Constant.INDICATOR2_CONDITION_DEATH_CROSS:
                                conditionLabel = "데드크로스";
                                break;
                        }
                        break;
                }

                // Indicator alerts color the name text and the header purple; the value keeps its
                // layout color.
                binding.notifyName.setTextColor(App.getApp().getResources().getColor(R.color.carbon_purple_400));
                binding.headerLayout.setBackgroundColor(App.getApp().getResources().getColor(R.color.carbon_purple_400));

                // 제목 정보 format indicator type + conditionLabel
                switch (indicatorType) {
                    case Constant.INDICATOR_TYPE_RSI:
                        binding.notifyName.setText("RSI " + conditionLabel);
                        break;
                    case Constant.INDICATOR_TYPE_CCI:
                        binding.notifyName.setText("CCI " + conditionLabel);
                        break;
                    case Constant.INDICATOR_TYPE_MFI:
                        binding.notifyName.setText("MFI " + conditionLabel);
                        break;
                    case Constant.INDICATOR_TYPE_MACD:
                        binding.notifyName.setText("MACD " + conditionLabel);
                        break;
                    case Constant.INDICATOR_TYPE_WILLR:
                        binding.notifyName.setText("WILLR " + conditionLabel);
                        break;
                }

                // 지표 값 표시
                JSONObject indicator_value = new JSONObject(history.indicator_value);

                // RSI, CCI, MFI
                if (indicatorType == Constant.INDICATOR_TYPE_RSI
                        || indicatorType == Constant.INDICATOR_TYPE_CCI
                        || indicatorType == Constant.INDICATOR_TYPE_MFI) {
                    // "%.2f" needs a floating value. getDouble also converts a whole number stored
                    // in the JSON, such as 70.
                    binding.notifyValue.setText(String.format("%.2f", indicator_value.getDouble("value")));
                    // MACD
                } else if (indicatorType == Constant.INDICATOR_TYPE_MACD) {
                    // MACD shows value1 with four decimals; the other types show value with two.
                    binding.notifyValue.setText(String.format("%.4f", indicator_value.getDouble("value1")));
                    // WILLR
                } else if (indicatorType == Constant.INDICATOR_TYPE_WILLR) {
                    binding.notifyValue.setText(String.format("%.2f", indicator_value.getDouble("value")));
                }
            }

            // 팝업창 닫기 버튼
            binding.close.setOnClickListener(view -> {
                // Closes the popup; onDestroy then cancels the countdown.
                finish();
            });

            // 업비트 시작
            binding.upbit.setOnClickListener(view -> {

                // Checks that the exchange's own app package is installed before asking App to
                // open its detail screen for this market.
                if (!App.getApp().isInstallApp("com.dunamu.exchange")) {
                    App.showMessage(App.str(R.string.upbit) + " " + App.str(R.string.not_install));
                } else {
                    App.getApp().goUpbitDetailActivity(history.market);
                }
            });

            // The same preference drives both the switch and the list visibility, so the two start
            // in agreement.
            binding.historyShowSwitch.setChecked(App.getApp().getPref("pump_history_show_enable", false));
            binding.pumpHistoryRecycler.setVisibility(App.getApp().getPref("pump_history_show_enable", false) ? View.VISIBLE : View.GONE);
            binding.historyShowSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    App.getApp().setPref("pump_history_show_enable", isChecked);
                    // Animates the visibility change on the next layout pass instead of switching
                    // instantly.
                    TransitionManager.beginDelayedTransition(binding.pumpHistoryRecycler);
                    binding.pumpHistoryRecycler.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
            });

        } catch (JSONException e) {
            // A JSON failure ends the setup above early, but the countdown below still starts
            // because it sits outside the try.
            e.printStackTrace();
        }

        // 자동 닫기 카운트다운
        finish_seconde = App.getApp().getAutoCloseDelay();
        // A delay of zero turns auto-close off, and no timer is created.
        if (finish_seconde != 0) {
            finish_timer = new Timer();
            // No initial delay and a 1000 ms period: with a delay of 3 the ticks at 0, 1 and 2 s
            // show 3, 2 and 1, and the tick at 3 s finds zero and calls finish().
            finish_timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (finish_seconde == 0) {
                        // finish() is called from the Timer thread, not the main thread.
                        finish();
                    } else {
                        final int seconds_left = finish_seconde;
                        // The label is not touched from the Timer thread; the update is posted
                        // through handler.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.finishTime.setText(seconds_left + "초 이후 알림창이 닫힙니다.");
                            }
                        });
                    }
                    --finish_seconde;
                }
            }, 0, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        if (finish_timer != null) {
            // Cancelling stops further ticks, so no label update or finish() runs after the
            // activity is destroyed.
            finish_timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Removing the old observers first makes sure only the latest query, with the newest limit,
     * feeds the adapter. history and adapter must both be set before this runs.
     */
    public void initPumpHistoryObserver() {
        if (pump_history_data != null) {
            pump_history_data.removeObservers(UpbitPumpHistoryPopupActivity.this);
        }
        // Asks for up to pump_history_limit rows for the same exchange and market as the record on
        // screen.
        pump_history_data = App.getApp().getMyDao().selectPumpHistoryList(history.exchange, history.market, pump_history_limit);
        pump_history_data.observe(this, new Observer<List<PumpHistory>>() {
            @Override
            public void onChanged(List<PumpHistory> pumpHistories) {
                // Passes each new list to the adapter; the commit callback is empty, so nothing
                // runs after the list is applied.
                adapter.submitList(pumpHistories, new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    public void initAdapter() {
        // "upbit" is passed to the adapter as its exchange tag.
        adapter = new PumpHistoryAdapter(UpbitPumpHistoryPopupActivity.this, "upbit");
        // Both handlers are empty, so tapping or long-pressing a row does nothing.
        adapter.setOnItemClickListener(new PumpHistoryAdapter.OnItemClickListener() {
            @Override
            public void onHistoryClick(PumpHistory history) {

            }

            @Override
            public void onHistoryLongClick(PumpHistory history) {

            }
        });

        // The list changes height as rows are added; the wrap-content layout manager lets it size
        // to its content.
        binding.pumpHistoryRecycler.setHasFixedSize(false);
        binding.pumpHistoryRecycler.setLayoutManager(new WrapContentLinearLayoutManager(UpbitPumpHistoryPopupActivity.this, RecyclerView.VERTICAL, false));
        binding.pumpHistoryRecycler.setAdapter(adapter);

        // 목록 끝에 닿으면 20개씩 더 불러온다.
        binding.pumpHistoryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false at the bottom, and also when the list is shorter
                // than the view. Each scroll-state change there adds 20 and rebuilds the query, so
                // repeated flings at the end keep raising the limit.
                if (!recyclerView.canScrollVertically(1)) {
                    pump_history_limit = pump_history_limit + 20;
                    initPumpHistoryObserver();
                }
            }
        });
    }

    /**
     * Sets up appearance only: the zero viewport offsets let the candles fill the view, touch and
     * zoom are off, and all axes, labels and the legend are hidden.
     */
    public void initCandleStickChart(CandleStickChart candleStickChart) {
        candleStickChart.setViewPortOffsets(0f, 0f, 0f, 0f);
        candleStickChart.setHighlightPerDragEnabled(false);
        candleStickChart.setDrawBorders(false);
        candleStickChart.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Asks the parent views not to intercept touch events for this chart.
        candleStickChart.requestDisallowInterceptTouchEvent(true);
        candleStickChart.getLegend().setEnabled(false);
        candleStickChart.setTouchEnabled(false);
        candleStickChart.setDoubleTapToZoomEnabled(false);

        // 차트 우측하단 텍스트. 이름: description
        Description description = new Description();
        description.setText("");
        candleStickChart.setDescription(description);

        YAxis rightAxis = candleStickChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);//축 선
        rightAxis.setDrawGridLines(false);//배경 격자무늬
        rightAxis.setDrawLabels(false);//라벨 텍스트

        YAxis leftAxis = candleStickChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);//축선
        leftAxis.setDrawGridLines(false);//배경 격자무늬
        leftAxis.setDrawLabels(false);//라벨 텍스트

        XAxis xAxis = candleStickChart.getXAxis();
        xAxis.setDrawGridLines(false);//배경 격자무늬
        xAxis.setDrawLabels(false);//라벨 텍스트
        // A granularity of 1 keeps x steps at one candle index apiece.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawAxisLine(false);

        Legend l = candleStickChart.getLegend();

        l.setEnabled(false);
    }

    /**
     * Mirrors the candle chart setup, but with the legend on at the top; setBarchart later
     * disables the "volume" description set here.
     */
    public void initBarchart(BarChart barChart) {

        barChart.setViewPortOffsets(0f, 0f, 0f, 0f);
        barChart.setHighlightPerDragEnabled(false);
        barChart.setDrawBorders(false);
        barChart.requestDisallowInterceptTouchEvent(true);
        barChart.getLegend().setEnabled(false);
        barChart.setTouchEnabled(false);
        barChart.setDoubleTapToZoomEnabled(false);

        // 차트 우측하단 텍스트. 이름: description
        Description description = new Description();
        description.setText("volume");
        barChart.setDescription(description);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);//축 선
        rightAxis.setDrawGridLines(false);//배경 격자무늬
        rightAxis.setDrawLabels(false);//라벨 텍스트

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);//축선
        leftAxis.setDrawGridLines(false);//배경 격자무늬
        leftAxis.setDrawLabels(false);//라벨 텍스트

        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawGridLines(false);//배경 격자무늬
        xAxis.setDrawLabels(false);//라벨 텍스트
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawAxisLine(false);

        Legend l = barChart.getLegend();
        l.setEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
    }

    /**
     * The stored array is newest first, so it is read in reverse and x 0 is the oldest candle: [c,
     * b, a] becomes a at x 0, b at x 1 and c at x 2.
     */
    public void setCandleStickChartData(CandleStickChart candleStickChart, JSONArray candle_datas) {
        if (candleStickChart == null) {
            return;
        }

        try {
            // An empty array returns before any data is set, leaving the chart empty.
            if (candle_datas == null || candle_datas.length() == 0) {
                Dlog.e("candles@@@@" + candle_datas.toString());
                return;
            }
            ArrayList<CandleEntry> yVals = new ArrayList<CandleEntry>();

            for (int i = 0; i < candle_datas.length(); i++) {
                // A candle that fails to parse is skipped, but i still advances, so its x slot is
                // left empty and later candles keep their positions.
                try {
                    // 리턴되는 candle data는 바른순이 아니기 때문에 역순으로 다시 읽어온다.
                    JSONObject candle = candle_datas.getJSONObject(candle_datas.length() - 1 - i);

                    // The prices arrive as strings; a malformed number throws
                    // NumberFormatException, which is not a JSONException, so the outer catch
                    // handles it and no data is set.
                    float open_price = Float.valueOf(candle.getString("opening_price"));
                    float close_price = Float.valueOf(candle.getString("trade_price"));
                    float high_price = Float.valueOf(candle.getString("high_price"));
                    float low_price = Float.valueOf(candle.getString("low_price"));

                    // CandleEntry takes x, high, low, open and close, in that order.
                    yVals.add(new CandleEntry((float) i, high_price, low_price, open_price, close_price));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            CandleDataSet set1 = new CandleDataSet(yVals, "set");
            set1.setColor(Color.rgb(80, 80, 80));
            set1.setShadowColor(App.getApp().getResources().getColor(R.color.carbon_grey_400));
            set1.setShadowWidth(0.8f);
            // A close below the open draws filled blue, a close above draws filled red, and an
            // equal open and close uses the neutral light grey.
            set1.setDecreasingColor(App.getApp().getResources().getColor(R.color.carbon_blue_400));
            set1.setDecreasingPaintStyle(Paint.Style.FILL);
            set1.setIncreasingColor(App.getApp().getResources().getColor(R.color.carbon_red_400));
            set1.setIncreasingPaintStyle(Paint.Style.FILL);
            set1.setNeutralColor(Color.LTGRAY);
            set1.setDrawValues(false);

            CandleData data = new CandleData(set1);
            data.setHighlightEnabled(false);

            candleStickChart.setData(data);

            candleStickChart.invalidate();

        } catch (Exception e) {
            // Any other failure is swallowed, and the chart keeps whatever data it had before.
            e.getStackTrace();
        }
    }


    /**
     * Reads candle_acc_trade_volume from each candle in the same reversed order as the candle
     * chart, so each bar shares its candle's x index.
     */
    public void setBarchart(BarChart barChart, JSONArray candle_datas) {
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);

        barChart.getDescription().setEnabled(false);

        // scaling can now only be done on x- and y-axis separately
        barChart.setPinchZoom(false);

        barChart.setDrawGridBackground(false);

        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
        for (int i = 0; i < candle_datas.length(); i++) {
            try {
                JSONObject candle = candle_datas.getJSONObject(candle_datas.length() - 1 - i);

                float value = Float.valueOf(candle.getString("candle_acc_trade_volume"));
                yVals.add(new BarEntry(i, value));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        BarDataSet set1;

        // If the chart already holds a data set, its values are replaced in place and both the
        // data and the chart are notified; otherwise a new grey data set is built.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(yVals, "volume");

            set1.setDrawValues(false);
            set1.setDrawIcons(false);
            set1.setColors(Color.GRAY);

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setDrawValues(false);
            data.setValueTextSize(10f);
            // A width of 0.9 x units leaves a small gap between neighbouring bars.
            data.setBarWidth(0.9f);

            barChart.setData(data);
        }
    }
}
