package sylerio.isi.com.sylerio.app;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Browser;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleObserver;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.SplashActivity;
import sylerio.isi.com.sylerio.beans.pump.UpbitPumpNotification;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.service.receiver.TradeTaskCancelReceiver;
import sylerio.isi.com.sylerio.utils.Dlog;
import sylerio.isi.com.sylerio.utils.PrefManager;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide helpers for notification channels and posting, toasts, the loading dialog,
 * permission checks, FCM topics and remote config. Static members are shared by every caller in
 * the process.
 */
public class App extends Application implements Constant, LifecycleObserver {
    /**
     * The Application class is loaded on the main thread, so Runnables posted to this handler run
     * on the UI thread.
     */
    public static Handler handler = new Handler();
    /**
     * Ids posted through noti, oldest first. noti keeps the list at no more than 21 entries.
     */
    public static List<Integer> notification_ids = new ArrayList<>();
    private FirebaseMessaging fcm;
    public FirebaseRemoteConfig mFirebaseRemoteConfig;
    private SharedPreferences pref;
    public CandleStickChart candleStickChart;
    private AtomicInteger webview_show_count;
    private AppCompatDialog progressDialog;
    private static Toast toast;
    public static App app;
    public int getWebviewShowCount() {
        return webview_show_count.get();
    }

    /**
     * Only one of the two listeners runs, depending on whether the topic change succeeds.
     */
    public void subscribe(String topic, OnSuccessListener onSuccessListener ,OnFailureListener onFailureListener) {
        fcm.subscribeToTopic(topic)
                .addOnFailureListener(onFailureListener)
                .addOnSuccessListener(onSuccessListener);
    }

    public void unsubscribe(String topic, OnSuccessListener onSuccessListener ,OnFailureListener onFailureListener) {
        fcm.unsubscribeFromTopic(topic)
                .addOnFailureListener(onFailureListener)
                .addOnSuccessListener(onSuccessListener);
    }

    public static App getApp() {
        return app;
    }

    /**
     * A minimum fetch interval of 0 lets every fetch reach the server. Until a fetched config is
     * activated, latest_version reads as the default "1.0.0".
     */
    public void initFirebaseConfig() {
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(0)
                .setMinimumFetchIntervalInSeconds(0)
                .build();


        Map<String, Object> defaultsMap = new HashMap<>();
        defaultsMap.put("latest_version", "1.0.0");

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(defaultsMap);
    }

    public FirebaseRemoteConfig getmFirebaseRemoteConfig() {
        return mFirebaseRemoteConfig;
    }

    public void initNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears every notification this app posted, including ones from an earlier process whose
        // ids are not in notification_ids.
        notificationManager.cancelAll();

