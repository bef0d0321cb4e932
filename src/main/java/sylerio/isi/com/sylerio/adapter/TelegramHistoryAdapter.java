/*
 * Renders a list of stored chat messages, turning any known market symbol in a message into a
 * tappable span and highlighting a search term in the sender name. The constructor builds one
 * regex from the keys of both market-name maps in `App` and reuses it for every row. On each bind,
 * `onBindViewHolder` resets the row's optional views and wires its tap handlers, and
 * `BindingViewHolder.makeTagLinks` attaches symbol spans that report taps through
 * `OnItemClickListener`. Call `setSearch` before the list is rebound for the highlight to take
 * effect.
 */
package sylerio.isi.com.sylerio.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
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
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.custom.PapagoClientSettingDialog;
import sylerio.isi.com.sylerio.databinding.RecyclerTelegramHistoryItemBinding;
import sylerio.isi.com.sylerio.room.entity.TelegramHistory;
import sylerio.isi.com.sylerio.utils.TranslationUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TelegramHistoryAdapter extends ListAdapter<TelegramHistory, TelegramHistoryAdapter.BindingViewHolder> implements Constant {

    /**
     * Used to open dialogs and start the browser intent, so it must be able to show windows.
     */
    Context context;
    /**
     * Built once in the constructor, so symbols added to the market maps later are not linked.
     */
    Pattern pattern;
    /**
     * Null means no highlighting. Any other value is matched literally and without regard to case.
     */
    private String search;
    OnItemClickListener onItemClickListener;
    /**
     * Parses stored timestamps, which must have exactly this layout.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public void setSearch(String search) {
        this.search = search;
    }


    /**
     * Strips the quote-currency prefix or suffix from each map key. For example, "KRW-XRP" and
     * "XRP_KRW" both become "XRP" and are wrapped in word boundaries so that only whole words
     * match. The set removes duplicates listed by both maps, and the entries are joined into a
     * single alternation.
     */
    public Pattern getLinkPattern() {
        Set<String> markets = new HashSet<>();
        for (String symbol : App.getApp().getUpbit_market_name_map().keySet()) {
            symbol = symbol.replace("BTC-", "");
            symbol = symbol.replace("KRW-", "");
            markets.add("\\b" + symbol + "\\b");
        }
        for (String symbol : App.getApp().getBithumb_market_name_map().keySet()) {
            symbol = symbol.replace("_BTC", "");
            symbol = symbol.replace("_KRW", "");
            markets.add("\\b" + symbol + "\\b");
        }
        return Pattern.compile(TextUtils.join("|", markets));
    }

    public TelegramHistoryAdapter(Context context, OnItemClickListener onItemClickListener) {
        // Rows match by `id`. Because contents never compare equal, every row kept across a list
        // submission is rebound.
        super(new DiffUtil.ItemCallback<TelegramHistory>() {
            @Override
            public boolean areItemsTheSame(TelegramHistory oldItem, TelegramHistory newItem) {
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(TelegramHistory oldItem, TelegramHistory newItem) {
                return false;
            }
        });
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        pattern = getLinkPattern();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_telegram_history_item, parent, false);
        return new BindingViewHolder(view);
    }


    /**
     * Keeps only the hour and minute of a full timestamp: a time part of 9:05:30 becomes "09:05".
     * An unparseable string yields an empty string, so the row shows a blank time.
     */
    public String getTime(String timestamp) {
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(timestamp));

            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);

            String formatHour = String.format("%02d", hour);
            String formatMin = String.format("%02d", minute);

            return formatHour + ":" + formatMin;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }


    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        TelegramHistory telegramHistory = getItem(position);

        // Rows are recycled, so the header is hidden first and shown again only for header items.
        holder.binding.header.setVisibility(View.GONE);
        if (telegramHistory.isHeader) {
            holder.binding.header.setVisibility(View.VISIBLE);
            holder.binding.header.setText(telegramHistory.headerTitle);
        }

        holder.binding.time.setText(getTime(telegramHistory.getTimestamp()));

        holder.binding.translation.setVisibility(View.VISIBLE);
        // Without a stored client id, the tap opens the settings dialog. Otherwise the message
        // text currently shown is translated and written back into the same view.
        holder.binding.translation.setOnClickListener(view -> {
            String clientId = App.getApp().getPref("clientId", "");
            if (clientId.equals("")) {
                new PapagoClientSettingDialog(context).show();
            } else {
                TranslationUtil.translate(holder.binding.message.getText().toString(), holder.binding.message, new TranslationUtil.TranslationUtilListener() {
                    @Override
                    public void onSuccess() {

                    }
                });
            }
        });

        holder.binding.translation.setOnLongClickListener(view -> {
            new PapagoClientSettingDialog(context).show();
            // Returning true consumes the long press, so the tap handler does not also run
            // when the finger lifts.
            return true;
        });

        holder.binding.tiemstamp.setText(telegramHistory.getTimestamp());
        holder.binding.name.setText(telegramHistory.getName());

        // These are set before `makeTagLinks` so that the text it sets gets web URLs linked and
        // its clickable spans respond to taps.
        holder.binding.message.setLinksClickable(true);
        holder.binding.message.setAutoLinkMask(Linkify.WEB_URLS); //링크를 설정해주는 method.
        holder.binding.message.setMovementMethod(LinkMovementMethod.getInstance());
        holder.makeTagLinks(telegramHistory.getMessage());

        holder.binding.title.setVisibility(View.GONE);
        holder.binding.siteName.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(telegramHistory.getTitle())) {
            holder.binding.title.setVisibility(View.VISIBLE);
            holder.binding.title.setText(telegramHistory.getTitle());
        }

        if (!TextUtils.isEmpty(telegramHistory.getSiteName())) {
            holder.binding.siteName.setVisibility(View.VISIBLE);
            holder.binding.siteName.setText(telegramHistory.getSiteName());
        }

        // The listener is cleared when there is no URL, so a recycled row does not keep opening
        // the link of a previous item.
        if (telegramHistory.getUrl() != null) {
            holder.binding.view.setOnClickListener(view -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(telegramHistory.getUrl()));
                intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
                context.startActivity(intent);
            });
        } else {
            holder.binding.view.setOnClickListener(null);
        }

        // This replaces the name set above with a spannable copy so colour spans can be added. For
        // example, search "bot" colours "Bot" in "NewsBot".
        SpannableString spannableString = new SpannableString(telegramHistory.getName());
        holder.binding.name.setText(spannableString);
        if (search != null) {
            Pattern p = Pattern.compile(Pattern.quote(search), Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(spannableString);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.carbon_blue_400)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.binding.name.setText(spannableString, TextView.BufferType.SPANNABLE);
            }
        }


        // Both exchange buttons are hidden first and shown only when the comma-separated symbols
        // map to at least one market there.
        holder.binding.upbit.setVisibility(View.GONE);
        holder.binding.bithumb.setVisibility(View.GONE);
        String symbols = telegramHistory.getSymbols();
        if (!TextUtils.isEmpty(symbols)) {
            final List<String> relativeUpbitMarketList = App.getApp().relativeUpbitMarketList(symbols);
            final List<String> relativeBithumMarketList = App.getApp().relativeBithumMarketList(symbols);
            final String currency[] = symbols.split(",");

            if (relativeUpbitMarketList.size() > 0) {
                holder.binding.upbit.setVisibility(View.VISIBLE);
                holder.binding.upbit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A single symbol opens its shortcut directly; index 0 selects this
                        // exchange and 1 selects the other. With several symbols, the user picks
                        // from the related market list instead.
                        if (currency.length == 1) {
                            App.getApp().coinShortcut(context, currency[0], 0);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle(App.str(R.string.upbit) + " " + App.str(R.string.market_select));
                            builder.setItems(relativeUpbitMarketList.toArray(new String[relativeUpbitMarketList.size()]), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    // Before the market is opened, the app checks whether a
                                    // package is installed and shows a message if it is not.
                                    boolean isInstall = App.getApp().isInstallApp("com.dunamu.exchange");

                                    if (!isInstall) {
                                        App.showMessage(App.str(R.string.upbit) + " " + App.str(R.string.not_install));
                                    } else
                                        App.getApp().goUpbitDetailActivity(relativeUpbitMarketList.get(i));

                                    dialogInterface.dismiss();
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
                    public void onClick(View v) {
                        if (currency.length == 1) {
                            App.getApp().coinShortcut(context, currency[0], 1);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle(App.str(R.string.bithumb) + " " + App.str(R.string.market_select));
                            builder.setItems(relativeBithumMarketList.toArray(new String[relativeBithumMarketList.size()]), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    App.getApp().goBithumbDetailWebActivity(relativeBithumMarketList.get(i));
                                    dialogInterface.dismiss();
                                }
                            });
                            builder.show();
                        }
                    }
                });
            }
        }
    }


    /**
     * Holds the data binding for one row; `makeTagLinks` reads the adapter's shared `pattern` and
     * listener.
     */
    public class BindingViewHolder extends RecyclerView.ViewHolder {
        private RecyclerTelegramHistoryItemBinding binding;

        public BindingViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        /**
         * The plain message is set first, so a message with no matches still appears. Each match
         * then gets a span that passes the matched text, such as "XRP", to `onSymbolClick`, and
         * the text is set again so the span takes effect.
         */
        public void makeTagLinks(String message) {
            SpannableString spannableString = new SpannableString(message);
            binding.message.setText(spannableString, TextView.BufferType.SPANNABLE);

            Matcher m = pattern.matcher(message);

            while (m.find()) {
                int start = m.start();
                int end = m.end();

                String symbol = m.group();

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        onItemClickListener.onSymbolClick(symbol);
                    }
                };

                spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.message.setText(spannableString, TextView.BufferType.SPANNABLE);
            }
        }

        public RecyclerTelegramHistoryItemBinding getBinding() {
            return binding;
        }
    }


    /**
     * Implemented by the screen hosting the list to react when a linked symbol is tapped.
     */
    public interface OnItemClickListener {
        void onSymbolClick(String symbol);
    }
}
