/*
 * Lets the user view and edit which Binance futures markets belong to a favorite-coin preset,
 * attach a short memo to each coin, and rename the preset. onCreateView inflates the binding and
 * calls init, which wires the sort spinner, search box, market checkboxes and Add/Save buttons,
 * then fills the adapter with only the preset's favorites. Add swaps in every market with its
 * favorite flag, checkboxes and item taps change those flags in the adapter, and Save joins the
 * flagged markets into the preset, updates it through the DAO on a worker thread and reloads the
 * list. UI work is posted to one shared Handler, which onDestroy empties before it nulls the
 * binding and adapter and notifies the CloseListener. setPreset and setFirst must be called before
 * the view is created, because init reads both.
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
import sylerio.isi.com.sylerio.beans.UpbitFavorite;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.FragmentFavoriteCoinBinding;
import sylerio.isi.com.sylerio.fragment.pump.dialog.adapter.FavoriteCoinAdapter;
import sylerio.isi.com.sylerio.room.entity.FavoriteCoinPreset;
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

/**
 * Implements Constant so the MARKET_* values in the checkbox and favorite logic can be used
 * unqualified.
 */
public class BinanceFutureFavoriteCoinDialogFragment extends DialogFragment implements Constant {

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    /**
     * When true, init clicks the Add button itself, so the dialog opens straight in edit mode with
     * every market listed.
     */
    boolean first = false;
    FragmentFavoriteCoinBinding binding;

    /**
     * The preset being edited. While it is null, getCoinList returns an empty list, updateMarkets
     * saves nothing and the preset name label ignores clicks.
     */
    FavoriteCoinPreset preset;

    public FavoriteCoinPreset getPreset() {
        return preset;
    }

    public void setPreset(FavoriteCoinPreset preset) {
        this.preset = preset;
    }

    /**
     * Serializes the whole memo map to a JSON string before it is stored as a preference.
     */
    Gson gson = new Gson();

    ProgressDialog progressDialog;
    FavoriteCoinAdapter favoriteCoinAdapter;

    Map<String, JSONObject> tickers = new HashMap<>();
    /**
     * Created with the fragment and bound to that thread's looper. Spinner changes, filtering,
     * progress changes and results from worker threads are all posted here. onDestroy drops
     * whatever is still queued.
     */
    Handler handler = new Handler();


    /**
     * Returns a new fragment on each call, so first, preset, closeListener and the tickers map
     * start afresh for each showing.
     */
    public static BinanceFutureFavoriteCoinDialogFragment newInstance() {
        return new BinanceFutureFavoriteCoinDialogFragment();
    }

