/*
 * Shows a filterable list of favorite accounts and lets the user toggle each one's favorite flag
 * or open its profile page in a browser. replaceItem installs the full list and a selection mode.
 * The Filter narrows that list by name into filter_items, which binding and the item count read.
 * In selection mode each row shows a checkbox, and tapping the row toggles the item and reports it
 * through the listener; otherwise the image is shown and opens the profile. replaceItem must run
 * before the list is shown or filtered, because both lists start out null.
 */
package sylerio.isi.com.sylerio.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.VipTweetFavorite;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.RecyclerFavoriteVipTwitterItemBinding;

import carbon.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

public class VipFavoriteTwitterAdapter extends RecyclerView.Adapter<VipFavoriteTwitterAdapter.MyViewHolder> implements Filterable, Constant {

    Context context;
    /**
     * Full list as last passed to replaceItem. The filter always searches this list, never
     * filter_items.
     */
    List<VipTweetFavorite> orig_items;
    /**
     * Rows actually displayed. It starts as the same list reference as orig_items and is replaced
     * by each published filter result.
     */
    List<VipTweetFavorite> filter_items;
    TwitterFavoriteAdapterListener listener;

    /**
     * Selection mode: when true, rows show a checkbox and toggle on tap; when false, they show the
     * image that opens the profile.
     */
    boolean clickable = false;

    public List<VipTweetFavorite> getFilter_items() {
        return filter_items;
    }

    public List<VipTweetFavorite> getOrig_items() {
        return orig_items;
    }

    public VipFavoriteTwitterAdapter(Context context, TwitterFavoriteAdapterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void replaceItem(List<VipTweetFavorite> items, boolean clickable) {
        orig_items = items;
        filter_items = items;
        this.clickable = clickable;
    }

    @Override
    public Filter getFilter() {
        // Filtering runs off the main thread. Only publishResults swaps filter_items and notifies,
        // so the list the adapter reads changes on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String filter_text = constraint.toString();
                FilterResults filterResults = new FilterResults();
                filterResults.values = getFilteredResults(filter_text);
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filter_items = (List<VipTweetFavorite>) results.values;
                notifyDataSetChanged();
                // Called after the refresh, so the listener already sees the new item count.
                listener.onFilterComplete();
            }
        };
    }

    /**
     * Case-insensitive substring match on the name: constraint "Ab" keeps "xaBy" but not "Ba". An
     * empty constraint keeps every item in its original order.
     */
    protected List<VipTweetFavorite> getFilteredResults(String constraint) {
        List<VipTweetFavorite> results = new ArrayList<>();

        for (VipTweetFavorite item: orig_items) {
            String s = item.getName();

            if (constraint.isEmpty()) {
                results.add(item);
            } else {
                String filter = constraint.toLowerCase();
                if (s.toLowerCase().contains(filter)) {
                    results.add(item);
                }
            }
        }

        return results;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerFavoriteVipTwitterItemBinding mBinding;

        public MyViewHolder(RecyclerFavoriteVipTwitterItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bind(VipTweetFavorite item) {
            mBinding.setFavorite(item);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerFavoriteVipTwitterItemBinding binding =
                RecyclerFavoriteVipTwitterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final VipTweetFavorite item = filter_items.get(position);
        holder.bind(item);
        // Reset first because holders are recycled; a holder last used in selection mode would
        // otherwise keep a visible checkbox.
        holder.mBinding.checkbox.setVisibility(View.GONE);

        if (clickable) {
            holder.mBinding.checkbox.setVisibility(View.VISIBLE);
            // The old listener is detached before setChecked. Otherwise, restoring the state of a
            // recycled checkbox would fire the previous row's listener and report a change the
            // user did not make.
            holder.mBinding.checkbox.setOnCheckedChangeListener(null);
            holder.mBinding.checkbox.setChecked(item.isFavorite());
            holder.mBinding.checkbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CheckBox checkBox, boolean b) {
                    item.setFavorite(b);
                    listener.onTwitterClick(item);
                }
            });

            holder.mBinding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setFavorite(!item.isFavorite());
                    holder.mBinding.checkbox.setChecked(item.isFavorite());
                    listener.onTwitterClick(item);
                }
            });
        } else {
            // Clearing the listener keeps a recycled row from toggling an item when selection mode
            // is off.
            holder.mBinding.container.setOnClickListener(null);
        }

        if (!clickable) {
            holder.mBinding.tweetImg.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.tweetImg.setVisibility(View.GONE);
        }

        holder.mBinding.tweetImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTweet(item.getScreen_name());
            }
        });
    }

    /**
     * Looks up a drawable by resource name in the app package and returns 0 when no such drawable
     * exists.
     */
    public int getImage(String imageName) {
        int drawableResourceId =
                App.getApp().getResources().getIdentifier(imageName, "drawable", App.getApp().getPackageName());

        return drawableResourceId;
    }

    public void goTweet(String name) {
        // Appends the screen name to the site root, so the name "abc" gives the profile path /abc.
        String url = String.format("https://twitter.com/" + "%s", name);

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Browsers that honor this extra reuse one window for links sent with the same application
        // id.
        i.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
        context.startActivity(i);
    }

    @Override
    public int getItemCount() {
        return filter_items.size();
    }

    public interface TwitterFavoriteAdapterListener {
        void onFilterComplete();
        void onTwitterClick(VipTweetFavorite item);
    }
}
