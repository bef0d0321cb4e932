/*
 * Lets the user view and edit which Binance US markets belong to one FavoriteCoinPreset, and
 * attach a short memo to each coin. In view mode the FavoriteCoinAdapter lists only the preset's
 * markets. The add button switches to edit mode, which lists every market from App's market list
 * with preset membership passed in. There, market checkboxes bulk-toggle favorite flags and save
 * joins the flagged markets into the preset on a worker thread, then reloads view mode through the
 * shared Handler. Search, sort and checkbox changes all end in filterAdapterItem, and preset must
 * be set before the view is created.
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

/**
 * Implements Constant so the MARKET_* ids used in the checkbox switches resolve without
 * qualification.
 */
public class BinanceUsFavoriteCoinDialogFragment extends DialogFragment implements Constant {

    /**
     * Invoked once from onDestroy, after the views, adapter and progress dialog have been
     * released.
     */
    public interface CloseListener {
        void onClose();
    }

    /**
     * Returns a new fragment on each call. Callers set preset (and first, if wanted) before
     * showing it.
     */
    public static BinanceUsFavoriteCoinDialogFragment newInstance() {
        return new BinanceUsFavoriteCoinDialogFragment();
    }

    /**
     * Assigned in onCreateView and nulled in onDestroy; callbacks that may run after destruction
     * check it for null before use.
     */
    FragmentFavoriteCoinBinding binding;
    CloseListener closeListener;
    Gson gson = new Gson();
    FavoriteCoinAdapter favoriteCoinAdapter;
    Map<String, JSONObject> tickers = new HashMap<>();
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that built the
     * fragment. It is used to return from worker threads to the UI and to defer work, and
     * onDestroy empties its queue.
     */
    Handler handler = new Handler();
    /**
     * When true, init clicks the add button itself, so the dialog opens directly in edit mode.
     */
    boolean first = false;
    /**
     * Source and target of the favorite list; while it is null, getCoinList returns an empty list
     * and save persists nothing.
     */
    FavoriteCoinPreset preset;

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public FavoriteCoinPreset getPreset() {
        return preset;
    }

    public void setPreset(FavoriteCoinPreset preset) {
        this.preset = preset;
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    ProgressDialog progressDialog;

    /**
     * Needs the fragment's activity, so it is called from onCreateView rather than at
     * construction.
     */
    public void initProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
    }

