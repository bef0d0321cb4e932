/*
 * Runs the bot screen: it keeps the display on, starts and binds the bot service, and shows
 * connection status, available KRW balances and stored bot history rows. onCreate wires the
 * auto-trade switch and settings dialog, sets up the list through initAdater, then calls
 * startService. When the service binds, the connection callback renders the status and registers a
 * listener so later service updates redraw it. The list observes one DAO query at a time, of type
 * 1 or 100, and swiping a row deletes it. EventBus events, received between onResume and onStop,
 * show API errors or stop the service and finish the task.
 */
package sylerio.isi.com.sylerio.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Spannable;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.adapter.bot.BotHistoryAdapter;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.bus.BusEvent;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.custom.AutoTradeSettingDialogFragment;
import sylerio.isi.com.sylerio.databinding.ActivityBotBinding;
import sylerio.isi.com.sylerio.room.entity.BotHistory;
import sylerio.isi.com.sylerio.service.BotService;
import sylerio.isi.com.sylerio.trade.upbit.upbit_beans.Account;
import sylerio.isi.com.sylerio.utils.Dlog;

import carbon.dialog.ProgressDialog;

import com.google.android.material.snackbar.Snackbar;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lt.neworld.spanner.Spanner;
import lt.neworld.spanner.Spans;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BotActivity extends AppCompatActivity implements Constant {
    ActivityBotBinding binding;

    /**
     * Query currently observed by the list; updateLiveData removes its observers before replacing
     * it.
     */
    LiveData<List<BotHistory>> liveData;

    /**
     * Groups digits with commas and shows no decimals, e.g. 1234567.8 formats as "1,234,568".
     */
    DecimalFormat dc = new DecimalFormat("###,###,###,###");
    /**
     * Timestamp pattern with milliseconds, used by now().
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    BotHistoryAdapter botHistoryAdapter;

    ProgressDialog progressDialog;
    Spannable spannable;

    /**
     * Set when the service binds and stays null until then; onDestroy uses it to clear the
     * listener.
     */
    BotService botService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bot);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The switch starts from the stored preference, default off, and its listener writes every
        // toggle back to the same key.
        binding.autoTradeEnable.setChecked(App.getApp().getPref("upbit_auto_trade_enable", false));

        binding.autoTradeEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                App.getApp().setPref("upbit_auto_trade_enable", isChecked);

            }
        });


        binding.autoTradeSetting.setOnClickListener((view) -> {
            showAutoTradeSettingDialogFragment();
        });


        // initAdater also subscribes the list to type 1 history before the service is started and
        // bound.
        initAdater();
        startService();

    }


    /**
     * Builds a sample notice with exchange, title and a price object holding two per-exchange
     * entries (market, symbol, state); those entries are parsed from single-quoted, unquoted-key
     * strings that org.json accepts.
     */
    public JSONObject testNotice(String exchange, String title) throws JSONException {
        JSONObject mJsonObject = new JSONObject();
        mJsonObject.put("exchange", exchange);
        mJsonObject.put("title", title);

        JSONObject mPrice = new JSONObject();
        mPrice.put("upbit", new JSONObject("{m:'KRW-ETH',s:'ETH',w:'working'}"));
        mPrice.put("bithumb", new JSONObject("{m:'ETH_KRW',s:'ETH',w:'working'}"));

        mJsonObject.put("price", mPrice);
        return mJsonObject;

    }


    public void showAutoTradeSettingDialogFragment() {
        AutoTradeSettingDialogFragment dialogFragment = AutoTradeSettingDialogFragment.newInstance();
        dialogFragment.show(getSupportFragmentManager(), "AutoTradeSettingDialogFragment");
    }

    /**
     * Posts the scroll to the handler, so it runs after the current callback returns.
     */
    public void scrollTop() {

        handler.post(new Runnable() {
            @Override
            public void run() {
                binding.botHistoryRecycler.scrollToPosition(0);
            }
        });

    }


    /**
     * Created while the activity is constructed on the main thread, so it posts to the main
     * looper; the status and progress updates use it to reach the views from service callbacks.
     */
    Handler handler = new Handler();


    public String now() {
        return sdf.format(new Date());
    }


    /**
     * KRW 와 coin_last_data_map 에 있는 Account 만 남긴다
     *
     * @param accounts
     * @param coin_last_data_map
     * @return 남은 Account 목록
     */
    public List<Account> filterAccount(List<Account> accounts, Map<String, JSONObject> coin_last_data_map) {
        List<Account> updated_account = new ArrayList<>();
        // Keeps KRW accounts in any letter case, and other accounts only when the map is non-null
        // and holds their currency; e.g. with a map holding only "ETH", the accounts KRW, ETH and
        // XRP reduce to KRW and ETH, in the same order.
        for (int i = 0; i < accounts.size(); i++) {

            if (accounts.get(i).currency.equalsIgnoreCase("KRW")) {
                updated_account.add(accounts.get(i));
            } else {
                if (coin_last_data_map != null && coin_last_data_map.get(accounts.get(i).currency) != null) {

                    updated_account.add(accounts.get(i));


                }
            }

        }

        return updated_account;
    }


    /**
     * On connect, takes the service from its local binder, renders the status once, and registers
     * a listener so every later service update redraws it.
     */
    ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            BotService.LocalBinder mb = (BotService.LocalBinder) iBinder;
            botService = mb.getService();
            updateSylerioServerStatus(botService);

            botService.setBotListener(new BotService.BotListener() {
                @Override
                public void update(BotService service) {
                    updateSylerioServerStatus(service);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }


    };

    /**
     * Builds three labelled status strings from the service's connect flags, each ending in a
     * green connected word or a red not-connected word. The text and KRW balances are then set
     * inside a Runnable posted to the handler, so callers on any thread reach the views through
     * it.
     */
    public void updateSylerioServerStatus(BotService botService) {

        // 서버 상태
        Spannable sylerio_status = new Spanner();
        ((Spanner) sylerio_status)
                .append("공지사항 서버")
                .append(" ")
        ;

        if (botService.sylerio_connect) {
            ((Spanner) sylerio_status)
                    .append("연결됨",
                            Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_green_600))
                    )

            ;
        } else {
            ((Spanner) sylerio_status)
                    .append("미연결",
                            Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_red_600))
                    )

            ;
        }

        Spannable upbit_status = new Spanner();
        ((Spanner) upbit_status)
                .append("Ticker 서버")
                .append(" ")
        ;

        if (botService.upbit_connect) {


            ((Spanner) upbit_status)
                    .append("연결됨",
                            Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_green_600))
                    )

            ;
        } else {
            ((Spanner) upbit_status)
                    .append("미연결",
                            Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_red_600))
                    )

            ;
        }

        Spannable bithumb_status = new Spanner();
        ((Spanner) bithumb_status)
                .append("Ticker 서버")
                .append(" ")
        ;

        if (botService.bithumb_connect) {


            ((Spanner) bithumb_status)
                    .append("연결됨",
                            Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_green_600))
                    )

            ;
        } else {

            ((Spanner) bithumb_status)
                    .append("미연결",
                            Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_red_600))
                    )

            ;

        }


        handler.post(new Runnable() {
            @Override
            public void run() {


                // The currency symbol for Locale.KOREA is appended to each formatted balance, e.g.
                // 1500000 shows "1,500,000" followed by that symbol.
                Currency currency = Currency.getInstance(Locale.KOREA);
                String symbol = currency.getSymbol();


                binding.sylerioServerStatus.setText(sylerio_status);
                binding.upbitServerStatus.setText(upbit_status);
                binding.bithumbServerStatus.setText(bithumb_status);

                binding.upbitKrwBalance.setText(dc.format(botService.upbit_available_krw) + symbol);
                binding.bithumbKrwBalance.setText(dc.format(botService.bithumb_available_krw) + symbol);

            }
        });


    }

    /**
     * Changes the text only while the dialog is showing, and applies it through the handler.
     */
    public void setProgressText(ProgressDialog progressDialog, Spannable str) {
        if (progressDialog.isShowing()) {

            handler.post(() -> {

                progressDialog.setText(str);

            });

        }
    }


    /**
     * EventBus delivers this on the main thread; the API-error branch shows the event data's
     * string in a short Snackbar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        if (event.getType() == EVENT_API_ERROR) {

            handler.post(new Runnable() {
                @Override
                public void run() {

                    Snackbar.make(binding.container, event.getData().toString(), Snackbar.LENGTH_SHORT).show();
                }
            });


        } else if (event.getType() == EVENT_STOP_BOT_SERVICE) {
            // Unbinds once and clears connection so onDestroy skips a second unbind, then finishes
            // this activity and those below it in the task.
            if (connection != null) {
                unbindService(connection);
                connection = null;

            }

            finishAffinity();

        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        // The guard matters because onResume can run again without onStop, and a second register
        // call would fail; onStop unregisters, so events arrive only between the two.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets up the history list: a tap on a notice row opens a popup, a left or right swipe deletes
     * that row through the DAO, and the toggle switches the query type; the list starts on type 1.
     */
    public void initAdater() {

        botHistoryAdapter = new BotHistoryAdapter(this);


        botHistoryAdapter.setOnItemClickListener(new BotHistoryAdapter.OnItemClickListener() {
            @Override
            public void onHistoryClick(BotHistory item) {
                // A notice row (type 1) holds the server's new_notice JSON: it opens in the notice popup.
                if (item.type == 1) {
                    startActivity(new Intent(BotActivity.this, BotNoticePopupActivity.class).putExtra("new_notice", item.json_data));
                }
            }

        });


        binding.botHistoryRecycler.setHasFixedSize(false);
        binding.botHistoryRecycler.setNestedScrollingEnabled(true);

        binding.botHistoryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A zero change duration makes updated rows redraw without the change animation.
        binding.botHistoryRecycler.getItemAnimator().setChangeDuration(0);
        binding.botHistoryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


        // Drag flags are 0 and swipe flags are left and right, so only horizontal swipes act;
        // onMove returns false, so rows never reorder.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
                new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

                    @Override
                    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                        return false;
                    }

                    @Override
                    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                        // NO_POSITION means the row no longer has a place in the adapter, for
                        // example during an update; the swipe is then ignored.
                        int position = viewHolder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        BotHistory item = botHistoryAdapter.getCurrentList().get(position);
                        App.getApp().getMyBotDao().delete(item);
                    }


                });

        itemTouchHelper.attachToRecyclerView(binding.botHistoryRecycler);


        binding.botHistoryRecycler.setAdapter(botHistoryAdapter);


        // Checked shows type 1 rows and unchecked shows type 100 rows, the same type that
        // deleteDebugLog removes.
        binding.historyType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    updateLiveData(1);
                } else {
                    updateLiveData(100);
                }

            }
        });


        binding.deleteDebugLogs.setOnClickListener((view) -> {
            deleteDebugLog();
        });

        updateLiveData(1);


    }


    /**
     * Runs the delete of type 100 rows on a new thread, so the DAO call stays off the main thread.
     */
    public void deleteDebugLog() {
        new Thread() {
            @Override
            public void run() {
                App.getApp().getMyBotDao().deleteAll(100);
            }
        }.start();
    }


    /**
     * Only one query feeds the adapter at a time; each emission is submitted and the list then
     * scrolls to the top.
     */
    public void updateLiveData(int type) {
        if (liveData != null) {
            liveData.removeObservers(this);
            liveData = null;
        }

        liveData = App.getApp().getMyBotDao().selectHistory(type);
        liveData.observe(this, new Observer<List<BotHistory>>() {
            @Override
            public void onChanged(List<BotHistory> botHistories) {

                botHistoryAdapter.submitList(botHistories);

                scrollTop();
            }


        });

    }


    /**
     * Starts the service only if it is not already running, using startForegroundService from
     * Android O on. It binds in either case, and BIND_AUTO_CREATE creates the service for the
     * binding if needed.
     */
    public void startService() {

        boolean is_running = App.getApp().checkServiceRunning(BotService.class);

        Dlog.e("########## checkServiceRunning " + is_running);

        Intent intent = new Intent(BotActivity.this, BotService.class);

        if (!is_running) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }


        }


        bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


        // Clears the listener so the service stops calling back into this destroyed activity.
        if (botService != null) {
            botService.setBotListener(null);
        }

        // Unbinds unless a type 401 event has already unbound it.
        if (connection != null) {

            unbindService(connection);
        }


    }
}
