/*
 * Builds a pop-up screen for one ProNotice alert passed in the launching Intent. onCreate hides
 * every optional view, then reveals and fills the ones for the notice type (tweet, market/wallet,
 * disclosure, article), and wires links, translation and copy actions. From the notice's symbol it
 * adds exchange shortcut buttons, and with the one-click feature it adds press-and-hold buy
 * buttons built from a "price2" JSON extra. A Timer counts down a configured delay, updates a
 * label each second and finishes the activity when it reaches zero; onDestroy cancels it. Past
 * notices for the same symbol come from a LiveData query and feed a RecyclerView.
 */
package sylerio.isi.com.sylerio.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.adapter.NoticeSmallHistoryAdapter;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.proNotice.ProNotice;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.custom.ImageViewDialog;
import sylerio.isi.com.sylerio.custom.MyProgressButton;
import sylerio.isi.com.sylerio.custom.PapagoClientSettingDialog;
import sylerio.isi.com.sylerio.databinding.ActivityProPopupBinding;
import sylerio.isi.com.sylerio.room.entity.NoticeHistory;
import sylerio.isi.com.sylerio.room.entity.TradeOption;
import sylerio.isi.com.sylerio.utils.TranslationUtil;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Constant, so that interface's constants are usable here without a prefix.
 */
public class ProPopupActivity extends PopupBaseActivity implements Constant {

    /**
     * Set once in onCreate by DataBindingUtil; every other method reads views through it, so none
     * may run before onCreate.
     */
    ActivityProPopupBinding binding;
    /**
     * Seconds left before auto-close. onCreate sets it from the app setting, and the timer thread
     * decrements it once per tick.
     */
    int finish_seconde = 0;
    /**
     * Stays null when auto-close is off (delay 0); onDestroy cancels it only if it was created.
     */
    Timer autoCloseTimer;

    /**
     * Turns a comma-separated symbol list into tags for the clipboard, followed by a newline. For
     * example "BTC,ETH" becomes "*BTC *ETH \n". Each piece is used as it stands, with no trimming,
     * so "BTC, ETH" gives "*BTC * ETH \n".
     */
    public String makeSymbolTag(String tag) {
        StringBuilder sb = new StringBuilder();

        for (String hashtag : tag.split(",")) {
            sb.append("*" + hashtag + " ");
        }

        if (sb.length() > 0) {
            sb.append("\n");
        }

        return sb.toString();
    }

