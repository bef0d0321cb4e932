package sylerio.isi.com.sylerio.trade;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServers;
import sylerio.isi.com.sylerio.AppTestBase;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.room.entity.TradeOption;

/** Shared parts of the trading tests: the stand-in servers, a trade option, a held button, the posted notifications. */
public abstract class TradingTestBase extends AppTestBase {

    final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void startServers() throws Exception {
        StubServers.start();
    }

    /** KRW market buys of 50,000 KRW (limit at +1%), nothing sold after. */
    static TradeOption krwBuy(String exchange) {
        TradeOption option = new TradeOption(exchange);
        option.krw_enable = true;
        option.krw_type = 0;
        option.krw_type_0_bid_volume = 5;
        option.krw_bid_auto_cancel_enable = false;
        return option;
    }

    /** Holds a one-click button down until its bar fills, as a finger does. */
    static void hold(View button) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** "title / text" of each notification posted and not cleared. */
    List<String> notifications() {
        List<String> list = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            list.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        return list;
    }

    Notification notification(String titleAndText) {
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if ((n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT)).equals(titleAndText)) return n;
        }
        return null;
    }

    /** Runs the main looper until the condition holds (trades and feeds run on their own threads). */
    void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached; notifications: " + notifications(), condition.getAsBoolean());
    }
}
