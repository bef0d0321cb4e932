/*
 * Tests the app's one-click trading against accounts on stub exchange servers. Each test stores
 * API keys in prefs that match (or deliberately miss) an account holding a 1,000,000 KRW deposit.
 * It then starts a trade in one of three ways: a pushed notice popup, the one-click test dialog,
 * or a direct app.requestUpbitTrade/requestBithumbTrade call. Trades run on the app's own threads,
 * so every check first polls with waitFor for a notification's "title / text", then reads the
 * account's orders and balances. The push helper runs the messaging service to completion so the
 * popup it starts can be read.
 */
package sylerio.isi.com.sylerio.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import stubserver.BithumbTrade;
import stubserver.MarketData;
import stubserver.TradeAccount;
import stubserver.UpbitTrade;
import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.NoticePopupActivity;
import sylerio.isi.com.sylerio.custom.MyProgressButton;
import sylerio.isi.com.sylerio.custom.OneClickTestDialog;
import sylerio.isi.com.sylerio.fcm.FireBaseMessagingService;
import sylerio.isi.com.sylerio.room.entity.TradeOption;
import sylerio.isi.com.sylerio.trade.upbit.UpbitTradeAPI;
import sylerio.isi.com.sylerio.trade.upbit.upbit_beans.Order;

/** One-click trades on the exchanges' stand-ins, from a notice popup and from the one-click test dialog. */
@RunWith(RobolectricTestRunner.class)
public class OneClickTradeTest extends TradingTestBase {

    @Test
    public void upbitButtonOfAPushedNoticeBuysAndSellsOnTheStandIn() throws Exception {
        // The keys passed here must equal the prefs set next. With a mismatch, the request is
        // refused, as aWrongKeyIsRefusedAndReported shows.
        TradeAccount account = UpbitTrade.createAccount("upbit-access", "upbit-secret").deposit("KRW", 1_000_000);
        app.setPref("upbit_access_key", "upbit-access");
        app.setPref("upbit_secret_key", "upbit-secret");
        // Without one_click, holding the button only shows a toast and places no order, as the
        // dialog test checks first.
        app.setPref("one_click", true);
        // krwBuy gives a 50,000 KRW limit bid at +1%. The fields below add a sell right after it,
        // of order type 1, which the notification at 69 reports as a market sell.
        TradeOption option = krwBuy("upbit");
        option.krw_auto_ask = true;
        option.krw_ask_delay = 0;
        option.krw_ask_ord_type = 1;
        // The push carries no option object, unlike the direct requests in later tests, so the
        // option is stored through the DAO before the push.
        app.getMyDaoNew().insert(option);
        // The current Upbit price goes into the push's price2 entry, and the order checks below
        // expect both fills at exactly this price.
        double xrp = MarketData.get().market(MarketData.UPBIT, "XRP", "KRW").price;
        app.setPref("notice_list", "bithumb");
        app.setPref("pref_exchange_popup", true);

        // The arguments are key/value pairs, each put as an intent extra; notice and price2 are
        // JSON strings.
        push("topic", "exchange4", "exchange", "bithumb", "title", "빗썸 공지", "body", "XRP 원화 마켓 추가",
                "notice", "{\"title\":\"XRP 원화 마켓 추가\",\"url\":\"https://cafe.bithumb.com/notice/1\"}",
                "price2", "[{\"e\":\"upbit\",\"m\":\"KRW-XRP\",\"p\":" + xrp + "}]");
        // push has already idled the main looper, so the popup's start intent is recorded here.
        Intent started = shadowOf(app).getNextStartedActivity();
        NoticePopupActivity popup = Robolectric.buildActivity(NoticePopupActivity.class, started).setup().get();
        // find returns the first MyProgressButton met depth-first. hold sends only ACTION_DOWN.
        hold(find(popup.getWindow().getDecorView(), MyProgressButton.class));

        // The sell notification is posted after the buy, so waiting for it also lets the buy's
        // notification at 70 be present.
        waitFor(() -> notifications().contains("KRW-XRP 매도 요청 성공 / 100.0% 시장가 매도 요청 성공"));
        assertTrue(notifications().contains("KRW-XRP 매수 요청 성공 / 지정가 매수 요청 성공"));
        // a limit bid 1% over the market filled at the market's price and the market sell gave it all back: KRW lost the fees only
        List<TradeAccount.Order> orders = account.orders();
        // Orders are listed in placement order: the bid at 0, the ask at 1.
        assertEquals("bid done " + xrp + " | ask done " + xrp, orders.get(0).side + " " + orders.get(0).state + " " + orders.get(0).executedPrice
                + " | " + orders.get(1).side + " " + orders.get(1).state + " " + orders.get(1).executedPrice);
        assertEquals(0, account.balance("XRP"), 1e-7);
        // Only fees leave KRW. For example, fees of 25 and 25 would leave 999,950.
        assertEquals(1_000_000 - orders.get(0).paidFee - orders.get(1).paidFee, account.balance("KRW"), 1e-6);
    }

