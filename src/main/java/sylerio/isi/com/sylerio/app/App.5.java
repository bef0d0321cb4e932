package sylerio.isi.com.sylerio.app;

import android.app.Application;
import androidx.lifecycle.LifecycleObserver;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.room.entity.TradeOption;
import sylerio.isi.com.sylerio.trade.bithumb.BithumbTradeAPI;
import sylerio.isi.com.sylerio.trade.bithumb.bithumb_beans.Balance;
import sylerio.isi.com.sylerio.utils.Dlog;
import java.util.concurrent.ExecutorService;

/**
 * Application-wide state for Bithumb trading; only one trade job runs at a time.
 */
public class App extends Application implements Constant, LifecycleObserver {
    Thread bithumb_currentThread;
    ExecutorService bithumb_executor;

    /*
     *    빗썸 매수 요청
     *    1) 시장가 / 지정가 매수 진행
     *    2) 지정가 미체결 주문 자동취소
     *    3) 자동 매도 진행
     */
    public void requestBithumbTrade(TradeOption tradeOption, String coin_font_name, Double last_market_price) {
        // bithumb_currentThread is non-null while a job runs; it is set inside the task and
        // cleared in its finally block, so a second request is rejected rather than queued.
        if (bithumb_currentThread != null) {
            showMessage("다른 작업이 실행 중 입니다.\n작업이 끝나고 다시 시도해주시기 바랍니다.");
            return;
        }

        String bithumb_access_key = (String) App.getApp().getPref("bithumb_access_key", "");
        String bithumb_secret_key = (String) App.getApp().getPref("bithumb_secret_key", "");
        // Both keys default to "" when unset; a missing key aborts before any task is submitted.
        if (bithumb_access_key.equals("") || bithumb_secret_key.equals("")) {
            showMessage("빗썸 API키를 등록해주세요");
            return;
        }

        // 새로운 쓰레드에서 트레이딩 동작 시작
        bithumb_executor.submit(() -> {
            try {
                // Marks a job as running until the finally block clears it, including on every
                // early return.
                bithumb_currentThread = Thread.currentThread();

                // coin_font_name must be two parts joined by "_"; without an underscore, index 1
                // throws, which the generic catch only logs.
                String coin_name = coin_font_name.split("_")[0];
                String krw_unit = coin_font_name.split("_")[1];

                if (!tradeOption.krw_enable) {
                    showTradeNotification("매수 실패", "KRW 마켓 매수 비활성화 상태입니다.", false);
                    return;
                }

                // 종가정보 요청 (전달된 가격이 없거나 종가 요청으로 설정된 경우)
                Double market_price = null;
                // A fresh price is fetched when no price was passed in or krw_bid_price_flag is
                // set; otherwise the passed price is used.
                if (last_market_price == null || tradeOption.krw_bid_price_flag) {
                    market_price = BithumbTradeAPI.getMarketPrice(coin_font_name);
                } else {
                    market_price = last_market_price;
                }
                if (market_price == null) {
                    showTradeNotification("매수 실패", coin_font_name + " 종가정보 불러오기 실패", false);
                    return;
                }

                // 매수가능 정보 요청
                Balance balance = BithumbTradeAPI.getBalance(coin_name);
                // A zero or negative KRW balance is treated the same as a failed balance request.
                if (balance == null || !(balance.available_krw > 0)) {
                    showTradeNotification(coin_font_name + " 매수 가능 정보 요청 실패", "매수가능 원화(KRW) 불러오기 실패", false);
                    return;
                }
                showTradeNotification(coin_font_name + " 매수 가능 정보 요청 성공", "매수가능 원화(KRW) >>" + balance.available_krw, true);

                // Example: market_price 4321 with krw_bid_price_ratio -1.5 gives 4256.185, which
                // rounds down to 4256.
                double fix_request_price = getRequestPrice(market_price * ((100D + tradeOption.krw_bid_price_ratio) / 100D));

                String orderId = null;
                // krw_bid_ord_type 1 places a market order; every other value places a limit
                // order.
                if (tradeOption.krw_bid_ord_type == 1) {
                    // 시장가 매수
                    if (tradeOption.krw_type == 0) {
                        // 고정금액 매수
                        double ask_krw = Math.min(balance.available_krw, tradeOption.krw_type_0_bid_volume * 10000) * 0.995 * 0.75;
                        // Example: 1,000,000 KRW available and krw_type_0_bid_volume 50 give
                        // min(1,000,000, 500,000) * 0.995 * 0.75 = 373,125 KRW, divided by the
                        // price to get a quantity.
                        orderId = BithumbTradeAPI.orderBidMarket(coin_name, krw_unit, ask_krw / fix_request_price);
                    } else {
                        // 비율금액 매수
                        double ask_krw = balance.available_krw * tradeOption.krw_type_1_bid_volume * 0.995 * 0.75;
                        orderId = BithumbTradeAPI.orderBidMarket(coin_name, krw_unit, ask_krw / fix_request_price);
                    }
                    showTradeNotification(coin_font_name + "시장가 매수 요청", "요청 수량", true);
                } else {
                    // 지정가 매수
                    if (tradeOption.krw_type == 0) {
                        // 고정금액 매수
                        double ask_krw = Math.min(balance.available_krw, tradeOption.krw_type_0_bid_volume * 10000) * 0.995;
                        // Limit orders use only the 0.995 factor, so the same inputs give 497,500
                        // KRW.
                        orderId = BithumbTradeAPI.orderBidPlace(coin_name, krw_unit, ask_krw / fix_request_price, fix_request_price);
                    } else {
                        // 비율금액 매수
                        double ask_krw = balance.available_krw * tradeOption.krw_type_1_bid_volume * 0.995;
                        orderId = BithumbTradeAPI.orderBidPlace(coin_name, krw_unit, ask_krw / fix_request_price, fix_request_price);
                    }
                    showTradeNotification(coin_font_name + "지정가 매수 요청", "최근 가격 : " + market_price + " / 요청 가격 : " + fix_request_price, true);
                }
                // A null order id means the request failed, so auto-cancel and auto-sell never
                // run.
                if (orderId == null) {
                    if (tradeOption.krw_bid_ord_type == 1) {
                        showTradeNotification(coin_font_name + " 매수 요청 실패", "시장가 매수 요청 실패", false);
                    } else {
                        showTradeNotification(coin_font_name + " 매수 요청 실패", "지정가 매수 요청 실패", false);
                    }
                    return;
                }
                if (tradeOption.krw_bid_ord_type == 1) {
                    showTradeNotification(coin_font_name + " 매수 요청 성공", "시장가 매수 요청 성공", true);
                } else {
                    showTradeNotification(coin_font_name + " 매수 요청 성공", "지정가 매수 요청 성공", true);
                }

                // 미체결 내역 자동 취소
                if (tradeOption.krw_bid_ord_type == 0 && tradeOption.krw_bid_auto_cancel_enable) {
                    // Auto-cancel applies only to limit buys. The sleep runs on the worker thread,
                    // so new requests stay blocked for the whole delay.
                    showTradeNotification(coin_font_name + " 자동 매수 주문 취소 대기", tradeOption.krw_bid_auto_cancel_delay + "ms 이후 미체결 주문이 자동 취소됩니다.", true);
                    // An interrupt during any sleep ends the job through the InterruptedException
                    // handler.
                    Thread.sleep(tradeOption.krw_bid_auto_cancel_delay);
                    if (BithumbTradeAPI.cancelOrder(coin_name, krw_unit, orderId, "bid")) {
                        showTradeNotification(coin_font_name + " 자동 매수 주문 취소 성공", coin_font_name + " 미체결 이력을 취소 하였습니다.", true);
                    } else {
                        showTradeNotification(coin_font_name + " 자동 매수 주문 취소 실패", coin_font_name + " 미체결 이력이 존재하지 않습니다", false);
                    }
                }

                if (tradeOption.krw_auto_ask) {
                    showTradeNotification(coin_font_name + " 자동 매도 주문 요청 대기", tradeOption.krw_ask_delay + "ms 이후 매도 주문이 요청 됩니다.", true);

                    Thread.sleep(tradeOption.krw_ask_delay);

                    // 매도가능 정보 요청
                    Balance ask_balance = BithumbTradeAPI.getBalance(coin_name);
                    // The balance is read again after the delay, so the sell quantity reflects the
                    // coin held at that point.
                    if (ask_balance == null) {
                        showTradeNotification(coin_font_name + " 정보 요청 실패", coin_font_name + " 매도가능 수량 정보 요청 실패", false);
                        return;
                    }
                    // The last price is needed for the limit sell price and the available amount
                    // for the quantity, so both must be present.
                    if (ask_balance.xcoin_last_currency == null || ask_balance.available_currency == null) {
                        showTradeNotification(coin_font_name + " 정보 요청 실패", coin_font_name + " 마지막 체결가를 가져오기 실패", false);
                        return;
                    }

                    // 매도 요청
                    if (tradeOption.krw_ask_ord_type == 1) {
                        // 시장가 매도 요청
                        orderId = BithumbTradeAPI.orderAskMarket(coin_name, krw_unit, ask_balance.available_currency * tradeOption.krw_ask_volume_ratio);
                    } else {
                        // 지정가 매도 요청
                        double request_bid_price = getRequestPrice(ask_balance.xcoin_last_currency * ((100D + tradeOption.krw_ask_price_ratio) / 100D));
                        Dlog.e("BID@@@@ tradeOption.krw_ask_volume_ratio " + tradeOption.krw_ask_volume_ratio + ":: fix_request_price " + request_bid_price);

                        // Example: last price 5000 with krw_ask_price_ratio 3 gives 5150, which
                        // stays 5150 on the 10-unit step.
                        orderId = BithumbTradeAPI.orderAskPlace(coin_name, krw_unit, ask_balance.available_currency * tradeOption.krw_ask_volume_ratio, request_bid_price);
                    }
                    if (orderId == null) {
                        if (tradeOption.krw_ask_ord_type == 1) {
                            showTradeNotification(coin_font_name + " 매도 요청 실패", tradeOption.krw_ask_volume_ratio * 100.0 + "% " + "시장가 매도 요청 실패", false);
                        } else {
                            showTradeNotification(coin_font_name + " 매도 요청 실패", tradeOption.krw_ask_volume_ratio * 100.0 + "% " + "지정가 매도 요청 실패", false);
                        }
                        return;
                    }

                    if (tradeOption.krw_ask_ord_type == 1) {
                        showTradeNotification(coin_font_name + " 매도 요청 성공", tradeOption.krw_ask_volume_ratio * 100.0 + "% " + "시장가 매도 요청 성공", false);
                    } else {
                        showTradeNotification(coin_font_name + " 매도 요청 성공", tradeOption.krw_ask_volume_ratio * 100.0 + "% " + "지정가 매도 요청 성공", false);
                    }

                    // 미체결 내역 자동 취소
                    if (tradeOption.krw_ask_ord_type == 0 && tradeOption.krw_ask_auto_cancel_enable) {
                        showTradeNotification(coin_font_name + " 자동 매도 주문 취소 대기", tradeOption.krw_ask_auto_cancel_delay + "ms 이후 미체결 주문이 자동 취소됩니다.", true);
                        Thread.sleep(tradeOption.krw_ask_auto_cancel_delay);
                        if (BithumbTradeAPI.cancelOrder(coin_name, krw_unit, orderId, "ask")) {
                            showTradeNotification(coin_font_name + " 자동 매도 주문 취소 결과", coin_font_name + " 미체결 이력을 취소 하였습니다.", false);
                        } else {
                            showTradeNotification(coin_font_name + " 자동 매도 주문 취소 결과", coin_font_name + " 미체결 이력이 존재하지 않습니다", false);
                        }
                    }
                }
            } catch (InterruptedException interruptedException) {
                showMessage("Trading 작업을 강제 종료하였습니다.");
            } catch (Exception e) {
                // Other failures are only logged, and no notification is shown.
                Dlog.e(e.getMessage());
            } finally {
                bithumb_currentThread = null;
            }
        });
    }

