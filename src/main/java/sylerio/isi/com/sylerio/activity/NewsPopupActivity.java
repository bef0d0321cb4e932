/*
 * Shows one news item, passed in the launching intent, as a popup with its title, timestamp, body,
 * writer, an optional photo and the article page in a web view, plus buttons to copy, open in a
 * browser or close. getLinkPattern compiles the stored keywords into one regex and also fills the
 * keyword-to-symbol map and the set of keywords that have a symbol. makeTagLinks reads both to
 * turn each title match into a colored clickable span that opens showSelcetDialog, so
 * getLinkPattern must run first. An optional countdown timer closes the popup after the configured
 * delay.
 */
package sylerio.isi.com.sylerio.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Browser;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.MyString;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.ActivityNewsPopupBinding;
import sylerio.isi.com.sylerio.room.entity.News;
import sylerio.isi.com.sylerio.room.entity.NewsKeyword;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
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

public class NewsPopupActivity extends PopupBaseActivity implements Constant{

    ActivityNewsPopupBinding binding;


    private final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    String keyword;
    Pattern pat;
    /**
     * Maps each stored keyword to its coin symbol, which may be null or empty. getLinkPattern
     * fills it, makeTagLinks reads it when collecting symbols, and the title spans read it when
     * tapped.
     */
    Map<String,String> keywordSymbol=new HashMap<>();
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the activity; the timer thread uses it to update the countdown text. It hides the
     * inherited field of the same name.
     */
    android.os.Handler handler = new android.os.Handler();
    /**
     * Seconds left before auto-close. The timer thread decrements it, and a value of 0 from
     * settings means no auto-close.
     */
    int finish_seconde=0;
    Timer timer;
    /**
     * Keywords whose symbol is non-empty; only these get the red link color in makeTagLinks.
     */
    Set<String> hasSymbolKeywords=new HashSet<>();
    /**
     * Builds the symbol prefix for copied text by writing each symbol as "*SYM " in set iteration
     * order, then a newline if any were written. For {BTC} it returns "*BTC \n", and an empty set
     * adds nothing before the URL.
     */
    public String makeSymbolTag(Set<String> symbolSets) {

        StringBuilder sb=new StringBuilder();

        Iterator<String> iterator=symbolSets.iterator();

        while(iterator.hasNext()) {
            sb.append("*" + iterator.next() + " ");
        }

        if(sb.length()>0){
            sb.append("\n");
        }
        return sb.toString();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding=DataBindingUtil.setContentView(this, R.layout.activity_news_popup);


        // JavaScript and DOM storage let the article page run its scripts, and the default
        // WebViewClient keeps link navigation inside the view instead of handing it to a browser.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebChromeClient(new WebChromeClient());

        binding.webView.setWebViewClient(new WebViewClient());



        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup takes the full width and its
        // height fits the content.
        getWindow().setLayout(-1,-2);

        // Must run before makeTagLinks because it also fills keywordSymbol and hasSymbolKeywords.
        pat = getLinkPattern();
        // The launcher must supply a News parcelable under the "news" extra.
        News news=(News)getIntent().getParcelableExtra("news");

        binding.timestamp.setText(news.timestamp);



        binding.title.setText(news.title);
        if(pat!=null) {
            Set<String> symbolSet;
            // The copy listener captures the symbols found in the title, so the clipboard gets the
            // title as its label and the symbol tags followed by the URL as its text.
            symbolSet = makeTagLinks(binding.title, news.title);
            binding.copy.setOnClickListener(v->{
                App.getApp().saveClipBoard(news.title,makeSymbolTag(symbolSet)+ news.url);
            });
        }
        else {
            SpannableString ss=new SpannableString(news.title);

            binding.title.setText(ss);

            binding.copy.setOnClickListener(v->{
                App.getApp().saveClipBoard(news.title,news.url);
            });
        }
        binding.content.setText(news.content);
        binding.writing.setText(news.writing);


        // The photo view is made visible only when the item has a photo.
        if(news.photo!=null){
            binding.photo.setVisibility(View.VISIBLE);
            Glide.with(this).load(news.photo).into(binding.photo);
        }



        binding.webView.loadUrl(news.url);

        binding.goNews.setOnClickListener(v->{
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(news.url));
            // This extra lets the browser reuse one window for links from this app instead of
            // opening a new one each time.
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
            startActivity(intent);
        });

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        // The delay comes from app settings; a value of 0 skips the countdown, so no timer is
        // created.
        finish_seconde=App.getApp().getAutoCloseDelay();

