package sylerio.isi.com.sylerio.app;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.adapter.SelectExchangeMarketAdapter;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.room.entity.TradeOption;
import sylerio.isi.com.sylerio.trade.bithumb.BithumbTradeAPI;
import sylerio.isi.com.sylerio.trade.bithumb.bithumb_beans.Balance;
import sylerio.isi.com.sylerio.utils.Dlog;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class App extends Application implements Constant, LifecycleObserver{

    /**
     * Groups every known market key that trades coinSymbol, under "upbit" and "bithumb". Both
     * lists are always present, possibly empty, so callers can read them without a null check.
     */
    public Map<String, List<String>> relativeMarketList(String coinSymbol){
        Map<String, List<String>> results = new HashMap<>();
        List<String> upbitMarkets = new ArrayList<>();
        List<String> bithumbMarkets = new ArrayList<>();
        for(String market : getUpbit_market_name_map().keySet()){
            // Upbit keys are read as quote-symbol, so "KRW-ETH" matches "ETH". A key with no "-"
            // makes coin[1] throw.
            String[] coin = market.split("-");
            if(coinSymbol.equals(coin[1])) {
                upbitMarkets.add(market);
            }
        }
        for(String market : getBithumb_market_name_map().keySet()){
            // Bithumb keys are read as symbol_quote with the quote removed, so "ETH_KRW" and
            // "ETH_BTC" both match "ETH".
            if(coinSymbol.equals(market.replace("_KRW", "").replace("_BTC", ""))){
                bithumbMarkets.add(market);
            }
        }
        results.put("upbit", upbitMarkets);
        results.put("bithumb", bithumbMarkets);
        return results;
    }

    /**
     * Opens a detail screen or the market picker for the coin. It returns true when it navigates,
     * and false when no market matches or a style value has no case here.
     */
    public boolean coinShortcut(Context context, String coinSymbol, int... styleType){
        Map<String, List<String>> markets = relativeMarketList(coinSymbol);
        // The defaults are Upbit as the preferred exchange and KRW before BTC.
        int shortCutStyle = (int) getApp().getPref("exchange_shortcut", 0);
        int marketSelectStyle = (int) getApp().getPref("market_shortcut", 1);
        // A passed style overrides only the exchange preference. The market order still comes from
        // the saved setting.
        if(styleType != null && styleType.length > 0){
            shortCutStyle = styleType[0];
        }
        switch (shortCutStyle){
            case 0: //업비트로 쇼트컷
                switch (marketSelectStyle){
                    case 0: //설정에서 선택
                        // The picker is shown only when at least one exchange lists the coin.
                        // Otherwise this falls through to false.
                        if(markets.get("bithumb").size() > 0 || markets.get("upbit").size() > 0){
                            selectExchangeMarketDialog(context, coinSymbol);
                            return true;
                        }
                        break;
                    // The search order is preferred quote, then the other quote, on the preferred
                    // exchange first. Only then does it try the other exchange in the same quote
                    // order. The first match wins.
                    case 1: //업비트 KRW->BTC
                        for(String market : markets.get("upbit")){
                            String[] coin = market.split("-");
                            if(coin[0].equals("KRW")){
                                getApp().goUpbitDetailActivity(market);
                                return true;
                            }
                        }
                        for(String market : markets.get("upbit")){
                            String[] coin = market.split("-");
                            if(coin[0].equals("BTC")){
                                getApp().goUpbitDetailActivity(market);
                                return true;
                            }
                        }

                        // Bithumb keys put the quote after "_", so the quote is coin[1], not
                        // coin[0] as for Upbit.
                        for(String market : markets.get("bithumb")){
                            String[] coin = market.split("_");
                            if(coin[1].equals("KRW")){
                                getApp().goBithumbDetailWebActivity(market);
                                return true;
                            }
                        }
                        for(String market : markets.get("bithumb")){
                            String[] coin = market.split("_");
                            if(coin[1].equals("BTC")){
                                getApp().goBithumbDetailWebActivity(market);
                                return true;
                            }
                        }
                        break;
                    case 2: //업비트 BTC->KRW
                        for(String market : markets.get("upbit")){
                            String[] coin = market.split("-");
                            if(coin[0].equals("BTC")){
                                getApp().goUpbitDetailActivity(market);
                                return true;
                            }
                        }
                        for(String market : markets.get("upbit")){
                            String[] coin = market.split("-");
                            if(coin[0].equals("KRW")){
                                getApp().goUpbitDetailActivity(market);
                                return true;
                            }
                        }

                        for(String market : markets.get("bithumb")){
                            String[] coin = market.split("_");
                            if(coin[1].equals("BTC")){
                                getApp().goBithumbDetailWebActivity(market);
                                return true;
                            }
                        }
                        for(String market : markets.get("bithumb")){
                            String[] coin = market.split("_");
                            if(coin[1].equals("KRW")){
                                getApp().goBithumbDetailWebActivity(market);
                                return true;
                            }
                        }
                        break;
                }
                break;
            case 1: //빗썸으로 쇼트컷
                switch (marketSelectStyle){
                    case 0: //설정에서 선택
                        if(markets.get("bithumb").size() > 0 || markets.get("upbit").size() > 0){
                            selectExchangeMarketDialog(context, coinSymbol);
                        }
                        break;
                    case 1: //KRW->BTC
                        for(String market : markets.get("bithumb")){
                            String[] coin = market.split("_");
                            if(coin[1].equals("KRW")){
                                getApp().goBithumbDetailWebActivity(market);
                                return true;
                            }
                        }
                        for(String market : markets.get("bithumb")){
                            String[] coin = market.split("_");
                            if(coin[1].equals("BTC")){
                                getApp().goBithumbDetailWebActivity(market);
                                return true;
                            }
                        }

                        for(String market : markets.get("upbit")){
                            String[] coin = market.split("-");
                            if(coin[0].equals("KRW")){
                                getApp().goUpbitDetailActivity(market);
                                return true;
                            }
                        }
                        for(String market : markets.get("upbit")){
                            String[] coin = market.split("-");
                            if(coin[0].equals("BTC")){
                                getApp().goUpbitDetailActivity(market);
                                return true;
                            }
                        }
                        break;
                    case 2: //BTC->KRW
                        for(String market : markets.get("bithumb")){
                            String[] coin = market.split("_");
                            if(coin[1].equals("BTC")){
                                getApp().goBithumbDetailWebActivity(market);
                                return true;
                            }
                        }
                        for(String market : markets.get("bithumb")){
                            String[] coin = market.split("_");
                            if(coin[1].equals("KRW")){
                                getApp().goBithumbDetailWebActivity(market);
                                return true;
                            }
                        }

                        for(String market : markets.get("upbit")){
                            String[] coin = market.split("-");
                            if(coin[0].equals("BTC")){
                                getApp().goUpbitDetailActivity(market);
                                return true;
                            }
                        }
                        for(String market : markets.get("upbit")){
                            String[] coin = market.split("-");
                            if(coin[0].equals("KRW")){
                                getApp().goUpbitDetailActivity(market);
                                return true;
                            }
                        }
                        break;
                }
                break;
        }
        return false;
    }
    /**
     * The context must be able to host an AppCompat dialog, such as an Activity. The strings come
     * from this Application's resources.
     */
    public void selectExchangeMarketDialog(Context context, String coin_symbol){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The root is null because the dialog supplies the parent when setView is called.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_exchange_market, null);
        RecyclerView exchange_market_listView = (RecyclerView) view.findViewById(R.id.select_exchange_market_recycler);
        // The list size depends on how many markets the adapter finds, so the size is not fixed.
        exchange_market_listView.setHasFixedSize(false);
        exchange_market_listView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        final SelectExchangeMarketAdapter adapter = new SelectExchangeMarketAdapter(context, coin_symbol);
        exchange_market_listView.setAdapter(adapter);

        builder.setView(view);

        builder.setTitle(getString(R.string.market_select));
        builder.setPositiveButton(getString(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                paramDialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    ExecutorService bithumb_executor;

    /**
     * Non-null only while a trade task runs. It lets other code interrupt that task.
     */
    Thread upbit_currentThread;
    Thread bithumb_currentThread;
    public Thread getUpbit_currentThread(){
        return upbit_currentThread;
    }
    public Thread getBithumb_currentThread(){ return bithumb_currentThread; }
    /**
     * Runs one Bithumb buy, with optional auto-cancel and a follow-up sell, on bithumb_executor.
     * Only one such job runs at a time. Results are reported only through notifications, never
     * returned.
     */
    public void requestBithumbAutoTrade(TradeOption tradeOption, String market, Double cc_price, Map<String, Double> allTicker, Double availableKRW){
        // This refuses a new request while the previous task's thread is still recorded.
        if(bithumb_currentThread != null){
            showMessage("다른 작업이 실행 중 입니다.\n작업이 끝나고 다시 시도해주시기 바랍니다.");
            return;
        }
        // Both keys must be non-empty before any request is queued.
        if(((String) getApp().getPref("bithumb_access_key", "")).equals("") || ((String) getApp().getPref("bithumb_secret_key", "")).equals("")){
            showMessage("빗썸 API키를 등록해주세요");
            return;
        }
        bithumb_executor.submit(() -> {
            try{
                // Recorded inside the task so that an interrupt reaches the thread that sleeps
                // between steps.
                bithumb_currentThread = Thread.currentThread();
                String currency = market.split("_")[0];
                String paymentCurrency = market.split("_")[1];
                // When KRW trading is off, the task only notifies and then ends.
                if(!tradeOption.krw_enable){
                    showTradeNotification("매수 실패", "KRW 마켓 매수 비활성화 상태입니다.", false);
                }else{
                    //현재가격 조회
                    Double price;
                    // Price source order: the caller's price unless the option forces a fresh one,
                    // then allTicker for this market, then a live request.
                    if(cc_price != null && !tradeOption.krw_bid_price_flag){
                        price = cc_price;
                    }else{
                        if(allTicker != null && allTicker.get(market) != null){
                            price = allTicker.get(market);
                        }else{
                            price = BithumbTradeAPI.getMarketPrice(market);
                        }
                    }
                    if(price == null){
                        showTradeNotification("매수 실패", market+" 종가정보 불러오기 실패", false);
                    }else{
                        //매수 가능 원화 조회
                        Balance balanceInfo;
                        // A positive availableKRW from the caller skips the balance request. A
                        // value of zero or less triggers a fresh lookup.
                        if(availableKRW != null && availableKRW > 0){
                            balanceInfo = new Balance();
                            balanceInfo.available_krw = availableKRW;
                        }else{
                            balanceInfo = BithumbTradeAPI.getBalance(currency);
                        }
                        // A balance of zero or less is treated as a failed lookup.
                        if(balanceInfo == null || balanceInfo.available_krw <= 0){
                            showTradeNotification(market+" 매수 가능 정보 요청 실패", "매수가능 원화(KRW) 불러오기 실패", false);
                        }else{
                            showTradeNotification(market+" 매수 가능 정보 요청 성공", "매수가능 원화(KRW) >>"+balanceInfo.available_krw, true);
                            // The ratio is a percentage offset. For example, a price of 1,000 with
                            // a ratio of 2 gives 1,000 × 1.02 = 1,020 before getRequestPrice.
                            double request_price = getRequestPrice(price * ((100. + tradeOption.krw_bid_price_ratio) / 100.));
                            String uuid = null;
                            if(tradeOption.krw_bid_ord_type == 1){
                                //시장가 매수
                                if(tradeOption.krw_type == 0){
                                    //고정금액
                                    double volume = tradeOption.krw_type_0_bid_volume*10000;
                                    // The fixed amount is in units of 10,000 KRW, capped by the
                                    // available balance. For example, 5 → 50,000 KRW → 50,000 ×
                                    // 0.995 × 0.75 / 1,020 ≈ 36.58 coins.
                                    uuid = BithumbTradeAPI.orderBidMarket(currency, paymentCurrency, (balanceInfo.available_krw < volume ? balanceInfo.available_krw : volume)*0.995*0.75/request_price);
                                }else{
                                    //비율
                                    uuid = BithumbTradeAPI.orderBidMarket(currency, paymentCurrency, balanceInfo.available_krw*tradeOption.krw_type_1_bid_volume*0.995*0.75/request_price);
                                }
                                showTradeNotification(market+"시장가 매수 요청", "요청 수량", true);
                            }else{
                                //지정가 매수
                                if(tradeOption.krw_type == 0){
                                    //고정금액
                                    double volume = tradeOption.krw_type_0_bid_volume*10000;
                                    // Limit orders omit the extra 0.75 factor. For example, 50,000
                                    // × 0.995 / 1,020 ≈ 48.77 coins at 1,020.
                                    uuid = BithumbTradeAPI.orderBidPlace(currency, paymentCurrency, (balanceInfo.available_krw < volume ? balanceInfo.available_krw : volume)*0.995/request_price, request_price);
                                }else{
                                    uuid = BithumbTradeAPI.orderBidPlace(currency, paymentCurrency, balanceInfo.available_krw*tradeOption.krw_type_1_bid_volume*0.995/request_price, request_price);
                                }
                                showTradeNotification(market+"지정가 매수 요청", "최근 가격 : "+price+" / 요청 가격 : "+ request_price, true);
                            }
                            // A null uuid means the order was not placed. In that case no cancel
                            // or sell is attempted.
                            if(uuid == null){
                                showTradeNotification(market+" 매수 요청 실패", tradeOption.krw_bid_ord_type == 1 ? "시장가 매수 요청 실패" : "지정가 매수 요청 실패", false);
                            }else{
                                showTradeNotification(market+" 매수 요청 성공", tradeOption.krw_bid_ord_type == 1 ? "시장가 매수 요청 성공" : "지정가 매수 요청 성공", true);

                                // Auto-cancel applies only to limit orders (ord_type 0). Market
                                // orders skip it.
                                if(tradeOption.krw_bid_ord_type == 0  && tradeOption.krw_bid_auto_cancel_enable){
                                    //매수 성공 && 지정가 && 자동취소
                                    showTradeNotification(market+" 자동 매수 주문 취소 대기", tradeOption.krw_bid_auto_cancel_delay+"ms 이후 미체결 주문이 자동 취소됩니다.", true);
                                    // Delays are in milliseconds. The worker, and so the one-job
                                    // guard, stays busy for the sum of all enabled delays.
                                    Thread.sleep(tradeOption.krw_bid_auto_cancel_delay);
                                    //미체결 주문 취소
                                    if(BithumbTradeAPI.cancelOrder(currency, paymentCurrency, uuid, "bid")){
                                        //자동취소 성공
                                        showTradeNotification(market+" 자동 매수 주문 취소 성공", market+" 미체결 이력을 취소 하였습니다.", true);
                                    }else{
                                        showTradeNotification(market+" 자동 매수 주문 취소 실패", market+" 미체결 이력이 존재하지 않습니다", false);
                                    }
                                }

                                //매도 구현 부분
                                if(tradeOption.krw_auto_ask){
                                    showTradeNotification(market+" 자동 매도 주문 요청 대기", (tradeOption.krw_ask_delay)+"ms 이후 매도 주문이 요청 됩니다.", true);
                                    // The sell waits for this delay and then reads a fresh
                                    // balance, so it sells whatever is available then, not the
                                    // amount just bought.
                                    Thread.sleep((tradeOption.krw_ask_delay));

                                    //잔고 확인
                                    Balance balanceInfoAfterTrade = BithumbTradeAPI.getBalance(currency);
                                    // The sell needs both the last trade price and the available
                                    // coin amount. If either is missing, nothing is sold.
                                    if(balanceInfoAfterTrade == null){
                                        showTradeNotification(market+" 정보 요청 실패", market+" 매도가능 수량 정보 요청 실패", false);
                                    }else if(balanceInfoAfterTrade.xcoin_last_currency == null || balanceInfoAfterTrade.available_currency == null){
                                        showTradeNotification(market+" 정보 요청 실패", market+" 마지막 체결가를 가져오기 실패", false);
                                    }else{
                                        double asked_volume, ask_request_price;
                                        // From here uuid refers to the sell order. The buy order
                                        // id is no longer kept.
                                        if(tradeOption.krw_ask_ord_type == 1){
                                            //시장가매도
                                            uuid = BithumbTradeAPI.orderAskMarket(currency, paymentCurrency, balanceInfoAfterTrade.available_currency*tradeOption.krw_ask_volume_ratio);
                                        }else{
                                            //지정가매도
                                            ask_request_price = getRequestPrice(balanceInfoAfterTrade.xcoin_last_currency * ((100. + tradeOption.krw_ask_price_ratio) / 100.));
                                            Dlog.e("BID@@@@ tradeOption.krw_ask_volume_ratio "+tradeOption.krw_ask_volume_ratio +":: fix_request_price "+ask_request_price);
                                            // krw_ask_volume_ratio is a fraction, shown ×100 as a
                                            // percent in the notifications.
                                            asked_volume = balanceInfoAfterTrade.available_currency * tradeOption.krw_ask_volume_ratio;
                                            uuid = BithumbTradeAPI.orderAskPlace(currency, paymentCurrency,  asked_volume, ask_request_price);
                                        }
                                        if(uuid == null){
                                            //매도 실패
                                            showTradeNotification(market+" 매도 요청 실패", tradeOption.krw_ask_volume_ratio*100 +"% "+(tradeOption.krw_ask_ord_type == 1 ? "시장가 매도 요청 실패" : "지정가 매도 요청 실패"), false);
                                        }else{
                                            //매도 성공
                                            showTradeNotification(market+" 매도 요청 성공", tradeOption.krw_ask_volume_ratio*100 +"% "+ (tradeOption.krw_ask_ord_type == 1 ? "시장가 매도 요청 성공" : "지정가 매도 요청 성공"), false);

                                            // Like the buy side, only a limit sell is
                                            // auto-cancelled.
                                            if(tradeOption.krw_ask_ord_type == 0  && tradeOption.krw_ask_auto_cancel_enable){
                                                showTradeNotification(market+" 자동 매도 주문 취소 대기", tradeOption.krw_ask_auto_cancel_delay+"ms 이후 미체결 주문이 자동 취소됩니다.", true);
                                                Thread.sleep(tradeOption.krw_ask_auto_cancel_delay);
                                                //미체결 주문 취소
                                                if(BithumbTradeAPI.cancelOrder(currency, paymentCurrency, uuid, "ask")){
                                                    //자동취소 성공
                                                    showTradeNotification(market+" 자동 매도 주문 취소 결과", market+" 미체결 이력을 취소 하였습니다.", false);
                                                }else{
                                                    showTradeNotification(market+" 자동 매도 주문 취소 결과", market+" 미체결 이력이 존재하지 않습니다", false);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }catch (InterruptedException ie){
                // Reached when the recorded thread is interrupted, most likely during one of the
                // sleeps. Steps already sent are not undone.
                showMessage("Trading 작업을 강제 종료하였습니다.");
            }catch (Exception e){
                // Other failures are only logged. The user gets no notification for them.
                Dlog.e(e.getMessage());
            }finally {
                // Always cleared, even after an error, so the next request is accepted.
                bithumb_currentThread = null;
            }
        });
    }

}