    /**
     * progressON and progressOFF do nothing until this has run. onCreateView calls it before init.
     */
    public void initProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
    }

    /**
     * Posting lets this be called from any thread. A call made while the dialog is already showing
     * is ignored, so the first message stays on screen.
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
        // attachToParent is false because the DialogFragment adds the returned root view itself.
        binding = FragmentFavoriteCoinBinding.inflate(inflater, container, false);
        initProgressDialog();
        binding.title.setText(App.str(R.string.favorite_coin));
        // Only the USDT checkbox is forced visible. The other market boxes keep whatever
        // visibility the layout gives them.
        binding.marketUsdt.setVisibility(View.VISIBLE);
        if (preset != null) {
            binding.presetName.setText(preset.getPresetName());
        }
        // init needs the binding and the progress dialog that were set up above.
        init();
        return binding.getRoot();
    }

    public void init() {

        // The spinner position is later passed to the adapter as its sort index, so the order of
        // sort_array2 must match the adapter's sort codes.
        List<String> valueList = Arrays.asList(getResources().getStringArray(R.array.sort_array2));
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, valueList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sortSpinner.setAdapter(adapter);

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Refilters on every keystroke. The query is read from the SearchView when the
                // posted filter runs, not taken from newText.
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
                // The sort change and refilter are deferred to the next handler turn, where the
                // search query current at that moment is used.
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


        // Enters edit mode. It shows the selection layout, swaps Add for Save and loads every
        // market (argument true) so the user can tick new favorites.
        binding.marketAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.selectLayout.setVisibility(View.VISIBLE);
                binding.marketAdd.setVisibility(View.GONE);
                binding.marketSave.setVisibility(View.VISIBLE);
                // Animates the visibility changes made above when the container is next laid out.
                TransitionManager.beginDelayedTransition(binding.container);
                favoriteCoinAdapter.replaceItem(getCoinList(true), true);
                filterAdapterItem();
                binding.title.setText(App.str(R.string.favorite_coin_change));
            }
        });


        // Leaves edit mode. updateMarkets persists the flags and then reloads the list with
        // favorites only.
        binding.marketSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.title.setText(App.str(R.string.favorite_coin));
                binding.selectLayout.setVisibility(View.GONE);
                binding.marketAdd.setVisibility(View.VISIBLE);
                binding.marketSave.setVisibility(View.GONE);
                TransitionManager.beginDelayedTransition(binding.container);
                updateMarkets();
            }
        });


        // The adapter gets the "binance_future" tag. A bookmark tap opens the memo editor for that
        // item and its adapter position.
        favoriteCoinAdapter = new FavoriteCoinAdapter(getActivity(), new FavoriteCoinAdapter.FavoriteAdapterListener() {
            @Override
            public void onBookMarkClick(Favorite item, int position) {
                showMemoDialog(item, position);
            }
        },"binance_future");

        // The first list shows only the coins already in the preset (argument false).
        favoriteCoinAdapter.replaceItem(getCoinList(false), false);
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.recycler.setAdapter(favoriteCoinAdapter);

        binding.presetName.setOnClickListener((view)->{
            if (preset != null) {
                showPresetNameEditDialog();
            }
        });

        // performClick runs the Add handler synchronously, so by the time init returns the dialog
        // is already in edit mode.
        if (first) {
            binding.marketAdd.performClick();
        }
    }

    /**
     * Makes the market checkboxes behave like a radio group. Clicking one unchecks all the others.
     * isChecked is the clicked box's state after the click, so clicking a checked box again passes false.
     */
    View.OnClickListener checkBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // If the view id matches no case, market_type stays -1. updateFavorite then changes no
            // flags and only refilters.
            boolean isChecked = false;
            int market_type = -1;
            switch (v.getId()) {
                case R.id.market_all:
                    market_type = MARKET_ALL;
                    isChecked = binding.marketAll.isChecked();
                    binding.marketKrw.setChecked(false);
                    binding.marketBtc.setChecked(false);
                    binding.marketUsdt.setChecked(false);
                    binding.marketBnb.setChecked(false);
                    break;
                case R.id.market_krw:
                    market_type = MARKET_KRW;
                    isChecked = binding.marketKrw.isChecked();
                    binding.marketAll.setChecked(false);
                    binding.marketBtc.setChecked(false);
                    binding.marketUsdt.setChecked(false);
                    binding.marketBnb.setChecked(false);
                    break;
                case R.id.market_btc:
                    market_type = MARKET_BTC;
                    isChecked = binding.marketBtc.isChecked();
                    binding.marketAll.setChecked(false);
                    binding.marketKrw.setChecked(false);
                    binding.marketUsdt.setChecked(false);
                    binding.marketBnb.setChecked(false);
                    break;
                case R.id.market_usdt:
                    market_type = MARKET_USDT;
                    isChecked = binding.marketUsdt.isChecked();
                    binding.marketAll.setChecked(false);
                    binding.marketKrw.setChecked(false);
                    binding.marketBtc.setChecked(false);
                    binding.marketBnb.setChecked(false);
                    break;
                case R.id.market_bnb:
                    market_type = MARKET_BNB;
                    isChecked = binding.marketBnb.isChecked();
                    binding.marketAll.setChecked(false);
                    binding.marketKrw.setChecked(false);
                    binding.marketBtc.setChecked(false);
                    binding.marketUsdt.setChecked(false);
                    break;
            }
            // Example: ticking USDT flags every visible item whose market name is USDT (any case)
            // as favorite and clears all other visible items. Unticking it clears them all.
            updateFavorite(market_type, isChecked);
        }
    };

    /**
     * Works only on the adapter's filtered items, so rows hidden by the current search keep their
     * flags. Example: the search shows items in markets USDT and BTC, and BTC is ticked. The BTC
     * item becomes a favorite, the USDT item is cleared and hidden rows are untouched. MARKET_ALL
     * sets every visible item to flag; a market-specific call never leaves a non-matching visible
     * item flagged.
     */
    public void updateFavorite(int market_type, boolean flag) {
        for (Favorite favorite : favoriteCoinAdapter.getFilter_items()) {
            switch (market_type) {
                case MARKET_ALL:
                    favorite.setFavorite(flag);
                    break;
                case MARKET_KRW:
                    if (favorite.getMarketName().equalsIgnoreCase("KRW") && flag) {
                        favorite.setFavorite(true);
                    } else {
                        favorite.setFavorite(false);
                    }
                    break;
                case MARKET_BTC:
                    if (favorite.getMarketName().equalsIgnoreCase("BTC") && flag) {
                        favorite.setFavorite(true);
                    } else {
                        favorite.setFavorite(false);
                    }
                    break;
                case MARKET_USDT:
                    if (favorite.getMarketName().equalsIgnoreCase("USDT") && flag) {
                        favorite.setFavorite(true);
                    } else {
                        favorite.setFavorite(false);
                    }
                    break;
                case MARKET_BNB:
                    if (favorite.getMarketName().equalsIgnoreCase("BNB") && flag) {
                        favorite.setFavorite(true);
                    } else {
                        favorite.setFavorite(false);
                    }
                    break;
            }
        }
        // Refilters so the adapter redraws the rows with their new flags.
        filterAdapterItem();
    }

    /**
     * Memos live in the map from App, keyed by the favorite's market and holding JSONObjects with
     * a "memo" key. The editor is prefilled from that entry. Saving writes the text back, stores
     * the whole map as JSON under "binance_future_coin_opt" and redraws only the tapped row.
     */
    public void showMemoDialog(Favorite favorite, int position) {
        final Map memos = App.getApp().getBinance_future_coin_opt();
        final EditText et = new EditText(getActivity());
        InputFilter[] FilterArray = new InputFilter[1];
        // Input is capped at 20 characters by a LengthFilter.
        int MAXLENGTH = 20;
        FilterArray[0] = new InputFilter.LengthFilter(MAXLENGTH);
        et.setFilters(FilterArray);

        FrameLayout container = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Layout margins are in pixels, so the inset scales with screen density.
        params.leftMargin = 100;
        params.rightMargin = 100;
        et.setLayoutParams(params);

        try {
            if (memos != null && memos.size() > 0) {
                // The field is prefilled only when the entry exists and has a non-empty memo;
                // otherwise it is cleared. A JSONException from getString is logged and leaves the
                // field as it was.
                if (memos.get(favorite.getMarket()) != null &&
                        ((JSONObject) memos.get(favorite.getMarket())).has("memo") &&
                        !((JSONObject) memos.get(favorite.getMarket())).getString("memo").equals("")) {
                    et.setText(((JSONObject) memos.get(favorite.getMarket())).getString("memo"));
                } else {
                    et.setText("");
                }
            } else {
                et.setText("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        container.addView(et);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(App.str(R.string.meno))
                .setMessage(App.str(R.string.input_meno))
                .setIcon(R.drawable.ic_baseline_bookmark_24)
                .setView(container)
                .setPositiveButton(App.str(R.string.save), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String text = et.getText().toString();
                        // For a market with no entry, a new JSONObject is created and put into the
                        // map. An existing entry has only its "memo" key overwritten, so its other
                        // keys are kept.
                        JSONObject obj = (JSONObject) memos.get(favorite.getMarket());
                        if (obj == null) {
                            obj = new JSONObject();
                            if (text == null) {
                                text = "";
                            }
                            try {
                                obj.put("memo", text);
                                memos.put(favorite.getMarket(), obj);
                                String json = gson.toJson(memos);
                                if (json != null) {
                                    App.getApp().setPref("binance_future_coin_opt", json);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                if (text == null) {
                                    text = "";
                                }
                                obj.put("memo", text);
                                String json = gson.toJson(memos);
                                if (json != null) {
                                    App.getApp().setPref("binance_future_coin_opt", json);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Uses the position captured when the bookmark was tapped. If the list
                        // changed since then, another row may be redrawn instead.
                        favoriteCoinAdapter.notifyItemChanged(position);
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Called from onDestroy after this fragment has released its views.
     */
    CloseListener closeListener;

    public void setCloseListener(CloseListener l) {
        closeListener = l;
    }

    /**
     * Pending posts are removed first so they cannot run against the binding and adapter nulled
     * below. The listener is notified last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        binding = null;
        favoriteCoinAdapter = null;
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The null checks cover posts that arrive after onDestroy, such as those from the worker
     * threads in updateMarkets and showPresetNameEditDialog. The adapter's Filter gets the
     * SearchView's current query.
     */
    public void filterAdapterItem() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (favoriteCoinAdapter != null && binding != null) {
                    favoriteCoinAdapter.getFilter().filter(binding.searchView.getQuery());
                }
            }
        });
    }

    public interface CloseListener {
        public void onClose();
    }

    /**
     * Reads orig_items, so favorites hidden by the search are still saved. Each flagged item
     * becomes an id by its type: Upbit "market-name", Bithumb "name_market", Binance its market.
     * Example: two flagged Binance items with markets A and B store "A,B".
     */
    public void updateMarkets() {
        List<String> fav_list = new ArrayList<>();
        for (Favorite f : favoriteCoinAdapter.getOrig_items()) {
            if (f.isFavorite()) {
                if (f instanceof UpbitFavorite) {
                    fav_list.add(((UpbitFavorite) f).getMarketName() + "-" + ((UpbitFavorite) f).getName());
                } else if (f instanceof BithumbFavorite) {
                    fav_list.add(((BithumbFavorite) f).getName() + "_" + ((BithumbFavorite) f).getMarketName());
                } else if (f instanceof BinanceFavorite) {
                    fav_list.add(((BinanceFavorite) f).getMarket());
                }
            }
        }
        // Without a preset nothing is saved or reloaded, so the adapter keeps the full market list
        // even though edit mode is closed.
        if (preset != null) {
            preset.setFavoriteCoins(TextUtils.join(",", fav_list));
            Thread thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    // The DAO update runs off the main thread, as Room requires by default. The
                    // list is then rebuilt from the preset just changed.
                    App.getApp().getMyDao().update(preset);
                    List<Favorite> filter_items = getCoinList(false);
                    handler.post(() -> {
                        if (favoriteCoinAdapter != null) {
                            favoriteCoinAdapter.replaceItem(filter_items, false);
                        }
                    });
                    // Called from the worker thread after replaceItem was posted, so its filter
                    // post is queued behind it and filters the new items.
                    filterAdapterItem();
                }
            };
            thread.start();
        }
    }

    /**
     * Items follow the order of App's Binance futures market list. The method is also called from
     * the worker thread in updateMarkets.
     */
    public List<Favorite> getCoinList(boolean all) {
        List<Favorite> filter_items = new ArrayList<>();
        List<JSONObject> market_list = App.getApp().getBinance_future_market_list();
        if (preset != null) {
            Set<String> set = preset.getFavoriteSet();
            if (all) {
                for (JSONObject item : market_list) {
                    // Passes the preset's favorite set along with each market so the item can
                    // carry its membership. Every market is included.
                    BinanceFavorite b = new BinanceFavorite(item, set);
                    filter_items.add(b);
                }
            } else {
                for (JSONObject item : market_list) {
                    BinanceFavorite b = new BinanceFavorite(item);
                    // Keeps only markets whose id is in the preset's set. Ids not in App's market
                    // list produce no item.
                    if (set.contains(b.getMarket())) {
                        filter_items.add(b);
                    }
                }
            }
        }
        return filter_items;
    }

    /**
     * Only reached while preset is non-null, because the name label's click handler checks it.
     */
    public void showPresetNameEditDialog() {
        final EditText preset_name_edit = new EditText(getActivity());
        FrameLayout container = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 100;
        params.rightMargin = 100;
        params.topMargin = 10;
        params.bottomMargin = 10;
        preset_name_edit.setLayoutParams(params);
        preset_name_edit.setText(preset.getPresetName());
        preset_name_edit.setSelectAllOnFocus(true);
        container.addView(preset_name_edit);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Edit Preset Name").setView(container).setPositiveButton(App.str(R.string.change), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String preset_name = preset_name_edit.getText().toString();
                // Only an exactly empty name is rejected; a name of spaces is saved as typed.
                if (!preset_name.equals("")) {
                    // The rename and DAO update run off the main thread. The label change is
                    // posted back and skipped if the fragment's binding is already gone.
                    Thread thread = new Thread() {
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
                    };
                    thread.start();
                } else {
                    App.showMessage("preset name is empty");
                }
            }
        });
        AlertDialog dialog_preset = builder.create();
        dialog_preset.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Waits 200 ms after the dialog shows before focusing the field and opening the
                // keyboard. Because of setSelectAllOnFocus, the focus selects the current name so
                // typing replaces it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        preset_name_edit.requestFocus();
                        App.showKeyboard(getActivity(), preset_name_edit);
                    }
                }, 200);
            }
        });
        dialog_preset.show();
    }
}
