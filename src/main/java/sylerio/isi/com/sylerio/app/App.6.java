package sylerio.isi.com.sylerio.app;

import android.app.Application;
import android.text.TextUtils;
import androidx.lifecycle.LifecycleObserver;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.room.entity.TradeOption;
import sylerio.isi.com.sylerio.trade.upbit.UpbitTradeAPI;
import sylerio.isi.com.sylerio.trade.upbit.upbit_beans.Order;
import sylerio.isi.com.sylerio.trade.upbit.upbit_beans.chance.Chance;
import sylerio.isi.com.sylerio.utils.Dlog;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Application-wide holder for the Upbit auto-trade flow, so a trade started from any screen runs
 * on the shared executor and is guarded by the same busy flag.
 */
public class App extends Application implements Constant, LifecycleObserver {

    /**
     * Acts as the busy flag for auto-trading: the worker sets it when it starts and the finally
     * block clears it, so a non-null value means a trade is in progress.
     */
    Thread upbit_currentThread;
    ExecutorService upbit_executor;

    /**
     * Runs one buy and an optional follow-up sell for market _mp on the executor. matchPrice may
     * be null, allCoinPrices may be null or partial, and totalBalance is used for ratio-based and
     * KRW-market order sizing. Failures end the task with a notification rather than an exception.
     */
    public void requestUpbitAutoTrade(
            final TradeOption _option,
            final String _mp,
            final Double matchPrice,
            final Map<String, Double> allCoinPrices,
            final Double totalBalance
    ) {
        // Only one trade runs at a time; a second request is rejected with a message instead of
        // being queued.
        if(upbit_currentThread != null) {
            showMessage("다른 작업이 실행 중 입니다.\n작업이 끝나고 다시 시도해주시기 바랍니다.");
            return;
        }

        // Both stored API keys must be non-empty before anything is submitted; otherwise only a
        // message is shown.
        if(!((String) getApp().getPref("upbit_access_key", "")).equals("") && !((String) getApp().getPref("upbit_secret_key", "")).equals("")) {
            // 비동기 스레드 시작 코드
            upbit_executor.submit(() -> {
                try {
                    // Set inside the task so that the field holds the worker thread, which is the
                    // thread an interrupt must reach to stop the sleeps below.
                    upbit_currentThread = Thread.currentThread();

                    // The part before the dash picks the branch, e.g. "BTC-XRP" gives "BTC" and
                    // "KRW-XRP" gives "KRW".
                    String currencyName = _mp.split("-")[0];
                    boolean isBTCMarket = currencyName.equalsIgnoreCase("BTC");
                    if(isBTCMarket) {
                        //region BTC Market
                        TradeOption option = _option;
                        if(!option.btc_enable) {
                            showTradeNotification(
                                    "매수 실패",
                                    "BTC 마켓 매수 비활성화 상태입니다.",
                                    false
                            );
                            return;
                        }

                        Double matchPrice1 = null;
                        // The price from the latest market data replaces the caller's matchPrice
                        // when none was given or when btc_bid_price_flag is set.
                        if(matchPrice == null || option.btc_bid_price_flag) {
                            // Falls back to a single-price request whenever the map is null or has
                            // no entry for _mp.
                            if(allCoinPrices != null && allCoinPrices.get(_mp) != null) {
                                matchPrice1 = allCoinPrices.get(_mp);
                            } else {
                                matchPrice1 = UpbitTradeAPI.getTradeSinglePrice(_mp);
                            }
                        } else {
                            matchPrice1 = matchPrice;
                        }

                        if(matchPrice1 == null) {
                            showTradeNotification(
                                    "매수 실패",
                                    _mp + " 최근 가격을 가져오지 못 했습니다.",
                                    false
                            );
                            return;
                        }

                        // Upbit Trade
                        if(option.btc_auto_bid_enable) {
                            // Bid를 진행할 경우
                            // KRW-BTC를 구매해서 비트코인 양

                            Chance krw_btc_chance = UpbitTradeAPI.getChance("KRW-BTC");
                            if(krw_btc_chance == null) {
                                showTradeNotification(
                                        _mp + " 정보 요청 실패",
                                        "KRW-BTC 매수가능 정보 불러오기 실패",
                                        false
                                );
                                return;
                            }

                            Double krw_btc_matchPrice = null;
                            if(allCoinPrices != null && allCoinPrices.get("KRW-BTC") != null) {
                                krw_btc_matchPrice = allCoinPrices.get("KRW-BTC");
                            } else {
                                krw_btc_matchPrice = UpbitTradeAPI.getTradeSinglePrice("KRW-BTC");
                            }
                            if(krw_btc_matchPrice == null) {
                                showTradeNotification(
                                        "매수 실패",
                                        "KRW-BTC" + " 최근 가격을 가져오지 못 했습니다.",
                                        false
                                );
                                return;
                            }

                            // 2% above the latest KRW-BTC price, e.g. 50,000,000 becomes
                            // 51,000,000 before getRequestPrice adjusts it for KRW.
                            double reqPrice = krw_btc_matchPrice * 1.02;
                            reqPrice = getRequestPrice("KRW", reqPrice);

                            Order market_order;
                            if(option.btc_auto_bid_type == 0) {
                                // Type 0 sizes the BTC purchase in units of 10,000, e.g. 3 gives
                                // 30,000. Type 1 takes a fraction of totalBalance, e.g. 0.1 of
                                // 1,000,000 gives 100,000.
                                market_order = UpbitTradeAPI.orderKrwBtcBid(totalBalance, (option.btc_auto_bid_0_volume * 10000d), reqPrice);
                            } else {
                                market_order = UpbitTradeAPI.orderKrwBtcBid(totalBalance, totalBalance * option.btc_auto_bid_1_volume, reqPrice);
                            }

                            if(market_order == null) {
                                showTradeNotification(
                                        "KRW-BTC 주문 실패",
                                        "KRW-BTC 매수 요청 실패",
                                        false
                                );
                                return;
                            }

                            String uuid = market_order.uuid;
                            if(TextUtils.isEmpty(uuid)) {
                                showTradeNotification(
                                        "KRW-BTC 주문 UUID 확인 실패",
                                        "UUID : " + uuid,
                                        false
                                );
                                return;
                            }

                            boolean opDoneFlag = false;
                            // Up to 15 status checks are made back to back with no delay. A null
                            // response still uses up an attempt, and both "done" and "cancel"
                            // count as finished.
                            for(int op_try_count = 0; op_try_count < 15; op_try_count++) {
                                market_order = UpbitTradeAPI.orderStatus(uuid);

                                if(market_order == null) {
                                    continue;
                                } else if(market_order.state.equalsIgnoreCase("done") || market_order.state.equalsIgnoreCase("cancel")) {
                                    opDoneFlag = true;
                                    break;
                                }
                            }

                            // Reaching here without opDoneFlag means no check returned "done" or
                            // "cancel"; the coin purchase is then skipped entirely.
                            if(!opDoneFlag) {
                                showTradeNotification(
                                        "KRW-BTC State 체결 완료 실패",
                                        "주문 상태 : " + market_order.state,
                                        false
                                );
                                return;
                            } else {
                                showTradeNotification(
                                        "KRW-BTC State 체결 완료 확인",
                                        "비트코인 매수 확인 완료",
                                        false
                                );
                            }
                        }

                        // Requested only after any KRW-BTC purchase above has finished, so the BTC
                        // balance it reports includes that purchase.
                        Chance chance = UpbitTradeAPI.getChance(_mp);
                        // A zero or negative balance stops the buy. A balance string that cannot
                        // be parsed throws, and the generic handler below only logs it.
                        if(chance == null || Double.parseDouble(chance.bid_account.balance) <= 0) {
                            showTradeNotification(
                                    _mp + " 매수 가능 정보 요청 실패",
                                    "BTC Market",
                                    false
                            );
                            return;
                        }

                        showTradeNotification(
                                _mp + " 매수 가능 정보 요청 성공",
                                "매수 가능 코인 수 : " + chance.bid_account.balance,
                                true
                        );

                        Order buy_order;
                        if(option.btc_bid_ord_type == 1) {
                            // 시장가 매수
                            if(option.btc_type == 0) {
                                // Market buys send "price" with a 0.0 unit price. The amount is in
                                // units of 10,000, e.g. 5 gives 50,000.
                                buy_order = UpbitTradeAPI.orderBid(chance, "price", option.btc_type_0_bid_volume * 10000, 0.0);
                            } else {
                                buy_order = UpbitTradeAPI.orderBidRatio(chance, "price", option.btc_type_1_bid_volume, 0.0);
                            }
                        } else {
                            // 지정가 매수
                            double reqPrice = matchPrice1 * ((option.btc_bid_price_ratio + 100.0) / 100.0);
                            reqPrice = getRequestPrice(currencyName, reqPrice);

                            showTradeNotification(
                                    _mp + "지정가 매수 가격",
                                    "최근 가격 : " + (isBTCMarket ? String.format("%.8f", matchPrice1) : matchPrice1) + " / 요청 가격 : " + (isBTCMarket ? String.format("%.8f", reqPrice) : reqPrice),
                                    true
                            );

                            if(option.btc_type == 0) {
                                buy_order = UpbitTradeAPI.orderBid(chance, "limit", option.btc_type_0_bid_volume * 10000, reqPrice);
                            } else {
                                buy_order = UpbitTradeAPI.orderBidRatio(chance, "limit", option.btc_type_1_bid_volume, reqPrice);
                            }
                        }

                        if(buy_order == null) {
                            showTradeNotification(
                                    _mp + " 매수 요청 실패",
                                    option.btc_bid_ord_type == 1 ? "시장가 매수 요청 실패" : "지정가 매수 요청 실패",
                                    false
                            );
                            return;
                        }

                        showTradeNotification(
                                _mp + " 매수 요청 성공",
                                option.btc_bid_ord_type == 1 ? "시장가 매수 요청 성공" : "지정가 매수 요청 성공",
                                true
                        );

                        // Auto-cancel applies only to limit orders (type 0), because only those
                        // can be left unfilled after the delay.
                        if(option.btc_bid_ord_type == 0 && option.btc_bid_auto_cancel_enable) {
                            showTradeNotification(
                                    _mp + " 자동 매수 주문 취소 대기",
                                    option.btc_bid_auto_cancel_delay + "ms 이후 미체결 주문이 자동 취소됩니다.",
                                    true
                            );

                            // An interrupt during this or any later sleep lands in the
                            // InterruptedException handler and ends the task.
                            Thread.sleep(option.btc_bid_auto_cancel_delay);

                            Order cancelBidOrder = UpbitTradeAPI.deleteOrder(buy_order);
                            // A null result from deleteOrder is reported as there being no
                            // unfilled order left to cancel.
                            if (cancelBidOrder == null) {
                                showTradeNotification(
                                        _mp + " 자동 매수 주문 취소 결과",
                                        _mp + " 미체결 이력이 존재하지 않습니다",
                                        false
                                );
                            } else {
                                showTradeNotification(
                                        _mp + " 자동 매수 주문 취소 결과",
                                        _mp + " 미체결 이력을 취소 하였습니다.",
                                        true
                                );
                            }
                        }

                        if(option.btc_auto_ask) {
                            showTradeNotification(
                                    _mp + " 자동 매도 주문 요청 대기",
                                    option.btc_ask_delay + "ms 이후 매도 주문이 요청 됩니다.",
                                    true
                            );
                            Thread.sleep(option.btc_ask_delay);

                            // Fetched again after the delay so the sellable amount reflects
                            // whatever part of the buy has filled by now.
                            chance = UpbitTradeAPI.getChance(_mp);
                            if(chance == null) {
                                showTradeNotification(
                                        _mp + " 정보 요청 실패",
                                        _mp + " 매도가능 수량 정보 요청 실패",
                                        false
                                );
                                return;
                            }

                            Order sellOrder = null;
                            if(option.btc_ask_ord_type == 1) {
                                // Market sells pass 0.0 as the price. btc_ask_volume_ratio is a
                                // fraction, which the messages below show as a percentage, e.g.
                                // 0.5 prints as 50.0%.
                                sellOrder = UpbitTradeAPI.orderAsk(chance, "market", option.btc_ask_volume_ratio, 0.0);
                            } else {
                                double ask_price;
                                if(isBTCMarket) {
                                    Double krw_btc_price = UpbitTradeAPI.getTradeSinglePrice("KRW-BTC");
                                    if(krw_btc_price == null) {
                                        showTradeNotification(
                                                _mp + " 자동 매도 실패",
                                                "최근 KRW-BTC 가격 정보 가져오기 실패",
                                                false
                                        );
                                        return;
                                    }
                                    // The KRW-BTC price is truncated to whole units before
                                    // dividing, e.g. 1,000 / 50,000,000 gives 0.00002.
                                    ask_price = Double.parseDouble(chance.ask_account.avg_buy_price) / krw_btc_price.longValue();
                                } else {
                                    ask_price = Double.parseDouble(chance.ask_account.avg_buy_price);
                                }
                                // Same percentage offset as the buy side, e.g. a ratio of 5 asks
                                // 1.05 times ask_price.
                                double reqPrice = ask_price * ((option.btc_ask_price_ratio + 100.0) / 100.0);
                                reqPrice = getRequestPrice(currencyName, reqPrice);

                                sellOrder = UpbitTradeAPI.orderAsk(chance, "limit", option.btc_ask_volume_ratio, reqPrice);
                            }

                            if(sellOrder == null) {
                                showTradeNotification(
                                        _mp + " 매도 요청 실패",
                                        (option.btc_ask_volume_ratio * 100.0) + "% " + ((option.btc_ask_ord_type == 1) ? "시장가 매도 요청 실패" : "지정가 매도 요청 실패"),
                                        false
                                );
                            } else {
                                showTradeNotification(
                                        _mp + " 매도 요청 성공",
                                        (option.btc_ask_volume_ratio * 100.0) + "% " + ((option.btc_ask_ord_type == 1) ? "시장가 매도 요청 성공" : "지정가 매도 요청 성공"),
                                        false
                                );

                                if(option.btc_ask_ord_type == 0 && option.btc_ask_auto_cancel_enable) {
                                    showTradeNotification(_mp + " 자동 매도 주문 취소 대기", option.btc_ask_auto_cancel_delay + "ms 이후 미체결 주문이 자동 취소됩니다.", true);
                                    Thread.sleep(option.btc_ask_auto_cancel_delay);

                                    Order cancelAskOrder = UpbitTradeAPI.deleteOrder(sellOrder);
                                    if(cancelAskOrder == null) {
                                        showTradeNotification(_mp + " 자동 매도 주문 취소 결과", _mp + " 미체결 이력이 존재하지 않습니다", false);
                                    } else {
                                        showTradeNotification(_mp + " 자동 매도 주문 취소 결과", _mp + " 미체결 이력을 취소 하였습니다.", false);
                                    }
                                }
                            }
                        }
                        //endregion
                    } else {
                        //region KRW Market
                        TradeOption option = _option;

                        if(!option.krw_enable) {
                            showTradeNotification(
                                    "매수 실패",
                                    "KRW 마켓 매수 비활성화 상태입니다.",
                                    false
                            );
                            return;
                        }

                        Double matchPrice1 = null;
                        // The same btc_bid_price_flag also decides here whether the latest market
                        // price replaces matchPrice.
                        if(matchPrice == null || option.btc_bid_price_flag) {
                            // Unlike the BTC branch, a non-empty map is trusted even without an
                            // entry for _mp. In that case matchPrice1 stays null and the check
                            // below ends the task without a notification.
                            if(allCoinPrices != null && allCoinPrices.size() > 0) {
                                matchPrice1 = allCoinPrices.get(_mp);
                            } else {
                                matchPrice1 = UpbitTradeAPI.getTradeSinglePrice(_mp);
                            }
                        } else {
                            matchPrice1 = matchPrice;
                        }

                        if(matchPrice1 == null) {
                            return;
                        }

                        Order buy_order;
                        if(option.krw_bid_ord_type == 1) {
                            // 시장가 매수
                            if(option.krw_type == 0) {
                                // KRW-market buys go through autoOrderbidKrwMarket with
                                // totalBalance, and type 0 amounts are again in units of 10,000.
                                buy_order = UpbitTradeAPI.autoOrderbidKrwMarket(_mp, totalBalance, "price", option.krw_type_0_bid_volume * 10000.0, 0.0);
                            } else {
                                buy_order = UpbitTradeAPI.autoOrderbidKrwMarket(_mp, totalBalance, "price", totalBalance * option.krw_type_1_bid_volume, 0.0);
                            }
                        } else {
                            // 지정가 매수
                            double reqPrice = (option.krw_bid_price_ratio + 100.0) / 100.0 * matchPrice1;
                            reqPrice = getRequestPrice(currencyName, reqPrice);

                            // isBTCMarket is always false in this branch, so both prices print as
                            // plain doubles.
                            showTradeNotification(
                                    _mp + "지정가 매수 가격",
                                    "최근 가격 : " + (isBTCMarket ? String.format("%.8f", matchPrice1) : matchPrice1) + " / 요청 가격 : " + (isBTCMarket ? String.format("%.8f", reqPrice) : reqPrice),
                                    true
                            );

                            if(option.krw_type == 0) {
                                buy_order = UpbitTradeAPI.autoOrderbidKrwMarket(_mp, totalBalance, "limit", option.krw_type_0_bid_volume * 10000.0, reqPrice);
                            } else {
                                buy_order = UpbitTradeAPI.autoOrderbidKrwMarket(_mp, totalBalance, "limit", totalBalance * option.krw_type_1_bid_volume, reqPrice);
                            }
                        }

                        if(buy_order == null) {
                            showTradeNotification(
                                    _mp + " 매수 요청 실패",
                                    option.krw_bid_ord_type == 1 ? "시장가 매수 요청 실패" : "지정가 매수 요청 실패",
                                    false
                            );
                            return;
                        }

                        showTradeNotification(
                                _mp + " 매수 요청 성공",
                                option.krw_bid_ord_type == 1 ? "시장가 매수 요청 성공" : "지정가 매수 요청 성공",
                                true
                        );

                        // As on the BTC side, only limit buys are cancelled after the delay.
                        if(option.krw_bid_ord_type == 0 && option.krw_bid_auto_cancel_enable) {
                            showTradeNotification(
                                    _mp + " 자동 매수 주문 취소 대기",
                                    option.krw_bid_auto_cancel_delay + "ms 이후 미체결 주문이 자동 취소됩니다.",
                                    true
                            );

                            Thread.sleep(option.krw_bid_auto_cancel_delay);

                            Order cancelBidOrder = UpbitTradeAPI.deleteOrder(buy_order);
                            if (cancelBidOrder == null) {
                                showTradeNotification(
                                        _mp + " 자동 매수 주문 취소 결과",
                                        _mp + " 미체결 이력이 존재하지 않습니다",
                                        false
                                );
                            } else {
                                showTradeNotification(
                                        _mp + " 자동 매수 주문 취소 결과",
                                        _mp + " 미체결 이력을 취소 하였습니다.",
                                        true
                                );
                            }
                        }

                        if(option.krw_auto_ask) {
                            showTradeNotification(
                                    _mp + " 자동 매도 주문 요청 대기",
                                    option.krw_ask_delay + "ms 이후 매도 주문이 요청 됩니다.",
                                    true
                            );
                            Thread.sleep(option.krw_ask_delay);

                            // Requested only after the ask delay, so the sellable volume includes
                            // what filled during the wait.
                            Chance chance = UpbitTradeAPI.getChance(_mp);
                            if(chance == null) {
                                showTradeNotification(
                                        _mp + " 정보 요청 실패",
                                        _mp + " 매도가능 수량 정보 요청 실패",
                                        false
                                );
                                return;
                            }

                            Order sellOrder = null;
                            if(option.krw_ask_ord_type == 1) {
                                sellOrder = UpbitTradeAPI.orderAsk(chance, "market", option.krw_ask_volume_ratio, 0.0);
                            } else {
                                double ask_price;
                                // isBTCMarket is false throughout this branch, so the average buy
                                // price is always used directly.
                                if(isBTCMarket) {
                                    Double krw_btc_price = UpbitTradeAPI.getTradeSinglePrice("KRW-BTC");
                                    if(krw_btc_price == null) {
                                        showTradeNotification(
                                                _mp + " 자동 매도 실패",
                                                "최근 KRW-BTC 가격 정보 가져오기 실패",
                                                false
                                        );
                                        return;
                                    }
                                    ask_price = Double.parseDouble(chance.ask_account.avg_buy_price) / krw_btc_price.longValue();
                                } else {
                                    ask_price = Double.parseDouble(chance.ask_account.avg_buy_price);
                                }
                                double reqPrice = ask_price * ((option.krw_ask_price_ratio + 100.0) / 100.0);
                                reqPrice = getRequestPrice(currencyName, reqPrice);

                                sellOrder = UpbitTradeAPI.orderAsk(chance, "limit", option.krw_ask_volume_ratio, reqPrice);
                            }

                            if(sellOrder == null) {
                                showTradeNotification(
                                        _mp + " 매도 요청 실패",
                                        (option.krw_ask_volume_ratio * 100.0) + "% " + ((option.krw_ask_ord_type == 1) ? "시장가 매도 요청 실패" : "지정가 매도 요청 실패"),
                                        false
                                );
                            } else {
                                showTradeNotification(
                                        _mp + " 매도 요청 성공",
                                        (option.krw_ask_volume_ratio * 100.0) + "% " + ((option.krw_ask_ord_type == 1) ? "시장가 매도 요청 성공" : "지정가 매도 요청 성공"),
                                        false
                                );

                                if(option.krw_ask_ord_type == 0 && option.krw_ask_auto_cancel_enable) {
                                    showTradeNotification(_mp + " 자동 매도 주문 취소 대기", option.krw_ask_auto_cancel_delay + "ms 이후 미체결 주문이 자동 취소됩니다.", true);
                                    Thread.sleep(option.krw_ask_auto_cancel_delay);

                                    Order cancelAskOrder = UpbitTradeAPI.deleteOrder(sellOrder);
                                    if(cancelAskOrder == null) {
                                        showTradeNotification(_mp + " 자동 매도 주문 취소 결과", _mp + " 미체결 이력이 존재하지 않습니다", false);
                                    } else {
                                        showTradeNotification(_mp + " 자동 매도 주문 취소 결과", _mp + " 미체결 이력을 취소 하였습니다.", false);
                                    }
                                }
                            }
                        }
                        //endregion
                    }
                } catch (InterruptedException iex) {
                    // Reached when a sleep is interrupted, which stops the remaining steps of the
                    // trade.
                    showMessage("Trading 작업을 강제 종료하였습니다.");
                } catch (Exception ex) {
                    // Any other failure is only logged, so the user may see no notification for
                    // it.
                    Dlog.e(ex.getMessage());
                } finally {
                    // Runs on every exit, including the early returns, so the busy flag never
                    // stays set after the task ends.
                    upbit_currentThread = null;
                }
            });
        } else {
            showMessage("업비트 API키를 등록해주세요");
        }
    }
}
