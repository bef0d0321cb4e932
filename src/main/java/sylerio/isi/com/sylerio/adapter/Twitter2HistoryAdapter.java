/*
 * Shows saved tweet history rows in a RecyclerView, one TwitterHistory per row, through a
 * ListAdapter that diffs items by id. onBindViewHolder does nearly all the work. It hides each
 * optional view, then shows and fills the header, retweet info, media and exchange buttons from
 * the item, and sets click listeners that call goTweet, App helpers and dialogs. getTime,
 * parseMillis and makeSymbolTag turn stored timestamp, duration and symbol strings into display
 * and clipboard text. The search value from setSearch is read on every bind, so it reaches only
 * rows bound after it is set. All binding steps share one try block, so an exception ends the bind
 * for that row at the failing step.
 */
package sylerio.isi.com.sylerio.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.custom.ImageViewDialog;
import sylerio.isi.com.sylerio.custom.PapagoClientSettingDialog;
import sylerio.isi.com.sylerio.custom.VideoVIewActivity;
import sylerio.isi.com.sylerio.databinding.RecyclerTwitter2ItemBinding;
import sylerio.isi.com.sylerio.room.entity.TwitterHistory;
import sylerio.isi.com.sylerio.utils.TranslationUtil;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Twitter2HistoryAdapter extends ListAdapter<TwitterHistory, Twitter2HistoryAdapter.BindingViewHolder> implements Constant {

    /**
     * Parses item timestamps in the 24-hour "yyyy-MM-dd HH:mm:ss" form with the default locale and
     * time zone. SimpleDateFormat keeps parse state in the instance, so every getTime call shares
     * this one object.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Context context;
    private FragmentManager fm;
    private Pattern pattern;

    /**
     * Text to highlight in user names. A null value turns highlighting off.
     */
    private String search;

    /**
     * Only stores the value. Rows already on screen keep their old highlight until they are bound
     * again.
     */
    public void setSearch(String search) {

        this.search = search;
    }

    public Twitter2HistoryAdapter(Context context, FragmentManager fm) {
        // Items count as the same when their id fields are equal. Because areContentsTheSame
        // always returns false, DiffUtil marks every matched item as changed, so each submitted
        // list rebinds all rows that stay in it. That rebind also applies a new search value.
        super(new DiffUtil.ItemCallback<TwitterHistory>() {
            @Override
            public boolean areItemsTheSame(@NonNull TwitterHistory oldItem, @NonNull TwitterHistory newItem) {
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull TwitterHistory oldItem, @NonNull TwitterHistory newItem) {
                return false;
            }
        });
        this.context = context;
        this.fm = fm;
    }

    /**
     * Returns the hour and minute as zero-padded 24-hour "HH:mm". For example, a time part of
     * 9:05:30 gives "09:05". A string that does not parse gives an empty string.
     */
    public String getTime(String timestamp) {
        String result;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(timestamp));
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int min = calendar.get(Calendar.MINUTE);
            result = String.format("%02d", hour) + ":" + String.format("%02d", min);
        } catch (ParseException e) {
            e.printStackTrace();
            result = "";
        }

        return result;
    }

    /**
     * Prefixes each comma-separated symbol with an asterisk and follows it with a space, then ends
     * the line: "BTC,ETH" gives "*BTC *ETH \n". split always returns at least one element, so the
     * newline is always added, and "" gives "* \n".
     */
    public String makeSymbolTag(String symbols) {
        StringBuilder sb = new StringBuilder();
        String[] symbolArray = symbols.split(",");
        for (String s : symbolArray) {
            sb.append("*" + s + " ");
        }
        if (sb.length() > 0) {
            sb.append("\n");
        }
        return sb.toString();
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        TwitterHistory item = getItem(position);

        // Views are recycled, so the header is hidden first and shown again only for header items.
        // Every optional view below follows the same order of hiding first and then showing.
        holder.binding.header.setVisibility(View.GONE);
        if (item.isHeader) {
            holder.binding.header.setVisibility(View.VISIBLE);
            holder.binding.header.setText(item.headerTitle);
        }
        try {

            holder.binding.upbit.setVisibility(View.GONE);
            holder.binding.bithumb.setVisibility(View.GONE);

            // The stored clientId is read on each click, not at bind time, so an id saved from the
            // dialog applies to rows already on screen. When an id is set, the text currently in
            // fullText is translated with fullText passed as the target view.
            holder.binding.translation.setOnClickListener(v -> {

                String securityId = App.getApp().getPref("clientId", "");
                if (securityId.equals("")) {

                    PapagoClientSettingDialog dialog = new PapagoClientSettingDialog(context);
                    dialog.show();

                } else {

                    TranslationUtil.translate(holder.binding.fullText.getText().toString(), holder.binding.fullText, null);
                }
            });

            // Returning true consumes the long press, so releasing the finger does not also
            // run the click listener above.
            holder.binding.translation.setOnLongClickListener(view -> {

                PapagoClientSettingDialog dialog = new PapagoClientSettingDialog(context);
                dialog.show();

                return true;
            });

            // Html.fromHtml decodes markup and entities in the stored text. The result is wrapped
            // in a SpannableString so the keyword highlighting further down can add color spans to
            // this same object.
            SpannableString span = new SpannableString(Html.fromHtml(item.full_text));
            holder.binding.fullText.setText(span);

            holder.binding.verified.setVisibility(View.GONE);
            // verified is stored as a string, and only the exact value "true" shows the badge.
            if (item.verified != null && item.verified.equals("true")) {
                holder.binding.verified.setVisibility(View.VISIBLE);
            }

            holder.binding.followerCount.setText(item.followers_count);

            SpannableString userNameSpan = new SpannableString(item.user_name);
            holder.binding.userName.setText(userNameSpan);

            // search is quoted, so it matches as literal text, like the list's query, and is
            // matched case-insensitively.
            if (search != null) {
                // Compiled on every bind from the current search value.
                Pattern pattern = Pattern.compile(Pattern.quote(search), Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(userNameSpan);

                // Each match adds a color span to the same SpannableString. setText runs after
                // each span. With no match, the plain name set above stays.
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    userNameSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.carbon_blue_400)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.binding.userName.setText(userNameSpan, TextView.BufferType.SPANNABLE);
                }
            }

            holder.binding.screenName.setText(item.screen_name);
            holder.binding.timeStamp.setText(item.timestamp);

            // The raw timestamp and its "HH:mm" part are shown in separate views.
            String time = getTime(item.timestamp);
            holder.binding.time.setText(time);

            // Glide is given the application context here, so this load follows the application
            // lifecycle rather than that of context.
            Glide.with(App.getApp())
                    .load(item.profile_image)
                    .into(holder.binding.profileView);

            holder.binding.goTweet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goTweet(item.user_name, item.url);
                }
            });

            // The retweet block stays hidden unless re_user_screen_name is non-null. The other re_
            // fields are read only inside that branch.
            holder.binding.retweetInfo.setVisibility(View.GONE);
            holder.binding.reVerified.setVisibility(View.GONE);
            if (item.re_user_screen_name != null) {
                // For example, "12345" gives 12.345, shown as "12.3k" with the default locale's
                // decimal mark. A non-numeric or null count leaves the count blank.
                String reCount = "";
                try {
                    float re_follwers = (float) Integer.parseInt(item.re_followers_count) / 1000;
                    reCount = String.format("%.1fk", re_follwers);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                holder.binding.reFollowerCount.setText(reCount);

                if (item.re_verified != null && item.re_verified.equals("true")) {
                    holder.binding.reVerified.setVisibility(View.VISIBLE);
                }

                holder.binding.retweetInfo.setVisibility(View.VISIBLE);
                holder.binding.reUserName.setText(item.re_user_name);

                Glide.with(context)
                        .load(item.re_profile_image)
                        .into(holder.binding.reUserImage);
            }


            // Media views are hidden before the checks below so that a recycled row does not keep
            // a previous item's image or video badge.
            holder.binding.videoPlay.setVisibility(View.GONE);
            holder.binding.videoDuration.setVisibility(View.GONE);
            holder.binding.mediaImageLayout.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(item.media_url)) {

                holder.binding.mediaImageLayout.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(item.media_url)
                        .into(holder.binding.mediaImage);

                // With a video_url, the image acts as a thumbnail that opens VideoVIewActivity
                // with that URL. Without one, tapping the image opens ImageViewDialog on fm with
                // media_url. The click listener is set again in both branches, so a recycled row
                // never keeps the old target.
                if (!TextUtils.isEmpty(item.video_url)) {

                    // video_duration is read as milliseconds. A non-numeric value leaves the
                    // duration blank.
                    String duration = "";
                    try {
                        duration = parseMillis(Long.parseLong(item.video_duration));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    holder.binding.videoDuration.setText(duration);
                    holder.binding.videoDuration.setVisibility(View.VISIBLE);
                    holder.binding.videoPlay.setVisibility(View.VISIBLE);
                    holder.binding.mediaImage.setOnClickListener(view -> {
                        Intent intent = new Intent(context, VideoVIewActivity.class);
                        intent.putExtra("video_url", item.video_url);
                        context.startActivity(intent);
                    });

                } else {

                    holder.binding.mediaImage.setOnClickListener(view -> {
                        new ImageViewDialog(item.media_url).show(fm, "StationImage");
                    });
                }

            } else {

                holder.binding.mediaImageLayout.setVisibility(View.GONE);
            }

            // Pro users get notable keywords in the tweet highlighted
            if (App.getApp().isPro()) {
                // The keyword pattern is compiled on every bind. It matches a fixed set of words
                // and word prefixes, ignoring case, against the decoded tweet text held in span.
                Pattern pattern = Pattern.compile("\\bbig\\w*|news|excit\\w*|announce\\w*|breaking|\\bMOU\\b|mainnet|(listing|listed)|contract|success|coming soon|(\\w*)?coming|soon|(re|new)?brand(.?(new|ing))?|partner\\w*|airdrop\\w*|burn\\w*|(re)?launch\\w*|\\bD-\\w*|countdown|samsung\\w*|disney\\w*|kakao\\w*|fund\\w*|billion|million|google\\w*|amazon\\w*",
                        Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(span);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    // The spans go on the same span object already shown in fullText. setText runs
                    // again so the view shows the added colors.
                    span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.carbon_red_600)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.binding.fullText.setText(span, TextView.BufferType.SPANNABLE);
                }
            }

            // The copied text is the tweet URL. When symbols is non-empty, the makeSymbolTag line
            // comes first, for example "*BTC \nURL".
            String symbols = item.symbols;
            if (!TextUtils.isEmpty(item.symbols)) {
                holder.binding.copy.setOnClickListener(v -> {
                    App.getApp().saveClipBoard(item.url, makeSymbolTag(item.symbols) + item.url);
                });
            } else {
                holder.binding.copy.setOnClickListener(v -> {
                    App.getApp().saveClipBoard(item.url, item.url);
                });
            }

            if (!TextUtils.isEmpty(symbols)) {

                // Both lists are looked up in App from the same comma-separated symbols. Each
                // exchange button appears only when its list is non-empty; otherwise it stays
                // hidden from the reset above.
                List<String> relativeUpbitMarketList = App.getApp().relativeUpbitMarketList(symbols);
                List<String> relativeBithumMarketList = App.getApp().relativeBithumMarketList(symbols);
                String[] mCurrency = symbols.split(",");

                if (relativeUpbitMarketList.size() > 0) {

                    holder.binding.upbit.setVisibility(View.VISIBLE);
                    holder.binding.upbit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            // A single symbol goes straight to coinShortcut with 0 for this button
                            // and 1 for the bithumb button. With several symbols, the user picks
                            // from a dialog built from the list, and which indexes that same list.
                            if (mCurrency.length == 1) {

                                App.getApp().coinShortcut(context, mCurrency[0], 0);

                            } else {

                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle(App.str(R.string.upbit) + " " + App.str(R.string.market_select));
                                builder.setItems(relativeUpbitMarketList.toArray(new String[relativeUpbitMarketList.size()]), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // The app package is checked before the market is opened.
                                        // If it is missing, only a message is shown. The dialog is
                                        // dismissed in both cases.
                                        if (!App.getApp().isInstallApp("com.dunamu.exchange")) {

                                            App.showMessage(App.str(R.string.upbit) + " " + App.str(R.string.not_install));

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

                if (relativeBithumMarketList.size() > 0) {

                    holder.binding.bithumb.setVisibility(View.VISIBLE);
                    holder.binding.bithumb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (mCurrency.length == 1) {

                                App.getApp().coinShortcut(context, mCurrency[0], 1);

                            } else {

                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle(App.str(R.string.bithumb) + " " + App.str(R.string.market_select));
                                builder.setItems(relativeBithumMarketList.toArray(new String[relativeBithumMarketList.size()]), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // This branch opens the chosen market with
                                        // goBithumbDetailWebActivity and makes no install check.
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


        } catch (Exception e) {
            // Views set before the failing step keep their new values. Views after it keep
            // whatever an earlier bind of this recycled holder left in them.
            e.printStackTrace();
        }
    }

    /**
     * Formats as "mm:ss" and drops hours and the sub-second part. 125000 ms is 125 s, which gives
     * "02:05". 3725000 ms also gives "02:05", because 3725 s is 62 minutes and minutes wrap at 60.
     */
    public String parseMillis(long milliseconds) {
        long millis = milliseconds;
        long second = (millis / 1000) % 60;
        long minute = (millis / 1000 / 60) % 60;

        return String.format("%02d", minute) + ":" + String.format("%02d", second);
    }

    /**
     * Opens the URL in whichever app handles ACTION_VIEW. EXTRA_APPLICATION_ID tells a browser
     * which app sent the link so it can reuse one window for links from this app.
     */
    public void goTweet(String twitterId, String url) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_twitter2_item, parent, false);
        return new BindingViewHolder(v);
    }


    /**
     * Returns the keys of App's upbit market-name map whose second dash-separated part is one of
     * the given currencies. With "BTC,ETH", the key "KRW-BTC" is kept and "KRW-XRP" is not. Null
     * or empty input gives an empty list, and a key with no dash throws
     * ArrayIndexOutOfBoundsException.
     */
    public List<String> relativeMarketList(String filterCurrency) {

        List<String> relativeMarketNames = new ArrayList<>();
        if (filterCurrency != null && !filterCurrency.equals("")) {

            List<String> split = Arrays.asList(filterCurrency.split(","));
            Set<String> marketNames = App.getApp().getUpbit_market_name_map().keySet();

            for (String marketName : marketNames) {
                if (split.contains(marketName.split("-")[1])) {
                    relativeMarketNames.add(marketName);
                }
            }
        }

        return relativeMarketNames;
    }


    public class BindingViewHolder extends RecyclerView.ViewHolder {
        private RecyclerTwitter2ItemBinding binding;

        public BindingViewHolder(@NonNull View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches the generated binding to the inflated row, so
            // onBindViewHolder reaches every view through binding.
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * Sets full_text in fullText as spannable text with no spans added.
         */
        public void makeTagLinks(String full_text) {
            SpannableString span = new SpannableString(full_text);
            binding.fullText.setText(span, TextView.BufferType.SPANNABLE);
        }

        public RecyclerTwitter2ItemBinding getBinding() {
            return binding;
        }
    }
}
