/*
 * Drives an alert screen for one exchange. It shows the live quote and the latest alert from
 * event-bus messages, lists stored alert history and alert counts from observed database queries,
 * and hosts a bottom sheet of alert settings kept in app preferences. onCreateView builds the
 * binding, the bottom sheet, the adapters and the observers in an order where later steps rely on
 * earlier ones. Bus events arrive only between onResume and onStop, and UI work from them is
 * posted through one Handler. Each settings dialog writes preferences and then refreshes its own
 * settings row, and the text-to-speech engine built with the settings view is shut down in
 * onDestroy.
 */
package sylerio.isi.com.sylerio.fragment.pump;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.BithumbPumpHistoryInfoActivity;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.bus.BusEvent;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.custom.NumberTextWatcher;
import sylerio.isi.com.sylerio.databinding.DialogPumpSettingBinding;
import sylerio.isi.com.sylerio.databinding.DialogTtsSettingBinding;
import sylerio.isi.com.sylerio.databinding.FragmentBithumbPumpLayoutBinding;
import sylerio.isi.com.sylerio.fragment.pump.adapter.AlarmCountAdapter;
import sylerio.isi.com.sylerio.fragment.pump.adapter.BithumbPumpSettingAdapter;
import sylerio.isi.com.sylerio.fragment.pump.adapter.PumpHistoryAdapter;
import sylerio.isi.com.sylerio.fragment.pump.adapter.PumpSettingBean;
import sylerio.isi.com.sylerio.fragment.pump.dialog.FavoritePresetListDialogFragment;
import sylerio.isi.com.sylerio.room.entity.PumpHistory;
import sylerio.isi.com.sylerio.utils.CommonUtil;
import sylerio.isi.com.sylerio.utils.Dlog;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;

