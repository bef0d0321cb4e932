/*
 * Drives the auto-trade bot through Robolectric: startBotFromTheSplash taps bot mode on the
 * splash, builds BotService by hand and registers its binder, then sets up BotActivity from the
 * intent the splash started. The stub servers stand in for the outside world: NoticeServer emits
 * notices and pings, UpbitTrade holds the trade account, and MarketData holds prices. Work done on
 * other threads is awaited with waitFor polling. The bot and service controllers are shared fields
 * that stopBot tears down after each test, and it also puts DOGE's price and high back to their
 * starting values. The helpers at the end lay lists out and read what rows and controls show.
 */
package sylerio.isi.com.sylerio.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.MarketData;
import stubserver.NoticeServer;
import stubserver.TradeAccount;
import stubserver.UpbitTrade;
import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.BotActivity;
import sylerio.isi.com.sylerio.activity.BotNoticePopupActivity;
import sylerio.isi.com.sylerio.activity.SplashActivity;
import sylerio.isi.com.sylerio.custom.AutoTradeSettingDialogFragment;
import sylerio.isi.com.sylerio.custom.ChatTermDialog;
import sylerio.isi.com.sylerio.custom.MyProgressButton;
import sylerio.isi.com.sylerio.custom.SymbolsSelectDialog;
import sylerio.isi.com.sylerio.room.entity.AutoTrade;
import sylerio.isi.com.sylerio.room.entity.BotHistory;
import sylerio.isi.com.sylerio.service.BotService;
import sylerio.isi.com.sylerio.service.receiver.BotServiceStopReceiver;

/** The auto-trade bot: bot mode from the splash, its screen and service, buying by rule on the notice server's feed. */
@RunWith(RobolectricTestRunner.class)
public class BotTradeTest extends TradingTestBase {

    /**
     * Set only by startBotFromTheSplash, so it stays null in tests that never start the bot;
     * stopBot checks for that.
     */
    private ServiceController<BotService> service;
    private ActivityController<BotActivity> bot;
    /**
     * Read when each test instance is built, so dogePrice and dogeHigh hold the values from before
     * any test moved them; stopBot restores both.
     */
    private final MarketData.Market doge = MarketData.get().market(MarketData.UPBIT, "DOGE", "KRW");
    private final double dogePrice = doge.price, dogeHigh = doge.high;

    /**
     * The bot screen is torn down before the service it binds to.
     */
    @After
    public void stopBot() {
        if (bot != null) bot.pause().stop().destroy();
        if (service != null) service.destroy();
        MarketData.get().setPrice(MarketData.UPBIT, "DOGE", "KRW", dogePrice);
        doge.high = dogeHigh;
    }

