/*
 * Describes the app's own server for Retrofit. Quote, kp, twitter and coin-name data come back as
 * raw bodies, while the telegram and newsKeywords endpoints are parsed by Gson straight into Room
 * entity lists. Calls go through a service created from the build instance, which pairs the base
 * URL with a 10-second-timeout client.
 */
package sylerio.isi.com.sylerio.rest;

import sylerio.isi.com.sylerio.room.entity.NewsKeyword;
import sylerio.isi.com.sylerio.room.entity.TelegramConfig;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public interface SylerioApi {

    static final String BASE_URL = "https://api-server.example/";

    @GET("api/exchangeQuote")
    Call<ResponseBody> getExchangeQuote();

    @GET("api/exchangeQuote2")
    Call<ResponseBody> getExchangeQuote2();

    @GET("api/kp")
    Call<ResponseBody> getKp();

    @GET("api/twitter")
    Call<ResponseBody> getTwitter();


    /**
     * Gson maps the JSON array to List<TelegramConfig> by matching field names, and a body that is
     * not an array makes the call fail with a parse error.
     */
    @GET("api/telegram")
    Call<List<TelegramConfig>> getTelegram();

    @GET("api/newsKeywords")
    Call<List<NewsKeyword>> getNewsKeywords();

    @GET("api/bithumbCoinName")
    Call<ResponseBody> getBithumbCoinName();



    static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .build();


    Retrofit build = new Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build();
}
