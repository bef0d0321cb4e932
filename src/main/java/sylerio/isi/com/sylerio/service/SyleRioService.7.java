package sylerio.isi.com.sylerio.service;

import androidx.lifecycle.LifecycleService;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.bus.BusEvent;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.enums.DisturbSettingEnum;
import sylerio.isi.com.sylerio.room.entity.IndicatorSetting;
import sylerio.isi.com.sylerio.room.entity.PumpHistory;
import sylerio.isi.com.sylerio.room.entity.PumpHistoryChart;
import sylerio.isi.com.sylerio.utils.CommonUtil;
import sylerio.isi.com.sylerio.utils.IndicatorUtils;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Response;

public class SyleRioService extends LifecycleService implements Constant {

    private final SimpleDateFormat TIMESTAMP_FORMAT;

    /**
     * SimpleDateFormat is not thread-safe, so this shared static instance must not be used from
     * several threads at once.
     */
    public static SimpleDateFormat COMMON_SDF_FORMAT = new SimpleDateFormat("a hh:mm:ss");

    ResponseBody candle_body;
    Response<ResponseBody> candle_response;
    JSONArray candles;
    List<JSONObject> recent_traded_tikers;
    String[] upbit_candleTimes;

    public Map<String, String> upbit_candle_time_map;
    public Map<String, Long> upbit_latest_trade_time_map;
    public Map<String, PumpHistory> upbit_latest_up_pump_history_map;
    public Map<String, PumpHistory> upbit_latest_down_pump_history_map;
    public Map<String, String> upbit_latest_up_alarmed_map;
    public Map<String, String> upbit_latest_down_alarmed_map;

    public List<IndicatorSetting> indicatorSettingList;

    AtomicBoolean upbit_running = new AtomicBoolean(false);