import carbon.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lt.neworld.spanner.Spanner;
import lt.neworld.spanner.Spans;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BithumbPumpFragment extends Fragment implements Constant {
    /**
     * Static, so every instance shares one interface and the last call to newInstance or
     * setBusInterface wins; the swap button calls it, so one of those must run before that click.
     */
    public static BasePumpFragment.BusInterface busInterface;

    /**
     * Every call returns a new fragment. The interface passed in is kept in a static field.
     */
    public static BithumbPumpFragment newInstance(BasePumpFragment.BusInterface busInterface) {
        BithumbPumpFragment.busInterface = busInterface;
        return new BithumbPumpFragment();
    }

    /**
     * Replaces the shared static interface for all instances, not just this one.
     */
    public void setBusInterface(BasePumpFragment.BusInterface busInterface) {
        BithumbPumpFragment.busInterface = busInterface;
    }

    /**
     * Static formatter shared by all instances; its pattern yields a 14-digit string running from
     * year down to second, in the default time zone.
     */
    public static SimpleDateFormat SDF_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Groups digits by thousands and prints no fraction digits, so 1234567.8 becomes "1,234,568".
     */
    DecimalFormat dc = new DecimalFormat("###,###,###,###");
    /**
     * Set in onCreateView before initRelativeServiceView runs, because that method calls setState
     * on it.
     */
    BottomSheetBehavior sheetBehavior;
    FragmentBithumbPumpLayoutBinding binding;
    PumpHistoryAdapter pumpHistoryAdapter;
    BithumbPumpSettingAdapter pumpSettingAdapter;
    TextToSpeech tts;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment; view
     * updates from listeners and bus events are posted through it so they run after the current
     * callback returns.
     */
    Handler handler = new Handler();
    /**
     * True from onResume until onStop.
     */
    boolean foreground;
    AlarmCountAdapter alarmCountAdapter;
    /**
     * The history query now feeding the list; it is replaced whenever the search text or the limit
     * changes, and observers on the old one are removed first.
     */
    LiveData<List<PumpHistory>> pump_history_data;
    LiveData<List<PumpHistory>> alarm_count_data;
    /**
     * Row limit for the history query; it grows by 20 at each bottom reach and is not reset when
     * the search text changes.
     */
    int pump_history_limit = 20;
    /**
     * Last slide offset of the bottom sheet, where 0 is collapsed and 1 is expanded; starting at
     * 1.0 means a settle before any slide never triggers the snap below.
     */
    float offset = 1.0f;
    /**
     * Kept in fields so that button handlers can dismiss the dialog they belong to; each show
     * replaces the previous reference.
     */
    AlertDialog pumpSettingDialog, ttsSettingDialog;
    /**
     * Working values shared by the rate dialog: loaded from preferences when it opens, changed by
     * the seek bar and its buttons, and written back only on Save.
     */
    int current_volume = 0, current_rate = 0;

    @Override
    public void onStop() {
        super.onStop();
        this.foreground = false;
        // Pairs with the register call in onResume, so no bus events reach this fragment while it
        // is stopped.
        EventBus.getDefault().unregister(this);
    }

    public void onConnected() {
        handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public void onClose(String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        this.foreground = true;
        // Posted so the whole settings list redraws after resuming, picking up preference values
        // that changed while the fragment was hidden.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (pumpSettingAdapter != null) {
                    pumpSettingAdapter.notifyDataSetChanged();
                }
            }
        });

        // onResume can run many times, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void initAlarmCountAdapter() {
        // Tapping a count row opens the history detail screen for that row's id.
        this.alarmCountAdapter = new AlarmCountAdapter(getActivity(), "bithumb");
        alarmCountAdapter.setOnItemClickListener(new AlarmCountAdapter.OnAlarmItemClickListener() {
            @Override
            public void onAlarmHistoryClick(PumpHistory history) {
                showBithumbHistoryPopupActivity(history.id);
            }
        });

        // The list sits inside scrolling content, so nested scrolling is turned off and the list's
        // own size is treated as fixed.
        binding.bithumbPumpLayout.alarmCountRecycler.setHasFixedSize(true);
        binding.bithumbPumpLayout.alarmCountRecycler.setNestedScrollingEnabled(false);
        binding.bithumbPumpLayout.alarmCountRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.bithumbPumpLayout.alarmCountRecycler.setAdapter(alarmCountAdapter);
    }

    public void initAlarmCountObserver() {
        // Dropping observers on the old query keeps a single source feeding the adapter; without
        // this, stale lists from earlier queries could overwrite newer ones.
        if (alarm_count_data != null) {
            alarm_count_data.removeObservers(this);
        }
        alarm_count_data = App.getApp().getMyDao().selectAlarmCount("bithumb");
        alarm_count_data.observe(this, new Observer<List<PumpHistory>>() {
            @Override
            public void onChanged(List<PumpHistory> pumpHistories) {
                // The commit callback runs after the new list is in place, so scrolling to
                // position 0 lands on the new first row.
                alarmCountAdapter.submitList(pumpHistories, new Runnable() {
                    @Override
                    public void run() {
                        // The same preference key is written by the scroll switch, so a toggle
                        // takes effect at the next list update.
                        boolean scroll = App.getApp().getPref("PREF_BITHUMB_PUMP_SCROLL_ENABLE", true);
                        if (scroll) {
                            binding.bithumbPumpLayout.alarmCountRecycler.scrollToPosition(0);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shuts down the speech engine created in initSettingBottomView.
        releaseTTS();
    }

    public void updateService(boolean service) {
        // Order matters: notifications are cleared and the flag stored before the service is
        // updated, then the button is redrawn from that flag and other screens are told through
        // the bus.
        App.getApp().cleanAllNotifications();
        App.getApp().setPref("bithumb_service_enable", service);
        App.getApp().updateSylerioService();
        initRelativeServiceView();
        EventBus.getDefault().post(new BusEvent(EVENT_UPDATE_SERVICE, "bithumb"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBithumbPumpLayoutBinding.inflate(inflater, container, false);
        // The sheet behavior must exist before initRelativeServiceView, which sets its state.
        sheetBehavior = BottomSheetBehavior.from(binding.bottomContainer);
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // snap a sheet left halfway to the nearer end
                if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    // A sheet released partway snaps to the nearer end: released at 0.7 it
                    // expands, at 0.3 it collapses; offsets within 0.02 of either end are left to
                    // settle on their own.
                    if (offset >= 0.02 && offset <= 0.98) {
                        if (offset >= 0.5) {
                            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        } else {
                            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                offset = slideOffset;
            }
        });

        // Adapters are built before the observers start because each observer's onChanged submits
        // into an adapter; the settings view comes before the service view, and both use the
        // binding.
        initPumpAdater();
        initAlarmCountAdapter();
        initSettingBottomView();
        initRelativeServiceView();
        initAlarmCountObserver();
        // The first history query uses whatever text the search box holds when the view is
        // created.
        initPumpHistoryObserver(binding.bithumbPumpLayout.searchView.getQuery().toString());


        binding.bithumbPumpLayout.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change, including deletion to empty text, shows the text as a message and
                // reruns the query.
                App.showMessage(newText);
                // Each keystroke replaces the history observer; the current row limit is kept.
                initPumpHistoryObserver(newText);
                return false;
            }
        });

        binding.serviceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored flag is the current state, and the opposite value is applied.
                boolean status = App.getApp().getPref("bithumb_service_enable", false);
                // Pro users toggle at once; everyone else first sees a full-screen ad, with a
                // progress indicator shown until an ad callback fires.
                if (App.getApp().isPro()) {
                    updateService(!status);
                } else {
                    App.getApp().progressON(getActivity(), "Ad Loading...");
                    // Turning the service off is applied as soon as the ad shows, or if it fails
                    // to show.
                    if(status) {
                        App.getApp().showFrontAd(getActivity(), new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                updateService(false);
                                App.getApp().progressOFF();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                                updateService(false);
                                App.getApp().progressOFF();
                            }
                        });
                    }else {
                        // Turning the service on is applied only once the ad is dismissed, or if
                        // it fails to show.
                        App.getApp().showFrontAd(getActivity(), new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                updateService(true);
                                App.getApp().progressOFF();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                updateService(true);
                                App.getApp().progressOFF();
                            }
                        });
                    }
                }
            }
        });

        binding.bithumbPumpLayout.deleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the positive button deletes; the negative one just closes the dialog.
                showDialog(null, App.str(R.string.delete_message), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The bulk delete runs on a new thread; the list on screen changes only
                        // when the history observer delivers new data.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                App.getApp().getMyDao().deleteAllPumpHistory("bithumb");
                            }
                        }.start();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, null);
            }
        });

        // The switch shows the stored value, defaulting to true, and every change is written
        // straight back.
        binding.bithumbPumpLayout.scrollSwitch.setChecked(App.getApp().getPref("PREF_BITHUMB_PUMP_SCROLL_ENABLE", true));
        binding.bithumbPumpLayout.scrollSwitch.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBox view, boolean checked) {
                App.getApp().setPref("PREF_BITHUMB_PUMP_SCROLL_ENABLE", checked);
            }
        });


        binding.swapExchange.setOnClickListener(v -> {
            // Relies on the static interface set through newInstance or setBusInterface.
            BithumbPumpFragment.busInterface.onViewChange();
        });
        return binding.getRoot();
    }

    /**
     * Delivered on the main thread; only events whose exchange string maps to tag 1, this screen's
     * own exchange, cause any work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final BusEvent bus) {
        try {
            if (bus.getType() == EVENT_BTC_QUOTE) {
                JSONObject json = (JSONObject) bus.getData();
                String exchange = json.getString("exchange");
                // Known exchange strings map to tags 0 to 4 and unknown ones to -1; only tag 1 is
                // acted on below.
                int tag = 0;
                switch (exchange) {
                    case "binance_future":
                        tag = 3;
                        break;
                    case "binance_us":
                        tag = 4;
                        break;
                    case "binance":
                        tag = 2;
                        break;
                    case "bithumb":
                        tag = 1;
                        break;
                    case "upbit":
                        tag = 0;
                        break;
                    default:
                        tag = -1;
                        break;
                }

                switch (tag) {
                    case 0:
                        break;
                    case 1:
                        // Quote events for this exchange update the header quote.
                        bithumbUpbitKrwBtcTiker(json);
                        break;
                }
            } else if (bus.getType() == EVENT_HISTORY_ADD) {
                JSONObject json = (JSONObject) bus.getData();
                String exchange = json.getString("exchange");
                int tag = 0;
                switch (exchange) {
                    case "binance_future":
                        tag = 3;
                        break;
                    case "binance_us":
                        tag = 4;
                        break;
                    case "binance":
                        tag = 2;
                        break;
                    case "bithumb":
                        tag = 1;
                        break;
                    case "upbit":
                        tag = 0;
                        break;
                    default:
                        tag = -1;
                        break;
                }

                switch (tag) {
                    case 0:
                        break;
                    case 1:
                        // Only this exchange's alerts update the recent-alert card.
                        addBithumbPumpHistory(json);
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        break;
                }
            }
        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initRelativeServiceView() {
        // Running: pause icon, red background, spinner visible and sheet collapsed. Stopped: play
        // icon, blue background, spinner hidden and sheet expanded.
        boolean status = App.getApp().getPref("bithumb_service_enable", false);
        if (status) {
            binding.serviceButton.setImageResource(R.drawable.ic_pause_white_24dp);
            binding.serviceButton.setBackgroundColor(getResources().getColor(R.color.carbon_red_400));
            binding.serviceButtonProgress.animateVisibility(View.VISIBLE);
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            binding.serviceButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
            binding.serviceButton.setBackgroundColor(getResources().getColor(R.color.carbon_blue_400));
            binding.serviceButtonProgress.animateVisibility(View.INVISIBLE);
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public void initSettingBottomView() {
        // The speech engine is created before the settings adapter so it exists when the
        // speech-speed slider is used.
        initTTS();
        initPumpSettingAdapter();
    }

    public void bithumbUpbitKrwBtcTiker(JSONObject bithumb_krw_btc_tiker) {
        // Posted so the view work runs on the handler's thread after the bus callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Loads a fixed remote logo into the header image.
                    Glide.with(getActivity()).load("https://static.upbit.com/logos/BTC.png").into(binding.krwBtcImg);
                    Spanner spanner = new Spanner();
                    // With closePrice 50000000, chgRate 1.234 and chgAmt 610000, the text reads
                    // "50,000,000" plus the currency symbol for Locale.KOREA, then "1.23% ▲
                    // 610,000" in red.
                    spanner.append(dc.format(bithumb_krw_btc_tiker.getDouble("closePrice")) + Currency.getInstance(Locale.KOREA).getSymbol() + "  ");
                    // A zero rate is grey with no arrow, a positive one red with an up arrow, and
                    // a negative one blue with a down arrow; the rate is printed to two decimals
                    // in the default locale.
                    if (bithumb_krw_btc_tiker.getDouble("chgRate") == 0) {
                        spanner.append(String.format("%.2f", bithumb_krw_btc_tiker.getDouble("chgRate")) + "% ", Spans.foreground(App.getApp().getResources().getColor(R.color.md_grey_100)));
                    } else if (bithumb_krw_btc_tiker.getDouble("chgRate") > 0) {
                        spanner.append(String.format("%.2f", bithumb_krw_btc_tiker.getDouble("chgRate")) + "% ▲ " + dc.format(bithumb_krw_btc_tiker.getInt("chgAmt")), Spans.foreground(App.getApp().getResources().getColor(R.color.md_red_100)));
                    } else {
                        spanner.append(String.format("%.2f", bithumb_krw_btc_tiker.getDouble("chgRate")) + "% ▼  " + dc.format(bithumb_krw_btc_tiker.getInt("chgAmt")), Spans.foreground(App.getApp().getResources().getColor(R.color.md_blue_100)));
                    }
                    binding.krwBtcQuote.setText(spanner);
                    binding.krwBtcLayout.setOnClickListener(view -> {
                    });
                    // The quote row stays hidden until the first quote is shown.
                    binding.krwBtcLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Dlog.e(e.getMessage());
                }
            }
        });
    }

    public void addBithumbPumpHistory(final JSONObject pump_coin_info) {
        // Posted so the card updates after the bus callback returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                updateBithumbRecentPumpCoinView(pump_coin_info);
            }
        });
    }

    /**
     * A null payload is ignored; any missing key stops the update at that point, leaving views set
     * before it with their new values.
     */
    public void updateBithumbRecentPumpCoinView(JSONObject pumpCoin) {
        if (pumpCoin != null) {
            try {
                String market = pumpCoin.getString("market");
                // Strips the quote-currency suffix for the image lookup and label, so "XRP_BTC"
                // becomes "XRP".
                market = market.replace("_KRW", "");
                market = market.replace("_BTC", "");
                Glide.with(getActivity()).load("https://coin-images.example/api/img?symbol=" + market).into(binding.bithumbPumpLayout.coinImg);
                Spanner spanner = new Spanner();
                // Checks the unmodified market string: "XRP_BTC" shows XRP(BTC) with BTC in blue,
                // and anything else shows KRW in red.
                if (pumpCoin.getString("market").indexOf("_BTC") > 0) {
                    spanner.append(market + "(");
                    spanner.append("BTC", Spans.foreground(App.getApp().getResources().getColor(R.color.md_blue_400)));
                    spanner.append(")");
                } else {
                    spanner.append(market + "(");
                    spanner.append("KRW", Spans.foreground(App.getApp().getResources().getColor(R.color.md_red_400)));
                    spanner.append(")");
                }
                binding.bithumbPumpLayout.name.setText(spanner);


                double pump_change_rate = pumpCoin.getDouble("pump_change_rate");
                // Positive changes are red with a leading "+", zero is grey and negatives are
                // blue; the number is printed as Java formats the double.
                if (pump_change_rate > 0) {
                    binding.bithumbPumpLayout.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                    binding.bithumbPumpLayout.notifyValue.setText("+" + pump_change_rate + "%");
                } else if (pump_change_rate == 0) {
                    binding.bithumbPumpLayout.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                    binding.bithumbPumpLayout.notifyValue.setText(pump_change_rate + "%");
                } else {
                    binding.bithumbPumpLayout.notifyValue.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                    binding.bithumbPumpLayout.notifyValue.setText(pump_change_rate + "%");
                }

                int superiority = pumpCoin.getInt("superiority");
                // 0, 1 and 2 pick neutral, buy-side and sell-side labels; any other value leaves
                // the previous text and colour.
                switch (superiority) {
                    case 0:
                        binding.bithumbPumpLayout.superiority.setText(App.str(R.string.neutrality));
                        binding.bithumbPumpLayout.superiority.setTextColor(App.getApp().getResources().getColor(R.color.md_grey_400));
                        break;
                    case 1:
                        binding.bithumbPumpLayout.superiority.setText(App.str(R.string.buy_advantage));
                        binding.bithumbPumpLayout.superiority.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                        break;
                    case 2:
                        binding.bithumbPumpLayout.superiority.setText(App.str(R.string.sell_advantage));
                        binding.bithumbPumpLayout.superiority.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                        break;
                    default:
                        break;
                }

                // Price and volumes are shown exactly as strings from the payload, with no
                // formatting.
                binding.bithumbPumpLayout.currentPrice.setText(pumpCoin.getString("trade_price"));
                binding.bithumbPumpLayout.buyVolume.setText(pumpCoin.getString("buyVolume"));
                binding.bithumbPumpLayout.sellVolume.setText(pumpCoin.getString("sellVolume"));
                binding.bithumbPumpLayout.volumePower.setText(pumpCoin.getString("volumePower") + "%");
                // A volume power of 100 or more is red, below 100 blue.
                if (pumpCoin.getDouble("volumePower") >= 100) {
                    binding.bithumbPumpLayout.volumePower.setTextColor(App.getApp().getResources().getColor(R.color.md_red_400));
                } else {
                    binding.bithumbPumpLayout.volumePower.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_400));
                }
                binding.bithumbPumpLayout.timeStamp.setText(pumpCoin.getString("update_time"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void initPumpHistoryObserver(String keyword) {
        // Removing the old observers keeps only the latest keyword-and-limit query driving the
        // list.
        if (pump_history_data != null) {
            pump_history_data.removeObservers(this);
        }
        // Query for this exchange filtered by the keyword and capped at the current limit.
        pump_history_data = App.getApp().getMyDao().selectPumpHistoryListWithMarket("bithumb", keyword, pump_history_limit);
        pump_history_data.observe(this, new Observer<List<PumpHistory>>() {
            @Override
            public void onChanged(List<PumpHistory> pumpHistories) {
                // Runs after the diff is applied, so the scroll and the delete button visibility
                // match the list now on screen.
                pumpHistoryAdapter.submitList(pumpHistories, new Runnable() {
                    @Override
                    public void run() {
                        boolean scroll = App.getApp().getPref("PREF_BITHUMB_PUMP_SCROLL_ENABLE", true);
                        if (scroll) {
                            binding.bithumbPumpLayout.pumpHistoryRecycler.scrollToPosition(0);
                        }

                        // The delete-all button shows only when there is at least one row, and
                        // hides for a null or empty list.
                        if (pumpHistories != null && pumpHistories.size() > 0) {
                            binding.bithumbPumpLayout.deleteHistory.setVisibility(View.VISIBLE);
                        } else {
                            binding.bithumbPumpLayout.deleteHistory.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    public void initPumpAdater() {
        // A tap opens the market's detail web screen; a long press opens the history detail
        // screen.
        this.pumpHistoryAdapter = new PumpHistoryAdapter(getActivity(), "bithumb");
        pumpHistoryAdapter.setOnItemClickListener(new PumpHistoryAdapter.OnItemClickListener() {
            @Override
            public void onHistoryClick(PumpHistory item) {
                App.getApp().goBithumbDetailWebActivity(item.market);
            }

            @Override
            public void onHistoryLongClick(PumpHistory item) {
                showBithumbHistoryPopupActivity(item.id);
            }
        });

        // Fixed size and no nested scrolling, the same as the alarm list.
        binding.bithumbPumpLayout.pumpHistoryRecycler.setHasFixedSize(true);
        binding.bithumbPumpLayout.pumpHistoryRecycler.setNestedScrollingEnabled(false);
        binding.bithumbPumpLayout.pumpHistoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.bithumbPumpLayout.pumpHistoryRecycler.setAdapter(pumpHistoryAdapter);
        binding.bithumbPumpLayout.pumpHistoryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // at the bottom: load 20 more entries
                if (!recyclerView.canScrollVertically(1)) {
                    // The query is rebuilt with 20 more rows whenever the scroll state changes
                    // while the list cannot scroll further down, so 20 becomes 40, then 60, and
                    // each change at the bottom adds another 20.
                    pump_history_limit = pump_history_limit + 20;
                    initPumpHistoryObserver(binding.bithumbPumpLayout.searchView.getQuery().toString());
                }
            }
        });

        // Swiping either left or right deletes a row; dragging is disabled because onMove always
        // returns false.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to an adapter row, so there is
                // nothing to delete.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Deletes the entity at the swiped position; this callback does not notify the
                // adapter, so the row leaves only when the observed query delivers a new list.
                App.getApp().getMyDao().delete(pumpHistoryAdapter.getCurrentList().get(position));
            }
        });

        itemTouchHelper.attachToRecyclerView(binding.bithumbPumpLayout.pumpHistoryRecycler);
    }

    public void showBithumbHistoryPopupActivity(long pump_history_id) {
        Intent intent = new Intent(getActivity(), BithumbPumpHistoryInfoActivity.class);
        // Clear-top reuses an open detail screen instead of stacking copies, and the new-task flag
        // lets it start from this context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("history_id", pump_history_id);
        startActivity(intent);
    }

    public void initPumpSettingAdapter() {
        // The settings list is built from getItems, and the listener sends each row's key back as
        // tag.
        pumpSettingAdapter = new BithumbPumpSettingAdapter(getItems(), new BithumbPumpSettingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String tag, Object value, int position) {
                Dlog.e(tag + ":" + value);
                // A null value means the row was clicked without a value; only the favorite-coin
                // row reacts, by opening its dialog.
                if (value == null) {
                    switch (tag) {
                        case "bithumb_favorite_coin_": {
                            showFavoriteDialog(position);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                } else {
                    switch (tag) {
                        case "bithumb_pump_rate_enable": {
                            // Toggle rows store the new value under their own key, then redraw
                            // that row on the next loop pass.
                            App.getApp().setPref(tag, value);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    pumpSettingAdapter.notifyItemChanged(position);
                                }
                            });
                            break;
                        }

                        case "bithumb_down_pump_rate_enable": {
                            App.getApp().setPref(tag, value);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    pumpSettingAdapter.notifyItemChanged(position);
                                }
                            });
                            break;
                        }

                        case "bithumb_speech_enable": {
                            App.getApp().setPref(tag, value);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    pumpSettingAdapter.notifyItemChanged(position);
                                }
                            });
                            break;
                        }

                        case "bithumb_pump_popup_enable": {
                            App.getApp().setPref(tag, value);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    pumpSettingAdapter.notifyItemChanged(position);
                                }
                            });
                            break;
                        }
                        case "bithumb_history_size": {
                            // Stores the new size, then has the history adapter re-read its view
                            // type.
                            App.getApp().setPref(tag, value);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (pumpHistoryAdapter != null) {
                                        pumpHistoryAdapter.updateViewType("bithumb");
                                    }
                                }
                            });
                            break;
                        }
                        case "bithumb_candle_time": {
                            // Only stored; no row needs redrawing.
                            App.getApp().setPref(tag, value);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
            }

            @Override
            public void onSubItemClick(String tag, int position) {
                // The secondary control on the two rate rows opens the rate dialog, and on the
                // speech row opens the speech settings; other tags do nothing.
                switch (tag) {
                    case "bithumb_pump_rate_enable": {
                        showPumpSettingDialog(tag, position);
                        break;
                    }
                    case "bithumb_down_pump_rate_enable": {
                        showPumpSettingDialog(tag, position);
                        break;
                    }
                    case "bithumb_speech_enable": {
                        showTtsSettingDialog(position);
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }, getActivity());

        // The setting rows can change height, so the list is not treated as fixed size and uses
        // the wrap-content layout manager.
        binding.settingRecycler.setHasFixedSize(false);
        binding.settingRecycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.settingRecycler.setAdapter(pumpSettingAdapter);
    }

    public List<PumpSettingBean> getItems() {
        // Six rows in display order; each key is both its preference key and the tag passed to the
        // click listener, so renaming one must be matched in both listeners and the dialogs.
        List<PumpSettingBean> list = new ArrayList<>();
        list.add(new PumpSettingBean("bithumb_favorite_coin_", App.str(R.string.favorite_coin), R.drawable.ic_favorite_black_24dp, 4, false));
        list.add(new PumpSettingBean("bithumb_pump_rate_enable", App.str(R.string.rising_notification), R.drawable.baseline_trending_up_black_24dp, 3, true));
        list.add(new PumpSettingBean("bithumb_down_pump_rate_enable", App.str(R.string.falling_notification), R.drawable.baseline_trending_down_black_48dp, 3, true));
        list.add(new PumpSettingBean("bithumb_speech_enable", App.str(R.string.voice_reading), R.drawable.ic_baseline_mic_24, 3, true));
        list.add(new PumpSettingBean("bithumb_pump_popup_enable", App.str(R.string.popup_dialog), R.drawable.ic_baseline_article_24, 3, false));
        list.add(new PumpSettingBean("bithumb_history_size", App.str(R.string.pump_history_size), R.drawable.ic_baseline_view_stream_24, 5, false));
        return list;
    }

    public void showTtsSettingDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // This local binding hides the fragment's field, so within this method binding refers to
        // the dialog's views.
        final DialogTtsSettingBinding binding = DialogTtsSettingBinding.inflate(LayoutInflater.from(getActivity()));
        builder.setTitle(App.str(R.string.voice_reading));
        // Checkbox defaults are false and speech speed defaults to 4, matching the default read by
        // speakTTS.
        binding.speechChangeRate.setChecked(App.getApp().getPref("bithumb_speech_change_rate", false));
        binding.speechPrice.setChecked(App.getApp().getPref("bithumb_speech_price", false));
        binding.speechVolume.setChecked(App.getApp().getPref("bithumb_speech_volume", false));
        binding.ttsSpeedSeekbar.setProgress(App.getApp().getPref("bithumb_tts_speed", 4));
        binding.ttsSpeedSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The speed is saved only when the finger lifts, then a sample phrase is spoken at
                // the new speed, replacing any speech in progress.
                App.getApp().setPref("bithumb_tts_speed", seekBar.getProgress());
                speakTTS(App.str(R.string.speak_speed), true);
            }
        });
        binding.speechChangeRate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each checkbox writes its preference at once, so changes stick even if the dialog
                // is closed without Confirm.
                App.getApp().setPref("bithumb_speech_change_rate", isChecked);
            }
        });
        binding.speechPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                App.getApp().setPref("bithumb_speech_price", isChecked);
            }
        });
        binding.speechVolume.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                App.getApp().setPref("bithumb_speech_volume", isChecked);
            }
        });
        builder.setView(binding.getRoot());
        // Confirm only closes the dialog; everything was already saved by the listeners above.
        builder.setPositiveButton(App.str(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (ttsSettingDialog != null && ttsSettingDialog.isShowing()) {
                    ttsSettingDialog.dismiss();
                }
            }
        });
        ttsSettingDialog = builder.create();
        // Any way of closing the dialog redraws its settings row so the row reflects the new
        // values.
        ttsSettingDialog.setOnDismissListener(dialog -> {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    pumpSettingAdapter.notifyItemChanged(position);
                }
            });
        });
        ttsSettingDialog.show();
    }

    public void showFavoriteDialog(final int position) {
        FavoritePresetListDialogFragment dialog = FavoritePresetListDialogFragment.newInstance();
        dialog.setExchange("bithumb");
        // When the favorites sheet closes, the settings row is redrawn through the handler.
        dialog.setCloseListener(new FavoritePresetListDialogFragment.CloseListener() {
            @Override
            public void onClose() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        pumpSettingAdapter.notifyItemChanged(position);
                    }
                });
            }
        });
        // The fixed tag identifies this sheet in the parent fragment manager.
        dialog.show(getParentFragmentManager(), "showFavoriteDialog" + "BITHUMB");
    }

    public void showPumpSettingDialog(final String tag, final int position) {
        // Minus sign for the falling-rate label; empty for the rising case.
        String prefix = "";
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Local binding hiding the fragment's field, as in the speech dialog.
        final DialogPumpSettingBinding binding = DialogPumpSettingBinding.inflate(LayoutInflater.from(getActivity()));
        switch (tag) {
            case "bithumb_pump_rate_enable": {
                builder.setTitle(App.str(R.string.bithumb) + " " + App.str(R.string.rising_notification));
                binding.changeRateImg.setImageResource(R.drawable.baseline_trending_up_black_24dp);
                binding.changeRateText.setText(App.str(R.string.ascent_rate));
                // Rising rate is stored in tenths of a percent, 0 to 500, and used directly as the
                // seek bar progress: 25 shows "2.5%".
                this.current_volume = App.getApp().getPref("bithumb_pump_volume", 1);
                this.current_rate = App.getApp().getPref("bithumb_pump_rate", 0);
                binding.pumpChangeRateSeekbar.setMax(500);
                binding.pumpChangeRateSeekbar.setProgress(current_rate);
                break;
            }

            case "bithumb_down_pump_rate_enable": {
                builder.setTitle(App.str(R.string.bithumb) + " " + App.str(R.string.falling_notification));
                binding.changeRateImg.setImageResource(R.drawable.baseline_trending_down_black_48dp);
                binding.changeRateText.setText(App.str(R.string.descent_rate));
                this.current_volume = App.getApp().getPref("bithumb_down_pump_volume", 1);
                // Falling rate is stored as 1 to 500 while the bar runs 0 to 499, so progress is
                // rate minus one: a stored 15 gives progress 14 and the label "-1.5%".
                this.current_rate = App.getApp().getPref("bithumb_down_pump_rate", 1);
                binding.pumpChangeRateSeekbar.setMax(499);
                binding.pumpChangeRateSeekbar.setProgress(current_rate - 1);
                prefix = "-";
                break;
            }
            // Any other tag leaves the previous current_volume and current_rate in place.
            default: {
                break;
            }
        }

        // The watcher formats the typed number; Save strips commas before parsing.
        binding.volumeEdittext.addTextChangedListener(new NumberTextWatcher(binding.volumeEdittext));
        binding.volumeEdittext.setText("" + current_volume);
        binding.volumeEdittext.setSelectAllOnFocus(true);
        binding.volumeEdittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Moves the cursor to the end of the text when the field gains focus.
                    binding.volumeEdittext.setSelection(binding.volumeEdittext.getText().length());
                }
            }
        });


        // The starting label is built here because the earlier setProgress ran before the change
        // listener was attached.
        binding.pumpChangeRateText.setText(prefix + (current_rate / 10.0f) + "%");
        binding.pumpChangeRateDown.setOnClickListener(v -> {
            // SeekBar clamps progress to 0 through max, so the minus and plus buttons stop at the
            // ends.
            binding.pumpChangeRateSeekbar.setProgress(binding.pumpChangeRateSeekbar.getProgress() - 1);
        });
        binding.pumpChangeRateUp.setOnClickListener(v -> {
            binding.pumpChangeRateSeekbar.setProgress(binding.pumpChangeRateSeekbar.getProgress() + 1);
        });

        binding.pumpChangeRateSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                switch (tag) {
                    case "bithumb_pump_rate_enable": {
                        binding.pumpChangeRateText.setText((progress / 10.0f) + "%");
                        // The plus and minus buttons change progress while the bar is not pressed,
                        // so they update the rate here; a finger drag is saved instead in
                        // onStopTrackingTouch.
                        if (!seekBar.isPressed()) {
                            current_rate = progress; // set by the +/- buttons
                        }
                        break;
                    }

                    case "bithumb_down_pump_rate_enable": {
                        // Progress 0 shows "-0.1%", keeping the falling rate at 1 or more.
                        binding.pumpChangeRateText.setText("-" + ((binding.pumpChangeRateSeekbar.getProgress() + 1) / 10.0f) + "%");
                        if (!seekBar.isPressed()) {
                            current_rate = progress + 1; // set by the +/- buttons
                        }
                        break;
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                switch (tag) {
                    case "bithumb_pump_rate_enable": {
                        // After a drag, the final position is taken as the rate; the falling case
                        // adds the same offset of one.
                        current_rate = seekBar.getProgress(); // for pressed
                        break;
                    }

                    case "bithumb_down_pump_rate_enable": {
                        current_rate = seekBar.getProgress() + 1; // for pressed
                        break;
                    }
                }
            }
        });
        builder.setPositiveButton(App.str(R.string.save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // A blank field stops the save with a message.
                if (binding.volumeEdittext.getText().toString().trim().equals("")) {
                    App.showMessage("volume value is empty");
                    return;
                }

                try {
                    // Commas are removed before parsing, so "1,500" becomes 1500; a number too
                    // large for an int is reported and the save stops.
                    current_volume = Integer.parseInt(binding.volumeEdittext.getText().toString().replace(",", ""));
                } catch (NumberFormatException e) {
                    App.showMessage("volume value is too large");
                    return;
                }
                // Zero is refused; any other parsed value is accepted.
                if (current_volume == 0) {
                    App.showMessage("more than value 0");
                    return;
                }

                // Volume and rate go to the key pair for the chosen direction; the default case
                // saves nothing.
                switch (tag) {
                    case "bithumb_pump_rate_enable": {
                        App.getApp().setPref("bithumb_pump_volume", current_volume);
                        break;
                    }
                    case "bithumb_down_pump_rate_enable": {
                        App.getApp().setPref("bithumb_down_pump_volume", current_volume);
                        break;
                    }
                }

                switch (tag) {
                    case "bithumb_pump_rate_enable": {
                        App.getApp().setPref("bithumb_pump_rate", current_rate);
                        break;
                    }
                    case "bithumb_down_pump_rate_enable": {
                        App.getApp().setPref("bithumb_down_pump_rate", current_rate);
                        break;
                    }
                }

                // Closes the dialog through the stored field once the values are saved.
                if (pumpSettingDialog != null && pumpSettingDialog.isShowing()) {
                    pumpSettingDialog.dismiss();
                }
            }
        });

        builder.setNegativeButton(App.str(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (pumpSettingDialog != null && pumpSettingDialog.isShowing()) {
                    pumpSettingDialog.dismiss();
                }
            }
        });

        builder.setView(binding.getRoot());

        pumpSettingDialog = builder.create();
        // Redraws the settings row whenever this dialog closes, whether by Save, Close or back.
        pumpSettingDialog.setOnDismissListener(dialog -> {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    pumpSettingAdapter.notifyItemChanged(position);
                }
            });
        });
        pumpSettingDialog.show();
    }

    private void initTTS() {
        // Releasing first means repeated calls never leave an older engine running.
        releaseTTS();
        tts = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On success the language follows CommonUtil.isKor, Korean or English; on ERROR no
                // language is set.
                if (status != TextToSpeech.ERROR) {
                    if (CommonUtil.isKor()) {
                        tts.setLanguage(Locale.KOREAN);
                    } else {
                        tts.setLanguage(Locale.ENGLISH);
                    }
                }
            }
        });
    }

    private void releaseTTS() {
        if (tts != null) {
            // Stop, then shutdown, then null, so speakTTS skips speech once released.
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }

    private void speakTTS(String text, boolean overwrite) {
        if (tts != null) {
            tts.setPitch(1.0f);
            // Speed is TTS_SPEED_MIN plus the stored setting in tenths: the default 4 adds 0.4.
            float speed = TTS_SPEED_MIN + App.getApp().getPref("bithumb_tts_speed", 4) / 10.0f;
            tts.setSpeechRate(speed);
            // 0 is QUEUE_FLUSH, so overwrite cuts off current speech, while false queues the text
            // after it.
            tts.speak(text, overwrite ? 0 : TextToSpeech.QUEUE_ADD, null);
        }
    }

    public String volumeString(int value) {
        // 1000 needs four digits, so it is handled before the three-digit split below.
        if (value == 1000) {
            return "10억";
        }

        // Zero-padded to three digits: the first digit becomes the 억 count, and the other two
        // become thousands and hundreds of 만. So 125 gives "1억2500만", 5 gives "005" and "500만",
        // and 0 gives an empty string.
        String str = String.format("%03d", value);
        int eok = Integer.parseInt("" + str.charAt(0));
        int cheonman = Integer.parseInt("" + str.charAt(1));
        int baekman = Integer.parseInt("" + str.charAt(2));

        StringBuilder builder = new StringBuilder();
        if (eok > 0) {
            builder.append((eok) + "억");
        }

        // Tens and units become thousands and hundreds of 만. For example, cheonman=3 and baekman=0 give
        // 3000만.
        int manAmount = (cheonman * 1000) + (baekman * 100);
        if (manAmount > 0) {
            builder.append(manAmount + "만");
        }
        return builder.toString();
    }

    public void showDialog(String title, String content, DialogInterface.OnClickListener onPositive,
                           DialogInterface.OnClickListener onNegative,
                           DialogInterface.OnDismissListener onDismissListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (title != null) {
            builder.setTitle(title);
        }
        if (content != null) {
            builder.setMessage(content);
        }

        // The dialog always has a Confirm button, which does nothing when no handler is given;
        // Cancel appears only when a negative handler is passed.
        if (onPositive != null) {
            builder.setPositiveButton(App.str(R.string.confirm), onPositive);
        } else {
            builder.setPositiveButton(App.str(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }
        if (onNegative != null) {
            builder.setNegativeButton(App.str(R.string.cancel), onNegative);
        }
        if (onDismissListener != null) {
            // The dismiss listener is attached only when one is passed.
            builder.setOnDismissListener(onDismissListener);
        }
        builder.create().show();
    }

    public String now() {
        // Current time in the shared 14-digit pattern.
        return SDF_FORMAT.format(new Date());
    }
}
