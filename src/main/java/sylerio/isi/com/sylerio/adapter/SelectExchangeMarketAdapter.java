/*
 * Lists every bithumb and upbit market whose name matches one coin symbol, and opens the chosen
 * market's detail screen on tap. The list is built once in the constructor from App's market-name
 * maps and is never rebuilt, so a different symbol needs a new adapter. Each row shows an exchange
 * logo from getDrawableId next to the raw market name.
 */
package sylerio.isi.com.sylerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.SelectExchangeMarket;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.RecyclerSelectExchangeMarketItemBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectExchangeMarketAdapter extends RecyclerView.Adapter<SelectExchangeMarketAdapter.BindingViewHolder> implements Constant {
    Context context;
    List<SelectExchangeMarket> items;
    public SelectExchangeMarketAdapter(Context context, String coin_symbol) {
        this.context = context;
        this.items = getItems(coin_symbol);
    }
    /**
     * Removes the quote part of each key before a case-insensitive compare. Bithumb keys lose _KRW
     * or _BTC, so BTC_KRW matches btc, and upbit keys lose KRW- or BTC-, so KRW-ETH and BTC-ETH
     * both match eth. Bithumb entries come first, each group in its map's key order, and no match
     * gives an empty list.
     */
    public List<SelectExchangeMarket> getItems(String coin_symbol) {
        List<SelectExchangeMarket> items = new ArrayList<>();
        for(String key : App.getApp().getBithumb_market_name_map().keySet()) {
            String marketName = key;
            String symbol = marketName.replace("_KRW", "").replace("_BTC", "");
            if(symbol.equalsIgnoreCase(coin_symbol)) {
                items.add(new SelectExchangeMarket("bithumb", marketName));
            }
        }

        for(String key : App.getApp().getUpbit_market_name_map().keySet()) {
            String marketName = key;
            String symbol = marketName.replace("KRW-", "").replace("BTC-", "");
            if(symbol.equalsIgnoreCase(coin_symbol)) {
                items.add(new SelectExchangeMarket("upbit", marketName));
            }
        }

        return items;
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_select_exchange_market_item, parent, false);
        BindingViewHolder viewHolder = new BindingViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        SelectExchangeMarket market = items.get(position);
        // The logo id follows the exchange string stored in the item, which getItems sets to
        // either bithumb or upbit.
        int drawable = getDrawableId(market.getExchange());

        holder.getBinding().img.setImageResource(drawable);
        holder.getBinding().name.setText(market.getMarket());
        // Only bithumb and upbit have a target, and these cover every item that getItems creates.
        holder.getBinding().getRoot().setOnClickListener(v -> {
            switch (market.getExchange()) {
                case "bithumb":
                    App.getApp().goBithumbDetailWebActivity(market.getMarket());
                    break;
                case "upbit":
                    App.getApp().goUpbitDetailActivity(market.getMarket());
                    break;
            }
        });
    }

    /**
     * Maps an exchange name to its logo drawable; any name not listed returns 0.
     */
    public int getDrawableId(String exchange) {
        switch (exchange) {
            case "bithumb":
                return R.drawable.bithumb;
            case "bittrex":
                return R.drawable.bittrex;
            case "huobi":
                return R.drawable.huobi;
            case "korbit":
                return R.drawable.korbit;
            case "upbit":
                return R.drawable.upbit;
            case "poloniex":
                return R.drawable.poloniex;
            case "coinbit":
                return R.drawable.coinbit;
            case "coinone":
                return R.drawable.coinone;
            case "coinzest":
                return R.drawable.coinzest;
            case "bitfinex":
                return R.drawable.bitfinex;
            case "bitflyer":
                return R.drawable.bitflyer;
            case "binance":
                return R.drawable.binance;
            case "okcoin":
                return R.drawable.okcoin;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * DataBindingUtil.bind attaches the generated binding to the inflated row once, so
     * onBindViewHolder reuses its view references.
     */
    public class BindingViewHolder extends RecyclerView.ViewHolder {
        private RecyclerSelectExchangeMarketItemBinding binding;

        public BindingViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public RecyclerSelectExchangeMarketItemBinding getBinding() {
            return binding;
        }
    }
}
