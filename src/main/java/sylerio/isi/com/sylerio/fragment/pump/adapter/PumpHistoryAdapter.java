/*
 * Binds stored pump and indicator alert history rows to a RecyclerView list, using either a large
 * or a compact row layout chosen per exchange from a saved preference. updateViewType reads that
 * preference into a single adapter-wide viewType, and getItemViewType returns it for every
 * position, so onCreateViewHolder builds only one holder kind at a time. onBindViewHolder first
 * resets shared widgets on large holders and, in the "all" listing, paints an exchange badge. It
 * then uses item.exchange to pass the row to one of four exchange-specific binders, which fill
 * names, prices, change rates, alert values, memos and click handlers. Rows are diffed by id, and
 * content equality is judged on a volume field that depends on the exchange.
 */
package sylerio.isi.com.sylerio.fragment.pump.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.RecyclerPumpHistoryItemBinding;
import sylerio.isi.com.sylerio.databinding.RecyclerPumpHistorySmallItemBinding;
import sylerio.isi.com.sylerio.room.entity.PumpHistory;
import sylerio.isi.com.sylerio.utils.CommonUtil;
import sylerio.isi.com.sylerio.utils.Dlog;

import com.bumptech.glide.Glide;

import lt.neworld.spanner.Spanner;
import lt.neworld.spanner.Spans;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * List adapter over PumpHistory rows, with diffing done by the callback given in the constructor.
 * It implements Constant so the history, indicator and condition constants used in the binders can
 * be named without a prefix. The holder type depends only on the adapter-wide viewType and never
 * on the row, so one list shows a single layout.
 */
public class PumpHistoryAdapter extends ListAdapter<PumpHistory, RecyclerView.ViewHolder> implements Constant {
    /**
     * Context passed at construction. It is used for Glide image loads and for the drawable and
     * color lookups in the badge and trade-count coloring; other colors are read through
     * App.getApp().
     */
    Context context;
    /**
     * Optional callback for taps and long presses. The listeners set in the binders read this
     * field when the event fires, so a listener installed after rows were bound still receives
     * events. While the field is null, taps do nothing.
     */
    OnItemClickListener onItemClickListener;
    /**
     * Exchange key this adapter was created for. It is assigned only in the constructor, and
     * updateViewType does not change it. onBindViewHolder compares it with "all" to decide whether
     * the exchange badge is shown.
     */
    String exchage;
    /**
     * Layout selector shared by every row: 0 means the large layout and any other number means the
     * compact one. It is set by updateViewType from a stored preference.
     */
    int viewType = 0;


    /**
     * Replaces the callback used by all current and future rows; because the listeners look the
     * field up on each event, no rebind is needed, and passing null silences clicks.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Reads the preferred row size for the given exchange key, then rebinds the list so the new
     * layout takes effect. The lookup passes 0 as its default, so an exchange with no stored
     * choice gets the large layout. Only viewType changes here; the exchage field keeps the value
     * set by the constructor.
     */
    public void updateViewType(String exchage) {
        // Each exchange has its own preference key. The stored value is used as is, so any
        // non-zero number selects the compact layout in onCreateViewHolder.
        switch (exchage) {
            case "upbit":
                viewType = App.getApp().getPref("upbit_history_size", 0);
                break;
            case "bithumb":
                viewType = App.getApp().getPref("bithumb_history_size", 0);
                break;
            case "binance":
                viewType = App.getApp().getPref("binance_history_size", 0);
                break;
            case "binance_future":
                // The key read for binance_future is binance_futuer_history_size. A preference
                // saved under any other spelling is not seen here, and the default 0 applies.
                viewType = App.getApp().getPref("binance_futuer_history_size", 0);
                break;
            case "binance_us":
                viewType = App.getApp().getPref("binance_us_history_size", 0);
                break;
            case "kucoin":
                viewType = App.getApp().getPref("kucoin_history_size", 0);
                break;
            // The combined listing and any unknown key always use the large layout. That is the
            // only layout whose exchange badge is filled in onBindViewHolder.
            case "all":
            default:
                viewType = 0;
                break;
        }
        // getItemViewType returns this one field for every position, so a change moves every row
        // to the other holder kind at once. A full rebind is therefore requested rather than a
        // per-item update.
        notifyDataSetChanged();
    }

    /**
     * Returns the same value for every position; the row's own data plays no part in which holder
     * is used. With viewType 2, for instance, every row gets a BindingViewSmallHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }


    /**
     * Callback for row interaction. Each bound row passes the PumpHistory it was bound with, which
     * is captured when its click listeners are set.
     */
    public interface OnItemClickListener {
        void onHistoryClick(PumpHistory PumpHistory);

        void onHistoryLongClick(PumpHistory PumpHistory);
    }


    /**
     * Sets up list diffing, stores the context and exchange key, then applies the saved layout
     * preference. Both fields must be assigned before any binding, because onBindViewHolder and
     * the binders read them.
     */
    public PumpHistoryAdapter(Context context, String exchage) {
        // Diff callback used by ListAdapter whenever a new list is submitted. Identity is the row
        // id, and content equality checks only one volume field, chosen by the exchange of the new
        // item.
        super(new DiffUtil.ItemCallback<PumpHistory>() {
            @Override
            public boolean areItemsTheSame(@NonNull PumpHistory oldItem, @NonNull PumpHistory newItem) {
                // Two rows count as the same entry when their id fields compare equal with ==.
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull PumpHistory oldItem, @NonNull PumpHistory newItem) {
                // DiffUtil calls this only for pairs already judged to be the same item, so it
                // decides whether a matched row needs rebinding. The new item's exchange picks the
                // compared field, so a change in any other field, such as price, does not trigger
                // a rebind on its own.
                switch (newItem.exchange) {
                    case "upbit":
                        // Upbit rows are compared on pump_trade_volume, the string upbitView shows
                        // in pumpTradeVolume.
                        return oldItem.pump_trade_volume.equals(newItem.pump_trade_volume);
                    case "binance":
                    case "binance_future":
                    case "binance_us":
                    case "kucoin":
                        // The Binance variants and KuCoin are compared on q_krw, the string that
                        // binanceView and kucoinView both put in pumpTradeVolume.
                        return oldItem.q_krw.equals(newItem.q_krw);
                }
                // Any other exchange, bithumb included, reaches this line. The ids already matched
                // to get here, so this returns true and such a row is not rebound when only its
                // contents change.
                return oldItem.id == newItem.id;
            }
        });

        // Both fields are stored before updateViewType runs, so the first layout choice and all
        // later binds can see them. On a fresh adapter, the notifyDataSetChanged inside
        // updateViewType has no rows to rebind yet.
        this.context = context;
        this.exchage = exchage;
        this.updateViewType(this.exchage);
    }

