/*
 * Exercises favourite presets across the preset list dialog and its coin editors, then checks that
 * the monitor follows the enabled preset. Each test opens the list from the section's first
 * settings row. Presets are added through editors held in the list's child fragment manager. The
 * enabled preset's markets must appear comma-joined in the exchange's favourite-coin pref before
 * the monitor starts. rowOf reads the currently bound rows' title and quote labels to find a
 * market, and find fails the test when no fragment of the asked type is present.
 */
package sylerio.isi.com.sylerio.pump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BithumbPublic;
import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.fragment.pump.BithumbPumpFragment;
import sylerio.isi.com.sylerio.fragment.pump.UpbitPumpFragment;
import sylerio.isi.com.sylerio.fragment.pump.dialog.BithumbFavoriteCoinDialogFragment;
import sylerio.isi.com.sylerio.fragment.pump.dialog.FavoritePresetListDialogFragment;
import sylerio.isi.com.sylerio.fragment.pump.dialog.UpbitFavoriteCoinDialogFragment;
import sylerio.isi.com.sylerio.service.SyleRioService;

/** Favourite presets: made and edited in the dialogs, one enabled, and the monitor watching its coins only. */
@RunWith(RobolectricTestRunner.class)
public class FavoritePresetTest extends PumpTestBase {

    @Test
    public void anUpbitPresetMadeInTheDialogsIsWhatTheMonitorPolls() throws Exception {
        UpbitPumpFragment section = openPumpSection("upbit", UpbitPumpFragment.class);
        settingsRow(section, 0).findViewById(R.id._textview).performClick();
        idle();
        // Only one tap was made here, so the first list in the parent manager is the one opened.
        FavoritePresetListDialogFragment presets = find(section.getParentFragmentManager(), FavoritePresetListDialogFragment.class);

        // a new preset opens its editor on every Upbit market, with the stand-in's tickers and market caps
        presets.getView().findViewById(R.id.preset_add).performClick();
        // The editor lives in the list's child fragment manager, so its arrival shows as that
        // manager gaining a fragment.
        waitFor("the editor", 5000, () -> presets.getChildFragmentManager().getFragments().size() > 0);
        UpbitFavoriteCoinDialogFragment editor = find(presets.getChildFragmentManager(), UpbitFavoriteCoinDialogFragment.class);
        // Waiting on the ETH row covers the markets loading after the editor is shown.
        waitFor("the markets", 10000, () -> rowOf(editor, "ETH ", "KRW") != null);
        // every market listed, the editor's buttons and boxes stay on screen
        assertFits(editor.getDialog().getWindow().getDecorView());
        String eth = texts(rowOf(editor, "ETH ", "KRW"));
        // The row's text must hold a change rate with two decimals, then two comma-grouped amounts
        // with their unit suffixes, separated by " | ".
        assertTrue(eth, eth.matches(".*\\d\\.\\d\\d% \\| [\\d,]+백만 \\| [\\d,]+억원.*"));
        rowOf(editor, "ETH ", "KRW").performClick();
        editor.getView().findViewById(R.id.market_save).performClick();

        // Saving the only preset leaves it enabled, so its single market, KRW-ETH, is what the
        // monitor's pref must hold.
        waitFor("the enabled preset's coins in the monitor's pref", 5000, () -> app.getPref("upbit_favorite_coin", "").equals("KRW-ETH"));
        waitFor("the preset in the list", 5000, () -> rows(presets.getView(), R.id.preset_recycler).contains("UNDEFINED"));
        editor.dismiss();
        presets.dismiss();
        // Both dialogs are closed and the looper idled before the service button is tapped.
        idle();

        tapServiceButton(section);
        SyleRioService service = startedMonitor();
        waitFor("the monitor polls the preset's coin", 10000, () -> service.upbit_latest_trade_time_map.containsKey("KRW-ETH"));
        // A size of 1 shows the monitor polls the preset's market and no other.
        assertEquals(1, service.upbit_latest_trade_time_map.size());
    }

