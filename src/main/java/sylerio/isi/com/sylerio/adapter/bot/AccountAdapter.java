/*
 * Lists exchange account balances. Each row shows a coin logo and the held amount valued in won.
 * When a live price is known, the row also shows the profit percent, the profit amount and a sell
 * button. The price and market maps are set from outside and read at bind time, so a change to
 * them shows only after rows are rebound. Taps go to OnItemClickListener, which must be set before
 * the user taps, because the handlers call it without a null check.
 */
package sylerio.isi.com.sylerio.adapter.bot;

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
import sylerio.isi.com.sylerio.databinding.RecyclerAccountItemBinding;
import sylerio.isi.com.sylerio.trade.upbit.upbit_beans.Account;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountAdapter extends ListAdapter<Account, AccountAdapter.BindingViewHolder> implements Constant {

    Context context;
    OnItemClickListener onItemClickListener;

    /**
     * Keyed by currency code. Each JSON value is read for krw_price to compute profit, and for
     * trade_price to pass to sell.
     */
    Map<String, JSONObject> symbolPrice;
    /**
     * Maps a currency code to the market name passed to sell. Rows still bind without it, but sell
     * then shows a message instead.
     */
    Map<String, String> symbolMarket;

    /**
     * Won symbol as rendered for the device's default locale, appended to every amount.
     */
    final String WON = Currency.getInstance(Locale.KOREA).getSymbol();

    public AccountAdapter(Context context) {
        super(new DiffUtil.ItemCallback<Account>() {
            @Override
            public boolean areItemsTheSame(Account oldItem, Account newItem) {
                // Rows match by currency code, ignoring case.
                return oldItem.currency.equalsIgnoreCase(newItem.currency);
            }

            @Override
            public boolean areContentsTheSame(Account oldItem, Account newItem) {
                // Always false, so every kept row is rebound on each submitted list and picks up
                // the current price maps.
                return false;
            }
        });

        this.context = context;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSymbolPrice(Map<String, JSONObject> symbolPrice) {
        this.symbolPrice = symbolPrice;
    }

    public Map<String, JSONObject> getSymbolPrice() {
        return symbolPrice;
    }

    public Map<String, String> getSymbolMarket() {
        return symbolMarket;
    }

    public void setSymbolMarket(Map<String, String> symbolMarket) {
        this.symbolMarket = symbolMarket;
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_account_item, parent, false);
        return new BindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        final Account item = getItem(position);

        // The logo image is fetched by currency code from the exchange's static logo path into the
        // symbol view.
        Glide.with(context)
                .load("https://static.upbit.com/logos/" + item.currency + ".png")
                .into(holder.binding.symbol);

        holder.binding.currency.setText(item.currency);
        holder.binding.currency.setOnClickListener(v -> onItemClickListener.onHistoryClick(item));

        // Hidden by default and shown only once a price is known, so a recycled row never keeps a
        // sell button for a coin without a price.
        holder.binding.sell.setVisibility(View.GONE);

        if (item.currency.equalsIgnoreCase("KRW")) {
            // Won rows show the raw balance, with any locked amount in parentheses. A balance of
            // 1234567.6 formats as 1,234,568, since dc_0f keeps no fraction digits.
            holder.binding.buyTotalKrw.setText(dc_0f.format(item.balance) + WON + (item.locked > 0 ? "(" + dc_0f.format(item.locked) + WON + ")" : ""));
            holder.binding.profitLayout.setVisibility(View.GONE);
        } else {
            // Cost basis in won at the average buy price: a balance of 0.5 at an average of
            // 40,000,000 gives 20,000,000, and a locked 0.1 gives 4,000,000, shown in parentheses.
            double totalBuyPriceKrw = (item.balance * item.avg_buy_price);
            double lockedBuyPriceKrw = (item.locked * item.avg_buy_price);
            holder.binding.buyTotalKrw.setText(dc_0f.format(totalBuyPriceKrw) + WON + (lockedBuyPriceKrw > 0 ? "(" + dc_0f.format(lockedBuyPriceKrw) + WON + ")" : ""));

            if (symbolPrice != null && symbolPrice.get(item.currency) != null) {
                holder.binding.profitLayout.setVisibility(View.VISIBLE);
                // Stays 0 if the price entry lacks krw_price, which shows as a grey 0.00%.
                double profitPercent = 0.0;
                try {
                    double trade_price = this.symbolPrice.get(item.currency).getDouble("krw_price");
                    // Percent gain against the average price: average 40,000,000 and price
                    // 44,000,000 give 10.0. A zero average buy price leaves the percent at 0.
                    if (item.avg_buy_price != 0) {
                        profitPercent = (trade_price - item.avg_buy_price) / item.avg_buy_price;
                        profitPercent *= 100;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Gains show red, losses blue and zero grey.
                if (profitPercent > 0) {
                    holder.binding.profitPercent.setTextColor(context.getResources().getColor(R.color.carbon_red_600)) ;
                    holder.binding.profitTotalKrw.setTextColor(context.getResources().getColor(R.color.carbon_red_600));
                } else if (profitPercent < 0) {
                    holder.binding.profitPercent.setTextColor(context.getResources().getColor(R.color.carbon_blue_600)) ;
                    holder.binding.profitTotalKrw.setTextColor(context.getResources().getColor(R.color.carbon_blue_600));
                } else {
                    holder.binding.profitPercent.setTextColor(context.getResources().getColor(R.color.carbon_grey_400)) ;
                    holder.binding.profitTotalKrw.setTextColor(context.getResources().getColor(R.color.carbon_grey_400));
                }

                holder.binding.profitPercent.setText(String.format("%.2f", profitPercent) + "%");

                // The profit amount applies the percent to the whole cost basis: with the costs
                // above and 10 percent, (20,000,000 + 4,000,000) × 0.1 = 2,400,000.
                holder.binding.profitTotalKrw.setText(dc_0f.format((totalBuyPriceKrw + lockedBuyPriceKrw) * (profitPercent * 0.01)));

                holder.binding.sell.setVisibility(View.VISIBLE);
                holder.binding.sell.setOnClickListener(v -> {
                    // Checked again at tap time, since the setters can replace the maps after the
                    // row was bound. sell receives the market name and the entry's trade_price,
                    // not krw_price.
                    if (symbolMarket != null && symbolMarket.get(item.currency) != null && symbolPrice != null && symbolPrice.get(item.currency) != null) {
                        try {
                            onItemClickListener.sell(symbolMarket.get(item.currency), symbolPrice.get(item.currency).getDouble("trade_price"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        App.showMessage("symbolMarket is Null");
                    }
                });
            } else {
                holder.binding.profitLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * dc_8f keeps up to eight fraction digits and dc_0f none. Both group thousands with commas and
     * drop trailing zeros.
     */
    static final DecimalFormat dc_8f = new DecimalFormat("###,###,###,###.########");
    static final DecimalFormat dc_0f = new DecimalFormat("###,###,###,###");

    public interface OnItemClickListener {
        void onHistoryClick(Account order);
        void sell(String market, Double position);
    }

    public class BindingViewHolder extends RecyclerView.ViewHolder {
        private RecyclerAccountItemBinding binding;

        public BindingViewHolder(@NonNull View itemView) {
            super(itemView);

            // Generated binding for the row, created once per holder and reused on every bind.
            binding = DataBindingUtil.bind(itemView);
        }

        public RecyclerAccountItemBinding getBinding() {
            return binding;
        }
    }
}