    /**
     * Inflates one of two row layouts; the viewType argument is the adapter field returned by
     * getItemViewType.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 0 selects the large layout, which has the badge, taker and trade count sections. Any
        // other value selects the compact layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_pump_history_item, parent, false);
            return new BindingViewBigHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_pump_history_small_item, parent, false);
            return new BindingViewSmallHolder(view);
        }
    }

    /**
     * Binds one row in two stages. Large holders first get a reset and, in the combined listing,
     * an exchange badge. Then item.exchange picks the binder that fills the fields. Holders are
     * recycled between rows of different exchanges, so the visibilities the binders rely on are
     * first put back to a base state here.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PumpHistory item = getItem(position);
        // Base state for a large holder: the trade count is hidden but still takes space, the
        // taker and badge sections are removed, and the previous-day section is shown. upbitView
        // and bithumbView keep this state, while binanceView and kucoinView change it again.
        if (holder instanceof BindingViewBigHolder) {
            ((BindingViewBigHolder) holder).binding.tradingCount.setVisibility(View.INVISIBLE);
            ((BindingViewBigHolder) holder).binding.takerLayout.setVisibility(View.GONE);
            ((BindingViewBigHolder) holder).binding.dayBeforeLayout.setVisibility(View.VISIBLE);
            ((BindingViewBigHolder) holder).binding.exchangeLayout.setVisibility(View.GONE);
            // The badge appears only in the combined listing, where rows from several exchanges
            // are mixed. It is painted for each row from item.exchange.
            if (exchage.equals("all")) {
                ((BindingViewBigHolder) holder).binding.exchangeLayout.setVisibility(View.VISIBLE);
                ((BindingViewBigHolder) holder).binding.exchangeName.setText("");
                switch (item.exchange) {
                    case "bithumb":
                        ((BindingViewBigHolder) holder).binding.exchangeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bithumb));
                        ((BindingViewBigHolder) holder).binding.exchangeLayout.setBackgroundColor(context.getResources().getColor(R.color.carbon_deepOrange_600));
                        break;
                    case "binance":
                        ((BindingViewBigHolder) holder).binding.exchangeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_binance2));
                        ((BindingViewBigHolder) holder).binding.exchangeLayout.setBackgroundColor(context.getResources().getColor(R.color.carbon_orange_500));
                        break;
                    // Binance US uses the Binance icon and color and is told apart by a vertical
                    // label, one letter per line joined by newlines.
                    case "binance_us":
                        ((BindingViewBigHolder) holder).binding.exchangeName.setText("U\nS");
                        ((BindingViewBigHolder) holder).binding.exchangeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_binance2));
                        ((BindingViewBigHolder) holder).binding.exchangeLayout.setBackgroundColor(context.getResources().getColor(R.color.carbon_orange_500));
                        break;
                    // Binance futures also reuse the Binance icon and color, with a six-line
                    // vertical label.
                    case "binance_future":
                        ((BindingViewBigHolder) holder).binding.exchangeName.setText("F\nU\nT\nU\nR\nE");
                        ((BindingViewBigHolder) holder).binding.exchangeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_binance2));
                        ((BindingViewBigHolder) holder).binding.exchangeLayout.setBackgroundColor(context.getResources().getColor(R.color.carbon_orange_500));
                        break;
                    case "kucoin":
                        ((BindingViewBigHolder) holder).binding.exchangeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.kucoin));
                        ((BindingViewBigHolder) holder).binding.exchangeLayout.setBackgroundColor(context.getResources().getColor(R.color.carbon_teal_600));
                        break;
                    case "upbit":
                        ((BindingViewBigHolder) holder).binding.exchangeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_upbit));
                        ((BindingViewBigHolder) holder).binding.exchangeLayout.setBackgroundColor(context.getResources().getColor(R.color.carbon_blue_600));
                        break;
                }
            }
        }

        // Picks the binder for the row's exchange; the three Binance variants share binanceView.
        switch (item.exchange) {
            case "kucoin":
                kucoinView(item, holder);
                break;
            case "bithumb":
                bithumbView(item, holder);
                break;
            case "upbit":
                upbitView(item, holder);
                break;
            case "binance":
            case "binance_future":
            case "binance_us":
                binanceView(item, holder);
                break;
            // A row whose exchange is not listed gets no field binding and no click listeners from
            // this method.
            default:
                break;
        }

    }

    /**
     * Fills an Upbit row from item.market, the prices and change values, and either the pump rate
     * or an indicator reading, then sets click listeners, the memo and the alarm count. The large
     * and compact branches do the same steps on their own bindings. Only JSONException is caught
     * inside; the catch around the first block skips its remaining steps but not the listeners and
     * memo that follow it.
     */
    public void upbitView(PumpHistory item, RecyclerView.ViewHolder holder) {
        if (holder instanceof BindingViewBigHolder) {
            try {
                // Upbit markets are a quote and a coin joined by a hyphen. For KRW-BTC, market[0]
                // is KRW, the quote shown in color, and market[1] is BTC, whose logo and symbol
                // are shown.
                String[] market = item.market.split("-");
                // Glide loads the logo asynchronously from an address built from the coin symbol.
                // Calling into on a recycled image view also cancels any request still running for
                // the row it showed before.
                Glide.with(context).load("https://static.upbit.com/logos/" + market[1] + ".png").into((((BindingViewBigHolder) holder).binding.coinImg));
                // The row title comes from the Upbit name map entry for the full market string, in
                // Korean or English depending on CommonUtil.isKor().
                if (CommonUtil.isKor()) {
                    ((BindingViewBigHolder) holder).binding.name.setText(App.getApp().getUpbit_market_name_map().get(item.market).getString("korean_name"));
                } else {
                    ((BindingViewBigHolder) holder).binding.name.setText(App.getApp().getUpbit_market_name_map().get(item.market).getString("english_name"));
                }

                // Builds the sub-title as symbol(quote), with the quote in red for KRW markets and
                // in blue for all others; for KRW-BTC it reads BTC(KRW). The price string is shown
                // as stored in both cases.
                Spanner spanner = new Spanner();
                if (market[0].equals("KRW")) {
                    spanner.append(market[1] + "(");
                    spanner.append(market[0], Spans.foreground(App.getApp().getResources().getColor(R.color.md_red_400)));
                    spanner.append(")");
                    ((BindingViewBigHolder) holder).binding.currentPrice.setText(item.trade_price);
                } else {
                    spanner.append(market[1] + "(");
                    spanner.append(market[0], Spans.foreground(App.getApp().getResources().getColor(R.color.md_blue_400)));
                    spanner.append(")");
                    ((BindingViewBigHolder) holder).binding.currentPrice.setText(item.trade_price);
                }

                ((BindingViewBigHolder) holder).binding.coinSubName.setText(spanner);
                ((BindingViewBigHolder) holder).binding.pumpTradeVolume.setText(item.pump_trade_volume);
                // Only BTC-quoted markets show a converted KRW price next to the price. Otherwise
                // the view is hidden and emptied, so a recycled holder does not keep an old value.
                if (market[0].equals("BTC")) {
                    ((BindingViewBigHolder) holder).binding.krwPrice.setVisibility(View.VISIBLE);
                    ((BindingViewBigHolder) holder).binding.krwPrice.setText("(" + item.krw_price + "KRW)");
                } else {
                    ((BindingViewBigHolder) holder).binding.krwPrice.setVisibility(View.GONE);
                    ((BindingViewBigHolder) holder).binding.krwPrice.setText("");
                }
                // change_rate holds a fraction, so it is multiplied by 100 before formatting to
                // two decimals. For example, 0.0523 with change RISE and change_price 120 gives
                // 5.23% ▲ 120. A change value other than RISE, EVEN or FALL leaves the symbol
                // empty and the text color as it was.
                String rateSymbol = "";
                switch (item.change) {
                    case "RISE":
                        rateSymbol = "▲";
                        ((BindingViewBigHolder) holder).binding.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                        break;
                    case "EVEN":
                        rateSymbol = "-";
                        ((BindingViewBigHolder) holder).binding.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                        break;
                    case "FALL":
                        rateSymbol = "▼";
                        ((BindingViewBigHolder) holder).binding.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                        break;
                }
                ((BindingViewBigHolder) holder).binding.changeRate.setText(String.format("%.2f", Double.parseDouble(item.change_rate) * 100) + "% " + rateSymbol + " " + item.change_price);
                ((BindingViewBigHolder) holder).binding.timeStamp.setText(item.update_time);

                // Pump alerts show the stored percent change. Any other history_type is read as an
                // indicator alert, whose settings and reading are stored as JSON strings.
                if (item.history_type == HISTORY_TYPE_PUMP) { //pump
                    ((BindingViewBigHolder) holder).binding.notifyName.setText(App.str(R.string.change_rate));
                    // The double is appended as is, with a plus sign added only above zero. So 3.5
                    // gives +3.5% in red, 0 gives 0.0% in grey, and -2.1 gives -2.1% in blue,
                    // matching the red-for-rise colors of the change rate.
                    double value = item.pump_change_rate;
                    if (value > 0) {
                        ((BindingViewBigHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                        ((BindingViewBigHolder) holder).binding.notifyValue.setText("+" + value + "%");
                    } else if (value == 0) {
                        ((BindingViewBigHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                        ((BindingViewBigHolder) holder).binding.notifyValue.setText(value + "%");
                    } else {
                        ((BindingViewBigHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                        ((BindingViewBigHolder) holder).binding.notifyValue.setText(value + "%");
                    }
                } else {//indicator
                    // indicator_config must hold the integer fields indicator_type and condition,
                    // and indicator_value holds the reading. A missing field or malformed JSON
                    // throws JSONException, which jumps to the catch below.
                    JSONObject indicatorConfig = new JSONObject(item.indicator_config);
                    int indicatorType = indicatorConfig.getInt("indicator_type");
                    JSONObject json_value = new JSONObject(item.indicator_value);
                    int condiction = indicatorConfig.getInt("condition");
                    String strDesc = "";
                    // Builds the condition text. For RSI, CCI, MFI and WILLR it is the threshold,
                    // a space, then a Korean condition label; for example, condition_value 70 with
                    // an upward cross gives 70, a space and that label. MACD has no threshold and
                    // gets a label only for a golden or death cross.
                    switch (indicatorType) {
                        case INDICATOR_TYPE_RSI:
                        case INDICATOR_TYPE_CCI:
                        case INDICATOR_TYPE_MFI:
                        case INDICATOR_TYPE_WILLR:
                            // The threshold is read with getInt, so a fractional value in the
                            // config is shown only by its integer part.
                            strDesc += indicatorConfig.getInt("condition_value") + " ";
                            switch (condiction) {
                                case INDICATOR_CONDITION_UP_PASS:
                                    strDesc += "상향돌파";
                                    break;
                                case INDICATOR_CONDITION_DOWN_PASS:
                                    strDesc += "하향돌파";
                                    break;
                                case INDICATOR_CONDITION_UP:
                                    strDesc += "이상";
                                    break;
                                case INDICATOR_CONDITION_DOWN:
                                    strDesc += "이하";
                                    break;
                                case INDICATOR_CONDITION_CHANNEL_IN:
                                    strDesc += "채널안";
                                    break;
                                case INDICATOR_CONDITION_CHANNEL_OUT:
                                    strDesc += "채널밖";
                                    break;
                                case INDICATOR_CONDITION_CHANNEL_IN_COMMING:
                                    strDesc += "채널진입";
                                    break;
                                case INDICATOR_CONDITION_CHANNEL_OUT_GOIING:
                                    strDesc += "채널탈출";
                                    break;
                            }
                            break;
                        // MACD conditions are compared against the INDICATOR2 constants. Any other
                        // condition leaves the text empty, so only the MACD prefix is shown.
                        case INDICATOR_TYPE_MACD:
                            if (condiction == INDICATOR2_CONDITION_GOLDEN_CROSS) {
                                strDesc += "골든크로스";
                            } else if (condiction == INDICATOR2_CONDITION_DEATH_CROSS) {
                                strDesc += "데드크로스";
                            }
                            break;
                    }

                    // The title is the indicator's short name, a space, then the condition text
                    // built above, for example RSI 70 followed by the label.
                    switch (indicatorType) {
                        case INDICATOR_TYPE_RSI:
                            ((BindingViewBigHolder) holder).binding.notifyName.setText("RSI " + strDesc);
                            break;
                        case INDICATOR_TYPE_CCI:
                            ((BindingViewBigHolder) holder).binding.notifyName.setText("CCI " + strDesc);
                            break;
                        case INDICATOR_TYPE_MFI:
                            ((BindingViewBigHolder) holder).binding.notifyName.setText("MFI " + strDesc);
                            break;
                        case INDICATOR_TYPE_MACD:
                            ((BindingViewBigHolder) holder).binding.notifyName.setText("MACD " + strDesc);
                            break;
                        case INDICATOR_TYPE_WILLR:
                            ((BindingViewBigHolder) holder).binding.notifyName.setText("WILLR " + strDesc);
                            break;
                    }
                    ((BindingViewBigHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.carbon_purple_300));
                    // Readings are shown in purple. MACD reads value1 with four decimals, and the
                    // others read value with two. So 71.456 shows as 71.46, and a MACD reading of
                    // 0.00123 shows as 0.0012.
                    switch (indicatorType) {
                        case INDICATOR_TYPE_RSI:
                        case INDICATOR_TYPE_CCI:
                        case INDICATOR_TYPE_MFI:
                            ((BindingViewBigHolder) holder).binding.notifyValue.setText(String.format("%.2f", json_value.getDouble("value")));
                            break;
                        case INDICATOR_TYPE_MACD:
                            ((BindingViewBigHolder) holder).binding.notifyValue.setText(String.format("%.4f", json_value.getDouble("value1")));
                            break;
                        case INDICATOR_TYPE_WILLR:
                            ((BindingViewBigHolder) holder).binding.notifyValue.setText(String.format("%.2f", json_value.getDouble("value")));
                            break;
                    }
                }
            } catch (JSONException e) {
                // A JSON error is only printed. Fields set before the failing step keep their new
                // values, and the rest keep what the recycled holder showed before.
                e.printStackTrace();
            }

            ((BindingViewBigHolder) holder).binding.getRoot().setOnClickListener(new View.OnClickListener() {
                // The captured item is the one bound at this position when the row was bound. A
                // later rebind of the holder replaces this listener with one for the new item.
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onHistoryClick(item);
                    }
                }
            });

            ((BindingViewBigHolder) holder).binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onHistoryLongClick(item);
                    }
                    // Returning true consumes the long press, so no normal click follows it when
                    // the finger is lifted.
                    return true;
                }
            });

            // Upbit per-coin options are looked up by the full market string. The memo row is
            // shown only when an option exists and has a non-empty memo; otherwise it is hidden
            // and its text cleared.
            try {
                JSONObject option = App.getApp().getUpbit_coin_opt().get(item.market);
                if (option != null) {
                    if (option.has("memo") && !option.getString("memo").isEmpty()) {
                        ((BindingViewBigHolder) holder).binding.memoLayout.setVisibility(View.VISIBLE);
                        ((BindingViewBigHolder) holder).binding.memoText.setText(option.getString("memo"));
                    } else {
                        ((BindingViewBigHolder) holder).binding.memoLayout.setVisibility(View.GONE);
                        ((BindingViewBigHolder) holder).binding.memoText.setText("");
                    }
                } else {
                    ((BindingViewBigHolder) holder).binding.memoLayout.setVisibility(View.GONE);
                    ((BindingViewBigHolder) holder).binding.memoText.setText("");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((BindingViewBigHolder) holder).binding.alarmCount.setText(0 + " Alarm");
        } else {

            // Compact layout: the same steps as the large branch, run on the small binding, except
            // that JSON errors are logged through Dlog with a message tag instead of being
            // printed.
            try {
                String[] market = item.market.split("-");
                Glide.with(context).load("https://static.upbit.com/logos/" + market[1] + ".png").into((((BindingViewSmallHolder) holder).binding.coinImg));
                if (CommonUtil.isKor()) {
                    ((BindingViewSmallHolder) holder).binding.name.setText(App.getApp().getUpbit_market_name_map().get(item.market).getString("korean_name"));
                } else {
                    ((BindingViewSmallHolder) holder).binding.name.setText(App.getApp().getUpbit_market_name_map().get(item.market).getString("english_name"));
                }

                Spanner spanner = new Spanner();
                if (market[0].equals("KRW")) {
                    spanner.append(market[1] + "(");
                    spanner.append(market[0], Spans.foreground(App.getApp().getResources().getColor(R.color.md_red_400)));
                    spanner.append(")");
                    ((BindingViewSmallHolder) holder).binding.currentPrice.setText(item.trade_price);
                } else {
                    spanner.append(market[1] + "(");
                    spanner.append(market[0], Spans.foreground(App.getApp().getResources().getColor(R.color.md_blue_400)));
                    spanner.append(")");
                    ((BindingViewSmallHolder) holder).binding.currentPrice.setText(item.trade_price);
                }

                ((BindingViewSmallHolder) holder).binding.coinSubName.setText(spanner);
                ((BindingViewSmallHolder) holder).binding.pumpTradeVolume.setText(item.pump_trade_volume);
                // As in the large branch, only BTC-quoted markets show the converted KRW price.
                if (market[0].equals("BTC")) {
                    ((BindingViewSmallHolder) holder).binding.krwPrice.setVisibility(View.VISIBLE);
                    ((BindingViewSmallHolder) holder).binding.krwPrice.setText("(" + item.krw_price + "KRW)");
                } else {
                    ((BindingViewSmallHolder) holder).binding.krwPrice.setVisibility(View.GONE);
                    ((BindingViewSmallHolder) holder).binding.krwPrice.setText("");
                }
                // The same scaling applies here: the stored fraction is multiplied by 100, so
                // 0.0523 shows as 5.23%.
                String rateSymbol = "";
                switch (item.change) {
                    case "RISE":
                        rateSymbol = "▲";
                        ((BindingViewSmallHolder) holder).binding.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                        break;
                    case "EVEN":
                        rateSymbol = "-";
                        ((BindingViewSmallHolder) holder).binding.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                        break;
                    case "FALL":
                        rateSymbol = "▼";
                        ((BindingViewSmallHolder) holder).binding.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                        break;
                }
                ((BindingViewSmallHolder) holder).binding.changeRate.setText(String.format("%.2f", Double.parseDouble(item.change_rate) * 100) + "% " + rateSymbol + " " + item.change_price);
                ((BindingViewSmallHolder) holder).binding.timeStamp.setText(item.update_time);

                // Pump and indicator alerts split the same way as in the large branch, with the
                // same sign and color rules.
                if (item.history_type == HISTORY_TYPE_PUMP) { //pump
                    ((BindingViewSmallHolder) holder).binding.notifyName.setText(App.str(R.string.change_rate));
                    double value = item.pump_change_rate;
                    if (value > 0) {
                        ((BindingViewSmallHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                        ((BindingViewSmallHolder) holder).binding.notifyValue.setText("+" + value + "%");
                    } else if (value == 0) {
                        ((BindingViewSmallHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                        ((BindingViewSmallHolder) holder).binding.notifyValue.setText(value + "%");
                    } else {
                        ((BindingViewSmallHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                        ((BindingViewSmallHolder) holder).binding.notifyValue.setText(value + "%");
                    }
                } else {//indicator
                    // The same JSON fields are required here; a failure ends the block at the Dlog
                    // catch below.
                    JSONObject indicatorConfig = new JSONObject(item.indicator_config);
                    int indicatorType = indicatorConfig.getInt("indicator_type");
                    JSONObject json_value = new JSONObject(item.indicator_value);
                    int condiction = indicatorConfig.getInt("condition");
                    String strDesc = "";
                    switch (indicatorType) {
                        case INDICATOR_TYPE_RSI:
                        case INDICATOR_TYPE_CCI:
                        case INDICATOR_TYPE_MFI:
                        case INDICATOR_TYPE_WILLR:
                            strDesc += indicatorConfig.getInt("condition_value") + " ";
                            switch (condiction) {
                                case INDICATOR_CONDITION_UP_PASS:
                                    strDesc += "상향돌파";
                                    break;
                                case INDICATOR_CONDITION_DOWN_PASS:
                                    strDesc += "하향돌파";
                                    break;
                                case INDICATOR_CONDITION_UP:
                                    strDesc += "이상";
                                    break;
                                case INDICATOR_CONDITION_DOWN:
                                    strDesc += "이하";
                                    break;
                                case INDICATOR_CONDITION_CHANNEL_IN:
                                    strDesc += "채널안";
                                    break;
                                case INDICATOR_CONDITION_CHANNEL_OUT:
                                    strDesc += "채널밖";
                                    break;
                                case INDICATOR_CONDITION_CHANNEL_IN_COMMING:
                                    strDesc += "채널진입";
                                    break;
                                case INDICATOR_CONDITION_CHANNEL_OUT_GOIING:
                                    strDesc += "채널탈출";
                                    break;
                            }
                            break;
                        case INDICATOR_TYPE_MACD:
                            if (condiction == INDICATOR2_CONDITION_GOLDEN_CROSS) {
                                strDesc += "골든크로스";
                            } else if (condiction == INDICATOR2_CONDITION_DEATH_CROSS) {
                                strDesc += "데드크로스";
                            }
                            break;
                    }

                    switch (indicatorType) {
                        case INDICATOR_TYPE_RSI:
                            ((BindingViewSmallHolder) holder).binding.notifyName.setText("RSI " + strDesc);
                            break;
                        case INDICATOR_TYPE_CCI:
                            ((BindingViewSmallHolder) holder).binding.notifyName.setText("CCI " + strDesc);
                            break;
                        case INDICATOR_TYPE_MFI:
                            ((BindingViewSmallHolder) holder).binding.notifyName.setText("MFI " + strDesc);
                            break;
                        case INDICATOR_TYPE_MACD:
                            ((BindingViewSmallHolder) holder).binding.notifyName.setText("MACD " + strDesc);
                            break;
                        case INDICATOR_TYPE_WILLR:
                            ((BindingViewSmallHolder) holder).binding.notifyName.setText("WILLR " + strDesc);
                            break;
                    }
                    ((BindingViewSmallHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.carbon_purple_300));
                    switch (indicatorType) {
                        case INDICATOR_TYPE_RSI:
                        case INDICATOR_TYPE_CCI:
                        case INDICATOR_TYPE_MFI:
                            ((BindingViewSmallHolder) holder).binding.notifyValue.setText(String.format("%.2f", json_value.getDouble("value")));
                            break;
                        case INDICATOR_TYPE_MACD:
                            ((BindingViewSmallHolder) holder).binding.notifyValue.setText(String.format("%.4f", json_value.getDouble("value1")));
                            break;
                        case INDICATOR_TYPE_WILLR:
                            ((BindingViewSmallHolder) holder).binding.notifyValue.setText(String.format("%.2f", json_value.getDouble("value")));
                            break;
                    }
                }
            } catch (JSONException e) {
                // The Error1 tag marks a failure while filling the row fields, as opposed to
                // Error2 for the memo lookup below.
                Dlog.e("Upbit View Error1" + e.getMessage());
            }

            ((BindingViewSmallHolder) holder).binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onHistoryClick(item);
                    }
                }
            });

            ((BindingViewSmallHolder) holder).binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onHistoryLongClick(item);
                    }
                    return true;
                }
            });


            // Memo handling as in the large branch, applied to the compact binding.
            try {
                JSONObject option = App.getApp().getUpbit_coin_opt().get(item.market);
                if (option != null) {
                    if (option.has("memo") && !option.getString("memo").isEmpty()) {
                        ((BindingViewSmallHolder) holder).binding.memoLayout.setVisibility(View.VISIBLE);
                        ((BindingViewSmallHolder) holder).binding.memoText.setText(option.getString("memo"));
                    } else {
                        ((BindingViewSmallHolder) holder).binding.memoLayout.setVisibility(View.GONE);
                        ((BindingViewSmallHolder) holder).binding.memoText.setText("");
                    }
                } else {
                    ((BindingViewSmallHolder) holder).binding.memoLayout.setVisibility(View.GONE);
                    ((BindingViewSmallHolder) holder).binding.memoText.setText("");
                }
            } catch (JSONException e) {
                // Only the memo step is skipped on this error; the listeners and the alarm count
                // text are already set or set after it.
                Dlog.e("Upbit View Error2" + e.getMessage());
            }
            ((BindingViewSmallHolder) holder).binding.alarmCount.setText(0 + " Alarm");
        }

    }


