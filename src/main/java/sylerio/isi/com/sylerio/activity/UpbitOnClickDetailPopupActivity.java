/*
 * Shows a popup with live Upbit data for the market code passed in the "market" extra. It shows
 * last price, 24h traded value, both order book sides, a trade tape with running ask and bid
 * totals, the KRW balance, the held position's profit, and a one-click buy button with its
 * settings dialog. UpbitWss callbacks arrive off the main thread, drop events for other codes, and
 * post view updates through the handler. The shared krw_btc_price converts BTC-quoted values to
 * won, and a one-second timer refreshes the account fields. onStop finishes the popup, and
 * onDestroy closes the socket and cancels the timer.
 */
package sylerio.isi.com.sylerio.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.adapter.OrderBookAdapter;
import sylerio.isi.com.sylerio.adapter.TradeAdapter;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.websocket.OrderBook;
import sylerio.isi.com.sylerio.beans.websocket.SocketTicker;
import sylerio.isi.com.sylerio.beans.websocket.Trade;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.custom.MyProgressButton;
import sylerio.isi.com.sylerio.custom.TradeOptionSettingDialog;
import sylerio.isi.com.sylerio.databinding.ActivityDetailPopupBinding;
import sylerio.isi.com.sylerio.room.entity.TradeOption;
import sylerio.isi.com.sylerio.trade.upbit.UpbitTradeAPI;
import sylerio.isi.com.sylerio.trade.upbit.upbit_beans.Account;
import sylerio.isi.com.sylerio.utils.Dlog;
import sylerio.isi.com.sylerio.ws.detail.UpbitWss;

import com.bumptech.glide.Glide;

import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import lt.neworld.spanner.Spanner;

import static lt.neworld.spanner.Spans.foreground;

/**
 * The popup activity; it implements Constant to use CONFIG_ORD_TYPE_MARKET and
 * CONFIG_ORD_TYPE_LIMIT unqualified in the switch statements below.
 */
public class UpbitOnClickDetailPopupActivity extends AppCompatActivity implements Constant {
    /**
     * Pattern used only by now() to stamp the current time as text.
     */
    private final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Set in onStop and cleared in onResume; each polling thread checks it first and skips the
     * account request while it is true.
     */
    boolean isBackground;

    ActivityDetailPopupBinding binding;

    /**
     * Created while the activity is constructed on the main thread, so every Runnable posted here
     * touches the views on that thread.
     */
    Handler handler = new Handler();
    UpbitWss upbitWss;
    int finish_seconde = 0;
    /**
     * These formats add thousands grouping and keep at most 2, 3, 4 or 0 fraction digits; the
     * price code picks one by magnitude.
     */
    DecimalFormat dc_2f = new DecimalFormat("###,###,###,###.##");
    DecimalFormat dc_3f = new DecimalFormat("###,###,###,###.###");

    DecimalFormat dc_4f = new DecimalFormat("###,###,###,###.####");
    DecimalFormat dc = new DecimalFormat("###,###,###,###");

    /**
     * Running won totals of bid and ask trade value, summed from every trade received since the
     * popup opened; they are never reset.
     */
    public double acc_bid_volume = 0d;
    public double acc_ask_volume = 0d;

    /**
     * Won sign from the Korean locale, appended to every won amount shown.
     */
    final String WON = Currency.getInstance(Locale.KOREA).getSymbol();

    OrderBookAdapter orderBookAskAdapter;
    OrderBookAdapter orderBookBidAdapter;
    TradeAdapter tradeAdapter;
    SocketTicker target_ticker;
    /**
     * Both prices hold -1 until the first ticker for this market arrives; trade_price is checked
     * against -1 before profit is computed.
     */
    double open_price = -1;
    double trade_price = -1;
    Timer timer;
    Account target_symbol_account;
    /**
     * Stays -1 until an account response lists KRW, and is set back to -1 when the request returns
     * null.
     */
    double krw_balance = -1;
    /**
     * -1 means no KRW-BTC ticker has arrived yet; BTC-quoted handlers check for it before
     * converting.
     */
    double krw_btc_price = -1;
    boolean isBtc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature is requested before setContentView, because window features cannot
        // be requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail_popup);