    /**
     * Rounds a price down to the step used for its price band, so it never exceeds the input.
     * Examples: 0.123456 becomes 0.1234, 1234.56 becomes 1234, 12345 becomes 12340, 123456 becomes
     * 123400, 987654 becomes 987000.
     */
    public static double getRequestPrice(double last_market_price) {
        double request_price = 0;
        // Each band's upper bound is exclusive. Exactly 1000 falls in the 1-unit step, and exactly
        // 5000 falls in the 10-unit step.
        if (last_market_price < 1) {
            // 0.0001
            request_price = Math.floor(last_market_price * 10000) / 10000D;
        } else if (last_market_price < 10) {
            // 0.001
            request_price = Math.floor(last_market_price * 1000) / 1000D;
        } else if (last_market_price < 100) {
            // 0.01
            request_price = Math.floor(last_market_price * 100) / 100D;
        } else if (last_market_price < 1000) {
            // 0.1
            request_price = Math.floor(last_market_price * 10) / 10D;
        } else if (last_market_price < 5000) {
            // 1
            request_price = Math.floor(last_market_price);
        } else if (last_market_price < 50000) {
            // 10
            request_price = Math.floor(last_market_price / 10D) * 10D;
        } else if (last_market_price < 500000) {
            // 100
            request_price = Math.floor(last_market_price / 100D) * 100D;
        } else {
            // 1000
            request_price = Math.floor(last_market_price / 1000D) * 1000D;
        }
        return request_price;
    }
}