    /**
     * Fills a Bithumb row. The market string uses an underscore with the coin first, the change
     * rate is already a percentage, and there is no indicator branch, so notifyValue shows the
     * pump rate. A missing name entry falls back to a fixed label instead of failing.
     */
    public void bithumbView(PumpHistory item, RecyclerView.ViewHolder holder) {
        // The outer try catches the JSONException that getString can throw for the name entry. The
        // memo lookup has its own catch, so a memo error does not stop the rest of the row.
        try {

            boolean isBTC = false;
            // A market counts as BTC-quoted when _BTC appears after position 0. ETH_BTC gives
            // index 3, so true; ETH_KRW gives -1, so false.
            if (item.market.lastIndexOf("_BTC") > 0) {
                isBTC = true;
            }


            if (holder instanceof BindingViewBigHolder) {

                // The logo address uses the coin symbol with either quote suffix removed, the same
                // value the next line stores in symbol.
                Glide.with(context).load("https://coin-images.example/api/img?symbol=" + item.market.replace("_KRW", "").replace("_BTC", "")).into((((BindingViewBigHolder) holder).binding.coinImg));
                // Stripping both suffixes turns either ETH_BTC or ETH_KRW into ETH.
                String symbol = item.market.replace("_KRW", "").replace("_BTC", "");

                // Bithumb options are keyed by the full market string, suffix included, and the
                // memo row follows the same show-or-hide rule as for Upbit.
                try {
                    JSONObject option = App.getApp().getBithumb_coin_opt().get(item.market);
                    if (option != null) {
                        if (option.has("memo") && !option.getString("memo").isEmpty()) {
                            ((BindingViewBigHolder) holder).binding.memoLayout.setVisibility(View.VISIBLE);
                            ((BindingViewBigHolder) holder).binding.memoText.setText(option.getString("memo"));
                        } else {
                            ((BindingViewBigHolder) holder).binding.memoLayout.setVisibility(View.GONE);
                            ((BindingViewBigHolder) holder).binding.memoText.setText("");
                        }
                    } else {
                        ((BindingViewBigHolder) holder).binding.memoLayout.setVisibility(View.GONE);
                        ((BindingViewBigHolder) holder).binding.memoText.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // name stays null when the map has no entry for the market. When the entry exists
                // but lacks the requested key, getString throws instead of returning null, which
                // sends control to the outer catch.
                String name = null;
                if (App.getApp().getBithumb_market_name_map().get(item.market) != null) {
                    if (CommonUtil.isKor()) {
                        name = App.getApp().getBithumb_market_name_map().get(item.market).getString("korean_name");
                    } else {
                        name = App.getApp().getBithumb_market_name_map().get(item.market).getString("english_name");
                    }
                }

                // A market missing from the name map is titled UNDEFINED, so it does not keep the
                // previous row's name.
                if (name == null) {
                    name = "UNDEFINED";
                }
                ((BindingViewBigHolder) holder).binding.name.setText(name);
                Spanner spanner = new Spanner();
                // BTC-quoted rows show BTC in blue plus a converted KRW price, while KRW rows show
                // KRW in red and hide the converted price. For example, ETH_BTC reads ETH(BTC).
                if (isBTC) {
                    spanner.append(symbol + "(");
                    spanner.append("BTC", Spans.foreground(App.getApp().getResources().getColor(R.color.md_blue_400)));
                    spanner.append(")");
                    ((BindingViewBigHolder) holder).binding.krwPrice.setText("(" + item.krw_price + "KRW)");
                    ((BindingViewBigHolder) holder).binding.krwPrice.setVisibility(View.VISIBLE);
                } else {
                    spanner.append(symbol + "(");
                    spanner.append("KRW", Spans.foreground(App.getApp().getResources().getColor(R.color.md_red_400)));
                    spanner.append(")");
                    ((BindingViewBigHolder) holder).binding.krwPrice.setVisibility(View.GONE);
                    ((BindingViewBigHolder) holder).binding.krwPrice.setText("");
                }

                ((BindingViewBigHolder) holder).binding.coinSubName.setText(spanner);
                ((BindingViewBigHolder) holder).binding.currentPrice.setText(item.trade_price);
                ((BindingViewBigHolder) holder).binding.pumpTradeVolume.setText(item.pump_trade_volume);


                // Bithumb rows are always shown as pump alerts, using the same sign and color
                // rules as upbitView.
                double value = item.pump_change_rate;
                if (value > 0) {
                    ((BindingViewBigHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                    ((BindingViewBigHolder) holder).binding.notifyValue.setText("+" + value + "%");
                } else if (value == 0) {
                    ((BindingViewBigHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                    ((BindingViewBigHolder) holder).binding.notifyValue.setText(value + "%");
                } else {
                    ((BindingViewBigHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                    ((BindingViewBigHolder) holder).binding.notifyValue.setText(value + "%");
                }


                // chgRate is a percentage string and is shown unscaled, unlike Upbit's fraction:
                // 1.25 with chgAmt 300 gives 1.25% ▲ 300. The sign test parses it as a double, and
                // zero gives a dash in grey.
                String rateSymbol = "";
                if (Double.parseDouble(item.chgRate) == 0) {
                    rateSymbol = "-";
                    ((BindingViewBigHolder) holder).binding.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                } else if (Double.parseDouble(item.chgRate) > 0) {
                    rateSymbol = "▲";
                    ((BindingViewBigHolder) holder).binding.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                } else {
                    rateSymbol = "▼";
                    ((BindingViewBigHolder) holder).binding.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                }
                ((BindingViewBigHolder) holder).binding.changeRate.setText(item.chgRate + "% " + rateSymbol + " " + item.chgAmt);

                ((BindingViewBigHolder) holder).binding.timeStamp.setText(item.update_time);
                ((BindingViewBigHolder) holder).binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onHistoryClick(item);
                        }
                    }
                });

                ((BindingViewBigHolder) holder).binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onHistoryLongClick(item);
                        }
                        return true;
                    }
                });

                ((BindingViewBigHolder) holder).binding.alarmCount.setText(0 + " Alarm");
            } else {
                // Compact layout: the same steps as the large branch, on the small binding.
                Glide.with(context).load("https://coin-images.example/api/img?symbol=" + item.market.replace("_KRW", "").replace("_BTC", "")).into((((BindingViewSmallHolder) holder).binding.coinImg));
                String symbol = item.market.replace("_KRW", "").replace("_BTC", "");

                try {
                    JSONObject option = App.getApp().getBithumb_coin_opt().get(item.market);
                    if (option != null) {
                        if (option.has("memo") && !option.getString("memo").isEmpty()) {
                            ((BindingViewSmallHolder) holder).binding.memoLayout.setVisibility(View.VISIBLE);
                            ((BindingViewSmallHolder) holder).binding.memoText.setText(option.getString("memo"));
                        } else {
                            ((BindingViewSmallHolder) holder).binding.memoLayout.setVisibility(View.GONE);
                            ((BindingViewSmallHolder) holder).binding.memoText.setText("");
                        }
                    } else {
                        ((BindingViewSmallHolder) holder).binding.memoLayout.setVisibility(View.GONE);
                        ((BindingViewSmallHolder) holder).binding.memoText.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String name = null;
                if (App.getApp().getBithumb_market_name_map().get(item.market) != null) {
                    if (CommonUtil.isKor()) {
                        name = App.getApp().getBithumb_market_name_map().get(item.market).getString("korean_name");
                    } else {
                        name = App.getApp().getBithumb_market_name_map().get(item.market).getString("english_name");
                    }
                }

                if (name == null) {
                    name = "UNDEFINED";
                }
                ((BindingViewSmallHolder) holder).binding.name.setText(name);
                Spanner spanner = new Spanner();
                if (isBTC) {
                    spanner.append(symbol + "(");
                    spanner.append("BTC", Spans.foreground(App.getApp().getResources().getColor(R.color.md_blue_400)));
                    spanner.append(")");
                    ((BindingViewSmallHolder) holder).binding.krwPrice.setVisibility(View.VISIBLE);
                    ((BindingViewSmallHolder) holder).binding.krwPrice.setText("(" + item.krw_price + "KRW)");
                } else {
                    spanner.append(symbol + "(");
                    spanner.append("KRW", Spans.foreground(App.getApp().getResources().getColor(R.color.md_red_400)));
                    spanner.append(")");
                    ((BindingViewSmallHolder) holder).binding.krwPrice.setVisibility(View.GONE);
                    ((BindingViewSmallHolder) holder).binding.krwPrice.setText("");
                }

                ((BindingViewSmallHolder) holder).binding.coinSubName.setText(spanner);
                ((BindingViewSmallHolder) holder).binding.currentPrice.setText(item.trade_price);
                ((BindingViewSmallHolder) holder).binding.pumpTradeVolume.setText(item.pump_trade_volume);


                double value = item.pump_change_rate;
                if (value > 0) {
                    ((BindingViewSmallHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                    ((BindingViewSmallHolder) holder).binding.notifyValue.setText("+" + value + "%");
                } else if (value == 0) {
                    ((BindingViewSmallHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                    ((BindingViewSmallHolder) holder).binding.notifyValue.setText(value + "%");
                } else {
                    ((BindingViewSmallHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                    ((BindingViewSmallHolder) holder).binding.notifyValue.setText(value + "%");
                }


                String rateSymbol = "";
                if (Double.parseDouble(item.chgRate) == 0) {
                    rateSymbol = "-";
                    ((BindingViewSmallHolder) holder).binding.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                } else if (Double.parseDouble(item.chgRate) > 0) {
                    rateSymbol = "▲";
                    ((BindingViewSmallHolder) holder).binding.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                } else {
                    rateSymbol = "▼";
                    ((BindingViewSmallHolder) holder).binding.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                }
                ((BindingViewSmallHolder) holder).binding.changeRate.setText(item.chgRate + "% " + rateSymbol + " " + item.chgAmt);

                ((BindingViewSmallHolder) holder).binding.timeStamp.setText(item.update_time);
                ((BindingViewSmallHolder) holder).binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onHistoryClick(item);
                        }
                    }
                });

                ((BindingViewSmallHolder) holder).binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onHistoryLongClick(item);
                        }
                        return true;
                    }
                });

                ((BindingViewSmallHolder) holder).binding.alarmCount.setText(0 + " Alarm");
            }
        } catch (JSONException e) {
            // Reached from either branch when reading the name entry fails. Every step after the
            // failing call is skipped, including setting the click listeners and the alarm count.
            Dlog.e("Bithumb View Error" + e.getMessage());
        }

    }

