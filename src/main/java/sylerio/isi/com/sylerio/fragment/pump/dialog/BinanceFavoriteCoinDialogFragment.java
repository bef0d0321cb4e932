/*
 * Shows and edits the Binance coin list stored in a favorite-coin preset. onCreateView inflates
 * the binding and calls init, which wires the search box, sort spinner, market checkboxes and
 * buttons, and fills the adapter with the preset's saved coins. The add button switches to
 * selection mode, where every known market is listed and the checkboxes bulk-set favorite flags.
 * The save button writes the flagged markets back into the preset through the app's DAO on a
 * worker thread and then reloads the list. The preset and the first flag must be set before the
 * view is created, and one handler carries all posted UI work so onDestroy can cancel it before
 * notifying the close listener.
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
import androidx.recyclerview.widget.LinearLayoutManager;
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

public class BinanceFavoriteCoinDialogFragment extends DialogFragment implements Constant {

    /**
     * Set in onCreateView and nulled in onDestroy; runnables posted from worker threads check it
     * before touching views.
     */
    FragmentFavoriteCoinBinding binding;
    FavoriteCoinAdapter favoriteCoinAdapter;

    /**
     * Serializes the whole memo map when a memo is saved to preferences.
     */
    Gson gson = new Gson();
    Map<String, JSONObject> tickers = new HashMap();
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment.
     * Filtering, sorting and progress work are posted through it, and onDestroy removes every
     * pending callback.
     */
    Handler handler = new Handler();

    /**
     * When true, init clicks the add button itself, so the dialog opens straight into selection
     * mode; it is read only during onCreateView.
     */
    boolean first = false;

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    ProgressDialog progressDialog;

    /**
     * Supplies the saved favorite set and receives the new one on save. While it is null,
     * getCoinList returns an empty list, saving stores nothing and the name cannot be edited.
     */
    FavoriteCoinPreset preset;

    public FavoriteCoinPreset getPreset() {
        return preset;
    }

    public void setPreset(FavoriteCoinPreset preset) {
        this.preset = preset;
    }

    /**
     * Returns a new fragment on each call, so the caller sets the preset, the first flag and the
     * close listener for each showing.
     */
    public static BinanceFavoriteCoinDialogFragment newInstance() {
        // Returns a new fragment on each call, so the caller sets the preset, the first flag and
        // the close listener for each showing.
        return new BinanceFavoriteCoinDialogFragment();
    }

    /**
     * Needs the attached activity, so it is called from onCreateView rather than from the
     * constructor.
     */
    public void initProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
    }

    public void progressON(String message) {
        // Posting lets callers on any thread use it; it does nothing while the dialog is null
        // (after onDestroy) or already showing.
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
        // Posted for the same reason; it skips the dismiss when nothing is showing.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    CloseListener closeListener;

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Invoked once from onDestroy, after the fragment has released its views and adapter.
     */
    public interface CloseListener {
        void onClose();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the returned root view is attached by the fragment
        // machinery.
        binding = FragmentFavoriteCoinBinding.inflate(inflater, container, false);

        initProgressDialog();

        binding.title.setText(App.str(R.string.favorite_coin));
        // Only the USDT, BTC and BNB quote filters are made visible here; the other checkboxes
        // keep the visibility set in the layout.
        binding.marketUsdt.setVisibility(View.VISIBLE);
        binding.marketBtc.setVisibility(View.VISIBLE);
        binding.marketBnb.setVisibility(View.VISIBLE);
        if (preset != null) {
            binding.presetName.setText(preset.getPresetName());
        }
        // Runs after the binding and progress dialog exist, because init reads the preset, the
        // first flag and the binding.
        init();

        return binding.getRoot();
    }

    public void init() {
        // The spinner position, not the label text, is later passed to the adapter as the sort
        // index.
        List array = Arrays.asList(getResources().getStringArray(R.array.sort_array2));

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, array);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sortSpinner.setAdapter(spinnerAdapter);


        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every text change reruns the adapter filter with the current query; returning
                // false leaves default handling in place.
                filterAdapterItem();
                return false;
            }
        });

        // All five checkboxes share one listener, which unchecks the others so at most one market
        // filter is checked at a time.
        binding.marketAll.setOnClickListener(checkBoxClickListener);
        binding.marketKrw.setOnClickListener(checkBoxClickListener);
        binding.marketBtc.setOnClickListener(checkBoxClickListener);
        binding.marketUsdt.setOnClickListener(checkBoxClickListener);
        binding.marketBnb.setOnClickListener(checkBoxClickListener);

        binding.sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                // Posted so the sort and the refilter run after the spinner callback has returned,
                // in order with other work on the handler.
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

        // Enters selection mode: shows the selection controls, swaps the save button in and lists
        // every market instead of only the saved ones.
        binding.marketAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.selectLayout.setVisibility(View.VISIBLE);
                binding.marketAdd.setVisibility(View.GONE);
                binding.marketSave.setVisibility(View.VISIBLE);

                TransitionManager.beginDelayedTransition(binding.container);
                // Passing true builds the full market list from the app's Binance markets, with
                // the preset's favorite set handed to each entry.
                favoriteCoinAdapter.replaceItem(getCoinList(true), true);
                filterAdapterItem();
                binding.title.setText(App.str(R.string.favorite_coin_change));
            }
        });

        // Leaves selection mode, then updateMarkets saves the flagged markets and reloads the
        // saved-only list.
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

        // The "binance" key is passed to the adapter, and a bookmark tap on a row opens the memo
        // editor for that row's position.
        favoriteCoinAdapter = new FavoriteCoinAdapter(getActivity(), new FavoriteCoinAdapter.FavoriteAdapterListener() {
            @Override
            public void onBookMarkClick(Favorite favorite, int position) {
                showMemoDialog(favorite, position);
            }
        }, "binance");
        // The first display lists only markets already in the preset's favorite set.
        favoriteCoinAdapter.replaceItem(getCoinList(false), false);

        binding.recycler.setHasFixedSize(true);
        binding.recycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recycler.setAdapter(favoriteCoinAdapter);

        binding.presetName.setOnClickListener(v -> {
            if (preset != null) {
                showPresetNameEditDialog();
            }
        });

        // performClick runs the add listener at once, so it must come after the adapter is
        // created, since that listener calls favoriteCoinAdapter.
        if (first) {
            binding.marketAdd.performClick();
        }

    }

    /**
     * Reads the tapped box's new state and clears the other four. For example, checking BTC makes
     * marketType MARKET_BTC with isChecked true, so every visible BTC-quoted coin is marked
     * favorite and all other visible coins are cleared.
     */
    View.OnClickListener checkBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Stays -1 only if the view id matches no case, and then updateFavorite just changes
            // flags for whichever constant, if any, equals it.
            int marketType = -1;
            boolean isChecked = false;

            switch (v.getId()) {
                case R.id.market_all:
                    isChecked = binding.marketAll.isChecked();
                    binding.marketKrw.setChecked(false);
                    binding.marketBtc.setChecked(false);
                    binding.marketUsdt.setChecked(false);
                    binding.marketBnb.setChecked(false);
                    marketType = MARKET_ALL;
                    break;
                case R.id.market_krw:
                    isChecked = binding.marketKrw.isChecked();
                    binding.marketAll.setChecked(false);
                    binding.marketBtc.setChecked(false);
                    binding.marketUsdt.setChecked(false);
                    binding.marketBnb.setChecked(false);
                    marketType = MARKET_KRW;
                    break;
                case R.id.market_btc:
                    isChecked = binding.marketBtc.isChecked();
                    binding.marketAll.setChecked(false);
                    binding.marketKrw.setChecked(false);
                    binding.marketUsdt.setChecked(false);
                    binding.marketBnb.setChecked(false);
                    marketType = MARKET_BTC;
                    break;
                case R.id.market_usdt:
                    isChecked = binding.marketUsdt.isChecked();
                    binding.marketAll.setChecked(false);
                    binding.marketKrw.setChecked(false);
                    binding.marketBtc.setChecked(false);
                    binding.marketBnb.setChecked(false);
                    marketType = MARKET_USDT;
                    break;
                case R.id.market_bnb:
                    isChecked = binding.marketBnb.isChecked();
                    binding.marketAll.setChecked(false);
                    binding.marketKrw.setChecked(false);
                    binding.marketBtc.setChecked(false);
                    binding.marketUsdt.setChecked(false);
                    marketType = MARKET_BNB;
                    break;
            }
            updateFavorite(marketType, isChecked);
        }
    };

    /**
     * Changes only the items that pass the current search filter; coins hidden by the query keep
     * their flags. A market case both sets matching coins and clears non-matching ones, and
     * unchecking any box clears every visible coin.
     */
    public void updateFavorite(int marketType, boolean isChecked) {
        for (Favorite favorite : favoriteCoinAdapter.getFilter_items()) {
            switch (marketType) {
                case MARKET_ALL:
                    favorite.setFavorite(isChecked);
                    break;
                case MARKET_KRW:
                    if (favorite.getMarketName().equalsIgnoreCase("KRW") && isChecked) {
                        favorite.setFavorite(true);
                    } else {
                        favorite.setFavorite(false);
                    }
                    break;
                case MARKET_BTC:
                    if (favorite.getMarketName().equalsIgnoreCase("BTC") && isChecked) {
                        favorite.setFavorite(true);
                    } else {
                        favorite.setFavorite(false);
                    }
                    break;
                case MARKET_USDT:
                    if (favorite.getMarketName().equalsIgnoreCase("USDT") && isChecked) {
                        favorite.setFavorite(true);
                    } else {
                        favorite.setFavorite(false);
                    }
                    break;
                case MARKET_BNB:
                    // With BNB checked, a coin quoted in BNB becomes favorite and coins in any
                    // other market are cleared; unchecked, all visible coins are cleared.
                    if (favorite.getMarketName().equalsIgnoreCase("BNB") && isChecked) {
                        favorite.setFavorite(true);
                    } else {
                        favorite.setFavorite(false);
                    }
            }
        }
        // Refiltering refreshes the list so the changed flags are shown.
        filterAdapterItem();
    }

    /**
     * Edits a per-market memo kept in the app-wide Binance option map, keyed by the coin's market
     * string. The field is filled from the stored memo, and saving puts the memo into that
     * market's JSONObject, stores the whole map as JSON under the "binance_coin_opt" preference
     * and redraws the row.
     */
    public void showMemoDialog(Favorite favorite, int position) {
        Map map = App.getApp().getBinance_coin_opt();
        EditText et = new EditText(getActivity());
        // Memos are cut off at 20 characters as they are typed.
        et.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(20)
        });
        FrameLayout mLinear = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // LayoutParams margins are in pixels, so the inset does not scale with screen density.
        params.leftMargin = 100;
        params.rightMargin = 100;
        et.setLayoutParams(params);

        try {
            // Falls back to an empty field unless the map has an entry for this market that holds
            // a non-empty "memo" value.
            if (map != null && map.size() > 0 && map.get(favorite.getMarket()) != null
                    && ((JSONObject) map.get(favorite.getMarket())).has("memo")
                    && !((JSONObject) map.get(favorite.getMarket())).getString("memo").equals("")) {
                et.setText(((JSONObject) map.get(favorite.getMarket())).getString("memo"));
            } else {
                et.setText("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mLinear.addView(et);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(App.str(R.string.meno)).setMessage(App.str(R.string.input_meno)).setIcon(R.drawable.ic_baseline_bookmark_24).setView(mLinear)
                .setPositiveButton(App.str(R.string.save), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String memo = et.getText().toString();
                        JSONObject object = (JSONObject) map.get(favorite.getMarket());
                        // A market without an entry gets a new JSONObject added to the map. An
                        // existing entry is changed in place, so the map already holds the new
                        // memo before it is serialized.
                        if (object == null) {
                            object = new JSONObject();
                            try {
                                object.put("memo", memo == null ? "" : memo);
                                map.put(favorite.getMarket(), object);
                                String optJson = gson.toJson(map);
                                if (optJson != null) {
                                    App.getApp().setPref("binance_coin_opt", optJson);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                object.put("memo", memo == null ? "" : memo);
                                String optJson = gson.toJson(map);
                                if (optJson != null) {
                                    App.getApp().setPref("binance_coin_opt", optJson);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Redraws only the tapped row so the memo change becomes visible.
                        favoriteCoinAdapter.notifyItemChanged(position);
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes queued filter and progress runnables, which do not null-check the binding or
        // adapter cleared below; runnables posted later by worker threads do their own null
        // checks.
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        binding = null;
        favoriteCoinAdapter = null;

        // The listener is told after cleanup, so it sees the fragment already torn down.
        if (closeListener != null)
            closeListener.onClose();
    }

    public void filterAdapterItem() {
        // Posted so the filter runs on the handler's thread after any pending sort change, using
        // the search view's current query.
        handler.post(new Runnable() {
            @Override
            public void run() {
                favoriteCoinAdapter.getFilter().filter(binding.searchView.getQuery());
            }
        });
    }

    /**
     * Builds one key per flagged coin in the format of its exchange class: an Upbit coin with
     * market name KRW and name BTC gives "KRW-BTC", a Bithumb one gives "BTC_KRW", and a Binance
     * one uses its market string as is. The keys are joined with commas into the preset.
     */
    public void updateMarkets() {
        List<String> list = new ArrayList<>();
        // Reads the unfiltered items, so coins hidden by the search query are still saved.
        for (Favorite favorite : favoriteCoinAdapter.getOrig_items()) {
            if (favorite.isFavorite()) {
                if (favorite instanceof UpbitFavorite) {
                    list.add(favorite.getMarketName() + "-" + favorite.getName());
                } else if (favorite instanceof BithumbFavorite) {
                    list.add(favorite.getName() + "_" + favorite.getMarketName());
                } else if (favorite instanceof BinanceFavorite) {
                    list.add(favorite.getMarket());
                }
            }
        }
        if (preset != null) {
            preset.setFavoriteCoins(TextUtils.join(",", list));
            // The DAO update runs on a new thread, and the reload is posted back through the
            // handler afterwards.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    App.getApp().getMyDao().update(preset);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment may be destroyed before the update finishes, so the
                            // reload is skipped once onDestroy has nulled these fields.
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
     * With select true it returns every market from the app's Binance list, giving each the
     * preset's favorite set. With select false it returns only markets whose key is in that set.
     * Without a preset it returns an empty list.
     */
    public List<Favorite> getCoinList(boolean select) {
        List<Favorite> list = new ArrayList<>();

        List<JSONObject> market = App.getApp().getBinance_market_list();
        if (preset != null) {
            Set<String> set = preset.getFavoriteSet();
            if (select) {
                for (JSONObject mk : market) {
                    list.add(new BinanceFavorite(mk, set));
                }
            } else {
                for (JSONObject mk : market) {
                    BinanceFavorite binanceFavorite = new BinanceFavorite(mk);
                    if (set.contains(binanceFavorite.getMarket()))
                        list.add(binanceFavorite);
                }
            }
        }
        return list;
    }

    /**
     * Called only when the preset is non-null. The DAO update runs on a worker thread, and the
     * label change is posted back through the handler.
     */
    public void showPresetNameEditDialog() {
        EditText preset_name_edit = new EditText(getActivity());
        FrameLayout mLinear = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 100;
        params.rightMargin = 100;
        params.topMargin = 10;
        params.bottomMargin = 10;
        preset_name_edit.setLayoutParams(params);
        preset_name_edit.setText(preset.getPresetName());
        preset_name_edit.setSelectAllOnFocus(true);
        mLinear.addView(preset_name_edit);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder
                .setTitle("Edit Preset Name")
                .setView(mLinear)
                .setPositiveButton(App.str(R.string.change), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        String preset_name = preset_name_edit.getText().toString();
                        // An empty name saves nothing and shows a message instead.
                        if (!preset_name.equals("")) {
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
                                            // The dialog is dismissed only after the DAO update
                                            // has finished.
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

        AlertDialog dialog = builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Focus and the keyboard are requested 200 ms after the dialog is shown.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        preset_name_edit.requestFocus();
                        App.showKeyboard(getActivity(), preset_name_edit);
                    }
                }, 200);
            }
        });
        dialog.show();
    }

}
