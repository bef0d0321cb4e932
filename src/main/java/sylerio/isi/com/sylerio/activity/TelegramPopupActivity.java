/*
 * Shows one pushed message, which arrives as JSON in the "telegram" intent extra, as a popup. The
 * message text is linked to coin shortcuts, and any "/USDT" in the title is highlighted. Buttons
 * for the related Upbit and Bithumb markets appear, and when one-click buying is on, buy buttons
 * are built from the "price2" array. A Timer thread counts down the auto-close delay and posts
 * each remaining second to the main thread through handler, then finishes the activity. onDestroy
 * cancels it. A JSON parse failure shows an error and closes the popup.
 */
package sylerio.isi.com.sylerio.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Browser;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.custom.MyProgressButton;
import sylerio.isi.com.sylerio.custom.PapagoClientSettingDialog;
import sylerio.isi.com.sylerio.databinding.ActivityTelegramPopupBinding;
import sylerio.isi.com.sylerio.room.entity.TelegramHistory;
import sylerio.isi.com.sylerio.room.entity.TradeOption;
import sylerio.isi.com.sylerio.utils.TranslationUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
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

public class TelegramPopupActivity extends PopupBaseActivity implements Constant {
    ActivityTelegramPopupBinding binding;
    /**
     * Uses a 24-hour format. The popup stamps each message with the time it is shown, not with any
     * time taken from the JSON.
     */
    private final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Carries countdown text from the Timer thread to the main thread, where the views can be
     * changed.
     */
    Handler handler = new Handler();
    /**
     * Seconds left before auto-close. The timer thread decrements it and posts a copy to the main
     * thread.
     */
    int finish_seconde = 0;
    /**
     * Only created when the auto-close delay is non-zero, which is why onDestroy checks it for
     * null.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_telegram_popup);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        String telegramJson = getIntent().getStringExtra("telegram");
        try {
            JSONObject jo = new JSONObject(telegramJson);
            // The current time becomes the message timestamp.
            TelegramHistory telegramHistory = new TelegramHistory(jo, TIMESTAMP_FORMAT.format(new Date()));

            binding.timestamp.setText(telegramHistory.getTimestamp());
            binding.name.setText(telegramHistory.getName());
            binding.siteName.setText(telegramHistory.getSiteName());
            binding.title.setText(telegramHistory.getTitle());
            binding.message.setLinksClickable(true);
            // The auto-link mask has to be set before makeTagLinks calls setText, because TextView
            // applies auto-linking when the text is set. LinkMovementMethod makes both the URL
            // spans and the symbol spans respond to taps.
            binding.message.setAutoLinkMask(Linkify.WEB_URLS);
            binding.message.setMovementMethod(LinkMovementMethod.getInstance());
            makeTagLinks(telegramHistory.getMessage());

            binding.goTelegram.setOnClickListener(v -> {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(telegramHistory.getUrl()));
                // Browser.EXTRA_APPLICATION_ID lets a browser reuse the window it already opened
                // for the same application id, instead of opening a new one each time.
                intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
                startActivity(intent);
            });

            binding.translation.setOnClickListener(v -> {

                String clientId = App.getApp().getPref("clientId", "");
                // With no stored client id, the settings dialog opens instead of a translation.
                // Otherwise the text currently shown is translated into the same view.
                if (clientId.equals("")) {
                    PapagoClientSettingDialog papagoClientSettingDialog = new PapagoClientSettingDialog(TelegramPopupActivity.this);
                    papagoClientSettingDialog.show();
                } else {
                    TranslationUtil.translate(binding.message.getText().toString(), binding.message, null);
                }
            });

            binding.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });


            // Both views start hidden and are shown only when their value is non-empty.
            binding.title.setVisibility(View.GONE);
            binding.siteName.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(telegramHistory.getTitle())) {
                binding.title.setVisibility(View.VISIBLE);
                SpannableString spannableString = new SpannableString(telegramHistory.getTitle());
                binding.title.setText(spannableString, TextView.BufferType.SPANNABLE);


                // Colors every "/USDT" in the title red. In "BTC/USDT", for example, characters 3
                // to 8 are colored.
                Matcher k = Pattern.compile("/USDT").matcher(telegramHistory.getTitle());
                while (k.find()) {
                    int startPosition = k.start();
                    int endPosition = k.end();
                    spannableString.setSpan(
                            new ForegroundColorSpan(Color.RED),
                            startPosition,
                            endPosition,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    // A SPANNABLE setText keeps a copy of the text, so a span added to
                    // spannableString afterwards is not shown until the text is set again. This is
                    // why setText is repeated after each span.
                    binding.title.setText(spannableString, TextView.BufferType.SPANNABLE);
                }

            }

            if (!TextUtils.isEmpty(telegramHistory.getSiteName())) {
                binding.siteName.setVisibility(View.VISIBLE);
                binding.siteName.setText(telegramHistory.getSiteName());
            }

            if (telegramHistory.getSymbols() != null && !telegramHistory.getSymbols().equals("")) {

                // getSymbols is a comma-separated list, and App maps it to the related market
                // names on each exchange.
                List upbitMarket = App.getApp().relativeUpbitMarketList(telegramHistory.getSymbols());
                List bithumbMarket = App.getApp().relativeBithumMarketList(telegramHistory.getSymbols());


                String[] mCurrency = telegramHistory.getSymbols().split(",");


                if (upbitMarket.size() > 0) {
                    binding.upbit.setVisibility(View.VISIBLE);

                    binding.upbit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With a single symbol, the button goes straight to coinShortcut,
                            // using exchange index 0 for Upbit here and 1 for Bithumb below. With
                            // several symbols, it lists that exchange's related markets to choose
                            // from.
                            if (mCurrency.length == 1) {
                                App.getApp().coinShortcut(TelegramPopupActivity.this, mCurrency[0], 0);
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(TelegramPopupActivity.this);
                                builder.setTitle(App.str(R.string.upbit) + " " + App.str(R.string.market_select));
                                builder.setItems((CharSequence[]) upbitMarket.toArray(new String[upbitMarket.size()]), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The 'which' argument contains the index position
                                        // of the selected item

                                        if (!App.getApp().isInstallApp("com.dunamu.exchange")) {
                                            // Upbit choices first check that the exchange app's
                                            // package is installed. The Bithumb branch below opens
                                            // its web detail screen without a check.
                                            App.showMessage(App.str(R.string.upbit) + " " + App.str(R.string.not_install));
                                        } else {
                                            App.getApp().goUpbitDetailActivity((String) upbitMarket.get(which));
                                        }


                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        }
                    });
                }


                if (bithumbMarket.size() > 0) {
                    binding.bithumb.setVisibility(View.VISIBLE);

                    binding.bithumb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mCurrency.length == 1) {
                                App.getApp().coinShortcut(TelegramPopupActivity.this, mCurrency[0], 1);
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(TelegramPopupActivity.this);
                                builder.setTitle(App.str(R.string.bithumb) + " " + App.str(R.string.market_select));
                                builder.setItems((CharSequence[]) bithumbMarket.toArray(new String[bithumbMarket.size()]), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The 'which' argument contains the index position
                                        // of the selected item

                                        App.getApp().goBithumbDetailWebActivity((String) bithumbMarket.get(which));

                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        }
                    });
                }


            }

//호가 버튼 ui
            if (App.getApp().isOneClick()) { //호가 버튼 설정
                // Each "price2" entry needs "m" (market), "e" (exchange) and "p" (price). An entry
                // with a missing key throws inside the per-entry try, so only that button is
                // skipped.
                if (jo.has("price2")) {
                    JSONArray price2 = jo.getJSONArray("price2");
                    if (price2 != null) {
                        for (int i = 0; i < price2.length(); i++) {
                            try {
                                JSONObject info = price2.getJSONObject(i);
                                String market = info.getString("m");
                                String target_exchange = info.getString("e");
                                Double past_1min_price = info.getDouble("p");

                                String symbol = null, basecurrency = null;
                                // Upbit markets are "BASE-SYMBOL", such as "KRW-BTC", giving
                                // symbol BTC and base KRW. Bithumb markets are "SYMBOL_BASE", such
                                // as "BTC_KRW", giving the same result. Any other exchange name
                                // skips the entry.
                                switch (target_exchange) {
                                    case "upbit":
                                        symbol = market.split("-")[1];
                                        basecurrency = market.split("-")[0];
                                        break;
                                    case "bithumb":
                                        symbol = market.split("_")[0];
                                        basecurrency = market.split("_")[1];
                                        break;
                                    default:
                                        continue;
                                }
                                MyProgressButton button = new MyProgressButton(TelegramPopupActivity.this);
                                button.setPadding(0, 0, 14, 14);
                                button.setText(symbol);
                                button.setTextColor(App.getApp().getResources().getColor(R.color.carbon_red_300));
                                button.updateExchangeImg(target_exchange);

                                String finalMarket = market;
                                String finalTarget_exchange = target_exchange;
                                button.setEventListener(new MyProgressButton.EventListener() {
                                    @Override
                                    public void onProgressFill() {
                                        // One-click is checked again when the button's progress
                                        // fills, not only when the buttons were built.
                                        if (App.getApp().isOneClick()) { //원클릭 매수 기능이 활성화 되어 있을 때
                                            switch (finalTarget_exchange) {
                                                case "upbit":
                                                    TradeOption tradeOption = App.getApp().getMyDaoNew().getUpbitTradeOption();
                                                    if (tradeOption != null) {
                                                        // The entry's "p" value is passed as the price for
                                                        // the order. A missing saved trade option only shows
                                                        // a message.
                                                        App.getApp().requestUpbitTrade(tradeOption, finalMarket, past_1min_price);
                                                    } else {
                                                        App.showMessage("업비트 원클릭 매수 설정이 완료되지 않았습니다.");
                                                    }
                                                    break;
                                                case "bithumb":
                                                    TradeOption tradeOption2 = App.getApp().getMyDaoNew().getBithumbTradeOption();
                                                    if (tradeOption2 != null) {
                                                        App.getApp().requestBithumbTrade(tradeOption2, finalMarket, past_1min_price);
                                                    } else {
                                                        App.showMessage("빗썸 원클릭 매수 설정이 완료되지 않았습니다.");
                                                    }
                                                    break;
                                            }

                                        } else {
                                            App.showMessage("원클릭 매수 기능을 구매하면 자동으로 매수 합니다.");
                                        }

                                    }

                                    @Override
                                    public void onClick() {

                                    }
                                });


                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params.setMarginEnd(10);
                                // Buttons for BTC-based markets turn blue instead of red.
                                if (basecurrency.equals("BTC")) {
                                    button.setTextColor(App.getApp().getResources().getColor(R.color.carbon_blue_300));
                                }
                                // Buttons for both exchanges go into the same layout.
                                // updateExchangeImg marks which exchange each one belongs to.
                                binding.upbitMarketsLayout.addView(button, params);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            //자동 닫힘 설정
            finish_seconde = App.getApp().getAutoCloseDelay();
            // A delay of 0 turns auto-close off. The task runs at once and then every 1000 ms.
            // With a delay of 3, it shows 3, 2 and 1 at 0 s, 1 s and 2 s, then finishes at 3 s.
            if (finish_seconde != 0) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        if (finish_seconde == 0) {
                            finish();
                            // Cancels only this TimerTask. The Timer itself is cancelled in
                            // onDestroy.
                            cancel();
                        } else {
                            // Copies the count before the field is decremented below, so the
                            // posted text shows this tick's value.
                            final int seconds = finish_seconde;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    binding.finishTime.setText(seconds + "초 이후 알림창이 닫힙니다.");
                                }
                            });
                        }

                        finish_seconde--;
                    }
                }, 0, 1000);
            }


        } catch (JSONException e) {
            // Any JSONException from the outer parse or the "price2" lookup ends up here and
            // closes the popup.
            showMessage("Telegram Data parse Error");
            finish();
        }


    }

    /**
     * Wraps every symbol match in a clickable span that opens coinShortcut for the matched text.
     */
    public void makeTagLinks(String s) {
        final SpannableString spannableMessage = new SpannableString(s);

        binding.message.setText(spannableMessage, TextView.BufferType.SPANNABLE);
        final Matcher matcher = getLinkPattern().matcher(s);
        while (matcher.find()) {
            final int startPosition = matcher.start();
            final int endPosition = matcher.end();
            final String symbol = matcher.group();
            spannableMessage.setSpan(
                    new ClickableSpan() {
                        public void onClick(View v) {
                            App.getApp().coinShortcut(TelegramPopupActivity.this, symbol);
                        }

                    },
                    startPosition,
                    endPosition,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            // setText is repeated after each span for the same copy-on-set reason as the title.
            binding.message.setText(spannableMessage, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Builds one alternation of word-bounded symbols from both exchanges' market keys. "KRW-BTC"
     * and "BTC_KRW" both become \bBTC\b, and the Set keeps only one copy. Symbols are inserted as
     * raw regex text.
     */
    public Pattern getLinkPattern() {
        Set<String> symbols = new HashSet<>();
        for (String s : App.getApp().getUpbit_market_name_map().keySet()) {
            symbols.add("\\b" + s.replace("BTC-", "").replace("KRW-", "") + "\\b");
        }
        for (String s : App.getApp().getBithumb_market_name_map().keySet()) {
            symbols.add("\\b" + s.replace("_BTC", "").replace("_KRW", "") + "\\b");
        }
        final Pattern linkPattern = Pattern.compile(TextUtils.join("|", symbols));
        return linkPattern;
    }


    /**
     * Groups Upbit market keys by the part after the dash. For example, "KRW-ETH" and "BTC-ETH"
     * both go under "ETH", in keySet iteration order.
     */
    public Map<String, List<String>> initSymbolMarkets() {
        Map<String, List<String>> symbol_others = new HashMap<>();
        for (String s : App.getApp().getUpbit_market_name_map().keySet()) {
            String symbol = s.split("-")[1];
            if (symbol_others.get(symbol) == null) {
                List<String> others = new ArrayList<>();
                others.add(s);
                symbol_others.put(symbol, others);
            } else {
                symbol_others.get(symbol).add(s);
            }
        }

        return symbol_others;
    }


    public String now() {
        String dateStr = TIMESTAMP_FORMAT.format(new Date());
        return dateStr;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown, so the task does not keep running or posting after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
