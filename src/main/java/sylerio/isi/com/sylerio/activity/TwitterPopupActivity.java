/*
 * Shows one tweet, passed as a JSON string in the "tweet" intent extra, in a popup with the
 * author's details, an optional retweet header, media or video, and a timestamp of when the popup
 * opened. Everything is built in onCreate. It reads the JSON, fills the binding views, and wires
 * buttons for translation, opening the tweet, copying, market shortcuts and optional one-click
 * trade buttons. A Timer counts down an optional auto-close delay. The counter in finish_seconde
 * is shared between the timer thread and the UI, and onDestroy cancels the timer.
 */
package sylerio.isi.com.sylerio.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Browser;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.custom.ImageViewDialog;
import sylerio.isi.com.sylerio.custom.MyProgressButton;
import sylerio.isi.com.sylerio.custom.PapagoClientSettingDialog;
import sylerio.isi.com.sylerio.databinding.ActivityTwitter2PopupBinding;
import sylerio.isi.com.sylerio.room.entity.TradeOption;
import sylerio.isi.com.sylerio.utils.TranslationUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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

public class TwitterPopupActivity extends PopupBaseActivity implements Constant {

    ActivityTwitter2PopupBinding binding;

    /**
     * Formats the local open time of the popup shown in timeStamp, not the tweet's own creation
     * time.
     */
    private final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Created while the activity is constructed on the main thread, so runnables posted here from
     * the timer thread run on the UI thread and may touch views.
     */
    Handler handler = new Handler();

    /**
     * Seconds left before auto-close. onCreate sets it from the app setting, and each timer tick
     * decrements it.
     */
    int finish_seconde = 0;

    private Timer timer;

    public TwitterPopupActivity(){}

