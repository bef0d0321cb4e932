/*
 * Shows a full-screen dialog that lists Bithumb markets and lets the user pick which ones to
 * follow on Twitter, keeping the choice as a comma-joined preference. The list is built from the
 * app's market list, with duplicates merged per market and each entry tagged with a twitter id
 * read from a stored JSON preference. In view mode only saved markets are listed. The add button
 * switches to edit mode, which lists every market with the saved ones checked, and save writes the
 * checked markets back and returns to view mode. A search box, a market radio group and a
 * select-all box all work through the adapter's filtered rows.
 */
package sylerio.isi.com.sylerio.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.adapter.BithumbFavoriteTwitterAdapter;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.BithumbTweetFavorite;
import sylerio.isi.com.sylerio.beans.Favorite;
import sylerio.isi.com.sylerio.comparator.MyComparator;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogBithumbTwitterSelectFragmentBinding;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BithumbTwitterSelectDialogFragment extends DialogFragment implements Constant {
    DialogBithumbTwitterSelectFragmentBinding binding;
    List<BithumbTweetFavorite> items;
    BithumbFavoriteTwitterAdapter bithumbAdapter;
    /**
     * Maps a market key to its twitter id; initTweetMap fills it and getBithumTweetList reads it.
     */
    Map<String, String> tweet_map = new HashMap<>();
    /**
     * Current radio choice: 0 all, 1 KRW, 2 BTC; it is handed to the adapter as its filter option.
     */
    int market_opt = 0;


    /**
     * Parses the "twitter_map" preference and copies each key and string pair under "coinTwitters"
     * into tweet_map; existing keys are overwritten and none are removed. A JSONException is only
     * printed, which leaves the map unchanged, so later lookups find no twitter id.
     */
    public void initTweetMap() {
        try {
            JSONObject main = new JSONObject(App.getApp().getPref("twitter_map", ""));

            if(main.has("coinTwitters")) {
                JSONObject twitterJson = main.getJSONObject("coinTwitters");
                Iterator iterator = twitterJson.keys();

                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    twitterJson.getString(key);
                    tweet_map.put(key, twitterJson.getString(key));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static BithumbTwitterSelectDialogFragment instance;
    /**
     * Lazily creates one shared fragment; later calls return that same object until it is
     * destroyed. getInstance() returns null until this has run.
     */
    public static BithumbTwitterSelectDialogFragment newInstance() {
        // The outer check avoids locking once the instance is set; the inner check stops two
        // threads that both saw null from each creating a fragment.
        if(instance == null) {
            synchronized (BithumbTwitterSelectDialogFragment.class) {
                if (instance == null) {
                    instance = new BithumbTwitterSelectDialogFragment();
                }
            }
        }
        return instance;
    }

    public static BithumbTwitterSelectDialogFragment getInstance() {
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This check stops a newer instance from being cleared when an older fragment is destroyed
        // after it.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before the dialog gets content, so this is done here
        // rather than in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container ,Bundle savedInstanceState) {
        binding = DialogBithumbTwitterSelectFragmentBinding.inflate(inflater, container, false);
        binding.title.setText(App.str(R.string.bithumb_favorite_twitter));
        // Must run before the list is built below, because getBithumTweetList reads tweet_map to
        // attach twitter ids.
        initTweetMap();
        // Checked before the radio listener is attached, so the listener, which uses the adapter
        // that is not yet created, does not fire.
        binding.marketAll.setChecked(true);
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each text change reruns the adapter filter with the current query.
                filterAdapterItem();
                return false;
            }
        });
        binding.marketRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unknown id leaves market_opt as it was.
                switch (checkedId) {
                    case R.id.market_all:
                        market_opt = 0;
                        break;
                    case R.id.market_krw:
                        market_opt = 1;
                        break;
                    case R.id.market_btc:
                        market_opt = 2;
                        break;

                }

                // The option is set before the filter reruns.
                bithumbAdapter.setFilter_opt(market_opt);
                filterAdapterItem();
            }
        });
        // Enters edit mode: the add button gives way to save, the setting layout appears, and the
        // adapter is reloaded with every merged market, the saved ones prechecked.
        binding.twitterAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.twitterAdd.animateVisibility(View.GONE);
                binding.twitterSave.animateVisibility(View.VISIBLE);
                // Animates the layout changes that follow.
                TransitionManager.beginDelayedTransition(binding.container);
                binding.coinFavoriteSettingLayout.animateVisibility(View.VISIBLE);
                bithumbAdapter.replaceItem(getBithumTweetList(true), true);
                filterAdapterItem();
                binding.title.setText(App.str(R.string.bithumb_favorite_twitter) + " " + App.str(R.string.change));
            }
        });

        // Leaves edit mode. updateTwitters must run before the list is rebuilt, because the
        // view-mode list reads back the preference it writes; in the reverse order the old
        // selection would show.
        binding.twitterSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.twitterAdd.animateVisibility(View.VISIBLE);
                binding.twitterSave.animateVisibility(View.GONE);
                TransitionManager.beginDelayedTransition(binding.container);
                binding.coinFavoriteSettingLayout.animateVisibility(View.GONE);
                updateTwitters();
                bithumbAdapter.replaceItem(getBithumTweetList(false), false);
                filterAdapterItem();
                binding.title.setText(App.str(R.string.bithumb_favorite_twitter));
            }
        });

        // A row tap and a finished filter both refresh the select-all box and the counter, keeping
        // them in step with the filtered rows.
        bithumbAdapter = new BithumbFavoriteTwitterAdapter(new BithumbFavoriteTwitterAdapter.FavoriteAdapterListener() {
            @Override
            public void onTweetClick(BithumbTweetFavorite info) {
                updateTwitterFavoriteCoinSettingLayout();
            }

            @Override
            public void onFilterComplete() {
                updateTwitterFavoriteCoinSettingLayout();

            }
        }, getContext());
        // Starts in view mode, which lists only markets already saved.
        items = getBithumTweetList(false);
        bithumbAdapter.replaceItem(items, false);

        binding.recycler.setHasFixedSize(true);
        binding.recycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
        binding.recycler.setAdapter(bithumbAdapter);

        if(isAllFavorite(bithumbAdapter.getFilter_items())) {
            binding.selectAll.setChecked(true);
        } else {
            binding.selectAll.setChecked(false);
        }

        binding.selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the box's new state to the filtered rows only; rows hidden by search or
                // market choice keep their state.
                for(Favorite favorite : bithumbAdapter.getFilter_items()) {
                    favorite.setFavorite(binding.selectAll.isChecked());
                }
                TransitionManager.beginDelayedTransition(binding.container, new Fade());
                bithumbAdapter.notifyDataSetChanged();
                binding.selectCoinCount.setText(App.str(R.string.select_twitter_count) + " : " + getFavoriteCount(bithumbAdapter.getFilter_items()));
            }
        });


        return binding.getRoot();
    }



    public void filterAdapterItem() {
        // Reapplies the search text as the filter string; it is called after every query, market
        // or mode change.
        bithumbAdapter.getFilter().filter(binding.searchView.getQuery().toString());
    }

    /**
     * Syncs the select-all box and count text with the filtered rows; for example, 3 of 5 checked
     * leaves the box unchecked and shows 3.
     */
    public void updateTwitterFavoriteCoinSettingLayout() {
        if(isAllFavorite(bithumbAdapter.getFilter_items())) {
            binding.selectAll.setChecked(true);
        } else {
            binding.selectAll.setChecked(false);
        }
        binding.selectCoinCount.setText(App.str(R.string.select_twitter_count) + " : " + getFavoriteCount(bithumbAdapter.getFilter_items()));
    }

    /**
     * Goes through the adapter's unfiltered items, so rows hidden by the filter still count, and
     * keeps checked markets that have a non-empty twitter id. Two such markets A and B are stored
     * as "A,B". Checked markets without an id are dropped, and an empty selection stores an empty
     * string.
     */
    public void updateTwitters() {
        List<String> markets = new ArrayList<>();
        for(Favorite item : bithumbAdapter.getOrig_items()) {
            // The cast holds because the adapter is filled only from getBithumTweetList.
            BithumbTweetFavorite info = (BithumbTweetFavorite)item;
            if(info.isFavorite() && info.getTwitter_id() != null && !info.getTwitter_id().equals("")) {
                markets.add(info.getMarket());
            }
        }
        if(markets.size() == 0) {
            App.getApp().setPref("bithumb_twitter_list", "");
        } else {
            App.getApp().setPref("bithumb_twitter_list", TextUtils.join(",", markets));
        }
    }

    /**
     * Builds one entry per market. Each source row sets BTC when its market_name is btc, ignoring
     * case, and sets KRW otherwise, so a market listed under both ends up with both flags. With
     * bShowTweetId true every market is returned and the saved ones are marked favorite; with
     * false only saved markets are returned.
     */
    public List<BithumbTweetFavorite> getBithumTweetList(boolean bShowTweetId) {

        List<JSONObject> list = App.getApp().getBithumb_market_list();
        Map<String, BithumbTweetFavorite> merge_item_map = new HashMap<String, BithumbTweetFavorite>();

        for(JSONObject object : list) {
            BithumbTweetFavorite info = new BithumbTweetFavorite(object);
            // A twitter id is attached only when tweet_map has one for the market.
            if(tweet_map.get(info.getMarket()) != null) { info.setTwitter_id(tweet_map.get(info.getMarket())); }


            // The first row for a market is kept, and later rows only add their flag to it, so its
            // other fields come from that first row.
            if (merge_item_map.get(info.getMarket()) == null) {
                if (info.getMarket_name().equalsIgnoreCase("btc")) {
                    info.setBTC(true);
                } else {
                    info.setKRW(true);
                }
                merge_item_map.put(info.getMarket(), info);

            } else {
                if (info.getMarket_name().equalsIgnoreCase("btc")) {
                    merge_item_map.get(info.getMarket()).setBTC(true);

                } else {
                    merge_item_map.get(info.getMarket()).setKRW(true);
                }

            }
        }
        // The saved preference is split on commas into a set for membership tests.
        Set<String> twitter_bithumb_list_set = new HashSet<String>(Arrays.asList(App.getApp().getPref("bithumb_twitter_list", "").split(",")));
        // HashMap values come in no fixed order, hence the sort before returning.
        List<BithumbTweetFavorite> l = new ArrayList<BithumbTweetFavorite>(merge_item_map.values());
        List<BithumbTweetFavorite> favorites = new ArrayList<>();
        if(bShowTweetId) {
            for(BithumbTweetFavorite info : l) {
                if(twitter_bithumb_list_set.contains(info.getMarket())) { info.setFavorite(true); }
                favorites.add(info);
            }
        } else {
            for(BithumbTweetFavorite info : l) {
                if(twitter_bithumb_list_set.contains(info.getMarket())) {
                    favorites.add(info);
                }
            }
        }

        Collections.sort(favorites, new MyComparator.BithumbNameComparator());
        return favorites;
    }

    /**
     * Returns true for an empty list, so when no rows pass the filter the select-all box ends up
     * checked.
     */
    public boolean isAllFavorite(List<BithumbTweetFavorite> items) {
        for(BithumbTweetFavorite info : items) {
            if(info.isFavorite() == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts the rows marked favorite; it is used for the selection counter text.
     */
    public int getFavoriteCount(List<BithumbTweetFavorite> items) {
        int count = 0;
        for(BithumbTweetFavorite info : items) {
            if(info.isFavorite()) {
                ++count;
            }
        }
        return count;
    }


}