    /**
     * Fills a Binance, Binance futures or Binance US row. It uses n as the trade count, c as the
     * last price, c_krw as its KRW value, q_krw as volume and, on the large layout only, Q_krw as
     * taker volume. The whole body is guarded by a catch of Exception, so a parse failure is
     * logged and the rest of the row is left unset.
     */
    public void binanceView(PumpHistory item, RecyclerView.ViewHolder holder) {
        // only the big layout hides the trading count beforehand
        if (holder instanceof BindingViewBigHolder) {
            ((BindingViewBigHolder) holder).binding.tradingCount.setVisibility(View.VISIBLE);
        }
        // In the large layout the previous-day section is swapped for the taker section, reversing
        // the reset done in onBindViewHolder.
        try {
            if (holder instanceof BindingViewBigHolder) {
                ((BindingViewBigHolder) holder).binding.dayBeforeLayout.setVisibility(View.GONE);
                ((BindingViewBigHolder) holder).binding.takerLayout.setVisibility(View.VISIBLE);
                ((BindingViewBigHolder) holder).binding.tradingCount.setText(item.n);
                // n is parsed as an int, up to three times, to pick the trade count color: above
                // 4000 red, above 2000 yellow, above 1000 green, otherwise blue. For 2500 the
                // first test fails and the second passes, so it is yellow; exactly 1000 gives
                // blue.
                if (Integer.parseInt(item.n) > 4000) {
                    ((BindingViewBigHolder) holder).binding.tradingCount.setTextColor(context.getResources().getColor(R.color.carbon_red_600));
                } else if (Integer.parseInt(item.n) > 2000) {
                    ((BindingViewBigHolder) holder).binding.tradingCount.setTextColor(context.getResources().getColor(R.color.carbon_yellow_800));
                } else if (Integer.parseInt(item.n) > 1000) {
                    ((BindingViewBigHolder) holder).binding.tradingCount.setTextColor(context.getResources().getColor(R.color.carbon_green_600));
                } else {
                    ((BindingViewBigHolder) holder).binding.tradingCount.setTextColor(context.getResources().getColor(R.color.carbon_blue_600));
                }

                // name is the coin shown as the title and used for the logo; market_name is the
                // quote asset colored in the sub-title.
                String name = item.name;
                String market_name = item.market_name;


                // The logo address is built from name, not from symbol.
                Glide.with(context).load("https://coin-images.example/api/img?symbol=" + name).into((((BindingViewBigHolder) holder).binding.coinImg));
                String symbol = item.symbol;

                try {
                    // Binance options are keyed by item.symbol, whereas Upbit and Bithumb key
                    // theirs by market. A missing option or an empty memo hides and clears the
                    // memo row.
                    JSONObject option = App.getApp().getBinance_coin_opt().get(symbol);
                    if (option != null) {
                        if (option.has("memo") && !option.getString("memo").isEmpty()) {
                            ((BindingViewBigHolder) holder).binding.memoLayout.setVisibility(View.VISIBLE);
                            ((BindingViewBigHolder) holder).binding.memoText.setText(option.getString("memo"));
                        } else {
                            ((BindingViewBigHolder) holder).binding.memoLayout.setVisibility(View.GONE);
                            ((BindingViewBigHolder) holder).binding.memoText.setText("");
                        }
                    } else {
                        ((BindingViewBigHolder) holder).binding.memoLayout.setVisibility(View.GONE);
                        ((BindingViewBigHolder) holder).binding.memoText.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                ((BindingViewBigHolder) holder).binding.name.setText(name);
                // The large layout shows only the quote asset in the sub-title, between two empty
                // appends. The compact layout below shows the symbol with the quote in parentheses
                // instead.
                Spanner spanner = new Spanner();
                spanner.append("");
                // Quote colors: BTC in blue, USDT in red, any other quote in purple.
                spanner.append(market_name, Spans.foreground(App.getApp().getResources().getColor(market_name.equals("BTC") ? R.color.md_blue_400 : market_name.equals("USDT") ? R.color.carbon_red_400 : R.color.md_purple_400)));
                spanner.append("");

                ((BindingViewBigHolder) holder).binding.coinSubName.setText(spanner);
                ((BindingViewBigHolder) holder).binding.currentPrice.setText(item.c);
                ((BindingViewBigHolder) holder).binding.krwPrice.setText("(" + item.c_krw + ")");
                ((BindingViewBigHolder) holder).binding.krwPrice.setVisibility(View.VISIBLE);
                ((BindingViewBigHolder) holder).binding.pumpTradeVolume.setText(item.q_krw);
                ((BindingViewBigHolder) holder).binding.pumpTradeTakerVolume.setText(item.Q_krw);

                // Pump rate with the same sign and color rules as upbitView; Binance rows have no
                // indicator branch.
                double value = item.pump_change_rate;
                if (value > 0) {
                    ((BindingViewBigHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                    ((BindingViewBigHolder) holder).binding.notifyValue.setText("+" + value + "%");
                } else if (value == 0) {
                    ((BindingViewBigHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                    ((BindingViewBigHolder) holder).binding.notifyValue.setText(value + "%");
                } else {
                    ((BindingViewBigHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                    ((BindingViewBigHolder) holder).binding.notifyValue.setText(value + "%");
                }

                ((BindingViewBigHolder) holder).binding.timeStamp.setText(item.update_time);
                ((BindingViewBigHolder) holder).binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onHistoryClick(item);
                        }
                    }
                });

                ((BindingViewBigHolder) holder).binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onHistoryLongClick(item);
                        }
                        return true;
                    }
                });
                ((BindingViewBigHolder) holder).binding.alarmCount.setText(0 + " Alarm");
            } else {
                ((BindingViewSmallHolder) holder).binding.dayBeforeLayout.setVisibility(View.GONE);
                // Compact layout: hides the previous-day section and shows no taker volume. The
                // trade count text and color are set below without changing its visibility.
                String name = item.name;
                String market_name = item.market_name;

                Glide.with(context).load("https://coin-images.example/api/img?symbol=" + name).into((((BindingViewSmallHolder) holder).binding.coinImg));
                String symbol = item.symbol;
                try {
                    JSONObject option = App.getApp().getBinance_coin_opt().get(symbol);
                    if (option != null) {
                        if (option.has("memo") && !option.getString("memo").isEmpty()) {
                            ((BindingViewSmallHolder) holder).binding.memoLayout.setVisibility(View.VISIBLE);
                            ((BindingViewSmallHolder) holder).binding.memoText.setText(option.getString("memo"));
                        } else {
                            ((BindingViewSmallHolder) holder).binding.memoLayout.setVisibility(View.GONE);
                            ((BindingViewSmallHolder) holder).binding.memoText.setText("");
                        }
                    } else {
                        ((BindingViewSmallHolder) holder).binding.memoLayout.setVisibility(View.GONE);
                        ((BindingViewSmallHolder) holder).binding.memoText.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                ((BindingViewSmallHolder) holder).binding.name.setText(name);
                ((BindingViewSmallHolder) holder).binding.tradingCount.setText(item.n);
                // Same color thresholds as in the large layout, so 4001 trades are red and 900 are
                // blue.
                if (Integer.parseInt(item.n) > 4000) {
                    ((BindingViewSmallHolder) holder).binding.tradingCount.setTextColor(context.getResources().getColor(R.color.carbon_red_600));
                } else if (Integer.parseInt(item.n) > 2000) {
                    ((BindingViewSmallHolder) holder).binding.tradingCount.setTextColor(context.getResources().getColor(R.color.carbon_yellow_800));
                } else if (Integer.parseInt(item.n) > 1000) {
                    ((BindingViewSmallHolder) holder).binding.tradingCount.setTextColor(context.getResources().getColor(R.color.carbon_green_600));
                } else {
                    ((BindingViewSmallHolder) holder).binding.tradingCount.setTextColor(context.getResources().getColor(R.color.carbon_blue_600));
                }

                // Here the sub-title is the symbol followed by the quote in parentheses, with the
                // quote colored by the same rule as above.
                Spanner spanner = new Spanner();
                spanner.append(symbol + "(");
                spanner.append(market_name, Spans.foreground(App.getApp().getResources().getColor(market_name.equals("BTC") ? R.color.md_blue_400 : market_name.equals("USDT") ? R.color.carbon_red_400 : R.color.md_purple_400)));
                spanner.append(")");

                ((BindingViewSmallHolder) holder).binding.coinSubName.setText(spanner);
                ((BindingViewSmallHolder) holder).binding.currentPrice.setText(item.c);

                ((BindingViewSmallHolder) holder).binding.krwPrice.setText("(" + item.c_krw + ")");
                ((BindingViewSmallHolder) holder).binding.krwPrice.setVisibility(View.VISIBLE);
                ((BindingViewSmallHolder) holder).binding.pumpTradeVolume.setText(item.q_krw);


                double value = item.pump_change_rate;
                if (value > 0) {
                    ((BindingViewSmallHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                    ((BindingViewSmallHolder) holder).binding.notifyValue.setText("+" + value + "%");
                } else if (value == 0) {
                    ((BindingViewSmallHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                    ((BindingViewSmallHolder) holder).binding.notifyValue.setText(value + "%");
                } else {
                    ((BindingViewSmallHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                    ((BindingViewSmallHolder) holder).binding.notifyValue.setText(value + "%");
                }

                ((BindingViewSmallHolder) holder).binding.timeStamp.setText(item.update_time);
                ((BindingViewSmallHolder) holder).binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onHistoryClick(item);
                        }
                    }
                });

                ((BindingViewSmallHolder) holder).binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onHistoryLongClick(item);
                        }
                        return true;
                    }
                });
                ((BindingViewSmallHolder) holder).binding.alarmCount.setText(0 + " Alarm");
            }
        } catch (Exception e) {
            // Any exception from either branch lands here and is logged, including a
            // NumberFormatException from parsing n. Every step after the failure is skipped.
            Dlog.e("Binanace View error " + e.getMessage());
        }

    }


