/*
 * Shows exchange notice history in a RecyclerView list, each row with an exchange logo, time,
 * title and optional images. The constructor builds a regex of coin symbols from the app's two
 * market-name maps, and the holder's makeTagLinks uses it to turn each symbol in the title into a
 * link. Taps on rows, symbol links and the asset icon are passed to the OnItemClickListener given
 * at construction. The translate button replaces the title text and then runs makeTagLinks again
 * so the symbol links come back.
 */
package sylerio.isi.com.sylerio.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.custom.PapagoClientSettingDialog;
import sylerio.isi.com.sylerio.databinding.DialogNoticeHistoryRowBinding;
import sylerio.isi.com.sylerio.room.entity.NoticeHistory;
import sylerio.isi.com.sylerio.utils.TranslationUtil;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NoticeHistoryAdapter extends ListAdapter<NoticeHistory, NoticeHistoryAdapter.BindingViewHolder> implements Constant {


    /**
     * Receives every tap the rows produce. It must be non-null, because the click handlers call it
     * without a check.
     */
    OnItemClickListener onItemClickListener;
    Context context;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Built once in the constructor, so markets added to the app's maps later are not linked by
     * this adapter.
     */
    Pattern pattern;
    Map<String, List<String>> upbitSymbolMarkets;

    public class BindingViewHolder extends RecyclerView.ViewHolder {

        DialogNoticeHistoryRowBinding binding;

        public BindingViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        /**
         * Sets str as the title and adds a span over each symbol match; tapping a span passes the
         * matched text to onSymbolClick. It is called on bind and again after translation, because
         * the translated text replaces the old spans.
         */
        public void makeTagLinks(String str) {
            final SpannableString spannableString = new SpannableString(str);
            binding.title.setText(spannableString, TextView.BufferType.SPANNABLE);
            Matcher matcher = pattern.matcher(str);
            while (matcher.find()) {
                final int start = matcher.start();
                int end = matcher.end();

                final String symbol = matcher.group();

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                        onItemClickListener.onSymbolClick(symbol);
                    }
                };

                spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                binding.title.setLinksClickable(true);
                binding.title.setMovementMethod(LinkMovementMethod.getInstance());
                binding.title.setText(spannableString, TextView.BufferType.SPANNABLE);

            }

        }

        public DialogNoticeHistoryRowBinding getBinding() {
            return binding;
        }
    }


    /**
     * Host callbacks: onNoticeClick is called for a row tap, onSymbolClick for a symbol link, and
     * onUpbitProjectClick for the asset icon.
     */
    public interface OnItemClickListener {
        void onNoticeClick(NoticeHistory news);

        void onSymbolClick(String name);

        void onChipClick (MotionEvent motionEvent);
        void onUpbitChipClick(String market);
        void onUpbitProjectClick(String symbol);
    }

    public NoticeHistoryAdapter(Context context, OnItemClickListener onItemClickListener) {

        // Items are matched by id alone. areContentsTheSame always returns false, so every item
        // kept across a list update is rebound.
        super(new DiffUtil.ItemCallback<NoticeHistory>() {
            @Override
            public boolean areItemsTheSame(@NonNull NoticeHistory oldItem, @NonNull NoticeHistory newItem) {
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull NoticeHistory oldItem, @NonNull NoticeHistory newItem) {
                return false;
            }
        });

        this.context = context;
        this.onItemClickListener = onItemClickListener;
        // Both the pattern and the symbol map read App's market maps, so those maps must be filled
        // before this adapter is built.
        pattern = getLinkPattern();
        upbitSymbolMarkets = initSymbolMarkets();
    }

    /**
     * Quote-currency prefixes and suffixes are stripped so that only the coin symbol is matched.
     * For example, "KRW-ETH" and "BTC-ETH" from the first map and "ETH_KRW" from the second all
     * yield \bETH\b, and the set keeps one copy. The \b on both sides stops a symbol from matching
     * inside a longer word.
     */
    public Pattern getLinkPattern() {
        Set<String> keywords = new HashSet<>();

        Set<String> upbit = App.getApp().getUpbit_market_name_map().keySet();
        Iterator iterator = upbit.iterator();
        while (iterator.hasNext()) {
            String symbol = (String) iterator.next();
            keywords.add("\\b" + symbol.replace("BTC-", "").replace("KRW-", "") + "\\b");
        }

        Set<String> bithumb = App.getApp().getBithumb_market_name_map().keySet();
        Iterator iterator2 = bithumb.iterator();
        while (iterator2.hasNext()) {
            String symbol = (String) iterator2.next();
            keywords.add("\\b" + symbol.replace("_BTC", "").replace("_KRW", "") + "\\b");
        }
        return Pattern.compile(TextUtils.join("|", keywords));
    }


    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_notice_history_row, parent, false);
        BindingViewHolder vh = new BindingViewHolder(v);
        return vh;
    }

    /**
     * Returns the zero-padded HH:mm of the timestamp, so 14:07 gives "14:07". On a parse failure
     * it returns the empty string.
     */
    public String getTime(String created_at) {
        String time = "";
        try {
            Calendar calendar = Calendar.getInstance();
            Date date = sdf.parse(created_at); calendar.setTime(date);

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
        final NoticeHistory item = getItem(position);

        // Stays empty for items without an asset.
        String iconUrl = "";
        holder.binding.time.setText(getTime(item.timestamp));

        // Without an asset, the row shows only the market and hides the asset icon. With one, the
        // icon is loaded from a URL built from the asset name, the market label gets a " project"
        // suffix, and tapping the icon reports the asset.
        if (item.getAsset() == null) {
            holder.binding.marketName.setText(item.getMarket());
            holder.binding.symbolImg.setVisibility(View.GONE);
        } else {
            holder.binding.marketName.setText(item.getMarket() + " project");

            holder.binding.symbolImg.setVisibility(View.VISIBLE);

            iconUrl = "https://static.upbit.com/logos/" + item.getAsset() + ".png";

            Glide.with(context).load(iconUrl).fitCenter().into(holder.binding.symbolImg);
            holder.binding.symbolImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onUpbitProjectClick(item.getAsset());
                }
            });
        }

        // Markets not listed in the switch keep this default drawable.
        int icon = R.drawable.ic_launcher_background;

        holder.binding.translation.setVisibility(View.GONE);
        // Maps the market string to its logo drawable. A case only hits on an exact string match,
        // and several keys share a drawable.
        switch (item.getMarket()) {
            case "korbit":
                icon = R.drawable.korbit_logo;
                        break;
            case "bithumb":
                icon = R.drawable.bithumb_logo;
                break;
            case "binance":
                icon = R.drawable.binance_logo;
                break;
            case "bitmex":
                icon = R.drawable.bitmex;
                break;
            case "huobi":
                icon = R.drawable.huobi_logo;
                break;
            case "huobi_kr":
                icon = R.drawable.huobi_kr;
                break;
            case "upbit":
            case "upbit_indo":
                icon = R.drawable.upbit;
                break;
            case "coinbase":
            case "coinbase_exch":
                icon = R.drawable.coinbase_logo;
                break;
            case "coinbase_pro":
            case "coinbase_assets":
                icon = R.drawable.coinbase_pro_logo;
                break;
            case "coinlist":
                icon = R.drawable.coinlist;
                break;
            case "kucoin":
                icon = R.drawable.kucoin_logo;
                break;
            case "bibox":
                icon = R.drawable.bibox;
                break;
            case "ftx":
                icon = R.drawable.ftx;
                break;
            case "okcoin":
                icon = R.drawable.okcoin;
                break;
            case "okcoin_jp":
                icon = R.drawable.okcoin_jp;
                break;
            case "coinbase_status":
                icon = R.drawable.coinbase_status;
                break;
            case "coinzest":
                icon = R.drawable.coinzest;
                break;
            case "coinbit":
                icon = R.drawable.coinbit;
                break;
            case "coinone":
                icon = R.drawable.coinone;
                break;
            case "cashierest":
                icon = R.drawable.cashierest;
                break;
        }

        holder.binding.translation.setVisibility(View.VISIBLE);
        holder.binding.translation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored client id means translation is not set up, so the settings
                // dialog opens instead.
                String clintInfo = App.getApp().getPref("clientId", "");
                if (clintInfo.equals("")) {
                    new PapagoClientSettingDialog(context).show();
                }else {
                    // Translates the text currently shown, which may already be translated, into
                    // the same view. onSuccess then reapplies the symbol links to the new text.
                    TranslationUtil.translate(holder.binding.title.getText().toString(), holder.binding.title, new TranslationUtil.TranslationUtilListener() {
                        @Override
                        public void onSuccess() {
                            holder.makeTagLinks(holder.binding.title.getText().toString());
                        }
                    });
                }

            }
        });

        holder.binding.translation.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new PapagoClientSettingDialog(context).show();
                // Returning true consumes the long press, so the click handler does not also run.
                return true;
            }
        });

        // Full timestamp text, shown next to the short HH:mm time.
        holder.binding.tiemstamp.setText(item.getTimestamp());

        Glide.with(context).load(App.getApp().getResources().getDrawable(icon)).into(holder.binding.img);
        holder.binding.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onNoticeClick(item);
            }
        });

        // The badge is set both ways because holders are recycled.
        if (item.isTitleChange()) {
            holder.binding.titleChange.setVisibility(View.VISIBLE);
        } else {
            holder.binding.titleChange.setVisibility(View.GONE);
        }

        // Hidden first and shown only when an image URL exists, so a recycled row does not keep an
        // old image visible.
        holder.binding.mediaImage.setVisibility(View.GONE);
        if (item.getImage_url() != null) {
            holder.binding.mediaImage.setVisibility(View.VISIBLE);

            Glide.with(context).load(item.getImage_url()).fitCenter().into(holder.binding.mediaImage);

        }

        // The auto-link mask takes effect when text is set. It must be in place before
        // makeTagLinks sets the title, so that web URLs become links as well.
        holder.binding.title.setAutoLinkMask(Linkify.WEB_URLS);

        holder.binding.title.setMovementMethod(LinkMovementMethod.getInstance());

        holder.makeTagLinks(item.getTitle());

        // Header is reset to hidden on every bind and shown only for header items.
        holder.binding.header.setVisibility(View.GONE);
        if (item.isHeader) {
            holder.binding.header.setVisibility(View.VISIBLE);
            holder.binding.header.setText(item.headerTitle);
        }
    }


    /**
     * Groups market keys by the part after the first '-'. For example, "KRW-ETH" and "BTC-ETH"
     * give ETH → [KRW-ETH, BTC-ETH]. Each key must contain '-', otherwise index 1 is out of bounds
     * and the constructor throws.
     */
    public Map<String, List<String>> initSymbolMarkets() {

        Map<String, List<String>> symbolMarkets = new HashMap<>();

        Set<String> upbit = App.getApp().getUpbit_market_name_map().keySet();
        Iterator iterator = upbit.iterator();
        while (iterator.hasNext()) {
            String market = (String) iterator.next();
            String symbol = market.split("-")[1];
            if(symbolMarkets.get(symbol) == null) {
                List<String> markets = new ArrayList<>();
                markets.add(market);
                symbolMarkets.put(symbol, markets);
            }else {
                symbolMarkets.get(symbol).add(market);
            }

        }
        return symbolMarkets;
    }
}
