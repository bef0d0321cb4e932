package sylerio.isi.com.sylerio.service;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import androidx.lifecycle.LifecycleService;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.bus.BusEvent;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.utils.CommonUtil;
import sylerio.isi.com.sylerio.utils.ConnectionUtil;
import sylerio.isi.com.sylerio.utils.Dlog;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Service that keeps the exchange socket clients, speaks alerts through TextToSpeech and polls the
 * Upbit ticker on a timer. Settings come from App preferences.
 */
public class SyleRioService extends LifecycleService implements Constant {
  TextToSpeech tts;

  /**
   * Parses volume strings that carry thousands separators, such as "12,345,678".
   */
  DecimalFormat dc = new DecimalFormat("###,###,###,###");
  /**
   * Prints up to eight fraction digits with no grouping, so 1.5 prints as "1.5" and 0.00012345
   * prints as "0.00012345".
   */
  DecimalFormat df = new DecimalFormat("#.########");

  /*******************************************************
   *  Upbit
   *******************************************************/
  UpbitWssClient upbitWssClient;
  Timer upbit_tiker_timer;

  AtomicBoolean upbit_running = new AtomicBoolean(false);
  /**
   * -1 until a KRW-BTC tick has been read with a favorite coin set.
   */
  double krw_btc_price = -1;

