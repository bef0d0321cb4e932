package sylerio.isi.com.sylerio.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import stubserver.MarketData;
import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.databinding.RecyclerExchangePrice2ItemBinding;
import sylerio.isi.com.sylerio.databinding.RecyclerSymbolSelectItemBinding;

/** Job 7: premium (KP) alarms, set in the section's Pro-only settings dialog. */
@RunWith(RobolectricTestRunner.class)
public class KpAlarmTest extends QuotesTestBase {

    List<Notification> kpAlarms() {
        List<Notification> alarms = new ArrayList<>();
        for (Notification n : shadowOf(App.getApp().getSystemService(NotificationManager.class)).getAllNotifications()) {
            if ("EXCHANGE_KP_ALARM".equals(n.getChannelId())) alarms.add(n);
        }
        return alarms;
    }

    /** Moves the coin's KRW price on the exchange (Upbit when not named) to the given premium over Binance. */
    void premiumTo(String symbol, double percent) {
        premiumTo(MarketData.UPBIT, symbol, percent);
    }

    void premiumTo(String exchange, String symbol, double percent) {
        double binance = MarketData.get().market(MarketData.BINANCE, symbol, "USDT").price * MarketData.get().usd2krw;
        setPrice(exchange, symbol, "KRW", Math.round(binance * (1 + percent / 100)));
    }

    @Test
    public void aProUsersAlarmRingsOncePerMovePastTheRateButNotForAnExcludedCoin() throws Exception {
        // the server grants this device Pro (permission 1); MainActivity reads it at start
        FirebaseDatabase.getInstance().getReference().child("permission_manager").child(deviceId)
                .setValue(Collections.singletonMap("permission", 1));
        View view = openQuotes();
        exchange.stop(); // the test polls as the timer would
        view.findViewById(R.id.setting).performClick();
        idle();
        Dialog settings = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.enable).performClick();
        ((SeekBar) settings.findViewById(R.id.chgrate)).setProgress(20); // 2.00%

        // BTC is left out of the alarms
        settings.findViewById(R.id.exclude_symbol).performClick();
        idle();
        DialogFragment exclude = (DialogFragment) exchange.getChildFragmentManager().findFragmentByTag("SymbolsSelectDialog");
        RecyclerView symbols = exclude.getView().findViewById(R.id.recycler);
        layout(symbols);
        for (int i = 0; i < symbols.getChildCount(); i++) {
            RecyclerSymbolSelectItemBinding row = DataBindingUtil.getBinding(symbols.getChildAt(i));
            if (row.symbol.getText().toString().equals("BTC")) row.checkbox.performClick();
        }
        exclude.getView().findViewById(R.id.save).performClick();
        idle();
        assertEquals("1 Symbols", ((TextView) settings.findViewById(R.id.exclude_symbol)).getText().toString());
        settings.findViewById(R.id.save).performClick();
        idle();
        assertFalse(settings.isShowing());

        poll(); // the first poll only sets the baseline
        premiumTo("ETH", premiumOf(MarketData.UPBIT, "ETH") + 1.5);
        premiumTo("BTC", 5);
        poll();
        assertEquals(0, kpAlarms().size()); // ETH moved less than the rate, BTC is excluded

        // ETH's premium has now moved 2.5 points since the baseline: one alarm, and none on a poll without a move
        premiumTo("ETH", premiumOf(MarketData.UPBIT, "ETH") + 1);
        poll();
        poll();
        assertEquals(1, kpAlarms().size());
        Notification alarm = kpAlarms().get(0);
        String title = alarm.extras.getString(Notification.EXTRA_TITLE);
        assertTrue(title, title.contains(" ETH 프리미엄 ") && title.endsWith("상승"));
        assertEquals("현재 프리미엄 : " + premium(MarketData.UPBIT, "ETH") + ", 거래대금 ",
                alarm.extras.getString(Notification.EXTRA_TEXT).replaceAll("[0-9.]+억$", ""));
        // the coin that rang is pinned at the top of the list
        assertEquals("ETH", symbols().get(0));

        // Bithumb's premium moves with its own new trading (its price moves its traded value): its own alarm
        premiumTo(MarketData.BITHUMB, "ETH", premiumOf(MarketData.BITHUMB, "ETH") + 2.5);
        poll();
        assertEquals(2, kpAlarms().size());
        assertTrue(kpAlarms().stream().anyMatch(n -> n.extras.getString(Notification.EXTRA_TITLE).startsWith("빗썸 ETH 프리미엄 ")));

