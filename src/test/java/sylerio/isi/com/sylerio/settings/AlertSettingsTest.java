/*
 * Opens SettingActivity with each SettingConfig as the "setting" extra and works its rows, then
 * checks both the local preferences and the users record stored under this device id in Firebase.
 * The helpers open, row and tap build on layout, idle, touch and prompt from AppSettingsTest. The
 * tests cover notice alerts with their popup and sources, the Telegram channel count, an offline
 * switch together with the Pro-only keyword row, and the Pro alarm's exchanges and threshold.
 */
package sylerio.isi.com.sylerio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sylerio.isi.com.sylerio.settings.AppSettingsTest.idle;
import static sylerio.isi.com.sylerio.settings.AppSettingsTest.layout;
import static sylerio.isi.com.sylerio.settings.AppSettingsTest.prompt;
import static sylerio.isi.com.sylerio.settings.AppSettingsTest.touch;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

import sylerio.isi.com.sylerio.AppTestBase;
import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.SettingActivity;
import sylerio.isi.com.sylerio.activity.SettingActivity.SettingConfig;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.room.entity.TelegramConfig;

/** Job 13: SettingActivity per alert type, kept in step with the server's user record. */
@RunWith(RobolectricTestRunner.class)
public class AlertSettingsTest extends AppTestBase {
    /**
     * Set in setUp for each test; serverUser reads the record stored under it.
     */
    String deviceId;

