/*
 * Shows a dialog that lists coin symbols for one exchange key ("upbit", "bithumb", or any other
 * value for both lists merged) and lets the user tick the symbols to exclude. It then hands the
 * ticked set back through OnSaveListener. onCreateView starts a fetch of the symbol list, removes
 * duplicates and sorts it, and posts updateSymbolAdapter on the handler, which builds
 * SymbolAdapter around a copy of the caller's exclude list. That one Set is shared state: the row
 * checkboxes, the select-all and clear buttons and the recommend menu all change it, and each
 * change refreshes the rows and the count label. The select-all and clear buttons work only after
 * the list has loaded, and save passes nothing if it never loaded.
 */
package sylerio.isi.com.sylerio.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogSymbolSelectBinding;
import sylerio.isi.com.sylerio.databinding.RecyclerSymbolSelectItemBinding;
import sylerio.isi.com.sylerio.utils.Dlog;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SymbolsSelectDialog extends DialogFragment implements Constant {
    /**
     * Created in onCreateView. The fetch callbacks and adapter rows write the count label through
     * it, so they assume the view was already created.
     */
    DialogSymbolSelectBinding binding;
    SymbolAdapter adapter;
    /**
     * Built with the no-arg constructor, so it posts to the Looper of the thread that constructs
     * the dialog. Every UI update from the network paths goes through it, so adapter and view
     * changes never run on a worker thread.
     */
    Handler handler = new Handler();

    String exchange;
    /**
     * Symbols shown ticked when the list first appears. It is copied into a new set before use, so
     * later toggles never change this list. It must be non-null once a fetch succeeds, because the
     * copy is made from it.
     */
    List<String> exclude_symbols;

    /**
     * Receives the ticked set on save. It may be null, and then save only closes the dialog.
     */
    OnSaveListener listener;

    public interface OnSaveListener{
        void onSave(ArrayList<String> symbols);
    }

    /**
     * Leaves exchange null, so a dialog built through this constructor closes itself in
     * onCreateView and returns no view. The framework uses this constructor when it recreates a
     * fragment.
     */
    public SymbolsSelectDialog(){
    }

    public SymbolsSelectDialog(String exchange, List<String> exclude_symbols, OnSaveListener listener){
        this.exchange = exchange;
        this.exclude_symbols = exclude_symbols;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSymbolSelectBinding.inflate(inflater, container, false);
        if(exchange == null){
            dismiss();
            return null;
        }
        App.showMessage("심볼 정보를 불러오고 있습니다...");
        //종목 심볼 불러와서 설정해놓기...

        switch (exchange){
            // Asynchronous request. Each entry's "market" value is split on '-' and the second
            // part is kept, so "AAA-BBB" gives "BBB". A value without '-' throws inside the try,
            // and only a message is shown.
            case "upbit":
                App.getApp().getUpbitApi().getUpbitMarket().enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String results = response.body().string();
                            JSONArray markets = new JSONArray(results);
                            // A set is used because several markets can share a base symbol (for
                            // example "AAA-BBB" and "CCC-BBB"), and each symbol must appear once.
                            Set<String> temp = new HashSet<>();
                            for(int i = 0;i<markets.length();i++){
                                JSONObject symbol_info = markets.getJSONObject(i);
                                temp.add(symbol_info.getString("market").split("-")[1]);
                            }

                            // The sort uses String.compareTo, so the order follows UTF-16 code
                            // units: digits come before uppercase letters, and uppercase letters
                            // before lowercase.
                            final List<String> items = new ArrayList<>(temp);

                            //이름 순서대로 정렬해주기
                            Collections.sort(items, new Comparator<String>() {
                                @Override
                                public int compare(String coin1, String coin2) {
                                    return coin1.compareTo(coin2);
                                }
                            });

                            // Adapter creation is posted to the handler so the RecyclerView is
                            // only touched on the handler's thread. exclude_symbols is copied
                            // here, so the adapter owns its own mutable set.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    updateSymbolAdapter(items, new HashSet<>(exclude_symbols));
                                    binding.buySymbolCount.setText(adapter.getNotExcludeSymbolCount());
                                }
                            });

                        } catch (Exception e) {
                            Dlog.e(e.getMessage());
                            App.showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });

                break;
            case "bithumb":
                App.getApp().getBithumbApi().getBithumbAllTiker().enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try{
                            String results = response.body().string();
                            JSONObject jsonObject = new JSONObject(results);
                            jsonObject = jsonObject.getJSONObject("data");
                            // Every key under "data" but "date" becomes a symbol.
                            Iterator<String> symbols_key = jsonObject.keys();

                            Set<String> temp = new HashSet<>();
                            while(symbols_key.hasNext()){
                                String symbol = symbols_key.next();
                                temp.add(symbol);
                            }
                            // Removing after the loop has the same effect as skipping the key
                            // inside it, because remove on a set does nothing when the key is
                            // absent.
                            temp.remove("date");

                            final List<String> items = new ArrayList<>(temp);

                            //이름 순서대로 정렬해주기
                            Collections.sort(items, new Comparator<String>() {
                                @Override
                                public int compare(String coin1, String coin2) {
                                    return coin1.compareTo(coin2);
                                }
                            });

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    updateSymbolAdapter(items, new HashSet<>(exclude_symbols));
                                    binding.buySymbolCount.setText(adapter.getNotExcludeSymbolCount());
                                }
                            });

                        }catch (Exception e){
                            Dlog.e(e.getMessage());
                            App.showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
                break;
            // Merges both lists into one set, so a symbol listed on both appears once. Both calls
            // block with execute(), which is why this branch runs on its own thread. A failure in
            // either request or parse shows the message and closes the dialog; the two branches
            // above show the message and leave the dialog open.
            default:
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        try{
                            //거래소 정보 불러오기...
                            Set<String> temp = new HashSet<>();

                            //업비트
                            String results = App.getApp().getUpbitApi().getUpbitMarket().execute().body().string();
                            JSONArray upbit_markets = new JSONArray(results);
                            for(int i = 0;i<upbit_markets.length();i++){
                                JSONObject symbol_info = upbit_markets.getJSONObject(i);
                                temp.add(symbol_info.getString("market").split("-")[1]);
                            }

                            //빗썸
                            results = App.getApp().getBithumbApi().getBithumbAllTiker().execute().body().string();
                            JSONObject jsonObject = new JSONObject(results);
                            jsonObject = jsonObject.getJSONObject("data");
                            Iterator<String> symbols_key = jsonObject.keys();
                            while(symbols_key.hasNext()) temp.add(symbols_key.next());
                            temp.remove("date");


                            final List<String> items = new ArrayList<>(temp);

                            //이름 순서대로 정렬해주기
                            Collections.sort(items, new Comparator<String>() {
                                @Override
                                public int compare(String coin1, String coin2) {
                                    return coin1.compareTo(coin2);
                                }
                            });

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    updateSymbolAdapter(items, new HashSet<>(exclude_symbols));
                                    binding.buySymbolCount.setText(adapter.getNotExcludeSymbolCount());
                                }
                            });

                        }catch (Exception e){
                            e.printStackTrace();
                            App.showMessage(e.getMessage());
                            dismiss();
                        }
                    }
                }.start();
                break;
        }



        // Offers four exchange lists. Choosing one ticks every loaded symbol that the chosen
        // exchange also lists.
        binding.recommendExcludeSymbol.setOnClickListener(v->{
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // The order of this array matches the idx cases in the switch below, 0 to 3, and the
            // chosen label is also used in the progress message.
            String [] ss = new String[]{
                    "업비트 상장 코인",
                    "빗썸 상장 코인",
                    "바이낸스 상장 코인",
                    "코인베이스 프로 상장 코인"
            };
            builder.setItems(ss, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int idx) {
                    // Runs off the main thread because every request here blocks with execute().
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            App.showMessage(ss[idx] + " 정보 요청...");
                            // A local set that shadows the field of the same name, so neither the
                            // field nor the caller's list is changed.
                            Set<String> exclude_symbols = new HashSet<>();
                            try{
                                JSONArray jsonArray;
                                // An idx outside 0 to 3 matches no case and posts an empty set,
                                // which ticks nothing.
                                switch (idx){
                                    case 0:
                                        Response<ResponseBody> response = App.getApp().getUpbitApi().getDynamicResponse("https://api.upbit.com/v1/market/all").execute();
                                        jsonArray = new JSONArray(response.body().string());
                                        for(int i = 0;i<jsonArray.length();i++){
                                            JSONObject market = jsonArray.getJSONObject(i);
                                            exclude_symbols.add(market.getString("market").split("-")[1]);
                                        }
                                        break;
                                    case 1:
                                        response = App.getApp().getBithumbApi().getDynamicResponse("https://api.bithumb.com/public/ticker/ALL").execute();
                                        JSONObject jsonObject = new JSONObject(response.body().string());
                                        jsonObject = jsonObject.getJSONObject("data");
                                        Iterator<String> symbols = jsonObject.keys();
                                        while(symbols.hasNext()){
                                            String symbol = symbols.next();
                                            if(!symbol.equals("date")) exclude_symbols.add(symbol);
                                        }
                                        break;
                                    case 2:
                                        // These entries give their symbol in "baseAsset" instead
                                        // of a split market string. Many pairs share one base
                                        // asset, and the set keeps each only once.
                                        response = App.getApp().getBinanceApi().getDynamicResponse("https://api1.binance.com/api/v3/exchangeInfo").execute();
                                        jsonObject = new JSONObject(response.body().string());
                                        jsonArray = jsonObject.getJSONArray("symbols");
                                        for(int i = 0;i<jsonArray.length();i++){
                                            jsonObject = jsonArray.getJSONObject(i);
                                            exclude_symbols.add(jsonObject.getString("baseAsset"));
                                        }
                                        break;
                                    case 3:
                                        // These entries give their base symbol in "base_currency".
                                        response = App.getApp().getUpbitApi().getDynamicResponse("https://api.exchange.coinbase.com/products").execute();
                                        jsonArray = new JSONArray(response.body().string());
                                        for(int i = 0;i<jsonArray.length();i++){
                                            JSONObject market = jsonArray.getJSONObject(i);
                                            exclude_symbols.add(market.getString("base_currency"));
                                        }
                                        break;
                                }
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // If the symbol list has not loaded yet there are no rows
                                        // to tick, so the fetched set is dropped.
                                        if(adapter == null) return;
                                        // Adds to the current ticks without clearing them, so
                                        // picking two exchanges in turn ticks the union of both.
                                        adapter.updateSelectedSymbols(new ArrayList<>(exclude_symbols));
                                        binding.buySymbolCount.setText(adapter.getNotExcludeSymbolCount());
                                    }
                                });
                            }catch (Exception e){
                                e.printStackTrace();
                                App.showMessage(e.getMessage());
                            }
                        }
                    }.start();
                }
            });

            builder.show();
        });

        binding.close.setOnClickListener(v->{
            dismiss();
        });
        // Removes the empty string from the live set before copying it, so the adapter's state
        // keeps that change too. The copy can hold symbols that were in the caller's exclude list
        // but have no row, because the initial set is copied without filtering. If the list never
        // loaded, nothing is passed, but the dialog still closes.
        binding.save.setOnClickListener(v->{
            if(listener != null && adapter != null){
                adapter.getSelected_symbols().remove("");
                listener.onSave(new ArrayList<>(adapter.getSelected_symbols()));
            }
            dismiss();
        });

        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called once per successful fetch, on the handler's thread. The select-all and clear buttons
     * are wired here because they need both the loaded list and the set the new adapter shares. A
     * second call replaces the adapter and rebinds both buttons to the new pair.
     */
    public void updateSymbolAdapter(List<String> symbols, Set<String> exclude_symbols){
        adapter = new SymbolAdapter(getContext(), symbols, exclude_symbols);
        binding.recycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setAdapter(adapter);

        binding.selectAll.setOnClickListener(v->{
            // Adds every listed symbol to the shared set, so every row shows checked and the label
            // reads 0 / n. Entries already in the set that have no row stay in it.
            for(String symbol : symbols) exclude_symbols.add(symbol);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                    binding.buySymbolCount.setText(adapter.getNotExcludeSymbolCount());
                }
            });
        });

        binding.diselectAll.setOnClickListener(v->{
            // Empties the shared set, including entries that have no row, so the label reads n /
            // n.
            exclude_symbols.clear();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                    binding.buySymbolCount.setText(adapter.getNotExcludeSymbolCount());
                }
            });
        });
    }

    /**
     * Shows one symbol per row. A checked box means the symbol is in selected_symbols, which is
     * the same Set instance the dialog's buttons change, not a copy.
     */
    public class SymbolAdapter extends RecyclerView.Adapter<SymbolAdapter.BindingViewHolder> implements Constant {
        Context context;
        List<String> items;
        /**
         * The ticked symbols, which the count label treats as excluded from buying. The set may
         * hold strings that are not in items.
         */
        Set<String> selected_symbols;

        public SymbolAdapter(Context context, List<String> items, Set<String> selected_symbols){
            this.context = context;
            this.items = items;
            this.selected_symbols = selected_symbols;
        }

        /**
         * Filters the incoming list against items, so a recommendation never adds a symbol that
         * has no row. For example, items [AAA, BBB] and input [BBB, CCC] add only BBB. Every row
         * is rebound afterwards.
         */
        public void updateSelectedSymbols(List<String> updated_symbols){
            //새로 받은 심볼 중 목록에 있는 심볼만 선택에 추가
            Set<String> valid_symbols = new HashSet<>(items);
            for(String symbol : updated_symbols){
                if(valid_symbols.contains(symbol)) selected_symbols.add(symbol);
            }
            notifyDataSetChanged();
        }

        public Set<String> getSelected_symbols(){
            return selected_symbols;
        }

        /**
         * Counts the symbols in items that are not ticked and formats them over the list size. For
         * example, items [AAA, BBB, CCC] with {BBB, ZZZ} ticked gives 2 / 3, because ZZZ has no
         * row and is ignored.
         */
        public String getNotExcludeSymbolCount(){
            int cnt = 0;
            for(String symbol : items){
                if(!selected_symbols.contains(symbol)) cnt++;
            }

            return "매수 심볼 (" + cnt + " / " + items.size() + ")";
        }

        public class BindingViewHolder extends RecyclerView.ViewHolder {
            private RecyclerSymbolSelectItemBinding binding;

            public BindingViewHolder(View v) {
                super(v);
                // DataBindingUtil.bind attaches the generated binding to the inflated row. The row
                // layout must be a data-binding layout for this to return a binding.
                binding = DataBindingUtil.bind(v);
            }

            public RecyclerSymbolSelectItemBinding getBinding() {
                return binding;
            }
        }

        @Override
        public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_symbol_select_item, parent, false);
            BindingViewHolder holder = new BindingViewHolder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(BindingViewHolder holder, int position) {
            // The image source depends on the dialog's exchange field, which is non-null here
            // because the view is only built when it is set. Every value but "upbit" uses the same
            // image address.
            final String symbol = items.get(position);
            switch (exchange){
                case "upbit":
                    Glide.with(context).load("https://static.upbit.com/logos/" + symbol + ".png").fitCenter().into(holder.binding.img);
                    break;
                case "bithumb":
                    Glide.with(context).load("https://images.example/api/img?symbol=" + symbol).into(holder.binding.img);
                    break;
                default:
                    Glide.with(context).load("https://images.example/api/img?symbol=" + symbol).into(holder.binding.img);
                    break;
            }

            holder.binding.symbol.setText(symbol);
            // Set from the shared set on every bind, because a recycled row still carries the
            // previous symbol's check state.
            holder.binding.checkbox.setChecked(selected_symbols.contains(symbol));
            // A new listener replaces the old one on each bind, so a recycled row always toggles
            // its current symbol.
            holder.binding.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isChecked already holds the new state when onClick runs, so checked means
                    // add to the set and unchecked means remove.
                    if(holder.binding.checkbox.isChecked()) selected_symbols.add(symbol);
                    else selected_symbols.remove(symbol);

                    // The rebind is posted so it runs after the click handling finishes. position
                    // is the value captured at bind time; it stays valid because items is never
                    // reordered or resized once the adapter is built. binding here is the dialog's
                    // binding, since the adapter has no field of that name.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyItemChanged(position);
                            binding.buySymbolCount.setText(adapter.getNotExcludeSymbolCount());
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
