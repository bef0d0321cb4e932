package sylerio.isi.com.sylerio.pump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sylerio.isi.com.sylerio.pump.PumpDialogsTest.DIGITS;
import static sylerio.isi.com.sylerio.pump.PumpDialogsTest.assertTakes;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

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

        // the rule: RSI(14) crossing up through 30, at most every 5 minutes
        IndicatorSettingDialog rules = openRuleDialogs(section);
        View add = dialog(section, IndicatorAddDialog.class).getView();
        ((EditText) add.findViewById(R.id.indicator_option_period)).setText("14");
        ((EditText) add.findViewById(R.id.condition_value)).setText("30");
        ((EditText) add.findViewById(R.id.period_minute_value)).setText("5");
        saveRule(rules, add, "RSI");

        // half an hour of one-minute candles falling 1% each: RSI near 0
        double price = halfAnHourOfMinuteCandles(0.99);
        IndicatorSetting rule = monitorWithTheRule(section);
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

    @Test
    public void aMacdRuleMadeWithTheSpinnersIsEvaluatedAsThatRule() throws Exception {
        app.setPref("upbit_favorite_coin", "KRW-SOL");
        UpbitPumpFragment section = openPumpSection("upbit", UpbitPumpFragment.class);

        // the rule: MACD(5, 10, 4) crossing down through its signal, once per candle, chosen with the dialog's spinners
        IndicatorSettingDialog rules = openRuleDialogs(section);
        View add = dialog(section, IndicatorAddDialog.class).getView();
        assertEquals("MACD 데드 크로스 봉(캔들) 마다", select(add, R.id.indicator_spinner, 3) + " "
                + select(add, R.id.condition2_spinner, 1) + " " + select(add, R.id.period_spinner, 1));
        // MACD's options show; the other types' period and the minutes field do not
        assertTrue(add.findViewById(R.id.indicator_option_signal).isShown());
        assertFalse(add.findViewById(R.id.indicator_option_period).isShown() || add.findViewById(R.id.period_minute_value).isShown());
        ((EditText) add.findViewById(R.id.indicator_option_short)).setText("5");
        ((EditText) add.findViewById(R.id.indicator_option_long)).setText("10");
        ((EditText) add.findViewById(R.id.indicator_option_signal)).setText("4");
        saveRule(rules, add, "MACD");

        // half an hour of one-minute candles rising 1% each: MACD above its signal
        double price = halfAnHourOfMinuteCandles(1.01);
        IndicatorSetting rule = monitorWithTheRule(section);
        JSONObject config = new JSONObject(rule.getIndicator_config());
        assertEquals("3 5 10 4 1 1 false", config.getInt("indicator_type") + " " + config.getInt("indicator_option_short") + " "
                + config.getInt("indicator_option_long") + " " + config.getInt("indicator_option_signal") + " "
                + config.getInt("condition") + " " + config.getInt("period_type") + " " + config.has("period_minute"));

        // this minute: still rising (the rule's first state), then 10% down
        MarketData.get().trade(MarketData.UPBIT, "SOL", "KRW", price * 1.01, 10, true);
        waitFor("the rule's first state", 10000, () -> rule.getBreakthrough_check().containsKey("KRW-SOL"));
        MarketData.get().trade(MarketData.UPBIT, "SOL", "KRW", price * 1.01 * 0.9, 10, false);

        awaitAlerts("the indicator notification", 1);
        assertTrue(describe(alerts.get(0)), describe(alerts.get(0)).matches(
                "INDICATOR: " + app.getString(R.string.upbit) + " Solana\\(KRW-SOL\\) MACD 알림 / MACD  데드크로스 / 현재값 : -?\\d+\\.\\d{4}"));
    }

    @Test
    public void theRuleDialogsKeepTheirButtonsOnScreenWithALongListAndSayWhatEachFieldTakes() throws Exception {
        for (int i = 0; i < 20; i++) app.getMyDao().insert(new IndicatorSetting("{\"indicator_type\":4,\"indicator_option_period\":14,"
                + "\"condition\":3,\"condition_value\":-80,\"period_type\":2}", 100));
        UpbitPumpFragment section = openPumpSection("upbit", UpbitPumpFragment.class);

        IndicatorSettingDialog rules = openRuleDialogs(section);
        assertFits(rules.getDialog().getWindow().getDecorView());
        IndicatorAddDialog add = dialog(section, IndicatorAddDialog.class);
        assertFits(add.getDialog().getWindow().getDecorView());
        // each field says what goes in and takes digits only; the condition value a sign too (CCI and WILLR go below 0)
        assertTakes(add.getView(), R.id.indicator_option_period, "기간 (예: 14)", DIGITS);
        assertTakes(add.getView(), R.id.condition_value, "조건 값 (예: 30)", DIGITS | InputType.TYPE_NUMBER_FLAG_SIGNED);
        assertTakes(add.getView(), R.id.period_minute_value, "알림 주기 (분)", DIGITS);
        assertTakes(add.getView(), R.id.volume, "최소 거래대금 (만원)", DIGITS);
        select(add.getView(), R.id.indicator_spinner, 3);
        assertFits(add.getDialog().getWindow().getDecorView());
        assertTakes(add.getView(), R.id.indicator_option_short, "단기 (예: 12)", DIGITS);
        assertTakes(add.getView(), R.id.indicator_option_long, "장기 (예: 26)", DIGITS);
        assertTakes(add.getView(), R.id.indicator_option_signal, "신호 (예: 9)", DIGITS);
    }

    /** Turns the section's indicator alarms on, opens its rules and their add dialog. */
    static IndicatorSettingDialog openRuleDialogs(UpbitPumpFragment section) {
        settingsRow(section, 4).findViewById(R.id._checkbox).performClick();
        settingsRow(section, 4).findViewById(R.id._additional_view).performClick();
        idle();
        IndicatorSettingDialog rules = dialog(section, IndicatorSettingDialog.class);
        rules.getView().findViewById(R.id.add).performClick();
        idle();
        return rules;
    }

    /** Taps the add dialog's add button, waits for the rule in the list of rules, then closes that list. */
    static void saveRule(IndicatorSettingDialog rules, View add, String listed) throws InterruptedException {
        add.findViewById(R.id.add).performClick();
        waitFor("the rule in the list", 5000, () -> rows(rules.getView(), R.id.indicator_recycler).contains(listed));
        rules.dismiss();
    }

    /** Selects a spinner's position as a user does; returns the entry shown. */
    static String select(View dialog, int spinnerId, int position) {
        Spinner spinner = dialog.findViewById(spinnerId);
        spinner.setSelection(position);
        idle();
        return spinner.getSelectedItem().toString();
    }

    /**
     * Half an hour of one-minute KRW-SOL candles from its price of a day ago, each closing at the one before times
     * factor: the last 29 minutes' trades made at their ends, so that each closes its candle whatever an earlier test
     * left on the tape, and this minute's now. Returns the last price.
     */
    static double halfAnHourOfMinuteCandles(double factor) {
        long now = System.currentTimeMillis();
        double price = market(MarketData.UPBIT, "SOL", "KRW").open;
        for (int i = 29; i >= 0; i--) {
            price *= factor;
            MarketData.get().trade(MarketData.UPBIT, "SOL", "KRW", price, 10, factor > 1, i == 0 ? now : now / 60000 * 60000 - (i - 1) * 60000 - 1);
        }
        return price;
    }

    /** Starts the monitor from the section; returns the rule it has once it polls the favourite. */
    IndicatorSetting monitorWithTheRule(UpbitPumpFragment section) throws InterruptedException {
        tapServiceButton(section);
        SyleRioService service = startedMonitor();
        waitFor("the monitor polls the favourite", 10000, () -> service.upbit_latest_trade_time_map.containsKey("KRW-SOL"));
        waitFor("the monitor has the rule", 5000, () -> !service.indicatorSettingList.isEmpty());
        return service.indicatorSettingList.get(0);
    }

    /** The dialog of the type shown by the section (its own or a child of its dialogs). */
    static <D extends Fragment> D dialog(Fragment section, Class<D> type) {
        for (Fragment f : section.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
