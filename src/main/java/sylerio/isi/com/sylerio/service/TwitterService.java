/*
 * Runs as a foreground lifecycle service. onCreate registers a receiver for the
 * "twitter_notification" broadcast action, then posts the persistent notification built by
 * getServiceNotification; that notification's stop button broadcasts to BotServiceStopReceiver.
 * Bound clients reach the instance through LocalBinder. connectIO opens a Socket.IO connection
 * that answers each ping event with a pong, and onDestroy disconnects that socket when it is
 * connected.
 */
package sylerio.isi.com.sylerio.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleService;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.BotActivity;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.service.receiver.BotServiceStopReceiver;
import sylerio.isi.com.sylerio.utils.Dlog;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class TwitterService extends LifecycleService implements Constant {
    /**
     * Custom socket event names. The EVENT_PING handler replies on the same socket with EVENT_PONG
     * and sends no payload.
     */
    private static final String EVENT_TWITTER_LIST = "twitter_list";
    private static final String EVENT_PING = "ping1";
    private static final String EVENT_PONG = "pong1";

    /**
     * Stays null until connectIO creates a socket. connectIO and onDestroy both check it for null
     * and for its connection state before using it.
     */
    public Socket mSocket;
    BroadcastReceiver mReceiver;
    /**
     * Formats with the device's default locale and time zone on a 24-hour clock. now() is its only
     * user here.
     */
    public SimpleDateFormat COMMON_SDF_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * The same object is returned by every onBind call. LocalBinder hands back the outer service
     * object itself, so clients in the same process call its public methods directly rather than
     * through IPC.
     */
    IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    public class LocalBinder extends Binder {
        public TwitterService getService() {
            return TwitterService.this;
        }
    }

    public String now(){
        return COMMON_SDF_FORMAT.format(new Date());
    }

    private void connectIO() {
        try {
            // A connected socket is left as it is, so repeated calls do nothing. If a socket
            // exists but is disconnected, a newly built one replaces it.
            if (mSocket == null || !mSocket.connected()) {

                IO.Options options = new IO.Options();
                // In OkHttp a timeout of zero means no timeout, so the client never cuts off
                // connects, reads or writes on the long-lived transport.
                OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                        .connectTimeout(0, TimeUnit.MILLISECONDS)
                        .readTimeout(0, TimeUnit.MILLISECONDS)
                        .writeTimeout(0, TimeUnit.MILLISECONDS);

                // Lets the Socket.IO client retry on its own after the connection drops.
                options.reconnection = true;

                options.callFactory = okBuilder.build();
                mSocket = IO.socket("https://socket-gateway.example/", options);
                mSocket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {

                    }
                });
                mSocket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {

                    }
                });

                mSocket.on(EVENT_TWITTER_LIST, new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        
                    }
                });
                mSocket.on(EVENT_PING, new Emitter.Listener() {
                    @Override
                    public void call(Object... objects) {
                        mSocket.emit(EVENT_PONG);
                    }
                });

                // Listeners are registered before connect, so events that arrive right after the
                // handshake are already handled.
                mSocket.connect();
            }

        } catch (Exception e) {
			// Any failure while building or connecting is only printed. mSocket keeps whatever
			// value it held at the moment of the failure.
			e.printStackTrace();
        }
    }


    @Override
    public boolean stopService(Intent name) {
        Dlog.e("stopService");
        return super.stopService(name);
    }


    @Override
    public boolean onUnbind(Intent intent) {

        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {


        super.onDestroy();

        // Runs after super.onDestroy(). A socket that exists but is not connected is left
        // untouched.
        if (mSocket != null && mSocket.connected())
            mSocket.disconnect();

    }

    /**
     * Id 2 identifies this notification for as long as the service stays in the foreground.
     */
    void startForegroundService() {
        startForeground(2, getServiceNotification());
    }

    /**
     * Called once from onCreate. The receiver instance is kept in mReceiver.
     */
    public void initReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("twitter_notification");
        mReceiver = new TwitterReceiver();
        registerReceiver(mReceiver, intentFilter);
    }

    /**
     * The receiver is registered before the service moves to the foreground. Neither step opens
     * the socket.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initReceiver();
        startForegroundService();
    }


    public Notification getServiceNotification(){
        Intent intent = new Intent(this,BotActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a running BotActivity at the top of its task
        // instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,intent, 0);
        NotificationCompat.Builder builder;
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_service);

        remoteViews.setViewVisibility(R.id.stop, View.VISIBLE);

        String content = "TWITTER SERVICE RUNNING";

        Intent stopIntent = new Intent(this, BotServiceStopReceiver.class);
        // Uses request code 0 and flags 0. Tapping the stop view sends an explicit broadcast to
        // BotServiceStopReceiver.
        PendingIntent stopPendingIntent = PendingIntent.getBroadcast(this,0 , stopIntent,0);

        remoteViews.setTextViewText(R.id.service_list,content);
        remoteViews.setOnClickPendingIntent(R.id.stop,stopPendingIntent);

        // From API 26 on, a notification must name a channel, here "FOREGROUND SERVICE". Earlier
        // releases use the builder without a channel.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "FOREGROUND SERVICE";
            builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(this);
        }

        builder.setSmallIcon(R.mipmap.sylerio_logo)
                .setContent(remoteViews)
                .setContentIntent(pendingIntent);

        return builder.build();
    }

    /**
     * Only logs the extras of each broadcast it receives. The Bundle is null when the intent
     * carries no extras.
     */
    public class TwitterReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            Dlog.e("##########" + bundle);
        }
    }
}
