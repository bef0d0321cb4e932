/*
 * Lists saved favourite-coin presets, one row each with the preset name, an enabled mark and a
 * count of its coins. The adapter reads the list it was given directly. Each row forwards delete,
 * edit and select taps to PresetListener with that row's entity, and the adapter itself never
 * changes the list or the enabled flags.
 */
package sylerio.isi.com.sylerio.fragment.pump.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.RecyclerFavoriteCoinPresetListItemBinding;
import sylerio.isi.com.sylerio.room.entity.FavoriteCoinPreset;

import java.util.List;

public class FavoriteCoinPresetListAdapter extends RecyclerView.Adapter<FavoriteCoinPresetListAdapter.BindingViewHolder> implements Constant {
    Context context;
    List<FavoriteCoinPreset> items;
    PresetListener listener;
    /**
     * Keeps the caller's list reference, so changes to that list appear once the adapter is
     * notified.
     */
    public FavoriteCoinPresetListAdapter(Context context, List<FavoriteCoinPreset> items, PresetListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FavoriteCoinPresetListAdapter.BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated as a plain View; the holder then attaches the data binding to it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_favorite_coin_preset_list_item, parent, false);

        return new BindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteCoinPresetListAdapter.BindingViewHolder holder, int position) {
        FavoriteCoinPreset item = items.get(position);
        // The checked state comes from isEnable on each bind; selection taps go through a click
        // listener to onSelect rather than through a checked-change listener.
        holder.binding.selectPreset.setChecked(item.isEnable());
        holder.binding.delete.setOnClickListener(v -> {
            listener.onDelete(item);
        });
        holder.binding.selectPreset.setOnClickListener(v -> {
            listener.onSelect(item);
        });
        holder.binding.edit.setOnClickListener(v -> {
            listener.onEdit(item);
        });
        holder.binding.presetName.setText(item.getPresetName());
        // An empty favourite-coin string marks a preset with no coins and shows a red prompt.
        // Otherwise the text is green and shows the size of getFavoriteSet, e.g. 3 coins show "3"
        // followed by the registered-coins string.
        if(item.getFavoriteCoins().equals("")) {
            holder.binding.presetInfo.setTextColor(App.getApp().getResources().getColor(R.color.carbon_red_200));
            holder.binding.presetInfo.setText(App.str(R.string.register_favorite_coin));
        } else {
            holder.binding.presetInfo.setTextColor(App.getApp().getResources().getColor(R.color.carbon_green_200));
            holder.binding.presetInfo.setText(item.getFavoriteSet().size() + App.str(R.string.registered_favorite_coin));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BindingViewHolder extends RecyclerView.ViewHolder {
        private RecyclerFavoriteCoinPresetListItemBinding binding;
        public BindingViewHolder(@NonNull View itemView) {
            super(itemView);
            // DataBindingUtil.bind ties the generated binding to the inflated root view.
            binding = DataBindingUtil.bind(itemView);
        }

        public RecyclerFavoriteCoinPresetListItemBinding getBinding() {
            return binding;
        }
    }

    /**
     * Callbacks for the three row buttons, each given the row's entity.
     */
    public interface PresetListener {
        public void onDelete(FavoriteCoinPreset item);
        public void onEdit(FavoriteCoinPreset item);
        public void onSelect(FavoriteCoinPreset item);
    }
}
