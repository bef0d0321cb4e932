/*
 * Describes KuCoin's public REST API for Retrofit: a websocket token request, the symbol list and
 * an arbitrary GET, each returning the raw body.
 */
package sylerio.isi.com.sylerio.rest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface KucoinApi {

    /**
     * Sent as a POST with no body, and the response holds whatever the server returns for the
     * public bullet token.
     */
    @POST("api/v1/bullet-public")
    Call<ResponseBody> getWsToken();

    @GET("api/v1/symbols")
    Call<ResponseBody> getSymbols();

    @GET
    Call<ResponseBody> getDynamicResponse(@Url String url);

    /**
     * Connect, read and write are each limited to ten seconds, and a stalled request fails with an
     * IOException.
     */
    static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .build();


    Retrofit build = new Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("https://api.kucoin.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .build();

}
