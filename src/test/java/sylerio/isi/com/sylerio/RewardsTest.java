/*
 * Opens the reward charge screen the way its notification does and checks the coin rules behind
 * it: a daily airdrop worth 20 coins, a rewarded ad worth 10, three hours for 10 coins and a day
 * for 60. A purchase extends the paid time from now when that time has lapsed, and from its end
 * when it has not. A shortfall leaves coins and expiry unchanged and toasts the price.
 */
package sylerio.isi.com.sylerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import sylerio.isi.com.sylerio.activity.RewardChargeActivity;
import sylerio.isi.com.sylerio.app.App;

/** The charge screen, reached through the notification of App.showExpiredNotification (which nothing in the app calls). */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest extends AppTestBase {
    /**
     * One hour in milliseconds, 3,600,000.
     */
    static final long HOUR = 60 * 60 * 1000L;

    @Test
    public void expiryNotificationOpensChargeScreenWhereAirdropAndAdCoinsBuyThreeHours() {
        App app = App.getApp();
        app.showExpiredNotification("expired", "charge");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The PendingIntent's saved intent, used below to start the activity as a tap on the
        // notification would.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(RewardChargeActivity.class.getName(), intent.getComponent().getClassName());

        RewardChargeActivity activity = Robolectric.buildActivity(RewardChargeActivity.class, intent).setup().get();
        // the daily airdrop shows on the first visit of the day and pays 20 coins when it closes itself
        DialogFragment airdrop = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("showAirdropDialog");
        assertNotNull(airdrop);
        ArrayList<View> says = new ArrayList<>();
        airdrop.requireView().findViewsWithText(says, App.str(R.string.daily_airdrop), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, says.size());
        // Moves the clock 2.5 s ahead so the airdrop dialog's timed close runs; it must close
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("showAirdropDialog"));
        assertEquals(20, app.getSylerioCoin());
        assertFits(activity.getWindow().getDecorView());

        // the rewarded ad adds 10 coins through the reward callback
        activity.findViewById(R.id.coin_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30, app.getSylerioCoin());

        // 60 coins are needed for 24 h: refused, nothing spent
        long before = System.currentTimeMillis();
        // Paid time lapsed an hour before the clicks.
        app.setExpiredTime(before - HOUR);
        activity.findViewById(R.id.buy_24hour).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30, app.getSylerioCoin());
        assertEquals(before - HOUR, app.getExpiredTime());
        // The toast names the price, 60, before the shortfall text.
        assertEquals("60 " + App.str(R.string.coin_need), ShadowToast.getTextOfLatestToast());

        // 10 coins buy 3 h counted from now, as the paid time had lapsed
        activity.findViewById(R.id.buy_3hour).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, app.getSylerioCoin());
        long end = app.getPref("PREF_END_NOTICE_TIME", 0L);
        long after = System.currentTimeMillis();
        // Counted from the click, the end lies between before + 3 h and after + 3 h; counted from
        // the lapsed end it would be before + 2 h, under the lower bound.
        assertTrue(end >= before + 3 * HOUR && end <= after + 3 * HOUR);
    }

    @Test
    public void sixtyCoinsExtendUnexpiredPaidTimeByADayAndTheAirdropComesOncePerDay() {
        App app = App.getApp();
        // the device clock (DateUtils.isToday) starts at 1970 under Robolectric: set it to the wall clock
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis()));
        // Airdrop already taken today, so no dialog opens on entry.
        app.setPref("PREF_DAILY_AIRDROP_TIME", System.currentTimeMillis());
        app.addSylerioCoin(65);
        // Two hours still paid, so a purchase adds to this end rather than to now.
        long end = System.currentTimeMillis() + 2 * HOUR;
        app.setExpiredTime(end);

        RewardChargeActivity activity = Robolectric.buildActivity(RewardChargeActivity.class).setup().get();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("showAirdropDialog"));
        activity.findViewById(R.id.buy_24hour).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 65 - 60 leaves 5 coins, and the end moves by exactly one day.
        assertEquals(5, app.getSylerioCoin());
        assertEquals(end + 24 * HOUR, app.getExpiredTime());
        activity.findViewById(R.id.buy_3hour).performClick();
        // 5 coins are short of the 10 that 3 h cost, so neither coins nor end change.
        assertEquals(5, app.getSylerioCoin());
        assertEquals(end + 24 * HOUR, app.getExpiredTime());
    }
}
