package sylerio.isi.com.sylerio.app;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Browser;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RemoteViews;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleObserver;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.RewardChargeActivity;
import sylerio.isi.com.sylerio.activity.SplashActivity;
import sylerio.isi.com.sylerio.beans.proNotice.ProNotice;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.room.entity.News;
import sylerio.isi.com.sylerio.room.entity.TelegramHistory;
import sylerio.isi.com.sylerio.service.SyleRioService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.NotificationTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Application subclass that builds the app's notifications and caches per-exchange market lists
 * and coin options loaded from preferences as JSON.
 */
public class App extends Application implements Constant, LifecycleObserver {
    /**
     * A single formatter shared by every caller of now(). It gives 24-hour time in the default
     * time zone, e.g. 14:05:09.
     */
    public static SimpleDateFormat COMMON_SDF_FORMAT = new SimpleDateFormat("HH:mm:ss");

    /**
     * Starts at 4 and is incremented before it is returned, so the first id is 5 and ids of 4 or
     * below never come from here. It is atomic, so concurrent callers never receive the same id.
     */
    private static final AtomicInteger notificationIdCounter = new AtomicInteger(4);
    private JSONObject info;

    public List<JSONObject> upbit_market_list;
    public List<JSONObject> bithumb_market_list;
    public List<JSONObject> binance_market_list;
    public List<JSONObject> binance_future_market_list;
    public List<JSONObject> binance_us_market_list;
    public List<JSONObject> kucoin_market_list;

    public Map<String, JSONObject> upbit_market_name_map;
    public Map<String, JSONObject> bithumb_market_name_map;

    public Map<String, JSONObject> upbit_coin_opt;
    public Map<String, JSONObject> bithumb_coin_opt;
    public Map<String, JSONObject> binance_coin_opt;
    public Map<String, JSONObject> binance_future_coin_opt;
    public Map<String, JSONObject> binance_us_coin_opt;
    public  Map<String, JSONObject> kucoin_coin_opt;

    private Gson gson;

    Object lock;

    int nextId;

    public void showExpiredNotification(String title, String message) {
        // Tapping the notification opens the reward charge screen. CLEAR_TOP removes any screens
        // stacked above an existing instance of that screen.
        Intent notifyIntent = new Intent(this, RewardChargeActivity.class);
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        notifyIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );


        // On Android 8+ the channel id must already be registered, or the notification is not
        // shown. The same holds for each channel id used below.
        NotificationCompat.Builder noti = new NotificationCompat.Builder(this, "NOTICE")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(notifyPendingIntent);

