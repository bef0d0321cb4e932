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
import java.util.concurrent.ExecutorService;

public class App extends Application implements  Constant, LifecycleObserver{

    /**
     * This executor runs every trade job that requestUpbitTrade submits.
     */
    ExecutorService upbit_executor;

    /**
     * Set by the worker when a job starts and cleared in its finally block. A non-null value makes
     * requestUpbitTrade turn down new requests, so it stays set through every sleep in the job.
     */
    Thread upbit_currentThread;

    /**
     * Runs one buy of _market on upbit_executor and, if the options say so, a follow-up sell.
     * _market is split on "-" and the first part picks the option set: "BTC" (any case) uses the
     * btc_* fields and every other prefix uses the krw_* fields. A null _bid_price means the
     * latest trade price is fetched. Results reach the user only through notifications.
     */
    public void requestUpbitTrade(final TradeOption option, final String _market, final Double _bid_price) {

        // Only one job runs at a time. A second request is turned down with a message rather than
        // queued.
        if(upbit_currentThread != null) {

            showMessage("다른 작업이 실행 중 입니다.\n작업이 끝나고 다시 시도해주시기 바랍니다.");
            return;
        }

        // Both keys default to "", so a key that was never saved counts as missing and nothing is
        // submitted.
        String upbit_access_key = (String) getApp().getPref("upbit_access_key", "");
        String upbit_secret_key = (String) getApp().getPref("upbit_secret_key", "");

        if(upbit_access_key.equals("") || upbit_secret_key.equals("")) {

            App.showMessage("업비트 API키를 등록해주세요");
            return;
        }

        // Everything from here runs on the executor, not the calling thread. upbit_executor must
        // be non-null by the time this is called.
        upbit_executor.submit(() -> {

            try {

                // From here until finally, this field marks a job as running. finally clears it on
                // every way out, including the early returns and exceptions.
                upbit_currentThread = Thread.currentThread();
                String error_title = "";
                String error_msg = "";
                Double trade_bid_price = null;

                // market[0] is the part before the first "-". Without a dash it is the whole
                // string, and anything other than "BTC" in any case takes the KRW branch.
                final String[] market = _market.split("-");
                final boolean is_btc = market[0].equalsIgnoreCase("BTC");

                if(is_btc) {

                    // 비트코인 마켓에서 살때
                    if(option.btc_enable) {

                        // A fresh price is fetched when no price was passed or when
                        // btc_bid_price_flag forces it. Otherwise the caller's price is used as
                        // given.
                        if(_bid_price == null || option.btc_bid_price_flag) {

                            trade_bid_price = UpbitTradeAPI.getTradeSinglePrice(_market);
                        } else {

                            trade_bid_price = _bid_price;
                        }

                        if(trade_bid_price == null) {

                            error_title = "매수 실패";
                            error_msg = _market+" 최근 가격을 가져오지 못 했습니다.";
                            showTradeNotification(error_title, error_msg, false);
                        } else {

                            // In the BTC market the coin is paid for in BTC, so this optional step
                            // first buys BTC in KRW-BTC. Every failure inside it ends the whole
                            // job with return, so the coin buy below is skipped too.
                            if(option.btc_auto_bid_enable) {

                                final Chance chance_btc = UpbitTradeAPI.getChance("KRW-BTC");
                                if(chance_btc == null) {

                                    error_title = _market+" 정보 요청 실패";
                                    error_msg = "KRW-BTC 매수가능 정보 불러오기 실패";
                                    showTradeNotification(error_title, error_msg, false);
                                    return;
                                } else {

                                    Double tmp = UpbitTradeAPI.getTradeSinglePrice("KRW-BTC");

                                    if(tmp == null) {

                                        error_title = "매수 실패";
                                        error_msg = "KRW-BTC 최근 가격을 가져오지 못 했습니다.";
                                        showTradeNotification(error_title, error_msg, false);
                                        return;
                                    } else {

                                        Order order_btc = null;

                                        // The limit price is 2% above the last KRW-BTC trade,
                                        // rounded to the KRW step. Example: 43,210,500 × 1.02 =
                                        // 44,074,710, which the 1,000,000-and-up band floors to
                                        // 44,074,000.
                                        final double request_bid_price = tmp * 1.02;

                                        // btc_auto_bid_type 0 sends btc_auto_bid_0_volume × 10000
                                        // to orderBid. Any other value sends btc_auto_bid_1_volume
                                        // unchanged to orderBidRatio.
                                        if(option.btc_auto_bid_type == 0) {

                                            order_btc = UpbitTradeAPI.orderBid(
                                                    chance_btc,
                                                    "limit",
                                                    option.btc_auto_bid_0_volume*10000,
                                                    getRequestPrice("KRW", request_bid_price)
                                            );
                                        } else {

                                            order_btc = UpbitTradeAPI.orderBidRatio(
                                                    chance_btc,
                                                    "limit",
                                                    option.btc_auto_bid_1_volume,
                                                    getRequestPrice("KRW", request_bid_price)
                                            );
                                        }

                                        if(order_btc == null) {

                                            error_title = "KRW-BTC 주문 실패";
                                            error_msg = "KRW-BTC 매수 요청 실패";
                                            showTradeNotification(error_title, error_msg, false);
                                            return;
                                        } else {

                                            final String uuid = order_btc.uuid;
                                            if(TextUtils.isEmpty(uuid)) {

                                                error_title = "KRW-BTC 주문 UUID 확인 실패";
                                                error_msg = "UUID : " + uuid;
                                                showTradeNotification(error_title, error_msg, false);
                                                return;
                                            } else {

                                                boolean flag_bid_result_done = false;

                                                // Poll the order state until it is filled or cancelled
                                                for (int i = 0; i < 15; i++) {

                                                    // Requests are sent back to back with no pause, at
                                                    // most 15 of them. A null reply just uses up one
                                                    // attempt. "cancel" ends the wait like "done", so a
                                                    // cancelled BTC buy still goes on to the coin buy.
                                                    order_btc = UpbitTradeAPI.orderStatus(uuid);

                                                    if(order_btc != null && (order_btc.state.equalsIgnoreCase("done") || order_btc.state.equalsIgnoreCase("cancel"))) {

                                                        flag_bid_result_done = true;
                                                        break;
                                                    }
                                                }

                                                if(!flag_bid_result_done) {

                                                    error_title = "KRW-BTC State 체결 완료 실패";
                                                    error_msg = "주문 상태 : " + order_btc.state;
                                                    showTradeNotification(error_title, error_msg, false);
                                                    return;
                                                } else {

                                                    error_title = "KRW-BTC State 체결 완료 확인";
                                                    error_msg = "비트코인 매수 확인 완료";
                                                    showTradeNotification(error_title, error_msg, false);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            Order order_result = null;
                            Chance chance = UpbitTradeAPI.getChance(_market);

                            // A buy needs a positive bid_account balance. parseDouble throws on a
                            // null or non-numeric balance, which skips to the catch block.
                            if(chance == null || Double.parseDouble(chance.bid_account.balance) <= 0) {

                                error_title = _market + " 매수 가능 정보 요청 실패";
                                error_msg = "BTC Market";
                                showTradeNotification(error_title, error_msg, false);
                            } else {

                                error_title = _market + " 매수 가능 정보 요청 성공";
                                error_msg = "매수 가능 코인 수 : "+chance.bid_account.balance;
                                showTradeNotification(error_title, error_msg, true);

                                // btc_bid_ord_type 1 sends a "price" order with price 0. Any other
                                // value sends a "limit" order at the adjusted trade price. In both
                                // cases btc_type 0 passes the volume × 10000 (5 becomes 50000) to
                                // orderBid, and any other btc_type passes the ratio to
                                // orderBidRatio.
                                if(option.btc_bid_ord_type == 1) {

                                    if(option.btc_type == 0) {

                                        order_result = UpbitTradeAPI.orderBid(
                                                chance,
                                                "price",
                                                option.btc_type_0_bid_volume*10000,
                                                0);
                                    } else {

                                        order_result = UpbitTradeAPI.orderBidRatio(
                                                chance,
                                                "price",
                                                option.btc_type_1_bid_volume,
                                                0
                                        );
                                    }
                                } else {

                                    // The limit bid is the trade price moved by
                                    // btc_bid_price_ratio percent, then floored to the market's
                                    // step. Example in the BTC market: 0.00001234 × 1.01 =
                                    // 0.0000124634, which floors to 0.00001246. A negative ratio
                                    // bids below the trade price.
                                    Double request_price = getRequestPrice(
                                            market[0],
                                            trade_bid_price * ((100d + option.btc_bid_price_ratio) / 100)
                                    );

                                    error_title = _market+"지정가 매수 가격";
                                    // %.8f is used because Double.toString prints values below
                                    // 0.001 in scientific notation, such as 1.246E-5.
                                    error_msg = "최근 가격 : " + (is_btc ? String.format("%.8f", trade_bid_price) : trade_bid_price) +
                                            " / 요청 가격 : " + (is_btc ? String.format("%.8f", request_price) : request_price);
                                    showTradeNotification(error_title, error_msg, true);

                                    if(option.btc_type == 0) {

                                        order_result = UpbitTradeAPI.orderBid(
                                                chance,
                                                "limit",
                                                option.btc_type_0_bid_volume*10000,
                                                request_price
                                        );
                                    } else {

                                        order_result = UpbitTradeAPI.orderBidRatio(
                                                chance,
                                                "limit",
                                                option.btc_type_1_bid_volume,
                                                request_price
                                        );
                                    }
                                }

                                if(order_result == null) {

                                    error_title = _market + " 매수 요청 실패";
                                    error_msg = option.btc_bid_ord_type == 1 ? "시장가 매수 요청 실패" : "지정가 매수 요청 실패";
                                    showTradeNotification(error_title, error_msg, false);
                                } else {

                                    error_title = _market + " 매수 요청 성공";
                                    error_msg = option.btc_bid_ord_type == 1 ? "시장가 매수 요청 성공" : "지정가 매수 요청 성공";
                                    showTradeNotification(error_title, error_msg, true);

                                    // Only limit bids (ord_type 0) are cancelled automatically.
                                    // When deleteOrder returns null, the order is reported as
                                    // having no open remainder.
                                    if(option.btc_bid_ord_type == 0 && option.btc_bid_auto_cancel_enable) {

                                        error_title = _market + " 자동 매수 주문 취소 대기";
                                        error_msg = option.btc_bid_auto_cancel_delay + "ms 이후 미체결 주문이 자동 취소됩니다.";
                                        showTradeNotification(error_title, error_msg, true);

                                        // The delay is in milliseconds and blocks only the
                                        // executor thread. Because upbit_currentThread stays set,
                                        // other requests are turned down for the whole wait.
                                        Thread.sleep(option.btc_bid_auto_cancel_delay);

                                        if(UpbitTradeAPI.deleteOrder(order_result) == null) {

                                            error_title = _market + " 자동 매수 주문 취소 결과";
                                            error_msg = _market + " 미체결 이력이 존재하지 않습니다";
                                            showTradeNotification(error_title, error_msg, false);
                                        } else {

                                            error_title = _market + " 자동 매수 주문 취소 결과";
                                            error_msg = _market + " 미체결 이력을 취소 하였습니다.";
                                            showTradeNotification(error_title, error_msg, true);
                                        }
                                    }

                                    //자동 매도 요청이 ON 일때
                                    if(option.btc_auto_ask) {

                                        error_title = _market + " 자동 매도 주문 요청 대기";
                                        error_msg = option.btc_ask_delay + "ms 이후 매도 주문이 요청 됩니다.";
                                        showTradeNotification(error_title, error_msg, true);

                                        // The chance is read again after the delay, so the ask
                                        // account used for the sell reflects what the buy above
                                        // filled.
                                        Thread.sleep(option.btc_ask_delay);

                                        chance = UpbitTradeAPI.getChance(_market);

                                        if(chance == null) {

                                            error_title = _market + " 정보 요청 실패";
                                            error_msg = _market + " 매도가능 수량 정보 요청 실패";
                                            showTradeNotification(error_title, error_msg, false);
                                        } else {

                                            // ask_ord_type 1 places a market sell with price 0.
                                            // btc_ask_volume_ratio is passed as given, and the
                                            // messages show it times 100 as a percent, so 0.5
                                            // reads "50.0%".
                                            if(option.btc_ask_ord_type == 1) {

                                                //시장가 매도
                                                order_result = UpbitTradeAPI.orderAsk(
                                                        chance,
                                                        "market",
                                                        option.btc_ask_volume_ratio,
                                                        0
                                                );

                                            } else {

                                                Double request_price = null;

                                                if(is_btc) {

                                                    Double tmp = UpbitTradeAPI.getTradeSinglePrice("KRW-BTC");

                                                    if(tmp == null) {

                                                        error_title = _market + " 자동 매도 실패";
                                                        error_msg = "최근 KRW-BTC 가격 정보 가져오기 실패";
                                                        showTradeNotification(error_title, error_msg, false);
                                                        return;
                                                    } else {

                                                        // The average buy price is divided by the KRW-BTC
                                                        // price truncated to whole units by longValue. The
                                                        // ratio is then applied and the result floored to 8
                                                        // decimals. Example: 123 / 50,000,000 = 0.00000246;
                                                        // with btc_ask_price_ratio 2 this gives
                                                        // 0.0000025092, which floors to 0.00000250.
                                                        request_price = getRequestPrice(
                                                                market[0],
                                                                (Double.parseDouble(chance.ask_account.avg_buy_price) / tmp.longValue())
                                                                        * ((100d + option.btc_ask_price_ratio) / 100)
                                                        );

                                                        order_result = UpbitTradeAPI.orderAsk(
                                                                chance,
                                                                "limit",
                                                                option.btc_ask_volume_ratio,
                                                                request_price
                                                        );
                                                    }

                                                } else {

                                                    // The sell price is the average buy price raised by
                                                    // btc_ask_price_ratio percent and floored to the
                                                    // step. Example in KRW: 1234 × 1.05 = 1295.7, which
                                                    // the 1,000–9,999 band floors to 1290.
                                                    request_price = getRequestPrice(
                                                            market[0],
                                                            Double.parseDouble(chance.ask_account.avg_buy_price) * ((100d + option.btc_ask_price_ratio) / 100)
                                                    );

                                                    order_result = UpbitTradeAPI.orderAsk(
                                                            chance,
                                                            "limit",
                                                            option.btc_ask_volume_ratio,
                                                            request_price
                                                    );
                                                }
                                            }

                                            if (order_result == null) {

                                                error_title = _market + " 매도 요청 실패";
                                                error_msg = (option.btc_ask_volume_ratio * 100.0d) + "% " + (option.btc_ask_ord_type == 1 ? "시장가 매도 요청 실패" : "지정가 매도 요청 실패");
                                                showTradeNotification(error_title, error_msg, false);
                                            } else {

                                                error_title = _market + " 매도 요청 성공";
                                                error_msg = (option.btc_ask_volume_ratio * 100.0d) + "% " + (option.btc_ask_ord_type == 1 ? "시장가 매도 요청 성공" : "지정가 매도 요청 성공");
                                                showTradeNotification(error_title, error_msg, false);

                                                if(option.btc_ask_ord_type == 0 && option.btc_ask_auto_cancel_enable) {

                                                    error_title = _market + " 자동 매도 주문 취소 대기";
                                                    error_msg = option.btc_ask_auto_cancel_delay + "ms 이후 미체결 주문이 자동 취소됩니다.";
                                                    showTradeNotification(error_title, error_msg, true);

                                                    //매도 자동 취소 기능 ON 일때
                                                    Thread.sleep(option.btc_ask_auto_cancel_delay);

                                                    if (UpbitTradeAPI.deleteOrder(order_result) == null) {

                                                        error_title = _market + " 자동 매도 주문 취소 결과";
                                                        error_msg = _market + " 미체결 이력이 존재하지 않습니다";
                                                        showTradeNotification(error_title, error_msg, false);
                                                    } else {

                                                        error_title = _market + " 자동 매도 주문 취소 결과";
                                                        error_msg = _market + " 미체결 이력을 취소 하였습니다.";
                                                        showTradeNotification(error_title, error_msg, false);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {

                        error_title = "매수 실패";
                        error_msg = "BTC 마켓 매수 비활성화 상태입니다.";
                        showTradeNotification(error_title, error_msg, false);
                    }
                } else {

                    // This follows the same buy, optional cancel and optional sell steps as the
                    // BTC branch, driven by the krw_* fields and without the BTC pre-buy.
                    if(option.krw_enable) {

                        // A fresh price is fetched when no price was passed or when
                        // krw_bid_price_flag forces it.
                        if(_bid_price == null || option.krw_bid_price_flag) {

                            trade_bid_price = UpbitTradeAPI.getTradeSinglePrice(_market);
                        } else {

                            trade_bid_price = _bid_price;
                        }

                        if(trade_bid_price != null) {

                            Order order_result = null;
                            Chance chance = UpbitTradeAPI.getChance(_market);

                            if(chance == null || Double.parseDouble(chance.bid_account.balance) <= 0) {

                                error_title = _market + " 매수 가능 정보 요청 실패";
                                error_msg = "KRW Market";
                                showTradeNotification(error_title, error_msg, false);
                            } else {

                                error_title = _market + " 매수 가능 정보 요청 성공";
                                error_msg = "매수 가능 코인 수 : "+chance.bid_account.balance;
                                showTradeNotification(error_title, error_msg, true);

                                if(option.krw_bid_ord_type == 1) {

                                    if(option.krw_type == 0) {

                                        order_result = UpbitTradeAPI.orderBid(
                                                chance,
                                                "price",
                                                option.krw_type_0_bid_volume*10000,
                                                0);
                                    } else {

                                        order_result = UpbitTradeAPI.orderBidRatio(
                                                chance,
                                                "price",
                                                option.krw_type_1_bid_volume,
                                                0
                                        );
                                    }
                                } else {

                                    // Example: trade price 2345 with krw_bid_price_ratio -1 gives
                                    // 2321.55, which the 1,000–9,999 band floors to 2320.
                                    Double request_price = getRequestPrice(
                                            market[0],
                                            trade_bid_price * ((100d + option.krw_bid_price_ratio) / 100)
                                    );

                                    error_title = _market+"지정가 매수 가격";
                                    error_msg = "최근 가격 : " + (is_btc ? String.format("%.8f", trade_bid_price) : trade_bid_price) +
                                            " / 요청 가격 : " + (is_btc ? String.format("%.8f", request_price) : request_price);
                                    showTradeNotification(error_title, error_msg, true);

                                    if(option.krw_type == 0) {

                                        order_result = UpbitTradeAPI.orderBid(
                                                chance,
                                                "limit",
                                                option.krw_type_0_bid_volume*10000,
                                                request_price
                                        );
                                    } else {

                                        order_result = UpbitTradeAPI.orderBidRatio(
                                                chance,
                                                "limit",
                                                option.krw_type_1_bid_volume,
                                                request_price
                                        );
                                    }
                                }


                                if(order_result == null) {

                                    error_title = _market + " 매수 요청 실패";
                                    error_msg = option.krw_bid_ord_type == 1 ? "시장가 매수 요청 실패" : "지정가 매수 요청 실패";
                                    showTradeNotification(error_title, error_msg, false);
                                } else {

                                    error_title = _market + " 매수 요청 성공";
                                    error_msg = option.krw_bid_ord_type == 1 ? "시장가 매수 요청 성공" : "지정가 매수 요청 성공";
                                    showTradeNotification(error_title, error_msg, true);

                                    if(option.krw_bid_ord_type == 0 && option.krw_bid_auto_cancel_enable) {

                                        error_title = _market + " 자동 매수 주문 취소 대기";
                                        error_msg = option.krw_bid_auto_cancel_delay + "ms 이후 미체결 주문이 자동 취소됩니다.";
                                        showTradeNotification(error_title, error_msg, true);

                                        // The job holds the running flag through this wait as
                                        // well.
                                        Thread.sleep(option.krw_bid_auto_cancel_delay);

                                        if(UpbitTradeAPI.deleteOrder(order_result) == null) {

                                            error_title = _market + " 자동 매수 주문 취소 결과";
                                            error_msg = _market + " 미체결 이력이 존재하지 않습니다";
                                            showTradeNotification(error_title, error_msg, false);
                                        } else {

                                            error_title = _market + " 자동 매수 주문 취소 결과";
                                            error_msg = _market + " 미체결 이력을 취소 하였습니다.";
                                            showTradeNotification(error_title, error_msg, true);
                                        }
                                    }

                                    //자동 매도 요청이 ON 일때
                                    if(option.krw_auto_ask) {

                                        error_title = _market + " 자동 매도 주문 요청 대기";
                                        error_msg = option.krw_ask_delay + "ms 이후 매도 주문이 요청 됩니다.";
                                        showTradeNotification(error_title, error_msg, true);

                                        // The chance is read again after the wait so the sell sees
                                        // the coins just bought.
                                        Thread.sleep(option.krw_ask_delay);

                                        chance = UpbitTradeAPI.getChance(_market);

                                        if(chance == null) {

                                            error_title = _market + " 정보 요청 실패";
                                            error_msg = _market + " 매도가능 수량 정보 요청 실패";
                                            showTradeNotification(error_title, error_msg, false);
                                        } else {

                                            if(option.krw_ask_ord_type == 1) {

                                                //시장가 매도
                                                order_result = UpbitTradeAPI.orderAsk(
                                                        chance,
                                                        "market",
                                                        option.krw_ask_volume_ratio,
                                                        0
                                                );

                                            } else {

                                                Double request_price = null;

                                                if(is_btc) {

                                                    Double tmp = UpbitTradeAPI.getTradeSinglePrice("KRW-BTC");

                                                    if(tmp == null) {

                                                        error_title = _market + " 자동 매도 실패";
                                                        error_msg = "최근 KRW-BTC 가격 정보 가져오기 실패";
                                                        showTradeNotification(error_title, error_msg, false);
                                                        return;
                                                    } else {

                                                        request_price = getRequestPrice(
                                                                market[0],
                                                                (Double.parseDouble(chance.ask_account.avg_buy_price) / tmp.longValue())
                                                                        * ((100d + option.krw_ask_price_ratio) / 100)
                                                        );

                                                        order_result = UpbitTradeAPI.orderAsk(
                                                                chance,
                                                                "limit",
                                                                option.krw_ask_volume_ratio,
                                                                request_price
                                                        );
                                                    }

                                                } else {

                                                    // Same rule as in the BTC branch: the average buy
                                                    // price is raised by krw_ask_price_ratio percent and
                                                    // floored to the KRW step.
                                                    request_price = getRequestPrice(
                                                            market[0],
                                                            Double.parseDouble(chance.ask_account.avg_buy_price) * ((100d + option.krw_ask_price_ratio) / 100)
                                                    );

                                                    order_result = UpbitTradeAPI.orderAsk(
                                                            chance,
                                                            "limit",
                                                            option.krw_ask_volume_ratio,
                                                            request_price
                                                    );
                                                }
                                            }

                                            if (order_result == null) {

                                                error_title = _market + " 매도 요청 실패";
                                                error_msg = (option.krw_ask_volume_ratio * 100.0d) + "% " + (option.krw_ask_ord_type == 1 ? "시장가 매도 요청 실패" : "지정가 매도 요청 실패");
                                                showTradeNotification(error_title, error_msg, false);
                                            } else {

                                                error_title = _market + " 매도 요청 성공";
                                                error_msg = (option.krw_ask_volume_ratio * 100.0d) + "% " + (option.krw_ask_ord_type == 1 ? "시장가 매도 요청 성공" : "지정가 매도 요청 성공");
                                                showTradeNotification(error_title, error_msg, false);

                                                if(option.krw_ask_ord_type == 0 && option.krw_ask_auto_cancel_enable) {

                                                    error_title = _market + " 자동 매도 주문 취소 대기";
                                                    error_msg = option.krw_ask_auto_cancel_delay + "ms 이후 미체결 주문이 자동 취소됩니다.";
                                                    showTradeNotification(error_title, error_msg, true);

                                                    //매도 자동 취소 기능 ON 일때
                                                    Thread.sleep(option.krw_ask_auto_cancel_delay);

                                                    if (UpbitTradeAPI.deleteOrder(order_result) == null) {

                                                        error_title = _market + " 자동 매도 주문 취소 결과";
                                                        error_msg = _market + " 미체결 이력이 존재하지 않습니다";
                                                        showTradeNotification(error_title, error_msg, false);
                                                    } else {

                                                        error_title = _market + " 자동 매도 주문 취소 결과";
                                                        error_msg = _market + " 미체결 이력을 취소 하였습니다.";
                                                        showTradeNotification(error_title, error_msg, false);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {

                        error_title = "매수 실패";
                        error_msg = "KRW 마켓 매수 비활성화 상태입니다.";
                        showTradeNotification(error_title, error_msg, false);
                    }

                }
            } catch (Exception e) {

                Dlog.e("#########"+e.getMessage());
            } finally {

                Dlog.e("########### ff");
                upbit_currentThread = null;
            }
        });
    }

    /**
     * Rounds a price down to the step the market accepts. KRW prices use a step that grows with
     * the price band, and any other quote market keeps 8 decimals. Math.floor always rounds down,
     * so a positive price is never raised. Examples: 0.056789 becomes 0.0567, 5678.9 becomes 5670,
     * 456789 becomes 456700 and 1234567 becomes 1234000.
     */
    public double getRequestPrice(final String market, final double price) {

        if(market.equalsIgnoreCase("KRW")) {

            if(price < 0.1) {

                return (double) Math.floor(price*10000)/10000;
            } else if(price < 1) {

                return (double) Math.floor(price*1000)/1000;
            } else if(price < 10) {

                return (double) Math.floor(price*100)/100;
            } else if(price < 100) {

                return (double) Math.floor(price*10)/10;
            } else if(price < 1000) {

                return (double) Math.floor(price);
            } else if(price < 10000) {

                // The 1,000–9,999 band and the 10,000–99,999 band below both floor to a step of
                // 10.
                return (double) Math.floor(price/10)*10;
            } else if(price < 100000) {

                return (double) Math.floor(price/10)*10;
            } else if(price < 1000000) {

                return (double) Math.floor(price/100)*100;
            } else {

                return (double) Math.floor(price/1000)*1000;
            }
        } else {

            // Non-KRW quote markets are floored to 8 decimals, so 0.123456789 becomes 0.12345678.
            return (double) Math.floor(price*100000000)/100000000;
        }
    }

    public boolean isExpired() {

        return false;
    }

    public boolean isExpiredNotice() {

        return false;
    }
}
