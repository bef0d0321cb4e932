/*
 * Shows one row per coin symbol with up to three exchange columns, at indices 0, 1 and 2. Each
 * column's close price, change rate, quote volume and premium come from parallel per-index fields
 * of ExchangePrice2, and a column whose change-rate entry is null is hidden. New lists arrive
 * through ListAdapter.submitList. The DiffUtil callback matches rows by symbol but never treats
 * contents as equal, so every matched row is rebound. A position map shared with the caller
 * records each symbol's last row and drives the up and down movement arrows. standard_exchange
 * selects which column is drawn in bold.
 */
package sylerio.isi.com.sylerio.fragment.pump.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.exchange.ExchangePrice2;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.RecyclerExchangePrice2ItemBinding;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.Map;

public class ExchangePrice2Adapter extends ListAdapter<ExchangePrice2, ExchangePrice2Adapter.BindingViewHolder> implements Constant {

    OnClickListener listener;
    Context context;

    /**
     * Shared with the caller; this adapter only overwrites entries for symbols already present, so
     * new symbols must be seeded by the caller before arrows can appear.
     */
    Map<String, Integer> positionMap;

    public interface OnClickListener{
        void clickContainer(ExchangePrice2 item);
    }

    /**
     * The grouping pattern inserts thousands separators, and the number of optional fraction
     * digits (2, 3 or 4, or none for dc) is chosen by parseClosePrice.
     */
    DecimalFormat  dc_2f = new DecimalFormat("###,###,###,###.##");
    DecimalFormat  dc_3f = new DecimalFormat("###,###,###,###.###");
    DecimalFormat  dc_4f = new DecimalFormat("###,###,###,###.####");
    DecimalFormat dc = new DecimalFormat("###,###,###,###");

    /**
     * The currency symbol that Currency reports for the Korean locale, appended to every close
     * price whatever the column.
     */
    final String WON = Currency.getInstance(Locale.KOREA).getSymbol();

    int WALLET_UNSUPPORT = -1;
    int WALLET_WORKING = 0;
    int WALLET_PAUSED  = 1;
    int WALLET_WITHRAW_ONLY = 2;
    int WALLET_DEPOSIT_ONLY = 3;

    /**
     * 0, 1 or 2 bolds that column in onBindViewHolder; any other value bolds none, and changing it
     * takes effect only on rows bound afterwards.
     */
    public int standard_exchange = 0;

    public ExchangePrice2Adapter(Context context, OnClickListener listener, Map<String, Integer> positionMap) {
        super(new DiffUtil.ItemCallback<ExchangePrice2>() {
            @Override
            public boolean areItemsTheSame(ExchangePrice2 oldItem, ExchangePrice2 newItem) {
                // Identity is the symbol alone, so a reordered list moves existing rows instead of
                // removing and re-adding them.
                return oldItem.getSymbol().equals(newItem.getSymbol());
            }

            // Always rebind so that prices are refreshed
            @Override
            public boolean areContentsTheSame(ExchangePrice2 oldItem, ExchangePrice2 newItem) {
                return false;
            }
        });
        this.listener = listener;
        this.context = context;
        this.positionMap = positionMap;
    }

    public int getStandard_exchange() {
        return standard_exchange;
    }

    public void setStandard_exchange(int standard_exchange) {
        this.standard_exchange = standard_exchange;
    }

