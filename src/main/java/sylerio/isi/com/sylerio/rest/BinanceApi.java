/*
 * Declares Binance exchange-info endpoint addresses and a Retrofit client whose single method
 * fetches any of them as a raw response body. An implementation comes from calling
 * create(BinanceApi.class) on the build instance.
 */
package sylerio.isi.com.sylerio.rest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface BinanceApi {

    /**
     * Absolute URLs: when one is passed to getDynamicResponse, it replaces the base URL's host and
     * path entirely, so the spot, US and futures hosts all share one client.
     */
    static String BINANCE_MARKET_INFO_URL = "https://api1.binance.com/api/v3/exchangeInfo";
    static String BINANCE_US_MARKET_INFO_URL = "https://api.binance.us/api/v3/exchangeInfo";
    static String BINANCE_FUTURE_MARKET_INFO_URL = "https://fapi.binance.com/fapi/v1/exchangeInfo";


    /**
     * All three timeouts are 10 seconds, and exceeding one fails the call with an IOException
     * instead of returning a response.
     */
    static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .build();


    Retrofit build = new Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("https://api1.binance.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .build();


    @GET
    Call<ResponseBody> getDynamicResponse(@Url String url);
}
