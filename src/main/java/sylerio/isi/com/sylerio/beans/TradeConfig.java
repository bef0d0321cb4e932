/*
 * Holds buy and sell order settings as public fields with defaults, and converts the whole object
 * to and from a JSON string with Gson. convertString and convertTradingConfig are inverses over
 * the same field set, and both map null to null. Gson uses the declared field names as JSON keys,
 * so renaming a field means older stored strings no longer fill it, and it falls back to its
 * default on load.
 */
package sylerio.isi.com.sylerio.beans;

import sylerio.isi.com.sylerio.constant.Constant;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class TradeConfig implements Constant {

    public int config_type = 0;

    public boolean bid_100_satoshi_limit_enable = true;

    // 매수 수량 비율
    public double bid_volume_ratio = 1.0;

    public boolean bid_price_flag = false;

    // 매수 재시도 관련 값
    public long bid_retry_delay = 35L;
    public int bid_retry_count = 30;

    // 지정가 / 시장가 조건
    public int bid_ord_type = 0;

    // 시장가 매수시 가격 비율
    public double bid_price_ratio = 1.0;

    // 자동취소 기능

    public boolean bid_auto_cancle_enable = true;

    // 자동취소 발동 시간
    public long bid_auto_cancel_delay = 3000L;

    // 자동 매도 사용 여부
    public boolean auto_ask = true;

    // 매도 수량 비율
    public double ask_volume_ratio = 1.0;

    // 지정가 / 시장가 조건 ( 매도 )
    public int ask_ord_type = 0;

    // 시장가 매도시 가격 비율
    public double ask_price_ratio = 2.0;
    public long ask_delay = 5000L;
    public boolean ask_auto_cancle_enable = true;
    public long ask_auto_cancel_delay = 3000L;

    /**
     * When decoding, Gson builds the object through this no-argument constructor, so every default
     * above also applies to keys missing from the stored JSON.
     */
    public TradeConfig() {

    }

    /**
     * Returns null for null input; otherwise it serializes every field, including those still at
     * their defaults.
     */
    public static String convertString(TradeConfig tradeConfig){
        if(tradeConfig == null) return null;
        Gson gson = new Gson();
        Type configType = new TypeToken<TradeConfig>() {}.getType();
        return gson.toJson(tradeConfig, configType);
    }

    /**
     * Returns null for null input. Malformed text makes Gson throw a JsonSyntaxException instead
     * of returning null.
     */
    public static TradeConfig convertTradingConfig(String config){
        if(config == null) return null;
        Gson gson = new Gson();
        Type configType = new TypeToken<TradeConfig>() {}.getType();
        return gson.fromJson(config, configType);
    }

    @Override
    public String toString() {
        return "TradeConfig{" +
                "config_type=" + config_type +
                ", bid_100_satoshi_limit_enable=" + bid_100_satoshi_limit_enable +
                ", bid_volume_ratio=" + bid_volume_ratio +
                ", bid_price_flag=" + bid_price_flag +
                ", bid_retry_delay=" + bid_retry_delay +
                ", bid_retry_count=" + bid_retry_count +
                ", bid_ord_type=" + bid_ord_type +
                ", bid_price_ratio=" + bid_price_ratio +
                ", bid_auto_cancle_enable=" + bid_auto_cancle_enable +
                ", bid_auto_cancel_delay=" + bid_auto_cancel_delay +
                ", auto_ask=" + auto_ask +
                ", ask_volume_ratio=" + ask_volume_ratio +
                ", ask_ord_type=" + ask_ord_type +
                ", ask_price_ratio=" + ask_price_ratio +
                ", ask_delay=" + ask_delay +
                ", ask_auto_cancle_enable=" + ask_auto_cancle_enable +
                ", ask_auto_cancel_delay=" + ask_auto_cancel_delay +
                '}';
    }

    /**
     * This is the only getter; callers read the other settings directly from the public fields.
     */
    public double getBid_volume_ratio() {
        return bid_volume_ratio;
    }
}
