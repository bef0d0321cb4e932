/*
 * Renders order book levels, each row showing a price, a size bar scaled against the level's max
 * size, and a coloured change rate, with a border on the row whose price equals the last trade
 * price. Callers push data with replaceItems, update and setKrw_btc_price. Only replaceItems
 * notifies the view, so the other two take effect on the next bind. getAccVolume totals price
 * times size over the current list, optionally scaled by a factor.
 */
package sylerio.isi.com.sylerio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.websocket.OrderBookItem;
import sylerio.isi.com.sylerio.databinding.RecyclerOrderbookItemBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderBookAdapter extends RecyclerView.Adapter<OrderBookAdapter.ItemViewHolder> {
    double latest_trade_price;
    /**
     * A negative value means no rate is set; onBindViewHolder then shows the plain price and price
     * times size without converting.
     */
    double krw_btc_price = -1;
    DecimalFormat krw_dc = new DecimalFormat("###,###,###,###");
    DecimalFormat df = new DecimalFormat("###,###,###,###.##########");
    DecimalFormat df_8f = new DecimalFormat("0.00000000");

    public boolean border;


    List<OrderBookItem> items = new ArrayList<OrderBookItem>();

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void replaceItems(List<OrderBookItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void update(double trade_price){
        this.latest_trade_price = trade_price;
    }

    public void setKrw_btc_price(double price){
        this.krw_btc_price = price;
    }

    public double getAccVolume(){
        double acc_volume = 0;

        if(items != null){

            if(items.size() > 0){
                for(OrderBookItem item : items){
                    acc_volume += item.getPrice() * Double.parseDouble(item.getSize());
                }
            }
        }

        return acc_volume;
    }

    /**
     * Same sum with each price multiplied by calc first; for example price 0.001, calc 50000000
     * and size "2" add 100000 to the total.
     */
    public double getAccVolume(double calc){
        double acc_volume = 0;

        if(items != null){

            if(items.size() > 0){
                for(OrderBookItem item : items){
                    acc_volume += (item.getPrice() * calc) * Double.parseDouble(item.getSize());
                }
            }
        }

        return acc_volume;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_orderbook_item, viewGroup, false);

        return new ItemViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final OrderBookItem item = items.get(position);
        holder.onBind(item);


        // Uses exact double equality, so only a level whose price is identical to the stored trade
        // price gets the border.
        if(item.getPrice() == latest_trade_price){
            holder.binding.background.setBackground(((App)App.getApp()).getResources().getDrawable(R.drawable.border_background));

        } else {
            holder.binding.background.setBackground(((App)App.getApp()).getResources().getDrawable(R.drawable.border_background_none));
        }

        // Any type other than "bid" is drawn as an ask level.
        if(item.getType().equals("bid")) {
            holder.binding.size.setBackground(((App) App.getApp()).getResources().getDrawable(R.drawable.bid_level));
        }else {
            holder.binding.size.setBackground(((App) App.getApp()).getResources().getDrawable(R.drawable.ask_level));
        }

        holder.binding.size.getBackground().setLevel(getLevel(Double.parseDouble(item.getSize()), item.getMax_size()));



        // Without a rate, size shows price times size; for example size "0.5" at price 20000000
        // gives 10,000,000. With a rate, the price shows eight decimals and that product is also
        // multiplied by the rate.
        if(krw_btc_price < 0) {
            holder.binding.price.setText(df.format(item.getPrice()));

            holder.binding.size.setText(krw_dc.format(Double.parseDouble(item.getSize()) * item.getPrice()));
        } else {
            holder.binding.price.setText(df_8f.format(item.getPrice()));

            holder.binding.size.setText(krw_dc.format(Double.parseDouble(item.getSize()) * item.getPrice() * krw_btc_price));
        }

        // Change rate colour: zero is grey, positive is red and negative is blue.
        if(Double.parseDouble(item.getChgrate()) == 0){
            holder.binding.chgrate.setTextColor(((App) App.getApp()).getResources().getColor(R.color.carbon_grey_600));
        } else if (Double.parseDouble(item.getChgrate()) > 0){
            holder.binding.chgrate.setTextColor(((App) App.getApp()).getResources().getColor(R.color.carbon_red_600));
        } else {
            holder.binding.chgrate.setTextColor(((App) App.getApp()).getResources().getColor(R.color.carbon_blue_600));
        }


    }


    /**
     * Scales size as a fraction of max_size into the drawable level range; size 2 of max 8 gives
     * 0.25 × 10000 = 2500.
     */
    public int getLevel(double size, double max_size) {
        double size_ = size / max_size;
        // Drawable levels range from 0 to 10000
        return (int) (size_*10000);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private RecyclerOrderbookItemBinding binding;

        ItemViewHolder(View view) {
            super(view);
            binding =  DataBindingUtil.bind(view);
        }

        void onBind(OrderBookItem item) {
            binding.setModel(item);
        }
    }

}