    DecimalFormat dc = new DecimalFormat("###,###,###,###");
    DecimalFormat dc_2f = new DecimalFormat("###,###,###,###.##");
    DecimalFormat dc_3f = new DecimalFormat("###,###,###,###.###");
    DecimalFormat dc_4f = new DecimalFormat("###,###,###,###.####");
    public void checkPump(double newVolume, JSONArray tickerData, Calendar date) throws Exception{
        // Cleared at the normal end of a pass. Clearing it from elsewhere stops the retry loop.
        upbit_running.set(true);
        recent_traded_tikers = new ArrayList<>();
        for(int b = 0; b < tickerData.length(); b++) {
            JSONObject currentObejct = new JSONObject(tickerData.get(b).toString());
            long tradeTimestamp = currentObejct.getLong("trade_timestamp");
            Calendar tradeDate = getCalendar(tradeTimestamp);

            // A ticker is queued only when a last trade time is already stored and this trade is
            // newer. The first sighting of a market only records a baseline and never triggers a
            // candle request.
            if(upbit_latest_trade_time_map.get(currentObejct.getString("market")) != null &&
                    upbit_latest_trade_time_map.get(currentObejct.getString("market")) < tradeDate.getTimeInMillis()){
                recent_traded_tikers.add(currentObejct);
            }
            if(upbit_latest_trade_time_map.get(currentObejct.getString("market")) == null){
                upbit_latest_trade_time_map.put(currentObejct.getString("market"), tradeDate.getTimeInMillis());
            } else{
                // Keep the maximum so that an older timestamp arriving later cannot move the
                // baseline backwards.
                upbit_latest_trade_time_map.put(currentObejct.getString("market"),
                        Math.max(upbit_latest_trade_time_map.get(currentObejct.getString("market")), tradeDate.getTimeInMillis()));
            }


        }
        for(int c = 0; c < recent_traded_tikers.size(); c++){

            // Checked for each market, so turning the service off stops a pass partway through.
            if(!App.getApp().getPref("upbit_service_enable", false)){
                return;
            }
            JSONObject currentObejct = recent_traded_tikers.get(c);
            boolean retry = true;
            // Retries until a non-null body arrives or upbit_running is cleared from elsewhere.
            // Each attempt first waits 60 ms, so successive requests are spaced at least that far
            // apart.
            while(retry) {
                Thread.sleep(60);
                if(!upbit_running.get()){
                    return;
                }

                // Pref values 8, 9 and 10 select day, week and month candles. Any other value is
                // an index into upbit_candleTimes, whose entry is parsed as the minute unit. Each
                // request asks for 200 candles.
                if(App.getApp().getPref("upbit_candle_time", 0) == 8){
                    //일봉조회
                    this.candle_response = App.getApp().getUpbitApi().getUpbitDayCandle(currentObejct.getString("market"), 200).execute();
                } else if(App.getApp().getPref("upbit_candle_time", 0) == 9){
                    //주봉조회
                    this.candle_response = App.getApp().getUpbitApi().getUpbitWeeksCandle(currentObejct.getString("market"), 200).execute();
                } else if(App.getApp().getPref("upbit_candle_time", 0) == 10){
                    //월봉조회
                    this.candle_response = App.getApp().getUpbitApi().getUpbitMonthsCandle(currentObejct.getString("market"), 200).execute();
                } else {
                    //분봉조회
                    this.candle_response = App.getApp().getUpbitApi().getUpbitCandle(Integer.parseInt(upbit_candleTimes[App.getApp().getPref("upbit_candle_time", 0)]),
                            currentObejct.getString("market"), 200).execute();
                }


                if (candle_response != null) {
                    this.candle_body = candle_response.body();
                    if(candle_body != null){
                        retry = false;
                    }
                }
            }


            // The body can be read only once, so it is read in full before closing.
            String str_result = candle_body.string();
            if(str_result == null){
                if (candle_body != null) {
                    candle_body.close();
                }
                continue;
            }

            if (candle_body != null)
                candle_body.close();

            this.candles = new JSONArray(str_result);

            // At least two candles are needed, because index 1 is read as the previous candle.
            // Index 0 is treated as the newest.
            if(this.candles.length() > 1){
                // Computed once and shared by both candle checks for this market.
                Map<String, double[]> data = indicatorUtils.getData(candles);

                JSONObject currentCandleItem = this.candles.getJSONObject(0);
                String firstCandleDateTimeStr = upbit_candle_time_map.get(currentCandleItem.getString("market"));
                // A changed newest-candle time means the previous candle has closed since the last
                // pass. That candle, at index 1, gets one last check with isPrevCandle set, so its
                // final values can still raise alerts. This happens before the new candle is
                // checked. On the first pass for a market no time is stored yet, so this step is
                // skipped.
                if(firstCandleDateTimeStr != null &&
                        !firstCandleDateTimeStr.equals(currentCandleItem.getString("candle_date_time_kst"))){
                    JSONObject secondCandleItem = this.candles.getJSONObject(1);
                    checkUpbitCandle(currentObejct, candles, secondCandleItem, date, data, true);
                }
                checkUpbitCandle(currentObejct, candles, currentCandleItem, date, data, false);
                // Stored only after both checks, so the next pass can detect a candle change.
                upbit_candle_time_map.put(currentObejct.getString("market"), currentCandleItem.getString("candle_date_time_kst"));
            }
        }
        upbit_running.set(false);
    }