  /**
   * Returns at once when the Upbit service is disabled. The first successful call creates and
   * connects the client; later calls reconnect only if the client is closed.
   */
  public void connectUpbitWssClient() {
    updateNotification();

    if (App.getApp().getPref("upbit_service_enable", false) == false) {
      return;
    }

    if (ConnectionUtil.isNetworkConnected() == false && App.getApp().getPref("upbit_service_enable", false) == true) {
      // While offline, each attempt starts a new thread that retries after 10 s. The chain ends
      // when the network returns or the preference is turned off, and an interrupt also ends it.
      Thread t = new Thread() {
        @Override
        public void run() {
          super.run();
          try {
            sleep(10000);
            connectUpbitWssClient();
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }
      };
      t.start();
      return;
    }

    try {
      if (upbitWssClient == null) {
        upbitWssClient = new UpbitWssClient();
        upbitWssClient.connect();
      } else {
        if (upbitWssClient.isOpen() == false)
          upbitWssClient.reconnect();
      }
    } catch (URISyntaxException e) {
      e.printStackTrace();
    }
  }

  BithumbWssClient bithumbWssClient;
  public Map<String, JSONObject> bithumb_map;

  double bithumb_btc_krw_price;


  /**
   * bithumb_map and bithumbWssClient must already be assigned. A non-empty map means an earlier
   * setup finished, so this call only reopens a closed socket.
   */
  public void connectBithumbWssClient() {
    updateNotification();

    if (App.getApp().getPref("bithumb_service_enable", false) == false) {
      return;
    }

    if ((bithumb_map != null) && (bithumb_map.size() > 0)) {
      if (bithumbWssClient.isOpen() == false) {
        bithumbWssClient.reconnect();
      }
      return;
    }

    if (!ConnectionUtil.isNetworkConnected() && App.getApp().getPref("bithumb_service_enable", false).booleanValue()) {
      Thread t = new Thread() {
        @Override
        public void run() {
          super.run();
          try {
            sleep(10000);
            connectBithumbWssClient();
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }
      };
      t.start();
      return;
    }

    // BTC 가격을 가져온 후 코인 맵을 채우고 리스너를 시작한다.
    App.getApp().getBithumbApi().getBithumBtcPrice().enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
          String rep = response.body().string();
          JSONObject obj = new JSONObject(rep);

          JSONObject coinobj = obj.getJSONObject("data");
          // Stored before the map is filled. A missing "data" or "closing_price" throws into the
          // outer catch, which skips connect().
          bithumb_btc_krw_price = coinobj.getDouble("closing_price");

          List<JSONObject> coin_list = App.getApp().getBithumb_market_list();
          for (JSONObject ss : coin_list) {
            try {
              // The key is the market, an underscore, then the market name. Entries with the same
              // pair overwrite each other.
              String market = ss.getString("market") + "_" + ss.getString("market_name");
              JSONObject item = new JSONObject();
              // Every market starts with zero amounts, no pending notifications and zero
              // change-rate bounds.
              item.put("contAmt", 0);
              item.put("sellContAmt", 0);
              item.put("buyContAmt", 0);
              item.put("upNotify", false);
              item.put("downNotify", false);
              item.put("highChangeRate", 0.0);
              item.put("lowChangeRate", 0.0);
              bithumb_map.put(market, item);
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
          // Connects only after the map is filled, so the socket never sees a market missing from
          // the map.
          bithumbWssClient.connect();

        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) { }
    });
  }

  /**
   * Ringing and off-hook both count as a call.
   */
  private boolean isCalling() {
    TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    int callState = telManager.getCallState();
    if (callState == TelephonyManager.CALL_STATE_RINGING || callState == TelephonyManager.CALL_STATE_OFFHOOK) {
      return true;
    }
    return false;
  }

  private void initTTS() {
    tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
      public void onInit(int status) {
        // On ERROR the engine keeps its default language, and tts stays non-null.
        if (status != TextToSpeech.ERROR) {
          if(CommonUtil.isKor())
            tts.setLanguage(Locale.KOREAN);
          else
            tts.setLanguage(Locale.ENGLISH);
        }
      }
    });
  }

  private void releaseTTS() {
    if (tts != null) {
      tts.stop();
      tts.shutdown();
      tts = null;
    }
  }

  /**
   * Does nothing before initTTS, after releaseTTS, or during a call. continuos true flushes the
   * current speech; false queues behind it.
   */
  private void speakTTS(String text, boolean continuos, String provider) {
    if (tts != null) {
      if (isCalling()) return;
      tts.setPitch((float) 1.2);
      switch (provider) {
        case "bithumb":
          // Rate is 0.6 + speed / 10, so the default speed 4 gives 1.0 and speed 9 gives 1.5. An
          // unknown provider keeps the previous rate.
          tts.setSpeechRate(0.6f + App.getApp().getPref("bithumb_tts_speed", 4) / 10.0f);
          break;
        case "upbit":
          tts.setSpeechRate(0.6f + App.getApp().getPref("upbit_tts_speed", 4) / 10.0f);
          break;
        case "binance":
          tts.setSpeechRate(0.6f + App.getApp().getPref("binance_tts_speed", 4) / 10.0f);
          break;
        case "binance_us":
          tts.setSpeechRate(0.6f + App.getApp().getPref("binance_us_tts_speed", 4) / 10.0f);
          break;
        case "kucoin":
          tts.setSpeechRate(0.6f + App.getApp().getPref("kucoin_tts_speed", 4) / 10.0f);
          break;
        case "binance_future":
          tts.setSpeechRate(0.6f + App.getApp().getPref("binance_future_tts_speed", 4) / 10.0f);
          break;
      }
      tts.speak(text, continuos ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null);
    }
  }

  /**
   * Drops the last character as a unit suffix, then floors the value to millions for Korean or to
   * thousands otherwise. For example, "12,345,678X" gives 12000000 for Korean and 12345000
   * otherwise. Returns -1 if parsing fails. An empty string throws
   * StringIndexOutOfBoundsException.
   */
  public long getVolumeInt(String svol) {
    String sub = svol.substring(0, svol.length() - 1);
    try {
      long vol = dc.parse(sub).longValue();
      if(CommonUtil.isKor()) {
        return 1000000 * (long) Math.floor(vol * 0.000001);
      } else
        return 1000 * (long)Math.floor(vol*0.001);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return -1;
  }

  /**
   * upbit_candidate is the quote currency. A quote that a provider's switch does not list adds no
   * price part, and an unknown provider returns only the head and a space.
   */
  public String getTTSText(String head, String price, double change_rate, String volume, String provider, String upbit_candidate) {
    StringBuilder sb = new StringBuilder();
    sb.append(head+ " ");
    switch (provider) {
      case "bithumb":
        if (App.getApp().getPref("bithumb_speech_price", false).booleanValue()) {
          if (upbit_candidate.equals("KRW")== false) {
            // Non-KRW prices are spoken in satoshi, price × 10^8 computed in float and truncated.
            // For example, "0.5" gives 50000000.
            sb.append(App.str(R.string.currnet_price) + " " + (long) (Float.parseFloat(price) * 100000000f) + "사토시  ");
          } else {
            sb.append(App.str(R.string.currnet_price) + " " + price + "원  ");
          }
        }
        if (App.getApp().getPref("bithumb_speech_change_rate", false).booleanValue()) {
          sb.append(App.str(R.string.change_rate) + " " + df.format(change_rate) + "% ");
          // A change rate of exactly 0 adds neither rising nor falling.
          if (change_rate > 0) {
            sb.append(App.str(R.string.rising));
          } else if (change_rate < 0) {
            sb.append(App.str(R.string.falling));
          }
        }

        if (App.getApp().getPref("bithumb_speech_volume", false).booleanValue()) {
          // The symbol follows the device language (KRW or USD), not the exchange.
          sb.append(" " + App.str(R.string.volume) + " " + getVolumeInt(volume) + Currency.getInstance(CommonUtil.isKor()?Locale.KOREA:Locale.US).getSymbol());
        }
        break;
      case "upbit":
        if (App.getApp().getPref("upbit_speech_price", false).booleanValue()) {
          if (upbit_candidate.equals("KRW")== false) {
            sb.append(App.str(R.string.currnet_price) + " " + (long) (Float.parseFloat(price) * 100000000f) + "사토시  ");
          } else {
            sb.append(App.str(R.string.currnet_price) + " " + price + "원  ");
          }
        }
        if (App.getApp().getPref("upbit_speech_change_rate", false).booleanValue()) {
          sb.append(App.str(R.string.change_rate) + " " + df.format(change_rate) + "% ");
          if (change_rate > 0) {
            sb.append(App.str(R.string.rising));
          } else if (change_rate < 0) {
            sb.append(App.str(R.string.falling));
          }
        }

        if (App.getApp().getPref("upbit_speech_volume", false).booleanValue()) {
          sb.append(" " + App.str(R.string.volume) + " " + getVolumeInt(volume) + Currency.getInstance(CommonUtil.isKor()?Locale.KOREA:Locale.US).getSymbol());
        }
        break;
      case "binance":
        if (App.getApp().getPref("binance_speech_price", false).booleanValue()) {
          switch (upbit_candidate) {
            case "BTC":
              sb.append(App.str(R.string.currnet_price) + " " + (long) (Float.parseFloat(price) * 100000000f) + "사토시 ");
              break;
            case "BNB":
              sb.append(App.str(R.string.currnet_price) + " " + Float.parseFloat(price) + "BNB  ");
              break;

            case "USDT":
              sb.append(App.str(R.string.currnet_price) + " " + Float.parseFloat(price) + "$ ");
              break;
          }
        }
        if (App.getApp().getPref("binance_speech_change_rate", false).booleanValue()) {
          sb.append(App.str(R.string.change_rate) + " " + df.format(change_rate) + "% ");
          if (change_rate > 0) {
            sb.append(App.str(R.string.rising));
          } else if (change_rate < 0) {
            sb.append(App.str(R.string.falling));
          }
        }

        if (App.getApp().getPref("binance_speech_volume", false).booleanValue()) {
          sb.append(" " + App.str(R.string.volume) + " " + getVolumeInt(volume) + Currency.getInstance(CommonUtil.isKor()?Locale.KOREA:Locale.US).getSymbol());
        }
        break;
      case "binance_us":
        if (App.getApp().getPref("binance_us_speech_price", false).booleanValue()) {
          switch (upbit_candidate) {
            case "BTC":
              sb.append(App.str(R.string.currnet_price) + " " + (long) (Float.parseFloat(price) * 100000000f) + "사토시 ");
              break;
            case "USD":
              sb.append(App.str(R.string.currnet_price) + " " + Float.parseFloat(price) + "$ ");
              break;
            case "USDT":
              sb.append(App.str(R.string.currnet_price) + " " + Float.parseFloat(price) + "$ ");
              break;
          }
        }
        if (App.getApp().getPref("binance_us_speech_change_rate", false).booleanValue()) {
          sb.append(App.str(R.string.change_rate) + " " + df.format(change_rate) + "% ");
          if (change_rate > 0) {
            sb.append(App.str(R.string.rising));
          } else if (change_rate < 0) {
            sb.append(App.str(R.string.falling));
          }
        }

        if (App.getApp().getPref("binance_us_speech_volume", false).booleanValue()) {
          sb.append(" " + App.str(R.string.volume) + " " + getVolumeInt(volume) + Currency.getInstance(CommonUtil.isKor()?Locale.KOREA:Locale.US).getSymbol());
        }
        break;
      case "kucoin":
        if (App.getApp().getPref("kucoin_speech_price", false).booleanValue()) {
          switch (upbit_candidate) {
            case "BTC":
              sb.append(App.str(R.string.currnet_price) + " " + (long) (Float.parseFloat(price) * 100000000f) + "사토시 ");
              break;
            case "USDT":
              sb.append(App.str(R.string.currnet_price) + " " + Float.parseFloat(price) + "$ ");
              break;
          }
        }
        if (App.getApp().getPref("kucoin_speech_change_rate", false).booleanValue()) {
          sb.append(App.str(R.string.change_rate) + " " + df.format(change_rate) + "% ");
          if (change_rate > 0) {
            sb.append(App.str(R.string.rising));
          } else if (change_rate < 0) {
            sb.append(App.str(R.string.falling));
          }
        }

        if (App.getApp().getPref("kucoin_speech_volume", false).booleanValue()) {
          sb.append(" " + App.str(R.string.volume) + " " + getVolumeInt(volume) + Currency.getInstance(CommonUtil.isKor()?Locale.KOREA:Locale.US).getSymbol());
        }
        break;
      case "binance_future":
        if (App.getApp().getPref("binance_future_speech_price", false).booleanValue()) {
          switch (upbit_candidate) {
            case "BTC":
              sb.append(App.str(R.string.currnet_price) + " " + (long) (Float.parseFloat(price) * 100000000f) + "사토시 ");
              break;
            case "BNB":
              sb.append(App.str(R.string.currnet_price) + " " + Float.parseFloat(price) + "BNB  ");
              break;

            case "USDT":
              sb.append(App.str(R.string.currnet_price) + " " + Float.parseFloat(price) + "$ ");
              break;
          }

        }
        if (App.getApp().getPref("binance_future_speech_change_rate", false).booleanValue()) {
          sb.append(App.str(R.string.change_rate) + " " + df.format(change_rate) + "% ");
          if (change_rate > 0) {
            sb.append(App.str(R.string.rising));
          } else if (change_rate < 0) {
            sb.append(App.str(R.string.falling));
          }
        }

        if (App.getApp().getPref("binance_future_speech_volume", false).booleanValue()) {
          sb.append(" " + App.str(R.string.volume) + " " + getVolumeInt(volume) + Currency.getInstance(CommonUtil.isKor()?Locale.KOREA:Locale.US).getSymbol());
        }
        break;

    }
    return sb.toString();
  }

  /**
   * Only logs the headers; it does not wait.
   */
  public void waitWeight(Headers headers) {
    Dlog.e("header : "+headers.toString());
  }

  /**
   * Binance weight guard. If the used weight plus weight_need reaches 300, it sleeps until the
   * next minute by the server Date header. For example, second 45 gives 15000 ms. Blocks the
   * calling thread. A missing header throws to the caller.
   */
  public void weight_check_and_sleep(Headers headers, int weight_need) throws Exception {
    Calendar now = getServerTime(headers.get("date"));
    int current_weight = Integer.parseInt(headers.get("x-mbx-used-weight"));
    Dlog.e("current_weight :"+current_weight);
    if(current_weight + weight_need >= 300) {
      int sec = 60 - now.get(Calendar.SECOND);
      Dlog.e("current_weight sleep:"+sec*1000);
      Thread.sleep(sec*1000);
    }
  }

  /**
   * Clears the running flag before cancelling the timer. Nulling the timer lets startUpbit create
   * a new one.
   */
  public void stopUpbit() {
    upbit_running.set(false);
    if (upbit_tiker_timer != null) {
      upbit_tiker_timer.cancel();
      upbit_tiker_timer.purge();
      upbit_tiker_timer = null;
    }
    disconnectUpbitWssClient();
  }

  public void startUpbit() {
    updateNotification();
    // Repeated calls reuse the existing timer, so ticks never stack.
    if (upbit_tiker_timer == null) {
      upbit_tiker_timer = new Timer();

      TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
          // Polls only when the wifi-only preference is off or the device is on Wi-Fi.
          if (!App.getApp().getPref("wifi", false).booleanValue() || ConnectionUtil.isWifi()) { // 와이파이 셋팅을 참조해야 한다.
            // A tick does nothing while upbit_running is true; this task only resets it to false
            // on an exception.
            if (!upbit_running.get()) { // 쓰레드가 돌고 있지 않다면...
              try {
                Response<ResponseBody> tiker;
                // Synchronous request. Timer runs tasks on one thread with a fixed 250 ms delay,
                // so a slow response delays later ticks instead of overlapping them.
                tiker = App.getApp().getUpbitApi().getUpbitTiker("KRW-BTC").execute();
                if (tiker == null) return;

                ResponseBody err = tiker.body();
                if (err == null) {
                  return;
                }

                String s = err.string();
                if (s == null) {
                  return;
                }

                JSONArray array = new JSONArray(s);
                JSONObject object = array.getJSONObject(0);
                object.put("exchange", "upbit");
                // Posted before the favorite check, so subscribers get the KRW-BTC tick even with
                // no favorite set.
                EventBus.getDefault().post(new BusEvent(4, object));

                String favorite_candiate = App.getApp().getPref("upbit_favorite_coin", "");

                if (favorite_candiate.equals("")) {
                  return;
                }

                krw_btc_price = object.getDouble("trade_price");
                err = App.getApp().getUpbitApi().getUpbitTiker(favorite_candiate).execute().body();
                if (err == null) {
                  return;
                }

                s = err.string();
                if (s == null) {
                  return;
                }

                array = new JSONArray(s);

                // 서버 시간은 KRW-BTC 응답의 헤더에서 가져온다.
                Headers headers = tiker.headers();
                // The first header value is parsed as the Date. A different first header makes the
                // parse throw into the catch below.
                checkPump(krw_btc_price, array, getServerTime(headers.value(0)));
              } catch (Exception e) {
                e.printStackTrace();
                upbit_running.set(false);
              }
            }
          }
        }
      };
      upbit_tiker_timer.schedule(timerTask, 0, 250);
    }

    // connectUpbitWssClient still returns early unless upbit_service_enable is also on.
    if (App.getApp().getPref("upbit_trade_enable", false)) {
      Thread t = new Thread() {
        @Override
        public void run() {
          super.run();
          connectUpbitWssClient();
        }
      };
      t.start();
    }
  }

  /**
   * Parses an HTTP Date header, always in US locale and GMT, so day and month names parse whatever
   * the device locale. Throws ParseException on other formats.
   */
  private Calendar getServerTime(String server_date) throws ParseException {
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    calendar.setTime(simpleDateFormat.parse(server_date));
    return calendar;
  }
}
