package sylerio.isi.com.sylerio.room.entity;

import sylerio.isi.com.sylerio.constant.Constant;

public class TradeOption implements Constant {
    /**
     * Any exchange other than upbit and bithumb also ends up with 0 here.
     */
    public int option_type = 0; // upbit 0, bithumb 1
    public int krw_bid_ord_type = 0;                      // 매수 주문 형태
    public double krw_bid_price_ratio = 1.0;              // 매수 주문 호가
    public boolean krw_bid_auto_cancel_enable = true;     // 부분체결 체결시간초과 자동 취소 허용
    public long krw_bid_auto_cancel_delay = 1000L;        // 부분체결 체결시간 초
    public boolean krw_auto_ask = false;                  // 자동전량 매도
    public double krw_ask_volume_ratio = 1.0;             // 자동전량 매도 비율
    public int krw_ask_ord_type = 0;                      // 매도 주문 형태
    public double krw_ask_price_ratio = 2.0;              // 매도 주문 호가
    public long krw_ask_delay = 5000L;                    // 매도 지연 시간
    public boolean krw_ask_auto_cancel_enable = false;    // 부분체결 체결시간초과 자동 취소 허용
    public long krw_ask_auto_cancel_delay = 3000L;        // 부분체결 체결시간 초

    /**
     * The btc_* settings start with the same defaults as their krw_* counterparts above, and each
     * is kept on its own.
     */
    public int btc_bid_ord_type = 0;
    public double btc_bid_price_ratio = 1.0;
    public boolean btc_bid_auto_cancel_enable = true;
    public long btc_bid_auto_cancel_delay = 1000L;
    public boolean btc_auto_ask = false;
    public double btc_ask_volume_ratio = 1.0;
    public int btc_ask_ord_type = 0;
    public double btc_ask_price_ratio = 2.0;
    public long btc_ask_delay = 5000L;
    public boolean btc_ask_auto_cancel_enable = false;
    public long btc_ask_auto_cancel_delay = 3000L;

    public int id;

    // KRW 자동설정
    public boolean krw_enable; // 오토 트레이드 ON OFF
    public int krw_type;
    public int krw_type_0_bid_volume;
    public double krw_type_1_bid_volume;

    public boolean krw_bid_price_flag;

    // BTC 자동설정
    public boolean btc_enable; // 오토 트레이드 ON OFF
    public int btc_type;
    public int btc_type_0_bid_volume;
    public double btc_type_1_bid_volume;
    public boolean btc_bid_price_flag;

    // BTC 자동설정 (일괄적용)
    public boolean btc_auto_bid_enable;
    public int btc_auto_bid_type;
    public int btc_auto_bid_0_volume;
    public double btc_auto_bid_1_volume;

    public TradeOption() {
    }

    /**
     * Only "upbit" and "bithumb" change option_type. Every other trade setting keeps its field
     * default. A null exchange throws NullPointerException at the switch.
     */
    public TradeOption(String exchange) {
        switch (exchange) {
            case "upbit":
                option_type = 0;
                break;
            case "bithumb":
                option_type = 1;
                break;
        }
    }
}
