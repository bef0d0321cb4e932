/*
 * Binds a RecyclerView of stored notice-history rows, each a ProNoticeHistory, and picks what a
 * row shows from its type string: price alerts, disclosure posts, tweets read from JSON, or wallet
 * and market messages. onBindViewHolder first hides every optional view because rows are recycled.
 * The type switch then fills the title, content, icon and listeners, and sets a comma-separated
 * currency string. A shared block after the switch turns that string into the upbit and bithumb
 * shortcut buttons. The formatters, and the context, listener and FragmentManager given to the
 * constructor, are shared by every bind, and a tap on the show view hands the row's entity back
 * through OnItemClickListener.
 */
package sylerio.isi.com.sylerio.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import sylerio.isi.com.sylerio.databinding.DialogProNoticeHistoryRowBinding;
import sylerio.isi.com.sylerio.room.entity.ProNoticeHistory;
import sylerio.isi.com.sylerio.utils.TranslationUtil;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lt.neworld.spanner.Spanner;
import lt.neworld.spanner.Spans;

import org.json.JSONException;
import org.json.JSONObject;

public class ProNoticeHistoryAdapter extends ListAdapter<ProNoticeHistory, ProNoticeHistoryAdapter.BindingViewHolder> implements Constant {
    RecyclerView recyclerView;
    /**
     * Groups whole numbers with commas and keeps no fraction digits, so 50100000.7 prints as
     * 50,100,001 under the default half-even rounding.
     */
    DecimalFormat dc = new DecimalFormat("###,###,###,###");
    /**
     * getTime parses with this pattern, so a stored timestamp in any other layout yields an empty
     * time string.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Context context;
    OnItemClickListener onItemClickListener;
    FragmentManager fm;

    /**
     * Callback for taps on a row's show view; it receives the entity that was bound to that row.
     */
    public interface OnItemClickListener {
        void onItemClick(ProNoticeHistory noticeHistory);
    }

