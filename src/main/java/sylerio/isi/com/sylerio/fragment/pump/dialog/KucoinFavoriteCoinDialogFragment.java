/*
 * Shows and edits the set of Kucoin markets saved in a FavoriteCoinPreset. At first the list holds
 * only the markets already in the preset. The add button switches to an edit mode that lists every
 * Kucoin market, where the market-group boxes tick or untick favorites. Save joins the ticked
 * markets into a comma-separated string, writes the preset through the DAO on a worker thread,
 * then reloads the list through the shared main-thread handler. Per-market memos live in the
 * app-wide map and are stored as JSON in a preference. The caller must set the preset and the
 * first flag before the view is created.
 */
package sylerio.isi.com.sylerio.fragment.pump.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.BinanceFavorite;
import sylerio.isi.com.sylerio.beans.BithumbFavorite;
import sylerio.isi.com.sylerio.beans.Favorite;
import sylerio.isi.com.sylerio.beans.KucoinFavorite;
import sylerio.isi.com.sylerio.beans.UpbitFavorite;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.FragmentFavoriteCoinBinding;
import sylerio.isi.com.sylerio.fragment.pump.dialog.adapter.FavoriteCoinAdapter;
import sylerio.isi.com.sylerio.room.entity.FavoriteCoinPreset;
import sylerio.isi.com.sylerio.utils.Dlog;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;

