/*
 * Shows a dialog for viewing and editing the Upbit coins saved in a favorite-coin preset. When the
 * view is created, a worker thread fetches the KRW-BTC price and the market caps synchronously. It
 * then requests tickers for every market in the app's Upbit market list, and the callback adds a
 * KRW volume and a market cap to each ticker, stores it in the tickers map and calls init. init
 * connects the sort spinner, search box, market checkboxes and add/save buttons to a
 * FavoriteCoinAdapter whose rows come from getCoinList, which joins market entries with the
 * tickers map and the preset's saved set. Saving writes the checked markets back into the preset
 * through the DAO and reloads the list, background threads reach the views only through the shared
 * handler, and onDestroy clears that state and then notifies closeListener.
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
import sylerio.isi.com.sylerio.databinding.FragmentUpbitFavoriteCoinBinding;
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

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpbitFavoriteCoinDialogFragment extends DialogFragment implements Constant {
    /**
     * Set in onCreateView and set to null in onDestroy; the callbacks that run later check it for
     * null so they don't touch views after teardown.
     */
    FragmentUpbitFavoriteCoinBinding binding ;
    /**
     * Serializes the whole memo map into the "upbit_coin_opt2" preference when a memo is saved in
     * showMemoDialog.
     */
    Gson gson = new Gson();
    ProgressDialog progressDialog;
    CloseListener closeListener;
    /**
     * Created only in init, so the filter, sort, checkbox and save paths assume the ticker request
     * has already succeeded.
     */
    FavoriteCoinAdapter favoriteCoinAdapter;
    /**
     * Keyed by the full market code from the ticker response, such as "KRW-BTC"; each value also
     * carries the added "krw_volume" and "market_cap" fields that getCoinList hands to each row.
     */
    Map<String, JSONObject> tickers = new HashMap<>();
    /**
     * A Handler built with no arguments posts to the looper of the thread that constructs the
     * fragment; progress, filtering and post-save refreshes all go through it, so worker threads
     * and callbacks never change views directly.
     */
    Handler handler = new Handler();
    /**
     * The preset being edited; without it getCoinList returns an empty list, saving does nothing
     * and the name cannot be edited.
     */
    FavoriteCoinPreset preset;
    /**
     * When true, init clicks the add button itself, so the dialog opens straight in edit mode with
     * every market listed.
     */
    boolean first = false;

    public void setCloseListener(CloseListener closeListener) {
        // The listener is called at the end of onDestroy.
        this.closeListener = closeListener;
    }

    public FavoriteCoinPreset getPreset() {
        return preset;
    }

    public void setPreset(FavoriteCoinPreset preset) {
        this.preset = preset;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    /**
     * Returns a new fragment on each call, so callers set preset, first and closeListener before
     * each show.
     */
    public static UpbitFavoriteCoinDialogFragment newInstance() {
        return new UpbitFavoriteCoinDialogFragment();
    }

    public void initProgressDialog(){
        // Needs the activity, so it is created in onCreateView before the worker thread starts
        // calling progressON.
        progressDialog = new ProgressDialog(getActivity());

    }

    public void progressON( String message) {

        // Posted so the worker thread can call it; the show happens only if the dialog is not
        // already visible, so repeated calls neither stack dialogs nor change the text of one
        // already showing.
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
    public void progressOFF(){

        // Posted for the same reason, and it dismisses only a visible dialog, so calling it twice
        // or before progressON is harmless.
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
        binding = FragmentUpbitFavoriteCoinBinding.inflate(inflater, container, false);

        initProgressDialog();

        binding.title.setText(App.str(R.string.favorite_coin));

        binding.marketKrw.setVisibility(View.VISIBLE);
        binding.marketBtc.setVisibility(View.VISIBLE);

        // The name is shown only if setPreset was called before the view was created.
        if( preset != null){
            binding.presetName.setText(preset.getPresetName());
        }

        // The HTTP calls below run with execute(), which blocks, so they must stay off the main
        // thread, where Android forbids network access.
        Thread thread = new Thread(){

            @Override
            public void run() {
                progressON("get markets info...");
                // Collects the code of each known market; an entry without a "market" field is
                // logged and skipped.
                List<String> markets = new ArrayList<>();
                for( JSONObject market : App.getApp().getUpbit_market_list() ){
                    try {
                        markets.add(market.getString("market"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                try {
                    // The BTC price is fetched first because the volumes of BTC-quoted markets are
                    // multiplied by it further down.
                    Call<ResponseBody> call = App.getApp().getUpbitApi().getUpbitTiker("KRW-BTC");
                    Response<ResponseBody> response = call.execute();

                    String resString = response.body().string();
                    // Takes trade_price from the first element of the response array; for example
                    // [{"trade_price":50000000}] gives 50,000,000 KRW per BTC.
                    double btc_krw_price = new JSONArray(resString).getJSONObject(0).getDouble("trade_price");

                    Call<ResponseBody> call_marketcap = App.getApp().getUpbitApi().getDynamicResponse("https://crix-api-cdn.upbit.com/v1/crix/marketcap?currency=KRW");
                    Response<ResponseBody> marketcap_response = call_marketcap.execute();
                    // Entries whose marketCap is missing or null are skipped, so those symbols
                    // later fall back to a market cap of 0.
                    JSONArray jsonArray = new JSONArray(marketcap_response.body().string());
                    Map<String,Double> market_cap_map = new HashMap<>();
                    for( int i=0; i< jsonArray.length(); i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if( jsonObject.has("marketCap") && !jsonObject.isNull("marketCap")) {
                            market_cap_map.put(jsonObject.getString("symbol"), jsonObject.getDouble("marketCap"));
                        }
                    }

                    // Only a positive BTC price leads to the ticker request; otherwise no tickers
                    // are stored and init is not called, so no list is built.
                    if( btc_krw_price > 0) {

                        // One request carries every market code joined by commas, such as
                        // "KRW-BTC,KRW-ETH,BTC-ETH"; enqueue makes it asynchronous, and Retrofit
                        // on Android delivers the callback on the main thread.
                        Call<ResponseBody> call_upbit_tiker = App.getApp().getUpbitApi().getUpbitTiker(TextUtils.join(",", markets));
                        call_upbit_tiker.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                try {
                                    JSONArray resArray = new JSONArray(response.body().string());
                                    for( int i=0; i< resArray.length(); i++ ){


                                        JSONObject cur = resArray.getJSONObject(i);

                                        String market = cur.getString("market");
                                        // Splits the code into quote market and coin, so "BTC-ETH"
                                        // gives market_name "BTC" and coin_name "ETH"; the coin
                                        // part is the symbol used to look up the market cap.
                                        String[] str = market.split("-");
                                        // acc_trade_price_24h is the 24-hour traded value in the
                                        // quote currency, so KRW and BTC markets are not
                                        // comparable until the conversion below.
                                        double price = cur.getDouble("acc_trade_price_24h");



                                        String market_name = str[0];
                                        String coin_name = str[1];
                                        // BTC market volume is converted to KRW
                                        if( market_name.equals("BTC") ){
                                            price = price * btc_krw_price;
                                        }
                                        // For example, a BTC-ETH value of 12.5 at a BTC price of
                                        // 50,000,000 KRW is stored as 625,000,000, so every market
                                        // can be sorted by the same volume unit.
                                        cur.put("krw_volume", price);

                                        // Symbols with no market cap get 0, so every stored ticker
                                        // has a numeric market_cap.
                                        if(market_cap_map.get(coin_name) != null){
                                            cur.put("market_cap", market_cap_map.get(coin_name));
                                        }else{
                                            cur.put("market_cap", 0 );
                                        }
                                        tickers.put(cur.getString("market"), cur);
                                    }
                                    // init runs only after tickers is filled, because getCoinList
                                    // reads it when building the first list, and only while the
                                    // dialog's views are there.
                                    if( binding != null ){
                                        init();
                                    }

                                } catch (Exception e) {
                                    // A parse error leaves the dialog open without a list; the
                                    // finally block hides the progress dialog on both success and
                                    // failure.
                                    Dlog.e(e.getMessage());
                                    App.showMessage(e.getMessage());
                                }finally {
                                    progressOFF();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // A failed ticker request shows a message, hides the progress
                                // dialog and closes this dialog.
                                App.showMessage("인터넷 연결을 확인해주세요");
                                progressOFF();
                                dismiss();
                            }
                        });
                    }

                } catch (Exception e) {
                    // A failure in any of the blocking calls above ends the dialog in the same way
                    // as a failed ticker request.
                    Dlog.e(e.getMessage());
                    App.showMessage(e.getMessage());
                    progressOFF();
                    dismiss();
                }
            }
        };
        thread.start();

        return binding.getRoot();
    }

    public void init(){
        // Sort labels come from a string array resource, and the spinner position is passed
        // unchanged to the adapter's setSort.
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.sort_array1));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item,list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sortSpinner.setAdapter(dataAdapter);

        // Every change to the query refilters the adapter; returning false leaves the default
        // SearchView handling in place.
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

                // Spinner also reports its first selection after layout, so the default sort is
                // applied too; posting runs the sort and filter after the current event finishes.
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

        // Switches to edit mode: it shows the market selection controls, swaps the add button for
        // save and loads every market, with the current favorites marked.
        binding.marketAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.selectLayout.setVisibility(View.VISIBLE);
                binding.marketAdd.setVisibility(View.GONE);
                binding.marketSave.setVisibility(View.VISIBLE);
                TransitionManager.beginDelayedTransition(binding.container);
                favoriteCoinAdapter.replaceItem(getCoinList(true), true);
                filterAdapterItem();
                binding.title.setText(App.str(R.string.favorite_coin_change));
            }
        });

        // Returns to view mode and persists the checked markets; updateMarkets reloads the list
        // once the database write finishes.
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

        // Tapping a row's bookmark opens the memo editor for that row's market.
        favoriteCoinAdapter = new FavoriteCoinAdapter(getActivity(), new FavoriteCoinAdapter.FavoriteAdapterListener() {
            @Override
            public void onBookMarkClick(Favorite favorite, int position) {
                showMemoDialog(favorite, position);
            }
        } , "upbit");
        // Outside edit mode the list holds only the markets saved in the preset.
        favoriteCoinAdapter.replaceItem(getCoinList(false), false);
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recycler.setAdapter(favoriteCoinAdapter);

        binding.presetName.setOnClickListener( v -> {
            // The name editor reads and writes the preset, so it opens only when a preset exists.
            if( preset != null ){
                showPresetNameEditDialog();
            }
        });

        // Runs after the adapter and listeners are set up, because the add button's handler uses
        // favoriteCoinAdapter.
        if( first ){
            binding.marketAdd.performClick();
        }
    }


    /** ALL:0, KRW:1, BTC:2, USDT:3, BNB:4 **/

    View.OnClickListener checkBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The boxes behave like a radio group: the clicked box keeps its own state, every
            // other box is cleared, and its type code and state are passed to updateFavorite.
            boolean isChecked = false;
            // Stays -1 for an unknown view; updateFavorite has no case for -1, so the favorites
            // are left unchanged and the list is only refiltered.
            int type = -1;
            switch( v.getId() ){
                case R.id.market_all:
                    isChecked = binding.marketAll.isChecked();
                    type = 0;
                    binding.marketKrw.setChecked( false );
                    binding.marketBtc.setChecked( false );
                    binding.marketUsdt.setChecked( false );
                    binding.marketBnb.setChecked( false );
                    break;
                case R.id.market_krw:
                    isChecked = binding.marketKrw.isChecked();
                    type = 1;
                    binding.marketAll.setChecked( false );
                    binding.marketBtc.setChecked( false );
                    binding.marketUsdt.setChecked( false );
                    binding.marketBnb.setChecked( false );
                    break;
                case R.id.market_btc:
                    isChecked = binding.marketBtc.isChecked();
                    type = 2;
                    binding.marketAll.setChecked( false );
                    binding.marketKrw.setChecked( false );
                    binding.marketUsdt.setChecked( false );
                    binding.marketBnb.setChecked( false );
                    break;
                case R.id.market_usdt:
                    isChecked = binding.marketUsdt.isChecked();
                    type = 3;
                    binding.marketAll.setChecked( false );
                    binding.marketKrw.setChecked( false );
                    binding.marketBtc.setChecked( false );
                    binding.marketBnb.setChecked( false );
                    break;
                case R.id.market_bnb:
                    isChecked = binding.marketBnb.isChecked();
                    type = 4;
                    binding.marketAll.setChecked( false );
                    binding.marketKrw.setChecked( false );
                    binding.marketBtc.setChecked( false );
                    binding.marketUsdt.setChecked( false );
                    break;
            }

            updateFavorite(type, isChecked);

        }
    };

    /** ALL:0, KRW:1, BTC:2, USDT:3, BNB:4 **/
    public void updateFavorite(int type, boolean isChecked ){
        // Only the adapter's filtered items are changed. Type 0 sets all of them to the checked
        // state; the others favor only the matching quote market and clear the rest. For example,
        // checking BTC marks BTC-ETH and unmarks KRW-ETH, while unchecking BTC clears every shown
        // row.
        for( Favorite favorite : favoriteCoinAdapter.getFilter_items() ){
            switch(type){
                case 0 :
                    favorite.setFavorite(isChecked);
                    break;
                case 1 :
                    if( favorite.getMarketName().equalsIgnoreCase("KRW") && isChecked ){
                        favorite.setFavorite(true);
                    }else{
                        favorite.setFavorite(false);
                    }
                    break;
                case 2 :
                    if( favorite.getMarketName().equalsIgnoreCase("BTC") && isChecked ){
                        favorite.setFavorite(true);
                    }else{
                        favorite.setFavorite(false);
                    }
                    break;
                case 3 :
                    if( favorite.getMarketName().equalsIgnoreCase("USDT") && isChecked ){
                        favorite.setFavorite(true);
                    }else{
                        favorite.setFavorite(false);
                    }
                    break;
                case 4 :
                    if( favorite.getMarketName().equalsIgnoreCase("BNB") && isChecked ){
                        favorite.setFavorite(true);
                    }else{
                        favorite.setFavorite(false);
                    }
                    break;
            }
        }
        // Refilters so the rows redraw with their new favorite state.
        filterAdapterItem();

    }

    public void showMemoDialog( Favorite favorite, int position){
        // Memos are JSON objects with a "memo" field, keyed by the favorite's market; this map is
        // edited in place and then saved whole.
        final Map memos = App.getApp().getUpbit_coin_opt();
        final EditText et = new EditText(getActivity());
        // Memos are limited to 20 characters.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        FrameLayout layout = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 100;
        params.rightMargin = 100;
        et.setLayoutParams(params);
        try {
            // Pre-fills the editor only when a non-empty memo already exists for this market.
            if( memos != null && memos.size() > 0 && memos.get(favorite.getMarket()) != null && ((JSONObject)memos.get(favorite.getMarket())).has("memo") && !((JSONObject)memos.get(favorite.getMarket())).getString("memo").equals("") ) {
                et.setText(((JSONObject)memos.get(favorite.getMarket())).getString("memo"));
            }else {
                et.setText("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        layout.addView(et);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(App.str(R.string.meno))
                .setMessage(App.str(R.string.input_meno))
                .setIcon(R.drawable.ic_baseline_bookmark_24)
                .setView(layout)
                .setPositiveButton(App.str(R.string.save), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String memo = et.getText().toString();
                        // If the market has no entry yet, a new object is added to the map;
                        // otherwise the existing object is updated. Either way the whole map is
                        // reserialized to the same preference key.
                        JSONObject jsonObject = (JSONObject) memos.get(favorite.getMarket());
                        if (jsonObject == null) {
                            jsonObject = new JSONObject();
                            if (memo == null) memo = "";
                            try {
                                jsonObject.put("memo", memo);
                                memos.put(favorite.getMarket(), jsonObject);
                                String tickerData = gson.toJson(memos);
                                if (tickerData != null) {
                                    App.getApp().setPref("upbit_coin_opt2", tickerData);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {

                            try {
                                if (memo == null) memo = "";
                                jsonObject.put("memo", memo);
                                String tickerData = gson.toJson(memos);
                                if (tickerData != null) {
                                    App.getApp().setPref("upbit_coin_opt2", tickerData);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Redraws only the tapped row so its memo state shows.
                        favoriteCoinAdapter.notifyItemChanged(position);
                    }
                });
        builder.create().show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending posted work first, because the filter and sort runnables use
        // favoriteCoinAdapter and binding, which are cleared just below; the close listener is
        // called last.
        handler.removeCallbacksAndMessages(null);
        if( progressDialog != null && progressDialog.isShowing() ){
            progressDialog.dismiss();
        }
        progressDialog = null;
        binding = null;
        favoriteCoinAdapter = null;
        if( closeListener != null ){
            closeListener.onClose();
        }
    }

    public void filterAdapterItem(){
        // Posted so it can be called from any thread; it always filters with the current search
        // text, so the search, checkbox and sort changes combine.
        handler.post(new Runnable() {
            @Override
            public void run() {
                favoriteCoinAdapter.getFilter().filter(binding.searchView.getQuery());
            }
        });
    }



    public void updateMarkets(){
        // Reads the unfiltered original items, so favorites hidden by the current search are still
        // saved.
        final List<Favorite> result = favoriteCoinAdapter.getOrig_items();
        List<String> list = new ArrayList<>();
        for( Favorite favorite : result){
            if( favorite.isFavorite() ){
                // Each exchange has its own code format: Upbit rows are saved as market-coin (for
                // example "KRW-BTC"), Bithumb rows as coin_market (for example "BTC_KRW"), and
                // Binance rows as their market value.
                if( favorite instanceof UpbitFavorite){
                    list.add(favorite.getMarketName()+"-"+favorite.getName());
                }else if( favorite instanceof BithumbFavorite ){
                    list.add(favorite.getName()+"_"+favorite.getMarketName());
                }else if( favorite instanceof BinanceFavorite ){
                    list.add(favorite.getMarket());
                }
            }
        }

        // Without a preset, nothing is saved and the list is not reloaded.
        if( preset != null ){
            preset.setFavoriteCoins(TextUtils.join(",", list));
            // The DAO update runs on a worker thread; Room does not allow database access on the
            // main thread by default.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    App.getApp().getMyDao().update(preset);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog may have been destroyed while the write was running, so
                            // the reload happens only if the adapter and views still exist.
                            if( favoriteCoinAdapter != null && binding != null ){
                                favoriteCoinAdapter.replaceItem(getCoinList(false), false);
                                filterAdapterItem();
                            }
                        }
                    });
                }
            });
            thread.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public List<Favorite> getCoinList(boolean isAll){
        List<Favorite> list = new ArrayList<>();
        // The local list of market entries shadows the field, which is why the ticker lookups use
        // this.tickers.
        List<JSONObject> tickers = App.getApp().getUpbit_market_list();
        if( preset != null ){
            Set<String> favoriteCoinsSet = preset.getFavoriteSet();
            // In edit mode every market is listed, and the favorite set is passed to each row's
            // constructor so saved markets appear marked. Otherwise only markets whose code is in
            // the set are listed, so a set of {"KRW-BTC"} gives a single row.
            if( isAll ) {
                for (JSONObject jsonObject : tickers) {
                    UpbitFavorite upbitFavorite = new UpbitFavorite(jsonObject, favoriteCoinsSet);
                    // A market missing from the ticker map gets a null ticker.
                    upbitFavorite.setTicker( this.tickers.get(upbitFavorite.getMarket()) );
                    list.add(upbitFavorite);
                }
            }else{
                for( JSONObject jsonObject : tickers ) {
                    UpbitFavorite upbitFavorite = new UpbitFavorite(jsonObject);
                    upbitFavorite.setTicker( this.tickers.get(upbitFavorite.getMarket()) );
                    if (favoriteCoinsSet.contains(upbitFavorite.getMarket())) {
                        list.add(upbitFavorite);
                    }
                }
            }
        }else{
            App.showMessage("preset is null!!!");
        }
        return list;
    }

    /**
     * The caller checks that preset is not null before opening this dialog.
     */
    public void showPresetNameEditDialog(){
        final EditText preset_name_edit = new EditText(getActivity());
        FrameLayout layout = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 100;
        params.rightMargin = 100;
        params.topMargin = 10;
        params.bottomMargin = 10;
        preset_name_edit.setLayoutParams(params);
        preset_name_edit.setText(preset.getPresetName());
        preset_name_edit.setSelectAllOnFocus(true);

        layout.addView(preset_name_edit);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Edit Preset Name")
                .setView(layout)
                .setPositiveButton(App.str(R.string.change), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        final String preset_name = preset_name_edit.getText().toString();
                        // An empty name is rejected with a message; any other name is saved on a
                        // worker thread, and the label is updated through the handler.
                        if( !preset_name.equals("")) {
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    preset.setPresetName(preset_name);
                                    App.getApp().getMyDao().update(preset);
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The dialog may be destroyed before the write
                                            // finishes, so the label is updated only while the
                                            // views still exist.
                                            if( binding != null ){
                                                binding.presetName.setText(preset_name);
                                            }
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }.start();
                        }else{
                            App.showMessage("preset name is empty");
                        }
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Focus and the keyboard are requested 200 ms after the dialog shows, once its
                // window is in place.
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


    /**
     * Implemented by the caller to react when the dialog is destroyed; onDestroy calls it last.
     */
    public interface CloseListener {
        public void onClose();
    }

}
