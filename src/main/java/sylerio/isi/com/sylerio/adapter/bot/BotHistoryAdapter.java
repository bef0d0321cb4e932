/*
 * Shows bot history entries, each rendered according to its numeric type. Exchange notices are
 * parsed from JSON, with every "/USDT" occurrence colored red; debug messages appear as raw text.
 * Tapping a row passes the entry to an optional listener. getLinkPattern builds a word-bounded
 * alternation regex from the app's two market-name maps.
 */
package sylerio.isi.com.sylerio.adapter.bot;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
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
import sylerio.isi.com.sylerio.databinding.RecyclerBotHistoryItemBinding;
import sylerio.isi.com.sylerio.room.entity.BotHistory;

import java.text.DecimalFormat;
import java.util.Currency;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class BotHistoryAdapter extends ListAdapter<BotHistory, BotHistoryAdapter.BindingViewHolder> implements Constant {

    static final DecimalFormat dc_8f = new DecimalFormat("###,###,###,###.########");
    static final DecimalFormat dc_0f = new DecimalFormat("###,###,###,###");

    Context context;
    OnItemClickListener onItemClickListener;

    Map<String, JSONObject> symbolPrice;

    Map<String, String> symbolMarket;

    final String WON = Currency.getInstance(Locale.KOREA).getSymbol();

    public BotHistoryAdapter(Context context) {
        super(new DiffUtil.ItemCallback<BotHistory>() {
            @Override
            public boolean areItemsTheSame(BotHistory oldItem, BotHistory newItem) {
                // Rows match by database id.
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(BotHistory oldItem, BotHistory newItem) {
                // Always false, so a row whose id survives into a new list is rebound every time.
                return false;
            }
        });

        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_bot_history_item, parent, false);
        return new BindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        BotHistory item = getItem(position);
        holder.itemView.setOnClickListener(v -> {
            // Guarded, so the list can be shown before a listener is set.
            if (onItemClickListener != null) onItemClickListener.onHistoryClick(item);
        });

        try {
            // Types other than 1 and 100 leave the views untouched.
            switch (item.type) {
                // exchange notice
                case 1:
                    // json_data must hold title and exchange. A missing key or malformed JSON
                    // throws; the exception is printed, and the row keeps whatever was set before
                    // the failure.
                    JSONObject notice = new JSONObject(item.json_data);

                    String content = notice.getString("title");
                    String exchange = notice.getString("exchange");
                    String price = null;

                    // price is optional; an absent or JSON-null value adds no second line.
                    if (notice.has("price") && !notice.isNull("price")) {
                        price = notice.getString("price");
                    }

                    holder.binding.title.setText( exchange + " 공지사항");

                    // A title "X listing" with price "1.5" gives two lines; without a price the
                    // content is just the title.
                    String html = content + ( price != null ? "\n"+price : "");

                    Spannable s = new SpannableString(html);

                    holder.binding.content.setText(s, TextView.BufferType.SPANNABLE);

                    // Literal, case-sensitive match: in "ABC/USDT" the span covers indexes 3 to 8.
                    Matcher m = Pattern.compile("/USDT").matcher(html);
                    while (m.find()){
                        int start = m.start(), end = m.end();
                        s.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Set again after each span, because the view keeps its own copy of the
                        // spannable text, so spans added later show only after another setText.
                        holder.binding.content.setText(s, TextView.BufferType.SPANNABLE);
                    }

                    holder.binding.timestamp.setText(item.timestamp);
                    break;
                // debug message
                case 100:
                    holder.binding.title.setText("DEBUG");
                    holder.binding.content.setText(item.json_data);
                    holder.binding.timestamp.setText(item.timestamp);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Joins a set of word-bounded tokens with |, and the set removes duplicates. The first map
     * adds only the fixed USDT token, and only when it has a key. Keys from the second map lose a
     * _BTC or _KRW suffix, so "ABC_KRW" becomes \bABC\b. With both maps empty the regex is empty
     * and matches at every position.
     */
    public Pattern getLinkPattern() {
        Set<String> pattern = new HashSet<>();

        for (String market : App.getApp().getUpbit_market_name_map().keySet()) {
            pattern.add("\\bUSDT\\b");
        }

        for (String market : App.getApp().getBithumb_market_name_map().keySet()) {
            pattern.add("\\b" + market.replace("_BTC", "").replace("_KRW", "") + "\\b");
        }

        String regex = TextUtils.join("|", pattern);

        return Pattern.compile(regex);
    }

    public interface OnItemClickListener {
        void onHistoryClick(BotHistory item);
    }

    public class BindingViewHolder extends RecyclerView.ViewHolder {
        private RecyclerBotHistoryItemBinding binding;

        public BindingViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
        }

        public RecyclerBotHistoryItemBinding getBinding() {
            return binding;
        }
    }
}
