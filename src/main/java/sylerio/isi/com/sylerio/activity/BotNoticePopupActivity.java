/*
 * Shows a full-screen notice popup for an exchange announcement passed in as JSON under the
 * "new_notice" intent extra. onCreate parses the JSON, vibrates, shows the exchange logo and time,
 * and adds one-tap buy buttons for each entry in "price2". It also wires translation and close
 * controls and can start a countdown that closes the popup. makeTagLinks turns coin symbols in the
 * notice into links: getLinkPattern finds them, relativeMarketList finds the matching markets, and
 * saved shortcut preferences pick which detail screen opens. The countdown timer runs on a
 * background thread and posts label updates through handler; onDestroy cancels it.
 */
package sylerio.isi.com.sylerio.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.Ringtone;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.adapter.SelectExchangeMarketAdapter;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.custom.MyProgressButton;
import sylerio.isi.com.sylerio.custom.PapagoClientSettingDialog;
import sylerio.isi.com.sylerio.databinding.ActivityBotNoticePopupBinding;
import sylerio.isi.com.sylerio.room.entity.TradeOption;
import sylerio.isi.com.sylerio.utils.TranslationUtil;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;

import carbon.widget.TextView;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BotNoticePopupActivity extends PopupBaseActivity implements Constant {
    ActivityBotNoticePopupBinding binding;
    /**
     * Formats the moment the popup is built, not a time carried in the notice, because now() is
     * the only source of the displayed time.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Kept as a field so the positive button built in selectExchangeMarketDialog can dismiss the
     * dialog created later in that same method.
     */
    AlertDialog dialog;
    /**
     * Created with the activity, on its main thread, so Runnables posted from the Timer thread
     * update views on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Seconds left before auto-close; onCreate sets it and the Timer task reads and decrements it
     * once per tick.
     */
    int finish_seconde = 0;

    Ringtone currentRingtone;
    Map<String, Double> relationMarketTradePrices;
    Timer timer;

    @Override
    protected void onStart() {
        super.onStart();
    }

    public String now(){
        return sdf.format( new Date( ));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bot_notice_popup);

        // Touches outside the popup do not close it; with onBackPressed empty, the close button
        // and the countdown are the only ways out.
        setFinishOnTouchOutside(false);

        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Pairs of off/on durations in milliseconds: wait 100, buzz 300, pause 100, buzz 300,
        // pause 100, buzz 1000; repeat index -1 plays it once.
        long[] pattern = {
                100, 300, 100, 300, 100, 1000
        };
        v.vibrate(pattern, -1);


        Intent intent = getIntent();


        try {

            // Expected keys are "exchange" and "title", plus an optional "price2" array; a missing
            // required key throws JSONException and the outer catch closes the popup.
            JSONObject jsonObject = new JSONObject(intent.getStringExtra("new_notice"));
            String exchange = jsonObject.getString("exchange");
            String notice = jsonObject.getString("title");
            JSONArray price2 = null;
            if(jsonObject.has("price2")) price2 = jsonObject.getJSONArray("price2");
            String time = now();

            // The logo comes from the exchange key; keys that getDrawableId does not know get the
            // generic icon.
            Glide.with(this).load(App.getApp().getResources().getDrawable(getDrawableId(exchange))).into(binding.exchangeImg);

            if(price2 != null){
                // Each entry holds a market code "m", an exchange "e" and a price "p", passed to
                // the buy request as the reference price.
                for(int i = 0; i< price2.length(); i++){
                    try {
                        JSONObject market_price = price2.getJSONObject(i);
                        String market = market_price.getString("m");
                        String target_exchange = market_price.getString("e");
                        Double past_1min_price = market_price.getDouble("p");

                        String symbol = null, coin_market = null;
                        // Market codes are written differently per exchange: upbit "KRW-BTC" gives
                        // coin_market KRW and symbol BTC, bithumb "BTC_KRW" gives symbol BTC and
                        // coin_market KRW.
                        switch (target_exchange){
                            case "upbit":
                                symbol = market.split("-")[1];
                                coin_market = market.split("-")[0];
                                break;
                            case "bithumb":
                                symbol = market.split("_")[0];
                                coin_market = market.split("_")[1];
                        }
                        // Any other exchange leaves coin_market null, so that entry adds no
                        // button.
                        if(coin_market == null) continue;


                        MyProgressButton btn = new MyProgressButton(BotNoticePopupActivity.this);

                        btn.setPadding(0,0, 14, 14);
                        btn.setText(symbol);
                        btn.setTextColor(App.getApp().getResources().getColor(R.color.carbon_red_300));
                        btn.updateExchangeImg(target_exchange);
                        // Only onProgressFill acts, so a buy is sent when the button's progress
                        // completes, not on a plain click.
                        btn.setEventListener(new MyProgressButton.EventListener() {
                            @Override
                            public void onClick() {

                            }

                            @Override
                            public void onProgressFill() {
                                switch (target_exchange){
                                    case "upbit":
                                        // A buy needs a saved trade option for that exchange;
                                        // without one a Korean message is shown and no request is
                                        // made.
                                        TradeOption tradeOption = App.getApp().getMyDaoNew().getUpbitTradeOption();
                                        if(tradeOption != null){
                                            App.getApp().requestUpbitTrade(tradeOption, market, past_1min_price);
                                        }else {
                                            App.showMessage("업비트 원클릭 매수 설정이 완료되지 않았습니다.");
                                        }
                                        break;
                                    case "bithumb":
                                        TradeOption tradeOption1 = App.getApp().getMyDaoNew().getBithumbTradeOption();
                                        if(tradeOption1 != null){
                                            App.getApp().requestBithumbTrade(tradeOption1, market, past_1min_price);
                                        }else {
                                            App.showMessage("빗썸 원클릭 매수 설정이 완료되지 않았습니다.");
                                        }
                                        break;
                                }
                            }

                        });

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMarginEnd(10);

                        // Text is red by default; BTC-quoted markets are shown in blue so they can
                        // be told apart from KRW ones.
                        if(coin_market.equals("BTC"))
                            btn.setTextColor(App.getApp().getResources().getColor(R.color.carbon_blue_300));


                        binding.upbitMarketsLayout.addView(btn, layoutParams);

                    } catch (JSONException | ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            }

            binding.translation.setOnClickListener(view -> {

                String clientId = App.getApp().getPref("clientId", "");

                // An empty client id means translation is not set up yet, so the settings dialog
                // opens instead.
                if(clientId.equals("")){
                    PapagoClientSettingDialog papagoClientSettingDialog = new PapagoClientSettingDialog(this);
                    papagoClientSettingDialog.show();
                }
                else  TranslationUtil.translate(binding.noticeTitle.getText().toString(), binding.noticeTitle, new TranslationUtil.TranslationUtilListener() {
                    @Override
                    public void onSuccess() {
                        makeTagLinks(binding.noticeTitle, binding.noticeTitle.getText().toString());
                    }
                });;
            });

            // A long press always opens the translation settings, even when a client id is already
            // saved.
            binding.translation.setOnLongClickListener(view -> {

                PapagoClientSettingDialog papagoClientSettingDialog = new PapagoClientSettingDialog(this);
                papagoClientSettingDialog.show();
                return true;
            });
            binding.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            binding.title.setText(exchange+" 공지사항");

            binding.time.setText(time);

            // 팝업에표시

            makeTagLinks(binding.noticeTitle, notice);

            // A delay of 0 turns auto-close off; otherwise the value is the number of seconds
            // shown before closing.
            finish_seconde = App.getApp().getAutoCloseDelay();

            if(finish_seconde != 0) {
                timer = new Timer();
                // Runs at once and then every 1000 ms. With a delay of 3, the ticks show 3, 2 and
                // 1, and the fourth tick, about three seconds in, sees 0 and calls finish().
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        if(finish_seconde == 0)
                            finish();
                        else {
                            // The value is copied because finish_seconde is decremented right
                            // after the post, before the Runnable runs on the main thread.
                            final int seconds = finish_seconde;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {

                                    binding.finishTime.setText(String.format(App.str(R.string.close_window_after_second), seconds));
                                }
                            });
                        }
                        finish_seconde--;
                    }
                }, 0, 1000);

            }
        } catch (JSONException e) {
            // Reached when the notice JSON cannot be read; the error text is shown and the popup
            // closes without showing the notice.
            e.printStackTrace();
            App.showMessage(e.getMessage());
            finish();
        }
    }



    /**
     * Maps an exchange key to its logo; some keys share one image (upbit and upbit_indo, the
     * coinbase and coinbase_exch pair, coinbase_pro and coinbase_assets), and any other key falls
     * back to a generic icon.
     */
    public int getDrawableId(String symbol){
        switch (symbol){
            case "upbit":
            case "upbit_indo":
                return R.drawable.upbit;
            case "bithumb":
                return R.drawable.bithumb;
            case "binance":
                return R.drawable.binance;
            case "coinone":
                return R.drawable.coinone;
            case "huobi_kr":
                return R.drawable.huobi_kr;
            case "okcoin_jp":
                return R.drawable.okcoin_jp;
            case "ftx":
                return R.drawable.ftx;
            case "korbit":
                return R.drawable.korbit;
            case "okcoin":
                return R.drawable.okcoin;
            case "coinbase":
            case "coinbase_exch":
                return R.drawable.coinbase_logo;
            case "coinbase_status":
                return R.drawable.coinbase_status;
            case "coinbit":
                return R.drawable.coinbit;
            case "coinbase_pro":
            case "coinbase_assets":
                return R.drawable.coinbase_pro_logo;
            case "huobi":
                return R.drawable.huobi_global;
            case "kucoin":
                return R.drawable.kucoin;
            case "coinlist":
                return R.drawable.coinlist;

            default:
                return R.drawable.ic_assignment_black_24dp;
        }
    }

    /**
     * Builds one regex alternation of whole-word symbols from both exchanges' market keys. upbit
     * "KRW-BTC" and bithumb "BTC_KRW" both become \bBTC\b, and the Set keeps only one copy of it.
     */
    public Pattern getLinkPattern() {
        Set<String> symbols = new HashSet<>();
        Iterator<String> iterator = App.getApp().getUpbit_market_name_map().keySet().iterator();
        while (iterator.hasNext()){
            // Only the KRW- and BTC- prefixes are removed, so a key with another quote prefix
            // stays in the pattern whole.
            symbols.add("\\b"+iterator.next().replace("BTC-", "").replace("KRW-", "")+"\\b");
        }
        iterator = App.getApp().getBithumb_market_name_map().keySet().iterator();
        while (iterator.hasNext()){
            symbols.add("\\b"+iterator.next().replace("_BTC", "").replace("_KRW", "")+"\\b");
        }
        // The pattern is rebuilt on every call, so it follows the current contents of the market
        // maps.
        Pattern pattern = Pattern.compile(TextUtils.join("|", symbols));

        return pattern;
    }

    /**
     * Shows a list of the exchanges' markets for the symbol through SelectExchangeMarketAdapter;
     * each call replaces the dialog field with the new dialog.
     */
    public void selectExchangeMarketDialog(String symbol){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(BotNoticePopupActivity.this);
        View dialogView = LayoutInflater.from(BotNoticePopupActivity.this).inflate(R.layout.dialog_select_exchange_market, null);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.select_exchange_market_recycler);
        recyclerView.setHasFixedSize(false);
        WrapContentLinearLayoutManager chatLayoutManager = new WrapContentLinearLayoutManager(BotNoticePopupActivity.this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(chatLayoutManager);
        recyclerView.setAdapter(new SelectExchangeMarketAdapter(BotNoticePopupActivity.this,symbol));

        alertDialog.setView(dialogView);

        alertDialog.setTitle(getString(R.string.market_select));
        alertDialog.setPositiveButton(getString(R.string.close), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog = alertDialog.create();
        dialog.show();

    }

    /**
     * Groups upbit market codes by the coin after the dash. For example, "KRW-ETH" and "BTC-ETH"
     * both go into the list under "ETH".
     */
    public Map<String, List<String>> initSymbolMarkets(){
        Map<String, List<String>> symbolMarkets = new HashMap<>();
        Set<String> upbitMarkets = App.getApp().getUpbit_market_name_map().keySet();

        for (String market : upbitMarkets) {
            // A key without a dash throws ArrayIndexOutOfBoundsException here, and it is not
            // caught in this method.
            String s = market.split("-")[1];
            if(symbolMarkets.get(s) == null) {
                List<String> markets = new ArrayList<>();
                markets.add(market);
                symbolMarkets.put(s, markets);
            }
            else {
                symbolMarkets.get(s).add(market);
            }
        }

        return  symbolMarkets;
    }

    /**
     * Sets the text once so the view shows it even if nothing matches, then puts a clickable span
     * on each symbol match and colours each "/USDT" red. All spans go on the same SpannableString,
     * which is set on the view again after each one.
     */
    public void makeTagLinks(TextView textView, String notice) {
        SpannableString spannableString = new SpannableString(notice);
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
        Pattern linkPattern = getLinkPattern();
        Matcher m = linkPattern.matcher(notice);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            String symbol = m.group();
            ClickableSpan click_span = new ClickableSpan() {
                @Override
                public void onClick(View view) {


                    // The returned map always has both "upbit" and "bithumb" lists, possibly
                    // empty, so the loops below can call get without a null check.
                    Map<String, List<String>> markets = relativeMarketList(symbol);
                    // Preference exchange_shortcut (default 0) decides which exchange is tried
                    // first: 0 means upbit, 1 means bithumb.
                    int exchange_shortcut = (int) App.getApp().getPref("exchange_shortcut", 0);
                    // Preference market_shortcut (default 1): 0 asks with a dialog, 1 tries KRW
                    // before BTC, 2 tries BTC before KRW.
                    int market_shortcut = (int) App.getApp().getPref("market_shortcut", 1);

                    switch (exchange_shortcut){
                        case 0:
                            switch (market_shortcut){
                                case 0:
                                    // The dialog opens only when both exchanges list the symbol;
                                    // otherwise control falls through into the KRW-first search of
                                    // case 1.
                                    if(markets.get("bithumb").size() > 0 && markets.get("upbit").size() > 0){
                                        selectExchangeMarketDialog(symbol);
                                        return;
                                    }
                                case 1:
                                    // Tries, in order, upbit KRW, upbit BTC, bithumb KRW and
                                    // bithumb BTC, and opens the first match. For example, a
                                    // symbol listed only as bithumb "XRP_BTC" opens that bithumb
                                    // page.
                                    for (String market : markets.get("upbit")) {
                                        if(market.split("-")[0].equals("KRW")){
                                            App.getApp().goUpbitDetailActivity(market);
                                            return;
                                        }
                                    }
                                    for (String market : markets.get("upbit")) {
                                        if(market.split("-")[0].equals("BTC")){
                                            App.getApp().goUpbitDetailActivity(market);
                                            return;
                                        }
                                    }
                                    for (String market : markets.get("bithumb")) {
                                        if(market.split("_")[1].equals("KRW")){
                                            App.getApp().goBithumbDetailWebActivity(market);
                                            return;
                                        }
                                    }
                                    for (String market : markets.get("bithumb")) {
                                        if(market.split("_")[1].equals("BTC")){
                                            App.getApp().goBithumbDetailWebActivity(market);
                                            return;
                                        }
                                    }

                                case 2:
                                    // BTC-first order: upbit BTC, upbit KRW, bithumb BTC, bithumb
                                    // KRW.
                                    for (String market : markets.get("upbit")) {
                                        if(market.split("-")[0].equals("BTC")){
                                            App.getApp().goUpbitDetailActivity(market);
                                            return;
                                        }
                                    }
                                    for (String market : markets.get("upbit")) {
                                        if(market.split("-")[0].equals("KRW")){
                                            App.getApp().goUpbitDetailActivity(market);
                                            return;
                                        }
                                    }
                                    for (String market : markets.get("bithumb")) {
                                        if(market.split("_")[1].equals("BTC")){
                                            App.getApp().goBithumbDetailWebActivity(market);
                                            return;
                                        }
                                    }
                                    for (String market : markets.get("bithumb")) {
                                        if(market.split("_")[1].equals("KRW")){
                                            App.getApp().goBithumbDetailWebActivity(market);
                                            return;
                                        }
                                    }
                            }
                            break;
                        case 1:
                            switch (market_shortcut){
                                case 0:
                                    // Same choice as the upbit-first branch: ask only when both
                                    // exchanges list the symbol, otherwise fall through to case 1.
                                    if(markets.get("bithumb").size() > 0 && markets.get("upbit").size() > 0){
                                        selectExchangeMarketDialog(symbol);
                                        return;
                                    }
                                case 1:
                                    // Bithumb-first, KRW-first order: bithumb KRW, bithumb BTC,
                                    // upbit KRW, upbit BTC.
                                    for (String market : markets.get("bithumb")) {
                                        if(market.split("_")[1].equals("KRW")){
                                            App.getApp().goBithumbDetailWebActivity(market);
                                            return;
                                        }
                                    }
                                    for (String market : markets.get("bithumb")) {
                                        if(market.split("_")[1].equals("BTC")){
                                            App.getApp().goBithumbDetailWebActivity(market);
                                            return;
                                        }
                                    }
                                    for (String market : markets.get("upbit")) {
                                        if(market.split("-")[0].equals("KRW")){
                                            App.getApp().goUpbitDetailActivity(market);
                                            return;
                                        }
                                    }
                                    for (String market : markets.get("upbit")) {
                                        if(market.split("-")[0].equals("BTC")){
                                            App.getApp().goUpbitDetailActivity(market);
                                            return;
                                        }
                                    }

                                case 2:
                                    // Bithumb-first, BTC-first order: bithumb BTC, bithumb KRW,
                                    // upbit BTC, upbit KRW.
                                    for (String market : markets.get("bithumb")) {
                                        if(market.split("_")[1].equals("BTC")){
                                            App.getApp().goBithumbDetailWebActivity(market);
                                            return;
                                        }
                                    }
                                    for (String market : markets.get("bithumb")) {
                                        if(market.split("_")[1].equals("KRW")){
                                            App.getApp().goBithumbDetailWebActivity(market);
                                            return;
                                        }
                                    }
                                    for (String market : markets.get("upbit")) {
                                        if(market.split("-")[0].equals("BTC")){
                                            App.getApp().goUpbitDetailActivity(market);
                                            return;
                                        }
                                    }
                                    for (String market : markets.get("upbit")) {
                                        if(market.split("-")[0].equals("KRW")){
                                            App.getApp().goUpbitDetailActivity(market);
                                            return;
                                        }
                                    }
                            }break;
                    }

                }
            };
            // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the match outside the span.
            spannableString.setSpan(click_span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setLinksClickable(true);
            // LinkMovementMethod is what passes taps to the ClickableSpans; without it the spans
            // are drawn but never clicked.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannableString, TextView.BufferType.SPANNABLE);
        }

        // This is a literal match, so "BTC/USDT" colours only the "/USDT" part.
        Pattern usdtPattern = Pattern.compile("/USDT");
        m = usdtPattern.matcher(notice);
        while (m.find()) {
            int start = m.start();
            int end = m.end();

            ForegroundColorSpan foregroundColorSpan =   new ForegroundColorSpan(Color.RED);
            spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannableString, TextView.BufferType.SPANNABLE);
        }

        // Turns the whole notice text red when it contains this Korean phrase; the span colours
        // set above stay on top of it.
        if(notice.contains("기공개")){
            textView.setTextColor(Color.RED);
        }

    }

    /**
     * Finds every market on both exchanges whose coin equals the symbol. upbit keys are compared
     * on the part after the dash; bithumb keys are compared after removing "_KRW" and "_BTC".
     */
    public Map<String, List<String>> relativeMarketList(String symbol){
        Map<String, List<String>> map = new HashMap<>();
        List<String> upbit_coin_markets = new ArrayList<>();
        List<String> bithumb_coin_markets = new ArrayList<>();

        Set<String> upbitMarkets = App.getApp().getUpbit_market_name_map().keySet();
        Iterator<String> bithumbMarkets = App.getApp().getBithumb_market_name_map().keySet().iterator();

        // 마켓별로 심볼값이 일치하는 마켓 가져오기
        for (String market : upbitMarkets) {
            if(symbol.equals(market.split("-")[1]))
                upbit_coin_markets.add(market);
        }

        while (bithumbMarkets.hasNext()){
            String market = bithumbMarkets.next();
            if(symbol.equals(market.replace("_KRW", "").replace("_BTC", "")))
                bithumb_coin_markets.add(market);
        }

        // Both keys are always put in, even with empty lists, which makeTagLinks relies on.
        map.put("upbit", upbit_coin_markets);
        map.put("bithumb", bithumb_coin_markets);

        return map;
    }

    /**
     * Splits milliseconds into hours (mod 24), minutes and seconds and leaves out zero parts. For
     * example, 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, written with Korean unit
     * labels.
     */
    private String getTime(long milliseconds) {
        StringBuffer output = new StringBuffer();
        long hrss = (milliseconds / (1000 * 60 * 60)) % 24;
        long mins = (milliseconds / (1000 * 60)) % 60;
        long secs = (milliseconds / 1000) % 60;
        if (hrss > 0) {
            output.append((int)hrss + "시간");
        }
        if (mins > 0) {
            output.append((int)mins + "분 ");
        }
        if (secs > 0) {
            output.append((int)secs+ "초 ");
        }
        return output.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Stops the countdown so the TimerTask no longer runs or posts view updates after the
        // activity is gone.
        if(timer != null){
            timer.cancel();
            timer.purge();
            timer=null;
        }

    }

    /**
     * Left empty so the back button does not close the popup.
     */
    @Override
    public void onBackPressed() {
    }
}
