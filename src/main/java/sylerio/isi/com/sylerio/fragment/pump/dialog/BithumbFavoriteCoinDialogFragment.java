/*
 * Shows a preset's favorite coins from the Bithumb market list and lets the user edit which coins
 * belong to that preset. On open, the list holds only coins whose symbol is in the preset's
 * favorite set. The add button swaps in the full market list with each coin's favorite flag set,
 * and the market checkboxes, search box and sort spinner then change flags and refilter it. Save
 * joins the checked coins into a comma string, writes the preset on a worker thread and reloads
 * the favorites-only list through the handler. The caller sets preset (and optionally first and
 * closeListener) before the view is created; without a preset the lists are empty and nothing is
 * saved.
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
import sylerio.isi.com.sylerio.databinding.FragmentBithumbFavoriteCoinBinding;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing Constant is what lets the MARKET_* ids in the click and favorite logic be used
 * unqualified.
 */
public class BithumbFavoriteCoinDialogFragment extends DialogFragment implements Constant {
    FragmentBithumbFavoriteCoinBinding binding;
    ProgressDialog progressDialog;
    Gson gson = new Gson();
    CloseListener closeListener;
    FavoriteCoinPreset preset;
    FavoriteCoinAdapter favoriteCoinAdapter;
    /**
     * Bound to the looper of the thread that constructs the fragment, so posts from worker threads
     * land there; onDestroy drops whatever is still pending.
     */
    Handler handler = new Handler();

    /**
     * When true, init ends by clicking the add button, so the dialog opens straight into edit mode
     * with the full market list.
     */
    boolean first = false;

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public FavoriteCoinPreset getPreset() {
        return preset;
    }

    public void setPreset(FavoriteCoinPreset preset) {
        this.preset = preset;
    }

    /**
     * Returns a new fragment on each call, so the caller sets preset, first and closeListener for
     * each showing.
     */
    public static BithumbFavoriteCoinDialogFragment newInstance() {
        return new BithumbFavoriteCoinDialogFragment();
    }