    @Before
    public void setUp() {
        // a device id of its own per test: the in-memory server tree lives as long as the JVM
        deviceId = "device-" + System.nanoTime();
        // The app reads this as the device id, so each test writes to its own place in the server
        // tree.
        Settings.Secure.putString(App.getApp().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
    }

    /** The screen as the history screens open it (the "setting" extra). */
    static SettingActivity open(SettingConfig config) {
        Intent intent = new Intent(App.getApp(), SettingActivity.class).putExtra("setting", config);
        // setup takes the activity through create, start and resume, with the intent carrying the
        // config.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // Runs anything the activity posted while it was created before rows are read.
        idle();
        return activity;
    }

    static View row(SettingActivity activity, int position) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        layout(recycler);
        // Layout comes first because findViewHolderForAdapterPosition only finds rows that have
        // been laid out; an unlaid row would give a null holder.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap as the user gives it: the row switches act on ACTION_UP. */
    static void tap(View view) {
        // Sends a down event and then an up event, so touch handlers run as they would on a
        // device, not just a click listener.
        touch(view, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
    }

    Object serverUser() {
        DataSnapshot user = FirebaseDatabase.getInstance().getReference().child("users").child(deviceId).get().getResult();
        // Returns the whole users node for this device, a map once anything is written, or null
        // when nothing was.
        return user.getValue();
    }

    @Test
    public void noticeAlertsTurnOnInTheServersUserRecordWithPopupAndSources() throws Exception {
        SettingActivity activity = open(SettingConfig.EXCHANGE_NOTICE);

        // on: the flag is stored and the server's record of this device says so
        tap(row(activity, 0).findViewById(R.id._switch));
        assertTrue(App.getApp().getPref("exchange_notice_enable", false));
        // The record keeps its flags as the strings "true" and "false", not as booleans.
        assertEquals("true", ((Map<?, ?>) serverUser()).get("exchange"));
        // Telegram alerts, which a fresh install's row shows off, are off in the record too
        assertEquals("false", ((Map<?, ?>) serverUser()).get("telegram"));
        // The toast confirms the change with the app's enable string.
        assertEquals(App.str(R.string.enable), ShadowToast.getTextOfLatestToast());
        assertTrue(((CompoundButton) row(activity, 0).findViewById(R.id._switch)).isChecked());

        // the popup switch is local: the push service reads it
        tap(row(activity, 1).findViewById(R.id._switch));
        // Reading false as the default means the true here must have been written by the tap.
        assertTrue(App.getApp().getPref("pref_exchange_popup", false));

        // sources: picking Upbit in the exchange list fills "notice_list", the row counts it
        row(activity, 2).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView sources = dialog.findViewById(R.id.notice_recycler);
        layout(sources);
        ((CheckBox) sources.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.topic_switch)).setChecked(true);
        assertEquals("upbit", App.getApp().getPref("notice_list", ""));
        dialog.dismiss();
        idle();
        // The row's count is read only after the dialog is dismissed and the looper idled.
        assertEquals("1 " + App.str(R.string.registered), ((TextView) row(activity, 2).findViewById(R.id.content)).getText().toString());

        // off again: the record follows
        tap(row(activity, 0).findViewById(R.id._switch));
        // true is the default here, so reading false proves the preference was written.
        assertFalse(App.getApp().getPref("exchange_notice_enable", true));
        assertEquals("false", ((Map<?, ?>) serverUser()).get("exchange"));
    }

    @Test
    public void theTelegramChannelCountFollowsTheChoice() {
        // Two channels are inserted before the screen opens, so row 2 has channels to count.
        App.getApp().getMyDaoNew().insert(new TelegramConfig(1, "Whale Alert", "whale_alert", ""));
        App.getApp().getMyDaoNew().insert(new TelegramConfig(2, "Coin News", "coin_news", ""));
        SettingActivity activity = open(SettingConfig.TELEGRAM);
        // With channels stored but none chosen yet, the row shows the register_important prompt
        // instead of a count.
        assertEquals(App.str(R.string.register_important), ((TextView) row(activity, 2).findViewById(R.id.content)).getText().toString());

        row(activity, 2).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFits(dialog.getWindow().getDecorView());
        ((CheckBox) dialog.findViewById(R.id.select_all)).setChecked(true);
        idle();
        dialog.dismiss();
        idle();
        assertEquals("2 " + App.str(R.string.registered), ((TextView) row(activity, 2).findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void offlineNothingIsStoredAndTheKeywordAlarmIsForProOnly() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) App.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device count as offline for this test.
        shadowOf(cm).setActiveNetworkInfo(null);
        SettingActivity activity = open(SettingConfig.NEWS);

        tap(row(activity, 0).findViewById(R.id._switch));
        assertEquals(App.str(R.string.check_internet), ShadowToast.getTextOfLatestToast());
        // Both the preference and the switch stay off after the refused tap.
        assertFalse(App.getApp().getPref("PREF_NEWS_ENABLE", false));
        assertFalse(((CompoundButton) row(activity, 0).findViewById(R.id._switch)).isChecked());
        // Nothing was written for this fresh device id, so the whole record is null.
        assertNull(serverUser());

        // row 4: the news keyword alarm opens for Pro users only
        row(activity, 4).performClick();
        idle();
        // No permission was written for this device id, so the row refuses with a toast and adds
        // no dialog fragment.
        assertEquals("PRO only", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("NotifyKeywordSettingDialogFragment"));
    }

    @Test
    public void proAlarmSourcesAreStoredAndAThresholdBelowATenthIsRefused() {
        SettingActivity activity = open(SettingConfig.PRO_ALARM);
        row(activity, 2).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFits(dialog.getWindow().getDecorView());
        dialog.findViewById(R.id.upbit).performClick();
        dialog.findViewById(R.id.binance).performClick();
        dialog.findViewById(R.id.btc_kp_alarm).performClick();
        // The clicks go upbit then binance, and the preference lists them in that order, joined by
        // a comma.
        assertEquals("upbit,binance", App.getApp().getPref("pro_exchanges", ""));
        assertEquals("kp_change", App.getApp().getPref("pro_subTypes", ""));

        dialog.findViewById(R.id.btc_kp_alarm_setting).performClick();
        idle();
        // 0.05 is below the 0.1 floor, so it is refused with a toast.
        prompt("0.05");
        assertEquals("0.1 이상 설정가능합니다", ShadowToast.getTextOfLatestToast());
        // The default passed here is 1.0, so the check holds whether the value was never set or
        // kept at 1.0.
        assertEquals(1.0f, App.getApp().getPref("btc_kp_alarm_set", 1.0f), 0);
        dialog.findViewById(R.id.btc_kp_alarm_setting).performClick();
        idle();
        // 0.5 is accepted, stored as a float, and shown on the button with a plus-minus sign and a
        // percent sign.
        prompt("0.5");
        assertEquals(0.5f, App.getApp().getPref("btc_kp_alarm_set", 1.0f), 0);
        assertEquals("±0.5%", ((TextView) dialog.findViewById(R.id.btc_kp_alarm_setting)).getText().toString());

        // the help explains the list
        dialog.findViewById(R.id.help).performClick();
        idle();
        ArrayList<View> help = new ArrayList<>();
        // findViewsWithText collects views whose text contains the description string; exactly one
        // match means the help dialog shows it once.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(help, App.str(R.string.item_description), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, help.size());
    }
}
