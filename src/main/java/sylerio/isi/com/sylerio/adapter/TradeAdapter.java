/*
 * Shows a rolling list of recent trades with the newest first, each with its time and its value
 * converted to won. `addItem` pushes each trade to the top and trims the list. `setKrw_btc_price`
 * switches the value calculation between direct won pricing and conversion through a BTC price.
 * Every change redraws the whole list.
 */
package sylerio.isi.com.sylerio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.beans.websocket.Trade;
import sylerio.isi.com.sylerio.databinding.RecyclerTradeItemBinding;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TradeAdapter extends RecyclerView.Adapter<TradeAdapter.ItemViewHolder> {

    /**
     * The won currency symbol from the Korean locale, appended after each formatted amount.
     */
    final String WON = Currency.getInstance(Locale.KOREA).getSymbol();
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
    /**
     * Groups thousands and drops fractions: 1234567.8 becomes "1,234,568".
     */
    DecimalFormat dc = new DecimalFormat("###,###,###,###");

    /**
     * Once an insert brings the list to this size, the oldest entry is dropped, so at most 99
     * trades are held.
     */
    int MAX_SIZE = 100;

    /**
     * A negative value means trade prices are already in won. A non-negative value is the won
     * price of one BTC and is used to convert BTC-priced trades.
     */
    double krw_btc_price = -1;

    public void setKrw_btc_price(double krw_btc_price) {
        this.krw_btc_price = krw_btc_price;
    }

    List<Trade> items = new ArrayList<>();


    public void clear() {
       items.clear();
       notifyDataSetChanged();
    }

    public void addItem(Trade trade) {
        // Inserting at index 0 keeps the newest trade at the top of the list.
        items.add(0, trade);
        if (items.size() == MAX_SIZE) {

            items.remove(MAX_SIZE - 1);
        }

        notifyDataSetChanged();

    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_trade_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Trade currency = items.get(position);
        holder.onBind(currency);

        // The trade timestamp is a string of epoch milliseconds and is shown as hours, minutes and
        // seconds.
        holder.binding.timestamp.setText(sdf.format(new Date(Long.parseLong(currency.getTrade_timestamp()))));

        // For example, price 0.0001 times volume "2" times a BTC price of 50,000,000 gives 10,000,
        // shown as "10,000" followed by the won sign.
        if (krw_btc_price < 0) {
            holder.binding.tradeKrwVolume.setText(dc.format(currency.getTrade_price() * Double.parseDouble(currency.getTrade_volume())) + WON);
        } else {
            holder.binding.tradeKrwVolume.setText(dc.format(currency.getTrade_price() * Double.parseDouble(currency.getTrade_volume()) * krw_btc_price) + WON);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private RecyclerTradeItemBinding binding;
        ItemViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        /**
         * Hands the trade to the layout's data binding, which fills the remaining fields.
         */
        void onBind(Trade trade) {
            binding.setModel(trade);
        }
    }
}
