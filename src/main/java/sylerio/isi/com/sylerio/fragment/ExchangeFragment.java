/*
 * Polls an exchange quote endpoint every 3.1 seconds and turns each symbol's per-exchange arrays
 * into ExchangePrice2 rows for the chosen reference exchange. It posts the list on the EventBus
 * for the child quote or bubble fragment to show. start() sends one request at once and then
 * drives requestExchangePrice() from a static Timer; stop() cancels it, and start() calls stop()
 * first so its calls never stack timers. For each row that passes the volume-hide filter, alarm()
 * checks traded value and premium against per-symbol baselines in kpAlarmMap. Through
 * checkKpAlarm() it raises a notification and records a status in latestAlarmTime, which
 * checkAlarmPined() shows on the row for a while. The settings dialog edits the preference keys
 * that these methods read on every poll.
 */
package sylerio.isi.com.sylerio.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.exchange.ExchangePrice2;
import sylerio.isi.com.sylerio.bus.BusEvent;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.custom.SymbolsSelectDialog2;
import sylerio.isi.com.sylerio.databinding.DialogKpAlarmSettingLayoutBinding;
import sylerio.isi.com.sylerio.databinding.FragmentExchangeBinding;
import sylerio.isi.com.sylerio.utils.CommonUtil;
import sylerio.isi.com.sylerio.utils.Dlog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExchangeFragment extends Fragment implements Constant {
    /**
     * Static, so it is shared across instances; start() and stop() are the only methods here that
     * assign it.
     */
    public static Timer timer;
    private static final int SCAN_PERIOD = 3100;
    Handler handler = new Handler();
    FragmentExchangeBinding binding;
    /**
     * Replaced as a whole on each successful poll and never edited in place; it is null until the
     * first response, and updateItem() posts it as it is.
     */
    List<ExchangePrice2> items;
    /**
     * Collects every symbol key seen in any response, including rows that were skipped or hidden;
     * nothing here removes entries, and getAllSymbol() feeds them to the exclude picker.
     */
    public Set<String> all_symbols = new HashSet<>();
    /**
     * Index into each symbol's c, p, q and t arrays, set from the toggle group.
     */
    int standard_exchange = 0; // 0 upbit 1 bithumb 2 binance
    /**
     * Per-symbol baseline: the q values from the previous poll and the premiums from the first
     * sighting or the last alert.
     */
    Map<String,KpAlarm> kpAlarmMap = new HashMap<>();
    /**
     * Per-symbol JSON holding the timestamp and status (1 up, 2 down) of the latest alert, read by
     * checkAlarmPined().
     */
    Map<String,JSONObject> latestAlarmTime = new HashMap<>();
    DecimalFormat dc = new DecimalFormat("###,###,###,###");

    /**
     * Holder idiom: the JVM creates INSTANCE on the first access to LazyHolder, so newInstance()
     * always returns that one fragment, and its fields (exchange choice, baselines) outlast its
     * views.
     */
    private static class LazyHolder {
        private static final ExchangeFragment INSTANCE = new ExchangeFragment();
    }

    public static ExchangeFragment newInstance() {
        return ExchangeFragment.LazyHolder.INSTANCE;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExchangeBinding.inflate(inflater,container,false);
        // The switch starts from the same preference the timer task reads, so turning it off
        // pauses polling without cancelling the Timer.
        binding.autoUpdateEnable.setChecked(App.getApp().getPref("PREF_EXCHANGE_UPDATE_ENABLE",true));
        binding.autoUpdateEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                App.getApp().setPref("PREF_EXCHANGE_UPDATE_ENABLE",b);
            }
        });
        binding.swapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isQuote records which child is in R.id.container; the icon shows the view that
                // the next tap switches to.
                if(isQuote){
                    binding.swapView.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_view_list_24));
                    getChildFragmentManager().beginTransaction().replace(R.id.container,ExchangeBubbleFragment.newInstance()).commit();
                    isQuote = false;
                }else{
                    binding.swapView.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_bubble_chart_24));
                    getChildFragmentManager().beginTransaction().replace(R.id.container,ExchangeQuoteFragment.newInstance()).commit();
                    isQuote = true;
                }
            }
        });

        // Pro users get a tinted settings icon, and the same check gates the dialog below.
        if(App.getApp().isPro())
            binding.setting.setColorFilter(ContextCompat.getColor(App.getApp(), R.color.carbon_blue_600), PorterDuff.Mode.SRC_IN);

        binding.setting.setOnClickListener(view -> {
            if(App.getApp().isPro()) {
                showAlarmSettingAddDialog();
            }else {
                App.getApp().showNoticeNotification("프리미엄 변동 알림 기능 제한","프로 구독자 전용 기능입니다",null);
            }
        });

        binding.toggleGroup.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                // The group also reports the button being unchecked, and only the newly checked
                // one changes the exchange. The reposted items still hold rows built for the old
                // index until the next poll replaces them.
                if(isChecked){
                    switch (checkedId){
                        case R.id.upbit: standard_exchange = 0; break;
                        case R.id.bithumb: standard_exchange = 1; break;
                        case R.id.binance: standard_exchange = 2; break;
                    }
                    EventBus.getDefault().post(new BusEvent(EVENT_EXCHANGE_CHANGE, standard_exchange));
                    updateItem();
                }
            }
        });

        // Restores the checked button from standard_exchange, which the singleton keeps across
        // view recreation. Because the listener is already attached, a change of checked state
        // here also broadcasts the exchange.
        switch (standard_exchange){
            case 0:
                MaterialButton upbitbutton = binding.toggleGroup.findViewById(R.id.upbit);
                upbitbutton.setChecked(true);
                break;
            case 1:
                MaterialButton bithumbbutton = binding.toggleGroup.findViewById(R.id.bithumb);
                bithumbbutton.setChecked(true);
                break;
            case 2:
                MaterialButton binancebutton = binding.toggleGroup.findViewById(R.id.binance);
                binancebutton.setChecked(true);
                break;
        }


        // The quote list is always the first child shown, so isQuote is reset to match whatever it
        // was before.
        getChildFragmentManager().beginTransaction().replace(R.id.container, ExchangeQuoteFragment.newInstance()).commit();
        isQuote = true;

        return binding.getRoot();
    }
    boolean isQuote = true;

    /**
     * Builds a fresh list from one response and swaps it into items. A parse error on any symbol
     * aborts the whole pass through the outer catch, leaving items and the screen unchanged.
     */
    public void requestExchangePrice(){
        App.getApp().getSylerioApi().getExchangeQuote2().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if(response!=null && response.isSuccessful()){
                        String body = response.body().string();
                        JSONObject res = new JSONObject(body);
                        // usd2krw sits beside the symbol keys; it is saved only when positive and
                        // removed so that the key loop below sees symbols only.
                        if(res.has("usd2krw")){
                            float usd2krw = Float.parseFloat(res.getString("usd2krw"));
                            if(usd2krw>0)
                                App.getApp().setPref("usd2krw",usd2krw);
                            res.remove("usd2krw");
                        }
                        Iterator<String> keys_iter = res.keys();
                        List<ExchangePrice2> items = new ArrayList<>();
                        while(keys_iter.hasNext()){
                            String symbol = keys_iter.next();
                            all_symbols.add(symbol);
                            JSONObject jo = res.getJSONObject(symbol);
                            // Each array has one slot per exchange; a symbol with a null c at the
                            // selected index is left out of the list and gets no alarm check.
                            if(!jo.getJSONArray("c").isNull(standard_exchange)){
                                ExchangePrice2 ep = new ExchangePrice2(symbol,
                                        jo.getJSONArray("c"),
                                        jo.getJSONArray("p"),
                                        jo.getJSONArray("q"),
                                        jo.getJSONArray("t"),
                                        standard_exchange
                                );

                                // Hides rows whose reference-exchange traded value is below the
                                // setting times 1E8; e.g. the default 5 hides anything under
                                // 500,000,000. A null standard_q never hides, and hidden rows get
                                // no alarm check.
                                boolean filter = App.getApp().getPref("PREF_EXCHANGE_ALARM_HIDE_EANBLE",false)
                                        && ep.standard_q!=null && (ep.standard_q < (App.getApp().getPref("PREF_EXCHANGE_ALARM_HIDE_VOLUME",5) * 1E08));

                                if(!filter){
                                    // Excluded symbols skip alarm checks but still show. With
                                    // alarms off, both maps are cleared, so turning alarms back on
                                    // starts from fresh baselines instead of stale ones.
                                    if(App.getApp().getPref("PREF_EXCHANGE_ALARM_EANBLE2",false)) {
                                        String exclude_symbols = App.getApp().getPref("PREF_EXCHANGE_ALARM_EXCLUDE_SYMBOL", "");
                                        // An empty preference splits into one empty string, which
                                        // matches no symbol.
                                        Set<String> exclude_symbol_set = new HashSet<>(Arrays.asList(exclude_symbols.split(",")));
                                        if (!exclude_symbol_set.contains(ep.getSymbol())) {
                                            alarm(ep);
                                            // Read after alarm(), so an alert fired during this
                                            // poll already shows on the row.
                                            ep.setAlarmStatus(checkAlarmPined(latestAlarmTime.get(symbol)));
                                        }
                                    }else{
                                        latestAlarmTime.clear();
                                        kpAlarmMap.clear();
                                    }
                                    items.add(ep);
                                }
                            }


                        }
                        ExchangeFragment.this.items = items;
                        updateItem();
                    } else {
                        response.errorBody();
                    }
                } catch (Exception e){
                    // Any exception, including a missing body or bad JSON, is only logged.
                    Dlog.e(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Dropping the baselines on a network failure means the next successful poll only
                // records new ones, so nothing is compared across the gap.
                Dlog.e(t.getMessage());
                latestAlarmTime.clear();
                kpAlarmMap.clear();
            }
        });
    }

    /**
     * Posts whatever items holds, which is null before the first successful response.
     */
    public void updateItem(){
        EventBus.getDefault().post(new BusEvent(EVENT_EXCHANGE_QUOTE, items));
    }

    /**
     * Returns the stored status (1 up, 2 down) while the alert is younger than the pin time in
     * seconds, and 0 otherwise. With a pin time of 30, i.e. 30,000 ms, a 12 s old alert still
     * returns its status and a 31 s old one returns 0. A missing entry or key also gives 0.
     */
    public int checkAlarmPined(JSONObject item){
        if(item!=null && item.has("timestamp") && item.has("status")){
            try {
                long timestamp = item.getLong("timestamp");
                long now = System.currentTimeMillis();
                if((now - timestamp) < (App.getApp().getPref("PREF_EXCHANGE_ALARM_PIN_TIME",30)*1000)){
                    return item.getInt("status");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
    /**
     * The first poll of a symbol only stores a baseline. Later polls check each exchange slot: an
     * alert needs q to rise by at least the volume setting since the last poll and the premium to
     * move past the rate setting since the last alert.
     */
    public void alarm(ExchangePrice2 item){
        JSONArray std_quotes = item.getQ(); // 업비트0 빗썸1 바이낸스2
        Double[] premiums = item.getPremium();

        if(kpAlarmMap.get(item.getSymbol())==null){
            kpAlarmMap.put(item.getSymbol(), new KpAlarm(item.getQ(),item.getPremium()));
        }else {
            KpAlarm kpAlarm = kpAlarmMap.get(item.getSymbol());
            for(int i=0; i<std_quotes.length(); i++){
                // Slots with no quote or no premium in this poll are skipped.
                if(!std_quotes.isNull(i) && (premiums[i]!=null)){
                    try {
                        // Change in q since the previous poll; a null slot in the previous quotes
                        // makes getDouble throw, which lands in the catch.
                        double diff_quote = std_quotes.getDouble(i) - kpAlarm.quotes.getDouble(i);
                        // The default 10000 becomes 100,000,000, so q must rise by at least that
                        // much within one interval.
                        if((App.getApp().getPref("PREF_EXCHANGE_ALARM_VOLUME",10000) * 10000L) <= diff_quote){ //거래대금은 만원단위->원단위로 변환해야함
                            // compare_premium keeps the premium from creation or from the last
                            // alert, so small moves add up across polls until one passes the rate.
                            if(kpAlarm.compare_premium[i]!=null){
                                String exchange = "";
                                String link = "";
                                switch (i){
                                    // Links join the t entry and the symbol as "<t>-<symbol>" for
                                    // index 0 and "<symbol>_<t>" for index 1; binance gets an
                                    // empty link.
                                    case 0: exchange = "upbit"; link=item.getT().getString(i)+"-"+item.getSymbol(); break;
                                    case 1: exchange = "bithumb"; link=item.getSymbol()+"_"+item.getT().getString(i); break;
                                    case 2: exchange = "binance"; break;
                                }
                                JSONObject status = checkKpAlarm(item,
                                        exchange,
                                        link,
                                        diff_quote,
                                        kpAlarm.compare_premium[i],
                                        premiums[i]
                                );
                                // Only an alert moves the premium baseline and the pinned status;
                                // without one, the old premium stays for the next comparison.
                                if(status!=null){
                                    kpAlarm.compare_premium[i] = premiums[i];
                                    latestAlarmTime.put(item.getSymbol(),status);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A JSON error drops every symbol's baseline, not just this one; this
                        // symbol is stored again below with the current quotes.
                        Dlog.e(e.getMessage());
                        kpAlarmMap.clear();
                    }
                }
            }
            // The quote baseline moves on every poll, once every exchange index has been compared
            // with it, so the volume rule applies to the growth over one interval, about 3.1 s.
            kpAlarm.quotes = std_quotes;
            kpAlarmMap.put(item.getSymbol(), kpAlarm); //이전 거래대금 업데이트
        }
    }

    /**
     * The threshold is the setting times 0.1 percentage points; the default 10 gives 1.0. Prev
     * 3.20 and new 4.50 (diff 1.30) alerts with "... 1.30% 상승" and status 1, and a fall gives
     * status 2. The status is returned even when do-not-disturb hides the notification, so the row
     * is still pinned.
     */
    public JSONObject checkKpAlarm(ExchangePrice2 item, String exchange, String link, double q_diff, double prev_kp, double new_kp){
        double diff = new_kp - prev_kp;
        if(Math.abs(diff) > (App.getApp().getPref("PREF_EXCHANGE_ALARM_CHGRATE",10) * 0.1) ){ //10 -> 1 로 변환
            String title = getExchangeName(exchange) + " "+item.getSymbol()+" 프리미엄 "+ String.format("%.2f",diff) + "% " + (diff>=0 ? "상승":"하락");
            // q_diff is shown in units of 1E8, so 250,000,000 becomes "2.50억".
            String body = "현재 프리미엄 : " + String.format("%.2f",new_kp) + "%, 거래대금 "+ String.format("%.2f",(q_diff/100000000))+"억";
            // Equivalent to: disturb is off, or CommonUtil.checkTime() returns false.
            if(!App.getApp().getPref("disturb",false)
                    || (App.getApp().getPref("disturb",false) && !CommonUtil.checkTime()))
                App.getApp().showExchangeKpAlarmNotification(title, body, exchange, link);
            JSONObject status = new JSONObject();
            try {
                status.put("timestamp",System.currentTimeMillis());
                status.put("status",((diff>=0) ? 1 : 2));
                return status;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Only upbit and bithumb have names; any other value, binance included, gives an empty string,
     * so its title starts with a space.
     */
    public String getExchangeName(String exchange){
        switch (exchange){
            case "upbit": return App.str(R.string.upbit);
            case "bithumb": return App.str(R.string.bithumb);
        }
        return "";
    }


    /**
     * The first request goes out at once. The task then runs every SCAN_PERIOD ms on the Timer's
     * own thread and skips the request while auto update is off.
     */
    public void start(){
        stop();
        requestExchangePrice();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(App.getApp().getPref("PREF_EXCHANGE_UPDATE_ENABLE",true))
                    requestExchangePrice();
            }
        }, SCAN_PERIOD, SCAN_PERIOD);
    }

    public void stop(){
        // A cancelled Timer cannot schedule again, so nulling it lets start() create a new one and
        // makes a repeat stop() do nothing.
        if(timer!=null){
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns a new list, so callers can change it without touching all_symbols; it is empty until
     * a response has been parsed.
     */
    public List<String> getAllSymbol(){
        List<String> rtn = new ArrayList<>();
        if(all_symbols!=null && all_symbols.size()>0){
            for(String symbol : all_symbols){
                rtn.add(symbol);
            }
        }
        return rtn;
    }

    Dialog kp_setting_dialog;
    boolean alarm_enable;
    boolean hide_enable;
    int chgrate;
    int volume;
    int hide_volume;
    int pinTime;
    DialogKpAlarmSettingLayoutBinding alarmSettingBinding;
    /**
     * The dialog edits copies held in fields, and preferences change only on save, so closing it
     * discards edits. Saved values take effect on the next poll, since requestExchangePrice() and
     * the alarm methods read preferences every time.
     */
    public void showAlarmSettingAddDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // binding.container is passed only for layout parameters; the view is not attached to it.
        alarmSettingBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_kp_alarm_setting_layout, binding.container, false);


        chgrate = App.getApp().getPref("PREF_EXCHANGE_ALARM_CHGRATE",10);
        volume = App.getApp().getPref("PREF_EXCHANGE_ALARM_VOLUME",10000);
        hide_volume = App.getApp().getPref("PREF_EXCHANGE_ALARM_HIDE_VOLUME",5);
        pinTime = App.getApp().getPref("PREF_EXCHANGE_ALARM_PIN_TIME",30);
        alarm_enable = App.getApp().getPref("PREF_EXCHANGE_ALARM_EANBLE2",false);
        hide_enable = App.getApp().getPref("PREF_EXCHANGE_ALARM_HIDE_EANBLE",false);

        // Each switch shows or hides its detail section and copies its state into the matching
        // field.
        if(alarm_enable) alarmSettingBinding.enableLayout.setVisibility(View.VISIBLE);
        else alarmSettingBinding.enableLayout.setVisibility(View.GONE);

        alarmSettingBinding.enable.setChecked(alarm_enable);
        alarmSettingBinding.enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b) alarmSettingBinding.enableLayout.setVisibility(View.VISIBLE);
                else alarmSettingBinding.enableLayout.setVisibility(View.GONE);
                alarm_enable = b;
            }
        });

        if(hide_enable) alarmSettingBinding.hideEnableLayout.setVisibility(View.VISIBLE);
        else alarmSettingBinding.hideEnableLayout.setVisibility(View.GONE);

        alarmSettingBinding.hideEnable.setChecked(hide_enable);
        alarmSettingBinding.hideEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b) alarmSettingBinding.hideEnableLayout.setVisibility(View.VISIBLE);
                else alarmSettingBinding.hideEnableLayout.setVisibility(View.GONE);
                hide_enable = b;
            }
        });


        alarmSettingBinding.hideVolume.setText(hide_volume+"");
        alarmSettingBinding.hideVolume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text keeps the last number, so clearing the box does not reset the field;
                // save checks for empty boxes instead.
                if (editable.length() > 0) {
                    hide_volume = Integer.parseInt(editable.toString());
                }
            }
        });

        alarmSettingBinding.excludeSymbol.setText(getExcludeSymbolCountStr());
        // The picker needs symbols from at least one parsed response; it gets the saved exclude
        // list and refreshes the count after its own save.
        alarmSettingBinding.excludeSymbol.setOnClickListener(v -> {
            List<String> symbolItems = getAllSymbol();
            if(symbolItems.size()>0) {
                String exclude_symbols = App.getApp().getPref("PREF_EXCHANGE_ALARM_EXCLUDE_SYMBOL", "");
                List<String> exclude = new ArrayList<>(Arrays.asList(exclude_symbols.split(",")));
                SymbolsSelectDialog2 sid = new SymbolsSelectDialog2("upbit", symbolItems, exclude, new SymbolsSelectDialog2.OnSaveListener() {
                    @Override
                    public void onSave() {
                        alarmSettingBinding.excludeSymbol.setText(getExcludeSymbolCountStr());
                    }
                });
                sid.show(getChildFragmentManager(), "SymbolsSelectDialog");
            }else{
                App.showMessage("심볼 정보를 불러오지 못하였습니다.");
            }
        });


        // Progress is in tenths of a percent: 15 shows "1.50% 이상", the same scale checkKpAlarm()
        // applies.
        alarmSettingBinding.chgrate.setProgress(chgrate);
        alarmSettingBinding.chgrate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                chgrate = i;
                alarmSettingBinding.chgrateValue.setText( String.format("%.2f",(i*0.1))+"% 이상");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        alarmSettingBinding.volume.setText(volume+"");
        alarmSettingBinding.volume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    volume = Integer.parseInt(editable.toString());
                }
            }
        });

        alarmSettingBinding.pineTime.setText(pinTime+"");
        alarmSettingBinding.pineTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    pinTime = Integer.parseInt(editable.toString());
                }
            }
        });

        alarmSettingBinding.volume.setText(volume+"");
        alarmSettingBinding.pineTime.setText(pinTime+"");
        // Sets the label once on open, because setProgress ran before the listener was attached.
        alarmSettingBinding.chgrateValue.setText( String.format("%.2f",(chgrate*0.1))+"% 이상");


        // Volume and pin time must be filled, and hide volume only when hiding is on. Hide volume
        // is saved only in that case too, so otherwise its old value stays.
        alarmSettingBinding.save.setOnClickListener(v -> {
            if(TextUtils.isEmpty(alarmSettingBinding.volume.getText().toString())
                    || TextUtils.isEmpty(alarmSettingBinding.pineTime.getText().toString())) {
                App.showMessage("입력 값을 모두 채워주세요");
                return;
            }

            if(hide_enable && TextUtils.isEmpty(alarmSettingBinding.hideVolume.getText().toString())){
                App.showMessage("숨김 거래대금 값을 입력햊 주세요");
                return;
            }

            App.getApp().setPref("PREF_EXCHANGE_ALARM_CHGRATE",chgrate);
            App.getApp().setPref("PREF_EXCHANGE_ALARM_VOLUME",volume);
            App.getApp().setPref("PREF_EXCHANGE_ALARM_PIN_TIME",pinTime);
            App.getApp().setPref("PREF_EXCHANGE_ALARM_EANBLE2",alarm_enable);
            App.getApp().setPref("PREF_EXCHANGE_ALARM_HIDE_EANBLE",hide_enable);
            if(hide_enable){
                App.getApp().setPref("PREF_EXCHANGE_ALARM_HIDE_VOLUME",hide_volume);
            }


            if(kp_setting_dialog!=null && kp_setting_dialog.isShowing()){
                kp_setting_dialog.dismiss();
            }
        });

        alarmSettingBinding.close.setOnClickListener(v -> {
            if(kp_setting_dialog!=null && kp_setting_dialog.isShowing())
                kp_setting_dialog.dismiss();
        });

        builder.setView(alarmSettingBinding.getRoot());
        kp_setting_dialog = builder.create();
        kp_setting_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Clears the binding so the dismissed views are not held; the next
                // showAlarmSettingAddDialog() inflates a new one.
                alarmSettingBinding = null;
            }
        });
        kp_setting_dialog.show();
    }

    /**
     * The empty case is needed because splitting an empty string yields one element; "A,B" gives
     * "2 Symbols".
     */
    public String getExcludeSymbolCountStr(){
        String exclude_item = App.getApp().getPref("PREF_EXCHANGE_ALARM_EXCLUDE_SYMBOL","");
        if(exclude_item.equalsIgnoreCase("")){
            return "0 Symbols";
        }else{
            return exclude_item.split(",").length + " Symbols";
        }
    }

    /**
     * quotes is the q array from the previous poll; compare_premium holds the premiums from the
     * first sighting or the last alert.
     */
    public class KpAlarm{
        JSONArray quotes;
        Double[] compare_premium;
        public KpAlarm(JSONArray quotes){
            this.quotes = quotes;
        }
        public KpAlarm(JSONArray quotes, Double[] compare_premium){
            this.quotes = quotes;
            this.compare_premium = compare_premium;
        }
    }
}