        // Counts down once per second and closes the popup when it reaches zero
        if(finish_seconde!=0) {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // With a delay of 3, the runs at 0, 1 and 2 seconds show 3, 2 and 1. The run at 3
                // seconds finds 0, closes the activity and stops the timer.
                if (finish_seconde == 0) {
                    finish();
                    cancel();
                    timer.cancel();
                } else {
                    // Copied before the decrement below so the posted update shows this tick's
                    // value. The update is posted because the timer runs on its own thread, not
                    // the UI thread.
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
    }

    /**
     * Without a symbol, a tapped keyword opens a Daum news search for it at once, sorted by
     * recency. With a symbol, it shows a two-item list: index 0 runs that search and index 1 opens
     * the coin shortcut for the symbol.
     */
    public void showSelcetDialog(String keyword,String symbol){
        AlertDialog.Builder ad=new AlertDialog.Builder(this);


        if(TextUtils.isEmpty(symbol)) {
            App.showMessage(keyword);
            // Uri.encode escapes the keyword so spaces and Korean text are valid in the query.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://search.daum.net/search?w=news&q=" + Uri.encode(keyword) + "&sort=recency&p=1"));
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
            startActivity(intent);
        }
        else {
            ad.setItems(new String[]{"다음 뉴스 검색", "관련 코인 바로가기 ("+symbol+")"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                        App.showMessage(keyword);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://search.daum.net/search?w=news&q=" + Uri.encode(keyword) + "&sort=recency&p=1"));
                        intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
                        startActivity(intent);
                        break;
                        case 1:
                                App.getApp().coinShortcut(NewsPopupActivity.this,symbol);
                            break;
                    }
                }
            });
            ad.show();
        }
    }


    /**
     * Marks every pattern match in the title as a clickable span and returns the set of symbols
     * tied to the matched keywords. A match may include a suffix captured by the regex. The
     * keyword is trimmed before lookup, and the span end moves back by the same count so the
     * suffix is not linked.
     */
    public Set<String> makeTagLinks(TextView txt, String textToLink) {

        Set<String> symbolSets=new HashSet<>();

        SpannableString ss = new SpannableString(textToLink);

        // The plain text is set first so the view shows the title even when nothing matches.
        txt.setText(ss, TextView.BufferType.SPANNABLE);
        Matcher mc = pat.matcher(textToLink);

        while (mc.find()) {
            int matchStart = mc.start();
            int matchEnd = mc.end();

            // Each match gets its own MyString, so the span created below keeps its own keyword
            // for clicks and coloring.
            MyString keyword=new MyString(mc.group());



            // Drop a trailing particle so only the keyword itself is linked
            if((keyword.getStr().endsWith("과")||keyword.getStr().endsWith("와")) && !keywordSymbol.containsKey(keyword.getStr())){
                // For a stored keyword 이더리움 and title text 이더리움과, the match is five characters
                // long. The end moves back one and the lookup uses 이더리움.
                matchEnd=matchEnd-1;
                keyword.setStr(keyword.getStr().substring(0, keyword.getStr().length()-1));


            }
            // A trailing 코인 suffix is dropped the same way, unless the keyword itself ends in it.
            if(keyword.getStr().endsWith("코인") && !keywordSymbol.containsKey(keyword.getStr())){
                // For a stored 비트 matched as 비트코인, which is not itself stored, the end moves back
                // two and 비트 is looked up.
                matchEnd=matchEnd-2;
                keyword.setStr(keyword.getStr().substring(0, keyword.getStr().length()-2));
            }


            // Only keywords with a non-null symbol contribute, and the set keeps a symbol once
            // even when its keyword appears twice.
            if(keywordSymbol.get(keyword.getStr())!=null){
                symbolSets.add(keywordSymbol.get(keyword.getStr()));
            }


            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                    // The symbol is looked up at tap time, so it reflects keywordSymbol as it is
                    // then.
                    showSelcetDialog(keyword.getStr(),keywordSymbol.get(keyword.getStr()));


                }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Red marks keywords with a non-empty symbol and blue all others; the super call
                // then applies that link color and the underline.
                if(hasSymbolKeywords.contains(keyword.getStr())){
                    ds.linkColor=getResources().getColor(R.color.carbon_red_600);
                }
                else {
                    ds.linkColor = getResources().getColor(R.color.carbon_blue_600);

                }

                super.updateDrawState(ds);

            }
        }, matchStart, matchEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            // LinkMovementMethod routes taps to the ClickableSpan, and setting the text again
            // applies the span just added.
            txt.setLinksClickable(true);
            txt.setMovementMethod(LinkMovementMethod.getInstance());
            txt.setText(ss, TextView.BufferType.SPANNABLE);
    }

return symbolSets;

}



    public Pattern getLinkPattern() {

        // Reads all stored keywords synchronously through the DAO.
        List<NewsKeyword> keywordList=App.getApp().getMyDao().selectNewsKeywordsSync();

        Set<String> patternSets=new HashSet<>();
        if(keywordList!=null) {
            for(NewsKeyword keyword : keywordList){
                keywordSymbol.put(keyword.keyword,keyword.symbol);
                // Pattern.quote matches the keyword literally. The optional group lets a trailing
                // 코인, 과 or 와 belong to the same match, which makeTagLinks trims later. The
                // alternatives come from a HashSet, so their order is not fixed.
                patternSets.add("\\b"+Pattern.quote(keyword.keyword)+"(코인|과|와)?\\b");
                if(!TextUtils.isEmpty(keyword.symbol)){
                    hasSymbolKeywords.add(keyword.keyword);
                }
            }
        }

        return Pattern.compile(TextUtils.join("|", patternSets));
    }


    /**
     * Formats the current time with TIMESTAMP_FORMAT in the default time zone.
     */
    public String now() {

        return  TIMESTAMP_FORMAT.format(new Date());
    }

    @Override
    protected void onResume() {
        super.onResume();

    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, which would otherwise keep posting updates and calling
        // finish after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }



    }

}
