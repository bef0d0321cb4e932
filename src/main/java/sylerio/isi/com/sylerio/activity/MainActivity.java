/*
 * Main screen that holds a backdrop layout with two vertical lists and a fragment container, and
 * also runs billing, ads and startup checks. onCreate creates the view binding and starts the Play
 * Billing connection. It then reads a per-device permission value from Firebase, asks for a
 * battery-optimization exemption and shows an update note once per version. The top list (menu)
 * swaps fragments into R.id.container and recolors the chosen icon through selectMenu, while the
 * bottom list opens other installed apps that the user picks in showShortcutDialog and that are
 * stored in the "shortcut" preference. Subscription details fetched at billing setup are kept in
 * skuSubPro and skuSubOneClick, and completed purchases reach onPurchasesUpdated, which
 * acknowledges them and restarts through SplashActivity.
 */
package sylerio.isi.com.sylerio.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.PermissionManager;
import sylerio.isi.com.sylerio.bus.BusEvent;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.ActivityMainBinding;
import sylerio.isi.com.sylerio.fragment.ExchangeFragment;
import sylerio.isi.com.sylerio.fragment.NewsFragment;
import sylerio.isi.com.sylerio.fragment.NoticeHistoryDialogFragment;
import sylerio.isi.com.sylerio.fragment.NotificationSettingFragment;
import sylerio.isi.com.sylerio.fragment.ProNoticeHistoryDialogFragment;
import sylerio.isi.com.sylerio.fragment.TelegramHistoryDialogFragment;
import sylerio.isi.com.sylerio.fragment.Twitter2HistoryDialogFragment;
import sylerio.isi.com.sylerio.fragment.pump.BasePumpFragment;
import sylerio.isi.com.sylerio.utils.CommonUtil;
import sylerio.isi.com.sylerio.utils.Dlog;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;

import carbon.component.Component;
import carbon.component.DefaultIconTextItem;
import carbon.component.IconTextItem;
import carbon.component.IconTextRow;
import carbon.recycler.RowFactory;
import carbon.recycler.RowListAdapter;
import carbon.widget.BackdropLayout;
import carbon.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PurchasesUpdatedListener so that the BillingClient built in initBillingProcessor
 * reports purchase results to onPurchasesUpdated.
 */
public class MainActivity extends BaseActivity implements Constant , PurchasesUpdatedListener {

    /**
     * Set by DataBindingUtil in onCreate; every listener and adapter setup reads views from it, so
     * it must exist before setTopRecyclerAdapter and setBottomRecyclerAdapter run.
     */
    ActivityMainBinding binding;
    /**
     * Adapter of the top navigation list; replaced each time setTopRecyclerAdapter runs.
     */
    RowListAdapter<IconTextItem> adapter;
    /**
     * One instance, created and started in onCreate, is reused whenever the exchange-price item is
     * chosen, so its state survives menu switches, while every other page gets a new fragment per
     * click.
     */
    ExchangeFragment exchangeFragment;
    /**
     * Items of the top list, built with Arrays.asList and so fixed in size; selectMenu indexes
     * into it by adapter position.
     */
    List<DefaultIconTextItem> menu;

    /**
     * Time in milliseconds of the last back press, starting at 0; onBackPressed compares the
     * current time against it for the double-press exit.
     */
    long press_time;

    /**
     * Subscription details for "pro" and "one_click". Both stay null until the asynchronous
     * queries started in initBillingProcessor return OK with a matching SKU, and the proSubscribe
     * methods refuse to start a purchase while they are null.
     */
    SkuDetails skuSubPro;
    SkuDetails skuSubOneClick;