    @Test
    public void bithumbChipOfTheTestDialogTradesOnlyWithOneClick() throws Exception {
        TradeAccount account = BithumbTrade.createAccount("bithumb-key", "bithumb-secret").deposit("KRW", 1_000_000);
        app.setPref("bithumb_access_key", "bithumb-key");
        app.setPref("bithumb_secret_key", "bithumb-secret");
        TradeOption option = bithumbMarketBuyThenSellAll();
        app.getMyDaoNew().insert(option);

        // A bare AppCompatActivity serves only to supply a fragment manager for the dialog.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OneClickTestDialog dialog = new OneClickTestDialog();
        dialog.show(host.getSupportFragmentManager(), "OneClickTestDialog");
        // Idling lets the dialog create its view. Without it, getView() could still be null on the
        // next lines.
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) dialog.getView().findViewById(R.id.exchange)).setSelection(1);
        ((EditText) dialog.getView().findViewById(R.id.symbol)).setText("xrp");
        // Idling runs the spinner and text listeners before the button is held.
        shadowOf(Looper.getMainLooper()).idle();

        hold(find(dialog.getView().findViewById(R.id.container), MyProgressButton.class));
        // With one_click unset, the toast appears and the account stays without orders.
        waitFor(() -> "원클릭 매수 기능을 구매하면 자동으로 매수 합니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(account.orders().isEmpty());

        // Only the pref changes, and the same button in the same dialog is held again.
        app.setPref("one_click", true);
        hold(find(dialog.getView().findViewById(R.id.container), MyProgressButton.class));
        waitFor(() -> notifications().contains("XRP_KRW 매도 요청 성공 / 100.0% 시장가 매도 요청 성공"));
        assertTrue(notifications().contains("XRP_KRW 매수 요청 성공 / 시장가 매수 요청 성공"));
        List<TradeAccount.Order> orders = account.orders();
        assertEquals("bid done | ask done", orders.get(0).side + " " + orders.get(0).state + " | " + orders.get(1).side + " " + orders.get(1).state);
        // The delta of 0 requires the sell to match the bought volume exactly, which is why the
        // XRP balance at 106 is exactly 0.
        assertEquals(orders.get(0).executedVolume, orders.get(1).executedVolume, 0);
        assertEquals(0, account.balance("XRP"), 0);
        assertEquals(1_000_000 - orders.get(0).paidFee - orders.get(1).paidFee, account.balance("KRW"), 1e-6);
    }

    @Test
    public void aWrongKeyIsRefusedAndReported() throws Exception {
        TradeAccount upbit = UpbitTrade.createAccount("upbit-access", "upbit-secret").deposit("KRW", 1_000_000);
        TradeAccount bithumb = BithumbTrade.createAccount("bithumb-key", "bithumb-secret").deposit("KRW", 1_000_000);
        app.setPref("upbit_access_key", "upbit-access");
        // Each exchange gets one wrong key: the Upbit secret here, the Bithumb access key below.
        app.setPref("upbit_secret_key", "not-the-secret");
        app.setPref("bithumb_access_key", "another-key");
        app.setPref("bithumb_secret_key", "bithumb-secret");

        app.requestUpbitTrade(krwBuy("upbit"), "KRW-XRP", null);
        waitFor(() -> notifications().contains("KRW-XRP 매수 가능 정보 요청 실패 / KRW Market"));
        // The latest toast carries the server's error JSON, whose name field is jwt_verification.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("\"name\":\"jwt_verification\""));

        app.requestBithumbTrade(krwBuy("bithumb"), "XRP_KRW", null);
        waitFor(() -> notifications().contains("XRP_KRW 매수 가능 정보 요청 실패 / 매수가능 원화(KRW) 불러오기 실패"));
        // Both refusals happen before any order is placed, so both balances stay at 1,000,000.
        assertTrue(upbit.orders().isEmpty() && bithumb.orders().isEmpty());
        assertEquals(1_000_000, upbit.balance("KRW"), 0);
        assertEquals(1_000_000, bithumb.balance("KRW"), 0);
    }

    @Test
    public void anOpenOrderIsCancelledAfterItsDelayAndTheCancelActionStopsAJob() throws Exception {
        TradeAccount account = UpbitTrade.createAccount("upbit-access", "upbit-secret").deposit("KRW", 1_000_000);
        app.setPref("upbit_access_key", "upbit-access");
        app.setPref("upbit_secret_key", "upbit-secret");
        TradeOption option = krwBuy("upbit");
        option.krw_bid_price_ratio = -10;
        option.krw_bid_auto_cancel_enable = true;
        // The delay is in milliseconds: 100 here, 60,000 below, which the waiting notification's
        // text repeats.
        option.krw_bid_auto_cancel_delay = 100;

        // a bid 10% under the market stays open, locks its KRW and is cancelled after the delay
        app.requestUpbitTrade(option, "KRW-XRP", null);
        waitFor(() -> notifications().contains("KRW-XRP 자동 매수 주문 취소 결과 / KRW-XRP 미체결 이력을 취소 하였습니다."));
        assertEquals("cancel", account.orders().get(0).state);
        // Cancelling releases the KRW the open bid had locked, so the full deposit is back.
        assertEquals(1_000_000, account.balance("KRW"), 0);

        // the same with a long delay: the notification's "전체 작업 종료" action ends the job in its wait, the order left open
        option.krw_bid_auto_cancel_delay = 60_000;
        // The first job's thread must be cleared first. A request made while it is still set is
        // turned down, as the next test shows.
        waitFor(() -> app.getUpbit_currentThread() == null);
        app.requestUpbitTrade(option, "KRW-XRP", null);
        waitFor(() -> notification("KRW-XRP 자동 매수 주문 취소 대기 / 60000ms 이후 미체결 주문이 자동 취소됩니다.") != null);
        Notification waiting = notification("KRW-XRP 자동 매수 주문 취소 대기 / 60000ms 이후 미체결 주문이 자동 취소됩니다.");
        // actions[0] is the "전체 작업 종료" action, and send() fires its PendingIntent.
        waiting.actions[0].actionIntent.send();
        waitFor(() -> app.getUpbit_currentThread() == null);
        assertEquals("wait", account.orders().get(1).state);
        // The second bid stays open, so KRW is short by exactly that order's reserved amount.
        assertEquals(1_000_000 - account.orders().get(1).reserved, account.balance("KRW"), 1e-6);

        // both orders listed by their uuids (sent as uuids[]=a&uuids[]=b)
        List<Order> listed = UpbitTradeAPI.getOrderList(null, Arrays.asList(account.orders().get(0).id, account.orders().get(1).id), null);
        assertEquals("cancel wait", listed.get(0).state + " " + listed.get(1).state);
    }

    @Test
    public void aSecondRequestIsTurnedDownWhileTheFirstIsStillStarting() throws Exception {
        TradeAccount upbit = UpbitTrade.createAccount("upbit-access", "upbit-secret").deposit("KRW", 1_000_000);
        TradeAccount bithumb = BithumbTrade.createAccount("bithumb-key", "bithumb-secret").deposit("KRW", 1_000_000);
        app.setPref("upbit_access_key", "upbit-access");
        app.setPref("upbit_secret_key", "upbit-secret");
        app.setPref("bithumb_access_key", "bithumb-key");
        app.setPref("bithumb_secret_key", "bithumb-secret");

        // Both calls per exchange run back to back with no idle between. The second of each pair
        // is refused with the toast checked at 176.
        app.requestUpbitTrade(krwBuy("upbit"), "KRW-XRP", null);
        app.requestUpbitTrade(krwBuy("upbit"), "KRW-XRP", null);
        app.requestBithumbTrade(krwBuy("bithumb"), "XRP_KRW", null);
        app.requestBithumbTrade(krwBuy("bithumb"), "XRP_KRW", null);
        // Toasts are shown on the main looper, so it is idled before checking them.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("다른 작업이 실행 중 입니다.\n작업이 끝나고 다시 시도해주시기 바랍니다."));
        // The wait covers both jobs ending and two orders existing, so the per-exchange counts
        // below are final.
        waitFor(() -> app.getUpbit_currentThread() == null && app.getBithumb_currentThread() == null
                && upbit.orders().size() + bithumb.orders().size() == 2);
        assertEquals(1, upbit.orders().size());
        assertEquals(1, bithumb.orders().size());
    }

    @Test
    public void bithumbSellsTheWholeBalanceWhoseFifthDecimalWouldRoundUp() throws Exception {
        // 0.00006 XRP held before the buy: rounded half up to 4 decimals, the whole balance is more than is held
        TradeAccount account = BithumbTrade.createAccount("bithumb-key", "bithumb-secret").deposit("KRW", 1_000_000).deposit("XRP", 0.00006);
        app.setPref("bithumb_access_key", "bithumb-key");
        app.setPref("bithumb_secret_key", "bithumb-secret");
        TradeOption option = bithumbMarketBuyThenSellAll();

        app.requestBithumbTrade(option, "XRP_KRW", null);
        waitFor(() -> notifications().contains("XRP_KRW 매도 요청 성공 / 100.0% 시장가 매도 요청 성공"));
        // The sell must leave exactly the 0.00006 held before the buy, within 1e-9. A sell of the
        // rounded-up whole balance would ask for more than the account holds.
        assertEquals(0.00006, account.balance("XRP"), 1e-9);
    }

    /** A Bithumb market buy of 50,000 KRW, all of it sold at market right after. */
    static TradeOption bithumbMarketBuyThenSellAll() {
        TradeOption option = krwBuy("bithumb");
        // Order type 1 makes the buy a market buy, reported at 102 as 시장가 매수.
        option.krw_bid_ord_type = 1;
        option.krw_auto_ask = true;
        option.krw_ask_delay = 0;
        option.krw_ask_ord_type = 1;
        return option;
    }

    /** A data message from the app's server, started as the push service starts it. */
    private void push(String... keyValues) throws Exception {
        // The explicit component routes the messaging intent to the app's own service class.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setClassName(app, FireBaseMessagingService.class.getName());
        intent.putExtra("from", "402718163374");
        // An odd number of arguments makes keyValues[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) intent.putExtra(keyValues[i], keyValues[i + 1]);
        // startCommand hands the intent to FirebaseMessagingService, which handles the message on
        // its executor rather than on this thread.
        FireBaseMessagingService service = Robolectric.buildService(FireBaseMessagingService.class, intent).create().startCommand(0, 1).get();
        // Reflection reads the library's private executor field, so this line depends on that
        // field's name.
        Field executor = FirebaseMessagingService.class.getDeclaredField("executor");
        executor.setAccessible(true);
        ExecutorService worker = (ExecutorService) executor.get(service);
        // shutdown lets the queued message finish, and awaitTermination waits up to 10 seconds.
        // The assertion makes a stall fail here rather than later.
        worker.shutdown();
        assertTrue(worker.awaitTermination(10, TimeUnit.SECONDS));
        // Idling runs what the handler posted to the main thread, such as starting the popup.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
