package sylerio.isi.com.sylerio.service;
import android.content.Intent;
import android.text.TextUtils;
import androidx.lifecycle.LifecycleService;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.BinancePumpHistoryInfoActivity;
import sylerio.isi.com.sylerio.activity.BithumbPumpHistoryInfoActivity;
import sylerio.isi.com.sylerio.activity.UpbitPumpHistoryPopupActivity;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.TelegramMessage;
import sylerio.isi.com.sylerio.beans.pump.UpbitPumpNotification;
import sylerio.isi.com.sylerio.comparator.MyComparator;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.utils.CommonUtil;
import sylerio.isi.com.sylerio.utils.Dlog;
import sylerio.isi.com.sylerio.utils.TelegramUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows exchange pump and indicator notifications, optionally speaks them, and collects Telegram
 * texts in one queue per exchange. startTelegramMessageQueuePoll flushes the queues.
 */
public class SyleRioService extends LifecycleService implements Constant {

    //텔레그램 메시지 큐
    Queue<TelegramMessage> upbit_queue = new LinkedList<>();
    Queue<TelegramMessage> bithumb_queue = new LinkedList<>();
    Queue<TelegramMessage> binance_queue = new LinkedList<>();
    Queue<TelegramMessage> binance_future_queue = new LinkedList<>();
    Queue<TelegramMessage> binance_us_queue = new LinkedList<>();