import carbon.dialog.ProgressDialog;
import carbon.widget.EditText;
import carbon.widget.FrameLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class KucoinFavoriteCoinDialogFragment extends DialogFragment implements Constant {

    /**
     * Serializes the whole memo map to a JSON string before it is stored in the preferences.
     */
    Gson gson = new Gson();

    FragmentFavoriteCoinBinding binding;
    CloseListener closeListener;
    FavoriteCoinAdapter favoriteCoinAdapter;
    Map<String, JSONObject> tickers = new HashMap<>();
    /**
     * Built with no arguments, so it posts to the looper of the thread that creates the fragment.
     * Every deferred UI step goes through it, and onDestroy clears it.
     */
    Handler handler = new Handler();
    ProgressDialog progressDialog;
    /**
     * Read once in init: when true, the dialog opens directly in edit mode by clicking the add
     * button for the user.
     */
    boolean first = false;
    /**
     * Source and target of the favorite markets. While it is null, getCoinList returns an empty
     * list, and saving favorites or renaming does nothing.
     */
    FavoriteCoinPreset preset;

    public boolean isFirst() {
        return first;
    }

    /**
     * Must be called before onCreateView, because init reads the flag only at that point.
     */
    public void setFirst(boolean first) {
        this.first = first;
    }

    public FavoriteCoinPreset getPreset() {
        return preset;
    }

    /**
     * Must be set before onCreateView for its name and markets to appear, since both are read
     * while the view is built.
     */
    public void setPreset(FavoriteCoinPreset preset) {
        this.preset = preset;
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public KucoinFavoriteCoinDialogFragment() {
    }


    public static KucoinFavoriteCoinDialogFragment newInstance() {
        // Returns a new fragment on every call. Preset, first flag and close listener are set by
        // the caller for each use.
        return new KucoinFavoriteCoinDialogFragment();
    }

    public void initProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
    }

    /**
     * Runs on the handler, so it is safe to call from any thread. If the dialog is already
     * showing, the call does nothing and the text is not changed.
     */
    public void progressON(String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.setText(message);
                    progressDialog.show();
                }
            }
        });
    }

    /**
     * Posted like progressON, so a show and a hide requested in that order run in that order.
     */
    public void progressOFF() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFavoriteCoinBinding.inflate(inflater, container, false);
        // Needs an attached activity, which is why it runs here and not in the constructor.
        initProgressDialog();
        binding.title.setText(App.str(R.string.favorite_coin));
        // Only the USDT and BTC group boxes are forced visible; KRW and BNB keep whatever
        // visibility the layout gives them.
        binding.marketUsdt.setVisibility(View.VISIBLE);
        binding.marketBtc.setVisibility(View.VISIBLE);
        if (preset != null) {
            binding.presetName.setText(preset.getPresetName());
        }
        init();
        return binding.getRoot();
    }

    /**
     * Wires every control and then builds the adapter. The spinner and search callbacks can refer
     * to favoriteCoinAdapter before it exists only because their work is posted or triggered
     * later.
     */
    public void init() {
        List<String> sorts = Arrays.asList(getResources().getStringArray(R.array.sort_array2));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, sorts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sortSpinner.setAdapter(adapter);
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke refilters the adapter with the current query. Returning false
                // leaves the default search behaviour in place.
                filterAdapterItem();
                return false;
            }
        });
        binding.marketAll.setOnClickListener(checkBoxClickListener);
        binding.marketKrw.setOnClickListener(checkBoxClickListener);
        binding.marketBtc.setOnClickListener(checkBoxClickListener);
        binding.marketUsdt.setOnClickListener(checkBoxClickListener);
        binding.marketBnb.setOnClickListener(checkBoxClickListener);
        binding.sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Deferred to the handler so it runs after init has returned, by which time
                // favoriteCoinAdapter has been created further down.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        favoriteCoinAdapter.setSort(position);
                        filterAdapterItem();
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.marketAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.selectLayout.setVisibility(View.VISIBLE);
                binding.marketAdd.setVisibility(View.GONE);
                binding.marketSave.setVisibility(View.VISIBLE);
                TransitionManager.beginDelayedTransition(binding.container);
                // Swaps in every Kucoin market rather than just the saved ones, so any market can
                // be ticked in edit mode.
                favoriteCoinAdapter.replaceItem(getCoinList(true), true);
                filterAdapterItem();
                binding.title.setText(App.str(R.string.favorite_coin_change));
            }
        });
        binding.marketSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.title.setText(App.str(R.string.favorite_coin));
                binding.selectLayout.setVisibility(View.GONE);
                binding.marketAdd.setVisibility(View.VISIBLE);
                binding.marketSave.setVisibility(View.GONE);
                TransitionManager.beginDelayedTransition(binding.container);
                // Persists the ticked markets. The list drops back to saved markets only after the
                // database write finishes, not right away.
                updateMarkets();
            }
        });

        favoriteCoinAdapter = new FavoriteCoinAdapter(getActivity(), new FavoriteCoinAdapter.FavoriteAdapterListener() {
            @Override
            public void onBookMarkClick(Favorite favorite, int position) {
                showMemoDialog(favorite, position);
            }
        }, "kucoin");

        // The starting view shows only the markets already in the preset.
        favoriteCoinAdapter.replaceItem(getCoinList(false), false);
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.recycler.setAdapter(favoriteCoinAdapter);
        binding.presetName.setOnClickListener(view -> showPresetNameEditDialog());
        // performClick runs the add handler at once, after the adapter and recycler are set up, so
        // the edit-mode list replaces the saved-only list.
        if (first) {
            binding.marketAdd.performClick();
        }
    }

    /**
     * Sets the favorite flag on each item in the adapter's filter_items list. MARKET_ALL sets
     * every item to enable. Every other group ticks only the items whose market name matches,
     * ignoring case, and unticks the rest. For example, with items ETH (market BTC) and SOL
     * (market USDT), MARKET_BTC with enable true gives ETH ticked and SOL unticked. With enable
     * false, every item ends up unticked. A group value that matches no case, such as -1, changes
     * nothing but still refilters.
     */
    public void updateFavorite(int group, boolean enable) {
        for (Favorite favorite : favoriteCoinAdapter.getFilter_items()) {
            switch (group) {
                case MARKET_ALL:
                    favorite.setFavorite(enable);
                    break;
                case MARKET_KRW:
                    if (favorite.getMarketName().equalsIgnoreCase("KRW") && enable) {
                        favorite.setFavorite(true);
                    } else {
                        favorite.setFavorite(false);
                    }
                    break;
                case MARKET_BTC:
                    if (favorite.getMarketName().equalsIgnoreCase("BTC") && enable) {
                        favorite.setFavorite(true);
                    } else {
                        favorite.setFavorite(false);
                    }
                    break;
                case MARKET_USDT:
                    if (favorite.getMarketName().equalsIgnoreCase("USDT") && enable) {
                        favorite.setFavorite(true);
                    } else {
                        favorite.setFavorite(false);
                    }
                    break;
                case MARKET_BNB:
                    if (favorite.getMarketName().equalsIgnoreCase("BNB") && enable) {
                        favorite.setFavorite(true);
                    } else {
                        favorite.setFavorite(false);
                    }
                    break;
            }
        }
        filterAdapterItem();
    }

    public void showMemoDialog(Favorite favorite, int position) {
        // App-wide map keyed by the market string, each value a JSON object that may hold a "memo"
        // field. It is updated in place, so the saved memo is visible to the rest of the app.
        Map<String, JSONObject> memos = App.getApp().getKucoin_coin_opt();
        EditText et = new EditText(getActivity());
        // Memos are capped at 20 characters as they are typed.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        FrameLayout container = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 100;
        params.rightMargin = 100;
        et.setLayoutParams(params);
        try {
            // A null or empty map, a missing entry, a missing "memo" key or an empty memo all open
            // the editor blank; otherwise the stored memo is shown.
            if (memos == null || memos.size() <= 0 || memos.get(favorite.getMarket()) == null || !memos.get(favorite.getMarket()).has("memo") || memos.get(favorite.getMarket()).getString("memo").equals("")) {
                et.setText("");
            } else {
                et.setText(memos.get(favorite.getMarket()).getString("memo"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        container.addView(et);
        AlertDialog.Builder alt_bld = new AlertDialog.Builder(getActivity());
        alt_bld.setTitle(App.str(R.string.meno))
                .setMessage(App.str(R.string.input_meno))
                .setIcon(R.drawable.ic_baseline_bookmark_24)
                .setView(container)
                .setPositiveButton(App.str(R.string.save), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String userInput = et.getText().toString();
                        // Looked up again when Save is pressed, not when the dialog was built, so
                        // this sees the map's state at that moment.
                        JSONObject obj = memos.get(favorite.getMarket());
                        // With no entry for this market, a new object holding only the memo is
                        // added to the map. Otherwise the existing object is changed in place,
                        // which keeps any other fields it holds.
                        if (obj == null) {
                            JSONObject newObj = new JSONObject();
                            if (userInput == null) {
                                userInput = "";
                            }
                            try {
                                newObj.put("memo", userInput);
                                memos.put(favorite.getMarket(), newObj);

                                // The whole map is written back under "kucoin_coin_opt" on every
                                // save, not just the changed entry.
                                String jsonString = gson.toJson(memos);
                                if (jsonString != null) {
                                    App.getApp().setPref("kucoin_coin_opt", jsonString);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                if (userInput == null) {
                                    userInput = "";
                                }
                                obj.put("memo", userInput);
                                String jsonString = gson.toJson(memos);
                                if (jsonString != null) {
                                    App.getApp().setPref("kucoin_coin_opt", jsonString);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Redraws only the edited row so its memo state can update.
                        favoriteCoinAdapter.notifyItemChanged(position);
                    }
                });
        AlertDialog alert = alt_bld.create();
        alert.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending posts are dropped before binding and the adapter are nulled, so queued filter or
        // sort work cannot reach the null fields.
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        binding = null;
        favoriteCoinAdapter = null;
        // Runs on every destroy, so the listener hears about each close of this dialog.
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    /**
     * Posted, so the filter runs after the current click or check handler has finished changing
     * items. It reads the search query when it runs, not when it was requested.
     */
    public void filterAdapterItem() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                favoriteCoinAdapter.getFilter().filter(binding.searchView.getQuery());
            }
        });
    }

    /**
     * Makes the five group boxes act like radio buttons that can also be turned off. The clicked
     * box keeps the state the user gave it, the other four are cleared, and updateFavorite applies
     * the clicked box's group and state.
     */
    View.OnClickListener checkBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            boolean checked = false;
            int type = -1;
            switch (view.getId()) {
                case R.id.market_all:
                    checked = binding.marketAll.isChecked();
                    type = MARKET_ALL;
                    binding.marketKrw.setChecked(false);
                    binding.marketBtc.setChecked(false);
                    binding.marketUsdt.setChecked(false);
                    binding.marketBnb.setChecked(false);
                    break;
                case R.id.market_krw:
                    checked = binding.marketKrw.isChecked();
                    type = MARKET_KRW;
                    binding.marketAll.setChecked(false);
                    binding.marketBtc.setChecked(false);
                    binding.marketUsdt.setChecked(false);
                    binding.marketBnb.setChecked(false);
                    break;
                case R.id.market_btc:
                    checked = binding.marketBtc.isChecked();
                    type = MARKET_BTC;
                    binding.marketAll.setChecked(false);
                    binding.marketKrw.setChecked(false);
                    binding.marketUsdt.setChecked(false);
                    binding.marketBnb.setChecked(false);
                    break;
                case R.id.market_usdt:
                    checked = binding.marketUsdt.isChecked();
                    type = MARKET_USDT;
                    binding.marketAll.setChecked(false);
                    binding.marketKrw.setChecked(false);
                    binding.marketBtc.setChecked(false);
                    binding.marketBnb.setChecked(false);
                    break;
                case R.id.market_bnb:
                    checked = binding.marketBnb.isChecked();
                    type = MARKET_BNB;
                    binding.marketAll.setChecked(false);
                    binding.marketKrw.setChecked(false);
                    binding.marketBtc.setChecked(false);
                    binding.marketUsdt.setChecked(false);
                    break;
            }
            // If the clicked view matches none of the ids, type stays -1 and checked stays false.
            updateFavorite(type, checked);
        }
    };

    /**
     * Collects markets from orig_items, not the filtered list, so ticked markets hidden by the
     * current search are still saved.
     */
    public void updateMarkets() {
        List<String> markets = new ArrayList<String>();
        for (Favorite favorite : favoriteCoinAdapter.getOrig_items()) {
            if (favorite.isFavorite()) {
                // Each favorite type builds its key in its own way. An Upbit item with market name
                // KRW and name BTC gives "KRW-BTC". A Bithumb item with the same values gives
                // "BTC_KRW". Binance and Kucoin items use getMarket() unchanged. Favorites of any
                // other type are skipped.
                if (favorite instanceof UpbitFavorite) {
                    markets.add(favorite.getMarketName() + "-" + favorite.getName());
                } else if (favorite instanceof BithumbFavorite) {
                    markets.add(favorite.getName() + "_" + favorite.getMarketName());
                } else if (favorite instanceof BinanceFavorite || favorite instanceof KucoinFavorite) {
                    markets.add(favorite.getMarket());
                }
            }
        }
        if (preset != null) {
            // The joined string is set on the preset object at once, before the database write, so
            // getFavoriteSet already reflects it.
            preset.setFavoriteCoins(TextUtils.join(",", markets));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The DAO update runs on a plain worker thread to keep it off the main thread.
                    App.getApp().getMyDao().update(preset);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment may have been destroyed while the write ran, so the
                            // reload is skipped once binding or the adapter has been nulled.
                            if (favoriteCoinAdapter != null && binding != null) {
                                favoriteCoinAdapter.replaceItem(getCoinList(false), false);
                                filterAdapterItem();
                            }
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * With all true, returns one item for every Kucoin market and passes the preset's favorite set
     * to each. With all false, returns only the markets whose key is in that set, in the order of
     * the app's market list. For example, a set of {"BTC-USDT"} with markets BTC-USDT and ETH-USDT
     * gives a single item. A null preset gives an empty list either way.
     */
    public List<Favorite> getCoinList(boolean all) {
        List<Favorite> results = new ArrayList<>();
        List<JSONObject> kucoin_market_list = App.getApp().getKucoin_market_list();
        // Logs the full market list on every call.
        Dlog.e("##############" + kucoin_market_list.toString());
        if (preset != null) {
            Set<String> favSet = preset.getFavoriteSet();
            if (all) {
                for (JSONObject market : kucoin_market_list) {
                    results.add(new KucoinFavorite(market, favSet));
                }
            } else {
                for (JSONObject market : kucoin_market_list) {
                    KucoinFavorite favorite = new KucoinFavorite(market);
                    if (favSet.contains(favorite.getMarket())) {
                        results.add(favorite);
                    }
                }
            }
        }
        return results;
    }

    /**
     * Renames the preset. A blank name is rejected with a message, and a null preset makes the
     * method do nothing.
     */
    public void showPresetNameEditDialog() {
        if (preset == null) {
            return;
        }
        EditText preset_name_edit = new EditText(getActivity());
        FrameLayout container = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 100;
        params.rightMargin = 100;
        params.topMargin = 10;
        params.bottomMargin = 10;
        preset_name_edit.setLayoutParams(params);
        preset_name_edit.setText(preset.getPresetName());
        preset_name_edit.setSelectAllOnFocus(true);
        container.addView(preset_name_edit);
        AlertDialog.Builder alt_bld = new AlertDialog.Builder(getActivity());
        alt_bld.setTitle("Edit Preset Name")
                .setView(container)
                .setPositiveButton(App.str(R.string.change), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String preset_name = preset_name_edit.getText().toString();
                        if (!preset_name.equals("")) {
                            // The rename is applied to the preset object and written through the
                            // DAO on a worker thread. The title label is updated on the handler
                            // afterwards, skipped if the view has already been torn down.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    preset.setPresetName(preset_name);
                                    App.getApp().getMyDao().update(preset);
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (binding != null) {
                                                binding.presetName.setText(preset_name);
                                            }
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }.start();
                        } else {
                            App.showMessage("preset name is empty");
                        }
                    }
                });
        AlertDialog alert = alt_bld.create();
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Waits 200 ms after the dialog shows before focusing the field and opening the
                // keyboard.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        preset_name_edit.requestFocus();
                        App.showKeyboard(getActivity(), preset_name_edit);
                    }
                }, 200);
            }
        });
        alert.show();
    }

    /**
     * Called from onDestroy each time the fragment is destroyed, after its views and adapter have
     * been released.
     */
    public interface CloseListener {
        void onClose();
    }
}