    @Test
    public void theEnabledBithumbPresetDecidesWhichCoinsAlarm() throws Exception {
        app.setPref("bithumb_pump_rate_enable", true);
        // Rate 30 means 3.0% with the alarm on, so both the 6% ADA move and the 5% ETH move below
        // would alarm if watched; only the enabled preset decides.
        app.setPref("bithumb_pump_rate", 30);
        BithumbPumpFragment section = openPumpSection("bithumb", BithumbPumpFragment.class);
        settingsRow(section, 0).findViewById(R.id._textview).performClick();
        idle();
        FavoritePresetListDialogFragment presets = find(section.getParentFragmentManager(), FavoritePresetListDialogFragment.class);
        // the coins ticked, each after its own search (which re-binds the ticked row to the next coin), are the ones saved
        addBithumbPreset(presets, "ADA ", "DOGE ");
        // Two ticked coins are saved comma-joined in tick order: ADA then DOGE gives
        // ADA_KRW,DOGE_KRW.
        waitFor("the first preset, enabled", 5000, () -> app.getPref("bithumb_favorite_coin_", "").equals("ADA_KRW,DOGE_KRW"));
        addBithumbPreset(presets, "ETH ");

        // the second preset made the watched one
        RecyclerView list = presets.getView().findViewById(R.id.preset_recycler);
        // The result of rows is discarded; it runs before findViewHolderForAdapterPosition, which
        // returns null for a position with no bound holder.
        rows(presets.getView(), R.id.preset_recycler);
        // Position 1 is the second preset, the ETH one; selecting it replaces the pref with
        // ETH_KRW.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.select_preset).performClick();
        waitFor("the second preset's coins in the monitor's pref", 5000, () -> app.getPref("bithumb_favorite_coin_", "").equals("ETH_KRW"));
        presets.dismiss();
        idle();

        tapServiceButton(section);
        startedMonitor();
        waitFor("the monitor's ticker filter", 10000, () -> BithumbPublic.subscribed("ticker", "ETH_KRW") > 0);
        // ADA moves more than ETH but is no longer in the watched preset, so the one alert must
        // name ETH_KRW.
        bithumbMove("ADA", 6, 5000);
        bithumbMove("ETH", 5, 5);
        awaitAlerts("the alarm", 1);
        assertEquals(1, alerts.size());
        assertTrue(describe(alerts.get(0)), describe(alerts.get(0)).contains("(ETH_KRW)"));
    }

    /** A second tap before the first list is up opens a list of its own, and each editor opened from it is its own too. */
    @Test
    public void aSecondTapOpensAListAndAnEditorOfItsOwn() throws Exception {
        BithumbPumpFragment section = openPumpSection("bithumb", BithumbPumpFragment.class);
        settingsRow(section, 0).findViewById(R.id._textview).performClick();
        settingsRow(section, 0).findViewById(R.id._textview).performClick();
        idle();
        // Two taps before idling give two list dialogs in the parent manager rather than one
        // reused.
        assertEquals(2, section.getParentFragmentManager().getFragments().stream().filter(f -> f instanceof FavoritePresetListDialogFragment).count());

        FavoritePresetListDialogFragment presets = find(section.getParentFragmentManager(), FavoritePresetListDialogFragment.class);
        presets.getView().findViewById(R.id.preset_add).performClick();
        presets.getView().findViewById(R.id.preset_add).performClick();
        // Each add tap opens its own editor, so the list's child manager ends with two.
        waitFor("two editors", 5000, () -> presets.getChildFragmentManager().getFragments().size() == 2);
    }

    /** Adds a preset and picks the KRW market of each coin in its editor, found by its search. */
    private void addBithumbPreset(FavoritePresetListDialogFragment presets, String... coins) throws InterruptedException {
        // The child count before the tap is the baseline for seeing the new editor appear.
        int before = presets.getChildFragmentManager().getFragments().size();
        presets.getView().findViewById(R.id.preset_add).performClick();
        // Either a larger child count or any added Bithumb editor counts as the editor being up.
        waitFor("the editor", 5000, () -> presets.getChildFragmentManager().getFragments().size() > before
                || presets.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BithumbFavoriteCoinDialogFragment && f.isAdded()));
        // find returns the first Bithumb editor among the children, so this relies on an earlier
        // editor having been removed by its dismiss and idle.
        BithumbFavoriteCoinDialogFragment editor = find(presets.getChildFragmentManager(), BithumbFavoriteCoinDialogFragment.class);
        assertFits(editor.getDialog().getWindow().getDecorView());
        for (String coin : coins) {
            ((SearchView) editor.getView().findViewById(R.id.search_view)).setQuery(coin.trim(), false);
            RecyclerView list = editor.getView().findViewById(R.id.recycler);
            // Fewer than 3 items shows the search filter has been applied, so the row clicked
            // belongs to the searched coin and not to the full list.
            waitFor("the search's markets", 5000, () -> rowOf(editor, coin, "KRW") != null && list.getAdapter().getItemCount() < 3);
            rowOf(editor, coin, "KRW").performClick();
        }
        editor.getView().findViewById(R.id.market_save).performClick();
        // Idling after save lets the save take effect before the editor is dismissed.
        idle();
        editor.dismiss();
        idle();
    }

    /** The editor's row of the coin (title "SYMBOL name") in the quote market, as the list binds it now, or null. */
    private static View rowOf(DialogFragment editor, String titleStart, String quote) {
        RecyclerView list = editor.getView().findViewById(R.id.recycler);
        // The result of rows is discarded; the loop below reads only holders the list has bound.
        rows(editor.getView(), R.id.recycler);
        // With no adapter, or an empty one, the loop does not run and null is returned.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Positions without a bound holder are skipped, so a row that is not bound is never
            // found.
            if (holder == null) continue;
            View row = holder.itemView;
            // The title must start with titleStart, trailing space included, so "ETH " does not
            // match a title whose symbol only begins with ETH; the quote label must equal quote
            // exactly.
            if (((TextView) row.findViewById(R.id.title)).getText().toString().startsWith(titleStart)
                    && ((TextView) row.findViewById(R.id.market)).getText().toString().equals(quote)) return row;
        }
        return null;
    }

    private static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // No match fails the test with the type's simple name.
        throw new AssertionError("no " + type.getSimpleName());
    }
}
