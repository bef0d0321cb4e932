package sylerio.isi.com.sylerio.pump;

import android.view.View;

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
    public void theSettingsDialogsShowEachControlWholeOnThePhone() throws Exception {
        UpbitPumpFragment section = openPumpSection("upbit", UpbitPumpFragment.class);
        FragmentManager fm = main.get().getSupportFragmentManager();

        section.showPumpSettingDialog("upbit_pump_rate_enable", 2);
        assertFits(shown());
        section.showTtsSettingDialog(6);
        assertFits(shown());
        section.showTradeSettingDialog(5);
        assertFits(shown());

        new TelegramSettingDialog().show(fm, "TelegramSettingDialog");
        idle();
        assertFits(window((DialogFragment) fm.findFragmentByTag("TelegramSettingDialog")));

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

    private static View window(DialogFragment dialog) {
        return dialog.getDialog().getWindow().getDecorView();
    }
}
