/*
 * Binds a list of Exchange records to RecyclerView rows that show, for the currently selected
 * symbol, the exchange's logo and name, its price, its USD price, and the getKorea_premium value
 * both as an amount and as a percent. onBindViewHolder looks up the per-symbol entry in
 * exchange.getData() and formats every number with the shared dc_2f pattern. It colours the
 * premium by its sign and wires a row click that opens the URL returned by getWebsiteUrl. The list
 * and the symbol are mutable adapter state: replaceItem and clear change the list and notify the
 * view, while setSymbol only stores the new key.
 */
package sylerio.isi.com.sylerio.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.beans.exchange.Exchange;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.RecyclerExchangeItemBinding;

import java.text.DecimalFormat;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class ExchangeAdapter extends RecyclerView.Adapter<ExchangeAdapter.BindingViewHolder>
        implements Constant {

    Context context;
    /**
     * Backing list. clear() empties this same object, so a list the caller passed in is emptied
     * too, while replaceItem swaps the reference and leaves the old list untouched.
     */
    List<Exchange> items;

    /**
     * Key into each Exchange's getData() map. A row whose map has no entry under it shows blank
     * price fields.
     */
    String symbol;

    public ExchangeAdapter(Context context, List<Exchange> items, String symbol) {
        this.items = items;
        this.context = context;
        this.symbol = symbol;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void replaceItem(List<Exchange> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Stores the key only and makes no notify call, so rows that are already bound keep the old
     * symbol's values until they are bound again.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public ExchangeAdapter.BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_exchange_item, parent, false);
        return new BindingViewHolder(view);
    }

    DecimalFormat dc = new DecimalFormat("###,###,###,###");
    /**
     * dc_2f is the only pattern the bind code uses. It groups thousands and prints at most two
     * decimals, so 1234567.891 becomes 1,234,567.89 and 5.0 becomes 5 in a locale that uses
     * commas.
     */
    DecimalFormat dc_2f = new DecimalFormat("###,###,###,###.##");
    DecimalFormat dc_3f = new DecimalFormat("###,###,###,###.###");

    @Override
    public void onBindViewHolder(ExchangeAdapter.BindingViewHolder holder, int position) {
        Exchange exchange = items.get(position);

        // The logo is picked by exact match on the exchange's name string in getDrawableId.
        int drawable_id = getDrawableId(exchange.getExchange());
        holder.binding.exchangeImg.setImageDrawable(context.getResources().getDrawable(drawable_id));

        holder.binding.exchange.setText(exchange.getExchange());

        // Clearing first matters because holders are recycled. Without it, a row whose exchange
        // lacks the symbol would keep the prices of the row last bound to that holder.
        holder.binding.nowPrice.setText("");
        holder.binding.usdPrice.setText("");
        holder.binding.pKrw.setText("");
        holder.binding.pPercent.setText("");

        if(exchange.getData().get(symbol)!=null) {
            holder.binding.nowPrice.setText(dc_2f.format(exchange.getData().get(symbol).getNow_price()) +  Currency.getInstance(Locale.KOREA).getSymbol());
            holder.binding.usdPrice.setText(dc_2f.format(exchange.getData().get(symbol).getNow_price_usd()) + "$");
            holder.binding.pKrw.setText(dc_2f.format(exchange.getData().get(symbol).getKorea_premium()) + Currency.getInstance(Locale.KOREA).getSymbol());
            holder.binding.pPercent.setText(dc_2f.format(exchange.getData().get(symbol).getKorea_premium_percent()) + "%");

            // The sign of the premium percent picks the colour. Above zero gives red, exactly zero
            // gives black and below zero gives blue, so 1.5 turns both premium fields red and -0.3
            // turns them blue.
            if(exchange.getData().get(symbol).getKorea_premium_percent()>0){
                holder.binding.pKrw.setTextColor(context.getResources().getColor(R.color.carbon_red_600));
                holder.binding.pPercent.setTextColor(context.getResources().getColor(R.color.carbon_red_600));
            } else if(exchange.getData().get(symbol).getKorea_premium_percent()==0){
                holder.binding.pKrw.setTextColor(context.getResources().getColor(R.color.carbon_black));
                holder.binding.pPercent.setTextColor(context.getResources().getColor(R.color.carbon_black));
            } else {
                holder.binding.pKrw.setTextColor(context.getResources().getColor(R.color.carbon_blue_600));
                holder.binding.pPercent.setTextColor(context.getResources().getColor(R.color.carbon_blue_600));

            }

        }

        // The lambda captures this bind's exchange, so after a rebind the row opens the site of
        // the newly bound item.
        holder.binding.getRoot().setOnClickListener(v->{
            String url = getWebsiteUrl(exchange.getExchange());
            // no known website for this exchange
            if (url == null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // EXTRA_APPLICATION_ID tags the intent so that a browser honouring it can reuse one
            // window for this app's links instead of opening a new one for each.
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
            context.startActivity(intent);
        });

    }

    /**
     * Maps a lowercase exchange name to its logo resource by exact string match. Any other name,
     * including one that differs only in case, leaves the result at 0.
     */
    public int getDrawableId(String exchange){
        int drawable_id = 0;
        switch(exchange){
            case "bithumb":
                drawable_id = R.drawable.bithumb;
                break;
            case "upbit":
                drawable_id = R.drawable.upbit;
                break;
            case "coinone":
                drawable_id = R.drawable.coinone;
                break;
            case "korbit":
                drawable_id = R.drawable.korbit;
                break;
            case "coinzest":
                drawable_id = R.drawable.coinzest;
                break;
            case "coinbit":
                drawable_id = R.drawable.coinbit;
                break;

            case "binance":
                drawable_id = R.drawable.binance;
                break;
            case "coinbase":
                drawable_id = R.drawable.coinbase;
                break;


            case "bitflyer":
                drawable_id = R.drawable.bitflyer;
                break;
            case "bittrex":
                drawable_id = R.drawable.bittrex;
                break;
            case "huobi":
                drawable_id = R.drawable.huobi_global;
                break;
            case "poloniex":
                drawable_id = R.drawable.poloniex;
                break;

            case "okcoin":
                drawable_id = R.drawable.okcoin;
                break;
            case "bitfinex":
                drawable_id = R.drawable.bitfinex;
                break;
        }

        return drawable_id;

    }

    /**
     * Maps the same names to their home pages and returns null for any name not listed. One name
     * that getDrawableId knows has no case here, so that row shows a logo but ignores clicks.
     */
    public String getWebsiteUrl(String exchange){
        switch(exchange){
            case "bithumb":
                return "https://www.bithumb.com/";
            case "upbit":
                return "https://upbit.com/home";
            case "coinone":
                return "https://coinone.co.kr/";
            case "korbit":
                return "https://www.korbit.co.kr/";
            case "coinzest":
                return "https://kr.coinzest.com/";
            case "coinbit":
                return "https://www.coinbit.co.kr/";

            case "binance":
                return "https://www.binance.com/en";


            case "bitflyer":
                return "https://bitflyer.com/ko-jp/";
            case "bittrex":
                return "https://bittrex.com/";
            case "huobi":
                return "https://www.huobi.com/";
            case "poloniex":
                return "https://poloniex.com/";

            case "okcoin":
                return "https://www.okcoin.com/";
            case "bitfinex":
                return "https://www.bitfinex.com/";
        }

        return null;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Returns the live backing list, not a copy.
     */
    public List<Exchange> getItems() {return items;}

    /**
     * Binds the inflated row once through DataBindingUtil, so onBindViewHolder reaches its views
     * through the generated binding without repeated lookups.
     */
    public class BindingViewHolder extends RecyclerView.ViewHolder {

        private RecyclerExchangeItemBinding binding;

        public BindingViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public RecyclerExchangeItemBinding getBinding() {
            return binding;
        }
    }
}
