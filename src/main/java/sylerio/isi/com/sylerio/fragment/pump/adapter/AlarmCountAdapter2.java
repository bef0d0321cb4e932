/*
 * Uses the same row layout and diff rules as the PumpHistory adapter, but lists AlarmCount items
 * and has no click handling. The icon source is picked from the exchange passed to the
 * constructor, so every row in one adapter uses the same source. Each bind writes the symbol and
 * position to the log through Dlog.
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
import sylerio.isi.com.sylerio.room.entity.AlarmCount;
import sylerio.isi.com.sylerio.utils.Dlog;

import com.bumptech.glide.Glide;

public class AlarmCountAdapter2 extends ListAdapter<AlarmCount, AlarmCountAdapter2.BindingViewHolder> implements Constant {
    Context context;
    String exchange;


    public AlarmCountAdapter2(Context context, String exchange) {
        super(new DiffUtil.ItemCallback<AlarmCount>() {
            @Override
            public boolean areItemsTheSame(AlarmCount pumpHistory, AlarmCount t1) {
                // Rows are matched by symbol; contents count as equal when alarm_count is equal,
                // so only a change in count causes a rebind.
                return pumpHistory.symbol.equals(t1.symbol);
            }

            @Override
            public boolean areContentsTheSame(AlarmCount pumpHistory, AlarmCount t1) {
                return pumpHistory.alarm_count == t1.alarm_count;
            }
        });
        this.context = context;
        this.exchange = exchange;
    }

    public class BindingViewHolder extends RecyclerView.ViewHolder {
        private RecyclerAlarmCountItemBinding binding;

        public BindingViewHolder(View itemView) {
            super(itemView);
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
        final AlarmCount item = getItem(position);
        // Runs on every bind, including each time a row scrolls back into view, not only when the
        // data changes.
        Dlog.e("#######" + item.symbol + "::" + position);
        holder.binding.symbol.setText(item.symbol);
        // Switches on the adapter's exchange rather than the item's; one key uses a logo path
        // built from the symbol, four keys share the symbol-query endpoint, and other keys load no
        // image.
        switch (exchange) {
            case "upbit":
                Glide.with(context).load("https://static.upbit.com/logos/"+item.symbol+".png").fitCenter().into(holder.binding.coinImg);
                break;
            case "binance_future":
            case "binance_us":
            case "binance":
            case "bithumb":
                Glide.with(context).load("https://coin-images.example/api/img?symbol="+item.symbol).into(holder.binding.coinImg);
                break;
            default:
                break;
        }
        // Same cap as the PumpHistory adapter: 999 shows as "999" in grey, while 1000 or more
        // shows "999+" in red.
        if (item.alarm_count < 1000) {
            holder.binding.alarmCount.setText("" + item.alarm_count);
            holder.binding.alarmCount.setTextColor(context.getResources().getColor(R.color.carbon_grey_500));
        } else {
            holder.binding.alarmCount.setText("999+");
            holder.binding.alarmCount.setTextColor(context.getResources().getColor(R.color.carbon_red_600));
        }

    }
}
