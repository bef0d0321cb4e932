/*
 * Shows, for one exchange, the saved favorite-coin presets as a list and lets the user add, edit,
 * delete and pick the active one. A DAO query for the exchange is observed in onCreateView. Each
 * time it emits, the coins of the enabled preset are copied into a per-exchange pref and the
 * list's adapter is rebuilt. Adding, deleting and selecting write to the DAO on worker threads and
 * never touch the adapter, so the screen changes only on the query's next emission. Adding and
 * editing open an exchange-specific editor dialog as a child fragment, and destroying this
 * fragment calls the close listener.
 */
package sylerio.isi.com.sylerio.fragment.pump.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.FragmentFavoritePresetBinding;
import sylerio.isi.com.sylerio.fragment.pump.dialog.adapter.FavoriteCoinPresetListAdapter;
import sylerio.isi.com.sylerio.room.entity.FavoriteCoinPreset;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;

import carbon.dialog.ProgressDialog;

import java.util.List;

public class FavoritePresetListDialogFragment extends DialogFragment implements Constant {
    FragmentFavoritePresetBinding binding;
    FavoriteCoinPresetListAdapter adapter;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment. Worker
     * threads below post UI work through it, such as showing the editor and the progress dialog.
     */
    Handler handler = new Handler();
    /**
     * Created in onCreateView, so it is null before then and the progress methods do nothing.
     */
    ProgressDialog progressDialog;
    /**
     * Read in onCreateView for the title, the add button and the query, so it must be set before
     * the dialog is shown; it defaults to "upbit" and is kept in the saved state.
     */
    String exchange = "upbit";
    /**
     * Not kept in the saved state, so after the system rebuilds the fragment it stays null unless
     * set again.
     */
    CloseListener closeListener;

    /**
     * Called once from onDestroy, after the fragment's own teardown.
     */
    public interface CloseListener {
        public void onClose();
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Returns a new fragment on each call, so the caller sets exchange and closeListener for each
     * show.
     */
    public static FavoritePresetListDialogFragment newInstance() {
        return new FavoritePresetListDialogFragment();
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    /**
     * Runs on every onCreateView and replaces any earlier dialog without dismissing it.
     */
    public void initProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
    }