    @Test
    public void botModeBuysOnANoticeItsRuleMatchesButNotAnExcludedSymbolNorWhenOff() throws Exception {
        // The 1,000,000 KRW deposit is what the screen's balance must start with before the first
        // notice is sent.
        TradeAccount account = UpbitTrade.createAccount("bot-access", "bot-secret").deposit("KRW", 1_000_000);
        app.setPref("PREF_PERMISSION", 3);
        app.setPref("upbit_access_key", "bot-access");
        app.setPref("upbit_secret_key", "bot-secret");
        // A rule that buys on Upbit for notices containing "마켓 추가" but never ETH;
        // krw_bid_price_flag makes it price the order from the latest price, as checked below.
        AutoTrade rule = new AutoTrade("업비트 상장");
        rule.enable = true;
        rule.upbit_enable = true;
        rule.keywords.add("마켓 추가");
        rule.upbitTradeOption = krwBuy("upbit");
        rule.upbitTradeOption.krw_bid_price_flag = true;
        rule.exclude_upbit_symobls.add("ETH");
        app.getMyBotDao().insert(rule);

        BotActivity screen = startBotFromTheSplash();
        TextView server = screen.findViewById(R.id.sylerio_server_status), krw = screen.findViewById(R.id.upbit_krw_balance);
        // The enable tap comes first; the wait then needs both the notice server's connected
        // status and the account balance on screen.
        screen.findViewById(R.id.auto_trade_enable).performClick();
        waitFor(() -> server.getText().toString().equals("공지사항 서버 연결됨") && krw.getText().toString().startsWith("1,000,000"));

        // a notice the rule matches; the price has moved since it was sent, and the rule asks for the latest one
        Map<String, Object> listing = NoticeServer.notice("upbit", "[거래] 도지코인(DOGE) KRW 마켓 추가", "DOGE");
        // Example: with a DOGE price of 100, moved is 110.0, and the notification must start with
        // "...최근 가격 : 110.0 ", which proves the order used the new price and not the notice-time
        // one.
        double moved = dogePrice + 10;
        MarketData.get().setPrice(MarketData.UPBIT, "DOGE", "KRW", moved);
        // The pause lets the ticker feed deliver the moved price before the notice arrives.
        Thread.sleep(200); // the ticker feed brings the new price first
        NoticeServer.emit("new_notice", listing);
        waitFor(() -> notifications().contains("KRW-DOGE 매수 요청 성공 / 지정가 매수 요청 성공"));
        assertTrue(notifications().contains("upbit자동 매수 키워드 감지 / 자동 매수 설정 명 : 업비트 상장"));
        assertTrue(notifications().toString(), notifications().stream().anyMatch(n -> n.startsWith("KRW-DOGE지정가 매수 가격 / 최근 가격 : " + moved + " ")));
        // Exactly one order exists, and it filled.
        assertEquals("done", account.orders().get(0).state);
        assertTrue(account.balance("DOGE") > 0);
        waitFor(() -> history(screen).size() == 1 && history(screen).get(0).json_data.contains("DOGE"));

        // a tap on its history row opens the notice in the bot's notice popup, with a button per market it names
        RecyclerView rows = screen.findViewById(R.id.bot_history_recycler);
        // Without a layout the rows are not bound and findViewHolderForAdapterPosition returns
        // null.
        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the started intent without launching it, so the popup is built from
        // that intent next.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(BotNoticePopupActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<BotNoticePopupActivity> popup = Robolectric.buildActivity(BotNoticePopupActivity.class, opened).setup();
        ViewGroup markets = popup.get().findViewById(R.id.upbit_markets_layout);
        // Two children, the first a MyProgressButton, one for each market the DOGE notice names.
        assertEquals(2, markets.getChildCount());
        assertFits(popup.get().getWindow().getDecorView());
        assertTrue(markets.getChildAt(0) instanceof MyProgressButton);
        popup.pause().stop().destroy();

        // a symbol the rule excludes, then the bot switched off: no order, the notices still in the history
        NoticeServer.emit("new_notice", NoticeServer.notice("upbit", "이더리움(ETH) KRW 마켓 추가", "ETH"));
        // The excluded ETH notice fails with its own notification but is still added to the
        // history.
        waitFor(() -> notifications().contains("upbit ETH 자동 매수 실패 / ETH 은 매수 제외 심볼 입니다."));
        // The same switch tapped again turns the bot off; the repeated DOGE notice then makes
        // three history rows (DOGE, ETH, DOGE) while the order count stays at one.
        screen.findViewById(R.id.auto_trade_enable).performClick();
        NoticeServer.emit("new_notice", listing);
        waitFor(() -> history(screen).size() == 3);
        assertEquals("자동 매수 비활성화 상태입니다", ShadowToast.getTextOfLatestToast());
        assertEquals(1, account.orders().size());

        // the server's ping1 is answered with pong1; the stop action stops the service and closes the bot screen
        NoticeServer.emit("ping1");
        // pong1 is awaited on the server side because the reply is sent over the service's
        // connection, not on the main thread.
        waitFor(() -> NoticeServer.received().contains("pong1"));
        // The stop receiver must both finish the screen and stop the service; each is checked
        // separately.
        app.sendBroadcast(new Intent(app, BotServiceStopReceiver.class));
        waitFor(screen::isFinishing);
        assertEquals(BotService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aRuleAndItsExcludedSymbolAreSetInTheBotDialogs() throws Exception {
        // A bare AppCompatActivity is enough to host the dialog fragment.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AutoTradeSettingDialogFragment settings = AutoTradeSettingDialogFragment.newInstance();
        settings.show(host.getSupportFragmentManager(), "AutoTradeSettingDialogFragment");
        shadowOf(Looper.getMainLooper()).idle();
        // The add button opens an AlertDialog whose only EditText takes the rule name.
        settings.getView().findViewById(R.id.auto_trade_add).performClick();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        find(add.getWindow().getDecorView(), EditText.class).setText("업비트 상장");
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ViewGroup chips = settings.getView().findViewById(R.id.chip_group);
        // The chip appears only after the rule is stored, so it is polled for.
        waitFor(() -> chips.getChildCount() == 1);
        assertFits(settings.getDialog().getWindow().getDecorView());
        assertEquals("자동 매매 설정", ((TextView) settings.getView().findViewById(R.id.title)).getText().toString());

        chips.getChildAt(0).performClick();
        // The rule dialog is the latest dialog; its spinner labels are read as the first child of
        // each spinner's row.
        View rule = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("자동 매수 설정 이름 | 거래소 선택 | 키워드 조건", ((EditText) rule.findViewById(R.id.title)).getHint()
                + " | " + label(rule.findViewById(R.id.exchange_spinner)) + " | " + label(rule.findViewById(R.id.option_spinner)));
        rule.findViewById(R.id.enable).performClick();
        rule.findViewById(R.id.upbit_enable).performClick();
        rule.findViewById(R.id.add_keywords).performClick();
        AlertDialog keyword = (AlertDialog) ShadowDialog.getLatestDialog();
        find(keyword.getWindow().getDecorView(), EditText.class).setText("마켓 추가");
        keyword.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFits(rule);
        rule.findViewById(R.id.exclude_upbit_symbols).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The symbol picker lives in the settings dialog's child fragment manager, under its own
        // tag.
        SymbolsSelectDialog symbols = (SymbolsSelectDialog) settings.getChildFragmentManager().findFragmentByTag("SymbolsSelectDialog");
        RecyclerView list = symbols.getView().findViewById(R.id.recycler);
        waitFor(() -> row(list, "ETH") != null);
        row(list, "ETH").findViewById(R.id.checkbox).performClick();
        symbols.getView().findViewById(R.id.save).performClick();
        // The button text counts the excluded symbols: one after ticking ETH.
        assertEquals("매수 제외 심볼(1)", ((TextView) rule.findViewById(R.id.exclude_upbit_symbols)).getText().toString());
        // Kept so the wait below can tell when the chips are rebuilt after the save.
        View chipBeforeSave = chips.getChildAt(0);
        rule.findViewById(R.id.save).performClick();

        AutoTrade saved = app.getMyBotDao().selectAutoTrades("upbit").get(0);
        // Name, both switches, keywords and excluded symbols are compared as one string, so a
        // failure shows all of them together.
        assertEquals("업비트 상장 true true [마켓 추가] [ETH]", saved.title + " " + saved.enable + " " + saved.upbit_enable + " " + saved.keywords + " " + saved.exclude_upbit_symobls);

        // a change closed without saving is dropped: the rule opens again as it was saved
        waitFor(() -> chips.getChildAt(0) != chipBeforeSave);
        chips.getChildAt(0).performClick();
        View edit = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // upbit_enable is switched off and the dialog closed without saving; reopening must show
        // it checked, as stored.
        edit.findViewById(R.id.upbit_enable).performClick();
        View savedChip = chips.getChildAt(0);
        edit.findViewById(R.id.close).performClick();
        waitFor(() -> chips.getChildAt(0) != savedChip);
        chips.getChildAt(0).performClick();
        assertTrue(((CompoundButton) ShadowDialog.getLatestDialog().findViewById(R.id.upbit_enable)).isChecked());
    }

    /** The symbol list's "listed on Coinbase" choice ticks the shown coins that Coinbase lists; each row shows its coin's logo. */
    @Test
    public void theCoinbaseChoiceTicksTheShownCoinsThatCoinbaseLists() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // An empty preselection and a no-op callback: only the dialog's own ticks are checked.
        new SymbolsSelectDialog("upbit", new ArrayList<>(), symbols -> { }).show(host.getSupportFragmentManager(), "SymbolsSelectDialog");
        shadowOf(Looper.getMainLooper()).idle();
        View symbols = ((SymbolsSelectDialog) host.getSupportFragmentManager().findFragmentByTag("SymbolsSelectDialog")).requireView();
        RecyclerView list = symbols.findViewById(R.id.recycler);
        waitFor(() -> row(list, "XRP") != null);
        symbols.findViewById(R.id.recommend_exclude_symbol).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        waitFor(() -> ((CompoundButton) row(list, "BTC").findViewById(R.id.checkbox)).isChecked());
        StringBuilder ticked = new StringBuilder();
        for (String coin : new String[]{"ADA", "BTC", "DOGE", "ETH", "SOL", "XRP"}) {
            if (((CompoundButton) row(list, coin).findViewById(R.id.checkbox)).isChecked()) ticked.append(coin).append(' ');
        }
        // Of the six shown coins, ADA and XRP stay unticked; the counter "2 / 6" counts what is
        // left to buy, 6 shown minus 4 ticked.
        assertEquals("BTC DOGE ETH SOL ", ticked.toString());
        assertEquals("매수 심볼 (2 / 6)", ((TextView) symbols.findViewById(R.id.buy_symbol_count)).getText().toString());
        // The logo is loaded asynchronously, so it is polled for rather than asserted at once.
        waitFor(() -> ((ImageView) row(list, "XRP").findViewById(R.id.img)).getDrawable() != null);
    }

    @Test
    public void theBotScreenAndTheChatTermsShowEachControlWithItsLabelOrImage() throws Exception {
        // The bot screen needs the same permission and Upbit keys as the buying test.
        app.setPref("PREF_PERMISSION", 3);
        app.setPref("upbit_access_key", "bot-access");
        app.setPref("upbit_secret_key", "bot-secret");
        BotActivity screen = startBotFromTheSplash();
        ChatTermDialog terms = new ChatTermDialog();
        terms.show(screen.getSupportFragmentManager(), "ChatTermDialog");
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = terms.requireView();
        assertFits(screen.getWindow().getDecorView());
        // it shows the received notices at start, and reads so
        assertTrue(((CompoundButton) screen.findViewById(R.id.history_type)).isChecked());
        // One string covers the screen's controls and the terms dialog's, joined by shown and
        // split by " / ".
        assertEquals("자동 매수 사용 | image | 디버그 로그 삭제 | 받은 공지 보기 / 채팅 이용 약관 | image | 동의",
                shown(screen.findViewById(R.id.auto_trade_enable), screen.findViewById(R.id.auto_trade_setting),
                        screen.findViewById(R.id.delete_debug_logs), screen.findViewById(R.id.history_type))
                        + " / " + shown(dialog.findViewById(R.id.title), dialog.findViewById(R.id.close), dialog.findViewById(R.id.agree)));
    }

    /** The label laid before a control in its row. */
    private static CharSequence label(View control) {
        // It takes the row's first child, so the label must lead its row.
        return ((TextView) ((ViewGroup) control.getParent()).getChildAt(0)).getText();
    }

    /** What each control shows, " | "-joined: its text, or "image" for an image at least 48dp a side. */
    private static String shown(View... controls) {
        StringBuilder sb = new StringBuilder();
        for (View v : controls) {
            // Each control must be shown and must have a size; a zero-size control fails here
            // rather than reading as empty.
            assertTrue(v.getResources().getResourceEntryName(v.getId()) + " on screen", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
            float dp = v.getResources().getDisplayMetrics().density;
            // An ImageView counts as "image" only with a drawable and both sides at least 48dp. At
            // density 2.0 that is 96 px; smaller images read "no image". Any other control is cast
            // to TextView.
            String what = v instanceof ImageView ? ((ImageView) v).getDrawable() != null && Math.min(v.getWidth(), v.getHeight()) >= 48 * dp ? "image" : "no image"
                    : ((TextView) v).getText().toString();
            sb.append(sb.length() == 0 ? "" : " | ").append(what);
        }
        return sb.toString();
    }

    /** Lays the list out on a tall screen, so that its rows are bound. */
    private static void layout(RecyclerView list) {
        // An exact 6000 px height lets every row of these short lists be laid out and bound at
        // once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    /** The row of a symbol list showing the symbol, laid out on a tall screen. */
    private static View row(RecyclerView list, String symbol) {
        // The list is laid out again on each call because the adapter may have changed; null until
        // a bound row shows the symbol, which suits waitFor.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.symbol)).getText().toString().equals(symbol)) return list.getChildAt(i);
        }
        return null;
    }

    /** Bot mode chosen on the splash screen opens BotActivity, which starts and binds BotService. */
    private BotActivity startBotFromTheSplash() throws Exception {
        // The androidx-startup provider is set up first so its initializers run as they do when
        // the app starts.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // the icon is tapped while the splash screen is still loading
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create();
        splash.get().findViewById(R.id.bot_mode).performClick();
        splash.start().postCreate(null).resume().visible();
        // The splash starts the next activity after a delay, so the test polls for it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(BotActivity.class.getName(), next.getComponent().getClassName());
        splash.pause().stop().destroy();

        Intent intent = new Intent(app, BotService.class);
        // The service is built directly, and its foreground notification must already exist after
        // create.
        service = Robolectric.buildService(BotService.class, intent).create();
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        // Registers this instance's binder, so BotActivity's bindService connects to the service
        // under test.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BotService.class), service.get().onBind(intent));
        bot = Robolectric.buildActivity(BotActivity.class, next).setup();
        // BotActivity must also start the service itself, not only bind to it.
        assertTrue(shadowOf(app).getAllStartedServices().stream().anyMatch(i -> i.getComponent().getClassName().equals(BotService.class.getName())));
        return bot.get();
    }

    @SuppressWarnings("unchecked")
    private static List<BotHistory> history(BotActivity screen) {
        RecyclerView list = screen.findViewById(R.id.bot_history_recycler);
        // The history adapter is a ListAdapter, so the rows' data is its current list; the cast is
        // unchecked.
        return ((ListAdapter<BotHistory, ?>) list.getAdapter()).getCurrentList();
    }
}
