/*
 * Lists open exchange orders with logo, market, side and request price. When a live price is known
 * for the coin, the row also shows its current price and the remaining and total volume. Prices
 * are formatted with more fraction digits the smaller they are. The market tap and the cancel
 * button forward the order to OnItemClickListener. That listener must be set before the user taps,
 * because neither handler checks for null.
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
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.RecyclerOrderItemBinding;
import sylerio.isi.com.sylerio.trade.upbit.upbit_beans.Order;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAdapter extends ListAdapter<Order, OrderAdapter.BindingViewHolder> implements Constant {

    Context context;

    OnItemClickListener onItemClickListener;

    /**
     * Maps a coin code to its price JSON; only krw_price is read, at bind time.
     */
    Map<String, JSONObject> symbolPrice;

    /**
     * Formatters with two, three, four and zero fraction digits, grouped by thousands, with
     * trailing zeros dropped.
     */
    DecimalFormat dc_2f = new DecimalFormat("###,###,###,###.##");
    DecimalFormat dc_3f = new DecimalFormat("###,###,###,###.###");
    DecimalFormat dc_4f = new DecimalFormat("###,###,###,###.####");
    DecimalFormat dc = new DecimalFormat("###,###,###,###");

    public OrderAdapter(Context context) {
        super(new DiffUtil.ItemCallback<Order>() {
            @Override
            public boolean areItemsTheSame(Order oldItem, Order newItem) {
                // Orders match by uuid, ignoring case.
                return oldItem.uuid.equalsIgnoreCase(newItem.uuid);
            }

            @Override
            public boolean areContentsTheSame(Order oldItem, Order newItem) {
                // Always false, so every kept row rebinds on each submitted list with the current
                // price map.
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

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_order_item, parent, false);
        return new BindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        final Order item = getItem(position);

        // The coin code is the part after the first hyphen, so "KRW-BTC" gives "BTC". A market
        // with no hyphen throws here.
        String symbol = item.market.split("-")[1];

        // The logo is fetched by coin code from the exchange's static logo path.
        Glide.with(context)
                .load("https://static.upbit.com/logos/" + symbol + ".png")
                .into(holder.binding.symbol);

        holder.binding.market.setText(item.market);
        holder.binding.market.setOnClickListener(v-> onItemClickListener.onHistoryClick(item));

        holder.binding.type.setText(item.side.equals("bid") ? "매수" : "매도");

        // A bid is colored red and any other side blue, matching the two labels set just above.
        if (item.side.equalsIgnoreCase("bid")) {
            holder.binding.type.setTextColor(context.getResources().getColor(R.color.carbon_red_600));
        } else {
            holder.binding.type.setTextColor(context.getResources().getColor(R.color.carbon_blue_600));
        }

        holder.binding.cancleOrder.setOnClickListener(v -> {
             onItemClickListener.onOrderCancel(item);
        });

        if (symbolPrice != null && symbolPrice.get(symbol) != null) {
            // Stays 0 if krw_price is missing, and then formats through the four-digit branch as
            // "0".
            double trade_price = 0.0;
            try {
                trade_price = symbolPrice.get(symbol).getDouble("krw_price");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Smaller prices get more digits: 12345.6 shows 12,346, 12.3456 shows 12.35, 0.5678
            // shows 0.568 and 0.01234 shows 0.0123. Negative values take the four-digit branch.
            if (trade_price >= 100) {
                holder.binding.currentPrice.setText(dc.format(trade_price));
            } else if (trade_price < 0.1) {
                holder.binding.currentPrice.setText(dc_4f.format(trade_price));
            } else if (trade_price < 1) {
                holder.binding.currentPrice.setText(dc_3f.format(trade_price));
            } else {
                holder.binding.currentPrice.setText(dc_2f.format(trade_price));
            }

            // Eight fraction digits, zero-padded, so 0.5 shows 0.50000000.
            holder.binding.remainBalance.setText(String.format("%.8f", item.remaining_volume));
            holder.binding.totalBalance.setText(String.format("%.8f", item.volume));

        } else {
            // Cleared rather than left alone, so a recycled row never shows another order's price
            // or volumes.
            holder.binding.currentPrice.setText("");
            holder.binding.remainBalance.setText("");
            holder.binding.totalBalance.setText("");
        }

        // The request price uses the same tiers as the current price and is shown whether or not a
        // live price exists.
        if (item.price >= 100) {
            holder.binding.requestPrice.setText(dc.format(item.price));
        } else if (item.price < 0.1) {
            holder.binding.requestPrice.setText(dc_4f.format(item.price));
        } else if (item.price < 1) {
            holder.binding.requestPrice.setText(dc_3f.format(item.price));
        } else {
            holder.binding.requestPrice.setText(dc_2f.format(item.price));
        }
    }

    public interface OnItemClickListener {
        void onHistoryClick(Order item);
        void onOrderCancel(Order item);
    }

    public class BindingViewHolder extends RecyclerView.ViewHolder {
        private RecyclerOrderItemBinding binding;

        public BindingViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
        }

        public RecyclerOrderItemBinding getBinding() {
            return binding;
        }
    }
}