    /**
     * Turns a comma-separated symbol list into a tag line for the clipboard, e.g. "BTC,ETH"
     * becomes "*BTC *ETH \n". split always yields at least one element, so the trailing newline is
     * always appended.
     */
    public String makeSymbolTag(String symbols){
        StringBuilder sb = new StringBuilder();

        for(String s : symbols.split(",")) {
            sb.append("*" + s + " ");
        }
        if(sb.length() > 0)
            sb.append("\n");

        return sb.toString();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_twitter2_popup);
        // Stretches the popup window to full width while letting its height follow the content.
        this.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        String tweet = getIntent().getStringExtra("tweet");
        try {
        // Fields read with getString below are required, so a missing one throws JSONException and
        // reaches the catch at the end, which shows an error and closes the popup. Optional fields
        // are guarded with has() and stay null when absent.
        JSONObject jobj = new JSONObject(tweet);
        final String user_name = jobj.getString("user_name");
        final String screen_name = jobj.getString("screen_name");
        final String profile_image = jobj.getString("profile_image");
        final String follower_count = jobj.getString("followers_count");
        String verified = jobj.getString("verified");
        final String full_text = jobj.getString("full_text");
        final String url = jobj.getString("url");

        String media_url = null;
        String video_url = null;
        String video_duration = null;
        String symbols = null;
            if(jobj.has("media_url"))
                media_url = jobj.getString("media_url");
            if(jobj.has("video_url"))
                video_url = jobj.getString("video_url");
            if(jobj.has("video_duration"))
                video_duration = jobj.getString("video_duration");
            if(jobj.has("symbols"))
                symbols = jobj.getString("symbols");

         // The value is compared as text, so a JSON boolean true (which getString renders as
         // "true") or the string "true" both show the badge.
         if(verified != null && verified.equals("true")) {
            binding.verified.setVisibility(View.VISIBLE);
        }
        binding.retweetInfo.setVisibility(View.GONE);

        if(jobj.has("retweet")) {
            JSONObject retweet = jobj.getJSONObject("retweet");
            String re_user_name = retweet.getString("re_user_name");
            String re_user_screen_name = retweet.getString("re_user_screen_name");
            String re_profile_image = retweet.getString("re_profile_image");
            String re_follower_count = retweet.getString("re_followers_count");
            String re_verified = retweet.getString("re_verified");

            binding.retweetInfo.setVisibility(View.VISIBLE);
            binding.reUserName.setText(re_user_name);

            // Shows the follower count in thousands with one decimal, e.g. "12345" gives 12345 /
            // 1000.0f = 12.345, shown as "12.3k". The value must parse as an int.
            binding.reFollowerCount.setText(String.format("%.1fk", Integer.parseInt(re_follower_count)/1000.0f));

            if(re_verified != null && re_verified.equals("true")) {
                binding.reVerified.setVisibility(View.VISIBLE);
            }

            Glide.with(this)
                    .load(re_profile_image)
                    .into(binding.reUserImage);
        }


        // Wrapped in a SpannableString so that the keyword highlighting further down can attach
        // colour spans to the same text object.
        Spannable spannable = new SpannableString(Html.fromHtml(full_text));
        binding.fullText.setText(spannable);
        binding.userName.setText(user_name);
        binding.screenName.setText(screen_name);

        binding.translation.setOnClickListener(v -> {
            String clientId = App.getApp().getPref("clientId", "");
            // An empty stored client id means translation is not configured, so the settings
            // dialog opens instead. Otherwise the current plain text of fullText is translated and
            // written back into that view.
            if(clientId.equals("")) {
                PapagoClientSettingDialog dialog = new PapagoClientSettingDialog(this);
                dialog.show();
            } else {
                TranslationUtil.translate(binding.fullText.getText().toString(), binding.fullText, null);
            }
        });
        binding.timeStamp.setText(now());

        Glide.with(this)
                .load(profile_image)
                .into(binding.profileView);

        // The media block only appears when a media URL exists. That image doubles as the video
        // thumbnail when a video URL and duration are also present.
        if(!TextUtils.isEmpty(media_url)) {
            binding.mediaImageLayout.setVisibility(View.VISIBLE);

            RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                    .load(media_url);
            requestBuilder.fitCenter()
                    .into(binding.mediaImage);

            if(!TextUtils.isEmpty(video_url) && !TextUtils.isEmpty(video_duration)) {
                // The duration arrives as milliseconds in text form, e.g. "95000" is shown as
                // "01:35".
                String duration = parseMillis(Long.parseLong(video_duration));
                binding.videoDuration.setText(duration);
                binding.videoDuration.setVisibility(View.VISIBLE);
                binding.videoPlay.setVisibility(View.VISIBLE);

                binding.videoView.setVideoPath(video_url);
                MediaController mc = new MediaController(this);
                binding.videoView.setMediaController(mc);
                binding.mediaImage.setOnClickListener(v -> {
                    // Sizes the video view to the thumbnail's current on-screen size before
                    // swapping it in, so the layout does not jump when the thumbnail is hidden.
                    binding.videoView.getLayoutParams().width = binding.mediaImage.getWidth();
                    binding.videoView.getLayoutParams().height = binding.mediaImage.getHeight();

                    binding.videoView.start();
                    mc.setAnchorView(binding.videoView);
                    binding.mediaImage.setVisibility(View.GONE);
                    binding.videoPlay.setVisibility(View.GONE);
                    binding.videoDuration.setVisibility(View.GONE);
                    binding.videoView.setVisibility(View.VISIBLE);
                });

            } else {
                // Copied into a local so the lambda captures an effectively final value, since
                // media_url is reassigned above.
                String finalMediaUrl = media_url;
                binding.mediaImage.setOnClickListener(view -> {
                    ImageViewDialog imageViewDialog = new ImageViewDialog(finalMediaUrl);
                    imageViewDialog.show(getSupportFragmentManager(), "StationImage");
                });
            }
        }

        binding.goTweet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTweet(user_name, url);
            }
        });

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if(App.getApp().isPro()) {
            // 빨간색 style
            Pattern pattern = Pattern.compile("\\bbig\\w*|news|excit\\w*|announce\\w*|breaking|\\bMOU\\b|mainnet|(listing|listed)|contract|success|coming soon|(\\w*)?coming|soon|(re|new)?brand(.?(new|ing))?|partner\\w*|airdrop\\w*|burn\\w*|(re)?launch\\w*|\\bD-\\w*|countdown|samsung\\w*|disney\\w*|kakao\\w*|fund\\w*|billion|million|google\\w*|amazon\\w*", Pattern.CASE_INSENSITIVE);
            // Colours every case-insensitive keyword match red on the shared spannable. The view
            // is reset after each match, so with no match the text set earlier stays unchanged.
            Matcher matcher = pattern.matcher(spannable);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();

                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.carbon_red_600)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.fullText.setText(spannable, TextView.BufferType.SPANNABLE);
            }

        }

        if(!TextUtils.isEmpty(symbols)) {
            String finalSymbols = symbols;
            binding.copy.setOnClickListener(view -> {
                App.getApp().saveClipBoard(url, makeSymbolTag(finalSymbols) + url);
            });
        } else {
            binding.copy.setOnClickListener(view -> {
                App.getApp().saveClipBoard(url, url);
            });
        }


        if(symbols != null && !symbols.equals("")) {
            List<String> relative_upbit_market_list = App.getApp().relativeUpbitMarketList(symbols);
            List<String> relative_bithum_market_list = App.getApp().relativeBithumMarketList(symbols);
            // One entry per symbol. A single symbol jumps straight to that coin, while several
            // symbols open a chooser listing the related markets.
            String[] mCurrency = symbols.split(",");

            // The shortcut button only appears when at least one related market was found for the
            // symbols.
            if(relative_upbit_market_list.size() > 0) {
                binding.upbit.setVisibility(View.VISIBLE);
                binding.upbit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (mCurrency.length == 1) {
                            // The last argument selects the exchange for coinShortcut: 0 here and
                            // 1 for the bithumb button below.
                            App.getApp().coinShortcut(TwitterPopupActivity.this, mCurrency[0], 0);
                        } else {
                            AlertDialog.Builder builder
                                    = new AlertDialog.Builder(TwitterPopupActivity.this);
                            builder.setTitle(App.str(R.string.upbit) + " " + App.str(R.string.market_select));

                            builder.setItems(relative_upbit_market_list.toArray(new String[relative_upbit_market_list.size()]), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Before opening the market, checks that the package named
                                    // here is installed, and shows a not-installed message if it
                                    // is not.
                                    if (!App.getApp().isInstallApp("com.dunamu.exchange")) {
                                        App.showMessage(App.str(R.string.upbit) + " " + App.str(R.string.not_install));
                                    } else {
                                        App.getApp().goUpbitDetailActivity(relative_upbit_market_list.get(which));
                                    }

                                    dialog.dismiss();
                                }
                            });
                            builder.show();

                        }
                    }
                });
            }


            if(relative_bithum_market_list.size() > 0) {
                binding.bithumb.setVisibility(View.VISIBLE);
                binding.bithumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(mCurrency.length == 1) {
                            App.getApp().coinShortcut(TwitterPopupActivity.this, mCurrency[0], 1);
                        } else {
                            AlertDialog.Builder builder
                                    = new AlertDialog.Builder(TwitterPopupActivity.this);
                            builder.setTitle(App.str(R.string.bithumb) + " " + App.str(R.string.market_select));

                            builder.setItems(relative_bithum_market_list.toArray(new String[relative_bithum_market_list.size()]), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Unlike the upbit chooser, this branch opens the chosen
                                    // market with no install check.
                                    App.getApp().goBithumbDetailWebActivity(relative_bithum_market_list.get(which));

                                    dialog.dismiss();
                                }
                            });
                            builder.show();

                        }
                    }
                });
            }

        }

        // One-click trade buttons are built only when the feature is enabled. Each row of "price2"
        // carries a market "m", an exchange "e" and a price "p".
        if(App.getApp().isOneClick()) {
            if (jobj.has("price2")) {
                JSONArray array = jobj.getJSONArray("price2");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject row = null;
                        try {
                            // The try sits inside the loop, so a malformed row only loses its own
                            // button and the remaining rows are still processed.
                            row = array.getJSONObject(i);

                            String market = row.getString("m");
                            String target_exchange = row.getString("e");
                            Double past_1min_price = row.getDouble("p");

                            String coin = null;
                            String currency = null;

                            // Splits the market by each exchange's format. A bithumb market
                            // "XRP_KRW" gives coin XRP and currency KRW. An upbit market "KRW-XRP"
                            // gives the same pair. Any other exchange skips the row via continue.
                            switch (target_exchange) {
                                case "bithumb":
                                    coin = market.split("_")[0];
                                    currency = market.split("_")[1];
                                    break;
                                case "upbit":
                                    coin = market.split("-")[1];
                                    currency = market.split("-")[0];
                                    break;
                                default:
                                    continue;
                            }

                            final MyProgressButton button = new MyProgressButton(this);
                            button.setPadding(0, 0, 14, 14);
                            button.setText(coin);
                            button.setTextColor(App.getApp().getResources().getColor(R.color.carbon_red_300));
                            button.updateExchangeImg(target_exchange);

                            button.setEventListener(new MyProgressButton.EventListener() {
                                @Override
                                public void onProgressFill() {
                                    // Re-checks the one-click flag when the progress fill
                                    // completes, because it may have changed since the button was
                                    // built. A missing saved trade option shows a message instead
                                    // of trading.
                                    if (App.getApp().isOneClick()) {
                                        switch (target_exchange) {
                                            case "bithumb":
                                                TradeOption bithumb_trade = App.getApp().getMyDaoNew().getBithumbTradeOption();
                                                if (bithumb_trade != null) {
                                                    // Passes the row's "p" price together with the
                                                    // market and the saved options to the trade request.
                                                    App.getApp().requestBithumbTrade(bithumb_trade, market, past_1min_price);
                                                } else {
                                                    App.showMessage("빗썸 원클릭 매수 설정이 완료되지 않았습니다.");
                                                }
                                                break;
                                            case "upbit":
                                                TradeOption upbit_trade = App.getApp().getMyDaoNew().getUpbitTradeOption();
                                                if (upbit_trade != null) {
                                                    App.getApp().requestUpbitTrade(upbit_trade, market, past_1min_price);
                                                } else {
                                                    App.showMessage("업비트 원클릭 매수 설정이 완료되지 않았습니다.");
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

                            // BTC-quoted markets are coloured blue, and all others keep the red
                            // set above.
                            if (currency.equals("BTC")) {
                                button.setTextColor(App.getApp().getResources().getColor(R.color.carbon_blue_300));
                            }

                            // Buttons from both exchanges go into this same layout, in array
                            // order.
                            binding.upbitMarketsLayout.addView(button, params);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }
            }
        }


        // A delay of 0 disables auto-close. The assignment inside the condition stores the setting
        // in finish_seconde for the timer to count down.
        if(0 != (finish_seconde = App.getApp().getAutoCloseDelay())) {
            timer = new Timer();
            // The first tick runs immediately and then one runs every 1000 ms. For a delay of 3
            // the ticks show 3, 2 and 1, and the popup finishes on the fourth tick, about 3
            // seconds in.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // This runs on the Timer thread. timer.cancel() stops further ticks once the
                    // popup closes.
                    if(finish_seconde == 0) {
                        finish();
                        timer.cancel();
                    } else {
                        // The count is captured before posting, because finish_seconde is
                        // decremented right after the post and before the runnable may run.
                        final int seconds_left = finish_seconde;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.finishTime.setText(seconds_left + "초 이후 알림창이 닫힙니다.");
                            }
                        });
                    }
                    finish_seconde--;
                }
            }, 0, 1000);
        }
        } catch (JSONException e) {
            showMessage("Twitter Data parse Error");
            finish();
        }

    }


    // 밀리초를 mm:ss 형식으로 변환
    public String parseMillis(long millis) {
        // Only minutes and seconds are kept, so hours are dropped, e.g. 3,725,000 ms is 3725 s,
        // giving second 5 and minute 62 % 60 = 2, shown as "02:05".
        long second = (millis / 1000) % 60;
        long minute = ((millis / 1000) / 60) % 60;

        return (String.format("%02d", minute) + ":" + String.format("%02d", second));
    }

    // 심볼의 마켓리스트 map
    public Map<String, List<String>> initSymbolMarkets() {
        // Groups market keys of the form "QUOTE-COIN" by the part after the dash, e.g. "KRW-BTC"
        // and "BTC-ETH" give BTC → [KRW-BTC] and ETH → [BTC-ETH]. A key without a dash would
        // throw.
        Map<String, List<String>> result = new HashMap<>();
        for (String key : App.getApp().getUpbit_market_name_map().keySet()) {
            String coin_name = key.split("-")[1];
            if(result.get(coin_name) == null) {
                List<String> market_list = new ArrayList<>();
                market_list.add(key);
                result.put(coin_name, market_list);
            } else {
                result.get(coin_name).add(key);
            }
        }
        return result;
    }

    public void goTweet(String user_name, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Tags the browser intent with an application id, so a browser may reuse one window for
        // links opened from this app instead of opening a new one each time.
        i.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
        startActivity(i);
    }

    public String now() {
        return TIMESTAMP_FORMAT.format(new Date());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops further timer ticks once the activity is destroyed. The timer exists only when an
        // auto-close delay was set.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
