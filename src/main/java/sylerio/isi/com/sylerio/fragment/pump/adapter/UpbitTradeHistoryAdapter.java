/*
 * Shows trade executions in a ListAdapter of TradeHistory, so callers submit whole lists and
 * DIFF_CALLBACK decides which rows change. Each row gets a red (BID) or blue background shaded by
 * won volume, a price formatted by market and size, a coin logo loaded with Glide, the change
 * rate, an HH:mm:ss time and the won volume. Row taps go to an optional OnItemClickListener set by
 * setOnItemClickListener. The formatters are instance fields shared by every row and configured
 * once in the constructor.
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
import sylerio.isi.com.sylerio.beans.Trade;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.RecyclerTradeHistoryItemBinding;
import sylerio.isi.com.sylerio.room.entity.TradeHistory;

import com.bumptech.glide.Glide;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

/**
 * 체결 데이터 업비트 리사이클러뷰
 */
public class UpbitTradeHistoryAdapter extends ListAdapter<TradeHistory, UpbitTradeHistoryAdapter.BindingViewHolder> implements Constant {

    Context context;
    DecimalFormat twoDecimalFormat = new DecimalFormat("###,###,###,###.00");
    DecimalFormat wholeNumberFormat = new DecimalFormat("###,###,###,###");
    /**
     * Uses the default locale and time zone; onBindViewHolder feeds it the timestamp string parsed
     * as epoch milliseconds.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

    List<Trade> items;
    OnItemClickListener onItemClickListener;
    /**
     * Both checks compare only id, so an item that keeps its id counts as unchanged and its row is
     * not rebound when a new list is submitted.
     */
    public static DiffUtil.ItemCallback<TradeHistory> DIFF_CALLBACK = new DiffUtil.ItemCallback<TradeHistory>() {
        @Override
        public boolean areItemsTheSame(@NonNull TradeHistory oldItem, @NonNull TradeHistory newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull TradeHistory oldItem, @NonNull TradeHistory newItem) {
            return oldItem.id == newItem.id;
        }
    };

    public UpbitTradeHistoryAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
        // With the ".00" pattern, prices always show two decimals rounded half up: 0.125 gives
        // "0.13" and 5 gives "5.00".
        twoDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        twoDecimalFormat.setMaximumFractionDigits(2);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_trade_history_item, parent, false);

        return new BindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BindingViewHolder holder, int position) {
        // The item comes from the list most recently submitted to the ListAdapter.
        TradeHistory trade = getItem(position);

        // The thresholds are strict: 25,000,000 passes the first two and gives level 2, while
        // exactly 20,000,000 stays at 1.
        int level = 0;
        //거래량(원 단위)에 따른 레벨 표시
        if (trade.getKrw_volume() > 10000000) {
            level = 1;
        }
        if (trade.getKrw_volume() > 20000000) {
            level = 2;
        }
        if (trade.getKrw_volume() > 40000000) {
            level = 3;
        }
        if (trade.getKrw_volume() > 100000000) {
            level = 4;
        }

        // Only "BID" gives red; any other value gives blue. Level n picks shade n+1.
        if (trade.getAsk_bid().equals("BID")) {
            switch (level) {
                case 0:
                    holder.binding.background.setBackgroundColor(App.getApp().getResources().getColor(R.color.transparent_red_level_1));
                    break;
                case 1:
                    holder.binding.background.setBackgroundColor(App.getApp().getResources().getColor(R.color.transparent_red_level_2));
                    break;
                case 2:
                    holder.binding.background.setBackgroundColor(App.getApp().getResources().getColor(R.color.transparent_red_level_3));
                    break;
                case 3:
                    holder.binding.background.setBackgroundColor(App.getApp().getResources().getColor(R.color.transparent_red_level_4));
                    break;
                case 4:
                    holder.binding.background.setBackgroundColor(App.getApp().getResources().getColor(R.color.transparent_red_level_5));
                    break;
            }
        } else {
            switch (level) {
                case 0:
                    holder.binding.background.setBackgroundColor(App.getApp().getResources().getColor(R.color.transparent_blue_level_1));
                    break;
                case 1:
                    holder.binding.background.setBackgroundColor(App.getApp().getResources().getColor(R.color.transparent_blue_level_2));
                    break;
                case 2:
                    holder.binding.background.setBackgroundColor(App.getApp().getResources().getColor(R.color.transparent_blue_level_3));
                    break;
                case 3:
                    holder.binding.background.setBackgroundColor(App.getApp().getResources().getColor(R.color.transparent_blue_level_4));
                    break;
                case 4:
                    holder.binding.background.setBackgroundColor(App.getApp().getResources().getColor(R.color.transparent_blue_level_5));
                    break;
            }
        }

        //체결금액 처리 비트코인마켓이면 8자리까지, 가격이 100원 미만이면 소숫점 둘째자리까지 표시
        String currency = trade.getMarket().split("-")[0];
        // The text before the first '-' in market picks the format: BTC markets show 8 decimals;
        // other prices under 100 use two decimals (12.345 gives "12.35"), and larger ones are
        // whole numbers with grouping (1234567.8 gives "1,234,568").
        if (currency.equals("BTC")) {
            holder.binding.price.setText(String.format("%.8f", trade.getTrade_price()));
        } else {
            if (trade.getTrade_price() < 100) {
                holder.binding.price.setText(twoDecimalFormat.format(trade.getTrade_price()));
            } else {
                holder.binding.price.setText(wholeNumberFormat.format(trade.getTrade_price()));
            }
        }
        //코인 로고 이미지 로드
        String code = trade.getMarket().split("-")[1];
        // The part after the first '-' names the logo image, so market must contain a '-' or the
        // index lookup fails.
        String url = "https://static.upbit.com/logos/" + code + ".png";
        Glide.with(context).load(url).into(holder.binding.coinImg);

        holder.binding.code.setText(trade.getMarket());
        //등락률 표시
        if (trade.getPrice_change_rate() > 0) {
            // Only positive rates are shown, with two decimals and "%"; zero or negative rates
            // leave the field blank.
            holder.binding.priceChangeRate.setText(String.format("%.2f", trade.getPrice_change_rate()) + "%");
        } else {
            holder.binding.priceChangeRate.setText("");
        }
        //TimeStamp는 시, 분, 초까지만 표시
        holder.binding.timeStamp.setText(dateFormat.format(Long.parseLong(trade.getTimestamp())));

        //거래금액표시 286,732,433원
        holder.binding.volume.setText(wholeNumberFormat.format(trade.getKrw_volume()) + Currency.getInstance(Locale.KOREA).getSymbol());

        //아이템 클릭
        holder.binding.background.setOnClickListener(v -> {
            // The listener is read at click time, so setOnItemClickListener still takes effect for
            // rows bound before it was called.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(trade);
            }
        });
    }

    public List<Trade> getItems() {
        return items;
    }

    public class BindingViewHolder extends RecyclerView.ViewHolder {

        private RecyclerTradeHistoryItemBinding binding;

        public BindingViewHolder(View view) {
            super(view);
            // The binding is created once per holder and reused on every rebind.
            binding = DataBindingUtil.bind(view);
        }

        public RecyclerTradeHistoryItemBinding getBinding() {
            return binding;
        }
    }

    /**
     * Gets the TradeHistory that was bound to the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(TradeHistory tradeHistory);
    }
}