                // Creating a channel whose id already exists only updates its name and
                // description. Importance and vibration set here take effect only the first time
                // the channel is created on a device. These ids must match the ones passed to
                // NotificationCompat.Builder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("TELEGRAM", "TELEGRAM", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("TELEGRAM");
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("PUMPING", "PUMPING", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("PUMPING");
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("PUMPING_DOWN", "PUMPING_DOWN", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("PUMPING_DOWN");
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("NOTICE", "NOTICE", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("NOTICE");
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("TWITTER", "TWITTER", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("TWITTER");
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("PRO", "PRO", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("PRO");
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("INDICATOR", "INDICATOR", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("INDICATOR");
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("TRADE", "TRADE", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("TRADE");
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("NEWS", "NEWS", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("NEWS");
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Unlike the alert channels, this one uses default importance and sets no vibration or
            // description.
            NotificationChannel channel = new NotificationChannel("FOREGROUND SERVICE", "FOREGROUND SERVICE", NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("EXCHANGE_KP_ALARM", "EXCHANGE_KP_ALARM", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("EXCHANGE_KP_ALARM");
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * A package counts as installed only if it has a launch intent, so one without a launcher
     * activity reads as not installed.
     */
    public boolean isInstallApp(String packageName) {
        Intent intent = getApp().getPackageManager().getLaunchIntentForPackage(packageName);
        boolean isInstall = intent != null;

        return isInstall;
    }

    /**
     * Returns an empty string when the package info cannot be read. Example: "1.2.3-beta" becomes
     * "1.2.3".
     */
    public String getAppVersion() {
        String veriosnName = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getApp().getPackageName(), 0);
            veriosnName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // strip letters and dashes, leaving only the numeric version
        return veriosnName.replaceAll("[a-zA-Z]|-", "");
    }

    public SharedPreferences getPref() {
        return pref;
    }

    public <T> void setPref(String key, T value) {
        PrefManager.getInstance(getBaseContext()).set(key, value);
    }

    /**
     * The cast is unchecked: T must match the type stored under key, or a ClassCastException
     * surfaces at the caller's assignment.
     */
    public <T> T getPref(String key, T defaultValue) {
        return (T) PrefManager.getInstance(getBaseContext()).get(key, defaultValue);
    }

    public static String str(int id) {
        return getApp().getString(id);
    }

    public boolean isShowedUpdateInfo(String code) {
        return pref.getBoolean(code, false);
    }

    public void setUpdateInfoShowed(String code) {
        pref.edit().putBoolean(code, true).apply();
    }

    public boolean checkGooglePlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int resultCode = googleAPI.isGooglePlayServicesAvailable(this);

        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unlike checkGooglePlayServices, this shows a resolution dialog when the user can fix the
     * problem, and its result returns with request code 2404. Returns false whenever services are
     * unavailable, whether or not a dialog appears.
     */
    public boolean isGooglePlayServicesAvailable(Activity activity) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        if(status != ConnectionResult.SUCCESS) {
            if(googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.getErrorDialog(activity, status, 2404).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Returns false as soon as the settings screen is launched, before the user decides. The
     * outcome reaches the activity's onActivityResult with request code 1000, where the permission
     * must be checked again. Below M no runtime grant exists, so it returns true.
     */
    public boolean checkOveray(Activity activity) {
        boolean checkType = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                showMessage("Android M 이상은 팝업 다이얼로그 기능을 위해 오버레이 권한을 허가해주어야 합니다.");
                checkType = false;
                Intent serviceIntent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                activity.startActivityForResult(serviceIntent, 1000);
            }
        }

        return checkType;
    }

    /**
     * Returns false right after requesting. The answer arrives in onRequestPermissionsResult with
     * request code 1001, so false here means pending or denied.
     */
    public boolean checkPermission(Activity activity, String permission) {
        boolean checkType = true;
        int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{permission},
                    1001);
            checkType = false;
        }

        return checkType;
    }

    /**
     * Posting to handler lets this be called from any thread. Nothing is shown while
     * isBackground() is true. The previous toast is cancelled so the new message replaces it
     * instead of queueing behind it.
     */
    public static void showMessage(final String msg) {
        if (getApp().isBackground() == false) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (toast != null) {
                        toast.cancel();
                    }
                    toast = Toast.makeText(getApp(), msg, Toast.LENGTH_LONG);
                    toast.show();
                }
            });
        }
    }

    /**
     * Unlike showMessage, this shows even in the background and does not cancel an earlier toast,
     * so messages queue.
     */
    public static void showMessageShort(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApp(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reuses the dialog while it is showing and only updates its text. Otherwise it builds a new
     * non-cancelable dialog owned by the given activity. An empty message keeps the layout's own
     * text. Does nothing for a null or finishing activity.
     */
    public void progressON(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressSET(message);
        } else {
            progressDialog = new AppCompatDialog(activity);
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.dialog_loading_layout);
            progressDialog.show();
        }

        TextView tv_progress_message = (TextView) progressDialog.findViewById(R.id.tv_progress_message);

        if (!TextUtils.isEmpty(message)) {
            tv_progress_message.setText(message);
        }
    }

    /**
     * Does nothing unless a dialog is currently showing.
     */
    public void progressSET(String message) {
        if (progressDialog == null || !progressDialog.isShowing()) {
            return;
        }

        TextView tv_progress_message = (TextView) progressDialog.findViewById(R.id.tv_progress_message);

        if (!TextUtils.isEmpty(message)) {
            tv_progress_message.setText(message);
        }
    }

    public void progressOFF() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showUpbitIndicatorNotification(String title, String msg, String market) {
        Intent targetIntent;
        // The deep link into that package's scheme activity is used only when isInstallApp finds a
        // launch intent for it. Otherwise a tap opens SplashActivity.
        if (getApp().isInstallApp("com.dunamu.exchange")) {
            ComponentName cm = new ComponentName(
                    "com.dunamu.exchange",
                    "com.dunamu.exchange.view.activity.appscheme.UpbitSchemeMediatorActivity");
            targetIntent = new Intent(Intent.ACTION_VIEW);
            targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            targetIntent.setData(Uri.parse("upbitex://detail/order?code=CRIX.UPBIT." + market + "&exchangeCode=kr"));
            targetIntent.setComponent(cm);
        } else {
            targetIntent = new Intent(this, SplashActivity.class);
            // With CLEAR_TOP, an existing SplashActivity in the task is brought to the top and
            // receives the intent instead of a second one being stacked.
            targetIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // PendingIntents are matched by action, data and component, not by extras. With request
        // code 0 and FLAG_CANCEL_CURRENT, a new one for the same target cancels the one held by an
        // earlier notification for that target.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, targetIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // On Android O and later the channel's importance and vibration govern delivery.
        // setPriority and setDefaults(-1), which is DEFAULT_ALL, apply only on older versions. The
        // channel id must be one created in initNotification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "INDICATOR")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setDefaults(-1)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(contentIntent);

        Notification notification = builder.build();

        noti(notification);
    }

    public void showUpbitPumpNotification2(UpbitPumpNotification upbitPumpNotification, String title, String msg, boolean isPump) {
        try {
            Intent targetIntent;
            if (getApp().isInstallApp("com.dunamu.exchange")) {
                ComponentName cm = new ComponentName(
                        "com.dunamu.exchange",
                        "com.dunamu.exchange.view.activity.appscheme.UpbitSchemeMediatorActivity");
                targetIntent = new Intent(Intent.ACTION_VIEW);
                targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                targetIntent.setData(Uri.parse("upbitex://detail/order?code=CRIX.UPBIT." + upbitPumpNotification.getMarket() + "&exchangeCode=kr"));
                targetIntent.setComponent(cm);
            } else {
                targetIntent = new Intent(this, SplashActivity.class);
                targetIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            // candleStickChart must be set before this runs. If it is null, the fill is skipped,
            // invalidate() throws, and the catch below posts nothing.
            setCandleStickChartData(candleStickChart, upbitPumpNotification.getCandles());
            candleStickChart.invalidate();

            RemoteViews contentView = getRemoveView(upbitPumpNotification);

            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, targetIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, isPump ? "PUMPING" : "PUMPING_DOWN")
                    .setSmallIcon(R.mipmap.sylerio_logo)
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setVibrate(new long[]{0})
                    .setDefaults(-1)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setContent(contentView)
                    .setContentIntent(contentIntent);

            Notification notification = builder.build();

            // The same remote view serves as the expanded layout, so it shows both collapsed and
            // expanded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notification.bigContentView = contentView;
            }

            noti(notification);
        } catch (Exception e) {
            Dlog.e("test#######" + e.getMessage());
        }
    }

    public void showTradeNotification(String title, String msg, boolean isManual) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "TRADE")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setDefaults(-1)
                .setPriority(Notification.PRIORITY_HIGH);

        // The action broadcasts to TradeTaskCancelReceiver and is offered only for manual trades.
        if(isManual) {
            Intent intent = new Intent(this, TradeTaskCancelReceiver.class);
            PendingIntent cancelIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
            builder.addAction(R.drawable.bit_pump_logo, "전체 작업 종료", cancelIntent);
        }

        noti(builder.build());
    }

    public void setCandleStickChartData(CandleStickChart candleStickChart, JSONArray array) {
        if (candleStickChart == null) return;
        try {
            // Null or empty input returns before setData, so the chart keeps what it showed
            // before.
            if (array == null || array.length() == 0) return;
            ArrayList<CandleEntry> barEntries = new ArrayList<>(); //x,high,low,open,close

            for (int i = 0; i < array.length(); i++) {
                try {
                    // Reads backwards, so the last JSON object becomes x=0. With 3 candles, i=0
                    // reads index 2 and i=2 reads index 0.
                    JSONObject object = array.getJSONObject(array.length() - 1 - i);
                    // Prices arrive as strings. A non-numeric one throws NumberFormatException,
                    // which passes the inner catch and ends the whole update at the outer one, so
                    // the chart keeps its previous data.
                    float open = Float.valueOf(object.getString("opening_price"));
                    float close = Float.valueOf(object.getString("trade_price"));
                    float high = Float.valueOf(object.getString("high_price"));
                    float low = Float.valueOf(object.getString("low_price"));

                    barEntries.add(new CandleEntry(i, high, low, open, close));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            CandleDataSet set = new CandleDataSet(barEntries, "set");
            set.setColor(Color.rgb(80, 80, 80));
            set.setShadowColor(getApp().getResources().getColor(R.color.carbon_grey_400));
            set.setShadowWidth(0.8f);
            set.setDecreasingColor(getApp().getResources().getColor(R.color.carbon_blue_400));
            set.setDecreasingPaintStyle(Paint.Style.FILL);
            set.setIncreasingColor(getApp().getResources().getColor(R.color.carbon_red_400));
            set.setIncreasingPaintStyle(Paint.Style.FILL);
            set.setNeutralColor(Color.LTGRAY);
            set.setDrawValues(false);

            CandleData data = new CandleData(set);
            data.setHighlightEnabled(false);
            candleStickChart.setData(data);
            candleStickChart.invalidate();
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Hides every axis, label, border and legend and disables touch. Zero viewport offsets leave
     * no margin, so the candles fill the view edge to edge.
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

        YAxis axisRight = chart.getAxisRight();
        axisRight.setDrawAxisLine(false);
        axisRight.setDrawGridLines(false);
        axisRight.setDrawLabels(false);

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawLabels(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);
        // Granularity 1 keeps x steps at whole candles.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawAxisLine(false);

        chart.getLegend().setEnabled(false);
    }

    /**
     * Posts under a new id and records it in notification_ids. The size check runs before the add,
     * so up to 21 ids stay tracked: once 21 are tracked, the oldest is cancelled and dropped, and
     * the new one brings the count back to 21. Returns the id so a caller can cancel this
     * notification later.
     */
    public int noti(Notification notification) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // keep at most about 20 notifications, dropping the oldest
        if (notification_ids.size() > 20) {
            mNotificationManager.cancel(notification_ids.get(0));
            notification_ids.remove(0);
        }

        int notification_Id = getNotificationUniqueID();
        notification_ids.add(notification_Id);

        mNotificationManager.notify(notification_Id, notification);

        return notification_Id;
    }

    public void cleanAllNotifications() {
        NotificationManager notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notifManager.cancelAll();
    }

    public void showBithumbPumpNotification(String title, String msg, String code, boolean isPump) {
        String url = "https://www.bithumb.com/trade/order/" + code;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // With EXTRA_APPLICATION_ID the browser may reuse one window for all links from this app
        // rather than opening a new one each time.
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, isPump ? "PUMPING" : "PUMPING_DOWN")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setDefaults(-1)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(contentIntent);

        noti(builder.build());
    }

    public void showBinanceFuturePumpNotification(String title, String msg, String pairName, boolean isPump) {
        String url = "https://www.binance.com/ko/futures/" + pairName;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, isPump ? "PUMPING" : "PUMPING_DOWN")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setDefaults(-1)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(contentIntent);

        noti(builder.build());
    }
    public void showBinanceUsPumpNotification(String title, String msg, String pairName, boolean isPump) {
        String url = "https://www.binance.us/en/trade/" + pairName;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, isPump ? "PUMPING" : "PUMPING_DOWN")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setDefaults(-1)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(contentIntent);

        noti(builder.build());
    }

    public void showBinancePumpNotification(String title, String msg, String pairName, boolean isPump) {
        String url = "https://www.binance.com/en/trade/" + pairName;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, isPump ? "PUMPING" : "PUMPING_DOWN")
                .setSmallIcon(R.mipmap.sylerio_logo)
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setDefaults(-1)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(contentIntent);

        noti(builder.build());
    }
}
