/*
 * Shows a filterable, sortable list of exchange coins for choosing favorites, with each row drawn
 * through a data-binding layout. replaceItem installs one list as both the full list and the
 * visible list. getFilter narrows the full list by a case-insensitive name match on a worker
 * thread, and publishResults then sorts the result with the comparator picked by the sort field
 * and refreshes. Binding reads the per-exchange coin options from the App singleton to choose the
 * bookmark icon. When clickable, rows toggle each Favorite's flag in place and Upbit rows show
 * ticker figures; otherwise a bookmark button reports taps to FavoriteAdapterListener.
 */
package sylerio.isi.com.sylerio.fragment.pump.dialog.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.BinanceFavorite;
import sylerio.isi.com.sylerio.beans.BithumbFavorite;
import sylerio.isi.com.sylerio.beans.Favorite;
import sylerio.isi.com.sylerio.beans.KucoinFavorite;
import sylerio.isi.com.sylerio.beans.UpbitFavorite;
import sylerio.isi.com.sylerio.comparator.MyComparator;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.RecyclerFavoriteCoinItemBinding;

import carbon.widget.CheckBox;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteCoinAdapter extends RecyclerView.Adapter<FavoriteCoinAdapter.MyViewHolder> implements Filterable, Constant {
    /**
     * Full list set by replaceItem; the filter always searches this list, never the visible
     * subset.
     */
    List<Favorite> orig_items;
    /**
     * Rows actually shown; getItemCount and binding read only this list, which after filtering is
     * a fresh list separate from orig_items.
     */
    List<Favorite> filter_items;
    Context context;
    FavoriteAdapterListener listener;
    int previousPostition;
    String exchange;
    /**
     * Groups whole numbers with commas and prints no fraction digits, so scaled volumes and caps
     * show as rounded integers, e.g. 1234.6 becomes 1,235.
     */
    DecimalFormat dc = new DecimalFormat("###,###,###,###");
    /**
     * Set by replaceItem: true gives the checkbox toggle mode, false the bookmark-button mode.
     */
    boolean clickable = false;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Picks the comparator in sort(); it is applied only when a filter result is published, so
     * changing it alone does not reorder visible rows.
     */
    int sort = 0;

    public FavoriteCoinAdapter(Context context, FavoriteAdapterListener listener, String exchange) {
        this.context = context;
        this.listener = listener;
        this.exchange = exchange;
    }

    public List<Favorite> getFilter_items() {
        return filter_items;
    }

    public List<Favorite> getOrig_items() {
        return orig_items;
    }

    /**
     * Points both lists at the same object and records the mode, but does not notify the
     * RecyclerView; rows change only on a later filter run or notify call. Because both fields
     * alias data, the caller's later edits to that list show up in the adapter.
     */
    public  void replaceItem(List<Favorite> data, boolean clickable) {
        orig_items = data;
        filter_items = data;
        this.clickable = clickable;
    }

    /**
     * Sorts the given list in place; null is ignored, and a sort value outside 0 to 4 leaves the
     * order untouched.
     */
    public void sort(List<Favorite> data) {
        if(data == null) {
            return;
        }
        // 0: name, 1: favorite, 2: change rate, 3: volume, 4: market cap
        switch (sort) {
            case 0:
                Collections.sort(data, new MyComparator.CoinNameComparator());
                break;
            case 1:
                Collections.sort(data, new MyComparator.FavoriteComparator());
                break;
            case 2:
                Collections.sort(data, new MyComparator.ChangeRateComparator());
                break;
            case 3:
                Collections.sort(data, new MyComparator.VolumeComparator());
                break;
            case 4:
                Collections.sort(data, new MyComparator.MarketCapComparator());
                break;
        }
    }



    /**
     * Builds a new Filter on each call; performFiltering runs on a worker thread and
     * publishResults on the main thread, so filter_items is swapped and the view notified on the
     * main thread only.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String string = constraint.toString();
                FilterResults filterResults = new FilterResults();
                filterResults.values = getFilteredResults(string);
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filter_items = (List<Favorite>) results.values;
                // The published list is sorted by the current mode before the full refresh, so
                // every search result appears already ordered.
                sort(filter_items);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Keeps coins whose name with translation contains the constraint, ignoring case, in
     * orig_items order; e.g. a name containing "Coin" matches "coin". An empty constraint keeps
     * every coin. The result is always a new list.
     */
    protected List<Favorite> getFilteredResults(String constraint) {
        List<Favorite> results = new ArrayList<>();
        for (Favorite coin: orig_items) {
            String name = coin.getNameWithTranslationName();
            if(constraint.isEmpty()) {
                results.add(coin);
            } else {
                String filterPattern = constraint.toLowerCase();
                if (name.toLowerCase().contains(filterPattern)) {
                    results.add(coin);
                }
            }
        }
        return results;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the generated row binding without attaching it; the RecyclerView attaches the
        // root itself.
        RecyclerFavoriteCoinItemBinding binding = RecyclerFavoriteCoinItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FavoriteCoinAdapter.MyViewHolder(binding);
    }

    @SuppressLint({"SetTextI18n", "CheckResult", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Favorite favorite;
        favorite = filter_items.get(position);
        // Option objects for the adapter's exchange, keyed by market code; for an exchange string
        // not listed it stays null, so every bookmark gets the empty icon.
        Map<String, JSONObject> coin_opt = null;
        switch (exchange) {
            case "upbit":
                coin_opt = App.getApp().getUpbit_coin_opt();
                break;
            case "bithumb":
                coin_opt = App.getApp().getBithumb_coin_opt();
                break;
            case "binance":
                coin_opt = App.getApp().getBinance_coin_opt();
                break;
            case "binance_us":
                coin_opt = App.getApp().getBinance_us_coin_opt ();
                break;
            case "binance_future":
                coin_opt = App.getApp().getBinance_future_coin_opt();
                break;
            case "kucoin":
                coin_opt = App.getApp().getKucoin_coin_opt();
                break;
        }

        // Rows are recycled, so every optional view starts hidden and each mode below shows only
        // its own views again.
        holder.mBinding.bookmark.setVisibility(View.GONE);
        holder.mBinding.checkbox.setVisibility(View.GONE);
        holder.mBinding.changeRate.setVisibility(View.GONE);
        holder.mBinding.krwVolume.setVisibility(View.GONE);
        holder.mBinding.marketCap.setVisibility(View.GONE);

        holder.mBinding.title.setText(favorite.getNameWithTranslationName());
        holder.mBinding.market.setText(favorite.getMarketName());
        // The recycled row may still hold another coin's listener: drop it before checking.
        holder.mBinding.checkbox.setOnCheckedChangeListener(null);
        holder.mBinding.checkbox.setChecked(favorite.isFavorite());
        try {
            // Filled bookmark only when this market has a non-empty "memo" entry. A getString
            // failure jumps to the catch, which also skips the market colour below and leaves the
            // colour from the row's previous use.
            if(coin_opt != null && coin_opt.size() > 0 && coin_opt.get(favorite.getMarket()) != null &&
                    coin_opt.get(favorite.getMarket()).has("memo") && !coin_opt.get(favorite.getMarket()).getString("memo").equals("")) {
                holder.mBinding.bookmark.setImageResource(R.drawable.ic_baseline_bookmark_24);
            } else {
                holder.mBinding.bookmark.setImageResource(R.drawable.ic_baseline_bookmark_border_24);
            }
            // The quote currency picks the market label colour, ignoring case: BTC blue, KRW red,
            // USDT orange, BNB grey, anything else purple.
            if(favorite.getMarketName().equalsIgnoreCase("BTC")) {
                holder.mBinding.market.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_200));
            } else if(favorite.getMarketName().equalsIgnoreCase("KRW")) {
                holder.mBinding.market.setTextColor(App.getApp().getResources().getColor(R.color.md_red_200));
            } else if(favorite.getMarketName().equalsIgnoreCase("USDT")) {
                holder.mBinding.market.setTextColor(App.getApp().getResources().getColor(R.color.md_orange_200));
            } else if(favorite.getMarketName().equalsIgnoreCase("BNB")) {
                holder.mBinding.market.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_200));
            } else {
                holder.mBinding.market.setTextColor(App.getApp().getResources().getColor(R.color.md_purple_200));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String img = null;
        // The logo URL depends on the Favorite subclass; a subclass not listed leaves img null
        // when it is handed to Glide.
        if (favorite instanceof BithumbFavorite ) {
            img = "https://coin-images.example/api/img?symbol=" + favorite.getName().toUpperCase();
        } else if (favorite instanceof BinanceFavorite) {
            img = "https://coin-images.example/api/img?symbol=" + favorite.getName().toUpperCase();
        } else if (favorite instanceof UpbitFavorite) {
            img = "https://static.upbit.com/logos/" + favorite.getName() + ".png";
        } else if (favorite instanceof KucoinFavorite) {
            img = "https://coin-images.example/api/img?symbol=" + favorite.getName().toUpperCase();
        }
        // Glide is bound to the adapter's context, so the image request follows that context's
        // lifecycle.
        Glide.with(context).load(img).into(holder.mBinding.coinImg);

        if(clickable) {
            holder.mBinding.checkbox.setVisibility(View.VISIBLE);
            // Checkbox taps write the new state straight into the shared Favorite object, so the
            // caller's list reflects selections without any callback.
            holder.mBinding.checkbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CheckBox checkBox, boolean checked) {
                    favorite.setFavorite(checked);
                }
            });
            // Tapping anywhere on the row flips the flag and syncs the checkbox; that setChecked
            // fires the listener above, which writes the same value again.
            holder.mBinding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    favorite.setFavorite(!favorite.isFavorite());
                    holder.mBinding.checkbox.setChecked(favorite.isFavorite());
                }
            });
            // In this mode only Upbit rows show ticker figures; a missing ticker key raises
            // JSONException, which stops filling the remaining fields.
            if (filter_items.get(position) instanceof UpbitFavorite) {
                holder.mBinding.changeRate.setVisibility(View.VISIBLE);
                holder.mBinding.krwVolume.setVisibility(View.VISIBLE);
                holder.mBinding.marketCap.setVisibility(View.VISIBLE);
                UpbitFavorite upbitFavorite = (UpbitFavorite) favorite;
                try {
                    double changeRate = upbitFavorite.getTicker().getDouble("signed_change_rate");
                    double krw_volume = upbitFavorite.getTicker().getDouble("krw_volume");
                    // Volume is scaled to millions: 2,500,000,000 becomes "2,500" followed by the
                    // unit suffix.
                    holder.mBinding.krwVolume.setText(dc.format(krw_volume / 1000000) + "백만");
                    // Positive change is red, negative is blue, and zero is grey.
                    if (changeRate > 0) {
                        holder.mBinding.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                    } else if (changeRate < 0) {
                        holder.mBinding.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                    } else {
                        holder.mBinding.changeRate.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                    }
                    // signed_change_rate is a fraction: 0.0345 prints as "3.45%" and -0.012 as
                    // "-1.20%".
                    holder.mBinding.changeRate.setText(String.format("%.2f", changeRate * 100) + "%");
                    double marketCap = upbitFavorite.getTicker().getDouble("market_cap");
                    if (marketCap > 0) {
                        // Market cap is divided by 100,000,000: 350,000,000,000 becomes "3,500"
                        // plus the unit suffix; a zero or negative cap prints as zero.
                        holder.mBinding.marketCap.setText(dc.format(marketCap / 100000000) + "억원");
                    } else {
                        holder.mBinding.marketCap.setText("0억원");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            holder.mBinding.checkbox.setVisibility(View.GONE);
            // Clears any row click left over from a clickable-mode binding of this recycled
            // holder.
            holder.mBinding.container.setOnClickListener(null);
            holder.mBinding.bookmark.setVisibility(View.VISIBLE);
            // Reports the Favorite and the position captured at bind time; that position can be
            // stale if rows move without being rebound.
            holder.mBinding.bookmark.setOnClickListener(v -> {
                listener.onBookMarkClick(favorite, position);
            });
        }
        previousPostition = position;
    }

    @Override
    public int getItemCount() {
        // Counts the visible list; replaceItem must have run first, because filter_items starts
        // out null.
        return filter_items.size();
    }

    /**
     * Keeps the row binding so that binding code reaches the views directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerFavoriteCoinItemBinding mBinding;

        public MyViewHolder(RecyclerFavoriteCoinItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    /**
     * Receives bookmark taps made in non-clickable mode, with the tapped Favorite and its bound
     * position.
     */
    public interface FavoriteAdapterListener {
        void onBookMarkClick(Favorite item, int position);
    }
}
