/*
 * Shows one row per ExchangePrice in a RecyclerView list, pairing the getUpbit_krw() JSON quote
 * with the KRW-converted getBinance_usdt() quote and the premium between them. ListAdapter diffs
 * submitted lists by symbol. onBindViewHolder reads each field from the JSON objects, picks a
 * number format by magnitude and sets text and colour on the data-bound row. Either quote may be
 * null, and then its views are blanked; the premium needs both quotes. Taps on the favorite icon
 * and on the symbol go to OnFavoriteChangeListener, which owns any change to the item.
 */
package sylerio.isi.com.sylerio.fragment.pump.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.exchange.ExchangePrice;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.RecyclerExchangePriceItemBinding;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;

import org.json.JSONException;

public class ExchangePriceAdapter extends ListAdapter<ExchangePrice, ExchangePriceAdapter.BindingViewHolder> implements Constant {

    /**
     * Callback for row taps; the adapter only reports them and changes neither the item nor its
     * own list.
     */
    public interface OnFavoriteChangeListener {
        void onFavoriteChange(ExchangePrice item, boolean favorite);

        void onSymbolClick(ExchangePrice item);
    }

    Context context;

    /**
     * Formats shared by every bind: thousands grouping with up to 2, 3 or 4 optional fraction
     * digits, or none for dc; trailing zeros are dropped, so 1.50 prints as 1.5.
     */
    DecimalFormat dc_2f = new DecimalFormat("###,###,###,###.##");
    DecimalFormat dc_3f = new DecimalFormat("###,###,###,###.###");
    DecimalFormat dc_4f = new DecimalFormat("###,###,###,###.####");
    DecimalFormat dc = new DecimalFormat("###,###,###,###");
    OnFavoriteChangeListener listener;

    /**
     * Codes compared against the integer "w" field of the first quote to pick the wallet status
     * label and colour.
     */
    int WALLET_UNSUPPORT = -1;
    int WALLET_WORKING = 0;
    int WALLET_PAUSED = 1;
    int WALLET_WITHRAW_ONLY = 2;
    int WALLET_DEPOSIT_ONLY = 3;

