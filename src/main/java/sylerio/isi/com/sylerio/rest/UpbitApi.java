package sylerio.isi.com.sylerio.rest;

import sylerio.isi.com.sylerio.trade.upbit.upbit_beans.Account;
import sylerio.isi.com.sylerio.trade.upbit.upbit_beans.Order;
import sylerio.isi.com.sylerio.trade.upbit.upbit_beans.Ticker;
import sylerio.isi.com.sylerio.trade.upbit.upbit_beans.chance.Chance;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface UpbitApi {
    static final String BASE_URL = "https://api.upbit.com/v1/";
    /**
     * Differs from BASE_URL, which build uses, so with this client, addresses under this host can
     * be requested only as absolute URLs through getDynamicResponse.
     */
    static final String NON_OFFICAIL_BASE_URL = "https://api-manager.upbit.com/api/v1/";
    @GET("market/all")
    Call<ResponseBody> getUpbitMarket();

    @GET("candles/months")
    Call<ResponseBody> getUpbitMonthsCandle(@Query("market") String market,
                                        @Query("count") int count);

    @GET("candles/weeks")
    Call<ResponseBody> getUpbitWeeksCandle(@Query("market") String market,
                                            @Query("count") int count);

    @GET("candles/days")
    Call<ResponseBody> getUpbitDayCandle(@Query("market") String market,
                                            @Query("count") int count);

    /**
     * The minutes value fills the path and the others become query parameters, so
     * getUpbitCandle(5, m, 200) requests candles/minutes/5?market=m&count=200.
     */
    @GET("candles/minutes/{candle_time}")
    Call<ResponseBody> getUpbitCandle(@Path("candle_time") int minutes,
                                        @Query("market") String market,
                                        @Query("count") int count);

    @GET("ticker")
    Call<ResponseBody> getUpbitTiker(@Query("markets") String market);

    /**
     * Hits the same endpoint as getUpbitTiker, but lets Gson parse the array into Ticker beans
     * instead of returning the raw body.
     */
    @GET("ticker")
    Call<List<Ticker>> getUpbitTickers(@Query("markets") String markets);

    @GET
    Call<ResponseBody> getDynamicResponse(@Url String dynamicUri);

    /**
     * Every map entry is added as a request header, so any authentication headers must be built by
     * the caller and placed in the map, because nothing in this client adds them.
     */
    @GET("accounts")
    Call<List<Account>> upbitAccount(@HeaderMap Map<String, String> headerMap
                                    );

    @GET("orders/chance")
    Call<Chance> upbitChance(@HeaderMap Map<String, String> headerMap,
                             @QueryMap Map<String, String> queryMap);

    /**
     * Form-encoded POST: each fieldMap entry becomes one body field, and a null value makes
     * Retrofit throw.
     */
    @FormUrlEncoded
    @POST("orders")
    Call<Order> upbitOrder(@HeaderMap Map<String, String> headerMap,
                           @FieldMap Map<String, String> fieldMap);

    @GET("order")
    Call<Order> upbitOrderStatus(@HeaderMap Map<String, String> headerMap,
                                   @QueryMap Map<String, String> queryMap);

    @DELETE("order")
    Call<Order> upbitOrderDelete(@HeaderMap Map<String, String> headerMap,
                                    @QueryMap Map<String, String> queryMap);

    /**
     * The uuids list adds one uuids[] query parameter per element, alongside the queryMap entries.
     */
    @GET("orders")
    Call<List<Order>> upbitOrderList(@HeaderMap Map<String, String> headerMap,
                                @QueryMap Map<String, String> queryMap,
                                @Query("uuids[]") List<String> uuids);




    static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .build();


    /**
     * Holds the 10-second client, and an implementation comes from build.create(UpbitApi.class).
     */
    Retrofit build = new Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

}
