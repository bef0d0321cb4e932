/*
 * Shows news items in a RecyclerView list and turns known keywords in each title into tappable,
 * coloured links. setKeywords builds one regex from the keyword list and fills the
 * keyword-to-symbol map. onBindViewHolder uses that regex through makeTagLinks, which returns the
 * symbols found so that the copy button can put them in front of the URL. Tapping a keyword calls
 * showSelcetDialog, which opens a news search or a coin shortcut depending on whether the keyword
 * has a symbol. Until setKeywords is called the pattern is null, and titles are shown as plain
 * text.
 */
package sylerio.isi.com.sylerio.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.MyString;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.RecyclerNewsItemBinding;
import sylerio.isi.com.sylerio.room.entity.News;
import sylerio.isi.com.sylerio.room.entity.NewsKeyword;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsAdapter extends ListAdapter<News, NewsAdapter.BindingViewHolder> implements Constant {
    /**
     * Parses item.timestamp in onBindViewHolder before getDate turns it into an age. A timestamp
     * that is not in this form leaves both age labels unset.
     */
    private final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final SimpleDateFormat TIMESTAMP_FORMAT2 = new SimpleDateFormat("MM.dd a KK:mm");
    Pattern pattern;

    /**
     * Unit ladder for getDate: each constant is the divisor that leads to the next larger unit, so
     * a month is counted as 30 days and a year as twelve such months.
     */
    public static final int SEC = 60; // 60초 = 1분
    public static final int MIN = 60; // 60분 = 1시간
    public static final int HOUR = 24; // 24시간 = 1일
    public static final int DAY = 30; // 30일 = 1달
    public static final int MONTH = 12; // 12달 = 1년

    /**
     * Filled by getLinkPattern: keywordSymbol maps keyword text to its symbol, and
     * hasSymbolKeywords holds the keywords whose symbol is non-empty. Entries are only ever added,
     * so keywords from earlier setKeywords calls stay in both.
     */
    Map<String, String> keywordSymbol =  new HashMap<>();
    Set<String> hasSymbolKeywords = new HashSet<>();

    /**
     * Used by getTime; it expects the same layout as TIMESTAMP_FORMAT.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    Context context;
    public class BindingViewHolder extends RecyclerView.ViewHolder {

        private RecyclerNewsItemBinding binding;

        public BindingViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public RecyclerNewsItemBinding getBinding() {
            return binding;
        }
    }

    public NewsAdapter(Context context) {

        // Items are matched by id alone. areContentsTheSame always returns false, so every item
        // kept across a list update is still rebound.
        super(new DiffUtil.ItemCallback<News>() {
            @Override
            public boolean areItemsTheSame(@NonNull News oldItem, @NonNull News newItem) {
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull News oldItem, @NonNull News newItem) {
                return false;
            }
        });
        this.context = context;
    }

    /**
     * Must run before rows are bound for titles to get keyword links. Rows already on screen keep
     * their old title until they are rebound.
     */
    public void setKeywords(List<NewsKeyword> keywords) {

        pattern = getLinkPattern(keywords);
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_news_item, parent, false);
        BindingViewHolder vh = new BindingViewHolder(v);
        return vh;
    }

    /**
     * Returns the hour and minute as zero-padded HH:mm, so 9:05 becomes "09:05". On a parse
     * failure it returns the empty string.
     */
    public String getTime(String created_at) {
        String time = "";
        try {
            Calendar calendar = Calendar.getInstance();
            Date date = sdf.parse(created_at);
            calendar.setTime(date);

            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            time = String.format("%02d",hour) + ":" + String.format("%02d", minute);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    @Override
    public void onBindViewHolder(@NonNull final BindingViewHolder holder, final int position) {
        final News item = getItem(position);

        // Header and photo are hidden first and shown again only when needed, because holders are
        // recycled and may still carry a previous item's state.
        holder.binding.header.setVisibility(View.GONE);
        if (item.isHeader) {
            holder.binding.header.setVisibility(View.VISIBLE);
            holder.binding.header.setText(item.headerTitle);
        }

        holder.binding.time.setText(getTime(item.timestamp));

        holder.binding.photo.setVisibility(View.GONE);
        if (item.photo != null) {
            holder.binding.photo.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.photo).into(holder.binding.photo);
        }

        holder.binding.content.setText(item.content);
        Set<String> tags = new HashSet<>();
        // With a pattern, the title gets keyword links and the copied text is the symbol tag line
        // followed by the URL. Without one, the title is plain and only the URL is copied.
        if (pattern != null) {
            tags = makeTagLinks(holder.binding.title, item.title);

            // Effectively final copy, so the click listener can capture the tag set.
            Set<String> finalTags = tags;
            holder.binding.copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    App.getApp().saveClipBoard(item.title, makeSymbolTag(finalTags) + item.url);
                }
            });
        } else {
            SpannableString spannableString = new SpannableString(item.title);
            holder.binding.title.setText(spannableString);

            holder.binding.copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    App.getApp().saveClipBoard(item.title, item.url);
                }
            });
        }

        // The colour is reset to grey on every bind so that a recycled row does not keep the blue
        // given to one particular writing value.
        holder.binding.writing.setTextColor(context.getResources().getColor(R.color.carbon_grey_500));
        holder.binding.writing.setText(item.writing);

        if (item.writing.equals("TokenPost")) {
            holder.binding.writing.setTextColor(context.getResources().getColor(R.color.carbon_blue_600));

        }

        holder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the article URL in any app that handles ACTION_VIEW. The application-id
                // extra lets a browser reuse its window for this app instead of opening a new one.
                Intent goBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.url));
                goBrowserIntent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
                context.startActivity(goBrowserIntent);

            }
        });

        // If the timestamp does not parse, neither pastTime nor timestamp is set, and the row
        // keeps whatever text the recycled view had.
        try {
            holder.binding.pastTime.setText(getDate(TIMESTAMP_FORMAT.parse(item.timestamp)));
            holder.binding.timestamp.setText(item.timestamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one line of tags; for example, {A, B} gives "*A *B \n", in HashSet order. An empty
     * set gives "", so the copied text is then the URL alone.
     */
    public String makeSymbolTag(Set<String> tags) {

        StringBuilder str = new StringBuilder();
        for (String tag :tags) {
            str.append("*" + tag + " ");
        }

        if (str.length() > 0) {
            str.append("\n");
        }

        return str.toString();
    }


    /**
     * realtime starts in seconds, and each failed test divides it in place by the next unit, so
     * the printed value is already in the unit of its branch. For example, 5400 s is not under 60;
     * 5400/60 = 90 minutes is not under 60; 90/60 = 1 hour is under 24, giving "1시간 전". A
     * timestamp in the future gives a negative count in the seconds branch.
     */
    public String getDate(Date d) {
        long mySRtime = System.currentTimeMillis();
        long realtime = (mySRtime - d.getTime()) / 1000;

        String timeText;

        if (realtime < SEC) {
            timeText = (realtime) + "초전";
        }else if((realtime /= SEC) < MIN){
            timeText = (realtime) + "분 전";

        }else if((realtime /= MIN) < HOUR){
            timeText = (realtime) + "시간 전";

        }else if((realtime /= HOUR) < DAY){
            timeText = (realtime) + "일 전";

        }else if((realtime /= DAY) < MONTH){
            timeText = (realtime) + "개월 전";

        }else{
            // Past twelve 30-day months, the age is the difference of calendar years, not of
            // elapsed years. It can therefore be one more or less than the full years actually
            // passed.
            String nowString = new SimpleDateFormat("yyyy").format(mySRtime);
            String diffString = new SimpleDateFormat("yyyy").format(d);
            int nowInt = Integer.parseInt(nowString);
            int diffInt = Integer.parseInt(diffString);
            int difference = nowInt - diffInt;
            timeText = difference + "년 전";
        }
        return timeText;
    }

    public Pattern getLinkPattern( List<NewsKeyword> keywords) {
        Set<String> keywords2 =new HashSet<>();

        if (keywords != null){
            for(NewsKeyword keyword : keywords)  {
                // If a keyword appears twice, the later symbol overwrites the earlier one.
                keywordSymbol.put(keyword.keyword, keyword.symbol);
                // whole-word keyword, optionally followed by a Korean suffix
                keywords2.add("\\b" + Pattern.quote(keyword.keyword) +"(코인|과|와)?"+ "\\b");
                // Only keywords with a non-empty symbol get the red link colour and the two-choice
                // dialog.
                if(!TextUtils.isEmpty(keyword.symbol)){
                    hasSymbolKeywords.add(keyword.keyword);
                }
            }
        }
        // All keyword alternatives are joined into one alternation, so a single matcher pass finds
        // every keyword in a title. Pattern.quote keeps keyword characters literal.
        return Pattern.compile(TextUtils.join("|", keywords2));
    }

    /**
     * Sets the title with one ClickableSpan per keyword match and returns the symbols of the
     * matched keywords. The text is set before the loop so that titles with no match still show.
     */
    public Set<String> makeTagLinks(TextView textView, String str) {
        Set<String> tags = new HashSet<>();
        final SpannableString spannableString = new SpannableString(str);
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            final int start = matcher.start();
            int end = matcher.end();

            final MyString keyword = new MyString(matcher.group());

            // A match ending in the 과 or 와 suffix is shortened by one character, in both the span
            // end and the lookup key, unless the whole match is itself a keyword. This lets the
            // base keyword find its symbol and keeps the suffix out of the link.
            if( (keyword.getStr().endsWith("과") || keyword.getStr().endsWith("와"))
                    && !keywordSymbol.containsKey(keyword.getStr())) {
                end = end -1 ;
                 keyword.setStr(keyword.getStr().substring(0, keyword.getStr().length() - 1));
            }
            // Adds the matched keyword's symbol to the returned tags. A match with no map entry
            // adds nothing, and the set drops repeats.
            if(keywordSymbol.get(keyword.getStr()) != null) {
                tags.add(keywordSymbol.get(keyword.getStr()));
            }

            // The span reads keyword each time it is tapped or drawn. A keyword with a non-empty
            // symbol is drawn red; others are drawn blue.
            final ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    showSelcetDialog(keyword.getStr(), keywordSymbol.get(keyword.getStr()));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if(hasSymbolKeywords.contains(keyword.getStr())) {
                        ds.linkColor = context.getResources().getColor(R.color.carbon_red_600);
                    } else {
                        ds.linkColor = context.getResources().getColor(R.color.carbon_blue_600);
                    }
                    super.updateDrawState(ds);
                }
            };
            spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod routes taps on the title to the ClickableSpans. Setting the text
            // again puts the newly added span on screen.
            textView.setLinksClickable(true);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannableString, TextView.BufferType.SPANNABLE);

        }

        return tags ;
    }

    /**
     * A null or empty symbol opens the news search at once. Otherwise a two-item dialog offers the
     * search (index 0) or the symbol's shortcut (index 1). Uri.encode escapes the keyword for the
     * query string.
     */
    public void showSelcetDialog(String keyword, String symbol) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if(TextUtils.isEmpty(symbol)) {
            App.showMessage(keyword);

            Intent goBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://search.daum.net/search?w=news&q=" + Uri.encode(keyword) + "&sort=recency&p=1"));
            goBrowserIntent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
            context.startActivity(goBrowserIntent);

        } else {
            String[] dialogList = {"다음 뉴스 검색", "관련 코인 바로가기 (" + symbol + ")"};
            builder.setItems(dialogList, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                            App.showMessage(keyword);

                            Intent goBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://search.daum.net/search?w=news&q=" + Uri.encode(keyword) + "&sort=recency&p=1"));
                            goBrowserIntent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
                            context.startActivity(goBrowserIntent);
                            break;
                        case 1:
                            App.getApp().coinShortcut(context, symbol);
                            break;
                    }
                }
            });

            builder.show();
        }

    }
}
