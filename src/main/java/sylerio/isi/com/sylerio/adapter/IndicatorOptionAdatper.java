/*
 * Displays a list of IndicatorOption name/value pairs, one per row, with no click handling and no
 * methods that change the list. The list reference given to the constructor is read directly on
 * every bind and count.
 */
package sylerio.isi.com.sylerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.beans.IndicatorOption;
import sylerio.isi.com.sylerio.databinding.RecyclerIndicatorOptionItemBinding;

import java.util.List;

public class IndicatorOptionAdatper extends RecyclerView.Adapter<IndicatorOptionAdatper.BindingViewHolder> {

    Context context;
    List<IndicatorOption> items;

    public IndicatorOptionAdatper(Context context, List<IndicatorOption> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public IndicatorOptionAdatper.BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_indicator_option_item, parent, false);
        return new BindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IndicatorOptionAdatper.BindingViewHolder holder, int position) {
        // Every bind overwrites both text fields, so recycled rows never keep another option's
        // text.
        IndicatorOption item = items.get(position);

        holder.binding.optionName.setText(item.getOption_name());
        holder.binding.optionValue.setText(item.getOption_value());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    

    /**
     * Resolves the row's generated binding once per inflated view, so binds need no view lookups.
     */
    public class BindingViewHolder extends RecyclerView.ViewHolder {

        private RecyclerIndicatorOptionItemBinding binding;

        public BindingViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public RecyclerIndicatorOptionItemBinding getBinding() {
            return binding;
        }
    }
}
