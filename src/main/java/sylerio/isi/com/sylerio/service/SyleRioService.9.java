package sylerio.isi.com.sylerio.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleService;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.SplashActivity;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.TelegramMessage;
import sylerio.isi.com.sylerio.beans.notice.UpbitNotice;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.utils.Dlog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyleRioService extends LifecycleService implements Constant {

    /**
     * "a" prints the AM/PM marker and "hh" a 12-hour clock.
     */
    public static SimpleDateFormat COMMON_SDF_FORMAT = new SimpleDateFormat("a hh:mm:ss");
    public static SimpleDateFormat CLIPBOARD_SDF_FORMAT = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

    SimpleDateFormat sdf;
    SimpleDateFormat sdf2;
    Queue<TelegramMessage> binance_us_queue = new LinkedList<>();

    public void binanceUsNotifyAndSpeach(String symbol, JSONObject candle, boolean isPump) {
        try {

            // The notification is built first; a missing key in the candle throws to the outer
            // catch and skips speech and Telegram too.
            App.getApp().showBinanceUsPumpNotification(App.str(R.string.binance_us) + " " + symbol + " l " + App.str(R.string.currnet_price) + " : " + candle.getString("c"), candle.getString("c_krw") + " l " + App.str(R.string.change_rate) + " : " + getPumpChangeRateString(candle.getDouble("pump_change_rate")) + " l " + App.str(R.string.volume) + ": " + candle.getString("q_krw"), candle.getString("market"), isPump);
            boolean enable = App.getApp().getPref("binance_us_speech_enable", Boolean.valueOf(false)).booleanValue();
            if(enable) {
                // Speech errors are caught here so that a failing TTS call does not stop the
                // Telegram message from being queued.
                try {
                    String speach_text = getTTSText(symbol, candle.getString("c"), candle.getDouble("pump_change_rate"), candle.getString("q_krw"), "binance_us", candle.getString("market_name"));
                    speakTTS(speach_text, true, "binance_us");
                } catch (Exception e) {
                    Dlog.e(e.getMessage());
                }
            }
            boolean telegram_enable = App.getApp().getPref("PREF_TELEGRAM_ENABLE", Boolean.valueOf(false)).booleanValue();
            if(telegram_enable){
                String telegram_chat_id = App.getApp().getPref("telegram_bianace_chat_id","");
                // Nothing is queued when no chat id is stored.
                if(!TextUtils.isEmpty(telegram_chat_id)) {
                    String text = (isPump ? "\uD83D\uDD25": "\uD83D\uDCA7") + symbol + "\n";
                    text += App.str(R.string.currnet_price) + " : " + candle.getString("c") + "\n";
                    text += App.str(R.string.change_rate) + " : " + getPumpChangeRateString(candle.getDouble("pump_change_rate")) + "\n";
                    text += App.str(R.string.volume) + " : " + candle.getString("q_krw") + "\n\n";
                    TelegramMessage telegramMessage = new TelegramMessage(telegram_chat_id,text);
                    telegramMessage.setChange_rate(candle.getDouble("pump_change_rate"));
                    // Messages are only queued here, not sent.
                    binance_us_queue.add(telegramMessage);
                }
            }

        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }
    }

    public void kucoinNotifyAndSpeach(String symbol, JSONObject candle, boolean isPump) {
        try {

            App.getApp().showBinanceUsPumpNotification(App.str(R.string.kucoin) + " " + symbol + " l " + App.str(R.string.currnet_price) + " : " + candle.getString("c"), candle.getString("c_krw") + " l " + App.str(R.string.change_rate) + " : " + getPumpChangeRateString(candle.getDouble("pump_change_rate")) + " l " + App.str(R.string.volume) + ": " + candle.getString("q_krw"), candle.getString("market"), isPump);
            boolean enable = App.getApp().getPref("kucoin_speech_enable", Boolean.valueOf(false)).booleanValue();
            if(enable) {
                try {
                    String speach_text = getTTSText(symbol, candle.getString("c"), candle.getDouble("pump_change_rate"), candle.getString("q_krw"), "kucoin", candle.getString("market_name"));
                    speakTTS(speach_text, true, "kucoin");
                } catch (Exception e) {
                    Dlog.e(e.getMessage());
                }
            }

        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }
    }

    /**
     * An empty array gives NaN, since 0.0 / 0 in double arithmetic is NaN.
     */
    public double average(double[] arr) {
        double avg = 0;
        int len = arr.length;

        for (int i = 0; i < len; i++) {
            avg += arr[i];
        }
        avg = avg / len;

        return avg;
    }

    /**
     * Returns null when the array is empty; a candle that fails to parse leaves 0.0 in all three
     * arrays at its slot.
     */
    public Map<String, double[]> getData(JSONArray candleList) {
        int len = candleList.length();
        Map<String, double[]> data = null;
        if (len > 0) {
            data = new HashMap<>();
        }

        int index;
        double[] closeList = new double[len];
        double[] lowList = new double[len];
        double[] HighList = new double[len];
        for (int i = 0; i < len; i++) {
            // Candles are stored in reverse, so the first JSON element lands in the last slot;
            // with three candles, element 0 goes to index 2 and element 2 to index 0.
            index = len - 1 - i;
            try {
                closeList[index] = candleList.getJSONObject(i).getDouble("trade_price");
                lowList[index] = candleList.getJSONObject(i).getDouble("low_price");
                HighList[index] = candleList.getJSONObject(i).getDouble("high_price");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Dlog.e("TEST#### " + Arrays.toString(closeList));

        if (data != null) {
            data.put("close", closeList);
            data.put("low", lowList);
            data.put("high", HighList);
        }

        return data;
    }

    /**
     * Only positive rates get a "+"; negatives keep their own minus and zero gets no sign: 3.5
     * gives "+3.5%", -2.0 gives "-2.0%".
     */
    public String getPumpChangeRateString(double change_rate) {
        return (change_rate > 0 ? "+" : "") + change_rate + "%";
    }

    public Calendar getCalendar(long time) {
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(time);
        return target;
    }

    /**
     * On any failure this returns whatever was read so far, possibly an empty string; readLine
     * strips line breaks, so lines are joined with nothing between them.
     */
    public String requestUrl(String urlstr) {

        URL url;
        HttpURLConnection urlConnection = null;
        StringBuilder sb = new StringBuilder();
        try {
            url = new URL(urlstr);
            urlConnection = (HttpURLConnection) url.openConnection();
            BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return sb.toString();
    }


    public long getTimeKey(String timeStr) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(timeStr));
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar.getTimeInMillis();
    }

    public long getTimeKey(String dateStr, String timeStr) {
        Calendar calendar = Calendar.getInstance();
        try {
            // The two parts are joined with no separator, so sdf2's pattern must match the joined
            // string.
            calendar.setTime(sdf2.parse(dateStr + timeStr));
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Truncates to the start of the minute, so every timestamp inside the same minute gives the
     * same key.
     */
    public long getTimeKey(long marketTimestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(marketTimestamp);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public boolean isPast1Minute(UpbitNotice noticeVO) {
        String[] tmp = noticeVO.getCreated_at().split("T");
        // Keeps the date, a space, then the time with everything from the first '+' cut off, so
        // the offset is dropped and sdf's own time zone applies. A value without 'T' throws out of
        // this method, since only ParseException is caught.
        String created_at_str = tmp[0] + " " + noticeVO.getCreated_at().split("T")[1].split("\\+")[0];

        try {
            long created_at_long = sdf.parse(created_at_str).getTime();
            long past_time = System.currentTimeMillis() - created_at_long;
            Log.e("past_time", past_time + "");
            if (past_time > 60 * 1000) ///1분지난건 통지 세팅 안함
            {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String now() {
        return COMMON_SDF_FORMAT.format(new Date());
    }

    public String clipNow() {
        return CLIPBOARD_SDF_FORMAT.format(new Date());
    }

    void startForegroundService() {
        Notification serviceNotification = getServiceNotification();
        // Uses the same id as updateNotification, so each update replaces this foreground
        // notification instead of adding a second one.
        startForeground(+1, serviceNotification);
    }

    public Notification getServiceNotification() {

        Intent notificationIntent = new Intent(this, SplashActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, notificationIntent, 0);
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_service);

        // Rebuilt from preferences on every call; with no service enabled the text reads "running
        // : " with nothing after it.
        List<String> service_list = new ArrayList<>();

        if(App.getApp().getPref("upbit_service_enable",false)){
            service_list.add("upbit");
        }
        if(App.getApp().getPref("bithumb_service_enable",false)){
            service_list.add("bithumb");
        }
        if(App.getApp().getPref("binance_service_enable",false)){
            service_list.add("binance");
        }
        if(App.getApp().getPref("binance_future_service_enable", false)){
            service_list.add("binance future");
        }
        if(App.getApp().getPref("binance_us_service_enable",false)){
            service_list.add("binance us");
        }


        views.setTextViewText(R.id.service_list, "running : " + TextUtils.join(",",service_list));
        NotificationCompat.Builder builder;
        // From API 26 a notification needs a channel id; this id must name a registered channel
        // for the notification to appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(this, "FOREGROUND SERVICE");
        } else {
            builder = new NotificationCompat.Builder(this);
        }

        builder
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContent(views)
                .setContentIntent(pendingIntent);
        return builder.build();
    }

    private void updateNotification() {

        Notification notification = getServiceNotification();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        notificationManager.notify(+1, notification);
    }

    public boolean condition2Check(int conditon, double current_cluster_volume, double past_cluster_volume) {
        // Equal volumes pass both 0 and 1; any other condition code gives false.
        boolean checkResult = false;
        switch (conditon) {
            case 0: ///이상
                if (current_cluster_volume >= past_cluster_volume) {
                    checkResult = true;
                }
                break;
            case 1: ///이하
                if (current_cluster_volume <= past_cluster_volume) {
                    checkResult = true;
                }
                break;
        }
        return checkResult;
    }

    // 0 and 1: the target lies between the two prices; 2 and 3: the last price against the target
    public boolean conditionCheck(int conditon, int target_value, double current_price, double past_price) {
        // Bounds are inclusive, so a price equal to the target passes both 0 and 1; any other
        // condition code gives false.
        boolean checkResult = false;
        switch (conditon) {
            case 0:
                if (current_price <= target_value && past_price >= target_value) {
                    checkResult = true;
                }
                break;
            case 1:
                if (current_price >= target_value && past_price <= target_value) {
                    checkResult = true;
                }
                break;
            case 2:
                if (past_price >= target_value) {
                    checkResult = true;
                }
                break;
            case 3:
                if (past_price <= target_value) {
                    checkResult = true;
                }
                break;
        }
        return checkResult;
    }
    public void initPumpService(){

    }
}
