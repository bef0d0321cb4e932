/*
 * Lists coins with their quote markets and optional account handle, filtered by a search string
 * and a market option. The caller loads data with replaceItem. getFilter builds a new list from
 * orig_items, and publishResults swaps it into filter_items, which onBindViewHolder and
 * getItemCount read. In clickable mode each row shows a checkbox that edits the favorite flag on
 * the item itself and reports it through the listener. Otherwise the row shows an icon that opens
 * the account's profile in a browser.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.beans.BithumbTweetFavorite;
import sylerio.isi.com.sylerio.beans.Favorite;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.RecyclerFavoriteBithumbTwitterItemBinding;
import sylerio.isi.com.sylerio.utils.CommonUtil;

import carbon.widget.CheckBox;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BithumbFavoriteTwitterAdapter extends RecyclerView.Adapter<BithumbFavoriteTwitterAdapter.MyViewHolder> implements Filterable, Constant {

    /**
     * Both lists are null until replaceItem runs, and getItemCount reads filter_items, so
     * replaceItem must come first. After replaceItem both fields point at the same list. A
     * finished filter swaps in a new list and leaves orig_items untouched.
     */
    List<BithumbTweetFavorite> orig_items;
    List<BithumbTweetFavorite> filter_items;
    /**
     * 0 keeps every item, 1 only KRW-quoted ones and 2 only BTC-quoted ones. Any other value makes
     * getFilteredResults return an empty list. The value is read at filter time, so a change takes
     * effect on the next filter call.
     */
    int filter_opt = 0;
    boolean clickable = false;
    FavoriteAdapterListener listener;

    Context context;

    public void setFilter_opt(int filter_opt) {
        this.filter_opt = filter_opt;
    }

    public List<BithumbTweetFavorite> getFilter_items() {
        return filter_items;
    }

    public List<BithumbTweetFavorite> getOrig_items() {
        return orig_items;
    }

    public BithumbFavoriteTwitterAdapter(FavoriteAdapterListener listener, Context context){
        this.listener = listener;
        this.context = context;
    }

    /**
     * This does not notify the adapter, so the caller has to refresh the view after replacing the
     * data.
     */
    public void replaceItem(List<BithumbTweetFavorite> orig_items, boolean clickable){
        this.orig_items = orig_items;
        this.filter_items = orig_items;
        this.clickable = clickable;
    }

    @Override
    public Filter getFilter() {
        // performFiltering runs on Filter's worker thread and only builds a new list.
        // publishResults runs on the main thread, where the visible list is swapped, the view
        // refreshed and the listener told.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String searchString = charSequence.toString();

                FilterResults filterResults = new FilterResults();
                filterResults.values = getFilteredResults(searchString);
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filter_items = (List<BithumbTweetFavorite>) filterResults.values;
                notifyDataSetChanged();
                listener.onFilterComplete();
            }
        };
    }

    /**
     * Each item is matched on its market code, a space, and its Korean or English name, chosen by
     * CommonUtil.isKor(). The check is a case-insensitive substring test. For example, market
     * "btc" with English name "Bitcoin" and constraint "BIT" gives "btc bitcoin", which contains
     * "bit", so the item stays if filter_opt allows it. An empty constraint skips the text test.
     * Results keep the order of orig_items.
     */
    protected List<BithumbTweetFavorite> getFilteredResults(String constraint) {
        List<BithumbTweetFavorite> results = new ArrayList<>();

        for(Favorite it : orig_items) {
            BithumbTweetFavorite item = (BithumbTweetFavorite)it;
            String coin_name = null;

            if(CommonUtil.isKor()) {
                coin_name = item.getMarket() + " " + item.getKorean_name();
            }else{
                coin_name = item.getMarket() + " " + item.getEnglish_name();
            }

            if (constraint.isEmpty()) {
                switch (filter_opt){
                    case 0:
                        results.add(item);
                        break;

                    case 1:
                        if(item.isKRW()){
                            results.add(item);
                        }
                        break;

                    case 2:
                        if(item.isBTC()){
                            results.add(item);
                        }
                        break;

                }
            }else{
                if (coin_name.toLowerCase().contains(constraint.toLowerCase())) {
                    switch (filter_opt){
                        case 0:
                            results.add(item);
                            break;

                        case 1:
                            if(item.isKRW()){
                                results.add(item);
                            }
                            break;

                        case 2:
                            if(item.isBTC()){
                                results.add(item);
                            }
                            break;

                    }
                }
            }
        }

        return results;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerFavoriteBithumbTwitterItemBinding binding = RecyclerFavoriteBithumbTwitterItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        BithumbTweetFavorite favorite = filter_items.get(i);
        myViewHolder.bind(favorite);

        // The checkbox is hidden first so that a recycled row from clickable mode does not keep
        // showing it.
        myViewHolder.mBinding.checkbox.setVisibility(View.GONE);
        if(clickable){
            myViewHolder.mBinding.checkbox.setVisibility(View.VISIBLE);
            // The listener is cleared before setChecked so that restoring the stored flag does not
            // fire a handler and call onTweetClick.
            myViewHolder.mBinding.checkbox.setOnCheckedChangeListener(null);
            myViewHolder.mBinding.checkbox.setChecked(favorite.isFavorite());
            myViewHolder.mBinding.checkbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CheckBox checkBox, boolean b) {
                    favorite.setFavorite(b);
                    listener.onTweetClick(favorite);
                }
            });

            // A row tap flips the flag and then pushes it into the checkbox. Because the box still
            // shows the old state, setChecked fires its listener, which stores the same value and
            // calls onTweetClick. As a result, row taps and box taps each reach the listener once.
            myViewHolder.mBinding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    favorite.setFavorite(!favorite.isFavorite());
                    myViewHolder.mBinding.checkbox.setChecked(favorite.isFavorite());
                }
            });
        }else{
            // Non-clickable rows drop any container handler a recycled view may still carry. The
            // hidden checkbox keeps its listener but cannot be tapped.
            myViewHolder.mBinding.container.setOnClickListener(null);
        }

        Glide.with(context).load("https://coinimages.example/api/img?symbol=" + favorite.getMarket().toUpperCase()).into(myViewHolder.mBinding.coinImg);

        // The market label reads "KRW,BTC" when both flags are set, a single code when one is set,
        // and is empty when neither is.
        List<String> mark_list = new ArrayList<>();
        if(favorite.isKRW()){
            mark_list.add("KRW");
        }

        if(favorite.isBTC()){
            mark_list.add("BTC");
        }

        myViewHolder.mBinding.market.setText(TextUtils.join(",", mark_list));

        if(favorite.getTwitter_id() != null){
            myViewHolder.mBinding.twitterId.setVisibility(View.VISIBLE);
            myViewHolder.mBinding.twitterId.setText("@" + favorite.getTwitter_id());

            // The tweet icon appears only in non-clickable mode, so it is hidden while checkboxes
            // are shown.
            if(!clickable) {
                myViewHolder.mBinding.tweetImg.setVisibility(View.VISIBLE);
            }else{
                myViewHolder.mBinding.tweetImg.setVisibility(View.GONE);
            }

            myViewHolder.mBinding.tweetImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goTweet(favorite.getTwitter_id());
                }
            });

        }else{
            myViewHolder.mBinding.twitterId.setVisibility(View.GONE);
            myViewHolder.mBinding.tweetImg.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return filter_items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        RecyclerFavoriteBithumbTwitterItemBinding mBinding;

        public MyViewHolder(RecyclerFavoriteBithumbTwitterItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bind(BithumbTweetFavorite binaFavorite){
            mBinding.setFavorite(binaFavorite);
        }
    }

    /**
     * Opens the account's profile page with ACTION_VIEW. EXTRA_APPLICATION_ID tags the request
     * with an app id, so a browser may reuse the window it opened earlier for that id.
     */
    public void goTweet(String id){
        String url = String.format("https://twitter.com/%s", id);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");

        context.startActivity(intent);
    }

    public interface FavoriteAdapterListener {
        public void onFilterComplete();
        public void onTweetClick(BithumbTweetFavorite favorite);
    }
}
