package sylerio.isi.com.sylerio.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import sylerio.isi.com.sylerio.app.App;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Translates a text into Korean with the Papago API, using the client id and secret stored under
 * the "clientId" and "clientSecret" preferences, and puts the result into the target view.
 */
public class TranslationUtil {

    static final String PAPAGO_URL = "https://openapi.naver.com/v1/papago/n2mt";

    static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .build();

    static Handler handler = new Handler(Looper.getMainLooper());

    public interface TranslationUtilListener {
        void onSuccess();
    }

    /**
     * The request runs in the background. On success the target's text is replaced on the main
     * thread and then l (may be null) is told; on failure only a message is shown.
     */
    public static void translate(String text, TextView target, TranslationUtilListener l) {
        String clientId = App.getApp().getPref("clientId", "");
        String clientSecret = App.getApp().getPref("clientSecret", "");
        if (clientId.equals("") || clientSecret.equals("")) {
            App.showMessage("Papago client id / secret is empty");
            return;
        }

        FormBody body = new FormBody.Builder()
                .add("source", "en")
                .add("target", "ko")
                .add("text", text)
                .build();
        Request request = new Request.Builder()
                .url(PAPAGO_URL)
                .addHeader("X-Naver-Client-Id", clientId)
                .addHeader("X-Naver-Client-Secret", clientSecret)
                .post(body)
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Dlog.e(e.getMessage());
                App.showMessage("translation failed");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject res = new JSONObject(response.body().string());
                    if (response.isSuccessful()) {
                        String translatedText = res.getJSONObject("message").getJSONObject("result").getString("translatedText");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                target.setText(translatedText);
                                if (l != null) l.onSuccess();
                            }
                        });
                    } else {
                        // Papago reports errors as {"errorMessage": ..., "errorCode": ...}.
                        App.showMessage("translation failed : " + res.optString("errorMessage", response.code() + ""));
                    }
                } catch (Exception e) {
                    Dlog.e(e.getMessage());
                    App.showMessage("translation failed");
                } finally {
                    response.close();
                }
            }
        });
    }
}
