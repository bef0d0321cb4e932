package sylerio.isi.com.sylerio.service;
import androidx.lifecycle.LifecycleService;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.bus.BusEvent;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.enums.DisturbSettingEnum;
import sylerio.isi.com.sylerio.room.entity.PumpHistory;
import sylerio.isi.com.sylerio.utils.CommonUtil;
import sylerio.isi.com.sylerio.utils.Dlog;
import java.net.URI;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyleRioService extends LifecycleService implements Constant {

    /**
     * Set once the ticker subscription has been sent, so later status messages do not subscribe
     * again. Cleared on every new connection in onOpen.
     */
    boolean filter_flag;

    /**
     * Per-market state keyed by symbol such as "BTC_KRW". Every symbol that arrives in a message
     * must already have an entry, because the handlers call get and use the result without a null
     * check.
     */
    public Map<String, JSONObject> bithumb_map;


    /**
     * Whole-number grouping is used for amounts; dc_2f keeps up to two decimals and dc_3f up to
     * three.
     */
    DecimalFormat dc = new DecimalFormat("###,###,###,###");
    DecimalFormat dc_2f = new DecimalFormat("###,###,###,###.##");
    DecimalFormat dc_3f = new DecimalFormat("###,###,###,###.###");

    /**
     * Last BTC_KRW close price, used to turn BTC-quoted amounts into KRW. It stays 0 until the
     * first BTC_KRW ticker arrives, so earlier BTC-market amounts count as 0.
     */
    double bithumb_btc_krw_price;

    /**
     * One websocket session per instance. Subscriptions are sent from onMessage, and a replacement
     * session is started from onClose.
     */
    class BithumbWssClient extends WebSocketClient {
        public BithumbWssClient(URI serverUri, Map<String, String> httpHeaders) {
            super(serverUri, httpHeaders);
            setSocketFactory(getSocketFactory());
        }

        public BithumbWssClient(URI serverUri) {
            super(serverUri);
            setSocketFactory(getSocketFactory());
        }

        /**
         * Returns null if the TLS context cannot be created; the error is only printed.
         */
        private SSLSocketFactory getSocketFactory() {

            SSLSocketFactory socketFactory = null;
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // null trust managers: the platform's default ones verify the server certificate
                sslContext.init(null, null, new java.security.SecureRandom());
                socketFactory = sslContext.getSocketFactory();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return socketFactory;
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
            Dlog.e("Connected");
            filter_flag = false;

            // A connection that completes after the service was switched off is closed right away.
            if(!App.getApp().getPref("bithumb_service_enable", false)) {
                Dlog.e("running false");
                close();
            }
        }

        @Override
        public void onMessage(String message) {

            // close() does not stop this call, so the current message is still processed.
            if (!App.getApp().getPref("bithumb_service_enable", false)) {
                close();
            }

            try {

                JSONObject  jsonObject = new JSONObject(message);


                if (jsonObject.has("type")) {

                    JSONObject content = jsonObject.getJSONObject("content");

                    switch (jsonObject.getString("type")) {

                        case "transaction":
                        {
                            JSONArray orderList = content.getJSONArray("list");
                            // Only orders whose contDtm falls in the same time bucket as the first
                            // order are counted in this message.
                            long timeKey = getTimeKey(orderList.getJSONObject(0).getString("contDtm"));

                            if (orderList.length() > 0) {
                                double contAmt = 0;
                                double buyContAmt = 0;
                                double sellContAmt = 0;

                                String market_name = orderList.getJSONObject(0).getString("symbol");

                                // A newer bucket resets the totals, the one-alert-per-bucket flags
                                // and the high/low change rates. The last close seen in the old
                                // bucket becomes the base price for the new bucket's change rate.
                                if (!bithumb_map.get(market_name).has("timeKey") || timeKey > bithumb_map.get(market_name).getLong("timeKey")) {
                                    bithumb_map.get(market_name).put("timeKey", timeKey);
                                    bithumb_map.get(market_name).put("contAmt", 0);
                                    bithumb_map.get(market_name).put("sellContAmt", 0);
                                    bithumb_map.get(market_name).put("buyContAmt", 0);
                                    bithumb_map.get(market_name).put("upNotify", false);
                                    bithumb_map.get(market_name).put("downNotify", false);
                                    bithumb_map.get(market_name).put("highChangeRate", 0.0);
                                    bithumb_map.get(market_name).put("lowChangeRate", 0.0);


                                    if(bithumb_map.get(market_name).has("latest_close_price")) {
                                        bithumb_map.get(market_name).put("previous_close_price", bithumb_map.get(market_name).getDouble("latest_close_price"));
                                    }

                                }

                                for (int i = 0; i < orderList.length(); i++) {
                                    JSONObject order = orderList.getJSONObject(i);

                                    if (timeKey == getTimeKey(order.getString("contDtm"))) {

                                        // Amounts on "_BTC" markets are in BTC and are converted
                                        // with the latest BTC_KRW price. For example, 0.5 ×
                                        // 40,000,000 gives 20,000,000 KRW.
                                        if (market_name.indexOf("_BTC") > 0) {
                                            contAmt += order.getDouble("contAmt") * bithumb_btc_krw_price;
                                        } else {
                                            contAmt += order.getDouble("contAmt");
                                        }

                                        // A buySellGb of 1 counts as a sell; any other value
                                        // counts as a buy.
                                        if (order.getInt("buySellGb") == 1) {
                                            sellContAmt += market_name.indexOf("_BTC") > 0 ? order.getDouble("contAmt") * bithumb_btc_krw_price : order.getDouble("contAmt");
                                        } else {
                                            buyContAmt += market_name.indexOf("_BTC") > 0 ? order.getDouble("contAmt") * bithumb_btc_krw_price : order.getDouble("contAmt");
                                        }
                                    }
                                }

                                // Totals add up across messages for as long as the bucket does not
                                // change.
                                bithumb_map.get(market_name).put("contAmt", bithumb_map.get(market_name).getDouble("contAmt") + contAmt);
                                bithumb_map.get(market_name).put("buyContAmt", bithumb_map.get(market_name).getDouble("buyContAmt") + buyContAmt);
                                bithumb_map.get(market_name).put("sellContAmt", bithumb_map.get(market_name).getDouble("sellContAmt") + sellContAmt);

                            }
                        }
                            break;

                        case "ticker":
                        {
                            long timeKey = getTimeKey(content.getString("date"), content.getString("time"));
                            String market_name = content.getString("symbol");

                            JSONObject market_object = bithumb_map.get(market_name);

                            double latestPrice = content.getDouble("closePrice");

                            // The BTC_KRW ticker updates the conversion price for "_BTC" markets
                            // and is also posted to the bus as event 4.
                            if (market_name.equals("BTC_KRW")) {
                                bithumb_btc_krw_price = latestPrice;
                                content.put("exchange", "bithumb");
                                EventBus.getDefault().post(new BusEvent(4, content));
                            }

                            double previousPrice;

                            if (market_object.has("previous_close_price")) {
                                previousPrice = market_object.getDouble("previous_close_price");
                            } else {
                                previousPrice = latestPrice;
                            }

                            // Without a stored previous close the base is the latest price, so the
                            // rate is 0. Example: previous 1000, latest 1030 gives 3.0.
                            double changeRate = ((latestPrice - previousPrice) / previousPrice) * 100;

                            double highRate;
                            double lowRate;

                            double volumePower = content.getDouble("volumePower");
                            double contAmt = market_object.getDouble("contAmt");
                            double buyContAmt = market_object.getDouble("buyContAmt");
                            double sellContAmt = market_object.getDouble("sellContAmt");


                            // The extremes start at 0.0 on each bucket reset, so highRate is never
                            // below 0 and lowRate never above 0.
                            highRate = Math.max(market_object.getDouble("highChangeRate"), changeRate);
                            lowRate = Math.min(market_object.getDouble("lowChangeRate"), changeRate);


                            market_object.put("highChangeRate", highRate);
                            market_object.put("lowChangeRate", lowRate);

                            String chgRate = content.getString("chgRate");
                            String chgAmt = content.getString("chgAmt");


                            JSONObject upPumpObj = null;
                            JSONObject downPumpObj = null;
                            long upPumpId = -1;
                            long downPumpId = -1;

                            // A ticker that arrives before any transaction bucket exists stops
                            // here, but the high/low rates above have already been stored.
                            if(!market_object.has("timeKey"))
                                return;

                            // A ticker older than the current bucket only updates the base price.
                            // A ticker in the same bucket can raise an alert. A newer ticker
                            // changes nothing.
                            if (market_object.getLong("timeKey") > timeKey) {
                                market_object.put("previous_close_price", latestPrice);
                            } else if (market_object.getLong("timeKey") == timeKey) {
                                market_object.put("latest_close_price", latestPrice);

                                Set<String> favoritesSets;
                                // The favourites preference is a comma-separated symbol list, and
                                // only symbols in it can raise alerts.
                                favoritesSets = new HashSet<>(Arrays.asList(((String) App.getApp().getPref("bithumb_favorite_coin_", "")).split(",")));

                                if (favoritesSets.contains(market_name)) {

                                    int stage;

                                    // stage 0 means buy and sell amounts are equal, 1 means buying
                                    // leads and 2 means selling leads.
                                    if(buyContAmt == sellContAmt)
                                        stage = 0;
                                    else if(buyContAmt > sellContAmt)
                                        stage = 1;
                                    else
                                        stage = 2;

                                    if (App.getApp().getPref("bithumb_pump_rate_enable", false)) {



                                        // upNotify limits each market to one up alert per bucket.
                                        if (!market_object.getBoolean("upNotify")) {
                                            // The volume preference is in millions of KRW and the
                                            // rate preference in tenths of a percent. For example,
                                            // 5 and 25 need at least 5,000,000 KRW traded and a
                                            // rise of at least 2.5%.
                                            if (contAmt >= (long) App.getApp().getPref("bithumb_pump_volume", 1) * 1000000 && highRate >= App.getApp().getPref("bithumb_pump_rate", 0) / 10.0) {

                                                market_object.put("upNotify", true);

                                                JSONObject upHistoryObj = new JSONObject();
                                                upHistoryObj.put("market", market_name);
                                                upHistoryObj.put("pump_change_rate", String.format("%.2f", highRate));

                                                if (CommonUtil.isKor()) {
                                                    upHistoryObj.put("pump_trade_volume", dc.format(contAmt) + Currency.getInstance(Locale.KOREA).getSymbol());
                                                } else {
                                                    // Outside the Korean locale the KRW amount is
                                                    // divided by the usd2krw preference, which defaults
                                                    // to 1000.
                                                    upHistoryObj.put("pump_trade_volume", dc.format((double) contAmt / (App.getApp().getPref("usd2krw", 1000f))) + Currency.getInstance(Locale.US).getSymbol());
                                                }

                                                // Buy and sell volumes are always shown in KRW,
                                                // whatever the locale.
                                                upHistoryObj.put("buyVolume", dc.format(buyContAmt) + Currency.getInstance(Locale.KOREA).getSymbol());
                                                upHistoryObj.put("sellVolume", dc.format(sellContAmt) + Currency.getInstance(Locale.KOREA).getSymbol());
                                                upHistoryObj.put("superiority", stage);

                                                if (market_name.indexOf("_BTC") > 0) {
                                                    // BTC-quoted prices keep eight decimals and also get
                                                    // a KRW value through the BTC_KRW price.
                                                    upHistoryObj.put("trade_price", String.format("%.8f",latestPrice));
                                                    upHistoryObj.put("krw_price", dc_2f.format(bithumb_btc_krw_price * latestPrice));
                                                } else {
                                                    upHistoryObj.put("trade_price", dc_3f.format(latestPrice));
                                                    upHistoryObj.put("krw_price", latestPrice);
                                                }
                                                upHistoryObj.put("chgRate", chgRate);
                                                upHistoryObj.put("chgAmt", chgAmt);
                                                upHistoryObj.put("clip_time", clipNow());
                                                upHistoryObj.put("update_time", now());
                                                upHistoryObj.put("volumePower", volumePower);

                                                PumpHistory pumpHistoryTable = new PumpHistory("bithumb", upHistoryObj);
                                                // The inserted row id is kept so the popup can open
                                                // this record; -1 means no record was stored.
                                                upPumpId = App.getApp().getMyDao().insert(pumpHistoryTable);

                                                upHistoryObj.put("exchange", "bithumb");
                                                // The bus event is posted after the insert, with the
                                                // exchange name added only to the posted object.
                                                EventBus.getDefault().post(new BusEvent(5, upHistoryObj));

                                                upPumpObj = upHistoryObj;
                                            }
                                        }
                                    }



                                    if (App.getApp().getPref("bithumb_down_pump_rate_enable", false)) {


                                        // downNotify limits each market to one down alert per
                                        // bucket.
                                        if (!market_object.getBoolean("downNotify")) {
                                            // The threshold is negative. For example, a rate
                                            // preference of 30 needs lowRate at or below -3.0%.
                                            if (contAmt >= (long) App.getApp().getPref("bithumb_down_pump_volume", 1) * 1000000 && lowRate <= -(App.getApp().getPref("bithumb_down_pump_rate", 1) / 10.0)) {

                                                market_object.put("downNotify", true);


                                                JSONObject downHistoryObj = new JSONObject();
                                                downHistoryObj.put("market", market_name);
                                                downHistoryObj.put("pump_change_rate", String.format("%.2f", lowRate));


                                                if (CommonUtil.isKor()) {
                                                    downHistoryObj.put("pump_trade_volume", dc.format(contAmt) + Currency.getInstance(Locale.KOREA).getSymbol());
                                                } else {
                                                    downHistoryObj.put("pump_trade_volume", dc.format((double) contAmt / (App.getApp().getPref("usd2krw", 1000f))) + Currency.getInstance(Locale.US).getSymbol());
                                                }

                                                downHistoryObj.put("buyVolume", dc.format(buyContAmt) + Currency.getInstance(Locale.KOREA).getSymbol());
                                                downHistoryObj.put("sellVolume", dc.format(sellContAmt) + Currency.getInstance(Locale.KOREA).getSymbol());
                                                downHistoryObj.put("superiority", stage);


                                                if (market_name.indexOf("_BTC") > 0) {
                                                    downHistoryObj.put("trade_price", String.format("%.8f",latestPrice));
                                                    downHistoryObj.put("krw_price", dc_2f.format(latestPrice * bithumb_btc_krw_price));
                                                } else {
                                                    downHistoryObj.put("trade_price", dc_3f.format(latestPrice));
                                                    downHistoryObj.put("krw_price", latestPrice);
                                                }
                                                downHistoryObj.put("chgRate", chgRate);
                                                downHistoryObj.put("chgAmt", chgAmt);
                                                downHistoryObj.put("clip_time", clipNow());
                                                downHistoryObj.put("update_time", now());
                                                downHistoryObj.put("volumePower", volumePower);

                                                PumpHistory pumpHistoryTable = new PumpHistory("bithumb", downHistoryObj);
                                                downPumpId = App.getApp().getMyDao().insert(pumpHistoryTable);

                                                downHistoryObj.put("exchange", "bithumb");
                                                EventBus.getDefault().post(new BusEvent(5, downHistoryObj));

                                                downPumpObj = downHistoryObj;
                                            }
                                        }
                                    }


                                    //통합방해금지
                                    if (!App.getApp().getPref("disturb", false)
                                            || (App.getApp().getPref("disturb", false) && !CommonUtil.checkTime())
                                            || (App.getApp().getPref("disturb", false) && (App.getApp().getPref("PREF_DISTURB_SETTING", 255) & 1 << DisturbSettingEnum.PUMPING.ordinal()) == 0)) {

                                        // This is reached when do-not-disturb is off, the current
                                        // time is outside its window, or the pumping bit (1 <<
                                        // PUMPING.ordinal()) is cleared. The default mask of 255
                                        // sets the low eight bits.
                                        if (upPumpObj != null) {
                                            bithumbNotifyAndSpeach(market_name, upPumpObj, true);
                                        }

                                        if (downPumpObj != null) {
                                            bithumbNotifyAndSpeach(market_name, downPumpObj, false);
                                        }

                                        // Records are stored and posted even when the popup is off
                                        // or do-not-disturb applies; only the notice and the popup
                                        // are held back.
                                        if (App.getApp().getPref("bithumb_pump_popup_enable", false)) {
                                            if (upPumpId != -1) {
                                                showBithumbHistoryPopupActivity(upPumpId);
                                            }

                                            if (downPumpId != -1) {
                                                showBithumbHistoryPopupActivity(downPumpId);
                                            }
                                        }
                                    }

                                }
                            }
                        }
                            break;
                    }
                } else if (jsonObject.has("status")) {
                    // The "Connected Successfully" status starts the transaction subscription. The
                    // next status-0 message starts the ticker subscription.
                    if (jsonObject.getInt("status") == 0 && !filter_flag) {
                        if (jsonObject.getString("resmsg").equals("Connected Successfully")) {

                            JSONArray symbols = new JSONArray();

                            try {
                                // Symbols are built as market + "_" + market_name.
                                for (JSONObject obj : App.getApp().getBithumb_market_list()) {
                                    symbols.put(obj.getString("market") + "_" + obj.getString("market_name"));
                                }

                                JSONObject tradeJson = new JSONObject();
                                tradeJson.put("type", "transaction");
                                tradeJson.put("symbols", symbols);

                                send(tradeJson.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The flag is set before sending so this branch runs once per
                            // connection.
                            filter_flag = true;
                            JSONArray symbols = new JSONArray();

                            try {
                                for (JSONObject obj : App.getApp().getBithumb_market_list()) {
                                    symbols.put(obj.getString("market") + "_" + obj.getString("market_name"));
                                }

                                // BTC_KRW is added so the conversion price keeps updating even
                                // when it is not in the market list.
                                symbols.put("BTC_KRW");

                                JSONObject tradeJson = new JSONObject();
                                JSONArray tickTypes = new JSONArray();
                                tickTypes.put("MID");

                                tradeJson.put("type", "ticker");
                                tradeJson.put("symbols", symbols);
                                tradeJson.put("tickTypes", tickTypes);

                                send(tradeJson.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A message that fails to parse, or lacks a field, is dropped without affecting
                // the connection.
                e.printStackTrace();
            }

        }


        @Override
        public void onClose(int code, String reason, boolean remote) {
            Dlog.e("onClose " + reason);

            // When the service is disabled no reconnect is scheduled.
            if (!App.getApp().getPref("bithumb_service_enable", false)) {
                return;
            }

            // The reconnect waits on its own thread so onClose returns at once.
            new Thread() {
                @Override
                public void run() {
                    super.run();

                    try {
                        Thread.sleep(10000);

                        // The preference is checked again because the service may have been
                        // switched off during the 10-second wait.
                        if (App.getApp().getPref("bithumb_service_enable", false)) {
                            connectBithumbWssClient();
                        }

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }.start();
        }



        @Override
        public void onError(Exception ex) {
            Dlog.e("onError bithumb" + ex.getMessage());
        }
    }
}