        // Full width with wrap-content height gives the window its popup shape.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final String market = getIntent().getStringExtra("market");

        binding.market.setText(market);

        // The market string has the form QUOTE-BASE, so "KRW-BTC" gives the symbol "BTC"; the
        // symbol names the logo, the buy button and the account entry to track.
        String symbol = market.split("-")[1];

        initAdapters();
        startWss(market);

        // True only for BTC-quoted markets, e.g. "BTC-ETH"; this switches formatting to 8 decimals
        // and turns on won conversion through krw_btc_price.
        isBtc = market.split("-")[0].equals("BTC");

        Glide.with(this)
                .load("https://static.upbit.com/logos/" + symbol + ".png")
                .into(binding.img);

        binding.close.setOnClickListener(v -> {
            finish();
        });
        binding.upbitMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.getApp().goUpbitDetailActivity(market);
            }
        });

        binding.buyBtn.setText(symbol);
        binding.buyBtn.updateExchangeImg("upbit");
        // The buy button text is blue for BTC-quoted markets and red for KRW markets.
        binding.buyBtn.setTextColor(isBtc? getResources().getColor(R.color.carbon_blue_600) : getResources().getColor(R.color.carbon_red_600));
        binding.buyBtn.setEventListener(new MyProgressButton.EventListener() {
            @Override
            public void onProgressFill() {
                // The buy fires only when the progress fill completes; the saved Upbit option is
                // read at that moment, so changes made in the settings dialog apply without
                // reopening the popup.
                TradeOption tradeOption = App.getApp().getMyDaoNew().getUpbitTradeOption();
                if(tradeOption != null){
                    App.getApp().requestUpbitTrade(tradeOption, market,null);
                }else{
                    // With no saved option, no request is made and a message says the one-click
                    // buy setup is not finished.
                    App.showMessage("업비트 원클릭 매수 설정이 완료되지 않았습니다.");
                }
            }

            @Override
            public void onClick() {

            }
        });

        binding.onClickSetting.setOnClickListener(view -> {
            TradeOptionSettingDialog dialog = null;
            TradeOption tradeOption = App.getApp().getMyDaoNew().getUpbitTradeOption();
            if(tradeOption != null) {
                dialog = new TradeOptionSettingDialog(tradeOption);
            }else{
                // When no option exists yet, a default "upbit" option is inserted and read back,
                // so the dialog always edits a stored row; if that read still returns null, no
                // dialog opens.
                TradeOption newTradeOption = new TradeOption("upbit");
                App.getApp().getMyDaoNew().insert(newTradeOption);
                tradeOption = App.getApp().getMyDaoNew().getUpbitTradeOption();
                if(tradeOption != null){
                    dialog = new TradeOptionSettingDialog(tradeOption);
                }
            }

            if (dialog != null) {
                // Closing the dialog rebuilds the summary line so it reflects the edited option.
                dialog.setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        initOnClickInfo();
                    }
                });
                dialog.show(getSupportFragmentManager(), "PassiveTradeOptionSettingDialog");
            }
        });

        // Polling starts after the views are bound, because its posted updates write to binding.
        startCheckAccount(symbol);
        initOnClickInfo();
    }

    /**
     * Builds a colored one-line summary of the saved option for the current quote currency: order
     * type in red, amount in blue (type 0 as a 만원 amount, otherwise a percent), and for limit
     * orders the price ratio to the close with one decimal in black. An order type matching
     * neither case leaves the text empty.
     */
    public void initOnClickInfo() {
        TradeOption tradeOption = App.getApp().getMyDaoNew().getUpbitTradeOption();
        // no one-click option saved yet
        if (tradeOption == null) return;
        Spannable spannable = new Spanner();
        // BTC markets read the btc_* fields and KRW markets the krw_* fields; if that side is
        // disabled, a red notice replaces the summary.
        if(isBtc){
            if(tradeOption.btc_enable){
                switch (tradeOption.btc_bid_ord_type){
                    //시장가 (금액)
                    case CONFIG_ORD_TYPE_MARKET:
                        ((Spanner)spannable).append("시장가, ", foreground(App.getApp().getResources().getColor(R.color.carbon_red_600)));
                        if(tradeOption.btc_type == 0){
                            ((Spanner)spannable).append(tradeOption.btc_type_0_bid_volume + "만원 매수",foreground(App.getApp().getResources().getColor(R.color.carbon_blue_600)));
                        }else{
                            ((Spanner)spannable).append(tradeOption.btc_type_1_bid_volume + "% 매수",foreground(App.getApp().getResources().getColor(R.color.carbon_blue_600)));
                        }
                        break;
                    //지정가 (종가대비)
                    case CONFIG_ORD_TYPE_LIMIT:
                        ((Spanner)spannable).append("지정가, ", foreground(App.getApp().getResources().getColor(R.color.carbon_red_600)));
                        if(tradeOption.btc_type == 0){
                            ((Spanner)spannable).append(tradeOption.btc_type_0_bid_volume + "만원, ",foreground(App.getApp().getResources().getColor(R.color.carbon_blue_600)));
                        }else{
                            ((Spanner)spannable).append(tradeOption.btc_type_1_bid_volume + "%, ",foreground(App.getApp().getResources().getColor(R.color.carbon_blue_600)));
                        }

                        ((Spanner)spannable).append("종가대비" + String.format("%.1f",tradeOption.btc_bid_price_ratio) + "% 매수", foreground(App.getApp().getResources().getColor(R.color.black)));
                        break;
                }
            }
            else{
                ((Spanner)spannable).append("BTC 마켓 매수 비활성화 상태", foreground(App.getApp().getResources().getColor(R.color.carbon_red_600)));
            }
        }else{
            if(tradeOption.krw_enable){
                switch (tradeOption.krw_bid_ord_type){
                    //시장가 (금액)
                    case CONFIG_ORD_TYPE_MARKET:
                        ((Spanner)spannable).append("시장가, ", foreground(App.getApp().getResources().getColor(R.color.carbon_red_600)));
                        if(tradeOption.krw_type == 0){
                            ((Spanner)spannable).append(tradeOption.krw_type_0_bid_volume + "만원 매수",foreground(App.getApp().getResources().getColor(R.color.carbon_blue_600)));
                        }else{
                            ((Spanner)spannable).append(tradeOption.krw_type_1_bid_volume + "% 매수",foreground(App.getApp().getResources().getColor(R.color.carbon_blue_600)));
                        }
                        break;
                    //지정가 (종가대비)
                    case CONFIG_ORD_TYPE_LIMIT:
                        ((Spanner)spannable).append("지정가, ", foreground(App.getApp().getResources().getColor(R.color.carbon_red_600)));
                        if(tradeOption.krw_type == 0){
                            ((Spanner)spannable).append(tradeOption.krw_type_0_bid_volume + "만원, ",foreground(App.getApp().getResources().getColor(R.color.carbon_blue_600)));
                        }else{
                            ((Spanner)spannable).append(tradeOption.krw_type_1_bid_volume + "%,",foreground(App.getApp().getResources().getColor(R.color.carbon_blue_600)));
                        }

                        ((Spanner)spannable).append("종가대비 " + String.format("%.1f",tradeOption.krw_bid_price_ratio) + "% 매수", foreground(App.getApp().getResources().getColor(R.color.black)));
                        break;
                }
            }else{
                ((Spanner)spannable).append("KRW 마켓 매수 비활성화 상태", foreground(App.getApp().getResources().getColor(R.color.carbon_red_600)));
            }
        }

        // The text is set through the handler, so it is applied on the main thread after the
        // current work finishes.
        handler.post(new Runnable() {
            @Override
            public void run() {
                binding.onClickInfo.setText(spannable);
            }
        });
    }

    /**
     * Sets up three lists; the ask list uses reverseLayout, so its first item sits at the bottom
     * of its list while the bid list runs top-down.
     */
    public void initAdapters() {
        orderBookAskAdapter = new OrderBookAdapter();
        orderBookAskAdapter.setHasStableIds(true);
        binding.orderBookAskRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, true));
        binding.orderBookAskRecycler.setHasFixedSize(false);
        binding.orderBookAskRecycler.setAdapter(orderBookAskAdapter);
        // Both order-book lists replace all their items on every update, so item animations are
        // turned off; the trade list keeps the default animator.
        binding.orderBookAskRecycler.setItemAnimator(null);

        orderBookBidAdapter = new OrderBookAdapter();
        orderBookBidAdapter.setHasStableIds(true);
        binding.orderBookBidRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.orderBookBidRecycler.setHasFixedSize(false);
        binding.orderBookBidRecycler.setAdapter(orderBookBidAdapter);
        binding.orderBookBidRecycler.setItemAnimator(null);

        tradeAdapter = new TradeAdapter();
        tradeAdapter.setHasStableIds(true);
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.tradeRecycler.setLayoutManager(llm);
        binding.tradeRecycler.setHasFixedSize(false);
        binding.tradeRecycler.setAdapter(tradeAdapter);
    }


    /**
     * Creates and connects the socket for one market; if the URI is rejected, the stack trace is
     * printed and upbitWss stays null, which onDestroy allows for.
     */
    public void startWss(String _market) {
        try {
            final String market = _market;
            // A local flag is computed here because onCreate assigns the isBtc field only after
            // this method returns.
            boolean isBtc = market.split("-")[0].equals("BTC") ? true : false;
            upbitWss = new UpbitWss(market, new UpbitWss.UpbitWssListener() {
                @Override
                public void onTiker(SocketTicker ticker) {
                    // Any KRW-BTC ticker updates the conversion rate before the market filter, so
                    // BTC-quoted markets can be shown in won.
                    if (ticker.getCode().equals("KRW-BTC")) {
                        krw_btc_price = ticker.getTrade_price();
                    }

                    if (!market.equals(ticker.getCode())) return;

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            trade_price = ticker.getTrade_price();
                            target_ticker = ticker;
                            if (isBtc) {
                                binding.tradePrice.setText(String.format("%.8f", trade_price));
                            } else {
                                String str_trade_price;
                                // Won prices: 100 and up show no decimals (e.g. 52,300), below 0.1
                                // up to four (0.05123 gives 0.0512), from 0.1 up to 1 three,
                                // otherwise two (e.g. 12.345 gives 12.34 under DecimalFormat's
                                // default half-even rounding).
                                if (ticker.getTrade_price() >= 100) {
                                    str_trade_price = dc.format(trade_price);
                                } else if (trade_price < 0.1) {
                                    str_trade_price = dc_4f.format(trade_price);
                                } else if (trade_price < 1) {
                                    str_trade_price = dc_3f.format(trade_price);
                                } else {
                                    str_trade_price = dc_2f.format(trade_price);
                                }
                                binding.tradePrice.setText(str_trade_price + WON);
                            }

                            // The 24h traded value is divided by 100,000,000 and shown in 억 units,
                            // e.g. 123,456,789,000 becomes 1,234.57, which is shown as "1,235억".
                            double acc_price = (Double.parseDouble(target_ticker.getAcc_trade_price_24h()) / 100000000);
                            binding.volume24h.setText("거래대금(24h)\n" + dc.format(acc_price) + "억");

                            // Both order-book adapters get the new last price first, and
                            // open_price is updated after, so later order book builds use this
                            // ticker's opening price.
                            orderBookAskAdapter.update(trade_price);
                            orderBookBidAdapter.update(trade_price);
                            open_price = Double.parseDouble(ticker.getOpening_price());
                        }
                    });

                }

                @Override
                public void onOrderBook(OrderBook orderBook) {
                    if (!market.equals(orderBook.getCode())) return;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isBtc) {
                                // BTC-quoted books are skipped until a KRW-BTC price is known,
                                // because their won totals need the rate.
                                if (krw_btc_price == -1) return;
                                orderBookAskAdapter.setKrw_btc_price(krw_btc_price);
                                orderBookBidAdapter.setKrw_btc_price(krw_btc_price);

                                // Each update replaces the whole ask and bid lists built from this
                                // snapshot, using open_price, which is -1 until a ticker has
                                // arrived.
                                orderBookAskAdapter.replaceItems(orderBook.getOrderBookUnitItems(open_price, "ask"));
                                orderBookBidAdapter.replaceItems(orderBook.getOrderBookUnitItems(open_price, "bid"));

                                // For BTC-quoted markets the getAccVolume overload is given the
                                // conversion rate; both totals are shown with the won sign.
                                binding.askAccVolume.setText(dc.format(orderBookAskAdapter.getAccVolume(krw_btc_price)) + " " + Currency.getInstance(Locale.KOREA).getSymbol());
                                binding.bidAccVolume.setText(dc.format(orderBookBidAdapter.getAccVolume(krw_btc_price)) + " " + Currency.getInstance(Locale.KOREA).getSymbol());
                            } else {
                                orderBookAskAdapter.replaceItems(orderBook.getOrderBookUnitItems(open_price, "ask"));
                                orderBookBidAdapter.replaceItems(orderBook.getOrderBookUnitItems(open_price, "bid"));
                                binding.askAccVolume.setText(dc.format(orderBookAskAdapter.getAccVolume()) + " " + Currency.getInstance(Locale.KOREA).getSymbol());
                                binding.bidAccVolume.setText(dc.format(orderBookBidAdapter.getAccVolume()) + " " + Currency.getInstance(Locale.KOREA).getSymbol());
                            }
                        }
                    });
                }

                @Override
                public void onTrade(Trade trade) {
                    if (!market.equals(trade.getCode())) return;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isBtc) {
                                // Trades on BTC-quoted markets that arrive before the rate is
                                // known are dropped entirely: not summed and not added to the
                                // tape.
                                if (krw_btc_price == -1) return;
                                // Only "ASK" counts as ask; any other value is summed as bid.
                                if (trade.getAsk_bid().equals("ASK")) {
                                    // Value in won is price times rate times volume, e.g. 0.0001
                                    // BTC × 50,000,000 × 10 adds 50,000 to the ask total.
                                    acc_ask_volume = acc_ask_volume + (trade.getTrade_price() * krw_btc_price * Double.parseDouble(trade.getTrade_volume()));
                                } else {
                                    acc_bid_volume = acc_bid_volume + (trade.getTrade_price() * krw_btc_price * Double.parseDouble(trade.getTrade_volume()));
                                }

                                binding.askAccOrderbookVolume.setText(dc.format(acc_ask_volume) + WON);
                                binding.bidAccOrderbookVolume.setText(dc.format(acc_bid_volume) + WON);

                                tradeAdapter.setKrw_btc_price(krw_btc_price);
                                tradeAdapter.addItem(trade);
                            } else {
                                if (trade.getAsk_bid().equals("ASK")) {
                                    // For KRW markets the value is price times volume, e.g. 1,000
                                    // × 2.5 adds 2,500.
                                    acc_ask_volume = acc_ask_volume + (trade.getTrade_price() * Double.parseDouble(trade.getTrade_volume()));
                                } else {
                                    acc_bid_volume = acc_bid_volume + (trade.getTrade_price() * Double.parseDouble(trade.getTrade_volume()));
                                }

                                binding.askAccOrderbookVolume.setText(dc.format(acc_ask_volume) + WON);
                                binding.bidAccOrderbookVolume.setText(dc.format(acc_bid_volume) + WON);
                                tradeAdapter.addItem(trade);
                            }
                        }
                    });
                }

                @Override
                public void onDisconnect() {

                }

                @Override
                public void onError(String message) {
                    // Socket errors are only shown as a message; the socket is not reopened here.
                    App.showMessage(message);
                }

            });

            // connect is called only after the listener is attached, so no early event misses its
            // handler.
            upbitWss.connect();

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Polls the account list once per second, with no initial delay, on a new thread for each
     * tick; it then posts the KRW balance and the position for symbol to the main thread.
     */
    public void startCheckAccount(final String symbol) {
        timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // While in the background the tick returns before the request, so both
                        // labels keep their last text.
                        if (isBackground) return;
                        List<Account> accounts = UpbitTradeAPI.getAccount();
                        boolean isExist = false;
                        if (accounts == null) {
                            // A null response marks the balance unknown, and because isExist stays
                            // false the position is also cleared below.
                            krw_balance = -1;
                        } else {
                            for (Account acc : accounts) {
                                // Each entry is checked twice, since the KRW balance and the
                                // target symbol may be any two entries in the list.
                                if (acc.currency.equals("KRW")) {
                                    krw_balance = acc.balance;
                                }

                                if (acc.currency.equals(symbol)) {
                                    isExist = true;
                                    target_symbol_account = acc;
                                }
                            }
                        }

                        // If no entry matched symbol, the stale position is cleared so the label
                        // shows "-".
                        if(!isExist){
                            target_symbol_account = null;
                        }

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // If krw_balance is still -1, the label shows -1 formatted with
                                // the won sign.
                                binding.krwBalance.setText(dc.format(krw_balance) + WON);
                            }
                        });

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The field is copied into a local, so a later tick that reassigns
                                // it cannot change the account in the middle of the calculation.
                                final Account target_symbol_account = UpbitOnClickDetailPopupActivity.this.target_symbol_account;
                                if(target_symbol_account == null){
                                    binding.targetSymbolAccountInfo.setText("-");
                                }else{
                                    // Without a last price there is nothing to value the position
                                    // against, and the label keeps its previous text.
                                    if(trade_price == -1) return ;
                                    Spannable spannable = new Spanner();
                                    // Current price in won, multiplied by krw_btc_price only for
                                    // BTC-quoted markets.
                                    double current_rate_1 = (trade_price * (isBtc ? krw_btc_price : 1d));
                                    // Worked example for a KRW market: price 1,100, average 1,000,
                                    // balance 5 gives a rate of 10 (%), a profit of 5,000 × 0.10 =
                                    // 500 and an amount of 5,500.
                                    double current_rate = (current_rate_1 / target_symbol_account.avg_buy_price * 100) - 100;
                                    double current_profit =   (target_symbol_account.avg_buy_price * target_symbol_account.balance) * (current_rate / 100);
                                    double current_amount = (trade_price * (isBtc ? krw_btc_price : 1d)) * target_symbol_account.balance;

                                    String str_avg_price;
                                    // The average price uses the same magnitude thresholds as the
                                    // live price display.
                                    if (target_symbol_account.avg_buy_price >= 100) {
                                        str_avg_price = dc.format(target_symbol_account.avg_buy_price);
                                    } else if (target_symbol_account.avg_buy_price < 0.1) {
                                        str_avg_price = dc_4f.format(target_symbol_account.avg_buy_price);
                                    } else if (target_symbol_account.avg_buy_price < 1) {
                                        str_avg_price = dc_3f.format(target_symbol_account.avg_buy_price);
                                    } else {
                                        str_avg_price = dc_2f.format(target_symbol_account.avg_buy_price);
                                    }

                                    ((Spanner)spannable).append(str_avg_price, foreground(App.getApp().getResources().getColor(R.color.carbon_grey_600)));
                                    ((Spanner)spannable).append("\n" + dc.format(current_amount) + WON, foreground(App.getApp().getResources().getColor(R.color.black)));
                                    ((Spanner)spannable).append("\n" + (long)current_profit  + " ("+String.format("%.2f",current_rate) + "%)", foreground(current_rate > 0 ? App.getApp().getResources().getColor(R.color.carbon_red_600) : App.getApp().getResources().getColor(R.color.carbon_blue_600)));

                                    // Three lines: the average price in grey, the current value in
                                    // black, and the profit truncated to a whole number with the
                                    // two-decimal rate, red when above zero and blue otherwise,
                                    // zero included.
                                    binding.targetSymbolAccountInfo.setText(spannable);
                                }


                            }
                        });
                    }
                }.start();
            }
        }, 0, 1000);
    }

    /**
     * Returns the current local time as "yyyy-MM-dd HH:mm:ss".
     */
    public String now() {
        Date date = new Date();
        return TIMESTAMP_FORMAT.format(date);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag lets the timer threads resume account requests.
        isBackground = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is set before finish so threads already started skip their request; finishing
        // here closes the popup whenever it is no longer visible.
        isBackground = true;
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the socket stops new callbacks; Runnables already posted to the handler can
        // still run.
        if (upbitWss != null) {
            upbitWss.close();
        }

        if (timer != null) {
            // Cancelling stops future ticks, and purge removes cancelled tasks from the queue; a
            // thread already started may still post once more.
            timer.cancel();
            timer.purge();
            timer = null;
        }
        Dlog.e("############################ DESTROEY");
    }
}
