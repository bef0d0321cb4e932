/*
 * Shows PumpHistory rows in a RecyclerView, each with a coin icon, the symbol and its alarm count,
 * and passes taps to a registered listener. ListAdapter diffs every submitted list: rows are
 * matched by symbol and redrawn only when alarm_count changes. The icon source is picked from each
 * item's own exchange field.
 */
package sylerio.isi.com.sylerio.fragment.pump.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.RecyclerAlarmCountItemBinding;
import sylerio.isi.com.sylerio.room.entity.PumpHistory;

import com.bumptech.glide.Glide;

public class AlarmCountAdapter extends ListAdapter<PumpHistory, AlarmCountAdapter.BindingViewHolder> implements Constant {
    Context context;
    String exchange;

    /**
     * Set through setOnItemClickListener; every row tap passes that row's PumpHistory to it.
     */
    OnAlarmItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnAlarmItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AlarmCountAdapter(Context context, String exchange) {
        super(new DiffUtil.ItemCallback<PumpHistory>() {
            @Override
            public boolean areItemsTheSame(PumpHistory pumpHistory, PumpHistory t1) {
                // Row identity is the symbol alone, so within one list each symbol marks one row.
                return pumpHistory.symbol.equals(t1.symbol);
            }

            @Override
            public boolean areContentsTheSame(PumpHistory pumpHistory, PumpHistory t1) {
                // Only alarm_count is compared, so if other fields change but the count stays the
                // same, the row is not redrawn.
                return pumpHistory.alarm_count == t1.alarm_count;
            }
        });
        this.context = context;
        this.exchange = exchange;
    }


    public interface OnAlarmItemClickListener {
        void onAlarmHistoryClick(PumpHistory item);
    }


    public class BindingViewHolder extends RecyclerView.ViewHolder {
        private RecyclerAlarmCountItemBinding binding;

        public BindingViewHolder(View itemView) {
            super(itemView);
            // Attaches a binding to the inflated row layout and keeps it, so onBindViewHolder can
            // reach the views directly.
            binding = DataBindingUtil.bind(itemView);
        }

        public RecyclerAlarmCountItemBinding getBinding() {
            return binding;
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_alarm_count_item, parent, false);
        return new BindingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final PumpHistory item = getItem(position);
        // The item's exchange chooses the icon source: one key uses a logo path built from the
        // symbol, five keys share a symbol-query endpoint, and any other key clears the view so a
        // recycled row drops its old image.
        switch (item.exchange) {
            case "upbit":
                Glide.with(context).load("https://static.upbit.com/logos/"+item.symbol+".png").fitCenter().into(holder.binding.coinImg);
                break;
            case "binance_future":
            case "kucoin":
            case "binance_us":
            case "binance":
            case "bithumb":
                Glide.with(context).load("https://coin-images.example/api/img?symbol="+item.symbol).into(holder.binding.coinImg);
                break;
            default:
                Glide.with(context).clear(holder.binding.coinImg);
                break;
        }
        holder.binding.symbol.setText(item.symbol);
        // Counts up to 999 show as the number in grey; 1000 and above are capped, so a count of
        // 1000 or 5000 shows "999+" in red.
        if (item.alarm_count < 1000) {
            holder.binding.alarmCount.setText("" + item.alarm_count);
            holder.binding.alarmCount.setTextColor(context.getResources().getColor(R.color.carbon_grey_500));
        } else {
            holder.binding.alarmCount.setText("999+");
            holder.binding.alarmCount.setTextColor(context.getResources().getColor(R.color.carbon_red_600));
        }

        // The listener is set again on every bind, so a recycled row reports its current item
        // rather than the one it first showed.
        holder.binding.getRoot().setOnClickListener(v -> {
            onItemClickListener.onAlarmHistoryClick(item);
        });
    }
}
