package sylerio.isi.com.sylerio.pump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.SplashActivity;
import sylerio.isi.com.sylerio.custom.TelegramSettingDialog;
import sylerio.isi.com.sylerio.fragment.pump.UpbitPumpFragment;
import sylerio.isi.com.sylerio.fragment.pump.dialog.FavoritePresetListDialogFragment;

/** The dialogs that the pump sections' settings rows open, as a phone shows them. */
@RunWith(RobolectricTestRunner.class)
public class PumpDialogsTest extends PumpTestBase {

    @Test
    public void theSettingsDialogsShowEachControlWholeAndSayWhatEachFieldTakes() throws Exception {
        UpbitPumpFragment section = openPumpSection("upbit", UpbitPumpFragment.class);
        FragmentManager fm = main.get().getSupportFragmentManager();

        // the amount fields, which the code fills, say by a label what they take, and take digits only
        section.showPumpSettingDialog("upbit_pump_rate_enable", 2);
        View pump = shown();
        assertFits(pump);
        assertTrue(texts(pump), texts(pump).startsWith(" | 업비트 상승 알림 | 최소 거래대금 (백만원) | 1 | "));
        assertEquals(DIGITS, ((EditText) pump.findViewById(R.id.volume_edittext)).getInputType());
        section.showTtsSettingDialog(6);
        assertFits(shown());
        section.showTradeSettingDialog(5);
        View trade = shown();
        assertFits(trade);
        assertTrue(texts(trade), texts(trade).startsWith(" | 업비트 체결 알림 | 최소 체결 금액 (만원) | 2000 | "));
        assertEquals(DIGITS, ((EditText) trade.findViewById(R.id.volume)).getInputType());

        // the bot's token field says what goes in; each exchange's chat, picked or not, is named
        new TelegramSettingDialog().show(fm, "TelegramSettingDialog");
        idle();
        View telegram = window((DialogFragment) fm.findFragmentByTag("TelegramSettingDialog"));
        assertFits(telegram);
        assertEquals("텔레그램 봇 토큰", ((EditText) telegram.findViewById(R.id.token)).getHint().toString());
        assertTrue(texts(telegram), texts(telegram).endsWith(" | 업비트 | 빗썸 | 바이낸스 | 바이낸스 선물 | 바이낸스 US | 닫기"));

        // the editor of the Binance exchanges' favourite coins, opened on a new preset, with Binance's markets
        Thread loader = new Thread(Robolectric.buildActivity(SplashActivity.class).get()::initBinanceConfig);
        loader.start();
        loader.join();
        app.initMarket_list();
        FavoritePresetListDialogFragment presets = FavoritePresetListDialogFragment.newInstance();
        presets.setExchange("binance");
        presets.show(fm, "presets");
        idle();
        presets.getView().findViewById(R.id.preset_add).performClick();
        waitFor("the editor", 5000, () -> presets.getChildFragmentManager().findFragmentByTag("binanceFavoriteCoinDialogFragment") != null);
        DialogFragment editor = (DialogFragment) presets.getChildFragmentManager().findFragmentByTag("binanceFavoriteCoinDialogFragment");
        waitFor("the markets", 10000, () -> ((RecyclerView) editor.getView().findViewById(R.id.recycler)).getChildCount() > 0);
        assertFits(window(editor));
    }

    /** The window of the dialog shown last, laid out. */
    private static View shown() {
        idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static final int DIGITS = InputType.TYPE_CLASS_NUMBER;

    /** The field is shown empty with its hint, and takes the input type given. */
    static void assertTakes(View dialog, int id, String hint, int inputType) {
        EditText field = dialog.findViewById(id);
        assertTrue(hint, field.isShown() && field.getText().length() == 0);
        assertEquals(hint, String.valueOf(field.getHint()));
        assertEquals(hint, inputType, field.getInputType());
    }

    private static View window(DialogFragment dialog) {
        return dialog.getDialog().getWindow().getDecorView();
    }
}