    /**
     * Posted so it can be called from any thread. It does nothing before initProgressDialog or
     * while already showing, in which case the new message is not applied.
     */
    public void progressON(String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    if (!progressDialog.isShowing()) {
                        progressDialog.setText(message);
                        progressDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Posted for the same reason as progressON; it does nothing if the dialog is absent or already
     * hidden.
     */
    public void progressOFF() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFavoriteCoinBinding.inflate(inflater, container, false);
        initProgressDialog();
        binding.title.setText(App.str(R.string.favorite_coin));
        // Only the USD, BTC and USDT filters are forced visible here; the other checkboxes keep
        // whatever visibility the layout gives them.
        binding.marketUsd.setVisibility(View.VISIBLE);
        binding.marketBtc.setVisibility(View.VISIBLE);
        binding.marketUsdt.setVisibility(View.VISIBLE);
        if (preset != null) {
            binding.presetName.setText(preset.getPresetName());
        }
        // Runs after the preset name is shown, because init may immediately enter edit mode when
        // first is set.
        init();
        return binding.getRoot();
    }

    public void init() {
        // The spinner position, not the label text, is what reaches the adapter through setSort,
        // so this array's order must match the adapter's sort codes.
        List<String> sort_array2 = Arrays.asList(getResources().getStringArray(R.array.sort_array2));
        ArrayAdapter<String> dataAdapter =
                new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, sort_array2);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sortSpinner.setAdapter(dataAdapter);

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Refilters on every keystroke; filterAdapterItem reads the query when its posted
                // task runs, so rapid typing filters with the latest text.
                filterAdapterItem();
                return false;
            }
        });

        binding.marketAll.setOnClickListener(checkBoxClickListener);
        binding.marketKrw.setOnClickListener(checkBoxClickListener);
        binding.marketBtc.setOnClickListener(checkBoxClickListener);
        binding.marketUsd.setOnClickListener(checkBoxClickListener);
        binding.marketUsdt.setOnClickListener(checkBoxClickListener);
        binding.marketBnb.setOnClickListener(checkBoxClickListener);

        binding.sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // This listener is registered before favoriteCoinAdapter is created further down
                // in init. Posting defers the work to a later main-loop pass, by which time the
                // adapter is assigned.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        favoriteCoinAdapter.setSort(i);
                        filterAdapterItem();
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        binding.marketAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enters edit mode: shows the market checkboxes, swaps the add button for save,
                // and reloads the adapter with every market instead of only the preset's.
                binding.selectLayout.setVisibility(View.VISIBLE);
                binding.marketAdd.setVisibility(View.GONE);
                binding.marketSave.setVisibility(View.VISIBLE);
                TransitionManager.beginDelayedTransition(binding.container);
                // The true flags ask for the full market list and the adapter's edit behaviour;
                // the search query is then reapplied to the new items.
                favoriteCoinAdapter.replaceItem(getCoinList(true), true);
                filterAdapterItem();
                binding.title.setText(App.str(R.string.favorite_coin_change));
            }
        });

        binding.marketSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves edit mode; the list is reloaded only after updateMarkets has written the
                // preset, not here.
                binding.title.setText(App.str(R.string.favorite_coin));
                binding.selectLayout.setVisibility(View.GONE);
                binding.marketAdd.setVisibility(View.VISIBLE);
                binding.marketSave.setVisibility(View.GONE);
                TransitionManager.beginDelayedTransition(binding.container);
                updateMarkets();
            }
        });

        // The bookmark callback opens the memo editor for the tapped item, and its position is
        // used later to redraw just that row.
        favoriteCoinAdapter = new FavoriteCoinAdapter(getActivity(), new FavoriteCoinAdapter.FavoriteAdapterListener() {
            @Override
            public void onBookMarkClick(Favorite mFavorite, int position) {
                showMemoDialog(mFavorite, position);
            }
        }, "binance_us");
        // The first load is always view mode, showing only markets already in the preset.
        favoriteCoinAdapter.replaceItem(getCoinList(false), false);
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recycler.setAdapter(favoriteCoinAdapter);

        binding.presetName.setOnClickListener(v -> {
            if (preset != null) {
                showPresetNameEditDialog();
            }
        });

        // Clicking after the adapter exists lets the add handler run its normal path, including
        // the full-list reload.
        if (first) {
            binding.marketAdd.performClick();
        }
    }

    /**
     * Makes the market checkboxes act as a single choice: the clicked box keeps its new state and
     * every other box is cleared. The clicked box's state and market id then go to updateFavorite,
     * so unchecking a box clears every filtered favorite rather than restoring the previous
     * selection.
     */
    View.OnClickListener checkBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean checked = false;
            int i = -1;
            switch (v.getId()) {
                case R.id.market_all: {
                    i = MARKET_ALL;
                    checked = binding.marketAll.isChecked();
                    binding.marketKrw.setChecked(false);
                    binding.marketBtc.setChecked(false);
                    binding.marketUsdt.setChecked(false);
                    binding.marketUsd.setChecked(false);
                    binding.marketBnb.setChecked(false);
                }
                break;
                case R.id.market_krw: {
                    i = MARKET_KRW;
                    checked = binding.marketKrw.isChecked();
                    binding.marketAll.setChecked(false);
                    binding.marketBtc.setChecked(false);
                    binding.marketUsdt.setChecked(false);
                    binding.marketUsd.setChecked(false);
                    binding.marketBnb.setChecked(false);
                }
                break;
                case R.id.market_btc: {
                    i = MARKET_BTC;
                    checked = binding.marketBtc.isChecked();
                    binding.marketAll.setChecked(false);
                    binding.marketKrw.setChecked(false);
                    binding.marketUsdt.setChecked(false);
                    binding.marketUsd.setChecked(false);
                    binding.marketBnb.setChecked(false);
                }
                break;
                case R.id.market_usdt: {
                    i = MARKET_USDT;
                    checked = binding.marketUsdt.isChecked();
                    binding.marketAll.setChecked(false);
                    binding.marketKrw.setChecked(false);
                    binding.marketBtc.setChecked(false);
                    binding.marketUsd.setChecked(false);
                    binding.marketBnb.setChecked(false);
                }
                break;
                case R.id.market_bnb: {
                    i = MARKET_BNB;
                    checked = binding.marketBnb.isChecked();
                    binding.marketAll.setChecked(false);
                    binding.marketKrw.setChecked(false);
                    binding.marketBtc.setChecked(false);
                    binding.marketUsd.setChecked(false);
                    binding.marketUsdt.setChecked(false);
                }
                break;
                case R.id.market_usd: {
                    i = MARKET_USD;
                    checked = binding.marketUsd.isChecked();
                    binding.marketAll.setChecked(false);
                    binding.marketKrw.setChecked(false);
                    binding.marketBtc.setChecked(false);
                    binding.marketUsdt.setChecked(false);
                    binding.marketBnb.setChecked(false);
                }
                break;
            }
            updateFavorite(i, checked);
        }
    };

    /**
     * Touches only the adapter's currently filtered items, so coins hidden by the search keep
     * their flags. With index MARKET_BTC and checked true, a BTC-quoted item becomes a favorite
     * and a USD-quoted one is unflagged. With checked false every filtered item is unflagged,
     * whatever the index. Flags reach the database only when save calls updateMarkets.
     */
    public void updateFavorite(int index, boolean checked) {
        for (Favorite favorite : favoriteCoinAdapter.getFilter_items()) {
            switch (index) {
                case MARKET_ALL: {
                    favorite.setFavorite(checked);
                }
                break;
                case MARKET_KRW: {
                    // The market name is compared without regard to case, so "btc" and "BTC" both
                    // match.
                    if (favorite.getMarketName().equalsIgnoreCase("KRW") && checked) {
                        favorite.setFavorite(true);
                    } else {
                        favorite.setFavorite(false);
                    }
                }
                break;
                case MARKET_BTC: {
                    if (favorite.getMarketName().equalsIgnoreCase("BTC") && checked) {
                        favorite.setFavorite(true);
                    } else {
                        favorite.setFavorite(false);
                    }
                }
                break;
                case MARKET_USDT: {
                    if (favorite.getMarketName().equalsIgnoreCase("USDT") && checked) {
                        favorite.setFavorite(true);
                    } else {
                        favorite.setFavorite(false);
                    }
                }
                break;
                case MARKET_BNB: {
                    if (favorite.getMarketName().equalsIgnoreCase("BNB") && checked) {
                        favorite.setFavorite(true);
                    } else {
                        favorite.setFavorite(false);
                    }
                }
                break;
                case MARKET_USD: {
                    if (favorite.getMarketName().equalsIgnoreCase("USD") && checked) {
                        favorite.setFavorite(true);
                    } else {
                        favorite.setFavorite(false);
                    }
                }
                break;
            }
        }
        filterAdapterItem();
    }

    /**
     * Memos live in App's shared map keyed by favorite.getMarket(). Saving writes into that map
     * and serializes the whole map with Gson into the "binance_us_coin_opt" preference, then
     * redraws the row at pos.
     */
    public void showMemoDialog(Favorite favorite, int pos) {
        Map<String, JSONObject> binance_us_coin_opt = App.getApp().getBinance_us_coin_opt();
        EditText et = new EditText(getActivity());
        // Caps a memo at 20 characters.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        FrameLayout container = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 100;
        params.rightMargin = 100;
        et.setLayoutParams(params);
        try {
            if (binance_us_coin_opt != null && binance_us_coin_opt.size() > 0) {
                JSONObject jsonObject = binance_us_coin_opt.get(favorite.getMarket());
                // A missing entry, a missing "memo" key and an empty memo all prefill the field as
                // blank.
                if (jsonObject != null && jsonObject.has("memo") && !jsonObject.getString("memo").equals("")) {
                    et.setText(binance_us_coin_opt.get(favorite.getMarket()).getString("memo"));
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
        builder.setTitle(App.str(R.string.meno)).setMessage(App.str(R.string.input_meno))
                .setIcon(R.drawable.ic_baseline_bookmark_24)
                .setView(container)
                .setPositiveButton(App.str(R.string.save), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String edit = et.getText().toString();
                        // The entry is looked up again at save time. A new entry is added to the
                        // map, while an existing one is changed in place, so the map already holds
                        // the update before it is serialized.
                        JSONObject jsonObject = binance_us_coin_opt.get(favorite.getMarket());
                        if (jsonObject == null) {
                            JSONObject object = new JSONObject();
                            if (edit == null) edit = "";
                            try {
                                object.put("memo", edit);
                                binance_us_coin_opt.put(favorite.getMarket(), object);
                                String json = gson.toJson(binance_us_coin_opt);
                                if (json != null) {
                                    App.getApp().setPref("binance_us_coin_opt", json);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                if (edit == null) edit = "";
                                jsonObject.put("memo", edit);
                                String json = gson.toJson(binance_us_coin_opt);
                                if (json != null) {
                                    App.getApp().setPref("binance_us_coin_opt", json);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Redraws only the tapped row so the adapter can show the new memo.
                        favoriteCoinAdapter.notifyItemChanged(pos);
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Emptying the handler queue first stops already-posted filter or refresh tasks from touching
     * the binding and adapter nulled below. Tasks posted later by worker threads check for null
     * themselves. closeListener runs last, after cleanup.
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

    /**
     * Posted so callers on any thread, and calls made right after replaceItem, filter on the
     * handler's thread with the query as it stands when the task runs.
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
     * Reads the adapter's unfiltered items, so flags on coins hidden by the search are saved too.
     * Each flagged coin becomes a key whose form depends on its subtype: Upbit gives market then
     * name joined by "-", such as "KRW-BTC". Bithumb gives name then market joined by "_", such as
     * "BTC_KRW". Binance gives getMarket() unchanged.
     */
    public void updateMarkets() {
        List<String> list = new ArrayList();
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
        // With a null preset nothing is saved and the adapter keeps the full edit-mode list.
        if (preset != null) {
            preset.setFavoriteCoins(TextUtils.join(",", list));
            // The DAO update runs on a new thread, since Room rejects database access on the main
            // thread by default. The reload is posted back afterwards so view mode reflects the
            // saved set.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    App.getApp().getMyDao().update(preset);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment may have been destroyed while the update ran, so the
                            // reload is skipped once onDestroy has nulled these.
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
     * Walks App's Binance US market list in its own order. With all_list true it wraps every
     * market, passing the preset's set to the two-argument BinanceFavorite constructor. Otherwise
     * it keeps only markets whose getMarket() is in that set. A null preset yields an empty list
     * in both cases.
     */
    public List<Favorite> getCoinList(boolean all_list) {
        List<Favorite> list = new ArrayList<>();
        List<JSONObject> binance_us_market_list = App.getApp().getBinance_us_market_list();
        if (preset != null) {
            Set set = preset.getFavoriteSet();
            if (all_list) {
                for (JSONObject jsonObject : binance_us_market_list) {
                    list.add(new BinanceFavorite(jsonObject, set));
                }
            } else {
                for (JSONObject jsonObject : binance_us_market_list) {
                    BinanceFavorite binanceFavorite = new BinanceFavorite(jsonObject);
                    // Membership is an exact string match, so keys must be stored in the same form
                    // getMarket() returns, which updateMarkets does for BinanceFavorite.
                    if (set.contains(binanceFavorite.getMarket())) {
                        list.add(binanceFavorite);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Dereferences preset without a check, so the name's click listener calls it only when preset
     * is set. An empty name is rejected with a message and not saved.
     */
    public void showPresetNameEditDialog() {
        EditText preset_name_edit = new EditText(getActivity());
        FrameLayout container = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 100;
        params.rightMargin = 100;
        params.topMargin = 10;
        params.bottomMargin = 10;
        preset_name_edit.setLayoutParams(params);
        // Prefilled with the current name and fully selected on focus, so typing replaces it
        // outright.
        preset_name_edit.setText(preset.getPresetName());
        preset_name_edit.setSelectAllOnFocus(true);
        container.addView(preset_name_edit);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Edit Preset Name").setView(container)
                .setPositiveButton(App.str(R.string.change), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String preset_name = preset_name_edit.getText().toString();
                        // Only the exact empty string is rejected; a name of spaces passes and is
                        // saved.
                        if (!preset_name.equals("")) {
                            // The preset is renamed and written on a worker thread, and the label
                            // is updated back on the handler's thread.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    preset.setPresetName(preset_name);
                                    App.getApp().getMyDao().update(preset);
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The fragment may be gone by the time this runs,
                                            // since onDestroy only clears tasks already queued.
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
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Focus and keyboard are requested 200 ms after the dialog appears, through the
                // shared handler, so onDestroy's queue clear also cancels this pending request.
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