    /**
     * Fills a KuCoin row with the same fields and layout choices as binanceView, but without trade
     * count or taker volume. On the large layout the trade count is visible with empty text, and
     * the taker section is hidden.
     */
    public void kucoinView(PumpHistory item, RecyclerView.ViewHolder holder) {
        // only the big layout hides the trading count beforehand
        if (holder instanceof BindingViewBigHolder) {
            ((BindingViewBigHolder) holder).binding.tradingCount.setVisibility(View.VISIBLE);
            ((BindingViewBigHolder) holder).binding.tradingCount.setText("");
        }
        try {
            // Large layout: the previous-day and taker sections are both hidden, leaving the
            // common price, volume and alert fields.
            if (holder instanceof BindingViewBigHolder) {
                ((BindingViewBigHolder) holder).binding.dayBeforeLayout.setVisibility(View.GONE);
                ((BindingViewBigHolder) holder).binding.takerLayout.setVisibility(View.GONE);

                String name = item.name;
                String market_name = item.market_name;


                // As for Binance, the logo address is built from name.
                Glide.with(context).load("https://coin-images.example/api/img?symbol=" + name).into((((BindingViewBigHolder) holder).binding.coinImg));
                String symbol = item.symbol;
                try {
                    // KuCoin options come from their own map, also keyed by item.symbol, with the
                    // same memo rule.
                    JSONObject option = App.getApp().getKucoin_coin_opt().get(symbol);
                    if (option != null) {
                        if (option.has("memo") && !option.getString("memo").isEmpty()) {
                            ((BindingViewBigHolder) holder).binding.memoLayout.setVisibility(View.VISIBLE);
                            ((BindingViewBigHolder) holder).binding.memoText.setText(option.getString("memo"));
                        } else {
                            ((BindingViewBigHolder) holder).binding.memoLayout.setVisibility(View.GONE);
                            ((BindingViewBigHolder) holder).binding.memoText.setText("");
                        }
                    } else {
                        ((BindingViewBigHolder) holder).binding.memoLayout.setVisibility(View.GONE);
                        ((BindingViewBigHolder) holder).binding.memoText.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                ((BindingViewBigHolder) holder).binding.name.setText(name);
                // Quote-only sub-title, colored by the same BTC, USDT and other rule as
                // binanceView.
                Spanner spanner = new Spanner();
                spanner.append("");
                spanner.append(market_name, Spans.foreground(App.getApp().getResources().getColor(market_name.equals("BTC") ? R.color.md_blue_400 : market_name.equals("USDT") ? R.color.carbon_red_400 : R.color.md_purple_400)));
                spanner.append("");

                ((BindingViewBigHolder) holder).binding.coinSubName.setText(spanner);
                ((BindingViewBigHolder) holder).binding.currentPrice.setText(item.c);
                ((BindingViewBigHolder) holder).binding.krwPrice.setText("(" + item.c_krw + ")");
                ((BindingViewBigHolder) holder).binding.krwPrice.setVisibility(View.VISIBLE);
                ((BindingViewBigHolder) holder).binding.pumpTradeVolume.setText(item.q_krw);

                // Pump rate with the same sign and color rules as the other binders; KuCoin rows
                // have no indicator branch.
                double value = item.pump_change_rate;
                if (value > 0) {
                    ((BindingViewBigHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                    ((BindingViewBigHolder) holder).binding.notifyValue.setText("+" + value + "%");
                } else if (value == 0) {
                    ((BindingViewBigHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                    ((BindingViewBigHolder) holder).binding.notifyValue.setText(value + "%");
                } else {
                    ((BindingViewBigHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                    ((BindingViewBigHolder) holder).binding.notifyValue.setText(value + "%");
                }

                ((BindingViewBigHolder) holder).binding.timeStamp.setText(item.update_time);
                ((BindingViewBigHolder) holder).binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onHistoryClick(item);
                        }
                    }
                });

                ((BindingViewBigHolder) holder).binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onHistoryLongClick(item);
                        }
                        return true;
                    }
                });
                ((BindingViewBigHolder) holder).binding.alarmCount.setText(0 + " Alarm");
            } else {
                ((BindingViewSmallHolder) holder).binding.dayBeforeLayout.setVisibility(View.GONE);
                // The compact KuCoin layout mirrors the compact Binance one, except that it has no
                // trade count.
                String name = item.name;
                String market_name = item.market_name;

                Glide.with(context).load("https://coin-images.example/api/img?symbol=" + name).into((((BindingViewSmallHolder) holder).binding.coinImg));
                String symbol = item.symbol;

                try {
                    JSONObject option = App.getApp().getKucoin_coin_opt().get(symbol);
                    if (option != null) {
                        if (option.has("memo") && !option.getString("memo").isEmpty()) {
                            ((BindingViewSmallHolder) holder).binding.memoLayout.setVisibility(View.VISIBLE);
                            ((BindingViewSmallHolder) holder).binding.memoText.setText(option.getString("memo"));
                        } else {
                            ((BindingViewSmallHolder) holder).binding.memoLayout.setVisibility(View.GONE);
                            ((BindingViewSmallHolder) holder).binding.memoText.setText("");
                        }
                    } else {
                        ((BindingViewSmallHolder) holder).binding.memoLayout.setVisibility(View.GONE);
                        ((BindingViewSmallHolder) holder).binding.memoText.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                ((BindingViewSmallHolder) holder).binding.name.setText(name);
                // The sub-title is the symbol followed by the colored quote in parentheses, as in
                // the compact Binance row.
                Spanner spanner = new Spanner();
                spanner.append(symbol + "(");
                spanner.append(market_name, Spans.foreground(App.getApp().getResources().getColor(market_name.equals("BTC") ? R.color.md_blue_400 : market_name.equals("USDT") ? R.color.carbon_red_400 : R.color.md_purple_400)));
                spanner.append(")");

                ((BindingViewSmallHolder) holder).binding.coinSubName.setText(spanner);
                ((BindingViewSmallHolder) holder).binding.currentPrice.setText(item.c);

                ((BindingViewSmallHolder) holder).binding.krwPrice.setText("(" + item.c_krw + ")");
                ((BindingViewSmallHolder) holder).binding.krwPrice.setVisibility(View.VISIBLE);
                ((BindingViewSmallHolder) holder).binding.pumpTradeVolume.setText(item.q_krw);


                double value = item.pump_change_rate;
                if (value > 0) {
                    ((BindingViewSmallHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                    ((BindingViewSmallHolder) holder).binding.notifyValue.setText("+" + value + "%");
                } else if (value == 0) {
                    ((BindingViewSmallHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                    ((BindingViewSmallHolder) holder).binding.notifyValue.setText(value + "%");
                } else {
                    ((BindingViewSmallHolder) holder).binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                    ((BindingViewSmallHolder) holder).binding.notifyValue.setText(value + "%");
                }

                ((BindingViewSmallHolder) holder).binding.timeStamp.setText(item.update_time);
                ((BindingViewSmallHolder) holder).binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onHistoryClick(item);
                        }
                    }
                });

                ((BindingViewSmallHolder) holder).binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onHistoryLongClick(item);
                        }
                        return true;
                    }
                });
                ((BindingViewSmallHolder) holder).binding.alarmCount.setText(0 + " Alarm");
            }
        } catch (Exception e) {
            // Catches any exception from either branch and logs it under a KuCoin tag; the
            // remaining steps of the row are skipped.
            Dlog.e("Kucoin View error " + e.getMessage());
        }


    }

    /**
     * Holder for the large row layout. Its badge, taker and trade count sections are the ones the
     * reset in onBindViewHolder works on.
     */
    public class BindingViewBigHolder extends RecyclerView.ViewHolder {
        private RecyclerPumpHistoryItemBinding binding;

        public BindingViewBigHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches the generated binding to the inflated view. The cast
            // holds because onCreateViewHolder only builds this holder from
            // recycler_pump_history_item.
            binding = (RecyclerPumpHistoryItemBinding) DataBindingUtil.bind(itemView);

        }

        /**
         * Exposes the binding to other classes; the adapter itself reads the private field
         * directly, which Java allows from the enclosing class.
         */
        public RecyclerPumpHistoryItemBinding getBinding() {
            return binding;
        }
    }

    /**
     * Holder for the compact row layout, used whenever viewType is not 0.
     */
    public class BindingViewSmallHolder extends RecyclerView.ViewHolder {
        private RecyclerPumpHistorySmallItemBinding binding;

        public BindingViewSmallHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder only builds this holder from
            // recycler_pump_history_small_item.
            binding = (RecyclerPumpHistorySmallItemBinding) DataBindingUtil.bind(itemView);

        }

        public RecyclerPumpHistorySmallItemBinding getBinding() {
            return binding;
        }
    }
}