        noti(noti.build());
    }

    public void showExchangeKpAlarmNotification(String title, String message, String exchange, String market) {
        Intent notifyIntent ;

        switch (exchange){
            case "upbit":
                // Opens the installed exchange app straight on the market's order screen. Without
                // that app it falls back to the splash screen, because an explicit component that
                // is not installed cannot be launched.
                if (App.getApp().isInstallApp("com.dunamu.exchange")) {
                    ComponentName comp = new ComponentName("com.dunamu.exchange", "com.dunamu.exchange.view.activity.appscheme.UpbitSchemeMediatorActivity");
                    notifyIntent = new Intent("android.intent.action.VIEW");
                    notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // market is put into the link unchanged, so it must already be in the form the
                    // exchange app expects.
                    notifyIntent.setData(Uri.parse("upbitex://detail/order?code=" + "CRIX.UPBIT." + market + "&exchangeCode=kr"));
                    notifyIntent.setComponent(comp);
                } else {
                    notifyIntent = new Intent(this, SplashActivity.class);
                    notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                break;
            case "bithumb":
                String url = "https://www.bithumb.com/trade/order/" + market;
                notifyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Browsers reuse one window per application id, so repeated alerts open in the
                // same tab instead of piling up new ones.
                notifyIntent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
                break;
            default:
                notifyIntent = new Intent(this, SplashActivity.class);
        }

        // These flags are added in every branch, including the browser and external-app intents.
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Every notification here uses request code 0 with FLAG_CANCEL_CURRENT. A new
        // PendingIntent whose intent matches an earlier one (same action, data, type and
        // component) cancels the earlier one, so tapping the older notification does nothing.
        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        notifyIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );

        NotificationCompat.Builder noti = new NotificationCompat.Builder(this, "EXCHANGE_KP_ALARM")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(notifyPendingIntent);

        noti(noti.build());
    }

    public void showNoticeNotification(String title, String message, String url) {
        Intent notifyIntent;
        // A null url opens the app. Any other value is handed to a browser as is.
        if(url != null) {
            notifyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            notifyIntent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
        } else {
            notifyIntent = new Intent(this, SplashActivity.class);
        }

        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        notifyIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );


        NotificationCompat.Builder noti = new NotificationCompat.Builder(this, "NOTICE")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(notifyPendingIntent);

        noti(noti.build());
    }

    public void showTelegramNotification(TelegramHistory history) {
        Intent notifyIntent;
        if(history.getUrl() != null) {
            notifyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(history.getUrl()));
            notifyIntent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
        } else {
            notifyIntent = new Intent(this, SplashActivity.class);
        }

        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        notifyIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );


        NotificationCompat.Builder noti = new NotificationCompat.Builder(this, "TELEGRAM")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(history.getName())
                .setContentText(history.getMessage())
                .setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(notifyPendingIntent);

        noti(noti.build());
    }

    public void showNewsNotification(News news) {
        Intent notifyIntent;
        if(news.url != null) {
            notifyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(news.url));
            notifyIntent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
        } else {
            notifyIntent = new Intent(this, SplashActivity.class);
        }

        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        notifyIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );


        // The content text puts the writer in brackets before the body, e.g. writing "desk" and
        // content "Body" give "[desk] Body".
        NotificationCompat.Builder noti = new NotificationCompat.Builder(this, "NEWS")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(news.title)
                .setContentText("[" + news.writing + "] " + news.content)
                .setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(notifyPendingIntent);

        noti(noti.build());
    }

    public void showProNoticeNotification(ProNotice proNotice) {
        String title = "";
        String message = "";
        Intent notifyIntent = null;
        switch (proNotice.getType()) {
            case "prices":
                title = proNotice.getContentTitle();
                message = proNotice.getContent();

                ComponentName comp = new ComponentName("com.dunamu.exchange", "com.dunamu.exchange.view.activity.appscheme.UpbitSchemeMediatorActivity");

                notifyIntent = new Intent("android.intent.action.VIEW");
                notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This case always opens the same fixed market, whatever the notice's content.
                notifyIntent.setData(Uri.parse("upbitex://detail/order?code=" + "CRIX.UPBIT.KRW-BTC" + "&exchangeCode=kr"));
                notifyIntent.setComponent(comp);
                break;
            case "market":
            case "wallet":
                title = proNotice.getContentTitle();
                message = proNotice.getContent();

                notifyIntent = new Intent(this, SplashActivity.class);
                notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case "medium":
                title = "Medium '" + proNotice.getMedium_symbol() + "' " + str(R.string.disclosure);
                message = proNotice.getMedium_title();
                notifyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(proNotice.getMedium_url()));
                break;
            case "xangle":
                title = "Xangle '" + proNotice.getXingle_symbol() + "' " + str(R.string.disclosure);
                message = proNotice.getXingle_title();
                notifyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(proNotice.getXingle_url()));
                break;
            case "influencer":
                try {
                    JSONObject jsonObj = new JSONObject(proNotice.getTweet());
                    String usb_name = jsonObj.getJSONObject("user").getString("name");
                    String type = jsonObj.getString("tweet_type");

                    title = usb_name + " Tweet (" + type + ")";
                    message = jsonObj.getString("text");

                    notifyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(jsonObj.getString("link")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

        // This extra is set for every type, including the splash-screen intent, which does not
        // read it.
        notifyIntent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");

        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        notifyIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );

        NotificationCompat.Builder noti = new NotificationCompat.Builder(this, "PRO")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(notifyPendingIntent);

        noti(noti.build());
    }


    public int getId() {
        // Post-increment: returns the value held before advancing, so an untouched field gives 0
        // first.
        return nextId++;
    }

    public String getDeivceId() {
        // On Android 8+ this value is scoped to the app's signing key and user, so it differs
        // between apps on the same device.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void showTwitter2Notification(JSONObject jsonObject) throws JSONException {
        // getString throws JSONException when any of these keys is missing, and the method passes
        // that exception on to the caller. media_url, symbols and retweet are optional and only
        // read when present.
        String user_name = jsonObject.getString("user_name");
        String screen_name = jsonObject.getString("screen_name");
        String profile_image = jsonObject.getString("profile_image");
        String follower_count = jsonObject.getString("followers_count");
        String verified = jsonObject.getString("verified");
        String tweet = jsonObject.getString("full_text");
        String tweet_link = jsonObject.getString("url");

        String media_url;
        if(jsonObject.has("media_url")) {
            media_url = jsonObject.getString("media_url");
        }

        String symbol;
        if(jsonObject.has("symbols")) {
            symbol = jsonObject.getString("symbols");
        }

        if(jsonObject.has("retweet")) {
            JSONObject retweet = jsonObject.getJSONObject("retweet");
            String re_user_name = retweet.getString("re_user_name");
            String re_user_screen_name = retweet.getString("re_user_screen_name");
            String re_profile_image = retweet.getString("re_profile_image");
            String re_followers_count = retweet.getString("re_followers_count");
            String re_verified = retweet.getString("re_verified");
        }

        Intent notifyIntent;
        // A missing or empty screen name opens the app instead of the tweet link.
        if (screen_name == null || screen_name.equals("")) {
            notifyIntent = new Intent(this, SplashActivity.class);
            notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            notifyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(tweet_link));
            notifyIntent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
        }

        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.custom_twitter_notification);

        contentView.setImageViewResource(R.id.remoteview_notification_icon,
                R.drawable.bit_pump_logo);
        contentView.setTextViewText(R.id.remoteview_notification_headline, user_name);
        contentView.setTextViewText(R.id.remoteview_notification_short_message, tweet);
        contentView.setTextViewText(R.id.remoteview_notification_timestamp, now());

        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        notifyIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );

        Uri notification_sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder noti = new NotificationCompat.Builder(this, "TWITTER")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(user_name)
                .setContentText(tweet)
                .setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(notifyPendingIntent)
                .setContent(contentView);

        Notification notification = noti.build();

        // The expanded view reuses the same custom layout, so expanding the notification shows the
        // same content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification.bigContentView = contentView;
        }

        // The notification is posted and its id handed to the image target under one lock, so the
        // id the target later reposts under always belongs to this notification. lock must be
        // assigned before this runs, since synchronizing on null throws NullPointerException.
        synchronized (lock) {
            int id = noti(notification);
            // Loads the profile image into the icon of the posted notification
            NotificationTarget notificationTarget = new NotificationTarget(
                    getApp(),
                    R.id.remoteview_notification_icon,
                    contentView,
                    notification,
                    id);
            // Glide loads the profile image in the background; when it arrives the
            // NotificationTarget swaps it into the icon view and reposts the same notification id.
            // Glide requires into() on the main thread, so this method must be called there.
            Glide.with(this)
                    .asBitmap()
                    .load(profile_image)
                    .into(notificationTarget);
        }
    }

    public void showFileDownCompleteNotification(int pos, String message, String path) {
        Intent notifyIntent = new Intent();
        notifyIntent.setAction(android.content.Intent.ACTION_VIEW);
        File file = new File(path);
        // pos 1 opens the file as CSV; every other value opens it as plain text.
        if (pos == 1) {
            notifyIntent.setDataAndType(Uri.fromFile(file), "text/csv");
        } else {
            notifyIntent.setDataAndType(Uri.fromFile(file), "text/plain");
        }

        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        notifyIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );

        NotificationCompat.Builder noti = new NotificationCompat.Builder(this, "NOTICE")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle("Download completed")
                .setContentText(message)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(notifyPendingIntent);

        noti(noti.build());
    }

    public String now() {
        return COMMON_SDF_FORMAT.format(new Date());
    }

    public List<JSONObject> getUpbit_market_list() {
        return upbit_market_list;
    }

    public List<JSONObject> getBithumb_market_list() {
        return bithumb_market_list;
    }

    public List<JSONObject> getBinance_market_list() { return binance_market_list; }

    public List<JSONObject> getBinance_future_market_list() { return binance_future_market_list; }

    public List<JSONObject> getBinance_us_market_list() { return binance_us_market_list; }

    public List<JSONObject> getKucoin_market_list() { return kucoin_market_list; }

    public Map<String, JSONObject> getUpbit_market_name_map() {
        // Both null and empty trigger a reload from preferences. If the stored string is empty,
        // the init method leaves the field unchanged, so this getter can still return null or an
        // empty map. The same pattern applies to the getters below.
        if (upbit_market_name_map == null) {
            initUpbitMarketNameMap();
        } else if (upbit_market_name_map.size() == 0) {
            initUpbitMarketNameMap();
        }
        return upbit_market_name_map;
    }

    public Map<String, JSONObject> getBithumb_market_name_map() {
        if (bithumb_market_name_map == null) {
            initBithumbMarketNameMap();
        } else if (bithumb_market_name_map.size() == 0) {
            initBithumbMarketNameMap();
        }
        return bithumb_market_name_map;
    }

    public Map<String, JSONObject> getUpbit_coin_opt() {
        if (upbit_coin_opt == null) {
            initUpbitCoinOption();
        } else if (upbit_coin_opt.size() == 0) {
            initUpbitCoinOption();
        }
        return upbit_coin_opt;
    }

    public Map<String, JSONObject> getBithumb_coin_opt() {
        if (bithumb_coin_opt == null) {
            initBithumbCoinOption();
        } else if (bithumb_coin_opt.size() == 0) {
            initBithumbCoinOption();
        }
        return bithumb_coin_opt;
    }

    public Map<String, JSONObject> getBinance_coin_opt() {
        if (binance_coin_opt == null) {
            initBinanceCoinOption();
        } else if (binance_coin_opt.size() == 0) {
            initBinanceCoinOption();
        }
        return binance_coin_opt;
    }

    public Map<String, JSONObject> getBinance_future_coin_opt() {
        if (binance_future_coin_opt == null) {
            initBinanceFutureCoinOption();
        } else if (binance_future_coin_opt.size() == 0) {
            initBinanceFutureCoinOption();
        }
        return binance_future_coin_opt;
    }

    public Map<String, JSONObject> getBinance_us_coin_opt() {
        if (binance_us_coin_opt == null) {
            initBinanceUsCoinOption();
        } else if (binance_us_coin_opt.size() == 0) {
            initBinanceUsCoinOption();
        }
        return binance_us_coin_opt;
    }

    public Map<String, JSONObject> getKucoin_coin_opt() {
        if (kucoin_coin_opt == null) {
            initKucoinCoinOption();
        } else if (kucoin_coin_opt.size() == 0) {
            initKucoinCoinOption();
        }
        return kucoin_coin_opt;
    }

    public Map<String, JSONObject> initUpbitMarketNameMap() {
        // An empty stored value keeps the previous map rather than clearing it.
        if(!getApp().getPref("upbit_market_name_map", "").equals("")) {
            Type typeOfHashMap = new TypeToken<Map<String, JSONObject>>() {}.getType();
            upbit_market_name_map = gson.fromJson(getApp().getPref("upbit_market_name_map", ""), typeOfHashMap);
        }
        return upbit_market_name_map;
    }

    public Map<String, JSONObject> initBithumbMarketNameMap() {
        if(!getApp().getPref("bithumb_market_name_map", "").equals("")) {
            Type typeOfHashMap = new TypeToken<Map<String, JSONObject>>() {}.getType();
            bithumb_market_name_map = gson.fromJson(getApp().getPref("bithumb_market_name_map", ""), typeOfHashMap);
        }
        return bithumb_market_name_map;
    }

    public void initUpbitCoinOption() {
        // The preference key ends in "2" and does not match the field name. Whatever writes these
        // options must use the same key.
        String option = getApp().getPref("upbit_coin_opt2", "");
        if(option != null) {
            if (!option.equals("")) {
                Type typeOfHashMap = new TypeToken<Map<String, JSONObject>>() {}.getType();
                upbit_coin_opt = gson.fromJson(getApp().getPref("upbit_coin_opt2", ""), typeOfHashMap);
            }
        }
    }

    public void initBithumbCoinOption() {
        String option = getApp().getPref("bithumb_coin_opt", "");
        if(option != null) {
            if (!option.equals("")) {
                Type typeOfHashMap = new TypeToken<Map<String, JSONObject>>() {}.getType();
                bithumb_coin_opt = gson.fromJson(getApp().getPref("bithumb_coin_opt", ""), typeOfHashMap);
            }
        }
    }

    public void initBinanceCoinOption() {
        String option = getApp().getPref("binance_coin_opt", "");
        if(option != null) {
            if (!option.equals("")) {
                Type typeOfHashMap = new TypeToken<Map<String, JSONObject>>() {}.getType();
                binance_coin_opt = gson.fromJson(getApp().getPref("binance_coin_opt", ""), typeOfHashMap);
            }
        }
    }

    public void initBinanceFutureCoinOption() {
        String option = getApp().getPref("binance_future_coin_opt", "");
        if(option != null) {
            if (!option.equals("")) {
                Type typeOfHashMap = new TypeToken<Map<String, JSONObject>>() {}.getType();
                binance_future_coin_opt = gson.fromJson(getApp().getPref("binance_future_coin_opt", ""), typeOfHashMap);
            }
        }
    }

    public void initBinanceUsCoinOption() {
        String option = getApp().getPref("binance_us_coin_opt", "");
        if(option != null) {
            if (!option.equals("")) {
                Type typeOfHashMap = new TypeToken<Map<String, JSONObject>>() {}.getType();
                binance_us_coin_opt = gson.fromJson(getApp().getPref("binance_us_coin_opt", ""), typeOfHashMap);
            }
        }
    }

    public void initKucoinCoinOption() {
        String option = getApp().getPref("kucoin_coin_opt", "");
        if(option != null) {
            if (!option.equals("")) {
                Type typeOfHashMap = new TypeToken<Map<String, JSONObject>>() {}.getType();
                kucoin_coin_opt = gson.fromJson(getApp().getPref("kucoin_coin_opt", ""), typeOfHashMap);
            }
        }
    }

    /**
     * Gson returns null for an empty string, so any list whose preference is missing becomes null
     * rather than empty. gson must be assigned before this or any init method runs.
     */
    public void initMarket_list() {
        Type type = new TypeToken<List<JSONObject>>() {
        }.getType();

        upbit_market_list = gson.fromJson(getApp().getPref("upbit_market_list", ""), type);

        // This key ends with an underscore, unlike the others. The writer must use exactly this
        // key.
        bithumb_market_list = gson.fromJson(getApp().getPref("bithumb_market_list_", ""), type);

        binance_market_list = gson.fromJson(getApp().getPref("binance_market_list",""), type);

        binance_future_market_list = gson.fromJson(getApp().getPref("binance_future_market_list", ""),
                type);

        binance_us_market_list = gson.fromJson(getApp().getPref("binance_us_market_list", ""),
                type);

        kucoin_market_list = gson.fromJson(getApp().getPref("kucoin_market_list", ""), type);
    }

    public int getAutoCloseDelay() {
        int delay = 0;

        // Maps the stored option index to its delay value; unknown indexes give 0
        switch (getPref("popup_atuo_close_delay", 5)) {
            case 1:
                delay = 5;
                break;
            case 2:
                delay = 10;
                break;
            case 3:
                delay = 15;
                break;
            case 4:
                delay = 30;
                break;
            case 5:
                delay = 60;
                break;
            case 6:
                delay = 120;
                break;
        }
        return delay;
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public static int getNotificationUniqueID() {
        return notificationIdCounter.incrementAndGet();
    }

    public boolean checkServiceRunning(Class<?> cls) {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        // On Android 8+ getRunningServices only reports the caller's own services, which is enough
        // here because only this app's service class is looked for.
        for (ActivityManager.RunningServiceInfo rsi : am.getRunningServices(Integer.MAX_VALUE)) {
            if (cls.getName().equals(rsi.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each enable flag is read from preferences. The service is started only when it is not
     * running and at least one exchange is enabled. It is stopped only when it is running and none
     * are enabled. Any other combination is left as is.
     */
    public void updateSylerioService() {
        boolean upbit_enable = getApp().getPref("upbit_service_enable", false);
        boolean bithumb_enable = getApp().getPref("bithumb_service_enable", false);
        boolean binance_enable = getApp().getPref("binance_service_enable", false);
        boolean binance_future_enable = getApp().getPref("binance_future_service_enable", false);
        boolean binance_us_enable = getApp().getPref("binance_us_service_enable", false);
        boolean kucoin_enable = getApp().getPref("kucoin_service_enable", false);

        if (!checkServiceRunning(SyleRioService.class)) {
            // The non-short-circuit | is harmless here, because all the flags are already-read
            // locals.
            if ((upbit_enable | bithumb_enable | binance_enable | binance_future_enable | binance_us_enable | kucoin_enable)) {
                Intent svc = new Intent(this, SyleRioService.class);
                // On Android 8+ a service started this way must call startForeground shortly after
                // it starts, or the system stops it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(svc);
                } else {
                    startService(svc);
                }
            }
        } else {
            if (!(upbit_enable | bithumb_enable | binance_enable | binance_future_enable | binance_us_enable | kucoin_enable)) {
                Intent svc = new Intent(this, SyleRioService.class);
                stopService(svc);
            }
        }
    }

}