    /**
     * Posting lets this be called from any thread. While the dialog is already showing, the call
     * does nothing, so the message is not updated; a second progressON with new text keeps the old
     * text.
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
     * Posted like progressON, so an ON followed at once by an OFF run in that order on the
     * handler's thread.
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
        // Called here as well as in onCreate. The value set in onCreate is the one in place before
        // the dialog is built.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_Alert);
        binding = FragmentFavoritePresetBinding.inflate(inflater, container, false);
        initProgressDialog();
        // Builds the title as the exchange's name followed by the preset label. For an exchange
        // not listed, the title keeps whatever the layout gives it.
        switch (exchange) {
            case "binance": {
                binding.title.setText(App.str(R.string.binance) + " " + App.str(R.string.favorite_coin_preset));
                break;
            }
            case "binance_us": {
                binding.title.setText(App.str(R.string.binance_us) + " " + App.str(R.string.favorite_coin_preset));
                break;
            }
            case "bithumb": {
                binding.title.setText(App.str(R.string.bithumb) + " " + App.str(R.string.favorite_coin_preset));
                break;
            }
            case "upbit": {
                binding.title.setText(App.str(R.string.upbit) + " " + App.str(R.string.favorite_coin_preset));
                break;
            }
            case "binance_future": {
                binding.title.setText(App.str(R.string.binance_future) + " " + App.str(R.string.favorite_coin_preset));
                break;
            }
            case "kucoin": {
                binding.title.setText(App.str(R.string.kucoin) + " " + App.str(R.string.favorite_coin_preset));
                break;
            }
            default: {
                break;
            }
        }
        // Each tap starts its own thread, so two quick taps insert two presets.
        binding.presetAdd.setOnClickListener(v -> {
            new Thread() {
                public void run() {
                    // Counting runs off the main thread together with the insert. With no presets
                    // yet for this exchange (count 0), the new preset is built with true as its
                    // fourth argument; otherwise it gets false.
                    Boolean isFirstPresent = (App.getApp().getMyDao().selectAllFavoriteCoinPresetCount(exchange) == 0);
                    // The new row starts with the name "UNDEFINED" and an empty coin string until
                    // the editor fills them.
                    FavoriteCoinPreset preset = new FavoriteCoinPreset("UNDEFINED", exchange, "", isFirstPresent);
                    // The value insert returns becomes the preset's id, so the editor works on the
                    // row just stored rather than a copy with no id.
                    preset.setId(App.getApp().getMyDao().insert(preset));
                    // Showing a fragment is posted back to the handler's thread instead of being
                    // done on the worker thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // setFirst(true) marks the editor as opened for a fresh preset, while
                            // onEdit passes false. For an exchange not listed here, the row is
                            // inserted but no editor opens.
                            switch (exchange) {
                                case "upbit": {
                                    UpbitFavoriteCoinDialogFragment favoriteCoinDialogFragment = UpbitFavoriteCoinDialogFragment.newInstance();
                                    favoriteCoinDialogFragment.setPreset(preset);
                                    favoriteCoinDialogFragment.setFirst(true);
                                    favoriteCoinDialogFragment.show(getChildFragmentManager(), "upbitFavoriteCoinDialogFragment");
                                    break;
                                }
                                case "binance": {
                                    BinanceFavoriteCoinDialogFragment favoriteCoinDialogFragment = BinanceFavoriteCoinDialogFragment.newInstance();
                                    favoriteCoinDialogFragment.setPreset(preset);
                                    favoriteCoinDialogFragment.setFirst(true);
                                    favoriteCoinDialogFragment.show(getChildFragmentManager(), "binanceFavoriteCoinDialogFragment");
                                    break;
                                }
                                case "bithumb": {
                                    BithumbFavoriteCoinDialogFragment favoriteCoinDialogFragment = BithumbFavoriteCoinDialogFragment.newInstance();
                                    favoriteCoinDialogFragment.setPreset(preset);
                                    favoriteCoinDialogFragment.setFirst(true);
                                    favoriteCoinDialogFragment.show(getChildFragmentManager(), "bithumbFavoriteCoinDialogFragment");
                                    break;
                                }
                                case "binance_us": {
                                    BinanceUsFavoriteCoinDialogFragment favoriteCoinDialogFragment = BinanceUsFavoriteCoinDialogFragment.newInstance();
                                    favoriteCoinDialogFragment.setPreset(preset);
                                    favoriteCoinDialogFragment.setFirst(true);
                                    favoriteCoinDialogFragment.show(getChildFragmentManager(), "BinanceUsFavoriteCoinDialogFragment");
                                    break;
                                }
                                case "binance_future": {
                                    BinanceFutureFavoriteCoinDialogFragment favoriteCoinDialogFragment = BinanceFutureFavoriteCoinDialogFragment.newInstance();
                                    favoriteCoinDialogFragment.setPreset(preset);
                                    favoriteCoinDialogFragment.setFirst(true);
                                    favoriteCoinDialogFragment.show(getChildFragmentManager(), "binanceFutureFavoriteCoinDialogFragment");
                                    break;
                                }
                                case "kucoin": {
                                    KucoinFavoriteCoinDialogFragment favoriteCoinDialogFragment = KucoinFavoriteCoinDialogFragment.newInstance();
                                    favoriteCoinDialogFragment.setPreset(preset);
                                    favoriteCoinDialogFragment.setFirst(true);
                                    favoriteCoinDialogFragment.show(getChildFragmentManager(), "KucoinFavoriteCoinDialogFragment");
                                    break;
                                }
                            }
                        }
                    });
                }
            }.start();
        });
        // The observer is tied to this fragment's lifecycle and runs on every emission of the
        // exchange's preset list, including the first.
        App.getApp().getMyDao().selectAllFavoriteCoinPreset(exchange).observe(this, new Observer<List<FavoriteCoinPreset>>() {
            @Override
            public void onChanged(List<FavoriteCoinPreset> items) {
                FavoriteCoinPreset enablePreset = null;
                // The loop does not stop at the first match, so if several presets are enabled the
                // last one in list order wins. For example, with A off, B on and C on, C's coins
                // are written.
                for (FavoriteCoinPreset item : items) {
                    if (item.isEnable())
                        enablePreset = item;
                }
                // The pref keys are fixed strings and differ in form: the bithumb key ends with an
                // underscore and the binance_us key uses upper-case US. Renaming one changes which
                // pref is written.
                if (enablePreset != null) {
                    switch (exchange) {
                        case "upbit": {
                            App.getApp().setPref("upbit_favorite_coin", enablePreset.getFavoriteCoins());
                            break;
                        }
                        case "binance": {
                            App.getApp().setPref("binance_favorite_coin", enablePreset.getFavoriteCoins());
                            break;
                        }
                        case "binance_future": {
                            App.getApp().setPref("binance_future_favorite_coin", enablePreset.getFavoriteCoins());
                            break;
                        }
                        case "bithumb": {
                            App.getApp().setPref("bithumb_favorite_coin_", enablePreset.getFavoriteCoins());
                            break;
                        }
                        case "binance_us": {
                            App.getApp().setPref("binance_US_favorite_coin", enablePreset.getFavoriteCoins());
                            break;
                        }
                        case "kucoin": {
                            App.getApp().setPref("kucoin_favorite_coin", enablePreset.getFavoriteCoins());
                            break;
                        }
                    }
                } else {
                    // With no enabled preset, including an empty list, the exchange's pref is set
                    // to the empty string so no stale coins remain.
                    switch (exchange) {
                        case "upbit": {
                            App.getApp().setPref("upbit_favorite_coin", "");
                            break;
                        }
                        case "binance": {
                            App.getApp().setPref("binance_favorite_coin", "");
                            break;
                        }
                        case "binance_future": {
                            App.getApp().setPref("binance_future_favorite_coin", "");
                            break;
                        }
                        case "bithumb": {
                            App.getApp().setPref("bithumb_favorite_coin_", "");
                            break;
                        }
                        case "binance_us": {
                            App.getApp().setPref("binance_US_favorite_coin", "");
                            break;
                        }
                        case "kucoin": {
                            App.getApp().setPref("kucoin_favorite_coin", "");
                            break;
                        }
                    }
                }
                // A new adapter is built on every emission. The callbacks below capture this
                // emission's items list, not a later one.
                initAdapter(items, new FavoriteCoinPresetListAdapter.PresetListener() {
                    @Override
                    public void onDelete(FavoriteCoinPreset preset) {
                        // Runs off the main thread; the list shrinks only when the query emits
                        // again.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                App.getApp().getMyDao().delete(preset);
                            }
                        }).start();
                    }

                    @Override
                    public void onSelect(FavoriteCoinPreset selectedPreset) {
                        // Walks the captured list and writes every preset, enabling only the one
                        // whose id matches and disabling the rest. For example, selecting id 5
                        // among ids 3, 5 and 7 stores 3 off, 5 on and 7 off. This costs one DAO
                        // update per preset.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (FavoriteCoinPreset preset : items) {
                                    if (preset.getId() == selectedPreset.getId()) {
                                        preset.setEnable(true);
                                        App.getApp().getMyDao().update(preset);
                                    } else {
                                        preset.setEnable(false);
                                        App.getApp().getMyDao().update(preset);
                                    }
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onEdit(FavoriteCoinPreset preset) {
                        // Opens the same editor as the add button, with setFirst(false), for an
                        // existing preset. It runs on the thread that delivers the adapter's
                        // callback, not on a worker thread.
                        switch (exchange) {
                            case "upbit": {
                                UpbitFavoriteCoinDialogFragment favoriteCoinDialogFragment = UpbitFavoriteCoinDialogFragment.newInstance();
                                favoriteCoinDialogFragment.setPreset(preset);
                                favoriteCoinDialogFragment.setFirst(false);
                                favoriteCoinDialogFragment.show(getChildFragmentManager(), "upbitFavoriteCoinDialogFragment");
                                break;
                            }
                            case "binance": {
                                BinanceFavoriteCoinDialogFragment favoriteCoinDialogFragment = BinanceFavoriteCoinDialogFragment.newInstance();
                                favoriteCoinDialogFragment.setPreset(preset);
                                favoriteCoinDialogFragment.setFirst(false);
                                favoriteCoinDialogFragment.show(getChildFragmentManager(), "binanceFavoriteCoinDialogFragment");
                                break;
                            }
                            case "binance_future": {
                                BinanceFutureFavoriteCoinDialogFragment favoriteCoinDialogFragment = BinanceFutureFavoriteCoinDialogFragment.newInstance();
                                favoriteCoinDialogFragment.setPreset(preset);
                                favoriteCoinDialogFragment.setFirst(false);
                                favoriteCoinDialogFragment.show(getChildFragmentManager(), "binanceFutureFavoriteCoinDialogFragment");
                                break;
                            }
                            case "binance_us": {
                                BinanceUsFavoriteCoinDialogFragment favoriteCoinDialogFragment = BinanceUsFavoriteCoinDialogFragment.newInstance();
                                favoriteCoinDialogFragment.setPreset(preset);
                                favoriteCoinDialogFragment.setFirst(false);
                                favoriteCoinDialogFragment.show(getChildFragmentManager(), "BinanceUsFavoriteCoinDialogFragment");
                                break;
                            }
                            case "bithumb": {
                                BithumbFavoriteCoinDialogFragment favoriteCoinDialogFragment = BithumbFavoriteCoinDialogFragment.newInstance();
                                favoriteCoinDialogFragment.setPreset(preset);
                                favoriteCoinDialogFragment.setFirst(false);
                                favoriteCoinDialogFragment.show(getChildFragmentManager(), "bithumbFavoriteCoinDialogFragment");
                                break;
                            }
                            case "kucoin": {
                                KucoinFavoriteCoinDialogFragment favoriteCoinDialogFragment = KucoinFavoriteCoinDialogFragment.newInstance();
                                favoriteCoinDialogFragment.setPreset(preset);
                                favoriteCoinDialogFragment.setFirst(false);
                                favoriteCoinDialogFragment.show(getChildFragmentManager(), "KucoinFavoriteCoinDialogFragment");
                                break;
                            }
                        }
                    }
                });
                // The adapter was just created and set, so this refresh follows that fresh
                // binding.
                adapter.notifyDataSetChanged();
            }
        });


        // The query's results arrive later through the observer, so the list is empty until the
        // first emission.
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener fires on each destroy, including one caused by a configuration change, not
        // only when the user dismisses the dialog.
        if (closeListener != null)
            closeListener.onClose();
    }

    /**
     * Hands the emitted list itself to the adapter and sets the layout manager again each time,
     * because the adapter is rebuilt on every emission.
     */
    public void initAdapter(List<FavoriteCoinPreset> items, FavoriteCoinPresetListAdapter.PresetListener presetListener) {
        adapter = new FavoriteCoinPresetListAdapter(getActivity(), items, presetListener);
        // The item count follows the query, so the list's size is not fixed.
        binding.presetRecycler.setHasFixedSize(false);
        binding.presetRecycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.presetRecycler.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style is set before super.onCreate so the dialog is built with it.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_Alert);
        super.onCreate(savedInstanceState);
        // A fragment rebuilt by the system takes back the exchange it was shown for.
        if (savedInstanceState != null)
            exchange = savedInstanceState.getString("exchange", exchange);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that onCreate reads back, so a rebuilt fragment queries the
        // same exchange.
        outState.putString("exchange", exchange);
    }
}