    /**
     * Needs the activity, so it is created from onCreateView rather than at field initialization.
     */
    public void initProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
    }

    /**
     * Posted through the handler so it can be called from any thread; if the dialog is already
     * showing, the new message is not applied.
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
     * Also posted, so a progressON posted just before it is shown first and then dismissed,
     * keeping the order of calls.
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
        binding = FragmentBithumbFavoriteCoinBinding.inflate(inflater, container, false);

        initProgressDialog();


        binding.title.setText(App.str(R.string.favorite_coin));
        // Only the KRW and BTC boxes are forced visible here; the all, USDT and BNB boxes keep
        // whatever visibility the layout gives them.
        binding.marketKrw.setVisibility(View.VISIBLE);
        binding.marketBtc.setVisibility(View.VISIBLE);

        if (preset != null) {
            binding.presetName.setText(preset.getPresetName());
        }

        // init reads binding views and the preset, so it has to run after inflation and after the
        // preset name is set.
        init();
        return binding.getRoot();
    }

    public void init() {
        // The spinner position is passed unchanged to the adapter's setSort, so the order of
        // entries in sort_array2 must match the sort modes the adapter expects.
        List<String> sort_list = Arrays.asList(getResources().getStringArray(R.array.sort_array2));
        ArrayAdapter<String> sort_array = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, sort_list);

        sort_array.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sortSpinner.setAdapter(sort_array);

        // Every keystroke refilters with the current query; submit returns false, so the
        // SearchView keeps its default handling.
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


        binding.marketAll.setOnClickListener(checkBoxClickListener);
        binding.marketKrw.setOnClickListener(checkBoxClickListener);
        binding.marketBtc.setOnClickListener(checkBoxClickListener);
        binding.marketUsdt.setOnClickListener(checkBoxClickListener);
        binding.marketBnb.setOnClickListener(checkBoxClickListener);

        binding.sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Deferred through the handler because favoriteCoinAdapter is only assigned
                // further down in init.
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

        // Enters edit mode: shows the market selection bar and save button, and replaces the list
        // with every market coin, flagged from the preset's favorite set.
        binding.marketAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.title.setText(App.str(R.string.favorite_coin_change));
                binding.selectLayout.setVisibility(View.VISIBLE);
                binding.marketAdd.setVisibility(View.GONE);
                binding.marketSave.setVisibility(View.VISIBLE);
                TransitionManager.beginDelayedTransition(binding.container);
                favoriteCoinAdapter.replaceItem(
                        getCoinList(true)
                        , true);
                filterAdapterItem();

            }
        });

        // Leaves edit mode and hands off to updateMarkets, which persists the checked coins and
        // reloads the favorites-only list.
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


        // Tapping a row's bookmark opens the memo editor for that coin and its adapter position.
        favoriteCoinAdapter = new FavoriteCoinAdapter(getActivity(), new FavoriteCoinAdapter.FavoriteAdapterListener() {
            @Override
            public void onBookMarkClick(Favorite f, int position) {
                showMemoDialog(f, position);
            }
        }, "bithumb");

        // Initial view mode: only coins already in the preset are shown, and isFull is false.
        favoriteCoinAdapter.replaceItem(
                getCoinList(false)
                , false);

        binding.recycler.setHasFixedSize(true);
        binding.recycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.recycler.setAdapter(favoriteCoinAdapter);

        // Renaming is only offered when a preset exists, because the edit dialog reads and writes
        // preset directly.
        binding.presetName.setOnClickListener(v -> {
            if (preset != null) {
                showPresetNameEditDialog();
            }
        });

        if (first) {
            binding.marketAdd.performClick();
        }
    }

    /**
     * Makes the five market boxes act like a radio group: clicking one unchecks the others, and
     * the clicked box's new state decides whether matching coins are selected or everything is
     * cleared. For example, checking BTC flags only BTC-market rows. Unchecking it clears every
     * visible row.
     */
    View.OnClickListener checkBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean check = false;
            int markets = -1;
            switch (v.getId()) {
                case R.id.market_all:
                    check = binding.marketAll.isChecked();
                    binding.marketKrw.setChecked(false);
                    binding.marketBtc.setChecked(false);
                    binding.marketUsdt.setChecked(false);
                    binding.marketBnb.setChecked(false);
                    markets = MARKET_ALL;
                    break;

                case R.id.market_krw:
                    check = binding.marketKrw.isChecked();
                    binding.marketAll.setChecked(false);
                    binding.marketBtc.setChecked(false);
                    binding.marketUsdt.setChecked(false);
                    binding.marketBnb.setChecked(false);
                    markets = MARKET_KRW;
                    break;
                case R.id.market_btc:
                    check = binding.marketBtc.isChecked();
                    binding.marketAll.setChecked(false);
                    binding.marketKrw.setChecked(false);
                    binding.marketUsdt.setChecked(false);
                    binding.marketBnb.setChecked(false);
                    markets = MARKET_BTC;
                    break;

                case R.id.market_usdt:
                    check = binding.marketUsdt.isChecked();
                    binding.marketAll.setChecked(false);
                    binding.marketKrw.setChecked(false);
                    binding.marketBtc.setChecked(false);
                    binding.marketBnb.setChecked(false);
                    markets = MARKET_USDT;
                    break;

                case R.id.market_bnb:
                    check = binding.marketBnb.isChecked();
                    binding.marketAll.setChecked(false);
                    binding.marketKrw.setChecked(false);
                    binding.marketBtc.setChecked(false);
                    binding.marketUsdt.setChecked(false);
                    markets = MARKET_BNB;
                    break;
            }
            // updateFavorite already posts a filter, so a click queues two filter passes over the
            // same query.
            updateFavorite(markets, check);
            filterAdapterItem();
        }
    };

    // id: 0 = all, 1 = KRW, 2 = BTC, 3 = USDT, 4 = BNB
    public void updateFavorite(int id, boolean check) {

        // Only rows passing the current filter are touched, so coins hidden by the search keep
        // their flags. For a specific market, rows of other markets are set to false, not left
        // alone. With KRW checked, KRW rows become true and BTC rows false. An id matching no
        // case, such as the -1 default, changes nothing.
        for (Favorite f : favoriteCoinAdapter.getFilter_items()) {
            switch (id) {
                case MARKET_ALL:
                    f.setFavorite(check);
                    break;
                case MARKET_KRW:
                    if (f.getMarketName().equalsIgnoreCase("KRW") && check) {
                        f.setFavorite(true);
                    } else {
                        f.setFavorite(false);
                    }
                    break;

                case MARKET_BTC:
                    if (f.getMarketName().equalsIgnoreCase("BTC") && check) {
                        f.setFavorite(true);
                    } else {
                        f.setFavorite(false);
                    }
                    break;

                case MARKET_USDT:
                    if (f.getMarketName().equalsIgnoreCase("USDT") && check) {
                        f.setFavorite(true);
                    } else {
                        f.setFavorite(false);
                    }
                    break;
                case MARKET_BNB:
                    if (f.getMarketName().equalsIgnoreCase("BNB") && check) {
                        f.setFavorite(true);
                    } else {
                        f.setFavorite(false);
                    }
                    break;
            }
        }
        filterAdapterItem();
    }


    public void showMemoDialog(Favorite f, int position) {

        // Memo entries are keyed by the coin's market string and each holds a JSON object with a
        // "memo" field.
        Map<String, JSONObject> memo = App.getApp().getBithumb_coin_opt();

        final EditText et_create_group_name = new EditText(getActivity());
        // Memos are capped at 20 characters.
        et_create_group_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        FrameLayout container = new FrameLayout(App.getApp());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Layout margins are in pixels, so the side inset varies with screen density.
        params.leftMargin = 100;
        params.rightMargin = 100;
        et_create_group_name.setLayoutParams(params);


        try {
            // Prefills the existing memo only when the map, the coin's entry and a non-empty
            // "memo" value all exist; otherwise the field starts empty.
            if (memo != null && memo.size() > 0 && memo.get(f.getMarket()) != null) {
                if (memo.get(f.getMarket()).has("memo") && !memo.get(f.getMarket()).getString("memo").equals("")) {
                    et_create_group_name.setText(memo.get(f.getMarket()).getString("memo"));
                } else {
                    et_create_group_name.setText("");
                }
            } else {
                et_create_group_name.setText("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        container.addView(et_create_group_name);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(App.str(R.string.meno))
                .setMessage(App.str(R.string.input_meno))
                .setIcon(R.drawable.ic_baseline_bookmark_24)
                .setView(container)
                .setPositiveButton(App.str(R.string.save), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String group_name = et_create_group_name.getText().toString();

                        // An existing entry is updated in place; a missing one is created and
                        // added to the map. Either way, the whole map is serialized with Gson and
                        // stored under "bithumb_coin_opt".
                        JSONObject memoList = memo.get(f.getMarket());

                        if (memoList == null) {
                            memoList = new JSONObject();
                            if (group_name == null) {
                                group_name = "";
                            }
                            try {
                                memoList.put("memo", group_name);
                                memo.put(f.getMarket(), memoList);
                                String jsonString = gson.toJson(memo);
                                if (jsonString != null) {
                                    App.getApp().setPref("bithumb_coin_opt", jsonString);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                if (group_name == null) {
                                    group_name = "";
                                }
                                memoList.put("memo", group_name);
                                String jsonString = gson.toJson(memo);
                                if (jsonString != null) {
                                    App.getApp().setPref("bithumb_coin_opt", jsonString);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Rebinds only the tapped row so its memo state is redrawn.
                        favoriteCoinAdapter.notifyItemChanged(position);
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending posts are removed first, because runnables such as the one in filterAdapterItem
        // use binding and the adapter without null checks, and both are nulled just below.
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        binding = null;
        favoriteCoinAdapter = null;

        // The listener is told last, after the dialog's own state has been torn down.
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    public void filterAdapterItem() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The query is read when the post runs, not when it was queued, so bursts of calls
                // all filter on the latest text.
                favoriteCoinAdapter.getFilter().filter(binding.searchView.getQuery());
            }
        });

    }

    public interface CloseListener {
        void onClose();
    }


    /**
     * Builds each selected coin's key from its concrete type: Upbit gives "market-name", Bithumb
     * gives "name_market" (name BTC, market KRW gives "BTC_KRW"), and Binance uses getMarket().
     * Other Favorite types are skipped. The key list is read from the unfiltered items, so coins
     * hidden by the search are still saved.
     */
    public void updateMarkets() {
        List<String> markets = new ArrayList<>();
        for (Favorite f : favoriteCoinAdapter.getOrig_items()) {
            if (f.isFavorite()) {
                if (f instanceof UpbitFavorite) {
                    markets.add(f.getMarketName() + "-" + f.getName());
                } else if (f instanceof BithumbFavorite) {
                    markets.add(f.getName() + "_" + f.getMarketName());
                } else if (f instanceof BinanceFavorite) {
                    markets.add(f.getMarket());
                }
            }
        }
        // With no preset, nothing is stored and the list stays in its full edit-mode contents.
        if (preset != null) {
            preset.setFavoriteCoins(TextUtils.join(",", markets));
            // The DAO update and the reload both run off the main thread, and only the UI swap is
            // posted back. A post made after onDestroy still runs, which is why the adapter and
            // binding are checked for null.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    App.getApp().getMyDao().update(preset);
                    List<Favorite> list = getCoinList(false);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (favoriteCoinAdapter != null && binding != null) {
                                favoriteCoinAdapter.replaceItem(list, false);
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
     * With isFull, every market entry is wrapped with its flag taken from the favorite set;
     * otherwise only entries whose symbol is in the set are kept. An exception is logged and the
     * entries built before it are still returned. Without a preset, the result is empty.
     */
    public List<Favorite> getCoinList(boolean isFull) {
        List<Favorite> list = new ArrayList<>();

        List<JSONObject> market = App.getApp().getBithumb_market_list();
        if (preset != null) {
            Set<String> favoriteSet = preset.getFavoriteSet();
            try {

                if (isFull) {
                    for (JSONObject data : market) {
                        list.add(new BithumbFavorite(data, favoriteSet));
                    }
                } else {
                    for (JSONObject data : market) {
                        BithumbFavorite f = new BithumbFavorite(data);


                        if (favoriteSet.contains(f.getSymbol())) {
                            list.add(f);
                        }
                    }
                }
            } catch (Exception e) {
                Dlog.e(e.getMessage());
            }
        }

        return list;
    }

    public void showPresetNameEditDialog() {
        final EditText preset_name_edit = new EditText(getActivity());

        FrameLayout container = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 100;
        params.rightMargin = 100;
        params.topMargin = 10;
        params.bottomMargin = 10;
        preset_name_edit.setLayoutParams(params);
        // Selecting all on focus lets the first keystroke replace the old name outright.
        preset_name_edit.setText(preset.getPresetName());
        preset_name_edit.setSelectAllOnFocus(true);

        container.addView(preset_name_edit);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Edit Preset Name")
                .setView(container)
                .setPositiveButton(App.str(R.string.change), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String preset_name = preset_name_edit.getText().toString();
                        // An empty name is rejected with a message and nothing is saved. Otherwise
                        // the preset is renamed and written on a worker thread, and the label is
                        // updated through the handler only if the view still exists.
                        if (!preset_name.equals("")) {
                            Thread t = new Thread() {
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
                            t.start();
                        } else {
                            App.showMessage("preset name is empty");
                        }


                    }
                });
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Focus and the soft keyboard are requested 200 ms after the dialog reports it is
                // shown, not in onShow itself.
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