    @Override
    public ExchangePrice2Adapter.BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_exchange_price2_item, parent, false);
        ExchangePrice2Adapter.BindingViewHolder bindingViewHolder = new ExchangePrice2Adapter.BindingViewHolder(v);
        return bindingViewHolder;
    }

    /**
     * Cheaper coins get more decimals: 12345.67 gives "12,346", 5.678 gives "5.68", 0.5678 gives
     * "0.568" and 0.012345 gives "0.0123".
     */
    public String parseClosePrice(Double closePrice){
        if(closePrice >= 100){
            return dc.format(closePrice);
        }else if(closePrice < 0.1){
            return dc_4f.format(closePrice);
        }else if(closePrice < 1){
            return dc_3f.format(closePrice);
        }else{
            return dc_2f.format(closePrice);
        }
    }

    public void parseChangeRate(TextView view, double rate){
        // Two decimals plus "%"; the sign decides the colour, with grey for exactly 0, red for
        // rises and blue for falls.
        view.setText( String.format("%.2f", rate) +"%");
        if(rate == 0){
            view.setTextColor(context.getResources().getColor(R.color.carbon_grey_400));
        }else if(rate > 0){
            view.setTextColor(context.getResources().getColor(R.color.carbon_red_400));
        }else{
            view.setTextColor(context.getResources().getColor(R.color.carbon_blue_400));
        }
    }

    public void parsePremium(TextView view, double rate){
        view.setText( String.format("%.2f", rate) +"%");
        if(rate == 0){
            view.setTextColor(context.getResources().getColor(R.color.carbon_grey_400));
        }else if(rate > 0){
            view.setTextColor(context.getResources().getColor(R.color.carbon_red_400));
        }else{
            view.setTextColor(context.getResources().getColor(R.color.carbon_blue_400));
        }
    }

    public void parseQuoteVolume(TextView view, double volume){
        // Scales to units of 10^8 and drops the fraction, so 2,500,000,000 becomes "25억" and
        // anything below 10^8 shows "0억".
        volume = volume / 100000000;
        view.setText(dc.format(volume)+"억");
    }

    @Override
    public void onBindViewHolder(ExchangePrice2Adapter.BindingViewHolder holder, int position) {
        ExchangePrice2 item = getItem(position);
        // The click listener is re-attached on every bind so it always refers to the item now
        // shown in this holder.
        holder.binding.getRoot().setOnClickListener(v -> {
            if(listener != null){
                listener.clickContainer(item);
            }
        });
        // Any exception while binding is printed and the rest of this bind is skipped. The price
        // columns and status are then hidden so no values from a previous item remain.
        try{
            // Premium colours are reset because a null premium only sets "-" and would otherwise
            // keep the colour of a recycled row.
            holder.binding.upbitPremium.setTextColor(context.getResources().getColor(R.color.carbon_grey_400));
            holder.binding.bithumbPremium.setTextColor(context.getResources().getColor(R.color.carbon_grey_400));
            holder.binding.binancePremium.setTextColor(context.getResources().getColor(R.color.carbon_grey_400));

            holder.binding.symbol.setText(item.getSymbol());

            // The arrow is hidden by default. It is shown only when the stored position differs: a
            // last position of 3 bound now at 5 shows "▼ 2" in blue, and the map is then updated
            // to 5.
            holder.binding.changePosition.setVisibility(View.GONE);
            if(positionMap.get(item.getSymbol()) != null){
                int lastPosition = positionMap.get(item.getSymbol());
                if(lastPosition != position){
                    if(lastPosition < position){
                        holder.binding.changePosition.setVisibility(View.VISIBLE);
                        holder.binding.changePosition.setText("\u25BC "+Math.abs(lastPosition-position));
                        holder.binding.changePosition.setTextColor(context.getResources().getColor(R.color.carbon_blue_400));
                    }else if(lastPosition > position){
                        holder.binding.changePosition.setVisibility(View.VISIBLE);
                        holder.binding.changePosition.setText("\u25B2 "+Math.abs(lastPosition-position));
                        holder.binding.changePosition.setTextColor(context.getResources().getColor(R.color.carbon_red_400));
                    }

                    positionMap.put(item.getSymbol(), position);
                }
            }

            // The logo source depends on whether column 0 has a change rate; getItem(position)
            // must be fully populated, since missing arrays throw and fall into the catch.
            if(!item.getP().isNull(0)){
                Glide.with(context)
                        .load("https://static.upbit.com/logos/"+item.getSymbol()+".png")
                        .into(holder.binding.symbolImg);
            }else{
                Glide.with(context)
                        .load("https://coin-images.example/api/img?symbol="+item.getSymbol())
                        .into(holder.binding.symbolImg);
            }

            if(item.getP().isNull(0)){
                holder.binding.upbitLayout.setVisibility(View.GONE);
            }else{
                holder.binding.upbitLayout.setVisibility(View.VISIBLE);
                // C, P, Q and the premium array are parallel by index, so index 0 here, and 1 and
                // 2 below, must all describe the same exchange.
                holder.binding.upbitClosePrice.setText(parseClosePrice(item.getC().getDouble(0))+WON);
                parseChangeRate(holder.binding.upbitPercentage, item.getP().getDouble(0));
                parseQuoteVolume(holder.binding.upbitVolume, item.getQ().getDouble(0));
                if(item.getPremium()[0] != null){
                    parsePremium(holder.binding.upbitPremium, item.getPremium()[0]);
                }else{
                    holder.binding.upbitPremium.setText("-");
                }
            }

            if(item.getP().isNull(1)){
                holder.binding.bithumbLayout.setVisibility(View.GONE);
            }else{
                holder.binding.bithumbLayout.setVisibility(View.VISIBLE);
                holder.binding.bithumbClosePrice.setText(parseClosePrice(item.getC().getDouble(1))+WON);
                parseChangeRate(holder.binding.bithumbPercentage, item.getP().getDouble(1));
                parseQuoteVolume(holder.binding.bithumbVolume, item.getQ().getDouble(1));
                if(item.getPremium()[1] != null){
                    parsePremium(holder.binding.bithumbPremium, item.getPremium()[1]);
                }else{
                    holder.binding.bithumbPremium.setText("-");
                }
            }

            if(item.getP().isNull(2)){
                holder.binding.binanceLayout.setVisibility(View.GONE);
            }else{
                holder.binding.binanceLayout.setVisibility(View.VISIBLE);
                holder.binding.binanceClosePrice.setText(parseClosePrice(item.getC().getDouble(2))+WON);
                parseChangeRate(holder.binding.binancePercentage, item.getP().getDouble(2));
                parseQuoteVolume(holder.binding.binanceVolume, item.getQ().getDouble(2));
                if(item.getPremium()[2] != null){
                    parsePremium(holder.binding.binancePremium, item.getPremium()[2]);
                }else{
                    holder.binding.binancePremium.setText("-");
                }
            }

            // The status bar shows when the item is a favourite or has an alarm; alarm 1 is red,
            // alarm 2 is blue, other positive values set no colour here, and favourites without an
            // alarm are purple.
            holder.binding.status.setVisibility(View.GONE);
            if(item.isFavorite() || item.getAlarmStatus() > 0){
                holder.binding.status.setVisibility(View.VISIBLE);

                if(item.getAlarmStatus() > 0){
                    switch (item.getAlarmStatus()){
                        case 1:
                            holder.binding.status.setBackgroundColor(App.getApp().getResources().getColor(R.color.carbon_red_400));
                            break;
                        case 2:
                            holder.binding.status.setBackgroundColor(App.getApp().getResources().getColor(R.color.carbon_blue_400));
                            break;
                    }
                }else{
                    holder.binding.status.setBackgroundColor(App.getApp().getResources().getColor(R.color.carbon_purple_400));
                }
            }

            // Every column is reset to normal weight first so a recycled row does not keep bold
            // text from the previous standard_exchange.
            holder.binding.upbitClosePrice.setTypeface(null, Typeface.NORMAL);
            holder.binding.upbitPercentage.setTypeface(null, Typeface.NORMAL);
            holder.binding.upbitVolume.setTypeface(null, Typeface.NORMAL);
            holder.binding.upbitPremium.setTypeface(null, Typeface.NORMAL);

            holder.binding.bithumbClosePrice.setTypeface(null, Typeface.NORMAL);
            holder.binding.bithumbPercentage.setTypeface(null, Typeface.NORMAL);
            holder.binding.bithumbVolume.setTypeface(null, Typeface.NORMAL);
            holder.binding.bithumbPremium.setTypeface(null, Typeface.NORMAL);

            holder.binding.binanceClosePrice.setTypeface(null, Typeface.NORMAL);
            holder.binding.binancePercentage.setTypeface(null, Typeface.NORMAL);
            holder.binding.binanceVolume.setTypeface(null, Typeface.NORMAL);
            holder.binding.binancePremium.setTypeface(null, Typeface.NORMAL);

            switch (standard_exchange){
                case 0:
                    holder.binding.upbitClosePrice.setTypeface(null, Typeface.BOLD);
                    holder.binding.upbitPercentage.setTypeface(null, Typeface.BOLD);
                    holder.binding.upbitVolume.setTypeface(null, Typeface.BOLD);
                    holder.binding.upbitPremium.setTypeface(null, Typeface.BOLD);
                    break;
                case 1:
                    holder.binding.bithumbClosePrice.setTypeface(null, Typeface.BOLD);
                    holder.binding.bithumbPercentage.setTypeface(null, Typeface.BOLD);
                    holder.binding.bithumbVolume.setTypeface(null, Typeface.BOLD);
                    holder.binding.bithumbPremium.setTypeface(null, Typeface.BOLD);
                    break;
                case 2:
                    holder.binding.binanceClosePrice.setTypeface(null, Typeface.BOLD);
                    holder.binding.binancePercentage.setTypeface(null, Typeface.BOLD);
                    holder.binding.binanceVolume.setTypeface(null, Typeface.BOLD);
                    holder.binding.binancePremium.setTypeface(null, Typeface.BOLD);
                    break;
            }

        }catch(Exception e){
            e.printStackTrace();
            holder.binding.upbitLayout.setVisibility(View.GONE);
            holder.binding.bithumbLayout.setVisibility(View.GONE);
            holder.binding.binanceLayout.setVisibility(View.GONE);
            holder.binding.status.setVisibility(View.GONE);
        }
    }

    public class BindingViewHolder extends RecyclerView.ViewHolder {
        private RecyclerExchangePrice2ItemBinding binding;
        public BindingViewHolder(View itemView) {
            super(itemView);
            // Binds to a view that onCreateViewHolder has just inflated from
            // recycler_exchange_price2_item, which is the layout the generated binding expects.
            binding = DataBindingUtil.bind(itemView);
        }

        public RecyclerExchangePrice2ItemBinding getBinding(){
            return binding;
        }
    }
}
