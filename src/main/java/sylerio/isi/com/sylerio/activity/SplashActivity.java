/*
 * Refreshes exchange market lists and server-side settings on a background thread at startup, then
 * checks the app version and billing state before opening the main screen. init calls the
 * init*Config loaders in a fixed order. Each loader downloads a list, filters it, stores the
 * result as JSON in preferences, and returns 0 or -1. A failed loader stops startup only when no
 * copy from an earlier run is stored under its key. After loading, bot mode can jump to
 * BotActivity. Otherwise checkVersionAndPurchase reads remote config and either shows a blocking
 * update dialog or starts billing, whose subscription result picks between opening MainActivity
 * directly and showing a full-screen ad first.
 */
package sylerio.isi.com.sylerio.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.comparator.MyComparator;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.room.entity.FavoriteCoinPreset;
import sylerio.isi.com.sylerio.room.entity.NewsKeyword;
import sylerio.isi.com.sylerio.room.entity.TelegramConfig;
import sylerio.isi.com.sylerio.utils.ConnectionUtil;
import sylerio.isi.com.sylerio.utils.Dlog;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SplashActivity extends BaseActivity implements Constant {

    /**
     * One serializer reused by the market loaders to turn filtered lists and maps into the JSON
     * strings stored under preference keys.
     */
    private Gson gson = new Gson();
    /**
     * Assigned in onCreate before init starts its thread, so every text update posted later finds
     * the view already set.
     */
    TextView progress_text;

    /**
     * Built fresh in initBillingProcessor. checkSubscribe, checkPurchase and handleAckPurchase all
     * dereference it, so they can only run after that method has created it and its connection is
     * ready.
     */
    BillingClient mBillingClient;
    /**
     * Set by the bot-mode icon's click handler and read once by init's worker thread after all
     * loading is finished. A tap after that read has no effect on where startup goes.
     */
    boolean bot_mode = false;

    /**
     * Returns true only when this app's own package appears among the packages granted
     * notification-listener access, compared by exact package name.
     */
    private boolean isNotiPermissionAllowed() {
        Set<String> enabledListenerPackages = NotificationManagerCompat.getEnabledListenerPackages(
                this);
        String packageName = getPackageName();
        for (String enabledListenerPackage : enabledListenerPackages) {
            // Null entries in the enabled set are skipped so the equals call below cannot throw.
            if (enabledListenerPackage == null) {
                continue;
            }
            if (enabledListenerPackage.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Looked up before the network check so that updateProgressText has a target as soon as
        // init runs.
        progress_text = (TextView) findViewById(R.id.progress_text);

        ImageView bot_mode_img = (ImageView)findViewById(R.id.bot_mode);
        // A stored PREF_PERMISSION of 3 is the only value that shows the bot-mode icon. Any other
        // value, including the default 0, keeps it hidden, and bot_mode then stays false.
        int permission_id =  App.getApp().getPref("PREF_PERMISSION",0);
        if(permission_id == 3) {
            bot_mode_img.setVisibility(View.VISIBLE);
            bot_mode_img.setOnClickListener( view -> {
                    bot_mode = true;
                    App.showMessage("봇 모드로 진입합니다.");
            });
        }


        // Startup needs network access. Without it, the activity shows a message and closes
        // instead of starting the loaders, which would all fail.
        if (ConnectionUtil.isNetworkConnected()) {
            init();
        } else {
            showMessage(App.str(R.string.check_internet));
            finish();
        }
    }

    /**
     * Passed to every acknowledgePurchase call. Its body ignores the result, so a failed
     * acknowledgement is neither retried nor reported.
     */
    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

        }
    };

    /**
     * Removes Upbit favorites that no longer match a listed market. It runs on its own thread, so
     * initUpbitConfig returns and init continues without waiting for the database writes.
     */
    public void updateAndUpdateUpbitFavoriteCoin(Set<String> upbitMarkets){

        Thread thread = new Thread(){
            @Override
            public void run() {
                // A null or empty market set means no market data came back. The method returns
                // before touching presets, so favorites are never wiped because of an empty
                // download.
                if(upbitMarkets == null || upbitMarkets.size() == 0){
                    return;
                }

                // Every saved preset of type "upbit" is checked, not just the active one.
                List<FavoriteCoinPreset> temps = App.getApp().getMyDao().getPreset("upbit");


                for (FavoriteCoinPreset item : temps) {
                    // Favorites are a comma-joined string. With markets {KRW-BTC}, the string
                    // "KRW-BTC,KRW-OLD" becomes ["KRW-BTC"], changed is true, and "KRW-BTC" is
                    // saved back. An empty stored string splits into one empty entry, which also
                    // counts as a change and is rewritten as empty.
                    String[] favorites = item.getFavoriteCoins().split(",");
                    boolean changed = false;
                    List<String> new_favorites = new ArrayList<>();

                    for (String f : favorites) {
                        if (!upbitMarkets.contains(f)) {
                            changed = true;
                        } else {
                            new_favorites.add(f);
                        }
                    }

                    // The preset is written only when at least one entry was dropped, so unchanged
                    // presets cause no database update.
                    if (changed) {
                        String new_favorite_list = TextUtils.join(",", new_favorites);
                        item.setFavoriteCoins(new_favorite_list);
                        App.getApp().getMyDao().update(item);
                        // Only the enabled preset is mirrored into the upbit_favorite_coin
                        // preference, keeping that single key in step with whichever preset is
                        // active.
                        if (item.isEnable()) {
                            App.getApp().setPref("upbit_favorite_coin", new_favorite_list);
                        }
                    }
                }

            }
        };

        thread.start();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Calling fetch with 0 as the minimum cache interval asks for fresh values even if a fetch
     * happened recently. The caller's listener runs whether or not the fetch succeeded.
     */
    public void fetechFirebaseRemoteConfig(OnCompleteListener task) {
        Task<Void> fetchTask = App.getApp().getmFirebaseRemoteConfig().fetch(0);
        fetchTask.addOnCompleteListener(task);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 빗썸 코인의 이름과 ID를 관리서버에서 가져옵니다.
     */
    public int initBithumbConfig() {

        // Runs a blocking network call, so it must be called from a worker thread, as init does.
        // It returns 0 on success and -1 on an empty body or any exception. A null body from a
        // failed response throws inside the try and also ends up as -1.
        try {
            Call<ResponseBody> call = App.getApp().getSylerioApi().getBithumbCoinName();
            Response<ResponseBody> response = call.execute();
            String temp = response.body().string();

            // An empty body shows a message and finishes the activity here. init still checks for
            // a cached list and can carry on with it.
            if (temp != null && !temp.equals("")) {
                JSONArray jsonArray_bithumb = new JSONArray(temp);

                List<JSONObject> jsonValues_bithumb = new ArrayList<JSONObject>();

                Map<String, JSONObject> bithumb_market_name_map = new HashMap<String, JSONObject>();

                for (int x = 0; x < jsonArray_bithumb.length(); x++) {
                    JSONObject item = jsonArray_bithumb.getJSONObject(x);
                    jsonValues_bithumb.add(item);
                    // Map keys join the market and market_name fields with an underscore, for
                    // example market "A" with market_name "B" gives "A_B". If two items produce
                    // the same key, the later item replaces the earlier one.
                    bithumb_market_name_map.put(item.getString("market") + "_" + item.getString("market_name"), item);
                }

                // The list is sorted before it is saved, so anything reading bithumb_market_list_
                // gets it already in the comparator's order.
                Collections.sort(jsonValues_bithumb, new MyComparator.BithumbMarketNameComparator());

                // 최종 설정에 저장 해놓고
                App.getApp().setPref("bithumb_market_list_", gson.toJson(jsonValues_bithumb));
                // The list key bithumb_market_list_, with its trailing underscore, must stay
                // identical to the key init reads when deciding whether a cached copy exists.
                // Otherwise a failure would always be treated as having no cache.
                App.getApp().setPref("bithumb_market_name_map", gson.toJson(bithumb_market_name_map));




            } else {
                // This failure message is shown only for an empty body. Exceptions go to the catch
                // below and only log the error.
                showMessage(App.str(R.string.bithumb_coin_name_fail));
                finish();
                return -1;
            }
        } catch (Exception e) {
            // Exceptions are logged and turned into -1. The caller decides from the stored
            // preferences whether startup can continue.
            Dlog.e(e.getMessage());
            return -1;
        }

        return 0;


    }

    /**
     * Blocking fetch of the Upbit market list, with the same 0 / -1 contract as the other loaders.
     * It also triggers the favorite cleanup from the markets it keeps.
     */
    public int initUpbitConfig() {
        try {
            Call<ResponseBody> call = App.getApp().getUpbitApi().getUpbitMarket();
            Response<ResponseBody> response = call.execute();
            // A null body throws here and is caught below, giving -1.
            String temp = response.body().string();
            if (temp != null && !temp.equals("")) {
                JSONArray jsonArray_upbit = new JSONArray(temp);

                List<JSONObject> jsonValues_upbit = new ArrayList<JSONObject>();

                Map<String, JSONObject> upbit_market_name_map = new HashMap<String, JSONObject>();

                Set<String> upbit_markets = new HashSet<>();
                for (int x = 0; x < jsonArray_upbit.length(); x++) {
                    JSONObject item = jsonArray_upbit.getJSONObject(x);
                    // Only the text before the first dash is tested. "KRW-BTC" and "BTC-ETH" are
                    // kept, while a market such as "USDT-BTC" is left out of the list, the map and
                    // the set.
                    String[] mk = item.getString("market").split("-");
                    if(mk[0].equals("KRW") || mk[0].equals("BTC")) {
                        jsonValues_upbit.add(item);
                        upbit_market_name_map.put(item.getString("market"), item);
                        upbit_markets.add(item.getString("market"));
                    }
                }

                // 업비트 마켓에 없는 즐겨찾기 코인을 정리한다.
                updateAndUpdateUpbitFavoriteCoin(upbit_markets);
                // The cleanup thread receives the set before sorting begins. The set is not
                // changed afterwards, so the thread reads stable data.
                Collections.sort(jsonValues_upbit, new MyComparator.UpbitMarketNameComparator());
                // These keys must match the names init and any later readers use. init checks
                // upbit_market_list for a cached copy when this method returns -1.
                App.getApp().setPref("upbit_market_list", gson.toJson(jsonValues_upbit));
                App.getApp().setPref("upbit_market_name_map", gson.toJson(upbit_market_name_map));
            } else {
                showMessage(App.str(R.string.upbit_marketlist_fail));
                finish();
                return -1;
            }

        } catch (Exception e) {
            Dlog.e(e.getMessage());
            return -1;
        }

        return 0;
    }

    /**
     * Blocking fetch of Binance spot exchange info. It keeps only pairs in TRADING status whose
     * quote asset is USDT, BTC or BNB, and stores them under binance_market_list.
     */
    public int initBinanceConfig()
    {
        try {
            // The full URL is passed to a dynamic-URL call, so the same API object serves the
            // spot, futures and US hosts.
            String url = "https://api1.binance.com/api/v3/exchangeInfo";
            Call<ResponseBody> call = App.getApp().getBinanceApi().getDynamicResponse(url);
            Response<ResponseBody> response = call.execute();
            String temp = response.body().string();
            if (temp != null && !temp.equals("")) {
                JSONObject data = new JSONObject(temp);
                JSONArray symbols = data.getJSONArray("symbols");

                List<JSONObject> all_pair_list = new ArrayList<>();

                Set<String> quote_set = new HashSet<>();
                // Quote assets are matched exactly. A pair quoted in ETH, or in any asset outside
                // these three, is skipped even when it is trading.
                quote_set.add("USDT");
                quote_set.add("BTC");
                quote_set.add("BNB");

                for(int i=0;i<symbols.length();i++) {
                    JSONObject item = symbols.getJSONObject(i);

                    String pair = item.getString("symbol");
                    String base = item.getString("baseAsset");
                    String quote = item.getString("quoteAsset");
                    String status = item.getString("status");

                    // Both checks must pass. A USDT pair whose status is anything other than
                    // TRADING is dropped.
                    if(status.equals("TRADING")) {
                        if(quote_set.contains(quote)) {
                            // Each kept pair is reduced to symbol, baseAsset and quoteAsset. This
                            // is the same three-field shape the other Binance loaders and the
                            // KuCoin loader store, so readers can treat every stored market list
                            // alike.
                            JSONObject target = new JSONObject();
                            target.put("symbol", pair);
                            target.put("baseAsset", base);
                            target.put("quoteAsset", quote);
                            all_pair_list.add(target);
                        }
                    }
                }
                Dlog.e("binace@@" + all_pair_list.toString()+":"+temp);
                // Stored only after the whole array parses. An exception part-way through leaves
                // the previous value in place and returns -1.
                App.getApp().setPref("binance_market_list", gson.toJson(all_pair_list));
            } else {
                showMessage(App.str(R.string.binance_marketlist_fail));
                finish();
                return -1;
            }
        } catch (Exception e) {
            Dlog.e("BINANCE CONFIG ERROR " + e.getMessage());
            return -1;
        }

        return 0;
    }

    /**
     * Same flow as initBinanceConfig, run against the futures exchange-info endpoint. Only trading
     * pairs quoted in USDT are kept, and they are stored under binance_future_market_list.
     */
    public int initBinanceFutureConfig()
    {
        try {
            String url = "https://fapi.binance.com/fapi/v1/exchangeInfo";
            Call<ResponseBody> call = App.getApp().getBinanceApi().getDynamicResponse(url);
            Response<ResponseBody> response = call.execute();
            String temp = response.body().string();
            if (temp != null && !temp.equals("")) {
                JSONObject data = new JSONObject(temp);
                JSONArray symbols = data.getJSONArray("symbols");

                List<JSONObject> all_pair_list = new ArrayList<>();

                Set<String> quote_set = new HashSet<>();
                // USDT is the only quote asset accepted here, so futures pairs quoted in any other
                // asset never reach the stored list.
                quote_set.add("USDT");

                for(int i=0;i<symbols.length();i++) {
                    JSONObject item = symbols.getJSONObject(i);

                    String pair = item.getString("symbol");
                    String base = item.getString("baseAsset");
                    String quote = item.getString("quoteAsset");
                    String status = item.getString("status");

                    if(status.equals("TRADING")) {
                        if(quote_set.contains(quote)) {
                            JSONObject target = new JSONObject();
                            target.put("symbol", pair);
                            target.put("baseAsset", base);
                            target.put("quoteAsset", quote);
                            all_pair_list.add(target);
                        }
                    }
                }
                Dlog.e("binace future@@" + all_pair_list.toString()+":"+temp);
                // init reads this exact key to decide whether a cached futures list exists after a
                // failure.
                App.getApp().setPref("binance_future_market_list", gson.toJson(all_pair_list));
            } else {
                showMessage(App.str(R.string.binance_marketlist_fail));
                finish();
                return -1;
            }
        } catch (Exception e) {
            Dlog.e("BINANCE FUTURE CONFIG ERROR " + e.getMessage());
            return -1;
        }

        return 0;
    }

    /**
     * Same flow as initBinanceConfig, run against the Binance US endpoint. The results are stored
     * under binance_us_market_list.
     */
    public int initBinanceUsConfig()
    {
        try {
            String url = "https://api.binance.us/api/v3/exchangeInfo";
            Call<ResponseBody> call = App.getApp().getBinanceApi().getDynamicResponse(url);
            Response<ResponseBody> response = call.execute();
            String temp = response.body().string();
            if (temp != null && !temp.equals("")) {
                JSONObject data = new JSONObject(temp);
                JSONArray symbols = data.getJSONArray("symbols");

                List<JSONObject> all_pair_list = new ArrayList<>();

                Set<String> quote_set = new HashSet<>();
                // The US list accepts USD as well as USDT and BTC, and does not accept BNB, so its
                // quote filter differs from the spot list's.
                quote_set.add("USDT");
                quote_set.add("USD");
                quote_set.add("BTC");

                for(int i=0;i<symbols.length();i++) {
                    JSONObject item = symbols.getJSONObject(i);

                    String pair = item.getString("symbol");
                    String base = item.getString("baseAsset");
                    String quote = item.getString("quoteAsset");
                    String status = item.getString("status");

                    if(status.equals("TRADING")) {
                        if(quote_set.contains(quote)) {
                            JSONObject target = new JSONObject();
                            target.put("symbol", pair);
                            target.put("baseAsset", base);
                            target.put("quoteAsset", quote);
                            all_pair_list.add(target);
                        }
                    }
                }
                App.getApp().setPref("binance_us_market_list", gson.toJson(all_pair_list));
            } else {
                showMessage(App.str(R.string.binance_marketlist_fail));
                finish();
                return -1;
            }
        } catch (Exception e) {
            Dlog.e("BINANCE FUTURE CONFIG ERROR " + e.getMessage());
            return -1;
        }

        return 0;
    }

    /**
     * Blocking fetch of KuCoin symbols, with the same 0 / -1 contract as the others. It keeps
     * enabled pairs quoted in USDT or BTC.
     */
    public int initKucoinConfig()
    {
        try {
            Call<ResponseBody> call = App.getApp().getKucoinApi().getSymbols();
            Response<ResponseBody> response = call.execute();
            String temp = response.body().string();
            if (temp != null && !temp.equals("")) {
                JSONObject data = new JSONObject(temp);
                // KuCoin wraps the symbol array under "data" rather than "symbols". A response
                // without that key throws and returns -1.
                JSONArray symbols = data.getJSONArray("data");

                List<JSONObject> all_pair_list = new ArrayList<>();

                Set<String> quote_set = new HashSet<>();
                quote_set.add("USDT");
                quote_set.add("BTC");

                for(int i=0;i<symbols.length();i++) {
                    JSONObject item = symbols.getJSONObject(i);
                    String pair = item.getString("symbol");
                    // The source fields baseCurrency and quoteCurrency are stored under baseAsset
                    // and quoteAsset, matching the Binance lists.
                    String base = item.getString("baseCurrency");
                    String quote = item.getString("quoteCurrency");
                    // Trading status comes as a boolean enableTrading flag instead of Binance's
                    // status string. A missing or non-boolean value throws and fails the whole
                    // load.
                    boolean status = item.getBoolean("enableTrading");

                    if(status) {
                        if(quote_set.contains(quote)) {
                            JSONObject target = new JSONObject();
                            target.put("symbol", pair);
                            target.put("baseAsset", base);
                            target.put("quoteAsset", quote);
                            all_pair_list.add(target);
                        }
                    }
                }
                App.getApp().setPref("kucoin_market_list", gson.toJson(all_pair_list));
            } else {
                showMessage(App.str(R.string.kucoin_coin_name_fail));
                finish();
                return -1;
            }
        } catch (Exception e) {
            Dlog.e("KUCOIN CONFIG ERROR " + e.getMessage());
            return -1;
        }

        return 0;
    }


    /**
     * Starts an asynchronous token request and returns at once. init moves on without waiting, and
     * failures inside the callbacks are not reported back to init.
     */
    public void initFcmToken() {

        try {
            // The device's ANDROID_ID becomes the child key under "users", so each device keeps a
            // single record that is overwritten whenever the token changes.
            final String deviceID = Settings.Secure.getString(App.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
            FirebaseMessaging.getInstance().getToken()
                    .addOnSuccessListener(new OnSuccessListener<String>() {
                        @Override
                        public void onSuccess(String fcm_token) {
                            Dlog.e("my fcm token >> " + fcm_token);
                            String prev_fcm_token = App.getApp().getPref("fcm_token", "");
                            // The user record is written only when the token differs from the
                            // stored one. On first run the stored default is empty, so a real
                            // token always triggers a write.
                            if (!prev_fcm_token.equals(fcm_token)) {
                                App.getApp().setPref("fcm_token", fcm_token);
                                // The token is saved to preferences before the remote write
                                // starts, so if that write fails it is not retried on the next
                                // launch unless the token changes.
                                App.getApp().getDatabaseReference()
                                        .child("users")
                                        .child(deviceID)
                                        .setValue(App.getApp().getUserData())
                                        .addOnCompleteListener(
                                                new OnCompleteListener<Void>() {
                                                    @Override
                                                    public void onComplete(Task<Void> task) {

                                                    }
                                                });
                            }

                        }
                    });


        } catch (Exception e) {
            Dlog.e("########" + e.getMessage());
        }

    }


    /**
     * Replaces the stored Telegram configuration with the server's copy. init ignores the return
     * value, so a failure here never stops startup.
     */
    public int initTelegram() {
        try {
            Call<List<TelegramConfig>> call = App.getApp().getSylerioApi().getTelegram();
            Response<List<TelegramConfig>> response = call.execute();
            List<TelegramConfig> telegramConfigs = response.body();

            // A null body shows a message, finishes the activity and returns before the delete, so
            // existing rows are kept on failure.
            if (telegramConfigs == null) {
                showMessage(App.str(R.string.telegram_fail));
                finish();
                return -1;
            }

            // delete all and insert all
            App.getApp().getMyDaoNew().deleteAllTelegramConfig();
            // The delete and insert are separate DAO calls, so an exception between them leaves
            // the table empty. The catch below returns -1 without logging.
            App.getApp().getMyDaoNew().insertAll(telegramConfigs);


        } catch (Exception e) {
            return -1;
        }

        return 0;

    }

    /**
     * Replaces the keywords of type 1 with the server list. Like initTelegram, its result is
     * ignored by init.
     */
    public int initNewsKeywords() {
        try {
            Call<List<NewsKeyword>> call = App.getApp().getSylerioApi().getNewsKeywords();
            Response<List<NewsKeyword>> response = call.execute();
            List<NewsKeyword> news_keywords = response.body();

            if (news_keywords == null) {
                showMessage(App.str(R.string.news_keyword_fail));
                finish();
                return -1;
            }

            // delete all and insert all
            App.getApp().getMyDao().deleteNewsKeywordFromType(1);
            // Only type-1 rows are deleted before the insert, so keywords stored under any other
            // type survive every refresh.
            App.getApp().getMyDao().insertAll(news_keywords);


        } catch (Exception e) {
            return -1;
        }

        return 0;
    }

    /**
     * Stores the raw Twitter response body unparsed under twitter_map. init treats an empty or
     * missing twitter_map after a failure as fatal.
     */
    public int initTwitterConfig() {

        try {
            Call<ResponseBody> call = App.getApp().getSylerioApi().getTwitter();
            Response<ResponseBody> response = call.execute();
            String temp = response.body().string();


            if (temp != null && !temp.equals("")) {
                Dlog.e("initTwitterConfig" + temp);
                // No JSON validation happens here, so any non-empty body replaces the previous
                // value.
                App.getApp().setPref("twitter_map", temp);
            } else {
                showMessage(App.str(R.string.upbit_marketlist_fail));
                finish();
                return -1;
            }

        } catch (Exception e) {
            return -1;
        }
        return 0;

    }

    /**
     * Acknowledges a single purchase by its token through mBillingClient. The outcome goes to the
     * shared listener, which ignores it.
     */
    private void handleAckPurchase(Purchase purchase) {
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
    }


    /**
     * 초기에 설정을 업데이트 해야하는 것들
     *
     * 1. 빗썸 코인 이름 업데이트
     * 2. upbit market list
     * 3. binance / binance future / binance us market list
     * 4. kucoin market list
     * 5. Twitter info
     * 6. News keyword
     * 7. Telegram Config
     * 8. FCM token
     * 9. firebase remote config 로 버전 확인 후 구독 확인
     */
    public void init() {
        // All loading runs on this worker thread because every loader makes blocking network
        // calls. For each of the seven market and Twitter loaders, a -1 result stops startup only
        // when that loader's preference key is still empty from earlier runs.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {

                    updateProgressText("update bithumb config...");
                    // If a later loader finishes the activity and returns, the keys that earlier
                    // steps already saved stay in preferences and serve as the cache on the next
                    // launch.
                    int ret = initBithumbConfig();
                    if (ret == -1) {
                        // For example, when a fetch fails on a device that already stored a list
                        // last time, the cached value is non-empty and loading continues with the
                        // old data.
                        String pref = App.getApp().getPref("bithumb_market_list_", "");
                        if (pref.equals("")) {
                            finish();
                            return;
                        }
                    }


                    updateProgressText("update upbit config...");
                    ret = initUpbitConfig();
                    if (ret == -1) {
                        String pref = App.getApp().getPref("upbit_market_list", "");
                        if (pref.equals("")) {
                            finish();
                            return;
                        }
                    }

                    updateProgressText("update binance config...");
                    ret = initBinanceConfig();
                    if (ret == -1) {
                        String pref = App.getApp().getPref("binance_market_list", "");
                        if (pref.equals("")) {
                            finish();
                            return;
                        }
                    }

                    updateProgressText("update binance future config...");
                    ret = initBinanceFutureConfig();
                    if (ret == -1) {
                        String pref = App.getApp().getPref("binance_future_market_list", "");
                        if (pref.equals("")) {
                            finish();
                            return;
                        }
                    }

                    updateProgressText("update binance us config...");
                    ret = initBinanceUsConfig();
                    if (ret == -1) {
                        String pref = App.getApp().getPref("binance_us_market_list", "");
                        if (pref.equals("")) {
                            finish();
                            return;
                        }
                    }

                    updateProgressText("update kucoin config...");
                    ret = initKucoinConfig();
                    if (ret == -1) {
                        String pref = App.getApp().getPref("kucoin_market_list", "");
                        if (pref.equals("")) {
                            finish();
                            return;
                        }
                    }

                    updateProgressText("update twitters ...");
                    ret = initTwitterConfig();
                    if (ret == -1) {
                        String pref = App.getApp().getPref("twitter_map", "");
                        if (pref.equals("")) {
                            finish();
                            return;
                        }
                    }


                    // 별 Error 를 처리하지 않아도 된다.
                    updateProgressText("update News keywords ...");
                    // These three steps have their return values ignored, so startup continues
                    // whatever happens to them.
                    initNewsKeywords();

                    updateProgressText("update Telegram Configs ...");
                    initTelegram();

                    updateProgressText("update notification token ...");
                    // The token request is asynchronous, so its callback may run after the app has
                    // already navigated away from this screen.
                    initFcmToken();





                    // These App initializers run only after every market list above has been
                    // stored or confirmed from cache.
                    App.getApp().initBithumbMarketNameMap();
                    App.getApp().initUpbitMarketNameMap();

                    App.getApp().initMarket_list();


                    // Bot mode goes to BotActivity only when both Upbit keys are stored. Otherwise
                    // it shows a message and falls back to the normal version and purchase check.
                    if(bot_mode) {          // 봇 모드 실행시
                        if(checkAPIKey()) {
                            go(BotActivity.class);
                            finish();
                        } else {
                            App.showMessage("업비트 API가 설정되지 않았습니다.\n[설정]->[거래 설정]->[업비트 API Key]에서 키값을 설정해주세요");
                            checkVersionAndPurchase();
                        }

                    } else {
                        checkVersionAndPurchase();
                    }


                } catch (Exception e) {
                    showMessage(e.getMessage());
                    Dlog.e(e.getMessage());
                    finish();
                }
            }
        };
        thread.start();
    }

    /**
     * Both the access key and the secret key must be non-empty. Having only one of them counts as
     * not configured.
     */
    public boolean checkAPIKey() {
        String access_key = App.getApp().getPref("upbit_access_key",  "");
        String secret_key = App.getApp().getPref("upbit_secret_key",  "");
        if(access_key.isEmpty() || secret_key.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Hands the text to handler, so worker threads and task callbacks can report progress without
     * touching the view themselves. Updates are applied in the order they were posted.
     */
    public void updateProgressText(final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                progress_text.setText(text);
            }
        });
    }


    /**
     * Fetches remote config, then activates it and compares versions. The outcome of the first
     * fetch is not checked, so the flow continues even if that fetch failed.
     */
    public void checkVersionAndPurchase() {
        fetechFirebaseRemoteConfig(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                updateProgressText("check app version...");
                // Values are read only inside the fetchAndActivate completion, after activation,
                // so the version check sees the newly fetched config when activation succeeds.
                App.getApp().getmFirebaseRemoteConfig().fetchAndActivate()
                        .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                            @Override
                            public void onComplete(@NonNull Task<Boolean> task) {
                                String appVersion = App.getApp().getAppVersion();
                                appVersion = appVersion.trim();

                                String latest_version = FirebaseRemoteConfig.getInstance().getString("latest_version");

                                String kakao_open_chat_link = FirebaseRemoteConfig.getInstance().getString("kakao_open_chat_link2");
                                String kakao_open_chat_code = FirebaseRemoteConfig.getInstance().getString("kakao_open_chat_code2");

                                // The chat link and code are saved only when both are non-empty,
                                // so a missing remote value never overwrites a previously stored
                                // pair.
                                if(!TextUtils.isEmpty(kakao_open_chat_link) && !TextUtils.isEmpty(kakao_open_chat_code)) {
                                    App.getApp().setPref("kakao_open_chat_link", kakao_open_chat_link);
                                    App.getApp().setPref("kakao_open_chat_code", kakao_open_chat_code);
                                }

                                updateProgressText("current app version : " + appVersion);
                                Log.e("appVersion ", appVersion + " :: " + latest_version);
                                Log.e("kakao Info >> ", kakao_open_chat_link + " :: " + kakao_open_chat_code);


                                // An older installed version leads only to the update dialog, and
                                // billing is never started on that path. An equal or newer version
                                // continues into billing.
                                if (newVersionCheck(appVersion, latest_version)) {// 최신 버전 업데이트
                                    showMessage(App.str(R.string.update_app));
                                    versionUpdateDialog(appVersion, latest_version);
                                } else {
                                    initBillingProcessor();
                                }
                            }
                        });
            }
        });

    }

    /**
     * Queries in-app purchases and acknowledges every matching purchased item, even one already
     * acknowledged. It returns true if at least one matched.
     */
    private boolean checkPurchase(String idname){
        boolean ret = false;
        Purchase.PurchasesResult skuDetailsResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
        for (Purchase purchase : skuDetailsResult.getPurchasesList() ) {
            if(purchase.getSkus().contains(idname) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                handleAckPurchase(purchase);
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Queries subscriptions and stops at the first purchased entry that contains the given product
     * id. A pending purchase does not count.
     */
    final boolean checkSubscribe(String idname){
        Purchase.PurchasesResult skuDetailsResult = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);
        for (Purchase purchase : skuDetailsResult.getPurchasesList() ) {
            if(purchase.getSkus().contains(idname) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                Dlog.e("#####"+idname+"::"+purchase.isAcknowledged());
                // Only unacknowledged purchases are acknowledged, which avoids sending a repeat
                // request each time the app starts.
                if(!purchase.isAcknowledged())
                    handleAckPurchase(purchase);

                return true;
            }

        }
        return false;
    }

    /**
     * Builds a new billing client and connects. Subscription status decides the pro and one-click
     * flags, and pro then decides whether an ad is shown before MainActivity opens.
     */
    public void initBillingProcessor() {
        PurchasesUpdatedListener m = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

            }
        };
        // enablePendingPurchases is set before build. The updates listener is empty, so new
        // purchases made during this screen are not handled here.
        mBillingClient = BillingClient.newBuilder(this).setListener(m).enablePendingPurchases().build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    // Both queries run synchronously inside the setup callback, before
                    // endConnection below, so they use a live connection.
                    final boolean is_pro = checkSubscribe("pro");
                    final boolean is_one_click = checkSubscribe("one_click");
                    App.getApp().setPro(is_pro);
                    App.getApp().setOnClick(is_one_click);

                    // Navigation is posted through handler, and isPro is read back from App, so
                    // the flag written just above decides the route.
                    handler.post(() -> {
                        if (App.getApp().isPro()) {
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            finish();
                        } else    // 일반 사용자는 앞 광고 보여주기
                        {
                            // Non-pro users reach MainActivity only through an ad callback. Both
                            // the failure-to-show and the dismiss callback open it with the same
                            // flags and then finish this screen.
                            App.getApp().showFrontAd(SplashActivity.this, new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        }
                    });
                }else
                {
                    // On a setup error, only a message is shown. This path neither navigates nor
                    // finishes, so the splash screen stays open.
                    App.showMessage("onBillingSetup Error ResponseCode : "+billingResult.getResponseCode());
                }

                // The connection is ended once the check is done, whether setup succeeded or
                // failed. The posted navigation does not need the client.
                mBillingClient.endConnection();
            }
            @Override
            public void onBillingServiceDisconnected() {
                Dlog.e("onBillingServiceDisconnected");
            }
        });
    }


    /**
     * Compares the first three dot-separated numbers in order and returns true only when the
     * current version is older. Both strings need at least three numeric parts, because a missing
     * or non-numeric part throws.
     */
    public boolean newVersionCheck(String current_version, String latest_version) {
        String[] current_version_list = current_version.split("\\.");
        String[] latest_version_list = latest_version.split("\\.");

        for (int i = 0; i < 3; i++) {       // 0 = Major version, 1 = minor Version, 2= build version
            int c = Integer.parseInt(current_version_list[i]);
            int l = Integer.parseInt(latest_version_list[i]);

            // For example, 1.2.10 against 1.3.0 is equal at index 0, then 2 < 3 at index 1 returns
            // true. Against 1.2.9, the third part 10 > 9 returns false.
            if (c == l) {
                continue;
            } else if (c < l) {
                return true;
            } else {
                return false;
            }
        }

        // All three parts being equal means the versions match, so no update is needed. Any fourth
        // part is never compared.
        return false;
    }




    /**
     * Shows a dialog that ends startup: any way of closing it finishes the activity, so the app
     * cannot continue past an outdated version.
     */
    public void versionUpdateDialog(String current_version, String latest_version) {
        // Skips showing the dialog once the activity is finishing, because a dialog cannot be
        // attached to a closing window.
        if (isFinishing())
            return;

        new AlertDialog.Builder(this)
                .setTitle("New version available")
                .setMessage("Please, update app to new version\ncurrent version : " + current_version + "\nlatest version : " + latest_version)
                .setPositiveButton("Update",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                goToPlayStore();
                                finish();
                            }
                        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            // The dismiss listener covers every way the dialog can close, including the back key,
            // so this finish runs even when Update is never pressed.
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        }).create().show();
    }

    /**
     * Opens this app's store page through a market: URI built from the package name, then fades
     * between screens.
     */
    public void goToPlayStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra(
                "com.android.browser.application_id", "Sylerio");
        // getPackageName keeps the link pointing at whichever package is installed, so no package
        // id is hard-coded here.
        intent.setData(Uri.parse("market://details?id=" + getPackageName()));
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }


}