    /**
     * Expects the Intent extra "proNotice" to be a serialized ProNotice; its type decides which
     * views are filled and which symbol feeds the exchange buttons and notice list below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pro_popup);
        // Full screen width with height fitted to the content, so the activity looks like a dialog
        // rather than a full screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Hides all optional sections first. Each case below makes visible only what its notice
        // type uses, and a type not listed leaves them all hidden.
        binding.upbit.setVisibility(View.GONE);
        binding.bithumb.setVisibility(View.GONE);
        binding.twitter.setVisibility(View.GONE);
        binding.translation.setVisibility(View.GONE);
        binding.mediaImage.setVisibility(View.GONE);
        binding.relationMarketFlowlayout.setVisibility(View.GONE);

        Intent intent = getIntent();
        ProNotice proNotice = (ProNotice) intent.getSerializableExtra("proNotice");

        String symbol = null;

        // Each case sets symbol from a different notice field. It can hold several comma-separated
        // symbols, which later drive the exchange buttons; a type that is not listed leaves it
        // null.
        switch (proNotice.getType()) {
            case "influencer":
                binding.time.setText( proNotice.getTimestamp() );
                binding.noticeContent.setVisibility(View.GONE);
                binding.translation.setVisibility(View.VISIBLE);

                symbol = proNotice.getTweet_symbol();

                // The tweet is a JSON string. Any missing key throws here and ends the rest of
                // this block, so steps after that point (profile image, translation handlers,
                // media preview) are not set up.
                try {
                    String tweet = proNotice.getTweet();
                    final JSONObject object = new JSONObject(tweet);
                    String writer = object.getJSONObject("user").getString("name");
                    binding.title.setText( writer + " Tweet (" + object.getString("tweet_type") + ")" );
                    binding.noticeTitle.setText( object.getString( "text" ) );
                    // Parses the tweet text as HTML and copies it into a SpannableString, so that
                    // colour spans can be added to it below.
                    Spanned source = Html.fromHtml( object.getString( "text" ) );
                    Spannable spannable = new SpannableString(source);
                    binding.noticeTitle.setText( spannable );

                    // Case-insensitive; it matches "dog" and stretched forms such as "Doge" or
                    // "DOOGGEE". Each match is coloured red in the title.
                    Pattern pattern = Pattern.compile("do{1,}g{1,}e{1,}|dog", Pattern.CASE_INSENSITIVE);
                    Matcher m = pattern.matcher( spannable );

                    while(m.find()){
                        int start = m.start(); // 시작 index
                        int end = m.end(); // 끝 index
                        int color = getResources().getColor(R.color.carbon_red_600);
                        ForegroundColorSpan fcs = new ForegroundColorSpan(color);
                        spannable.setSpan(fcs, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Passing BufferType.SPANNABLE keeps the text's spans so the highlight is
                        // shown; it is set again after each match.
                        binding.noticeTitle.setText( spannable, TextView.BufferType.SPANNABLE );
                    }

                    binding.twitter.setVisibility(View.VISIBLE);
                    // Opens the tweet's "link" in an outside app. EXTRA_APPLICATION_ID lets a
                    // browser reuse one tab for this app. Errors are only printed, so the tap does
                    // nothing.
                    binding.twitter.setOnClickListener((view) -> {
                        try {
                            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse( object.getString("link")));
                            intent2.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
                            startActivity(intent2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });

                    String userImgUrl = object.getJSONObject("user").getString("profile_image_url");
                    if( userImgUrl != null )
                        Glide.with(this).load( userImgUrl ).into( binding.img );

                    // A tap translates the current title text in place when a client id is stored
                    // under the "clientId" preference. An empty id opens the settings dialog
                    // instead.
                    binding.translation.setOnClickListener( (view) -> {
                        String clientId = App.getApp().getPref("clientId", "");
                        if( clientId.equals("")) {
                            new PapagoClientSettingDialog(this).show();

                        } else {
                            TranslationUtil.translate(binding.noticeTitle.getText().toString(), binding.noticeTitle,new TranslationUtil.TranslationUtilListener() {
                                @Override
                                public void onSuccess() {

                                }
                            });
                        }
                    });
                    // A long press always opens the client-id settings dialog; returning true uses
                    // up the event, so no tap follows.
                    binding.translation.setOnLongClickListener( (view) -> {
                        new PapagoClientSettingDialog(this).show();
                        return true;
                    });

                    JSONObject entity = object.getJSONObject("entities");
                    // Only the first media item is shown. Tapping it opens a full image dialog
                    // with the same URL.
                    if( entity.has("media") && entity.getJSONArray("media").length() > 0 ) {
                        binding.mediaImage.setVisibility(View.VISIBLE);
                        String media_url = entity.getJSONArray("media").getJSONObject(0).getString("media_url");
                        Glide.with(this).load( media_url ).fitCenter().into(binding.mediaImage);
                        binding.mediaImage.setOnClickListener( (view) -> {
                            new ImageViewDialog( media_url ).show(getSupportFragmentManager(), "StationImage");
                        });
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;

            // Market and wallet notices share one layout. The currency is the symbol, and the
            // message line appears only when it holds text other than spaces.
            case "market":
            case "wallet":
                symbol = proNotice.getCurrency();

                binding.title.setText( proNotice.getTitle() );
                binding.time.setText( proNotice.getTimestamp() );
                binding.noticeTitle.setText( proNotice.getContentTitle() );
                binding.noticeContent.setText( proNotice.getContent() );
                binding.noticeContent.setVisibility(View.VISIBLE);

                if( proNotice.getMessage() != null && !proNotice.getMessage().trim().equals("") ) {
                    binding.message.setVisibility(View.VISIBLE);
                    binding.message.setText( proNotice.getMessage() );

                } else {
                    binding.message.setVisibility(View.GONE);

                }

                // The notice-history list is loaded only for these two types, and only when a
                // currency is present; the exchange is used as a query filter.
                if( !TextUtils.isEmpty( symbol ) ) {
                    initSymbolNotices( symbol, proNotice.getExchange());
                }

                break;

            // Disclosure notice: the logo loads only when its URL is non-empty, and the link
            // button opens the disclosure URL outside the app.
            case "xangle":
                symbol = proNotice.getXingle_symbol();

                binding.time.setText( proNotice.getTimestamp() );
                binding.noticeContent.setVisibility(View.GONE);

                if( proNotice.getXingle_logo() != null && !proNotice.getXingle_logo().equals("") )
                    Glide.with( ProPopupActivity.this ).
                        load(proNotice.getXingle_logo()).
                        into(binding.img);

                binding.title.setText("Xangle '" + proNotice.getXingle_symbol() + "' " + App.str(R.string.disclosure) );
                binding.noticeTitle.setText(proNotice.getXingle_title());

                binding.linkBtn.setVisibility(View.VISIBLE);
                binding.linkBtn.setOnClickListener( (view) -> {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(proNotice.getXingle_url()));
                    intent2.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
                    startActivity(intent2);
                });

                break;

            // Article notice: shows the title, an external link, a copy action, an in-popup
            // WebView of the article and the same translation controls as tweets.
            case "medium":
                symbol = proNotice.getMedium_symbol();

                binding.copy.setVisibility(View.VISIBLE);
                binding.time.setText( proNotice.getTimestamp() );
                binding.noticeContent.setVisibility(View.GONE);

                binding.title.setText("Medium '" + proNotice.getMedium_symbol() + "' " + App.str(R.string.disclosure) );
                binding.noticeTitle.setText(proNotice.getMedium_title());
                binding.linkBtn.setVisibility(View.VISIBLE);
                binding.linkBtn.setOnClickListener( (view) -> {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(proNotice.getMedium_url()));
                    intent2.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
                    startActivity(intent2);
                });

                // With a symbol, the clipboard text is the symbol tags followed by the URL, such
                // as "*BTC \n" plus the URL; without one, it is the URL only. The first argument
                // is the same URL in both cases.
                if (!TextUtils.isEmpty(proNotice.getMedium_symbol())) {
                    binding.copy.setOnClickListener((view -> {
                        App.getApp().saveClipBoard(proNotice.medium_url, makeSymbolTag(proNotice.getMedium_symbol()) + proNotice.medium_url);
                    }));
                } else {
                    binding.copy.setOnClickListener((view -> {
                        App.getApp().saveClipBoard(proNotice.medium_url, proNotice.medium_url);
                    }));
                }

                // JavaScript and DOM storage are enabled so script-driven article pages render.
                // The plain WebViewClient keeps link loads inside this WebView.
                binding.webViewLayout.setVisibility( View.VISIBLE );
                binding.webView.getSettings().setJavaScriptEnabled(true);
                binding.webView.getSettings().setDomStorageEnabled(true);
                binding.webView.setWebViewClient( new WebViewClient() );
                binding.webView.setWebChromeClient( new WebChromeClient() );
                binding.webView.loadUrl( proNotice.getMedium_url() );

                binding.translation.setVisibility(View.VISIBLE);
                binding.translation.setOnClickListener( (view) -> {
                    String clientId = App.getApp().getPref("clientId", "");
                    if( clientId.equals("")) {
                        new PapagoClientSettingDialog(this).show();

                    } else {
                        TranslationUtil.translate(binding.noticeTitle.getText().toString(), binding.noticeTitle,new TranslationUtil.TranslationUtilListener() {
                            @Override
                            public void onSuccess() {

                            }
                        });
                    }
                });
                binding.translation.setOnLongClickListener( (view) -> {
                    new PapagoClientSettingDialog(this).show();
                    return true;
                });

                break;
        }

        // Closing by hand finishes the activity. onDestroy then stops any auto-close timer.
        binding.close.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Skipped when the notice gave no symbol. The lists from App decide whether each exchange
        // button appears at all.
        if( symbol != null && !symbol.equals("") ) {
            final List<String> relativeUpbitMarketList = App.getApp().relativeUpbitMarketList( symbol );
            final List<String> relativeBithumMarketList = App.getApp().relativeBithumMarketList( symbol );
            // With one symbol, a tap jumps straight to that coin. With several, as in "BTC,ETH", a
            // tap opens a picker listing the related markets instead.
            final String[] mCurrency = symbol.split(",");

            if (relativeUpbitMarketList != null && relativeUpbitMarketList.size() > 0) {
                binding.upbit.setVisibility(View.VISIBLE);
                binding.upbit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The third argument is 0 here and 1 in the Bithumb handler below.
                        if( mCurrency.length == 1 )
                            App.getApp().coinShortcut( ProPopupActivity.this, mCurrency[0], 0 );
                        else {

                            AlertDialog.Builder builder = new AlertDialog.Builder(ProPopupActivity.this);
                            builder.setTitle(App.str(R.string.upbit) + " " + App.str(R.string.market_select));

                            builder.setItems(relativeUpbitMarketList.toArray(new String[relativeUpbitMarketList.size()]), new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Before opening a market detail screen, checks that the
                                    // exchange app with this package name is installed; if not,
                                    // shows a message.
                                    if( !App.getApp().isInstallApp( "com.dunamu.exchange" ) ){
                                        App.showMessage(App.str(R.string.upbit)+" "+App.str(R.string.not_install));
                                    } else {
                                        App.getApp().goUpbitDetailActivity(relativeUpbitMarketList.get(which));
                                    }

                                    dialog.dismiss();
                                }
                            });

                            builder.show();
                        }
                    }
                });
            }

            if (relativeBithumMarketList != null && relativeBithumMarketList.size() > 0) {
                binding.bithumb.setVisibility(View.VISIBLE);
                binding.bithumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same pattern as the Upbit button with exchange index 1, but the picker
                        // sends the chosen market to a web detail screen, with no install check.
                        if( mCurrency.length == 1 )
                            App.getApp().coinShortcut( ProPopupActivity.this, mCurrency[0], 1 );
                        else {

                            AlertDialog.Builder builder = new AlertDialog.Builder(ProPopupActivity.this);
                            builder.setTitle(App.str(R.string.bithumb) + " " + App.str(R.string.market_select));

                            builder.setItems(relativeBithumMarketList.toArray(new String[relativeBithumMarketList.size()]), new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    App.getApp().goBithumbDetailWebActivity(relativeBithumMarketList.get(which));

                                    dialog.dismiss();
                                }
                            });

                            builder.show();
                        }
                    }
                });
            }
        }

        {


            // The buy buttons are added only when one-click is enabled at creation and the Intent
            // carries "price2". It is a JSON array of objects with "m" (market), "e" (exchange)
            // and "p" (price).
            if( App.getApp().isOneClick() && intent.hasExtra("price2")) {
                try {
                    JSONArray j = new JSONArray(intent.getStringExtra("price2"));
                    price = j;
                    binding.relationMarketFlowlayout.setVisibility(View.VISIBLE);

                    // Reads from the price field, not the local array, so later code can read the
                    // same data. The row layout is shown even when the array is empty.
                    for (int i = 0; i < price.length(); i++) {
                        try {
                            JSONObject jsonObject = price.getJSONObject(i);

                            String market = jsonObject.getString("m");
                            String exchange = jsonObject.getString("e");
                            // A row missing "m", "e" or "p" throws and is caught by the inner
                            // handler, so only that row is skipped.
                            Double past_1min_price = jsonObject.getDouble("p");

                            String coinName = null;
                            String marketName = null;

                            // Upbit markets are quote-first and Bithumb markets are coin-first.
                            // "KRW-BTC" and "BTC_KRW" both give coin "BTC" and market "KRW". Only
                            // these two exchange values are handled; a row with any other is
                            // skipped.
                            switch (exchange) {
                                case "upbit": {
                                    coinName = market.split("-")[1];
                                    marketName = market.split("-")[0];
                                    break;
                                }
                                case "bithumb": {
                                    coinName = market.split("_")[0];
                                    marketName = market.split("_")[1];
                                    break;
                                }
                                default:
                                    continue;
                            }

                            // A press-and-hold button labelled with the coin. Red text marks a
                            // KRW-quoted market; the check below turns BTC-quoted markets blue.
                            MyProgressButton btn = new MyProgressButton( ProPopupActivity.this );
                            btn.setPadding(0, 0, 14, 14);
                            btn.setText(coinName);
                            btn.setTextColor(App.getApp().getResources().getColor(R.color.carbon_red_300));
                            btn.updateExchangeImg(exchange);

                            String target_exchange = exchange;

                            // onProgressFill fires once the hold completes. One-click is checked
                            // again at that moment, so turning the feature off after the popup
                            // opens blocks the trade.
                            btn.setEventListener(new MyProgressButton.EventListener() {
                                @Override
                                public void onProgressFill() {

                                    // The trade uses the stored trade option for that exchange
                                    // plus this row's market and price. When no option is saved, a
                                    // setup message is shown and nothing is sent.
                                    if( App.getApp().isOneClick() ) {
                                        switch (target_exchange) {
                                            case "upbit": {
                                                TradeOption option = App.getApp().getMyDaoNew().getUpbitTradeOption();
                                                if (option != null) {
                                                    App.getApp().requestUpbitTrade(option, market, past_1min_price);

                                                } else {
                                                    App.showMessage("업비트 원클릭 매수 설정이 완료되지 않았습니다.");
                                                }

                                                break;
                                            }
                                            case "bithumb": {
                                                TradeOption option = App.getApp().getMyDaoNew().getBithumbTradeOption();
                                                if (option != null) {
                                                    App.getApp().requestBithumbTrade(option, market, past_1min_price);

                                                } else {
                                                    App.showMessage("빗썸 원클릭 매수 설정이 완료되지 않았습니다.");
                                                }
                                                break;
                                            }
                                        }

                                    } else {
                                        // Without the one-click feature, only a message is shown.
                                        App.showMessage("원클릭 매수 기능을 구매하면 자동으로 매수 합니다.");

                                    }
                                }

                                @Override
                                public void onClick() {

                                }
                            });

                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // Space between buttons in the flow layout. Padding and margin are raw
                            // pixel values, not scaled by screen density.
                            lp.setMarginEnd(10);

                            if( marketName.equals("BTC") )
                                btn.setTextColor(App.getApp().getResources().getColor(R.color.carbon_blue_300));

                            binding.relationMarketFlowlayout.addView(btn, lp);

                        } catch (JSONException e) {
                            // A bad row is skipped and the loop goes on; the outer catch handles a
                            // "price2" value that is not a JSON array.
                            e.printStackTrace();

                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        }

        // Assigns and tests in one step: a delay of 0 turns auto-close off. The task runs at once
        // and then every 1000 ms on the Timer's own thread.
        if( (finish_seconde = App.getApp().getAutoCloseDelay()) != 0 ) {
            autoCloseTimer = new Timer();
            autoCloseTimer.schedule(new TimerTask() {

                @Override
                public void run() {

                    // With a delay of 3, ticks at 0s, 1s and 2s show 3, 2 and 1; the tick at 3s
                    // sees 0, then finishes the activity and cancels this task.
                    if (finish_seconde == 0) {
                        finish();
                        cancel();

                    } else {
                        // Copies the count into a final local, because the decrement below runs
                        // before the posted Runnable. The label is set through handler, not from
                        // the timer thread.
                        final int seconds = finish_seconde;
                        handler.post(new Runnable() {
                            public void run() {
                                binding.finishTime.setText(String.format(App.str(R.string.close_window_after_second), seconds));
                            }
                        });
                    }

                    // Runs after the check on every tick, including the last, so the field ends at
                    // -1 once the activity finishes.
                    finish_seconde--;
                }

            }, 0, 1000);
        }
    }

    /**
     * Fills the notice-history list for a market or wallet notice. The adapter is built with the
     * full symbol string, but the query uses only the first comma-separated symbol and the given
     * exchange.
     */
    public void initSymbolNotices(String symbol, String exchange) {
        NoticeSmallHistoryAdapter adapter = new NoticeSmallHistoryAdapter( this, symbol, new NoticeSmallHistoryAdapter.OnItemClickListener() {
            @Override
            public void onNoticeClick(NoticeHistory item) {
                // A tapped history row opens its URL outside the app.
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl()) );
                intent2.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
                startActivity(intent2);
            }
        } );
        binding.noticeRecycler.setAdapter(adapter);
        // Turning off change animations stops list updates from fading; the cast assumes the
        // default item animator.
        binding.noticeRecycler.setHasFixedSize(false);
        ((SimpleItemAnimator)binding.noticeRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.noticeRecycler.setLayoutManager( new WrapContentLinearLayoutManager( this, RecyclerView.VERTICAL, false ) );

        // Observed with this activity as lifecycle owner, so updates stop when it is destroyed.
        // Every change to matching rows submits a new list.
        App.getApp().getMyDaoNew().selectNoticeHistory( symbol.split(",")[0], exchange ).observe(this, new Observer<List<NoticeHistory>>() {
            @Override
            public void onChanged(List<NoticeHistory> noticeHistories) {
                // An empty result leaves the list's visibility unchanged and submits nothing, so
                // rows shown earlier stay in place.
                if (noticeHistories.size() > 0) {
                    binding.noticeRecycler.setVisibility(View.VISIBLE);
                    adapter.submitList(noticeHistories, new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
            }
        });
    }

    /**
     * Adds two fixed DOGE buy buttons, one per exchange, with the same look and hold behaviour as
     * the "price2" buttons. Each trade is requested with a null price, since no price is known
     * here.
     */
    public void addDogeBtn() {
        binding.relationMarketFlowlayout.setVisibility(View.VISIBLE);

        for(int i = 0; i < 2; i++) {

            String market = null;
            if( i == 0 )
                market = "KRW-DOGE";
            else
                market = "DOGE_KRW";

            String coinName = null;
            String marketName = null;
            String exchange = null;

            if( i == 0 )
                exchange = "upbit";
            else
                exchange = "bithumb";

            // Gives coin "DOGE" and quote "KRW" for both markets, so the BTC colour check below
            // never applies here.
            switch( exchange ) {
                case "upbit": {
                    coinName = market.split("-")[1];
                    marketName = market.split("-")[0];
                    break;
                }
                case "bithumb": {
                    coinName = market.split("_")[0];
                    marketName = market.split("_")[1];
                    break;
                }
            }


            MyProgressButton btn = new MyProgressButton( ProPopupActivity.this );
            btn.setPadding(0, 0, 14, 14);
            btn.setText(coinName);
            btn.setTextColor(App.getApp().getResources().getColor(R.color.carbon_red_300));
            btn.updateExchangeImg(exchange);

            String target_exchange = exchange;
            // Copied into effectively final locals so the listener can capture this pass's values
            // of the loop variables.
            String target_market = market;

            btn.setEventListener(new MyProgressButton.EventListener() {
                @Override
                public void onProgressFill() {

                    if( App.getApp().isOneClick() ) {
                        switch (target_exchange) {
                            case "upbit": {
                                TradeOption option = App.getApp().getMyDaoNew().getUpbitTradeOption();
                                // Each hold sends a trade when a trade option is saved and only
                                // shows a setup message when none is.
                                if (option != null)
                                    App.getApp().requestUpbitTrade(option, target_market, null);
                                else
                                    App.showMessage("업비트 원클릭 매수 설정이 완료되지 않았습니다.");

                                break;
                            }
                            case "bithumb": {
                                TradeOption option = App.getApp().getMyDaoNew().getBithumbTradeOption();
                                if (option != null) {
                                    App.getApp().requestBithumbTrade(option, target_market, null);
                                } else
                                    App.showMessage("빗썸 원클릭 매수 설정이 완료되지 않았습니다.");
                                break;
                            }
                        }

                    } else {
                        App.showMessage("원클릭 매수 기능을 구매하면 자동으로 매수 합니다.");

                    }
                }

                @Override
                public void onClick() {

                }
            });

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMarginEnd(10);

            if( marketName.equals("BTC") )
                btn.setTextColor(App.getApp().getResources().getColor(R.color.carbon_blue_300));

            binding.relationMarketFlowlayout.addView(btn, lp);
        }
    }

    /**
     * Set from the "price2" extra in onCreate; stays null when that extra is absent or one-click
     * is off.
     */
    JSONArray price;
    /**
     * Only declared here; this class neither assigns nor reads it.
     */
    Map<String, Double> relationMarketTradePrices;

    /**
     * Groups Upbit market keys of the form "QUOTE-COIN" by coin. Keys "KRW-BTC" and "USDT-BTC"
     * give {"BTC": ["KRW-BTC", "USDT-BTC"]}; order within a list follows the source map's key
     * order.
     */
    public Map<String, List<String>> initSymbolMarkets() {
        Map<String, List<String>> symbolMarketList = new HashMap<>();

        for (String key : App.getApp().getUpbit_market_name_map().keySet()) {
            // Index 1 requires each key to contain "-"; a key without one would throw
            // ArrayIndexOutOfBoundsException.
            String localSymbol = key.split("-")[1];

            // The first key for a coin creates its list; later keys for the same coin are appended
            // to it.
            if (symbolMarketList.get(localSymbol) == null) {
                List<String> markets = new ArrayList<>();
                markets.add(key);
                symbolMarketList.put(localSymbol, markets);

            } else {
                symbolMarketList.get(localSymbol).add( key );
            }
        }

        return symbolMarketList;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the Timer stops further ticks, so none can finish the activity or post label
        // updates after it is destroyed.
        if (autoCloseTimer != null) {
            autoCloseTimer.cancel();
        }
        super.onDestroy();
    }
}
