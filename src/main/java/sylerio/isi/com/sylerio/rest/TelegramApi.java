/*
 * Describes the Telegram Bot API for Retrofit: it reads a bot's updates and posts messages, with
 * the bot token placed in the path of each request and a 10-second timeout on every phase.
 */
package sylerio.isi.com.sylerio.rest;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TelegramApi {

    static final String BASE_URL = "https://api.telegram.org/";

    @GET("/bot{token}/getUpdates")
    Call<ResponseBody> getTelegramChannelIds(@Path("token") String botToken);

    /**
     * Each map entry is sent as one form field, and a null key or value makes Retrofit throw
     * instead of sending.
     */
    @FormUrlEncoded
    @POST("/bot{token}/SendMessage")
    Call<ResponseBody> sendTelegramMessage(@Path("token") String botToken, @FieldMap HashMap<String, String> options);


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
