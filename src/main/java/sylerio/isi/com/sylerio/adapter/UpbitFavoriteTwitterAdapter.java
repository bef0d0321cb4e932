/*
 * Lists favorite coin entries with their linked Twitter accounts and filters them by text and
 * market. replaceItem sets both the full list and the shown list. getFilter runs
 * getFilteredResults over the full list, publishes the result as the shown list, redraws, and
 * calls onFilterComplete. filter_opt chooses all, KRW or BTC entries and affects only filtering
 * runs started after it is set. In clickable mode each row toggles the item's favorite flag and
 * reports it through onTwitterClick; otherwise rows with a Twitter id show a button that opens the
 * profile. Both lists start null, so replaceItem must run before the adapter is asked for its item
 * count.
 */
package sylerio.isi.com.sylerio.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.beans.UpbitTweetFavorite;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.RecyclerFavoriteUpbitTwitterItemBinding;
import sylerio.isi.com.sylerio.utils.CommonUtil;

import carbon.widget.CheckBox;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class UpbitFavoriteTwitterAdapter extends RecyclerView.Adapter<UpbitFavoriteTwitterAdapter.MyViewHolder> implements Filterable, Constant {

    /**
     * filter_items is what the rows show, and orig_items is the source every filter starts from.
     * replaceItem assigns one list to both, so they refer to the same list until a filter result
     * is published.
     */
    List<UpbitTweetFavorite> filter_items, orig_items;
    Context context;
    TwitterFavoriteAdapterListener listener;
    /**
     * 0 keeps every entry, 1 keeps isKRW entries and 2 keeps isBTC entries. Any other value makes
     * getFilteredResults return an empty list.
     */
    int filter_opt = 0;

    public List<UpbitTweetFavorite> getFilter_items() {
        return filter_items;
    }

    public List<UpbitTweetFavorite> getOrig_items() {
        return orig_items;
    }

    public int getFilter_opt() {
        return filter_opt;
    }

    public void setFilter_opt(int filter_opt) {
        this.filter_opt = filter_opt;
    }

    /**
     * Set by replaceItem. When true, rows show checkboxes and toggle favorites. When false, the
     * checkbox is hidden and the row has no click listener.
     */
    boolean clickable = false;

    public UpbitFavoriteTwitterAdapter(Context context, TwitterFavoriteAdapterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The adapter is not notified here. The new list appears after the caller notifies it or after
     * a filter runs, since publishResults calls notifyDataSetChanged.
     */
    public void replaceItem(List<UpbitTweetFavorite> items, boolean clickable) {
        this.orig_items = items;
        this.filter_items = items;
        this.clickable = clickable;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                FilterResults filterResults = new FilterResults();
                // performFiltering runs on the Filter's worker thread and only reads orig_items
                // and filter_opt.
                filterResults.values = getFilteredResults(charString);
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread. It replaces the shown list with the new result, redraws
                // every row, and then tells the listener.
                filter_items = (List<UpbitTweetFavorite>) filterResults.values;
                notifyDataSetChanged();
                listener.onFilterComplete();
            }
        };
    }

    protected List<UpbitTweetFavorite> getFilteredResults(String constraint) {
        List<UpbitTweetFavorite> results = new ArrayList<>();

        // The text searched is the coin name plus its Korean or English name, chosen by
        // CommonUtil.isKor(). Both sides are lowercased, so the query "bit" matches an English
        // name containing "Bit".
        for (UpbitTweetFavorite item : orig_items) {
            String searchText = CommonUtil.isKor()
                    ? item.getName() + " " + item.getKorean_name()
                    : item.getName() + " " + item.getEnglish_name();

            // An empty query skips text matching and applies only the market filter.
            if (constraint.isEmpty()) {
                switch (filter_opt) {
                    case 0:
                        results.add(item);
                        break;
                    case 1:
                        if (item.isKRW()) {
                            results.add(item);
                        }
                        break;
                    case 2:
                        if (item.isBTC()) {
                            results.add(item);
                        }
                        break;
                }
            } else {
                constraint = constraint.toLowerCase();
                searchText = searchText.toLowerCase();

                if (searchText.contains(constraint)) {
                    switch (filter_opt) {
                        case 0:
                            results.add(item);
                            break;
                        case 1:
                            if (item.isKRW()) {
                                results.add(item);
                            }
                            break;
                        case 2:
                            if (item.isBTC()) {
                                results.add(item);
                            }
                            break;
                    }
                }
            }
        }

        return results;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerFavoriteUpbitTwitterItemBinding binding = RecyclerFavoriteUpbitTwitterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final UpbitTweetFavorite favorite = filter_items.get(position);
        holder.bind(favorite);
        holder.mBinding.checkbox.setVisibility(View.GONE);

        if (clickable) {
            holder.mBinding.checkbox.setVisibility(View.VISIBLE);
            // The listener is cleared before setChecked so that restoring a recycled checkbox's
            // state does not run the previous row's listener and report a change.
            holder.mBinding.checkbox.setOnCheckedChangeListener(null);
            holder.mBinding.checkbox.setChecked(favorite.isFavorite());
            holder.mBinding.checkbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CheckBox checkBox, boolean checked) {
                    favorite.setFavorite(checked);
                    listener.onTwitterClick(favorite);
                }
            });
            holder.mBinding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the row flips the item's flag, sets the checkbox to match, and
                    // reports the item.
                    favorite.setFavorite(!favorite.isFavorite());
                    holder.mBinding.checkbox.setChecked(favorite.isFavorite());
                    listener.onTwitterClick(favorite);
                }
            });
        } else {
            // The row click is removed so a recycled row from clickable mode stops toggling. The
            // checkbox keeps its listener but stays hidden.
            holder.mBinding.container.setOnClickListener(null);
        }

        // The logo URL is built from the coin name exactly as stored.
        Glide.with(context)
                .load("https://static.upbit.com/logos/" + favorite.getName() + ".png")
                .into(holder.mBinding.coinImg);

        // Shows "KRW,BTC" when both flags are set, one code when only one is set, and an empty
        // string when neither is.
        List<String> currency = new ArrayList<>();
        if (favorite.isKRW()) {
            currency.add("KRW");
        }
        if (favorite.isBTC()) {
            currency.add("BTC");
        }
        holder.mBinding.market.setText(TextUtils.join(",", currency));


        if (favorite.getTwitter_id() != null) {
            holder.mBinding.twitterId.setVisibility(View.VISIBLE);
            holder.mBinding.twitterId.setText("@" + favorite.getTwitter_id());
            // The tweet button shows only outside clickable mode. Its listener is set either way.
            if (!clickable) {
                holder.mBinding.tweetImg.setVisibility(View.VISIBLE);
            } else {
                holder.mBinding.tweetImg.setVisibility(View.GONE);
            }
            holder.mBinding.tweetImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (favorite.getTwitter_id() != null) {

                        goTweet(favorite.getTwitter_id());
                    }
                }
            });
        } else {
            holder.mBinding.twitterId.setVisibility(View.GONE);
            holder.mBinding.tweetImg.setVisibility(View.GONE);
        }
    }

    /**
     * The id is put into the profile URL's path as given, with no encoding.
     */
    public void goTweet(String twitterId) {
        String url = String.format("https://twitter.com/%s", twitterId);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so after a filter the count is the number of matches, not the
        // size of the full list.
        return filter_items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RecyclerFavoriteUpbitTwitterItemBinding mBinding;

        public MyViewHolder(RecyclerFavoriteUpbitTwitterItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bind(UpbitTweetFavorite favorite) {
            mBinding.setFavorite(favorite);
        }
    }


    /**
     * onTwitterClick receives the item after its favorite flag has already changed.
     * onFilterComplete runs after each filter result is published and the rows are redrawn.
     */
    public interface TwitterFavoriteAdapterListener {
        void onTwitterClick(UpbitTweetFavorite selectedItem);

        void onFilterComplete();
    }
}
