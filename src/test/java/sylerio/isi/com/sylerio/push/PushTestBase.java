package sylerio.isi.com.sylerio.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import sylerio.isi.com.sylerio.AppTestBase;
import sylerio.isi.com.sylerio.Launcher;
import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.MainActivity;
import sylerio.isi.com.sylerio.activity.SettingActivity;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.fcm.FireBaseMessagingService;

/**
 * Shared setup of the push tests: the market lists the splash screen would have stored, a push
 * delivered the way the push service delivers it, and helpers to read what the app then shows.
 */
public abstract class PushTestBase extends AppTestBase {

    final App app = (App) RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Upbit KRW-ETH, BTC-ETH, KRW-XRP and Bithumb ETH_KRW, XRP_KRW, stored as SplashActivity stores them. */
    @Before
    public void storeMarkets() throws Exception {
        Map<String, JSONObject> upbit = new LinkedHashMap<>(), bithumb = new LinkedHashMap<>();
        List<JSONObject> upbitList = new ArrayList<>(), bithumbList = new ArrayList<>();
        for (String[] m : new String[][]{{"KRW-ETH", "이더리움", "Ethereum"}, {"BTC-ETH", "이더리움", "Ethereum"}, {"KRW-XRP", "리플", "Ripple"}}) {
            JSONObject o = new JSONObject().put("market", m[0]).put("korean_name", m[1]).put("english_name", m[2]);
            upbit.put(m[0], o);
            upbitList.add(o);
        }
        for (String[] m : new String[][]{{"ETH", "이더리움", "Ethereum"}, {"XRP", "리플", "Ripple"}}) {
            JSONObject o = new JSONObject().put("market", m[0]).put("market_name", "KRW").put("korean_name", m[1]).put("english_name", m[2]);
            bithumb.put(m[0] + "_KRW", o);
            bithumbList.add(o);
        }
        Gson gson = new Gson();
        app.setPref("upbit_market_name_map", gson.toJson(upbit));
        app.setPref("bithumb_market_name_map", gson.toJson(bithumb));
        app.setPref("upbit_market_list", gson.toJson(upbitList));
        app.setPref("bithumb_market_list_", gson.toJson(bithumbList));
        app.initMarket_list();
        grant(0);
        Launcher.setUpDevice(app);
    }

    /** The server's permission for this device (1 Pro, 2 One-Click), as MainActivity reads it at start. */
    void grant(int permission) {
        app.setPref("PREF_PERMISSION", permission);
        FirebaseDatabase.getInstance().getReference().child("permission_manager").child(app.getDeivceId())
                .setValue(Collections.singletonMap("permission", permission));
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        FirebaseDatabase.getInstance().getReference().child("permission_manager").child(app.getDeivceId()).removeValue();
    }

    /** A data message from the app's server (key, value, ...) started as the push service starts it. */
    void push(String... keyValues) throws Exception {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setClassName(app, FireBaseMessagingService.class.getName());
        intent.putExtra("from", "402718163374");
        for (int i = 0; i < keyValues.length; i += 2) intent.putExtra(keyValues[i], keyValues[i + 1]);
        FireBaseMessagingService service = Robolectric.buildService(FireBaseMessagingService.class, intent).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
    }

    /** The one notification posted since the last call ("channel: title / text"), or null; clears the shade. */
    String takeNotification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        manager.cancelAll();
        if (all.isEmpty()) return null;
        assertEquals(1, all.size());
        Notification n = all.get(0);
        return n.getChannelId() + ": " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    /** Opens the activity the app last started (null if none), as Android would. */
    <T extends Activity> T openStarted(Class<T> type) {
        Intent started = shadowOf(app).getNextStartedActivity();
        if (started == null) return null;
        assertTrue(started.getComponent().getClassName(), started.getComponent().getClassName().equals(type.getName()));
        return open(type, started);
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** The data binding of an activity's content view. */
    static <B extends ViewDataBinding> B binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Opens MainActivity and its side-menu section named by the string, and returns that section's view. */
    View showHistory(int menuTitle) throws InterruptedException {
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        clickText(main.findViewById(R.id.backdrop_recycler), app.getString(menuTitle));
        return main.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    /** The texts of a list's rows, laid out on a tall screen. */
    static String rows(View screen, int recyclerId) {
        RecyclerView list = screen.findViewById(recyclerId);
        layOut(list);
        return texts(list);
    }

    static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    /** Idles the main looper until the condition holds (Room answers LiveData from its own thread). */
    void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** The rows a history query holds now. */
    <T> List<T> stored(LiveData<List<T>> query) throws InterruptedException {
        Observer<List<T>> observer = rows -> { };
        query.observeForever(observer);
        waitFor(() -> query.getValue() != null);
        query.removeObserver(observer);
        return query.getValue();
    }

    /** Clicks the nearest clickable view around the text shown in the tree (a list row, a button). */
    static void clickText(View root, String text) throws InterruptedException {
        View v = find(root, text);
        for (int i = 0; i < 200 && v == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            v = find(root, text);
        }
        assertTrue("no view shows " + text + " in" + texts(root), v != null);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v instanceof RecyclerView) layOut(v);
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The view of the dialog a settings screen shows under the tag it gives. */
    static View dialog(SettingActivity settings, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    /** The view of the dialog shown last. */
    static View lastDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T found = first(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The visible texts of a view tree, joined with " | ". */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" | ").append(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }
}
