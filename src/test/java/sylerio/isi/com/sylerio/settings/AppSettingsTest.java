package sylerio.isi.com.sylerio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import sylerio.isi.com.sylerio.AppTestBase;
import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.MainActivity;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.custom.PapagoClientSettingDialog;
import sylerio.isi.com.sylerio.fragment.NotificationSettingFragment;
import sylerio.isi.com.sylerio.room.entity.TradeOption;
import sylerio.isi.com.sylerio.utils.TelegramUtil;
import stubserver.StubServers;
import stubserver.TelegramBotApi;

/** Job 14: the app settings screen (NotificationSettingFragment) and the dialogs it opens; TradeOptionSettingDialog. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest extends AppTestBase {
    String deviceId;
    ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        deviceId = "device-" + System.nanoTime();
        Settings.Secure.putString(App.getApp().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
    }

    @After
    public void closeMain() {
        // the settings fragment is one instance for the process: its host goes, so the next test can add it again
        if (main != null) main.pause().stop().destroy();
    }

    /** MainActivity, then the side menu's last entry, "setting". */
    View openSettings() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        RecyclerView menu = main.get().findViewById(R.id.backdrop_recycler);
        layout(menu);
        menu.findViewHolderForAdapterPosition(menu.getAdapter().getItemCount() - 1).itemView.performClick();
        idle();
        NotificationSettingFragment settings = (NotificationSettingFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.container);
        layout(settings.getView());
        idle();
        return settings.getView();
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(View view, int... actions) {
        long t = SystemClock.uptimeMillis();
        for (int action : actions) view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 0, 0, 0));
        idle();
    }

    /** Waits for the dialogs' worker threads (network, database). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** A dialog the settings screen shows (in its own fragment manager, under the tag it gives). */
    static DialogFragment dialogFragment(String tag) {
        return (DialogFragment) NotificationSettingFragment.newInstance().getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Its window fits, and brought into sight (a scroll view scrolls to it) the view is seen whole: no parent and not the window cuts it. */
    public static void assertReachable(View view) {
        assertFits(view.getRootView());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        Rect seen = new Rect();
        assertTrue(view.getResources().getResourceEntryName(view.getId()) + " cannot be seen whole",
                view.isShown() && view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth() && seen.height() == view.getHeight());
    }

    /** The label just before a value in its row. */
    static String label(View screen, int id) {
        View value = screen.findViewById(id);
        ViewGroup row = (ViewGroup) value.getParent();
        return ((TextView) row.getChildAt(row.indexOfChild(value) - 1)).getText().toString();
    }

    /** A one-value prompt (its view: a layout holding the field): the value typed and confirmed; returns its title. */
    static String prompt(String value) {
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup custom = prompt.findViewById(androidx.appcompat.R.id.custom);
        ((EditText) ((ViewGroup) custom.getChildAt(0)).getChildAt(0)).setText(value);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return ((TextView) prompt.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void everyControlShowsItsLabelOrIconAndTheTradeRowsOnlyForOneClickUsers() {
        int[] trade = {R.id.trade_api_setting, R.id.trade_setting, R.id.bithumb_trade_api_setting, R.id.bithumb_trade_setting, R.id.notice_test};
        View settings = openSettings();
        assertLabelled(settings, R.id.show_manual, R.id.show_cafe, R.id.show_telegram, R.id.patch_note, R.id.buy_item_info,
                R.id.sku_subscribe_pro, R.id.sku_subscribe_one_click, R.id.show_chat, R.id.notification_setting, R.id.telegram_switch,
                R.id.exchange_popup, R.id.theme_text, R.id.disturb_switch, R.id.wifi_switch);
        assertLabelled(settings, trade);
        for (int id : trade) assertFalse(settings.findViewById(id).isShown());
        assertFits(main.get().getWindow().getDecorView());
        // the controls that nothing on this screen handles (the bot has its own) are not shown
        for (int id : new int[]{R.id.info, R.id.auto_trade_setting, R.id.auto_trade_enable, R.id.notice_switch, R.id.notice_setting, R.id.notice_keyword_setting}) {
            assertFalse(settings.getResources().getResourceEntryName(id), settings.findViewById(id).isShown());
        }

        // the do-not-disturb choices can be told apart
        Set<String> disturb = new HashSet<>();
        for (int id : new int[]{R.id.disturb_pumping, R.id.disturb_exchange_notice, R.id.disturb_twitter, R.id.disturb_news, R.id.disturb_telegram, R.id.disturb_pro}) {
            disturb.add(((TextView) settings.findViewById(id)).getText().toString());
        }
        assertEquals(6, disturb.size());

        // a One-Click user sees the trade rows, each with its label or icon
        main.pause().stop().destroy();
        FirebaseDatabase.getInstance().getReference().child("permission_manager").child(deviceId)
                .setValue(Collections.singletonMap("permission", 2));
        settings = openSettings();
        for (int id : trade) assertTrue(settings.findViewById(id).isShown());
        assertLabelled(settings, trade);
        // the trade rows make the screen taller than the window: it scrolls to the last settings
        assertReachable(settings.findViewById(R.id.wifi_switch));
    }

    @Test
    public void freshInstallSettingsAreStoredWhereTheAppReadsThemAndNothingIsBought() {
        View settings = openSettings();

        // shortcuts: a fresh install shows, and keeps, the default every reader uses (KRW first)
        assertEquals(1, ((Spinner) settings.findViewById(R.id.market_shortcut_spinner)).getSelectedItemPosition());
        assertEquals(1, (int) App.getApp().getPref("market_shortcut", -1));
        ((Spinner) settings.findViewById(R.id.exchange_shortcut_spinner)).setSelection(1);
        idle();
        assertEquals(1, (int) App.getApp().getPref("exchange_shortcut", -1));

        settings.findViewById(R.id.wifi_switch).performClick();
        assertTrue(App.getApp().getPref("wifi", false));

        // theme: light is stored under "theme__" (applied at the app's start) and applied now
        settings.findViewById(R.id.theme_text).performClick();
        idle();
        AlertDialog themes = (AlertDialog) ShadowDialog.getLatestDialog();
        themes.getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals("light", App.getApp().getPref("theme__", ""));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        // do-not-disturb on, from 23:05
        settings.findViewById(R.id.disturb_switch).performClick();
        assertTrue(App.getApp().getPref("disturb", false));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.disturb_setting_layout).getVisibility());
        assertEquals(App.str(R.string.disturb_start_time), label(settings, R.id.start_time));
        assertEquals(App.str(R.string.disturb_end_time), label(settings, R.id.end_time));
        settings.findViewById(R.id.start_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(23, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("23:05", App.getApp().getPref("start_time", ""));

        // Telegram forwarding and the trade settings are not offered without Pro / One-Click
        touch(settings.findViewById(R.id.telegram_switch), MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        assertEquals("for PRO version only ", ShadowToast.getTextOfLatestToast());
        assertFalse(App.getApp().getPref("PREF_TELEGRAM_ENABLE", false));
        assertEquals(View.GONE, settings.findViewById(R.id.trade_layout).getVisibility());

        // subscribing opens the description, then the store's purchase flow: it ends unpaid, nothing unlocks
        settings.findViewById(R.id.sku_subscribe_pro).performClick();
        idle();
        DialogFragment description = dialogFragment("skuSubscribePro");
        assertEquals("PRO Upgrade", ((TextView) description.getView().findViewById(R.id.title)).getText().toString());
        description.getView().findViewById(R.id.subscribe).performClick();
        idle();
        assertFalse(ShadowToast.showedToast("skuSubPro is null  (구글 계정 로그인상태를 확인해주세요)"));
        assertFalse(ShadowToast.showedToast("Pro purchase completed"));
        assertFalse(App.getApp().isPro());
        assertFalse(App.getApp().isOneClick());
    }

    @Test
    public void oneClickUserStoresExchangeKeysTranslationKeysAndTradeOption() throws Exception {
        // the server grants this device One-Click (permission 2); MainActivity reads it at start
        FirebaseDatabase.getInstance().getReference().child("permission_manager").child(deviceId)
                .setValue(Collections.singletonMap("permission", 2));
        View settings = openSettings();
        assertTrue(App.getApp().isOneClick());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.trade_layout).getVisibility());

        // the one-click test refuses to buy before an Upbit trade option exists
        settings.findViewById(R.id.notice_test).performClick();
        idle();
        View test = dialogFragment("OneClickTestDialog").getView();
        assertFits(dialogFragment("OneClickTestDialog").requireDialog().getWindow().getDecorView());
        assertHinted(test, R.id.symbol);
        ((EditText) test.findViewById(R.id.symbol)).setText(" eth");
        idle();
        View chip = ((ViewGroup) test.findViewById(R.id.container)).getChildAt(0);
        touch(chip, MotionEvent.ACTION_DOWN);
        await(() -> ShadowToast.showedToast("업비트 원클릭 매수 설정이 완료되지 않았습니다."));
        dialogFragment("OneClickTestDialog").dismiss();
        idle();

        // Upbit keys: both fields are required; the dialog shows the device's public address for the key's whitelist
        StubServers.start();
        settings.findViewById(R.id.trade_api_setting).performClick();
        idle();
        Dialog upbit = ShadowDialog.getLatestDialog();
        await(() -> "127.0.0.1".equals(((TextView) upbit.findViewById(R.id.public_ip)).getText().toString()));
        assertFits(upbit.getWindow().getDecorView());
        assertLabelled(upbit.getWindow().getDecorView(), R.id.public_ip_label);
        assertHinted(upbit.getWindow().getDecorView(), R.id.access_key, R.id.secret_key);
        type(upbit, R.id.access_key, "upbit-access");
        click(upbit, R.id.save);
        assertEquals("Please enter your data in the field", ShadowToast.getTextOfLatestToast());
        assertEquals("", App.getApp().getPref("upbit_access_key", ""));
        type(upbit, R.id.secret_key, " upbit-secret ");
        click(upbit, R.id.save);
        assertEquals("upbit-access", App.getApp().getPref("upbit_access_key", ""));
        assertEquals("upbit-secret", App.getApp().getPref("upbit_secret_key", ""));
        assertFalse(upbit.isShowing());

        // Bithumb keys: stored as a preset, made active by choosing it; the screen shows the choice
        settings.findViewById(R.id.bithumb_trade_api_setting).performClick();
        idle();
        Dialog bithumb = ShadowDialog.getLatestDialog();
        await(() -> "127.0.0.1".equals(((TextView) bithumb.findViewById(R.id.public_ip)).getText().toString()));
        assertFits(bithumb.getWindow().getDecorView());
        assertLabelled(bithumb.getWindow().getDecorView(), R.id.public_ip_label);
        // the stored keys are locked until edit, which offers save in its place
        assertFalse(bithumb.findViewById(R.id.save).isShown());
        assertFalse(bithumb.findViewById(R.id.access_key).isEnabled());
        click(bithumb, R.id.edit);
        assertHinted(bithumb.getWindow().getDecorView(), R.id.access_key, R.id.secret_key, R.id.access_key2, R.id.secret_key2);
        assertFits(bithumb.getWindow().getDecorView());
        type(bithumb, R.id.access_key, "home-access");
        type(bithumb, R.id.secret_key, "home-secret");
        click(bithumb, R.id.save);
        assertEquals("", App.getApp().getPref("bithumb_access_key", ""));
        click(bithumb, R.id.api_preset1);
        assertEquals("home-access", App.getApp().getPref("bithumb_access_key", ""));
        assertEquals("home-secret", App.getApp().getPref("bithumb_secret_key", ""));
        click(bithumb, R.id.close);
        assertEquals("home", ((TextView) settings.findViewById(R.id.bithumb_api_preset_name)).getText().toString());

        // translation keys (the popups open this dialog while none are stored)
        PapagoClientSettingDialog papago = new PapagoClientSettingDialog(main.get());
        papago.show();
        assertFits(papago.getWindow().getDecorView());
        assertHinted(papago.getWindow().getDecorView(), R.id.client_id, R.id.client_secret);
        type(papago, R.id.client_id, "client-id");
        click(papago, R.id.save);
        assertEquals("Please enter your data in the field", ShadowToast.getTextOfLatestToast());
        type(papago, R.id.client_secret, "client-secret");
        click(papago, R.id.save);
        assertEquals("client-id", App.getApp().getPref("clientId", ""));
        assertEquals("client-secret", App.getApp().getPref("clientSecret", ""));

        // the Upbit trade option: made on first open, edited, saved where one-click trades read it
        settings.findViewById(R.id.trade_setting).performClick();
        idle();
        View option = dialogFragment("PassiveTradeOptionSettingDialog").getView();
        assertFits(dialogFragment("PassiveTradeOptionSettingDialog").requireDialog().getWindow().getDecorView());
        // each value is labelled as the prompt that changes it is titled
        assertEquals("매수 총액 (만원)", label(option, R.id.krw_bid_volume_0));
        assertEquals("매도요청 가격 (최근종가 대비%)", label(option, R.id.krw_ask_price_ratio));
        option.findViewById(R.id.krw_bid_volume_0).performClick();
        idle();
        prompt(" ");
        assertEquals("message is empty", ShadowToast.getTextOfLatestToast());
        option.findViewById(R.id.krw_bid_volume_0).performClick();
        idle();
        assertEquals("매수 총액 (만원)", prompt("50"));
        option.findViewById(R.id.krw_ask_price_ratio).performClick();
        idle();
        assertEquals("매도요청 가격 (최근종가 대비%)", prompt("3.5"));
        ((Spinner) option.findViewById(R.id.krw_bid_order_type)).setSelection(1);
        idle();
        option.findViewById(R.id.save).performClick();
        idle();
        await(() -> App.getApp().getMyDaoNew().getUpbitTradeOption().krw_type_0_bid_volume == 50);
        TradeOption saved = App.getApp().getMyDaoNew().getUpbitTradeOption();
        assertEquals(3.5, saved.krw_ask_price_ratio, 0);
        assertEquals(1, saved.krw_bid_ord_type);
    }

    @Test
    public void proUserChecksTheBotTokenWithTelegramAndPicksAChatForUpbitAlerts() throws Exception {
        StubServers.start();
        String token = "7100000" + (System.nanoTime() % 1000) + ":bot-secret";
        TelegramBotApi.Bot bot = TelegramBotApi.addBot(token, "alerts_bot");
        bot.receive(TelegramBotApi.Chat.of(-1001234, "supergroup", "Pump Room"), "hello");
        bot.receive(TelegramBotApi.Chat.user(4242, "Min", "min"), "/start");
        FirebaseDatabase.getInstance().getReference().child("permission_manager").child(deviceId)
                .setValue(Collections.singletonMap("permission", 1));
        View settings = openSettings();

        // forwarding on (Pro), then the bot settings
        touch(settings.findViewById(R.id.telegram_switch), MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        assertTrue(App.getApp().getPref("PREF_TELEGRAM_ENABLE", false));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.telegram_setting_layout).getVisibility());
        settings.findViewById(R.id.telegram_setting).performClick();
        idle();
        View dialog = dialogFragment("TelegramSettingDialog").getView();
        EditText tokenField = dialog.findViewById(R.id.token);

        dialog.findViewById(R.id.token_check).performClick();
        idle();
        assertEquals("token is empty", ShadowToast.getTextOfLatestToast());

        // Telegram refuses an unknown token: it cannot be saved
        tokenField.setText("7199999:not-a-bot");
        dialog.findViewById(R.id.token_check).performClick();
        await(() -> ShadowToast.showedToast("Token Valid Error"));
        dialog.findViewById(R.id.token_save).performClick();
        idle();
        assertEquals("Token " + App.str(R.string.check) + " Please", ShadowToast.getTextOfLatestToast());
        assertEquals("", App.getApp().getPref("telegram_bot_token", ""));

        tokenField.setText(" " + token + " ");
        dialog.findViewById(R.id.token_check).performClick();
        await(() -> ShadowToast.showedToast("Token Valid OK") && !ShadowDialog.getLatestDialog().isShowing());
        dialog.findViewById(R.id.token_save).performClick();
        idle();
        assertEquals(token, App.getApp().getPref("telegram_bot_token", ""));

        // the chats that wrote to the bot are offered; the Upbit alerts go to the one picked
        dialog.findViewById(R.id.upbit_chat_id).performClick();
        // (the progress dialog shown meanwhile is an AlertDialog without a list)
        await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        android.app.AlertDialog chats = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, chats.getListView().getAdapter().getCount());
        assertEquals("Pump Room\n(-1001234)", chats.getListView().getAdapter().getItem(1));
        chats.getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals("-1001234", App.getApp().getPref("telegram_upbit_chat_id", ""));
        assertEquals("-1001234", ((TextView) dialog.findViewById(R.id.upbit_chat_id)).getText().toString());

        // what the pump monitor then sends reaches that chat through the stored bot
        TelegramUtil.sendTelegramText(App.getApp().getPref("telegram_upbit_chat_id", ""), "KRW-BTC +3%");
        assertEquals(-1001234, bot.sent().get(0).chatId);
        assertEquals("KRW-BTC +3%", bot.sent().get(0).text);
    }
}
