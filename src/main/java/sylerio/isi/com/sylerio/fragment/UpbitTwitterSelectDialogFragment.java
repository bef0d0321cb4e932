/*
 * Shows a full-screen dialog listing market entries grouped by name, letting the user pick entries
 * and saving the picked names, comma-joined, in the "upbit_twitter_list" preference. onCreateView
 * reads the "coinTwitters" part of the "twitter_map" preference into tweet_map, builds the list
 * with getAllTweetFavoriteList and hands it to the adapter, which filters it by the search text
 * and the market option. The add button switches to an edit view holding every entry, and the save
 * button writes the picks through updateTwitters before reloading only the picked entries. A
 * static field holds one shared fragment from newInstance until onDestroy.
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
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.adapter.UpbitFavoriteTwitterAdapter;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.UpbitTweetFavorite;
import sylerio.isi.com.sylerio.comparator.MyComparator;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogUpbitTwitterSelectFragmentBinding;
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

public class UpbitTwitterSelectDialogFragment extends DialogFragment implements Constant {
    DialogUpbitTwitterSelectFragmentBinding binding;
    /**
     * Both binding and adapter are set in onCreateView; the listeners that read adapter only run
     * on user action after that method has returned, when it is already assigned.
     */
    UpbitFavoriteTwitterAdapter adapter;

    List<UpbitTweetFavorite> items;
    /**
     * Name to twitter id, filled by initTweetMap and read by getAllTweetFavoriteList to attach ids
     * to the list entries.
     */
    Map<String, String> tweet_map = new HashMap<>();


    public UpbitTwitterSelectDialogFragment() {
    }


    /**
     * Copies every key and string value under "coinTwitters" into tweet_map. The map is not
     * emptied first, so entries from an earlier call stay unless the same key is read again. If
     * the stored text does not parse, or a value cannot be read as a string, the JSONException is
     * printed and reading stops, keeping what was added so far.
     */
    public void initTweetMap(){
        try {
            JSONObject json = new JSONObject(App.getApp().getPref("twitter_map", ""));
            if (json.has("coinTwitters")) {
                JSONObject jsonObject = json.getJSONObject("coinTwitters");
                Iterator keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next().toString();
                    String obj = jsonObject.getString(key);
                    tweet_map.put(key, jsonObject.getString(key));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static UpbitTwitterSelectDialogFragment instance;

    /**
     * Hands out one shared fragment. After the first call the same object, with its tweet_map and
     * adapter, comes back every time until that fragment is destroyed.
     */
    public static UpbitTwitterSelectDialogFragment newInstance() {
        if (instance == null) {
            synchronized (UpbitTwitterSelectDialogFragment.class) {
                if (instance == null) {
                    instance = new UpbitTwitterSelectDialogFragment();
                }
            }
        }
        return instance;
    }



    /**
     * Returns null until newInstance has run once, and again after the fragment is destroyed.
     */
    public static UpbitTwitterSelectDialogFragment getInstance() {
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (UpbitTwitterSelectDialogFragment.class) {
            // Only the held instance clears the field, so destroying some other copy leaves the
            // shared one in place; the lock is the same class lock newInstance uses.
            if (instance == this) {
                instance = null;
            }
        }
    }




    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title bar is turned off and the window made full screen on the new dialog;
        // requestFeature has to run here, before the dialog gets its content.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return dialog;
    }

    /**
     * Market filter handed to the adapter: 0 for the all button, 1 for KRW, 2 for BTC, set by the
     * radio listener below.
     */
    int market_opt = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogUpbitTwitterSelectFragmentBinding.inflate(inflater, container, false);

        binding.title.setText(App.str(R.string.upbit_favorite_twitter));

        // Must run before getAllTweetFavoriteList further down, which looks up twitter ids in
        // tweet_map.
        initTweetMap();






        // Checked before the radio listener is attached, so no callback fires now while adapter is
        // still null.
        binding.marketAll.setChecked(true);

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterAdapterItem();
                return false;
            }
        });

        binding.marketRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside these cases leaves market_opt as it was, and the adapter gets the
                // old value again.
                switch (checkedId) {
                    case R.id.market_all:
                        market_opt = 0;
                        break;
                    case R.id.market_btc:
                        market_opt = 2;
                        break;
                    case R.id.market_krw:
                        market_opt = 1;
                        break;
                }

                adapter.setFilter_opt(market_opt);

                filterAdapterItem();
            }
        });

        binding.twitterAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enters edit mode: the list is swapped for every entry with saved picks marked,
                // then re-filtered with the current query.
                binding.twitterAdd.animateVisibility(View.GONE);
                binding.twitterSave.animateVisibility(View.VISIBLE);
                TransitionManager.beginDelayedTransition(binding.container);
                binding.coinFavoriteSettingLayout.animateVisibility(View.VISIBLE);
                adapter.replaceItem(getAllTweetFavoriteList(true), true);
                filterAdapterItem();
                binding.title.setText(App.str(R.string.upbit_favorite_twitter_change));
            }
        });
        binding.twitterSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.twitterAdd.animateVisibility(View.VISIBLE);
                binding.twitterSave.animateVisibility(View.GONE);
                TransitionManager.beginDelayedTransition(binding.container);
                binding.coinFavoriteSettingLayout.animateVisibility(View.GONE);
                // Picks are written first because getAllTweetFavoriteList(false) reads the
                // preference that updateTwitters just set and keeps only those names.
                updateTwitters();
                adapter.replaceItem(getAllTweetFavoriteList(false), false);
                filterAdapterItem();

                binding.title.setText(App.str(R.string.upbit_favorite_twitter));
            }
        });



        // Both callbacks refresh the select-all box and the picked count from the adapter's
        // filtered items.
        adapter = new UpbitFavoriteTwitterAdapter(getActivity(), new UpbitFavoriteTwitterAdapter.TwitterFavoriteAdapterListener() {
            @Override
            public void onTwitterClick(UpbitTweetFavorite favoriteCoin) {
                updateTwitterFavoriteCoinSettingLayout();
            }

            @Override
            public void onFilterComplete() {
                updateTwitterFavoriteCoinSettingLayout();
            }
        });

        items = getAllTweetFavoriteList(false);
        adapter.replaceItem(items, false);

        binding.recycler.setHasFixedSize(true);
        binding.recycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.recycler.setAdapter(adapter);


        // An empty filtered list leaves the box checked, since isAllFavorite returns true when no
        // entry fails the test.
        if (isAllFavorite(adapter.getFilter_items()))
            binding.selectAll.setChecked(true);
        else binding.selectAll.setChecked(false);

        binding.selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only items that pass the current filter take the box's new state; hidden items
                // keep their flag.
                for (UpbitTweetFavorite favoriteItem : adapter.getFilter_items()) {
                    favoriteItem.setFavorite(binding.selectAll.isChecked());
                }
                TransitionManager.beginDelayedTransition(binding.container, new Fade());
                adapter.notifyDataSetChanged();

                binding.selectCoinCount.setText(App.str(R.string.select_twitter_count) + " : " + getFavoriteCount(adapter.getFilter_items()));
            }
        });

        return binding.getRoot();
    }


    /**
     * Reads every item in the adapter's unfiltered list and keeps the names of those that are
     * picked and have a non-empty twitter id. For example picked entries A with id "x" and B with
     * no id store "A". With no such picks an empty string is stored.
     */
    public void updateTwitters(){
        List<String> list = new ArrayList<>();
        for(UpbitTweetFavorite favorite : adapter.getOrig_items()){
            if(favorite.isFavorite() && (favorite.getTwitter_id() != null && !favorite.getTwitter_id().equals(""))){
                list.add(favorite.getName());
            }
        }
        if(list.size() == 0)
            App.getApp().setPref("upbit_twitter_list", "");
        else
            App.getApp().setPref("upbit_twitter_list", TextUtils.join(",",list));

    }


    /**
     * Called from the adapter callbacks; both the box and the count come from the filtered items,
     * so they describe only what the search and market filter show.
     */
    public void updateTwitterFavoriteCoinSettingLayout() {
        if (isAllFavorite(adapter.getFilter_items()))
            binding.selectAll.setChecked(true);
        else binding.selectAll.setChecked(false);

        binding.selectCoinCount.setText(App.str(R.string.select_twitter_count) + " : " + getFavoriteCount(adapter.getFilter_items()));
    }

    public int getFavoriteCount(List<UpbitTweetFavorite> filter_items){
        int count = 0;
        for(UpbitTweetFavorite favoriteCoin : filter_items){
            if(favoriteCoin.isFavorite()){
                count++;
            }
        }

        return count;
    }


    /**
     * Stops at the first entry that is not picked; an empty list gives true.
     */
    public boolean isAllFavorite(List<UpbitTweetFavorite> list){
        boolean isAllFavorite = true;
        for(UpbitTweetFavorite tweetFavorite : list){
            if(!tweetFavorite.isFavorite()) {
                isAllFavorite = false;
                break;
            }
        }
        return isAllFavorite;
    }


    /**
     * Merges the app's market list into one entry per name, then selects entries by the saved
     * names. The first entry for a name is kept and gets the BTC flag when its market name is
     * "btc" ignoring case, otherwise KRW; later entries with that name add their flag to the kept
     * one. So a name listed once under BTC and once under KRW becomes one entry with both flags.
     */
    public List<UpbitTweetFavorite>  getAllTweetFavoriteList(final boolean isMode) {
        Map<String, UpbitTweetFavorite> favoriteMap = new HashMap<>();
        for(JSONObject jsonObject : App.getApp().getUpbit_market_list()){
            UpbitTweetFavorite velvetFavorite = new UpbitTweetFavorite(jsonObject);
            // The twitter id comes from tweet_map by name; names without a mapping are left as
            // built.
            if(tweet_map.get(velvetFavorite.getName()) != null){
                velvetFavorite.setTwitter_id(tweet_map.get(velvetFavorite.getName()));
            }
            UpbitTweetFavorite tweetFavorite = favoriteMap.get(velvetFavorite.getName());

            if(tweetFavorite == null){
                if(velvetFavorite.getMarket_name().equalsIgnoreCase("btc"))
                    velvetFavorite.setBTC(true);
                else
                    velvetFavorite.setKRW(true);
                favoriteMap.put(velvetFavorite.getName(), velvetFavorite);
            }else{
                if(velvetFavorite.getMarket_name().equalsIgnoreCase("btc")){
                    favoriteMap.get(velvetFavorite.getName()).setBTC(true);
                }else
                    favoriteMap.get(velvetFavorite.getName()).setKRW(true);
            }
        }

        // The saved names, split on commas, are matched exactly against entry names.
        Set<String> favorite = new HashSet<>(Arrays.asList(App.getApp().getPref("upbit_twitter_list", "").split(",")));
        List<UpbitTweetFavorite> list = new ArrayList<>(favoriteMap.values());

        List<UpbitTweetFavorite> newlist = new ArrayList<>();

        // In edit mode every entry is returned and saved ones are marked picked; otherwise only
        // saved ones are returned. Entries are new objects on each call, so marks made on one list
        // do not carry into the next.
        if (isMode) {
            for (UpbitTweetFavorite item : list) {
                if(favorite.contains(item.getName())){
                        item.setFavorite(true);
                }
                newlist.add(item);
            }
        }else{
            for(UpbitTweetFavorite item : list){
                if(favorite.contains(item.getName())){
                    newlist.add(item);
                }
            }
        }
        // Ordered by UpbitNameComparator in both modes.
        Collections.sort(newlist, new MyComparator.UpbitNameComparator());
        return newlist;
    }

    /**
     * Re-runs the adapter's filter with the current search text; called after each change to the
     * items, the query or the market option.
     */
    public void filterAdapterItem(){
        adapter.getFilter().filter(binding.searchView.getQuery().toString());
    }
}
