package sylerio.isi.com.sylerio.pump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.MarketData;
import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.custom.IndicatorAddDialog;
import sylerio.isi.com.sylerio.custom.IndicatorSettingDialog;
import sylerio.isi.com.sylerio.fragment.pump.UpbitPumpFragment;
import sylerio.isi.com.sylerio.room.entity.IndicatorSetting;
import sylerio.isi.com.sylerio.service.SyleRioService;

/** Upbit indicator alarms: a rule stored through the dialogs, run by the monitor on the stand-in's candles. */
@RunWith(RobolectricTestRunner.class)
public class IndicatorAlarmTest extends PumpTestBase {

    @Test
    public void anRsiRuleTheCandlesMeetRaisesItsNotification() throws Exception {
        app.setPref("upbit_favorite_coin", "KRW-SOL");
        UpbitPumpFragment section = openPumpSection("upbit", UpbitPumpFragment.class);

        // indicator alarms on; the rule: RSI(14) crossing up through 30, at most every 5 minutes
        settingsRow(section, 4).findViewById(R.id._checkbox).performClick();
        settingsRow(section, 4).findViewById(R.id._additional_view).performClick();
        idle();
        IndicatorSettingDialog rules = dialog(section, IndicatorSettingDialog.class);
        rules.getView().findViewById(R.id.add).performClick();
        idle();
        View add = dialog(section, IndicatorAddDialog.class).getView();
        ((EditText) add.findViewById(R.id.indicator_option_period)).setText("14");
        ((EditText) add.findViewById(R.id.condition_value)).setText("30");
        ((EditText) add.findViewById(R.id.period_minute_value)).setText("5");
        add.findViewById(R.id.add).performClick();
        waitFor("the rule in the list", 5000, () -> rows(rules.getView(), R.id.indicator_recycler).contains("RSI"));
        rules.dismiss();

        // half an hour of one-minute candles falling 1% each: RSI near 0
        long now = System.currentTimeMillis();
        double price = market(MarketData.UPBIT, "SOL", "KRW").price;
        for (int i = 30; i >= 1; i--) {
            price *= 0.99;
            MarketData.get().trade(MarketData.UPBIT, "SOL", "KRW", price, 10, false, now - i * 60000);
        }
        tapServiceButton(section);
        SyleRioService service = startedMonitor();
        waitFor("the monitor polls the favourite", 10000, () -> service.upbit_latest_trade_time_map.containsKey("KRW-SOL"));
        waitFor("the monitor has the rule", 5000, () -> !service.indicatorSettingList.isEmpty());
        IndicatorSetting rule = service.indicatorSettingList.get(0);
        JSONObject config = new JSONObject(rule.getIndicator_config());
        assertEquals("0 14 0 30 0 5", config.getInt("indicator_type") + " " + config.getInt("indicator_option_period") + " "
                + config.getInt("condition") + " " + config.getInt("condition_value") + " " + config.getInt("period_type") + " " + config.getString("period_minute"));

        // this minute: still falling (the rule's first value), then 10% up
        MarketData.get().trade(MarketData.UPBIT, "SOL", "KRW", price * 0.995, 10, false);
        waitFor("the rule's first value", 10000, () -> rule.getValues().containsKey("KRW-SOL"));
        MarketData.get().trade(MarketData.UPBIT, "SOL", "KRW", price * 1.1, 10, true);

        awaitAlerts("the indicator notification", 1);
        assertTrue(describe(alerts.get(0)), describe(alerts.get(0)).matches(
                "INDICATOR: " + app.getString(R.string.upbit) + " Solana\\(KRW-SOL\\) RSI 알림 / RSI 조건 : 30 상향 돌파 / 현재값 : \\d+\\.\\d\\d"));
    }

    /** The dialog of the type shown by the section (its own or a child of its dialogs). */
    static <D extends Fragment> D dialog(Fragment section, Class<D> type) {
        for (Fragment f : section.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