    public ProNoticeHistoryAdapter(Context context, OnItemClickListener onItemClickListener, FragmentManager fm) {
       // Rows are identified by id, so a resubmitted list with the same ids keeps each row in
       // place instead of removing and reinserting it.
       super(new DiffUtil.ItemCallback<ProNoticeHistory>() {
           @Override
           public boolean areItemsTheSame(@NonNull ProNoticeHistory oldItem, @NonNull ProNoticeHistory newItem) {
               return oldItem.id == newItem.id;
           }

           @Override
           public boolean areContentsTheSame(@NonNull ProNoticeHistory oldItem, @NonNull ProNoticeHistory newItem) {
               // Returning false means every item whose id survives a submit counts as changed, so
               // ListAdapter rebinds it even when no field differs.
               return false;
           }
       });
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.fm = fm;
    }


    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_pro_notice_history_row, parent, false);
        BindingViewHolder viewHolder = new BindingViewHolder(view);
        return viewHolder;
    }

    /**
     * Keeps only the hour and minute of a timestamp in sdf's pattern, zero-padded, so a value
     * ending in 09:05:42 gives 09:05; on a parse failure the trace is printed and the empty string
     * is returned.
     */
    public String getTime(String timestamp) {
        String time = "";
        try {
            Date date = sdf.parse(timestamp);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int min = cal.get(Calendar.MINUTE);
            time += String.format("%02d", hour) + ":" + String.format("%02d", min);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Turns a comma-separated symbol list into star-prefixed tags followed by a line break, so
     * BTC,ETH becomes "*BTC *ETH " plus a newline; the medium copy button puts this before the URL
     * in the clipboard text.
     */
    public String makeSymbolTag(String currency) {
        StringBuilder builder = new StringBuilder();
        String[] mCurrency = currency.split(",");
        for (String c : mCurrency) {
            builder.append("*" + c + " ");
        }
        if (builder.length() > 0) {
            builder.append("\n");
        }
        return builder.toString();
    }


    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        ProNoticeHistory history = getItem(position);
        // Rows are recycled, so every optional view is hidden first and each type case below
        // reveals only what it uses; otherwise a row would keep buttons or images from the item it
        // showed before.
        holder.getBinding().message.setVisibility(View.GONE);
        holder.getBinding().upbit.setVisibility(View.GONE);
        holder.getBinding().bithumb.setVisibility(View.GONE);
        holder.getBinding().show.setVisibility(View.GONE);
        holder.getBinding().translation.setVisibility(View.GONE);
        holder.getBinding().mediaImage.setVisibility(View.GONE);
        holder.getBinding().header.setVisibility(View.GONE);
        holder.getBinding().copy.setVisibility(View.GONE);

        // Set by the type cases to one or more comma-separated symbols; while it stays empty the
        // exchange buttons further down are skipped.
        String currency = "";
        // Only rows flagged as headers show the section title above the entry.
        if (history.isHeader) {
            holder.getBinding().header.setVisibility(View.VISIBLE);
            holder.getBinding().header.setText(history.headerTitle);
        }

        holder.getBinding().time.setText(getTime(history.timestamp));
        // The type string decides the layout; a type with no case sets no title, content or icon
        // here.
        switch (history.getType()) {
            case "prices":
                holder.getBinding().show.setVisibility(View.VISIBLE);
                holder.getBinding().contentTitle.setText(history.getPrice_content_title());
                holder.getBinding().content.setText(history.getPrice_content());
                holder.getBinding().tiemstamp.setText(history.getTimestamp());
                holder.getBinding().message.setVisibility(View.GONE);
                try {
                    // Only the kp_change subtype adds the price comparison message; other subtypes
                    // show just the title and content.
                    switch (history.getSubType()) {
                        case "kp_change":
                            JSONObject js = new JSONObject(history.getPrices());
                            JSONObject js_prices = js.getJSONObject("prices");
                            JSONObject js_upbit = js_prices.getJSONObject("upbit");
                            JSONObject js_binance = js_prices.getJSONObject("binance");
                            // The gap is the upbit won price minus the binance won price, cast to
                            // int so the fraction is dropped: 50,100,000.7 and 50,000,000.2 give
                            // 100000.
                            int diff = (int) (js_upbit.getDouble("krw_price") - js_binance.getDouble("krw_price"));
                            Spanner spanner = new Spanner();
                            // Builds a two-line coloured message. The first line holds upbit's won
                            // and dollar prices, then the gap with a red up arrow when it is
                            // positive or a blue down arrow otherwise, so 0 also gets the blue
                            // arrow and -100000 shows as ▼ -100,000. The second line holds
                            // binance's prices.
                            spanner
                                    .append("upbit : ", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_600)))
                                    .append(dc.format(js_upbit.getDouble("krw_price")) + Currency.getInstance(Locale.KOREA).getSymbol() + " (" + dc.format(js_upbit.getDouble("usd_price")) + "$)", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_600)))
                                    .append(diff > 0 ? " ▲ " : " ▼ ", Spans.foreground(App.getApp().getResources().getColor(diff > 0 ? R.color.md_red_500 : R.color.md_blue_500)))
                                    .append(dc.format(diff) + "\n", Spans.foreground(App.getApp().getResources().getColor(diff > 0 ? R.color.md_red_500 : R.color.md_blue_500)))
                                    .append("binance : " + dc.format(js_binance.getDouble("krw_price")) + Currency.getInstance(Locale.KOREA).getSymbol() + " (" + dc.format(js_binance.getDouble("usd_price")) + "$)", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_600)));
                            holder.getBinding().message.setText(spanner);
                            holder.getBinding().message.setTextColor(Color.BLACK);
                            holder.getBinding().message.setVisibility(View.VISIBLE);
                            break;
                    }
                } catch (JSONException e) {
                    // A missing key or malformed prices JSON only skips the message; the
                    // notification icon below is still loaded.
                    e.printStackTrace();
                }
                Glide.with(context).load(App.getApp().getResources().getDrawable(R.drawable.ic_notifications_black_24dp)).into(holder.getBinding().typeImg);
                break;
            case "medium":
                holder.getBinding().copy.setVisibility(View.VISIBLE);
                holder.getBinding().show.setVisibility(View.VISIBLE);
                holder.getBinding().contentTitle.setText("Medium '" + history.getMedium_symbol() + "' " + App.str(R.string.disclosure));
                holder.getBinding().content.setText(history.getMedium_title());
                holder.getBinding().tiemstamp.setText(history.getTimestamp());
                Glide.with(context).load(App.getApp().getResources().getDrawable(R.drawable.medium_logo)).into(holder.getBinding().typeImg);
                currency = history.getMedium_symbol();

                // With a symbol, the clipboard text gets the symbol tags before the URL; without
                // one it holds only the URL. Both branches pass medium_url as the first argument.
                if (!TextUtils.isEmpty(history.getMedium_symbol())) {
                    holder.getBinding().copy.setOnClickListener(v -> {
                        App.getApp().saveClipBoard(history.medium_url,
                                makeSymbolTag(history.getMedium_symbol()) + history.medium_url);
                    });
                } else {
                    holder.getBinding().copy.setOnClickListener(v -> {
                        App.getApp().saveClipBoard(history.medium_url,
                                history.medium_url);
                    });
                }

                holder.getBinding().translation.setVisibility(View.VISIBLE);
                setTranslationClick(holder);
                // This returns true, so the long press is consumed and the click handler does not
                // also run on release.
                holder.getBinding().translation.setOnLongClickListener(v -> {
                    new PapagoClientSettingDialog(context).show();
                    return true;
                });
                break;
            case "influencer":
                try {
                    holder.getBinding().translation.setVisibility(View.VISIBLE);
                    holder.getBinding().show.setVisibility(View.VISIBLE);
                    currency = history.getTweet_symbol();
                    // The tweet is stored as a JSON string; its user name, tweet_type, text,
                    // profile image URL and first media entry fill the row.
                    JSONObject js = new JSONObject(history.getTweet());
                    String name = js.getJSONObject("user").getString("name");
                    Spanner sp = new Spanner();
                    sp.append(name + " Tweet ");
                    // Only MAIN, REPLY and RETWEET get a coloured label; any other tweet_type
                    // leaves the title as the name plus Tweet.
                    switch (js.getString("tweet_type")) {
                        case "MAIN":
                            sp.append("(MAIN)", Spans.foreground(App.getApp().getResources().getColor(R.color.md_blue_600)));
                            break;
                        case "REPLY":
                            sp.append("(REPLY)", Spans.foreground(App.getApp().getResources().getColor(R.color.md_orange_500)));
                            break;
                        case "RETWEET":
                            sp.append("(RETWEET)", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_green_600)));
                            break;
                    }

                    holder.getBinding().contentTitle.setText(sp);
                    // The text is parsed as HTML so entities such as &amp; render as characters.
                    holder.getBinding().content.setText(Html.fromHtml(js.getString("text")));
                    holder.getBinding().tiemstamp.setText(history.getTimestamp());


                    setTranslationClick(holder);
                    holder.getBinding().translation.setOnLongClickListener(v -> {
                        new PapagoClientSettingDialog(context).show();
                        return true;
                    });


                    // The user's profile image URL goes into the type icon in place of a fixed
                    // drawable.
                    String img = js.getJSONObject("user").getString("profile_image_url");
                    if (img != null) {
                        Glide.with(context).load(img).into(holder.getBinding().typeImg);
                    }

                    holder.getBinding().show.setVisibility(View.VISIBLE);
                    JSONObject enties = js.getJSONObject("entities");
                    // Only the first media entry is shown; tapping it opens ImageViewDialog with
                    // the same URL through the adapter's FragmentManager under the tag
                    // StationImage.
                    if (enties.has("media") && enties.getJSONArray("media").length() > 0) {
                        holder.getBinding().mediaImage.setVisibility(View.VISIBLE);
                        String src = enties.getJSONArray("media").getJSONObject(0).getString("media_url");
                        Glide
                                .with(context)
                                .load(src)
                                .fitCenter()
                                .into(holder.getBinding().mediaImage);

                        holder.getBinding().mediaImage.setOnClickListener(v -> {
                            new ImageViewDialog(src).show(fm, "StationImage");
                        });
                    }


                } catch (JSONException e) {
                    // A JSONException ends this case at the failing lookup, but the currency
                    // buttons and the show listener below are still bound.
                    e.printStackTrace();
                }
                break;
            case "xangle":
                holder.getBinding().translation.setVisibility(View.VISIBLE);
                holder.getBinding().show.setVisibility(View.VISIBLE);
                holder.getBinding().contentTitle.setText("Xangle '" + history.getXingle_symbol() + "' " + App.str(R.string.disclosure));
                holder.getBinding().content.setText(history.getXingle_title());
                holder.getBinding().tiemstamp.setText(history.getTimestamp());
                currency = history.getXingle_symbol();
                setTranslationClick(holder);
                // With no logo URL, Glide's clear cancels any pending load on the icon so a
                // recycled row does not go on showing another item's logo.
                if (history.getXingle_logo() != null && !history.getXingle_logo().equals("")) {
                    Glide.with(context).load(history.getXingle_logo()).into(holder.getBinding().typeImg);
                } else {
                    Glide.with(context).clear(holder.getBinding().typeImg);
                }
                break;
            case "wallet":
            case "market":
                // Fallback value only; the nested switch always replaces it, since only wallet and
                // market reach this case.
                int icon = R.drawable.ic_launcher_background;
                switch (history.getType()) {
                    case "market":
                        icon = R.drawable.ic_shopping_cart_black_24dp;
                        break;
                    case "wallet":
                        icon = R.drawable.ic_payment_black_24dp;
                        break;
                }
                Glide.with(context).load(App.getApp().getResources().getDrawable(icon)).into(holder.getBinding().typeImg);
                // The message line appears only when the text is non-null and not blank after
                // trimming.
                if (history.getMessage() != null && !history.getMessage().trim().equals("")) {
                    holder.getBinding().message.setVisibility(View.VISIBLE);
                    holder.getBinding().message.setText(history.getMessage());
                }
                holder.getBinding().contentTitle.setText(history.getContent_title());
                holder.getBinding().content.setText(history.getContent());
                holder.getBinding().tiemstamp.setText(history.getTimestamp());
                currency = history.getCurrency();
                break;
        }

        // Runs for every type that set a currency; each exchange button appears only when App
        // reports at least one related market for the symbols.
        if (currency != null && !currency.equals("")) {
            List<String> relation_upbit_market_list = App.getApp().relativeUpbitMarketList(currency);
            List<String> relation_bithumb_markset_list = App.getApp().relativeBithumMarketList(currency);
            // Split once and captured by both listeners: a single symbol goes straight to
            // coinShortcut, while several symbols open a picker over the related market names.
            String[] mCurrency = currency.split(",");
            if (relation_upbit_market_list.size() > 0) {
                holder.getBinding().upbit.setVisibility(View.VISIBLE);
                holder.getBinding().upbit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCurrency.length == 1) {
                            App.getApp().coinShortcut(context, mCurrency[0], 0);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle(App.str(R.string.upbit) + " " + App.str(R.string.market_select));
                            builder.setItems(relation_upbit_market_list.toArray(new String[relation_upbit_market_list.size()]), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The picker opens the detail screen only when the app with
                                    // this package id is installed, otherwise it shows a
                                    // not-installed message; the dialog closes either way.
                                    if (App.getApp().isInstallApp("com.dunamu.exchange") == false) {
                                        App.showMessage(App.str(R.string.upbit) + " " + App.str(R.string.not_install));
                                    } else {
                                        App.getApp().goUpbitDetailActivity(relation_upbit_market_list.get(which));
                                    }
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        }
                    }
                });
            }
            if (relation_bithumb_markset_list.size() > 0) {
                holder.getBinding().bithumb.setVisibility(View.VISIBLE);
                holder.getBinding().bithumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same flow as the upbit button, but with 1 as the last argument to
                        // coinShortcut and no install check before the picked market opens.
                        if (mCurrency.length == 1) {
                            App.getApp().coinShortcut(context, mCurrency[0], 1);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle(App.str(R.string.bithumb) + " " + App.str(R.string.market_select));
                            builder.setItems(relation_bithumb_markset_list.toArray(new String[relation_bithumb_markset_list.size()]), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    App.getApp().goBithumbDetailWebActivity(relation_bithumb_markset_list.get(which));
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        }
                    }
                });
            }
        }


        // Set on every bind whatever the type, so tapping show reports the entity captured at bind
        // time for this row.
        holder.getBinding().show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(history);
            }
        });
    }


    /**
     * With no saved clientId preference a tap opens PapagoClientSettingDialog. With one, it sends
     * the content text to TranslationUtil along with the content view as the target, and the
     * success callback does nothing more.
     */
    private void setTranslationClick(BindingViewHolder holder) {
        holder.getBinding().translation.setOnClickListener(v -> {
            String translate_clientcId = App.getApp().getPref("clientId", "");
            if(translate_clientcId.equals("")) {
                new PapagoClientSettingDialog(context).show();
            } else {
                TranslationUtil.translate(holder.getBinding().content.getText().toString(), holder.getBinding().content, new TranslationUtil.TranslationUtilListener() {
                    @Override
                    public void onSuccess() {
                    }
                });
            }
        });
    }

    /**
     * DataBindingUtil.bind attaches the generated binding to the inflated row once, so later binds
     * reuse its view references.
     */
    public class BindingViewHolder extends RecyclerView.ViewHolder {
        private DialogProNoticeHistoryRowBinding binding;

        public BindingViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public DialogProNoticeHistoryRowBinding getBinding() {
            return binding;
        }
    }
}
