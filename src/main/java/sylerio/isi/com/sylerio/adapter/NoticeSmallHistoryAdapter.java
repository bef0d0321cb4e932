/*
 * Displays notice history rows through a ListAdapter, each showing a market name and matching
 * logo, a timestamp, a marker when the title changed, and a title with clickable web URLs and
 * symbols. The constructor compiles the comma-separated symbols into one regex that makeTagLinks
 * reuses for every row. Tapping a row calls the OnItemClickListener passed in, while tapping a
 * matched symbol shows it through App.showMessage.
 */
package sylerio.isi.com.sylerio.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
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
import sylerio.isi.com.sylerio.databinding.DialogNoticeSmallHistoryRowBinding;
import sylerio.isi.com.sylerio.room.entity.NoticeHistory;

import com.bumptech.glide.Glide;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NoticeSmallHistoryAdapter extends ListAdapter<NoticeHistory, NoticeSmallHistoryAdapter.BindingViewHolder> implements Constant {

    Context context;
    OnItemClickListener onItemClickListener;
    String symbols;
    Pattern pattern;

    public NoticeSmallHistoryAdapter(Context context, String symbols,  final OnItemClickListener onItemClickListener){
        super(new DiffUtil.ItemCallback<NoticeHistory>() {
                @Override
                public boolean areItemsTheSame(@NonNull NoticeHistory oldItem, @NonNull NoticeHistory newItem) {
                    // Rows are matched by id, so DiffUtil keeps or moves a row whose id is still
                    // in the new list.
                    return oldItem.id == newItem.id;
                }

                @Override
                public boolean areContentsTheSame(@NonNull NoticeHistory oldItem, @NonNull NoticeHistory newItem) {
                    // Returning false marks every matched item as changed, so each submitted list
                    // rebinds all surviving rows even when nothing in them differs.
                    return false;
                }
        });

        this.context = context;
        this.symbols = symbols;
        this.onItemClickListener = onItemClickListener;
        this.pattern = getLinkPattern();
    }



    /**
     * For example "BTC,ETH" gives BTC|ETH, which matches either symbol anywhere in a title, also
     * inside longer words, since no word boundaries are added. Each symbol is used as regex text
     * exactly as given.
     */
    public Pattern getLinkPattern(){
        // Comma-separated symbols become a regex alternation
        String symbol_pattern = TextUtils.join("|", symbols.split(","));
        Pattern pattern = Pattern.compile(symbol_pattern);

        return pattern;
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_notice_small_history_row, parent, false);
        return new BindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {

        final NoticeHistory item = getItem(position);

        holder.getBinding().marketName.setText(item.getMarket());


        // Picks the logo by market key; several keys share one logo, and any key not listed falls
        // back to the launcher background drawable.
        int icon_res = 0;

        switch (item.getMarket()){
            case "coinbase":
            case "coinbase_exch":
                icon_res = R.drawable.coinbase_logo;
                break;
            case "coinbase_pro":
            case "coinbase_assets":
            case "coinbase_status":
                icon_res = R.drawable.coinbase_status;
                break;
            case "bitmex":
                icon_res = R.drawable.bitmex;
                break;
            case "binance":
                icon_res = R.drawable.binance;
                break;
            case "ftx":
                icon_res = R.drawable.ftx;
                break;
            case "upbit":
            case "upbit_indo":
                icon_res = R.drawable.upbit;
                break;
            case "bithumb":
                icon_res = R.drawable.bithumb;
                break;
            case "coinone":
                icon_res = R.drawable.coinone;
                break;
            case "korbit":
                icon_res = R.drawable.korbit;
                break;
            case "huobi":
                icon_res = R.drawable.huobi_global;
                break;
            case "huobi_kr":
                icon_res = R.drawable.huobi_kr;
                break;
            case "coinbit":
                icon_res = R.drawable.coinbit;
                break;
            case "cashierest":
                icon_res = R.drawable.cashierest;
                break;
            case "bibox":
                icon_res = R.drawable.bibox;
                break;
            case "coinlist":
                icon_res = R.drawable.coinlist;
                break;
            case "coinzest":
                icon_res = R.drawable.coinzest;
                break;
            case "okcoin":
                icon_res = R.drawable.okcoin;
                break;
            case "okcoin_jp":
                icon_res = R.drawable.okcoin_jp;
                break;
            case "kucoin":
                icon_res = R.drawable.kucoin;
                break;
            default:
                icon_res = R.drawable.ic_launcher_background;
                break;
        }



        holder.getBinding().tiemstamp.setText(item.getTimestamp());
        Glide.with(context)
                .load(((App) App.getApp()).getResources().getDrawable(icon_res))
                .into(holder.getBinding().img);

        holder.getBinding().container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onNoticeClick(item);
            }
        });

        // GONE rather than INVISIBLE, so a recycled row that showed the marker gives back its
        // space when the new item has no title change.
        if(item.isTitleChange()){
            holder.getBinding().titleChange.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().titleChange.setVisibility(View.GONE);
        }

        // The mask only takes effect when text is set, so it must come before makeTagLinks calls
        // setText. The movement method makes the links respond to touch.
        holder.getBinding().title.setAutoLinkMask(Linkify.WEB_URLS);
        holder.getBinding().title.setMovementMethod(LinkMovementMethod.getInstance());


        holder.makeTagLinks(item.getTitle());



    }

    public interface OnItemClickListener{
        public void onNoticeClick(NoticeHistory item);
    }

    /**
     * View holders
     */
    public class BindingViewHolder extends RecyclerView.ViewHolder {
        private DialogNoticeSmallHistoryRowBinding binding;

        public BindingViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public DialogNoticeSmallHistoryRowBinding getBinding() {
            return binding;
        }

        /**
         * Sets the title as a Spannable, then for each regex match attaches a ClickableSpan and
         * sets the text again so the span shows. With no match the title stays plain apart from
         * auto-linked URLs. Each span captures its own matched text, so tapping ETH in "BTC and
         * ETH" shows ETH.
         */
        public void makeTagLinks(String content){
            Spannable wordtoSpan = new SpannableString(content);
            binding.title.setText(wordtoSpan, TextView.BufferType.SPANNABLE);

            Matcher matcher = pattern.matcher(content);

            while (matcher.find()) {
                final int start = matcher.start();
                final int end = matcher.end();
                final String symbol = matcher.group();

                ClickableSpan myClickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        App.showMessage(symbol);
                    }
                };

                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at
                // either edge.
                wordtoSpan.setSpan(myClickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.title.setLinksClickable(true);
                binding.title.setMovementMethod(LinkMovementMethod.getInstance());
                binding.title.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
            }
        }
    }
}