        // coins traded for less than 500억 are hidden
        view.findViewById(R.id.setting).performClick();
        idle();
        settings = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.hide_enable).performClick();
        ((EditText) settings.findViewById(R.id.hide_volume)).setText("500");
        settings.findViewById(R.id.save).performClick();
        poll();
        Set<String> traded = new TreeSet<>();
        for (MarketData.Market m : MarketData.get().markets(MarketData.UPBIT)) if (m.quote.equals("KRW") && m.quoteVolume() >= 500e8) traded.add(m.base);
        assertEquals(traded, new TreeSet<>(symbols()));
        assertFalse(traded.contains("SOL"));
    }

    @Test
    public void theSectionAndItsAlarmDialogShowEachControlsLabelOrIcon() throws Exception {
        FirebaseDatabase.getInstance().getReference().child("permission_manager").child(deviceId)
                .setValue(Collections.singletonMap("permission", 1));
        View view = openQuotes();
        exchange.stop();
        layout(view);
        assertTrue(view.findViewById(R.id.swap_view).isShown() && view.findViewById(R.id.setting).isShown());
        assertLabelled(view, R.id.swap_view, R.id.setting);
        assertTrue(((ImageView) view.findViewById(R.id.move_to_top)).getDrawable() != null);
        assertEquals("업비트 빗썸 바이낸스", ((TextView) view.findViewById(R.id.upbit)).getText() + " "
                + ((TextView) view.findViewById(R.id.bithumb)).getText() + " " + ((TextView) view.findViewById(R.id.binance)).getText());
        assertFalse(((TextView) view.findViewById(R.id.auto_update_enable)).getText().toString().isEmpty());
        // each exchange's numbers in a row are named by the exchange
        RecyclerExchangePrice2ItemBinding btc = row("BTC");
        assertEquals("업비트", ((TextView) btc.upbitLayout.getChildAt(0)).getText().toString());
        assertEquals("빗썸", ((TextView) btc.bithumbLayout.getChildAt(0)).getText().toString());
        assertEquals("바이낸스", ((TextView) btc.binanceLayout.getChildAt(0)).getText().toString());

        // the dialog: labelled switches and buttons; the alarm's settings show only while the alarm is on
        view.findViewById(R.id.setting).performClick();
        idle();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertLabelled(settings.getWindow().getDecorView(), R.id.enable, R.id.hide_enable, R.id.save, R.id.close);
        assertFalse(settings.findViewById(R.id.exclude_symbol).isShown());
        settings.findViewById(R.id.enable).performClick();
        assertTrue(settings.findViewById(R.id.exclude_symbol).isShown() && settings.findViewById(R.id.pine_time).isShown());

        // the section, the dialog with both its parts open and its coin exclusion list fit the phone
        assertFits(main.get().getWindow().getDecorView());
        settings.findViewById(R.id.hide_enable).performClick();
        assertFits(settings.getWindow().getDecorView());
        settings.findViewById(R.id.exclude_symbol).performClick();
        idle();
        DialogFragment exclude = (DialogFragment) exchange.getChildFragmentManager().findFragmentByTag("SymbolsSelectDialog");
        assertFits(exclude.getDialog().getWindow().getDecorView());
        exclude.dismiss();

        // the number fields take digits only: "100만" or "-" typed into them leaves a number to save
        for (int id : new int[]{R.id.pine_time, R.id.volume, R.id.hide_volume}) {
            EditText field = settings.findViewById(id);
            field.getText().clear();
            field.getText().append("-100만");
        }
        settings.findViewById(R.id.save).performClick();
        assertEquals(100, (int) App.getApp().getPref("PREF_EXCHANGE_ALARM_VOLUME", 0));
        assertEquals(100, (int) App.getApp().getPref("PREF_EXCHANGE_ALARM_PIN_TIME", 0));
        assertEquals(100, (int) App.getApp().getPref("PREF_EXCHANGE_ALARM_HIDE_VOLUME", 0));
        // the quotes filter says what it takes
        assertEquals(App.getApp().getString(R.string.symbol_filter_hint), ((EditText) view.findViewById(R.id.filter)).getHint().toString());
    }

    @Test
    public void aUserWithoutProCannotSetAlarmsAndGetsNone() throws Exception {
        View view = openQuotes();
        exchange.stop();
        view.findViewById(R.id.setting).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.chgrate) == null);
        assertEquals(1, shadowOf(App.getApp().getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .filter(n -> "프리미엄 변동 알림 기능 제한".equals(n.extras.getString(Notification.EXTRA_TITLE))).count());

        poll();
        premiumTo("ETH", 5);
        poll();
        assertEquals(0, kpAlarms().size());
    }
}
