// Stand-in for Carbon's RowListAdapter: a RecyclerView adapter over a list whose rows come from a
// RowFactory; a click on a row reports its item and position.
package carbon.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.List;

import carbon.component.Component;

public class RowListAdapter<Type extends Serializable> extends RecyclerView.Adapter<RowListAdapter.RowViewHolder<Type>> {
    private final List<? extends Type> items;
    private final RowFactory<? extends Type> factory;
    private carbon.widget.RecyclerView.OnItemClickedListener<Type> onItemClickedListener;

    public <I extends Type> RowListAdapter(List<I> items, RowFactory<I> factory) {
        this.items = items;
        this.factory = factory;
    }

    public void setOnItemClickedListener(carbon.widget.RecyclerView.OnItemClickedListener<Type> listener) {
        onItemClickedListener = listener;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RowViewHolder<Type> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final RowViewHolder<Type> holder = new RowViewHolder<>((Component<Type>) factory.create(parent));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickedListener != null && position != RecyclerView.NO_POSITION)
                onItemClickedListener.onItemClicked(v, items.get(position), position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RowViewHolder<Type> holder, int position) {
        holder.component.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RowViewHolder<Type> extends RecyclerView.ViewHolder {
        final Component<Type> component;

        RowViewHolder(Component<Type> component) {
            super(component.getView());
            this.component = component;
        }
    }
}