    /**
     * Reads the node permission_manager/<device id> once from the Firebase Realtime Database and
     * stores its permission value in the PREF_PERMISSION preference. The read is asynchronous, so
     * code that runs right after this call in onCreate still sees the previous preference value.
     */
    public void initSylerioPermission(){
        DatabaseReference reference = App.getApp().getDatabaseReference();
        Query param = reference.child("permission_manager").child(App.getApp().getDeivceId());
        param.get().addOnCompleteListener(new OnCompleteListener<DataSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DataSnapshot> task) {
                // On a failed read the preference keeps whatever value it already had.
                if (!task.isSuccessful()) {
                    Dlog.e("onComplete failed");
                    return;
                }
                // Maps the snapshot onto PermissionManager; a missing node gives null, which is
                // stored as 0.
                PermissionManager permission = task.getResult().getValue(PermissionManager.class);
                if(permission == null) {
                    Dlog.e("onDataChange null");
                    App.getApp().setPref("PREF_PERMISSION" , 0);
                } else {
                    App.getApp().setPref("PREF_PERMISSION" , permission.permission);
                }
                Dlog.e( "onDataChange " + App.getApp().getPref("PREF_PERMISSION", 0));
            }
        });
    }

    /**
     * Runs only on API 23 and up. When the app is not already exempt, it opens the system request
     * screen with a "package:" URI naming this app. Because it is called from onCreate, the
     * request appears again on each creation until the exemption is granted.
     */
    public void checkBatteryOptimize(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            String packageName = getPackageName();
            if(!pm.isIgnoringBatteryOptimizations(packageName)){
                Intent batteryOptimizerIntent = new Intent();
                batteryOptimizerIntent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                Uri uri = Uri.parse("package:"+packageName);
                batteryOptimizerIntent.setData(uri);
                startActivityForResult(batteryOptimizerIntent, 0);
            }
        }
    }


    /**
     * Shows fixed release notes in an AlertDialog; the text switches to the second, Korean message
     * when CommonUtil.isKor() returns true.
     */
    public void showUpdateNoteDialog(){

        // Skips the dialog on a finishing activity, since a window shown there can fail for lack
        // of a valid window token.
        if(!isFinishing()) {

            String message = "";
            message = "- Add a function to segment Do Not Disturb notification items\n" +
                    "- Link to original text view web view\n" +
                    ": Provides shortcuts to links such as notices and Twitter through the app's own web view\n"+
                    "-Changed the location of the exchange notice shortcut button (changed to the icon at the bottom)"
            ;

            if(CommonUtil.isKor()) {
                message =
                        "- 방해금지 알림 항목 세분화 기능 추가\n- 웹뷰 연동 롤백\n" +
                                "-거래소 공지 바로가기 버튼 위치 변경 (하단 아이콘으로 변경되었습니다.)";
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The title is the trimmed app version followed by the update_info string. The
            // positive button's handler is empty because AlertDialog dismisses itself on a button
            // click.
            builder.setTitle(App.getApp().getAppVersion().trim() + " " + App.str(R.string.update_info))
                    .setMessage(message)
                    .setPositiveButton(App.str(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int button ){

                        }
                    });

            Dialog dlg = builder.create();
            dlg.show();
        }

    }

    /**
     * Relaunches SplashActivity and finishes this activity. CLEAR_TOP removes activities above an
     * existing SplashActivity in the task, and SINGLE_TOP reuses it when it is already on top.
     * Called from onPurchasesUpdated when an unacknowledged purchase is seen.
     */
    public void restartApp() {
        Intent i = new Intent(this, SplashActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 앱이 업데이트 된 후에 업데이트 내역을 알리는 다이얼로그 표시
    public void showUpdateInfoDialog(String version){

        // isShowedUpdateInfo and setUpdateInfoShowed make this run once per version string: the
        // unsubscribe calls and the note happen only the first time a given version reaches here.
        if(App.getApp().isShowedUpdateInfo(version)) {
        }else{

            // Calls App.unsubscribe for three names with null extra arguments, once per version
            // together with the note.
            App.getApp().unsubscribe("exchange4", null, null);
            App.getApp().unsubscribe("twitter", null, null);
            App.getApp().unsubscribe("proNotice", null, null);

            showUpdateNoteDialog();
            App.getApp().setUpdateInfoShowed(version);
        }
    }

    /**
     * Returns true when now falls inside the window stored as "HH:mm" in the start_time and
     * end_time preferences, both defaulting to "00:00". Each Calendar keeps today's date and the
     * seconds and milliseconds from when it was created, and only the hour and minute are
     * replaced. A value without a colon throws ArrayIndexOutOfBoundsException, and a non-numeric
     * part throws NumberFormatException.
     */
    public boolean checkTime(){
        Calendar currentTime = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();

        String startTime = App.getApp().getPref("start_time", "00:00");
        String endTime = App.getApp().getPref("end_time", "00:00");

        String[] splittedStart = startTime.split(":");
        String[] splittedEnd = endTime.split(":");

        start.set(Calendar.HOUR_OF_DAY , Integer.parseInt(splittedStart[0]));
        start.set(Calendar.MINUTE, Integer.parseInt(splittedStart[1]));

        end.set(Calendar.HOUR_OF_DAY , Integer.parseInt(splittedEnd[0]));
        end.set(Calendar.MINUTE, Integer.parseInt(splittedEnd[1]));

        // Example trace: start 23:00 and end 01:00 put start later than end, so end moves to 01:00
        // tomorrow. At 23:30 today the check 23:00 <= 23:30 <= 01:00 tomorrow returns true.
        if (start.getTimeInMillis() > end.getTimeInMillis()) {
            // start value is larger than end time
            // ex: 23:00 - 01:00
            end.add(Calendar.DAY_OF_MONTH, 1);
        }

        // true if current time is between start and end
        return start.getTimeInMillis() <= currentTime.getTimeInMillis() && currentTime
                .getTimeInMillis() <= end.getTimeInMillis();
    }

    /**
     * Schedules a Timer that logs checkTime() every 1000 ms, starting at once, on the Timer's own
     * background thread rather than the main thread.
     */
    public void test(){

        Timer t = new Timer();
        t.schedule(new TimerTask() {

            @Override
            public void run() {
                Dlog.e("checkTime : " + checkTime());
            }

        }, 0, 1000);
    }

    /**
     * Delivered on the main thread while this activity is registered with EventBus, between
     * onResume and onStop. On EVENT_STOP_BOT_SERVICE it calls onResume again, and that method's
     * isRegistered check keeps the repeat from registering twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent busEvent) {
        if(busEvent.getType() == EVENT_STOP_BOT_SERVICE) {
            onResume();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates activity_main and keeps the binding; every step below reads views from it.
        binding = DataBindingUtil.setContentView(this , R.layout.activity_main);

        // Starts the billing connection; skuSubPro and skuSubOneClick are filled in later by its
        // callbacks, not during onCreate.
        initBillingProcessor();

        initSylerioPermission();
        checkBatteryOptimize();

        // The trimmed app version is the key for the once-per-version update check.
        showUpdateInfoDialog(App.getApp().getAppVersion().trim());

        // The menu icon opens or closes the start side of the backdrop, and tapping the space view
        // closes it.
        binding.backdropMenuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.backdropBackdropLayout.toggleLayout(BackdropLayout.Side.START);
            }
        });

        binding.space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.backdropBackdropLayout.closeLayout();
            }
        });

        // start() is called only here; both top-menu click handlers then hand out this same
        // instance.
        exchangeFragment = ExchangeFragment.newInstance();
        exchangeFragment.start();
        setTopRecyclerAdapter();
        setBottomRecyclerAdapter();

        // Shows BasePumpFragment as the first page, which matches selectMenu(0) highlighting the
        // first menu item, the pumping alarm entry.
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().replace(R.id.container ,  BasePumpFragment.newInstance()).commit();
    }

    /**
     * Lets the user pick which of four apps appear as shortcuts in the bottom list. The current
     * choice comes from the comma-joined "shortcut" preference. An empty preference splits into
     * one empty string, which matches no label, so all boxes start unchecked.
     */
    public void showShortcutDialog(){

        String checkedItem = App.getApp().getPref("shortcut" , "");
        Set<String> set = new TreeSet<String>(Arrays.asList(checkedItem.split(",")));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(App.str(R.string.app_shortcut_setting));

        final String[] listItems = new String[]{App.str(R.string.coinpan), App.str(R.string.binance), App.str(R.string.bithumb), App.str(R.string.upbit)};
        // Initial checked states follow listItems order. The stored values are localized labels,
        // so a saved choice only matches while the same strings are in effect.
        final boolean[] checkedItems = new boolean[]{
                set.contains(listItems[0]),
                set.contains(listItems[1]),
                set.contains(listItems[2]),
                set.contains(listItems[3])
        };
        // AlertDialog writes each toggle straight into the checkedItems array it was given, so the
        // empty listener is enough and the save handler reads that array.
        builder.setMultiChoiceItems(listItems, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {

            }
        });
        builder.setPositiveButton(App.str(R.string.save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Collects the labels of checked boxes in listItems order; for example, checking
                // the second and fourth boxes stores "<second label>,<fourth label>".
                List<String> checkedList = new ArrayList<>();
                for (int i = 0; i < checkedItems.length; i++) {
                    if (checkedItems[i]) {
                        checkedList.add(listItems[i]);
                    }
                }
                // Posting to handler runs the save and the bottom-list rebuild after this click
                // callback has returned, not inside it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        App.getApp().setPref("shortcut", TextUtils.join(",", checkedList));
                        setBottomRecyclerAdapter();
                    }
                });

                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Loads a banner into the given AdView unless App reports a pro user; in that case no request
     * is made and the view is left as it is.
     */
    public void addAdmobBanner(final AdView view) {

        if(App.getApp().isPro()) return;

        AdRequest adRequest = new AdRequest.Builder().build();

        view.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
                Dlog.e("onAdLoaded");
                // On success this sets adLoaded and makes the view visible; on failure only the
                // base listener runs and visibility is not touched.
                adLoaded = true;
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdOpened() {
            }
        });
        view.loadAd(adRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers with EventBus on every resume. The isRegistered check matters because onEvent
        // calls onResume while the activity is already registered.
        if((!EventBus.getDefault().isRegistered(this))){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the register in onResume, so bus events are received only between resume and
        // stop.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the top navigation list: pro users get eight entries and others get six. The pro list
     * adds the telegram and pro pages and labels the twitter entry with R.string.twitter instead
     * of twitter_alarm. Each click handler maps a row to a fragment by comparing its text with the
     * same string resources, so a label changed in one place only leaves that row just moving the
     * highlight.
     */
    public void setTopRecyclerAdapter(){

        if (App.getApp().isPro()) {

            menu = Arrays.asList(
                    new DefaultIconTextItem(getResources().getDrawable(R.drawable.ic_baseline_auto_graph_24), App.str(R.string.pumping_alarm)),
                    new DefaultIconTextItem(getResources().getDrawable(R.drawable.ic_baseline_bar_chart_24), App.str(R.string.exchange_price)),
                    new DefaultIconTextItem(getResources().getDrawable(R.drawable.ic_baseline_campaign_24), App.str(R.string.exchange_notice)),
                    new DefaultIconTextItem(getResources().getDrawable(R.drawable.ic_baseline_mail_outline_24), App.str(R.string.twitter)),
                    new DefaultIconTextItem(getResources().getDrawable(R.drawable.ic_baseline_news_24), App.str(R.string.news)),
                    new DefaultIconTextItem(getResources().getDrawable(R.drawable.ic_baseline_send_24), App.str(R.string.telegram)),
                    new DefaultIconTextItem(getResources().getDrawable(R.drawable.ic_baseline_bolt_24), App.str(R.string.pro)),
                    new DefaultIconTextItem(getResources().getDrawable(R.drawable.ic_settings_black_24dp), App.str(R.string.setting))
            );

            // Highlights the first item before the adapter exists. The tint is set on the
            // Drawables held by the items, so it shows once the rows bind.
            selectMenu(0);

            adapter = new RowListAdapter<IconTextItem>(menu, new RowFactory() {
                @Override
                public Component create(ViewGroup parent) {
                    IconTextRow row = new IconTextRow<>(parent);
                    // Each row's background is the color returned by getThemeAccentColor.
                    row.getView().setBackgroundColor(MainActivity.getThemeAccentColor(MainActivity.this.getBaseContext()));
                    return row;
                }
            });
            adapter.setOnItemClickedListener(new RecyclerView.OnItemClickedListener<IconTextItem>() {
                @Override
                public void onItemClicked(View itemView, IconTextItem item, int position) {

                    Fragment fragment = null;
                    // isPro is checked again at click time. If it has become false while this list
                    // is shown, fragment stays null, so only the highlight moves and the backdrop
                    // closes.
                    if (App.getApp().isPro()) {

                        if (item.getText().equals(App.str(R.string.pumping_alarm))) {
                            fragment = BasePumpFragment.newInstance();
                        } else if (item.getText().equals(App.str(R.string.exchange_price))) {
                            // Hands out the already started exchangeFragment instead of creating a
                            // new one.
                            fragment = exchangeFragment;
                        } else if (item.getText().equals(App.str(R.string.exchange_notice))) {
                            fragment = NoticeHistoryDialogFragment.newInstance();
                        } else if (item.getText().equals(App.str(R.string.twitter))) {
                            fragment = Twitter2HistoryDialogFragment.newInstance();
                        } else if (item.getText().equals(App.str(R.string.news))) {
                            fragment = NewsFragment.newInstance();
                        } else if (item.getText().equals(App.str(R.string.telegram))) {
                            fragment = TelegramHistoryDialogFragment.newInstance();
                        }else if (item.getText().equals(App.str( R.string.pro ))) {
                            fragment = ProNoticeHistoryDialogFragment.newInstance();
                        } else if (item.getText().equals(App.str(R.string.setting))) {
                            fragment = NotificationSettingFragment.newInstance();
                        }

                    }

                    // The adapter position equals the index into menu because the adapter was
                    // built from that list.
                    selectMenu(position);
                    binding.backdropBackdropLayout.closeLayout();
                    // Text that matches no entry leaves fragment null and the container unchanged.
                    if (fragment != null) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
                    }
                }
            });
        }else{
            menu = Arrays.asList(

                    new DefaultIconTextItem(getResources().getDrawable(R.drawable.ic_baseline_auto_graph_24), App.str(R.string.pumping_alarm)),
                    new DefaultIconTextItem(getResources().getDrawable(R.drawable.ic_baseline_bar_chart_24), App.str(R.string.exchange_price)),
                    new DefaultIconTextItem(getResources().getDrawable(R.drawable.ic_baseline_campaign_24), App.str(R.string.exchange_notice)),
                    new DefaultIconTextItem(getResources().getDrawable(R.drawable.ic_baseline_mail_outline_24), App.str(R.string.twitter_alarm)),
                    new DefaultIconTextItem(getResources().getDrawable(R.drawable.ic_baseline_news_24), App.str(R.string.news)),
                    new DefaultIconTextItem(getResources().getDrawable(R.drawable.ic_settings_black_24dp), App.str(R.string.setting))
            );

            selectMenu(0);

            adapter = new RowListAdapter<IconTextItem>(menu, new RowFactory() {
                @Override
                public Component create(ViewGroup parent) {
                    IconTextRow row = new IconTextRow<>(parent);
                    row.getView().setBackgroundColor(MainActivity.getThemeAccentColor(MainActivity.this.getBaseContext()));
                    return row;
                }
            });

            adapter.setOnItemClickedListener(new RecyclerView.OnItemClickedListener<IconTextItem>() {
                @Override
                public void onItemClicked(View itemView, IconTextItem item, int position) {

                    Fragment fragment = null;
                    if (item.getText().equals(App.str( R.string.pumping_alarm ))) {
                        fragment = BasePumpFragment.newInstance();
                    }
                    else if (item.getText().equals(App.str( R.string.exchange_price ))) {
                        fragment = exchangeFragment;
                    }
                    else if (item.getText().equals(App.str( R.string.exchange_notice ))) {
                        fragment = NoticeHistoryDialogFragment.newInstance();
                    }
                    else if (item.getText().equals(App.str( R.string.twitter_alarm ))) {
                        fragment = Twitter2HistoryDialogFragment.newInstance();
                    }else if (item.getText().equals(App.str( R.string.news ))) {
                        fragment = NewsFragment.newInstance();
                    } else if (item.getText().equals(App.str(R.string.setting))) {
                        fragment = NotificationSettingFragment.newInstance();
                    }

                    selectMenu(position);
                    binding.backdropBackdropLayout.closeLayout();
                    if(fragment != null) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
                    }
                }
            });
        }

        // Both branches end here and attach whichever adapter they built.
        binding.backdropRecycler.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.backdropRecycler.setAdapter(adapter);
    }

    /**
     * Despite its name, this returns the theme's colorSurface attribute, resolved through
     * references because the third argument is true. tv.data holds the color int when the
     * attribute resolves to a plain color.
     */
    public static int getThemeAccentColor(Context c) {
        TypedValue tv = new TypedValue();
        c.getTheme().resolveAttribute(R.attr.colorSurface, tv, true);
        int colorAccent = tv.data;
        return colorAccent;
    }

    /**
     * Rebuilds the bottom list from the "shortcut" preference and shows it in backdropRecycler2.
     * The TreeSet removes duplicates and sorts labels in natural string order, so rows appear
     * alphabetically rather than in the order they were checked. Labels matching none of the four
     * apps are skipped.
     */
    public void setBottomRecyclerAdapter(){

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        String checkedItem = App.getApp().getPref("shortcut" , "");
        Set<String> set = new TreeSet<String>(Arrays.asList(checkedItem.split(",")));

        List<DefaultIconTextItem> shortcut = new ArrayList<>();
        for(String item : set){

            if(item.equals(App.str(R.string.coinpan))){
                shortcut.add(new DefaultIconTextItem(getResources().getDrawable(R.drawable.ic_coinpan), App.str(R.string.coinpan)));
            }else if(item.equals(App.str(R.string.binance))){
                shortcut.add(new DefaultIconTextItem(getResources().getDrawable(R.drawable.ic_action_name), App.str(R.string.binance)));
            }else if(item.equals(App.str(R.string.bithumb))){
                shortcut.add(new DefaultIconTextItem(getResources().getDrawable(R.drawable.ic_bithumb), App.str(R.string.bithumb)));
            }else if(item.equals(App.str(R.string.upbit))){
                shortcut.add(new DefaultIconTextItem(getResources().getDrawable(R.drawable.ic_upbit), App.str(R.string.upbit)));
            }

        }

        // The app shortcuts entry is always added last, so the list is never empty, even with
        // nothing checked.
        shortcut.add(new DefaultIconTextItem(getResources().getDrawable(R.drawable.ic_apps_black_24dp), App.str(R.string.app_shorcuts)));



        // Tints the four app icons grey; the trailing app shortcuts icon keeps its own colors.
        for(int i = 0 ; i < shortcut.size() ; i ++){

            if(shortcut.get(i).getText().equals(App.str(R.string.coinpan))){
                shortcut.get(i).getIcon().setColorFilter(getResources().getColor(R.color.carbon_grey_600), PorterDuff.Mode.SRC_ATOP);
            }else if(shortcut.get(i).getText().equals(App.str(R.string.binance))){
                shortcut.get(i).getIcon().setColorFilter(getResources().getColor(R.color.carbon_grey_600), PorterDuff.Mode.SRC_ATOP);
            }else if(shortcut.get(i).getText().equals(App.str(R.string.bithumb))){
                shortcut.get(i).getIcon().setColorFilter(getResources().getColor(R.color.carbon_grey_600), PorterDuff.Mode.SRC_ATOP);
            }else if(shortcut.get(i).getText().equals(App.str(R.string.upbit))){
                shortcut.get(i).getIcon().setColorFilter(getResources().getColor(R.color.carbon_grey_600), PorterDuff.Mode.SRC_ATOP);
            }

        }

        RowListAdapter adapter2 = new RowListAdapter<IconTextItem>(shortcut, new RowFactory(){

            @Override
            public Component create(ViewGroup parent) {
                IconTextRow row = new IconTextRow<>(parent);
                row.getView().setBackgroundColor(MainActivity.getThemeAccentColor(MainActivity.this.getBaseContext()));
                return row;
            }
        });

        // Each app row opens its app only when the package has a launch intent and otherwise shows
        // a not-installed message; the last row opens showShortcutDialog. The backdrop closes
        // after every click.
        adapter2.setOnItemClickedListener(new RecyclerView.OnItemClickedListener<IconTextItem>() {
            @Override
            public void onItemClicked(View itemView, IconTextItem item, int position) {

                if(item.getText().equals(App.str(R.string.coinpan))){
                    if(isInstallApp("com.coinpan.coinpan")) {
                        goCoinpanActivity();
                    }else{
                        showMessage(App.str(R.string.coinpan) + " " + App.str(R.string.not_install));
                    }

                }else if(item.getText().equals(App.str(R.string.binance))){
                    if(isInstallApp("com.binance.dev")) {
                        goBinanceActivity();
                    }else{
                        showMessage(App.str(R.string.binance) + " " + App.str(R.string.not_install));
                    }

                }else if(item.getText().equals(App.str(R.string.bithumb))){
                    if(isInstallApp("com.btckorea.bithumb")) {
                        goBithumbActivity();
                    }else{
                        showMessage(App.str(R.string.bithumb) + " " + App.str(R.string.not_install));
                    }


                }else if(item.getText().equals(App.str(R.string.upbit))){
                    if(isInstallApp("com.dunamu.exchange")) {
                        goUpbitActivity();
                    }else{
                        showMessage(App.str(R.string.upbit) + " " + App.str(R.string.not_install));
                    }

                }else if(item.getText().equals(App.str(R.string.app_shorcuts))){
                    showShortcutDialog();
                }

                binding.backdropBackdropLayout.closeLayout();
            }
        });

        binding.backdropRecycler2.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.backdropRecycler2.setAdapter(adapter2);
    }

    /**
     * Launches a fixed activity of another app by explicit ComponentName in a new task. Any
     * failure, such as ActivityNotFoundException when that class is missing or SecurityException
     * when it is not exported, is shown as a message. goUpbitActivity, goBithumbActivity and
     * goBinanceActivity follow the same steps with other component names.
     */
    public void goCoinpanActivity(){
        try {
            ComponentName cm = new ComponentName("com.coinpan.coinpan", "com.coinpan.coinpan.IntroActivity");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cm);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }catch (Exception e){
            showMessage(e.getMessage());
        }
    }

    public void goUpbitActivity(){
        try {
            ComponentName cm = new ComponentName("com.dunamu.exchange", "com.dunamu.exchange.view.activity.main.SplashActivity");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cm);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }catch (Exception e){
            showMessage(e.getMessage());
        }
    }


    public void goBithumbActivity(){


        try {
            ComponentName cm = new ComponentName("com.btckorea.bithumb", "com.btckorea.bithumb.MainActivity");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cm);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }catch (Exception e){
            showMessage(e.getMessage());
        }
    }

    public void goBinanceActivity(){


        try {
            ComponentName cm = new ComponentName("com.binance.dev", "com.binance.dev.SplashActivity");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cm);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }catch (Exception e){
            showMessage(e.getMessage());
        }
    }

    public void goPlaystore(String packageId){

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.putExtra("com.android.browser.application_id", "Sylerio");
        i.setData(Uri.parse("market://details?id=" + packageId));
        startActivity(i);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Counts a package as installed only when the package manager returns a launch intent for it.
     * A package without a launcher entry, or one not visible to this app, reads as not installed.
     */
    private boolean isInstallApp(String packagename) {
        boolean install = false;
        PackageManager pm = getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(packagename);
        if (intent != null) {
            install = true;
        }
        return install;
    }

    /**
     * Tints the icon at index selected blue and all others grey; a value outside 0..size-1 leaves
     * every icon grey.
     */
    public void selectMenu(int selected){

        for(int i = 0 ; i < menu.size() ; i ++){
            if(selected == i){
                menu.get(i).getIcon().setColorFilter(getResources().getColor(R.color.carbon_blue_600), PorterDuff.Mode.SRC_ATOP);
            }else{
                menu.get(i).getIcon().setColorFilter(getResources().getColor(R.color.carbon_grey_600), PorterDuff.Mode.SRC_ATOP);
            }

        }
    }

    @Override
    public void onBackPressed() {

        // Exit needs two presses within 3000 ms. Example: a press at t=10000 with press_time 0
        // differs by 10000, so only the quit message shows and press_time becomes 10000. A press
        // at 11500 differs by 1500, so the activity goes back and finishAffinity closes the task's
        // activities.
        if (System.currentTimeMillis() - press_time > 3000){
            showMessage(App.str( R.string.quit_app ));
        }else {
            super.onBackPressed();
            finishAffinity();
        }
        // Updated on every press, including one that only shows the message, so a press more than
        // 3 s after the last one starts over.
        press_time = System.currentTimeMillis();

    }

    /**
     * Starts the subscription flow with the details fetched at billing setup. While they are null,
     * before the query returns or after a failed setup, it shows a message instead.
     */
    public void proSubscribePro(){
        if( skuSubPro != null ){
            subscribe(skuSubPro);
        }else{
            App.showMessage("skuSubPro is null  (구글 계정 로그인상태를 확인해주세요)");
        }
    }

    public void proSubscribeOneClick(){
        if( skuSubOneClick != null ){
            subscribe(skuSubOneClick);
        }else{
            App.showMessage("skuSubPro is null  (구글 계정 로그인상태를 확인해주세요)");
        }
    }


    /**
     * FREE_PAGE_COUNT and PRO_PAGE_COUNT match the six and eight entries built in the two branches
     * of setTopRecyclerAdapter.
     */
    public static final int ITEM_ALREADY_OWNED = 7;
    public static final int FREE_PAGE_COUNT = 6;
    public static final int PRO_PAGE_COUNT = 8;

    /**
     * Purchase results from launchBillingFlow arrive here. Only an OK response with a non-null
     * list is handled, and pending or other non-PURCHASED states are skipped. A purchase listing
     * "pro" is matched before "one_click". Only unacknowledged purchases trigger the message,
     * acknowledgement and restart, so an already acknowledged purchase that is reported again does
     * nothing.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {

        int responseCode = billingResult.getResponseCode();

        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase: purchases) {

                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }

                if (purchase.getSkus().contains("pro")) {
                    if (!purchase.isAcknowledged()) {
                        showMessage("Pro purchase completed");
                        // acknowledgePurchase is asynchronous; restartApp runs right away without
                        // waiting for acknowledgePurchaseResponseListener.
                        handleAckPurchase(purchase);
                        restartApp();
                    }

                } else if (purchase.getSkus().contains("one_click")) {
                    if (!purchase.isAcknowledged()) {
                        showMessage("One Click purchase completed");
                        handleAckPurchase(purchase);
                        restartApp();
                    }

                }

            }
        }
    }

    /**
     * Sends an acknowledgement for the purchase token; the result is only logged by
     * acknowledgePurchaseResponseListener.
     */
    private void handleAckPurchase(Purchase purchase) {
        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
    }

    /**
     * Consumes the purchase by token; consumeListener logs OK or FAIL.
     */
    private void handleConsumePurchase(Purchase purchase) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        mBillingClient.consumeAsync(consumeParams, consumeListener);
    }

    /**
     * Created in initBillingProcessor. Every launch, acknowledge and consume call uses it, so
     * initBillingProcessor must run before any of them.
     */
    BillingClient mBillingClient;

    /**
     * Opens the billing screen for the given product; the outcome comes back through
     * onPurchasesUpdated, just as it does for subscribe.
     */
    private void purchase(SkuDetails skuDetails) {
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        mBillingClient.launchBillingFlow(this, flowParams);

    }

    ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
        @Override
        public void onConsumeResponse(BillingResult billingResult, String outToken) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                Dlog.e("onConsumeResponse OK");
            } else {
                Dlog.e("onConsumeResponse FAIL");
            }
        }
    };

    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            Dlog.e(billingResult.getDebugMessage());
        }
    };

    private void subscribe(SkuDetails skuDetails) {

        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        mBillingClient.launchBillingFlow(this, flowParams);
    }


    /**
     * Builds the BillingClient with this activity as purchase listener and pending purchases
     * enabled, then connects. After an OK setup it sends two separate SUBS queries, one for "pro"
     * and one for "one_click", and each callback stores the details whose SKU matches into its
     * field. The queries are asynchronous and may finish in either order, so both fields can still
     * be null right after onCreate.
     */
    public void initBillingProcessor(){

        mBillingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();

        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {

                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    List<String> skuList = new ArrayList<> ();
                    skuList.add("pro");

                    params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
                    mBillingClient.querySkuDetailsAsync(params.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult,
                                                                 List<SkuDetails> skuDetailsList) {

                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&  skuDetailsList != null) {
                                        for (SkuDetails skuDetails : skuDetailsList) {
                                                Dlog.e("########### skuDetails : " + skuDetails.toString());
                                                String sku = skuDetails.getSku();
                                                skuDetails.getPrice();

                                                // Only an exact "pro" SKU is kept; any other entry
                                                // in the response is logged and ignored.
                                                if ("pro".equals(sku)) {
                                                    skuSubPro = skuDetails;
                                                }

                                        }
                                    }
                                }
                            });


                    SkuDetailsParams.Builder params2 = SkuDetailsParams.newBuilder();
                    List<String> skuList2 = new ArrayList<> ();
                    skuList2.add("one_click");

                    params2.setSkusList(skuList2).setType(BillingClient.SkuType.SUBS);
                    mBillingClient.querySkuDetailsAsync(params2.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult,
                                                                 List<SkuDetails> skuDetailsList) {

                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&  skuDetailsList != null) {
                                        for (SkuDetails skuDetails : skuDetailsList) {
                                            Dlog.e("########### skuDetails : " + skuDetails.toString());
                                            String sku = skuDetails.getSku();
                                            skuDetails.getPrice();

                                            // Same matching as the first query, for the
                                            // "one_click" SKU and skuSubOneClick.
                                            if ("one_click".equals(sku)) {
                                                skuSubOneClick = skuDetails;
                                            }

                                        }
                                    }
                                }
                            });

                }
            }
            // The empty body leaves mBillingClient and the SKU fields unchanged on disconnect.
            @Override
            public void onBillingServiceDisconnected() {

            }
        });


    }
    
}