    double krw_btc_price = -1;
    IndicatorUtils indicatorUtils = new IndicatorUtils();
    public void checkUpbitCandle(JSONObject currentObejct ,
                                 JSONArray candles,
                                 JSONObject currentCandleItem,
                                 Calendar date,
                                 Map<String, double[]> data,
                                 boolean isPrevCandle) throws JSONException {
        String dateTimeStr = currentCandleItem.getString("candle_date_time_kst");
        String marketName = currentCandleItem.getString("market");
        String market = marketName.split("-")[0];
        boolean isBTCMarket = market.equals("BTC");

        double open = currentCandleItem.getDouble("opening_price");
        double high = currentCandleItem.getDouble("high_price");
        double low = currentCandleItem.getDouble("low_price");
        double close = currentCandleItem.getDouble("trade_price");
        // Read before the formatting below replaces change_price with a string. When the previous
        // and current candles are both checked for one ticker, the second call reads back that
        // string, which org.json still parses as a double.
        double changePrice = currentObejct.getDouble("change_price");

        // Percent move from open: an open of 1000 with a high of 1050 gives 5.0, and a low of 970
        // gives -3.0.
        double closeHigh = (high - open) / open * 100.0d;
        double closeLow = (low - open) / open * 100.0d;
        // On the BTC market, candle_acc_trade_price is converted with krw_btc_price, which starts
        // at -1. Until it is set, the result is negative and no volume threshold can be met.
        double tradeVolume = isBTCMarket ? currentCandleItem.getDouble("candle_acc_trade_price") * krw_btc_price :
                currentCandleItem.getDouble("candle_acc_trade_price");
        long volume = (long) tradeVolume;
        // These fields go into currentObejct before it is copied into the history items below, so
        // they must be set first.
        currentObejct.put("candle_acc_trade_volume", dc.format(currentCandleItem.getDouble("candle_acc_trade_volume")));
        currentObejct.put("close_price", (double) currentCandleItem.getDouble("trade_price"));

        Calendar now = Calendar.getInstance();
        if(isPrevCandle){
            try {
                now.setTime(TIMESTAMP_FORMAT.parse(dateTimeStr));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The closed candle is stamped at second 59 of its start time.
            now.set(Calendar.SECOND, 59);
            currentObejct.put("update_time", COMMON_SDF_FORMAT.format(now.getTime()));
        } else {
            currentObejct.put("update_time", COMMON_SDF_FORMAT.format(date.getTime()));
        }
        currentObejct.put("clip_time", clipNow());
        currentObejct.put("krw_volume_raw", volume);
        currentObejct.put("candles", candles);
        if(isBTCMarket){
            currentObejct.put("trade_price", String.format("%.8f", close));
            currentObejct.put("change_price", String.format("%.8f", changePrice));
            currentObejct.put("krw_price", dc_2f.format(close * krw_btc_price));
        } else{
            // Decimals depend on price: 1234.6 gives "1,235" with change_price left as received,
            // 0.0512 gives "0.0512", 0.5 gives "0.5", and 45.678 gives "45.68".
            if(close >= 100.0){
                currentObejct.put("trade_price", dc.format(close));
            } else if(close < 0.1){
                currentObejct.put("trade_price", dc_4f.format(close));
                currentObejct.put("change_price", String.format("%.4f", changePrice));
            } else if(close < 1.0){
                currentObejct.put("trade_price", dc_3f.format(close));
                currentObejct.put("change_price", String.format("%.3f", changePrice));
            } else {
                currentObejct.put("trade_price", dc_2f.format(close));
                currentObejct.put("change_price", String.format("%.2f", changePrice));
            }
            currentObejct.put("krw_price", dc_2f.format(close));
        }
        if(CommonUtil.isKor()){
            currentObejct.put("pump_trade_volume", dc.format(volume) + Currency.getInstance(Locale.KOREA).getSymbol());
        } else{
            // Converted using the usd2krw pref, which defaults to 1000: 5,000,000 becomes "5,000".
            currentObejct.put("pump_trade_volume", dc.format((float)volume / App.getApp().getPref("usd2krw", 1000.0f)) + Currency.getInstance(Locale.US).getSymbol());
        }

        // Thresholds are stored in millions: a pref of 5 gives 5,000,000.
        long minVolume = App.getApp().getPref("upbit_pump_volume", 1) * 1000000L;
        // Rates are stored in tenths of a percent: a pref of 25 gives 2.5.
        double minRate = (double)App.getApp().getPref("upbit_pump_rate", 0) / 10.0d;
        long downMinVolume = App.getApp().getPref("upbit_down_pump_volume", 1) * 1000000L;
        double downMinRate = (double)App.getApp().getPref("upbit_down_pump_rate", 1) / 10.0d;
        // Negated so it can be compared with the falling low: a pref of 30 gives -3.0, which
        // matches closeLow <= -3.0.
        downMinRate *= -1;
        boolean pumpReady = App.getApp().getPref("upbit_pump_rate_enable", false)
                && volume >= minVolume && closeHigh >= minRate;
        boolean downPumpReady = App.getApp().getPref("upbit_down_pump_rate_enable", false)
                && volume >= downMinVolume && closeLow <= downMinRate;

        String latestCandleTime = upbit_latest_up_alarmed_map.get(marketName);
        String latestDownCandleTime = upbit_latest_down_alarmed_map.get(marketName);

        long id = -1;
        JSONObject currentHistoryItem = null;
        if (pumpReady) {
            currentHistoryItem = new JSONObject(currentObejct.toString());
            currentHistoryItem.put("history_type", 0);
            // Floored to two decimals: 5.678 gives 5.67, and for a down move -3.456 gives -3.46.
            currentHistoryItem.put("pump_change_rate", Math.floor(closeHigh * 100) / 100.0);
            // One insert per candle per market per direction. Later ticks in the same candle
            // either update the stored row or are dropped.
            if(latestCandleTime == null || (latestCandleTime != null && !latestCandleTime.equals(dateTimeStr))) {
                upbit_latest_up_alarmed_map.put(currentObejct.getString("market"), dateTimeStr);

                PumpHistory history = new PumpHistory("upbit", currentHistoryItem);
                id = App.getApp().getMyDao().insert(history);
                // The chart is linked to the history by the id returned from the insert, so the
                // insert must come first.
                PumpHistoryChart pumpHistoryChart = new PumpHistoryChart(candles.toString());
                pumpHistoryChart.setHistory_id(id);
                App.getApp().getMyDao().insert(pumpHistoryChart);

                currentHistoryItem.put("exchange", "upbit");
                EventBus.getDefault().post(new BusEvent(5, currentHistoryItem));

                // The inserted history is kept only in update mode, with its id set, so that later
                // updates hit the same row.
                if (App.getApp().getPref("upbit_pump_update_enable", false)) {
                    //업데이트 모드일 때
                    history.id = id;
                    upbit_latest_up_pump_history_map.put(marketName, history);
                }
            } else {
                // The previous candle never updates the stored row; only ticks on the current
                // candle do. The row then holds the newest tick's data.
                if (!isPrevCandle && App.getApp().getPref("upbit_pump_update_enable", false) &&
                        upbit_latest_up_pump_history_map.get(marketName) != null) {
                    // 현재 펌핑기록이 저장된게 있을때
                    PumpHistory history = upbit_latest_up_pump_history_map.get(marketName);
                    history.update(currentHistoryItem, true);
                    App.getApp().getMyDao().update(history);
                }
                // Cleared so the notification, speech and popup below stay silent for a candle
                // that has already alerted.
                currentHistoryItem = null;
            }
        }

        long downId = -1;
        JSONObject currentDownHistoryItem = null;
        if (downPumpReady) {
            currentDownHistoryItem = new JSONObject(currentObejct.toString());
            currentDownHistoryItem.put("history_type", 0);
            currentDownHistoryItem.put("pump_change_rate", Math.floor(closeLow * 100) / 100.0);
            if(latestDownCandleTime == null || (latestDownCandleTime != null && !latestDownCandleTime.equals(dateTimeStr))) {
                upbit_latest_down_alarmed_map.put(currentObejct.getString("market"), dateTimeStr);

                PumpHistory history = new PumpHistory("upbit", currentDownHistoryItem);
                downId = App.getApp().getMyDao().insert(history);
                PumpHistoryChart pumpHistoryChart = new PumpHistoryChart(candles.toString());
                pumpHistoryChart.setHistory_id(downId);
                App.getApp().getMyDao().insert(pumpHistoryChart);

                currentDownHistoryItem.put("exchange", "upbit");
                EventBus.getDefault().post(new BusEvent(5, currentDownHistoryItem));

                if (App.getApp().getPref("upbit_pump_update_enable", false)) {
                    //업데이트 모드일 때
                    history.id = downId;
                    upbit_latest_down_pump_history_map.put(marketName, history);
                }
            } else {
                if (!isPrevCandle && App.getApp().getPref("upbit_pump_update_enable", false) &&
                        upbit_latest_down_pump_history_map.get(marketName) != null) {
                    // 현재 펌핑기록이 저장된게 있을때
                    PumpHistory history = upbit_latest_down_pump_history_map.get(marketName);
                    history.update(currentDownHistoryItem, false);
                    App.getApp().getMyDao().update(history);
                }
                currentDownHistoryItem = null;
            }
        }

        // Alerts go out when disturb mode is off, when CommonUtil.checkTime() is false, or when
        // the PUMPING bit of PREF_DISTURB_SETTING is cleared. The default 0xFF has every bit set.
        // Only the first branch tests for a new item. The null and -1 checks below are what keep
        // repeated candles silent in the other two branches.
        if((currentHistoryItem != null || currentDownHistoryItem != null) && !App.getApp().getPref("disturb", false) ||
                (App.getApp().getPref("disturb", false) && !CommonUtil.checkTime())||
                (App.getApp().getPref("disturb", false) &&
                        ((App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) & (1 << DisturbSettingEnum.PUMPING.ordinal())) ==  0))) {
            // While the market name map is empty, no notification or speech is sent, but popups
            // still open.
            if (App.getApp().getUpbit_market_name_map() != null &&
                    App.getApp().getUpbit_market_name_map().size() > 0) {
                String coinName = "";
                if (CommonUtil.isKor()) {
                    coinName = App.getApp().getUpbit_market_name_map().get(currentObejct.getString("market")).getString("korean_name");
                } else {
                    coinName = App.getApp().getUpbit_market_name_map().get(currentObejct.getString("market")).getString("english_name");
                }
                String coinType = marketName.split("-")[0];

                if(currentHistoryItem != null) {
                    upbitNotifyAndSpeach(coinName, coinType, currentHistoryItem, true);
                }
                if(currentDownHistoryItem != null) {
                    upbitNotifyAndSpeach(coinName, coinType, currentDownHistoryItem, false);
                }
            }
            // A popup opens only for ids inserted on this call; -1 means nothing was inserted.
            if (App.getApp().getPref("upbit_pump_popup_enable", false)) {
                //팝업창 업데이트 모드일 때
                if(id != -1) {
                    showUpbitHistoryPopupActivity(id);
                }

                if(downId != -1) {
                    showUpbitHistoryPopupActivity(downId);
                }
            }
        }

        if(App.getApp().getPref("upbit_indicator_enable2", false)) {
            if(indicatorSettingList != null && indicatorSettingList.size() > 0) {
                for (IndicatorSetting indicatorSetting : indicatorSettingList) {
                    if (!indicatorSetting.isEnable()) {
                        continue;
                    }

                    JSONObject config = new JSONObject(indicatorSetting.getIndicator_config());
                    int type = config.getInt("indicator_type");
                    int condition = config.getInt("condition");
                    // Open 1000 and close 1020 give 2.0, stored as "2.00".
                    double closeOpenChangedRate = (close - open) / open * 100.0d;

                    if (type == 0 || type == 1 || type == 2 || type == 4) {
                        int option = config.getInt("indicator_option_period");
                        int value = config.getInt("condition_value");
                        Map<String, JSONObject> indi_data_map = indicatorSetting.getValues();
                        Map<String, String> alarm_timestamp_map = indicatorSetting.getAlarm_timestamp();
                        JSONObject result = indicatorUtils.getIndicator(type, data, option);
                        JSONObject currentValue = indi_data_map.get(marketName);
                        // The first result for a market is only a baseline, so no alert is
                        // possible yet.
                        if(indi_data_map.get(marketName) == null){
                            indi_data_map.put(marketName, result);
                        } else{
                            double oldValue = currentValue.getDouble("value");
                            double newValue = result.getDouble("value");
                            // For a closed candle, both sides of the comparison use
                            // previous_value.
                            if(isPrevCandle){
                                oldValue = currentValue.getDouble("previous_value");
                                newValue = result.getDouble("previous_value");
                            }
                            boolean checkCondition = conditionCheck(condition, value, oldValue, newValue);
                            //조건 달성 & 거래량 돌파 & 알람 가능
                            if(checkCondition &&
                                    ((long)volume >= indicatorSetting.getVolume() * 10000) &&
                                    periodCheck(config, marketName, dateTimeStr, alarm_timestamp_map)){
                                JSONObject copyObject = new JSONObject(currentObejct.toString());
                                copyObject.put("history_type", 1);
                                copyObject.put("pump_change_rate", String.format("%.2f", closeOpenChangedRate));
                                copyObject.put("indicator_config", config);
                                // The history shows the closed candle's value instead of the live
                                // one.
                                if(isPrevCandle){
                                    result.put("value", result.getDouble("previous_value"));
                                }
                                copyObject.put("indicator_value", result);
                                PumpHistory history = new PumpHistory("upbit", copyObject);
                                long id2 = App.getApp().getMyDao().insert(history);

                                copyObject.put("exchange", "upbit");
                                //히스토리 추가 이벤트 발생
                                EventBus.getDefault().post(new BusEvent(5, copyObject));
                                //알림 표시
                                if((!App.getApp().getPref("disturb", false) ||
                                        (App.getApp().getPref("disturb", false) && !CommonUtil.checkTime())||
                                        (App.getApp().getPref("disturb", false) &&
                                                ((App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) & (1 << DisturbSettingEnum.PUMPING.ordinal()))) ==  0))) {
                                    if (App.getApp().getUpbit_market_name_map() != null &&
                                            App.getApp().getUpbit_market_name_map().size() > 0) {
                                        String coinName = "";
                                        if (CommonUtil.isKor()) {
                                            coinName = App.getApp().getUpbit_market_name_map().get(copyObject.getString("market")).getString("korean_name");
                                        } else {
                                            coinName = App.getApp().getUpbit_market_name_map().get(copyObject.getString("market")).getString("english_name");
                                        }
                                        upbitIndicatorNotify(coinName, copyObject, newValue);
                                        if (App.getApp().getPref("upbit_pump_popup_enable", false)) {
                                            //팝업창 업데이트 모드일 때
                                            showUpbitHistoryPopupActivity(id2);
                                        }
                                    }
                                }
                            }
                        }
                        // Stored on every pass, so the next pass compares against this result.
                        indi_data_map.put(marketName, result);
                    } else if(type == 3){
                        int option_short = config.getInt("indicator_option_short");
                        int option_long = config.getInt("indicator_option_long");
                        int option_signal = config.getInt("indicator_option_signal");
                        Map<String, Boolean> breakthrough_check_map = indicatorSetting.getBreakthrough_check();
                        Map<String, String> alarm_timestamp_map = indicatorSetting.getAlarm_timestamp();
                        JSONObject result = indicatorUtils.getIndicator(type, data, option_short, option_long, option_signal);
                        double macd = result.getDouble("value1");
                        double signal = result.getDouble("value2");

                        // Alerts fire only when the condition goes from false to true. The first
                        // sighting just records the state.
                        if(breakthrough_check_map.get(marketName) == null){
                            breakthrough_check_map.put(marketName, condition2Check(condition, macd, signal));
                        } else {
                            //현재 상태
                            boolean checkCondition = condition2Check(condition, macd, signal);
                            //조건 달성 & 거래량 돌파 & 알람 가능
                            if (!breakthrough_check_map.get(marketName) && checkCondition &&
                                    ((long) volume >= indicatorSetting.getVolume() * 10000) &&
                                    periodCheck(config, marketName, dateTimeStr, alarm_timestamp_map)) {
                                JSONObject copyObject = new JSONObject(currentObejct.toString());
                                copyObject.put("history_type", 1);
                                copyObject.put("pump_change_rate", String.format("%.2f", closeOpenChangedRate));
                                copyObject.put("indicator_config", config);

                                copyObject.put("indicator_value", result);
                                PumpHistory history = new PumpHistory("upbit", copyObject);
                                long id2 = App.getApp().getMyDao().insert(history);

                                copyObject.put("exchange", "upbit");
                                //히스토리 추가 이벤트 발생
                                EventBus.getDefault().post(new BusEvent(5, copyObject));
                                //알림 표시
                                if((!App.getApp().getPref("disturb", false) ||
                                        (App.getApp().getPref("disturb", false) && !CommonUtil.checkTime())||
                                        (App.getApp().getPref("disturb", false) &&
                                                ((App.getApp().getPref("PREF_DISTURB_SETTING", 0xFF) & (1 << DisturbSettingEnum.PUMPING.ordinal()))) ==  0))) {
                                    if (App.getApp().getUpbit_market_name_map() != null &&
                                            App.getApp().getUpbit_market_name_map().size() > 0) {
                                        String coinName = "";
                                        if (CommonUtil.isKor()) {
                                            coinName = App.getApp().getUpbit_market_name_map().get(copyObject.getString("market")).getString("korean_name");
                                        } else {
                                            coinName = App.getApp().getUpbit_market_name_map().get(copyObject.getString("market")).getString("english_name");
                                        }
                                        upbitIndicatorNotify(coinName, copyObject, macd);
                                        if (App.getApp().getPref("upbit_pump_popup_enable", false)) {
                                            //팝업창 업데이트 모드일 때
                                            showUpbitHistoryPopupActivity(id2);
                                        }
                                    }
                                }
                            }
                            // The current state is saved even without an alert, so a condition
                            // that stays true does not alert again.
                            breakthrough_check_map.put(marketName, checkCondition);
                        }
                    }
                }
            }
        }
    }

}
