/*
 * Popup that shows one stored pump alert, looked up by the "history_id" extra, with its change
 * rate, volumes and time. Below it sits a list of earlier alerts for the same exchange and market,
 * read through LiveData from the DAO. The list grows by 20 rows each time it is scrolled to the
 * end. Switches write per-exchange and shared preferences. A Timer counts down from 60 seconds,
 * posting the remaining time to the UI through the handler, and finishes the popup at zero.
 */
package sylerio.isi.com.sylerio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.databinding.ActivityBinancePumpHistoryInfoBinding;
import sylerio.isi.com.sylerio.fragment.pump.adapter.PumpHistoryAdapter;
import sylerio.isi.com.sylerio.room.entity.PumpHistory;
import sylerio.isi.com.sylerio.utils.Dlog;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BinancePumpHistoryInfoActivity extends PopupBaseActivity {

  /**
   * Static, so it is shared by every instance and overwritten by each onCreate. The shortcut click
   * reads it when tapped, not when the listener was set.
   */
  static String exchange;
  static Timer timer = new Timer();

  ActivityBinancePumpHistoryInfoBinding binding;
  PumpHistory history;

  /**
   * Seconds until the popup closes itself. The timer task lowers it by one on each one-second
   * tick.
   */
  int finish_seconde = 60;

  PumpHistoryAdapter adapter;
  /**
   * Row count asked of the DAO. It starts at 20 and grows by 20 whenever the list reaches its
   * bottom.
   */
  int pump_history_limit = 20;

  LiveData<List<PumpHistory>> pump_history_data;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_binance_pump_history_info);

    setFinishOnTouchOutside(false);

    Intent intent = getIntent();
    // -1 stands for a missing extra. In that case a message is shown and onCreate returns before
    // any view is filled or the countdown is scheduled.
    long id = intent.getLongExtra("history_id", -1L);

    if (id == -1L) {
      App.showMessage("history_id is -1");
      return;
    }

    history = App.getApp().getMyDao().getPumpHistory(id);
    exchange = history.exchange;
    // The adapter must exist before initPumpHistoryObserver, because its observer submits lists
    // straight into it.
    initAdapter(history.exchange);
    initPumpHistoryObserver();

    // An exchange other than these three leaves the popup switch untouched and without a listener.
    switch (history.exchange) {
      case "binance":
        // The stored value is applied before the listener is attached, so setting the initial
        // state does not write the preference back.
        if (App.getApp().getPref("binance_pump_popup_enable", false))
          binding.popupSwitch.setChecked(true);
        else binding.popupSwitch.setChecked(false);

        binding.popupSwitch.setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
              @Override
              public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                App.getApp().setPref("binance_pump_popup_enable", b);
              }
            });
        break;
      case "binance_us":
        if (App.getApp().getPref("binance_us_pump_popup_enable", false))
          binding.popupSwitch.setChecked(true);
        else binding.popupSwitch.setChecked(false);

        binding.popupSwitch.setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
              @Override
              public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                App.getApp().setPref("binance_us_pump_popup_enable", b);
              }
            });
        break;
      case "binance_future":
        if (App.getApp().getPref("binance_future_pump_popup_enable", false))
          binding.popupSwitch.setChecked(true);
        else binding.popupSwitch.setChecked(false);

        binding.popupSwitch.setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
              @Override
              public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                App.getApp().setPref("binance_future_pump_popup_enable", b);
              }
            });
        break;
    }

    getWindow()
        .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    // This second observer submits only while the limit is still 20. After the first page-up, the
    // larger list from initPumpHistoryObserver is no longer overwritten by this 20-row query.
    App.getApp()
        .getMyDao()
        .selectPumpHistoryList(history.exchange, history.market, 20)
        .observe(
            this,
            new Observer<List<PumpHistory>>() {
              @Override
              public void onChanged(List<PumpHistory> histories) {
                if (pump_history_limit == 20) adapter.submitList(histories);
              }
            });

    // Any exception while filling the views is only logged. Execution then carries on to schedule
    // the countdown.
    try {
      String base = history.name;
      String market = history.market;

      binding.historyTitle.setText(market + " " + App.str(R.string.pumping_history));

      Glide.with(this)
          .load("https://coin-images.example/api/img?symbol=" + base)
          .into(binding.coinImg);
      binding.name.setText(market);

      double notify_value = history.pump_change_rate;

      // The sign of the rate picks the color and prefix. 3.5 shows red "+3.5%", 0 shows grey
      // "0.0%", and -2.1 shows blue "-2.1%", since a negative value already carries its minus.
      if (notify_value > 0) {
        binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
        binding.headerLayout.setBackgroundColor(
            App.getApp().getResources().getColor(R.color.md_red_400));
        binding.notifyValue.setText("+" + notify_value + "%");
      } else if (notify_value == 0) {
        binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
        binding.headerLayout.setBackgroundColor(
            App.getApp().getResources().getColor(R.color.md_grey_400));
        binding.notifyValue.setText(notify_value + "%");
      } else {
        binding.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
        binding.headerLayout.setBackgroundColor(
            App.getApp().getResources().getColor(R.color.md_blue_400));
        binding.notifyValue.setText(notify_value + "%");
      }

      binding.timeStamp.setText(history.update_time);
      binding.tradingCount.setText(history.n);
      binding.volume.setText(history.v + " " + history.name);
      binding.volumeKrw.setText(history.q_krw);
      binding.volumeTaker.setText(history.Q_krw);

      binding.timeStamp.setText(history.update_time);

      binding.close.setOnClickListener(view -> finish());

      binding.shortcut.setText(exchange);
      binding.shortcut.setOnClickListener(
          view -> App.getApp().goBinanceDetailWebActivity(market, exchange));

      // This preference is shared across all exchanges, unlike the popup switch keys above.
      binding.historyShowSwitch.setChecked(App.getApp().getPref("pump_history_show_enable", false));
      binding.pumpHistoryRecycler.setVisibility(
          App.getApp().getPref("pump_history_show_enable", false) ? View.VISIBLE : View.GONE);

      binding.historyShowSwitch.setOnCheckedChangeListener(
          new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
              App.getApp().setPref("pump_history_show_enable", b);
              // Starting a delayed transition before the visibility change animates the list
              // appearing or collapsing.
              TransitionManager.beginDelayedTransition(binding.pumpHistoryRecycler);
              binding.pumpHistoryRecycler.setVisibility(b ? View.VISIBLE : View.GONE);
            }
          });

    } catch (Exception e) {
      Dlog.e(e.getMessage());
    }

    // Ticks on the Timer's own thread, first immediately and then every 1000 ms. The first tick
    // shows 60, and the value reaches 0 on the 61st tick, about 60 seconds later, which finishes
    // the popup.
    countdownTimer = new Timer();
    countdownTimer.schedule(timerTask, 0, 1000);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling both stops further ticks from posting to a destroyed activity or calling finish
    // again.
    if (timerTask != null) timerTask.cancel();
    if (countdownTimer != null) countdownTimer.cancel();
  }

  private Timer countdownTimer;

  TimerTask timerTask =
      new TimerTask() {
        @Override
        public void run() {
          if (finish_seconde == 0) {
            finish();
          } else {
            // The count is copied because the field is lowered right after posting, before the UI
            // Runnable gets to run.
            final int seconds_left = finish_seconde;
            handler.post(
                new Runnable() {
                  @Override
                  public void run() {
                    binding.finishTime.setText(
                        String.format(App.str(R.string.close_window_after_second), seconds_left));
                  }
                });
          }
          // The count is lowered even on the tick that calls finish, so it keeps going negative
          // until onDestroy cancels the timer.
          finish_seconde--;
        }
      };

  public void initAdapter(String exchange) {
    adapter = new PumpHistoryAdapter(this, exchange);
    adapter.setOnItemClickListener(
        new PumpHistoryAdapter.OnItemClickListener() {
          @Override
          public void onHistoryClick(PumpHistory item) {
            // 아무런 동작을 취하지 않음.
          }

          @Override
          public void onHistoryLongClick(PumpHistory item) {}
        });

    // Fixed size is off because the list grows as more pages load.
    binding.pumpHistoryRecycler.setHasFixedSize(false);
    binding.pumpHistoryRecycler.setLayoutManager(
        new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
    binding.pumpHistoryRecycler.setAdapter(adapter);
    binding.pumpHistoryRecycler.addOnScrollListener(
        new RecyclerView.OnScrollListener() {
          @Override
          public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // canScrollVertically(1) being false means the bottom is reached. For example, a limit
            // of 20 becomes 40 and the query is rebuilt. This happens on every scroll-state change
            // at the bottom, so the limit keeps growing even when no more rows exist.
            if (!recyclerView.canScrollVertically(1)) {
              pump_history_limit = pump_history_limit + 20;
              initPumpHistoryObserver();
            }
          }
        });
  }

  public void initPumpHistoryObserver() {
    // Observers on the previous, smaller query are removed first, so only the newest limit feeds
    // the adapter.
    if (pump_history_data != null) pump_history_data.removeObservers(this);

    pump_history_data =
        App.getApp()
            .getMyDao()
            .selectPumpHistoryList(history.exchange, history.market, pump_history_limit);
    pump_history_data.observe(
        this,
        new Observer<List<PumpHistory>>() {
          @Override
          public void onChanged(List<PumpHistory> histories) {
            // submitList diffs the new list against the shown one. The commit callback is empty.
            adapter.submitList(
                histories,
                new Runnable() {
                  @Override
                  public void run() {}
                });
          }
        });
  }
}
