/*
 * Shows one row per bot configuration in a RecyclerView, each with the exchange name, an enable
 * switch and a settings button. The adapter keeps the list it was given and reads it by position
 * on every bind, so changes to that list appear only after the caller notifies the adapter.
 * Toggling a switch writes the new flag into the same BotConfig object before passing it to the
 * listener. Tapping settings hands that object over unchanged.
 */
package sylerio.isi.com.sylerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.RecyclerAutoTradeConfigListItemBinding;
import sylerio.isi.com.sylerio.room.entity.BotConfig;

import java.util.List;

public class AutoTradeConfigListAdapter extends RecyclerView.Adapter<AutoTradeConfigListAdapter.BindingViewHolder> implements Constant{
    Context context;
    AutoTradeConfigListener listener;

    List<BotConfig> items;

    public AutoTradeConfigListAdapter(Context context, List<BotConfig>items, AutoTradeConfigListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Binds the inflated row view to its generated binding class, so the bind code reaches the
     * exchange text, switch and settings button through fields.
     */
    public class BindingViewHolder extends RecyclerView.ViewHolder {
        private RecyclerAutoTradeConfigListItemBinding binding;

        public BindingViewHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }

        public RecyclerAutoTradeConfigListItemBinding getBinding() {
            return binding;
        }
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_auto_trade_config_list_item, viewGroup, false);
        return new BindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        BotConfig item = items.get(position);

        holder.binding.exchange.setText(item.getExchange());
        // The old listener is removed before setChecked. Otherwise, restoring the stored flag on a
        // recycled row would fire the previous item's handler and report a change the user never
        // made.
        holder.binding.enable.setOnCheckedChangeListener(null);
        holder.binding.enable.setChecked(item.isEnable());
        holder.binding.enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                item.setEnable(isChecked);
                listener.onEnableChange(item);
            }
        });

        // The lambda captures this position's item, so a recycled row always reports the config it
        // currently shows.
        holder.binding.setting.setOnClickListener((v)->{
            listener.onSettingClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface AutoTradeConfigListener{
        public void onEnableChange(BotConfig config);
        public void onSettingClick(BotConfig config);
    }
}