    public ExchangePriceAdapter(Context context, OnFavoriteChangeListener l) {
        super(new DiffUtil.ItemCallback<ExchangePrice>() {
            @Override
            public boolean areItemsTheSame(ExchangePrice oldItem, ExchangePrice newItem) {
                // Rows are matched by symbol, so two items with the same symbol count as one row
                // across updates.
                return oldItem.getSymbol().equals(newItem.getSymbol());
            }

            @Override
            public boolean areContentsTheSame(ExchangePrice oldItem, ExchangePrice newItem) {
                // Returning false makes DiffUtil treat every matched row as changed, so each
                // submitted list rebinds all rows that survive the diff.
                return false;
            }
        });
        this.listener = l;
        this.context = context;
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_exchange_price_item, parent, false);
        return new BindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        // Every JSON read below can throw JSONException; a missing key stops binding at that
        // point, and later views keep the text they had from the holder's previous item.
        ExchangePrice item = getItem(position);
        try {
            if (item.getUpbit_krw() != null) {

                // The logo URL is built from the "s" field, which is the same value shown as the
                // symbol text.
                Glide.with(context)
                        .load("https://static.upbit.com/logos/" + item.getUpbit_krw().getString("s") + ".png")
                        .into(holder.binding.symbolImg);
                holder.binding.symbol.setText(item.getUpbit_krw().getString("s"));

                double upbitPrice = item.getUpbit_krw().getDouble("c");
                // Decimals grow as the price shrinks: 12,345.6 shows as 12,346, 5.678 as 5.68,
                // 0.5678 as 0.568 and 0.056789 as 0.0568.
                if (upbitPrice >= 100) {
                    holder.binding.c1.setText(dc.format(upbitPrice));
                } else if (upbitPrice < 0.1) {
                    holder.binding.c1.setText(dc_4f.format(upbitPrice));
                } else if (upbitPrice < 1) {
                    holder.binding.c1.setText(dc_3f.format(upbitPrice));
                } else {
                    holder.binding.c1.setText(dc_2f.format(upbitPrice));
                }

                double upbitChangeRate = item.getUpbit_krw().getDouble("p");

                // "p" is a fraction scaled to percent, so 0.0234 shows as 2.34%; zero or positive
                // is red, negative is blue.
                holder.binding.p1.setText(String.format("%.2f", upbitChangeRate * 100) + "%");
                if (upbitChangeRate >= 0) {
                    holder.binding.p1.setTextColor(context.getResources().getColor(R.color.carbon_red_600));
                } else {
                    holder.binding.p1.setTextColor(context.getResources().getColor(R.color.carbon_blue_600));
                }


                double upbitChangePrice = item.getUpbit_krw().getDouble("c_v");

                // Negative changes never reach the >= 100 branch, so -1500 is printed by dc_2f as
                // -1,500.
                if (upbitChangePrice >= 100) {
                    holder.binding.p2.setText(dc.format(upbitChangePrice));
                } else {
                    holder.binding.p2.setText(dc_2f.format(upbitChangePrice));
                }

                double upbitVolume = item.getUpbit_krw().getDouble("v_k");

                // Volume is shown in units of 10^8 with no decimals: 2,345,000,000 becomes 23,
                // followed by the unit suffix.
                upbitVolume = upbitVolume / 100000000;
                holder.binding.v1.setText(dc.format(upbitVolume) + "억");

                int w = item.getUpbit_krw().getInt("w");
                if (w == WALLET_WORKING) {
                    holder.binding.walletStatus.setText("지갑정상");
                    holder.binding.walletStatus.setTextColor(context.getResources().getColor(R.color.carbon_green_600));

                } else if (w == WALLET_PAUSED) {
                    holder.binding.walletStatus.setText("지갑정지");
                    holder.binding.walletStatus.setTextColor(context.getResources().getColor(R.color.carbon_red_600));

                } else if (w == WALLET_WITHRAW_ONLY) {
                    holder.binding.walletStatus.setText("출금가능");
                    holder.binding.walletStatus.setTextColor(context.getResources().getColor(R.color.carbon_red_600));
                } else if (w == WALLET_DEPOSIT_ONLY) {
                    holder.binding.walletStatus.setText("입금가능");
                    holder.binding.walletStatus.setTextColor(context.getResources().getColor(R.color.carbon_yellow_800));
                } else {
                    holder.binding.walletStatus.setText("");

                }
            } else {
                // Every view is reset because the holder may be recycled from a row that had this
                // quote.
                Glide.with(context).clear(holder.binding.symbolImg);
                holder.binding.symbol.setText("");
                holder.binding.c1.setText("");
                holder.binding.p1.setText("");
                holder.binding.p2.setText("");
                holder.binding.v1.setText("");
                holder.binding.walletStatus.setText("");
            }

            if (item.getBinance_usdt() != null) {
                // c_k is the price already converted to KRW and uses the same magnitude thresholds
                // as c1.
                double binancePriceKrw = item.getBinance_usdt().getDouble("c_k");
                if (binancePriceKrw >= 100) {
                    holder.binding.c2.setText(dc.format(binancePriceKrw));
                } else if (binancePriceKrw < 0.1) {
                    holder.binding.c2.setText(dc_4f.format(binancePriceKrw));
                } else if (binancePriceKrw < 1) {
                    holder.binding.c2.setText(dc_3f.format(binancePriceKrw));
                } else {
                    holder.binding.c2.setText(dc_2f.format(binancePriceKrw));
                }


                double binanceVolume = item.getBinance_usdt().getDouble("v_k");
                binanceVolume = binanceVolume / 100000000;
                holder.binding.v2.setText(dc.format(binanceVolume) + "억");
            } else {
                holder.binding.c2.setText("");
                holder.binding.v2.setText("");
            }


            if (item.getUpbit_krw() != null && item.getBinance_usdt() != null) {
                double upbitPrice = item.getUpbit_krw().getDouble("c");
                double binancePriceKrw = item.getBinance_usdt().getDouble("c_k");
                // Premium relative to the converted price: c 52,000 and c_k 50,000 give (2,000 /
                // 50,000) * 100 = 4.00%.
                double premiumPercent = (upbitPrice - binancePriceKrw) / binancePriceKrw * 100;
                holder.binding.kp1.setText(String.format("%.2f", premiumPercent) + "%");
                if (premiumPercent >= 0) {
                    holder.binding.kp1.setTextColor(context.getResources().getColor(R.color.carbon_red_600));
                } else {
                    holder.binding.kp1.setTextColor(context.getResources().getColor(R.color.carbon_blue_600));
                }

                // Absolute gap in the same currency; the numbers above print 2,000, and any
                // negative gap uses dc_2f.
                double priceGap = item.getUpbit_krw().getDouble("c") - item.getBinance_usdt().getDouble("c_k");
                if (priceGap >= 100) {
                    holder.binding.kp2.setText(dc.format(priceGap));
                } else {
                    holder.binding.kp2.setText(dc_2f.format(priceGap));
                }
            } else {
                holder.binding.kp1.setText("");
                holder.binding.kp2.setText("");
            }


            if (item.isFavorite()) {

                // The tint shows the stored flag at bind time; a click does not retint the icon
                // until the row is bound again.
                holder.binding.favorite.setColorFilter(ContextCompat.getColor(App.getApp(), R.color.carbon_red_600), PorterDuff.Mode.SRC_IN);
            } else {
                holder.binding.favorite.setColorFilter(ContextCompat.getColor(App.getApp(), R.color.carbon_grey_600), PorterDuff.Mode.SRC_IN);
            }
            holder.binding.favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (listener != null) {
                        // Passes the requested new state, the inverse of the current flag, and
                        // leaves the item untouched.
                        listener.onFavoriteChange(item, !item.isFavorite());
                    }
                }
            });
            holder.binding.symbol.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSymbolClick(item);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the data binding for a row view created by onCreateViewHolder.
     */
    public class BindingViewHolder extends RecyclerView.ViewHolder {
        private RecyclerExchangePriceItemBinding binding;

        public BindingViewHolder(View rowView) {
            super(rowView);
            binding = DataBindingUtil.bind(rowView);
        }

        public RecyclerExchangePriceItemBinding getBinding() {
            return binding;
        }

    }
}
