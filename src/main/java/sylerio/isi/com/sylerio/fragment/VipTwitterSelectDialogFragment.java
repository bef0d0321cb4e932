/*
 * Shows a full-screen dialog of entries read from the "vipTwitters" part of the "twitter_map"
 * preference, letting the user pick entries and saving their screen names, comma-joined, in
 * "vip_twitter_list". onCreateView refills tweet_map and info_map through initTweetMap, then
 * builds the shown list with getAllTweetFavoriteList, which adds desc and symbols from info_map.
 * The add button switches to an edit view holding every entry, and save writes the picks through
 * updateTwitters before reloading only the picked ones. A static field holds one shared fragment
 * from newInstance until onDestroy.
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.adapter.VipFavoriteTwitterAdapter;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.VipTweetFavorite;
import sylerio.isi.com.sylerio.comparator.MyComparator;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogVipTwitterSelectFragmentBinding;
import sylerio.isi.com.sylerio.utils.Dlog;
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

public class VipTwitterSelectDialogFragment extends DialogFragment implements Constant{
    DialogVipTwitterSelectFragmentBinding binding;
    VipFavoriteTwitterAdapter adapter;

    List<VipTweetFavorite> items;
    /**
     * Key under "vipTwitters" to its entry; getAllTweetFavoriteList returns these same objects, so
     * flags set on them last until initTweetMap rebuilds the map.
     */
    Map<String, VipTweetFavorite> tweet_map = new HashMap<>();
    /**
     * Key under "vipTwittersInfos" to its JSON object, looked up by entry name for desc and
     * symbols.
     */
    Map<String, JSONObject> info_map = new HashMap<>();

    public VipTwitterSelectDialogFragment() {
    }


    public void initTweetMap(){
        tweet_map.clear();
        info_map.clear();
        try {
            // A parse or read failure prints the exception and stops reading, so the maps hold
            // only what was added before it.
            JSONObject json = new JSONObject(App.getApp().getPref("twitter_map", ""));
            if (json.has("vipTwitters")) {
                JSONObject jsonObject = json.getJSONObject("vipTwitters");
                Iterator keys = jsonObject.keys();

                while (keys.hasNext()) {
                    String key = keys.next().toString();
                    // Each key gets a new object. The maps are emptied before every read.
                    tweet_map.put(key, new VipTweetFavorite(key, jsonObject.getString(key)));
                }
            }

            // Info objects are optional; an entry without one later gets empty desc and symbols.
            if (json.has("vipTwittersInfos")) {
                JSONObject jsonObject = json.getJSONObject("vipTwittersInfos");
                Iterator keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next().toString();
                    info_map.put(key, jsonObject.getJSONObject(key));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    public static VipTwitterSelectDialogFragment instance;

    /**
     * Hands out one shared fragment. After the first call the same object, with its maps and
     * adapter, comes back every time until that fragment is destroyed.
     */
    public static VipTwitterSelectDialogFragment newInstance() {
        if (instance == null) {
            synchronized (VipTwitterSelectDialogFragment.class) {
                if (instance == null) {
                    instance = new VipTwitterSelectDialogFragment();
                }
            }
        }
        return instance;
    }



    public static VipTwitterSelectDialogFragment getInstance() {
        return instance;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the held instance clears the field, so destroying a different copy leaves the
        // shared one in place.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title bar is turned off and the window made full screen; requestFeature has to run
        // before the dialog gets its content.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return dialog;
    }

    int market_opt = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogVipTwitterSelectFragmentBinding.inflate(inflater, container, false);

        binding.title.setText(App.str(R.string.vip_favorite_twitter));

        // Runs before the adapter is built because getAllTweetFavoriteList reads both maps.
        initTweetMap();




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

        binding.twitterAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enters edit mode: the list is swapped for every entry with saved picks marked,
                // then re-filtered by the current query.
                binding.twitterAdd.animateVisibility(View.GONE);
                binding.twitterSave.animateVisibility(View.VISIBLE);
                TransitionManager.beginDelayedTransition(binding.container);
                binding.coinFavoriteSettingLayout.animateVisibility(View.VISIBLE);
                adapter.replaceItem(getAllTweetFavoriteList(true), true);
                filterAdapterItem();
                binding.title.setText(App.str(R.string.vip_favorite_twitter_change));
            }
        });
        binding.twitterSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.twitterAdd.animateVisibility(View.VISIBLE);
                binding.twitterSave.animateVisibility(View.GONE);
                TransitionManager.beginDelayedTransition(binding.container);
                binding.coinFavoriteSettingLayout.animateVisibility(View.GONE);
                // Picks are written first because the reload below keeps only screen names found
                // in the preference.
                updateTwitters();
                adapter.replaceItem(getAllTweetFavoriteList(false), false);
                filterAdapterItem();

                binding.title.setText(App.str(R.string.vip_favorite_twitter));
            }
        });



        // Both callbacks refresh the select-all box and the picked count from the adapter's
        // filtered items.
        adapter = new VipFavoriteTwitterAdapter(getActivity(), new VipFavoriteTwitterAdapter.TwitterFavoriteAdapterListener() {
            @Override
            public void onTwitterClick(VipTweetFavorite favoriteCoin) {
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


        // An empty filtered list leaves the box checked, since isAllFavorite returns true then.
        if (isAllFavorite(adapter.getFilter_items()))
            binding.selectAll.setChecked(true);
        else binding.selectAll.setChecked(false);

        binding.selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only items that pass the current filter take the box's new state; hidden items
                // keep their flag.
                for (VipTweetFavorite favoriteItem : adapter.getFilter_items()) {
                    favoriteItem.setFavorite(binding.selectAll.isChecked());
                }
                TransitionManager.beginDelayedTransition(binding.container, new Fade());
                adapter.notifyDataSetChanged();

                binding.selectCoinCount.setText(App.str(R.string.select_vip_count) + " : " + getFavoriteCount(adapter.getFilter_items()));
            }
        });

        return binding.getRoot();
    }


    /**
     * Stores screen names, the same field getAllTweetFavoriteList matches against, from every item
     * in the adapter's unfiltered list whose flag is set. For example picked entries with screen
     * names a and b store "a,b"; with no picks an empty string is stored.
     */
    public void updateTwitters(){
        List<String> list = new ArrayList<>();
        for(VipTweetFavorite favorite : adapter.getOrig_items()){
            if(favorite.isFavorite()){
                list.add(favorite.getScreen_name());
            }
        }
        if(list.size() == 0)
            App.getApp().setPref("vip_twitter_list", "");
        else
            App.getApp().setPref("vip_twitter_list", TextUtils.join(",",list));

    }


    /**
     * Both the box and the count use the filtered items only.
     */
    public void updateTwitterFavoriteCoinSettingLayout() {
        if (isAllFavorite(adapter.getFilter_items()))
            binding.selectAll.setChecked(true);
        else binding.selectAll.setChecked(false);

        binding.selectCoinCount.setText(App.str(R.string.select_twitter_count) + " : " + getFavoriteCount(adapter.getFilter_items()));
    }

    public int getFavoriteCount(List<VipTweetFavorite> filter_items){
        int count = 0;
        for(VipTweetFavorite favoriteCoin : filter_items){
            if(favoriteCoin.isFavorite()){
                count++;
            }
        }

        return count;
    }


    /**
     * Stops at the first entry that is not picked; an empty list gives true.
     */
    public boolean isAllFavorite(List<VipTweetFavorite> list){
        boolean isAllFavorite = true;
        for(VipTweetFavorite tweetFavorite : list){
            if(!tweetFavorite.isFavorite()) {
                isAllFavorite = false;
                break;
            }
        }
        return isAllFavorite;
    }


    /**
     * Fills desc and symbols on each entry from info_map, defaulting to empty text, then selects
     * by the saved screen names: in edit mode every entry is returned with saved ones marked,
     * otherwise only saved ones. Marking only sets the flag to true, so an entry missing from the
     * preference keeps whatever flag it already has on its shared object.
     */
    public List<VipTweetFavorite>  getAllTweetFavoriteList(final boolean isMode) {
        Set<String> favorite = new HashSet<>(Arrays.asList(App.getApp().getPref("vip_twitter_list", "").split(",")));
        List<VipTweetFavorite> list = new ArrayList<>(tweet_map.values());
        List<VipTweetFavorite> newlist = new ArrayList<>();

        try{
            if (isMode) {
                for (VipTweetFavorite item : list) {
                    String desc = info_map.get(item.getName()) != null && info_map.get(item.getName()).has("desc") ? info_map.get(item.getName()).getString("desc") : "";
                    String symbols = info_map.get(item.getName()) != null && info_map.get(item.getName()).has("symbols") ? info_map.get(item.getName()).getString("symbols") : "";

                    item.setDesc(desc);
                    item.setSymbols(symbols);
                    if (favorite.contains(item.getScreen_name()))
                        item.setFavorite(true);
                    newlist.add(item);
                }
            } else {
                for (VipTweetFavorite item : list) {
                    String desc = info_map.get(item.getName()) != null && info_map.get(item.getName()).has("desc") ? info_map.get(item.getName()).getString("desc") : "";
                    String symbols = info_map.get(item.getName()) != null && info_map.get(item.getName()).has("symbols") ? info_map.get(item.getName()).getString("symbols") : "";

                    item.setDesc(desc);
                    item.setSymbols(symbols);
                    if (favorite.contains(item.getScreen_name()))
                        newlist.add(item);
                }
            }
        }catch(Exception e){
            // Any exception ends the loop; its message is logged and the entries gathered so far
            // are still sorted and returned.
            Dlog.e(e.getMessage());
        }
        // Ordered by VipDescComparator in both modes.
        Collections.sort(newlist, new MyComparator.VipDescComparator());
        return newlist;

    }

    /**
     * Re-runs the adapter's filter with the current search text; called after each change to the
     * items or the query.
     */
    public void filterAdapterItem(){
        adapter.getFilter().filter(binding.searchView.getQuery().toString());
    }
}
