/*
 * Describes Bithumb's public ticker endpoints for Retrofit, all resolved under the /public/ base
 * path, plus a free-form GET, and every call returns the unparsed body.
 */
package sylerio.isi.com.sylerio.rest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface BithumbApi {


    /**
     * The trailing slash makes relative paths like ticker/ALL append to /public/ instead of
     * replacing it.
     */
    static final String BASE_URL = "https://api.bithumb.com/public/";

    @GET("ticker/ALL")
    Call<ResponseBody> getBithumbAllTiker();

    @GET("ticker/{market}")
    Call<ResponseBody> getBithumbPrice(@Path("market") String market);

    @GET("ticker/BTC_KRW")
    Call<ResponseBody> getBithumBtcPrice();


    static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .build();


    /**
     * ResponseBody results skip the Gson converter, and Retrofit hands back the raw stream, which
     * the caller must close.
     */
    Retrofit build = new Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    @GET
    Call<ResponseBody> getDynamicResponse(@Url String url);
}
