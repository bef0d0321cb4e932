/*
 * Shows a list of settings rows, each with one control (switch, image, checkbox, text or spinner)
 * picked by the row's type. Each control is preloaded from the app preference named by the row's
 * pref key. Each user change goes to an OnItemClickListener as the pref key, the new value and the
 * row position; the adapter itself never writes preferences. Below each title, getTag builds a
 * grey summary from related preferences and getContent an enabled/disabled status or a
 * favorite-coin count. An empty result from either hides that text view.
 */
package sylerio.isi.com.sylerio.fragment.pump.adapter;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.RecyclerPumpSettingItemBinding;
import sylerio.isi.com.sylerio.utils.CommonUtil;

import java.util.List;

import lt.neworld.spanner.Spanner;
import lt.neworld.spanner.Spans;

public class BinanceFuturePumpSettingAdapter extends RecyclerView.Adapter<BinanceFuturePumpSettingAdapter.BindingViewBigHolder> implements Constant {

    /**
     * These codes are matched against PumpSettingBean.getType() in onBindViewHolder; any other
     * value leaves every control hidden.
     */
    public final static int TYPE_SWITCH = 1;
    public final static int TYPE_IMG = 2;
    public final static int TYPE_CHECKBOX = 3;
    public final static int TYPE_TEXT = 4;
    public final static int TYPE_SPINNER = 5;

    /**
     * Held by reference and returned as-is by getItems, so changes made through either are the
     * same list the adapter reads.
     */
    List<PumpSettingBean> items;
    OnItemClickListener listener;

    /**
     * Used only for the overlay-permission check on the popup checkbox.
     */
    Activity activity;

    public BinanceFuturePumpSettingAdapter(List<PumpSettingBean> items, OnItemClickListener listener, Activity activity){
        this.items = items;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same stored value, and onCreateViewHolder ignores viewType, so
        // all rows inflate one layout.
        return (int) App.getApp().getPref("view_type", 0);
    }