    /**
     * Decides whether a market may notify again, and records the notification in
     * last_notify_saved_map when it returns true, so checking and recording are one step. A market
     * with no entry always passes the first time. Returns false if config lacks period_type or
     * period_minute.
     */
    public boolean periodCheck(JSONObject config, String market, String market_name, Map<String,String> last_notify_saved_map) {
        try {
            int period_type = config.getInt("period_type");
            boolean is_retry = last_notify_saved_map.get(market) == null ? true : false;
            if(!is_retry) {
                switch (period_type) {
                    //주기내이면 리트라이 스킵
                    case 0:
                        // Type 0 stores epoch milliseconds as a decimal string. period_minute 5
                        // gives 5 * 60 * 1000 = 300000 ms, so a repeat within 300000 ms of the
                        // stored time is skipped.
                        if (System.currentTimeMillis() - Long.parseLong(last_notify_saved_map.get(market)) <= (config.getInt("period_minute") * 60 * 1000)) {
                            is_retry = false;
                        }else {
                            is_retry = true;
                        }
                        break;
                    case 1://값이 바뀌었을 때만
                        // Type 1 stores market_name instead of a time, and passes only when the
                        // incoming value differs from the stored one.
                        if (last_notify_saved_map.get(market).equals(market_name)) {
                            is_retry = false;
                        }else {
                            is_retry = true;
                        }
                        break;
                    case 2://1회
                        // Type 2 passes only once, when no entry exists yet; after that it is
                        // always skipped.
                        is_retry = false;
                        break;
                }
            }

            if(is_retry){
                switch (period_type){
                    case 0://주기
                    case 2://1회
                        // Types 0 and 2 both store the current time. For type 2 the value is never
                        // read, because any entry already blocks it.
                        last_notify_saved_map.put(market,""+ System.currentTimeMillis());
                        break;
                    case 1://값이 바뀌었을 때만
                        last_notify_saved_map.put(market, market_name);
                        break;
                }

            }
            return is_retry;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Each history popup gets the record id as the long extra "history_id"; the three methods
     * differ only in the target activity.
     */
    public void showBinanceHistoryPopupActivity(long history_id){
        Intent intent = new Intent(getApplicationContext(), BinancePumpHistoryInfoActivity.class);
        intent.addFlags(1417744384);
        intent.putExtra("history_id",history_id);
        startActivity(intent);
    }

    public void showBithumbHistoryPopupActivity(long history_id){
        Intent intent = new Intent(getApplicationContext(), BithumbPumpHistoryInfoActivity.class);
        intent.addFlags(1417744384);
        intent.putExtra("history_id",history_id);
        startActivity(intent);
    }

    public void showUpbitHistoryPopupActivity(long history_id){
        Intent intent = new Intent(getApplicationContext(), UpbitPumpHistoryPopupActivity.class);
        intent.addFlags(1417744384);
        intent.putExtra("history_id",history_id);
        startActivity(intent);
    }

    /**
     * values[0] must be present; an empty values array throws, the catch logs it, and no
     * notification is shown.
     */
    public void upbitIndicatorNotify(String title,JSONObject config,double...values){
        try {
            JSONObject indicator_config = config.getJSONObject("indicator_config");
            int indicator_type = indicator_config.getInt("indicator_type");
            int condition = indicator_config.getInt("condition");

            StringBuilder sb_title = new StringBuilder();
            StringBuilder sb_message = new StringBuilder();
            sb_title.append(App.str(R.string.upbit)+" "+title+"("+config.getString("market")+")");

            // An indicator_type outside 0 to 4 leaves the title without an indicator label and the
            // message empty.
            switch (indicator_type){
                case 0:
                    sb_title.append(" RSI 알림");
                    sb_message.append("RSI ");
                    break;
                case 1:
                    sb_title.append(" CCI 알림");
                    sb_message.append("CCI ");
                    break;
                case 2:
                    sb_title.append(" MFI 알림");
                    sb_message.append("MFI ");
                    break;
                case 3:
                    sb_title.append(" MACD 알림");
                    sb_message.append("MACD ");
                    break;
                case 4:
                    sb_title.append(" WILLR 알림");
                    sb_message.append("WILLR ");
                    break;
            }

            // RSI, CCI, MFI and WILLR show condition_value, a crossing or threshold word, and the
            // value to 2 decimals. MACD shows only a cross type and 4 decimals. String.format uses
            // the default locale, so the decimal separator may vary.
            switch (indicator_type){
                case 0:
                case 1:
                case 2:
                case 4:
                    sb_message.append("조건 : "+indicator_config.getInt("condition_value"));
                    switch (condition){
                        case 0:
                            sb_message.append(" 상향 돌파");
                            break;
                        case 1:
                            sb_message.append(" 하향 돌파");
                            break;
                        case 2:
                            sb_message.append(" 이상");
                            break;
                        case 3:
                            sb_message.append(" 이하");
                            break;
                    }
                    sb_message.append(" / 현재값 : "+String.format("%.2f",values[0]));
                    break;
                case 3:
                    switch (condition){
                        case 0:
                            sb_message.append(" 골든크로스");
                            break;
                        case 1:
                            sb_message.append(" 데드크로스");
                            break;
                    }
                    sb_message.append(" / 현재값 : "+String.format("%.4f",values[0]));
                    break;
            }

            App.getApp().showUpbitIndicatorNotification(sb_title.toString(),sb_message.toString(),config.getString("market"));
        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }
    }

    /**
     * Every 3000 ms, starting at once, this drains each exchange queue and sends that exchange's
     * messages as one Telegram text. Each call starts its own Timer, and nothing here cancels it.
     */
    public void startTelegramMessageQueuePoll(){
        //텔레그램 메시지 queue poll 타이머
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Returns before draining, so while no bot token is set, messages stay queued and
                // are sent together on the first tick after a token appears.
                if(TextUtils.isEmpty(TelegramUtil.getBotToken())){
                    return;
                }
                List<TelegramMessage> tmp_upbit_queue = new ArrayList<>();
                List<TelegramMessage> tmp_bithumb_queue = new ArrayList<>();
                List<TelegramMessage> tmp_binance_queue = new ArrayList<>();
                List<TelegramMessage> tmp_binance_future_queue = new ArrayList<>();
                List<TelegramMessage> tmp_binance_us_queue = new ArrayList<>();

                while (!upbit_queue.isEmpty()){
                    tmp_upbit_queue.add(upbit_queue.poll());
                }
                while (!bithumb_queue.isEmpty()){
                    tmp_bithumb_queue.add(bithumb_queue.poll());
                }
                while (!binance_queue.isEmpty()){
                    tmp_binance_queue.add(binance_queue.poll());
                }
                while (!binance_future_queue.isEmpty()){
                    tmp_binance_future_queue.add(binance_future_queue.poll());
                }
                while (!binance_us_queue.isEmpty()){
                    tmp_binance_us_queue.add(binance_us_queue.poll());
                }

                // Within one tick, messages are joined in the order set by
                // TelegramChangeRateComparator, not in arrival order.
                Collections.sort(tmp_upbit_queue,new MyComparator.TelegramChangeRateComparator());
                Collections.sort(tmp_bithumb_queue,new MyComparator.TelegramChangeRateComparator());
                Collections.sort(tmp_binance_queue,new MyComparator.TelegramChangeRateComparator());
                Collections.sort(tmp_binance_future_queue,new MyComparator.TelegramChangeRateComparator());
                Collections.sort(tmp_binance_us_queue,new MyComparator.TelegramChangeRateComparator());

                StringBuilder upbit_sb = new StringBuilder();
                StringBuilder bithumb_sb = new StringBuilder();
                StringBuilder binance_sb = new StringBuilder();
                StringBuilder binance_future_sb = new StringBuilder();
                StringBuilder binance_us_sb = new StringBuilder();

                for (TelegramMessage telegramMessage : tmp_upbit_queue) {
                    upbit_sb.append(telegramMessage.message);
                }

                for (TelegramMessage telegramMessage : tmp_bithumb_queue) {
                    bithumb_sb.append(telegramMessage.message);
                }

                for (TelegramMessage telegramMessage : tmp_binance_queue) {
                    binance_sb.append(telegramMessage.message);
                }

                for (TelegramMessage telegramMessage : tmp_binance_future_queue) {
                    binance_future_sb.append(telegramMessage.message);
                }
                for (TelegramMessage telegramMessage : tmp_binance_us_queue) {
                    binance_us_sb.append(telegramMessage.message);
                }

                // Sending runs on a new thread so the timer thread is not held up by network calls
                // between ticks.
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        if(!TextUtils.isEmpty(upbit_sb.toString())){
                            // The chat id is read again at send time. If it was cleared after a
                            // message was queued, the drained text is dropped and not queued
                            // again.
                            String telegram_upbit_chat_id = App.getApp().getPref("telegram_upbit_chat_id","");
                            if(!TextUtils.isEmpty(telegram_upbit_chat_id)){
                                TelegramUtil.sendTelegramText(telegram_upbit_chat_id,upbit_sb.toString());
                            }
                        }

                        if(!TextUtils.isEmpty(bithumb_sb.toString())){
                            String telegram_bithumb_chat_id = App.getApp().getPref("telegram_bithumb_chat_id","");
                            if(!TextUtils.isEmpty(telegram_bithumb_chat_id)){
                                TelegramUtil.sendTelegramText(telegram_bithumb_chat_id,bithumb_sb.toString());
                            }
                        }

                        if(!TextUtils.isEmpty(binance_sb.toString())){
                            // The "bianace" spelling of these preference keys must match the keys
                            // used when messages are enqueued; renaming only one side stops
                            // delivery.
                            String telegram_bianace_chat_id = App.getApp().getPref("telegram_bianace_chat_id","");
                            if(!TextUtils.isEmpty(telegram_bianace_chat_id)){
                                TelegramUtil.sendTelegramText(telegram_bianace_chat_id,binance_sb.toString());
                            }
                        }

                        if(!TextUtils.isEmpty(binance_future_sb.toString())){
                            String telegram_bianace_future_chat_id = App.getApp().getPref("telegram_bianace_future_chat_id","");
                            if(!TextUtils.isEmpty(telegram_bianace_future_chat_id)){
                                TelegramUtil.sendTelegramText(telegram_bianace_future_chat_id,binance_future_sb.toString());
                            }
                        }

                        if(!TextUtils.isEmpty(binance_us_sb.toString())){
                            String telegram_bianace_us_chat_id = App.getApp().getPref("telegram_bianace_us_chat_id","");
                            if(!TextUtils.isEmpty(telegram_bianace_us_chat_id)){
                                TelegramUtil.sendTelegramText(telegram_bianace_us_chat_id,binance_us_sb.toString());
                            }
                        }
                    }
                }.start();

            }
        }, 0, 1 * 3000);
    }

    /**
     * Whole seconds since the epoch, cast to int. For example 1700000000123 ms gives 1700000000,
     * so two calls within the same second return the same id.
     */
    public int getId(){
        return (int)(System.currentTimeMillis()/1000);
    }

    public void upbitNotifyAndSpeach(String market, String market_name,JSONObject market_obj,boolean isSurge){
        try {
            UpbitPumpNotification upbitPumpNotification = new UpbitPumpNotification(market,market_obj);
            String[]market_split = market_obj.getString("market").split("-");

            // Swaps the two parts of the dash-separated market code: "A-B" becomes "B_A". A code
            // without a dash throws, so no notification is shown and the later steps are skipped.
            String market_str = market_split[1] + "_" + market_split[0];

            String notification_title = App.str(R.string.upbit)+" "+market_str;
            String notification_content = market_obj.getString("trade_price")+" l "+getPumpChangeRateString(market_obj.getDouble("pump_change_rate"))+" l "+market_obj.getString("pump_trade_volume");
            // Any exception from here on is caught by the outer handler, so a failed notification
            // also skips speech and the Telegram enqueue.
            App.getApp().showUpbitPumpNotification2(upbitPumpNotification,notification_title,notification_content,isSurge);

            //음성 알림
            if(App.getApp().getPref("upbit_speech_enable",false)) {
                // When market_name is "KRW" the spoken price uses krw_price; otherwise it uses
                // trade_price.
                speakTTS(getTTSText(market, market_name.equals("KRW") ? market_obj.getString("krw_price") : market_obj.getString("trade_price"),market_obj.getDouble("pump_change_rate"),market_obj.getString("pump_trade_volume"),"upbit",market_name),true,"upbit");
            }


            //텔레그램 메시지 전송
            if(App.getApp().getPref("PREF_TELEGRAM_ENABLE",false)) {
                String telegram_upbit_chat_id = App.getApp().getPref("telegram_upbit_chat_id","");
                if(!TextUtils.isEmpty(telegram_upbit_chat_id)) {
                    StringBuilder sb = new StringBuilder();
                    // Surge and non-surge messages get different leading symbols.
                    sb.append((isSurge ? "\uD83D\uDD25" : "\uD83D\uDCA7") + market_obj.getString("market") + " " + market + "\n");
                    sb.append(App.str(R.string.currnet_price) + " : " + market_obj.getString("trade_price") + "\n");
                    sb.append(App.str(R.string.change_rate) + " : " + market_obj.getString("pump_change_rate") + "%\n");
                    sb.append(App.str(R.string.volume) + " : " + market_obj.getString("pump_trade_volume") + "\n\n");
                    TelegramMessage tm = new TelegramMessage(telegram_upbit_chat_id, sb.toString());
                    tm.setChange_rate(market_obj.getDouble("pump_change_rate"));
                    // The queued text ends with a blank line so that messages joined in one poll
                    // stay separated.
                    upbit_queue.add(tm);
                }
            }

        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }
    }

    public void bithumbNotifyAndSpeach(String market, JSONObject market_obj, boolean isSurge){
        try {
            // market_name is null when the market is missing from the Bithumb name map. Only the
            // title replaces it with "UNDEFINED"; speech and the Telegram text use the null.
            String market_name = App.getApp().getBithumb_market_name_map().get(market) != null ? (CommonUtil.isKor() ? ((JSONObject) App.getApp().getBithumb_market_name_map().get(market)).getString("korean_name") : ((JSONObject) App.getApp().getBithumb_market_name_map().get(market)).getString("english_name")) : null;
            String market_title = (market_name != null ? market_name : "UNDEFINED") + "(" + market + ")";
            App.getApp().showBithumbPumpNotification(App.str(R.string.bithumb) + " " + market_title + " l " + App.str(R.string.currnet_price) + " : " + market_obj.getString("trade_price"), App.str(R.string.change_rate) + " : " + getPumpChangeRateString(market_obj.getDouble("pump_change_rate")) + " l " + App.str(R.string.volume) + ": " + market_obj.getString("pump_trade_volume"), market_obj.getString("market"), isSurge);

            //음성 알림
            if(App.getApp().getPref("bithumb_speech_enable",false)) {
                // market must contain "_". Otherwise this throws after the notification is shown,
                // and the Telegram step is skipped.
                speakTTS(getTTSText(market_name, market_obj.getString("trade_price"),market_obj.getDouble("pump_change_rate"),market_obj.getString("pump_trade_volume"),"bithumb",market.split("_")[1]),true,"bithumb");
            }

            //텔레그램 메시지 전송
            if(App.getApp().getPref("PREF_TELEGRAM_ENABLE",false)) {
                String telegram_bithumb_chat_id = App.getApp().getPref("telegram_bithumb_chat_id", "");
                if (!TextUtils.isEmpty(telegram_bithumb_chat_id)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append((isSurge ? "\uD83D\uDD25" : "\uD83D\uDCA7") + market + " " + market_name + "\n");
                    sb.append(App.str(R.string.currnet_price) + " : " + market_obj.getString("trade_price") + "\n");
                    sb.append(App.str(R.string.change_rate) + " : " + getPumpChangeRateString(market_obj.getDouble("pump_change_rate")) + "\n");
                    sb.append(App.str(R.string.volume) + " : " + market_obj.getString("pump_trade_volume") + "\n\n");

                    TelegramMessage tm = new TelegramMessage(telegram_bithumb_chat_id, sb.toString());
                    tm.setChange_rate(market_obj.getDouble("pump_change_rate"));
                    bithumb_queue.add(tm);
                }
            }
        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }
    }

    public void binanceNotifyAndSpeach(String symbol,JSONObject market_obj,boolean isSurge){
        try {
            App.getApp().showBinancePumpNotification(App.str(R.string.binance) + " " + symbol + " l " + App.str(R.string.currnet_price) + " : " + market_obj.getString("c"), market_obj.getString("c_krw") + " l " + App.str(R.string.change_rate) + " : " + getPumpChangeRateString(market_obj.getDouble("pump_change_rate")) + " l " + App.str(R.string.volume) + ": " + market_obj.getString("q_krw"), market_obj.getString("market"), isSurge);

            //음성 알림
            if(App.getApp().getPref("binance_speech_enable",false)) {
                // Speech has its own try, so a speech failure still lets the Telegram message be
                // queued.
                try {
                    speakTTS(getTTSText(symbol, market_obj.getString("c"),market_obj.getDouble("pump_change_rate"),market_obj.getString("q_krw"),"binance",market_obj.getString("market_name")),true,"binance");
                } catch (Exception e) {
                    Dlog.e(e.getMessage());
                }
            }

            //텔레그램 메시지 전송
            if(App.getApp().getPref("PREF_TELEGRAM_ENABLE",false)) {
                String telegram_bianace_chat_id = App.getApp().getPref("telegram_bianace_chat_id","");
                if(!TextUtils.isEmpty(telegram_bianace_chat_id)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append((isSurge ? "\uD83D\uDD25" : "\uD83D\uDCA7") + symbol + "\n");
                    sb.append(App.str(R.string.currnet_price) + " : " + market_obj.getString("c") + "\n");
                    sb.append(App.str(R.string.change_rate) + " : " + getPumpChangeRateString(market_obj.getDouble("pump_change_rate")) + "\n");
                    sb.append(App.str(R.string.volume) + " : " + market_obj.getString("q_krw") + "\n\n");

                    TelegramMessage tm = new TelegramMessage(telegram_bianace_chat_id, sb.toString());
                    tm.setChange_rate(market_obj.getDouble("pump_change_rate"));
                    binance_queue.add(tm);
                }
            }

        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }
    }

    public void binanceFutureNotifyAndSpeach(String symbol,JSONObject market_obj,boolean isSurge){
        try {
            App.getApp().showBinanceFuturePumpNotification(App.str(R.string.binance_future) + " " + symbol + " l " + App.str(R.string.currnet_price) + " : " + market_obj.getString("c"), market_obj.getString("c_krw") + " l " + App.str(R.string.change_rate) + " : " + getPumpChangeRateString(market_obj.getDouble("pump_change_rate")) + " l " + App.str(R.string.volume) + ": " + market_obj.getString("q_krw"), market_obj.getString("market"), isSurge);

            //음성 알림
            if (App.getApp().getPref("binance_future_speech_enable", false)) {
                // Speech has its own try, so a speech failure still lets the Telegram message be
                // queued.
                try {
                    speakTTS(getTTSText(symbol, market_obj.getString("c"),market_obj.getDouble("pump_change_rate"),market_obj.getString("q_krw"),"binance_future",market_obj.getString("market_name")),true,"binance_future");
                } catch (Exception e) {
                    Dlog.e(e.getMessage());
                }
            }

            //텔레그램 메시지 전송
            if (App.getApp().getPref("PREF_TELEGRAM_ENABLE", false)) {
                String telegram_bianace_future_chat_id = App.getApp().getPref("telegram_bianace_future_chat_id", "");
                if (!TextUtils.isEmpty(telegram_bianace_future_chat_id)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append((isSurge ? "\uD83D\uDD25" : "\uD83D\uDCA7") + symbol + "\n");
                    sb.append(App.str(R.string.currnet_price) + " : " + market_obj.getString("c") + "\n");
                    sb.append(App.str(R.string.change_rate) + " : " + getPumpChangeRateString(market_obj.getDouble("pump_change_rate")) + "\n");
                    sb.append(App.str(R.string.volume) + " : " + market_obj.getString("q_krw") + "\n\n");

                    TelegramMessage tm = new TelegramMessage(telegram_bianace_future_chat_id, sb.toString());
                    tm.setChange_rate(market_obj.getDouble("pump_change_rate"));
                    binance_future_queue.add(tm);
                }
            }
        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }
    }
}