    @Override
    public BindingViewBigHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new BindingViewBigHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_pump_setting_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final BindingViewBigHolder holder, final int position) {
        final PumpSettingBean item = items.get(position);

        // Holders are recycled, so every control is hidden first; otherwise a row that last showed
        // a switch would keep it when rebound as a checkbox.
        holder.getBinding().Textview.setVisibility(View.GONE);
        holder.getBinding().Switch.setVisibility(View.GONE);
        holder.getBinding().Checkbox.setVisibility(View.GONE);
        holder.getBinding().Imageview.setVisibility(View.GONE);
        holder.getBinding().Spinner.setVisibility(View.GONE);
        switch (item.getType()){
            case TYPE_SWITCH:
                holder.getBinding().Switch.setVisibility(View.VISIBLE);
                // The stored value must be a Boolean for this cast; a missing key reads as false.
                holder.getBinding().Switch.setChecked((boolean)App.getApp().getPref(item.getPref(), false));
                // A click listener rather than a checked-change listener, so the setChecked call
                // during binding reports nothing; the position sent is the one captured at bind
                // time.
                holder.getBinding().Switch.setOnClickListener(view -> listener.onItemClick(item.getPref(), holder.getBinding().Switch.isChecked(), position));
                break;
            case TYPE_IMG:
                holder.getBinding().Imageview.setVisibility(View.VISIBLE);
                holder.getBinding().Imageview.setOnClickListener(view -> listener.onItemClick(item.getPref(), null, position));
                break;
            case TYPE_CHECKBOX:
                holder.getBinding().Checkbox.setVisibility(View.VISIBLE);
                holder.getBinding().Checkbox.setChecked((boolean)App.getApp().getPref(item.getPref(), false));
                // getPref() must be non-null here, since equals is called on it.
                if(item.getPref().equals("binance_future_pump_popup_enable")){
                    // The popup needs the overlay permission; report false when it is missing
                    holder.getBinding().Checkbox.setOnClickListener(view ->{
                        if(App.getApp().checkOveray(activity)){
                            listener.onItemClick(item.getPref(), holder.getBinding().Checkbox.isChecked(), position);
                        } else {
                            // The box keeps whatever checked state the click gave it until the row
                            // is rebound; only the reported value is forced to false.
                            listener.onItemClick(item.getPref(), false, position);
                        }
                    } );
                } else {
                    holder.getBinding().Checkbox.setOnClickListener(view -> listener.onItemClick(item.getPref(), holder.getBinding().Checkbox.isChecked(), position));
                }
                break;
            case TYPE_TEXT:
                holder.getBinding().Textview.setVisibility(View.VISIBLE);
                holder.getBinding().Textview.setOnClickListener(view -> listener.onItemClick(item.getPref(), null, position));
                break;
            case TYPE_SPINNER:
                holder.getBinding().Spinner.setVisibility(View.VISIBLE);
                // For pref keys without labels this is null, and the spinner is shown but not
                // configured here.
                CharSequence[] charSequences = getSpinnerItem(item.getPref());
                if(charSequences != null){
                    ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(App.getApp().getBaseContext(), R.layout.custom_spinner_item, charSequences);
                    adapter.setDropDownViewResource(R.layout.custom_spinner_drop_item);

                    holder.getBinding().Spinner.setAdapter(adapter);
                    // The stored index must lie within the label array, e.g. 0 to 13 for the
                    // candle-time labels.
                    holder.getBinding().Spinner.setSelection((int) App.getApp().getPref(item.getPref(), 0));

                    // Returning true on ACTION_DOWN consumes the touch, so the dropdown never
                    // opens while the service preference is true; every other touch passes
                    // through.
                    holder.getBinding().Spinner.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            // Candle time cannot be changed while the service is running
                            if(item.getPref().equals("binance_future_candle_time") && motionEvent.getAction() == MotionEvent.ACTION_DOWN
                                    && (boolean) App.getApp().getPref("binance_future_service_enable", false)){
                                App.showMessage(App.str(R.string.stop_binance_servcie));
                                return true;
                            }
                            return false;
                        }
                    });

                    // Android can also deliver this after the bind-time setSelection, so the
                    // listener may receive the stored index back without any user action.
                    holder.getBinding().Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // For spinners the reported value is the Integer index of the chosen
                            // label, not the label text.
                            listener.onItemClick(item.getPref(), i, position);
                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
                break;
        }
        // Reset for recycling like the controls above; a click listener left from an earlier bind
        // stays attached but cannot be reached while the view is gone.
        holder.getBinding().AdditionalView.setVisibility(View.GONE);
        if(item.isAdditional_setting()){
            holder.getBinding().AdditionalView.setVisibility(View.VISIBLE);
            holder.getBinding().AdditionalView.setOnClickListener(view -> listener.onSubItemClick(item.getPref(), position));
        }
        // SRC_IN paints every opaque pixel of the icon white, whatever its original colours.
        holder.getBinding().img.setColorFilter(ContextCompat.getColor(App.getApp(), R.color.white), PorterDuff.Mode.SRC_IN);
        holder.getBinding().img.setImageResource(item.getImg());
        holder.getBinding().title.setText(item.getTitle());

        holder.getBinding().tag.setVisibility(View.GONE);
        // getTag returns an empty spannable for keys it does not handle, which keeps the tag
        // hidden.
        Spannable tag = getTag(item.getPref());
        if(tag.length() > 0) {
            holder.getBinding().tag.setVisibility(View.VISIBLE);
            holder.getBinding().tag.setText(tag);
        }

        holder.getBinding().content.setVisibility(View.GONE);
        Spannable content = getContent(item.getPref());
        if(content.length() > 0) {
            holder.getBinding().content.setVisibility(View.VISIBLE);
            holder.getBinding().content.setText(content);
        }

    }

    /**
     * The stored spinner preference is an index into this array, so the label order is what gives
     * each saved number its meaning; any other key returns null.
     */
    public CharSequence[] getSpinnerItem(String pref){
        CharSequence[] sequence = null;
        switch (pref){
            case "bithumb_history_size":
            case "binance_futuer_history_size":
            case "upbit_history_size":
                sequence = new CharSequence[]{App.str(R.string.history_size_big),
                        App.str(R.string.history_size_small)};
                break;
            case "bithumb_candle_time":
            case "binance_future_candle_time":
            case "upbit_candle_time":
                // 14 labels, so valid stored indices are 0 to 13.
                sequence = new CharSequence[]{"1min","3min","5min","15min","30min","1H","4H","6H","8H", "12H", "1D", "3D", "1W", "1M"};
                break;
        }
        return sequence;
    }

    // Converts a three-digit progress value into a Korean amount label
    public String parseVolume(int progress){
        String result = "";

        // 1000 is the only value with four digits that the digit split below is not asked to
        // handle.
        if(progress == 1000){
            result = "10억";

        } else {
            // Zero-padding makes each of the three digits a place value: 125 becomes "125", giving
            // eok 1, cheonman 2 and baekman 5, which produces "1억2500만"; 30 gives "3000만"; 0 gives
            // an empty string.
            String value = String.format("%03d", progress);

            int eok = Integer.parseInt(""+value.charAt(0));
            int cheonman = Integer.parseInt(""+value.charAt(1));
            int baekman = Integer.parseInt(""+value.charAt(2));

            StringBuilder builder = new StringBuilder();
            if(eok > 0){
                builder.append(eok + "억");
            }
            // The sum is counted in units of 만, so a cheonman digit of 2 adds 2000 and a baekman
            // digit of 5 adds 500.
            int sum = cheonman * 1000 + baekman * 100;
            if(sum > 0){
                builder.append(sum + "만");
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * The value is in tenths of a percent and float division always prints a decimal: ("+", 25)
     * gives "+2.5%", ("+", 30) gives "+3.0%".
     */
    public String parseChangeRate(String pref, int value){

        return pref+(value/ 10.f) + "%";
    }

    /**
     * Builds the grey summary line under a row's title; the handled keys produce text and every
     * other key yields an empty spannable.
     */
    public Spannable getTag(String pref){
        Spanner spanner = new Spanner();

        switch (pref){
            case "binance_future_pump_rate_enable" :
                // The volume preference defaults to 1 and its text comes from
                // CommonUtil.getVolume2Progress; the change-rate preference defaults to 0, which
                // shows as "+0.0%".
                String strVolume = CommonUtil.getVolume2Progress((int) App.getApp().getPref("binance_future__pump_volume", 1));
                String strChangeRate = parseChangeRate("+", (int) App.getApp().getPref("binance_futuer_pump_rate", 0));
                ( spanner).append( App.str(R.string.volume)+" "+strVolume
                        , Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                spanner.append( " , "+App.str(R.string.change_rate) +" "+strChangeRate
                        , Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                break;

            case "binance_future_down_pump_rate_enable" :
                String strDownVolume = CommonUtil.getVolume2Progress((int) App.getApp().getPref("binance_future_down_pump_volume", 1));
                // Unlike the rising case, the falling-rate default is 1, so an unset preference
                // shows "-0.1%".
                String strDownChangeRate = parseChangeRate("-", (int) App.getApp().getPref("binance_future_down_pump_rate", 1));
                ( spanner).append( App.str(R.string.volume) + " "+strDownVolume
                        , Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                spanner.append( " , "+App.str(R.string.change_rate) +" "+strDownChangeRate
                        , Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                break;

            case "binance_future_speech_enable" :
                // Appends the label of each enabled spoken item in order, each followed by a
                // space; with none enabled the tag stays empty and is hidden.
                if((boolean) App.getApp().getPref("binance_future_speech_price", false))
                    ( spanner).append( App.str(R.string.currnet_price) + " "
                            , Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));

                if((boolean) App.getApp().getPref("binance_future_speech_volume", false))
                    spanner.append( App.str(R.string.volume) + " "
                            , Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));

                if((boolean) App.getApp().getPref("binance_future_speech_change_rate", false))
                    spanner.append( App.str(R.string.change_rate) + " "
                            , Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                break;
        }

        return spanner;
    }

    /**
     * Builds the status line for a row: green enable or red disable text for the toggle keys, a
     * favorite-coin count, or nothing for other keys.
     */
    public Spannable getContent(String pref){
        Spanner spanner = new Spanner();
        switch (pref){
            case "binance_future_pump_popup_enable" :
            case "binance_future_pump_rate_enable" :
            case "binance_future_down_pump_rate_enable" :
            case "binance_future_speech_enable" :
            case "binance_future_pump_update_enable" :
                // Only the preference named by the row's own key is read, and it must be a
                // Boolean.
                if((boolean)App.getApp().getPref(pref, false)) {
                    spanner.append(App.str(R.string.enable)
                            , Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_green_100)));
                } else {
                    spanner.append(App.str(R.string.disable)
                            , Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_red_100)));
                }
                break;
            case "binance_future_favorite_coin" :
                // An empty stored string means no favorites, shown as a red prompt to register
                // one.
                if(App.getApp().getPref(pref, "").equals("")) {
                    spanner.append(App.str(R.string.register_favorite_coin)
                            , Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_red_100)));
                } else {
                    // The count is the number of comma-separated entries: "BTC,ETH" gives 2, and
                    // because split drops trailing empty strings "BTC," gives 1.
                    spanner.append(App.getApp().getPref(pref, "").split(",").length + App.str(R.string.registered_favorite_coin)
                            , Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_green_100)));
                }
                break;
        }

        return spanner;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Binds the inflated row once when the holder is created, so each bind reuses the same binding
     * instead of looking views up again.
     */
    public class BindingViewBigHolder extends RecyclerView.ViewHolder {
        private RecyclerPumpSettingItemBinding binding;
        public BindingViewBigHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public RecyclerPumpSettingItemBinding getBinding(){
            return binding;
        }
    }

    /**
     * T depends on the control: Boolean for switches and checkboxes, null for images and text,
     * Integer for spinners. The adapter holds the listener as a raw type, so these values are
     * passed unchecked.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(String pref, T value, int position);
        void onSubItemClick(String pref, int position);
    }

    /**
     * Returns the same list the adapter reads, not a copy.
     */
    public List<PumpSettingBean> getItems() {
        return items;
    }
}
