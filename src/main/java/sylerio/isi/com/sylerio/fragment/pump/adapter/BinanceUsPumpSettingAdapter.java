/*
 * Shows a list of Binance US pump-alert settings as RecyclerView rows and reports user changes to
 * a caller-supplied listener, which also handles saving them. Each row reads its current value
 * from App preferences when bound. onBindViewHolder turns on exactly one control per row from the
 * item's type, then fills the tag and content text lines. getTag and getContent build those lines
 * from other stored preferences. Preference changes appear only when a row is rebound.
 */
package sylerio.isi.com.sylerio.fragment.pump.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PorterDuff;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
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

public class BinanceUsPumpSettingAdapter extends RecyclerView.Adapter<BinanceUsPumpSettingAdapter.BindingViewBigHolder> implements Constant {
    /**
     * Kept by reference: getItems hands back this same list, and getItemCount and onBindViewHolder
     * index into it.
     */
    List<PumpSettingBean> items;
    OnItemClickListener listener;
     /**
      * Only used by the popup checkbox, which passes it to App.getApp().checkOveray before it
      * reports a tick.
      */
     Activity activity;
    public static final int TYPE_SWITCH = 1;
    public static final int TYPE_IMG = 2;
    public static final int TYPE_CHECKBOX = 3;
    public static final int TYPE_TEXT = 4;
    public static final int TYPE_SPINNER = 5;
    public BinanceUsPumpSettingAdapter(List<PumpSettingBean> items, OnItemClickListener listener, Activity activity){
        this.items = items;
        this.listener = listener;
        this.activity = activity;
    }
    /**
     * T depends on the control: a Boolean checked state for switch and checkbox, null for image
     * and text, and an Integer index for spinner rows.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(String pref, T  isChecked, int position);
        void onSubItemClick(String pref, int position);
    }
    @Override
    public int getItemViewType(int position) {
        // Every position gets the same value from the "view_type" preference. onCreateViewHolder
        // ignores viewType, so every row inflates the same layout.
        return App.getApp().getPref("view_type", Integer.valueOf(0));
    }

    @NonNull
    @Override
    public BindingViewBigHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_pump_setting_item, parent, false);
        return new BindingViewBigHolder(v);
    }
    @Override
    public void onBindViewHolder(@NonNull BindingViewBigHolder holder, int position) {
        final  PumpSettingBean  item = items.get(position);
        // Holders are recycled, so all five controls are hidden first. Otherwise a row could keep
        // a control shown for an earlier item. A type outside the five constants leaves all of
        // them hidden.
        holder.binding.Textview.setVisibility(View.GONE);
        holder.binding.Switch.setVisibility(View.GONE);
        holder.binding.Checkbox.setVisibility(View.GONE);
        holder.binding.Imageview.setVisibility(View.GONE);
        holder.binding.Spinner.setVisibility(View.GONE);
        switch (item.getType()) {
            case TYPE_SWITCH:
                holder.binding.Switch.setVisibility(View.VISIBLE);
                // The stored state is applied before the click listener is attached, so restoring
                // it does not call the listener.
                holder.binding.Switch.setChecked(App.getApp().getPref(item.getPref(),Boolean.valueOf(false)));
                holder.binding.Switch.setOnClickListener(v -> {
                    // The listener gets the switch's state after the click toggled it, plus the
                    // position captured when the row was bound.
                    listener.onItemClick(item.getPref(), holder.binding.Switch.isChecked(),position);
                });
                break;
            case TYPE_CHECKBOX:
                holder.binding.Checkbox.setVisibility(View.VISIBLE);
                holder.binding.Checkbox.setChecked(App.getApp().getPref(item.getPref(),Boolean.valueOf(false)));
                if(item.getPref().equals("binance_us_pump_popup_enable")){
                    holder.binding.Checkbox.setOnClickListener(v -> {
                        // When checkOveray returns false, the listener is told false whatever the
                        // box now shows, so the caller can leave the popup setting off.
                        if(App.getApp().checkOveray(activity)) {
                            listener.onItemClick(item.getPref(), holder.binding.Checkbox.isChecked(),position);
                        }else{
                            listener.onItemClick(item.getPref(), false,position);
                        }
                    });

                }else {
                    holder.binding.Checkbox.setOnClickListener(v -> {
                        listener.onItemClick(item.getPref(), holder.binding.Checkbox.isChecked(),position);
                    });
                }
                break;
            case TYPE_IMG:
                holder.binding.Imageview.setVisibility(View.VISIBLE);
                holder.binding.Imageview.setOnClickListener(v -> {
                    listener.onItemClick(item.getPref(), null,position);
                });
                break;
            case TYPE_TEXT:
                holder.binding.Textview.setVisibility(View.VISIBLE);
                holder.binding.Textview.setOnClickListener(v -> {
                    listener.onItemClick(item.getPref(), null,position);
                });
                break;
            case TYPE_SPINNER:
                holder.binding.Spinner.setVisibility(View.VISIBLE);
                // Rows whose pref has no entry list get null here. Their spinner is shown, but
                // this bind sets no adapter or listeners on it.
                CharSequence[]  spinnerItems = getSpinnerItem(item.getPref());
                if(spinnerItems!=null) {
                    ArrayAdapter typeAdapter = new ArrayAdapter(App.getApp().getBaseContext(), R.layout.custom_spinner_item, spinnerItems);
                    typeAdapter.setDropDownViewResource(R.layout.custom_spinner_drop_item);
                    holder.binding.Spinner.setAdapter(typeAdapter);
                    // The stored preference is an index into getSpinnerItem's array. For example,
                    // 4 selects "30min" for candle-time prefs.
                    holder.binding.Spinner.setSelection(App.getApp().getPref(item.getPref(),Integer.valueOf(0)) );
                    holder.binding.Spinner.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // The candle time can't be changed while the Binance US service is running
                            if(item.getPref().equals("binance_futureus_candle_time") ) {
                                // Returning true consumes the ACTION_DOWN, so the drop-down never
                                // opens. Every other event, and every other pref, falls through to
                                // false and keeps normal spinner behaviour.
                                if(event.getAction() == MotionEvent.ACTION_DOWN && App.getApp().getPref("binance_us_service_enable",Boolean.valueOf(false))) {
                                    App.showMessage(App.str(R.string.stop_binance_servcie));
                                    return true;
                                }
                            }
                            return false;
                        }
                    });
                    holder.binding.Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int selected, long id) {
                            // The selected index, not its label, goes to the listener, so the
                            // caller stores a number that matches the order of the array.
                            listener.onItemClick(item.getPref(),  selected, position);
                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
                break;
        }


        // Reset on every bind for the same recycling reason as the controls above. Only items
        // flagged with an additional setting get the extra button and its sub-item callback.
        holder.binding.AdditionalView.setVisibility(View.GONE);
        if(item.isAdditional_setting()){
            holder.binding.AdditionalView.setVisibility(View.VISIBLE);
            holder.binding.AdditionalView.setOnClickListener(v -> {
                listener.onSubItemClick(item.getPref(),position);
            });
        }
        // The icon is tinted white with SRC_IN, so only its shape shows, in white.
        holder.binding.img.setColorFilter(ContextCompat.getColor(App.getApp(), R.color.white), PorterDuff.Mode.SRC_IN);
        holder.binding.img.setImageResource(item.getImg());
        holder.binding.title.setText(item.getTitle());
        holder.binding.tag.setVisibility(View.GONE);
        Spannable tag =  getTag(item.getPref());
        // getTag and getContent return an empty span for prefs they don't handle, and a zero
        // length hides the line.
        if(tag.length()> 0) {
            holder.binding.tag.setVisibility(View.VISIBLE);
            holder.binding.tag.setText(tag);
        }
        holder.binding.content.setVisibility(View.GONE);
        Spannable content =  getContent(item.getPref());
        if(content.length() > 0) {
            holder.binding.content.setVisibility(View.VISIBLE);
            holder.binding.content.setText(content);
        }
    }
    /**
     * Returns the labels for a spinner pref, or null for any pref not listed. Three candle-time
     * prefs share one 14-entry list, and three history-size prefs share a two-entry list.
     */
    public CharSequence[] getSpinnerItem(String pref){
        CharSequence[] result = null;
        switch (pref){
            case "upbit_candle_time":
            case "bithumb_candle_time":
            case "binance_futureus_candle_time":
                result = new CharSequence[14] ;
                result[0] = "1min";
                result[1] = "3min";
                result[2] = "5min";
                result[3] = "15min";
                result[4] = "30min";
                result[5] = "1H";
                result[6] = "4H";
                result[7] = "6H";
                result[8] = "8H";
                result[9] = "12H";
                result[10] = "1D";
                result[11] = "3D";
                result[12] = "1W";
                result[13] = "1M";
                break;
            case "upbit_history_size":
            case "bithumb_history_size":
            case "binance_us_history_size":
                result = new CharSequence[2];
                result[0] = App.str(R.string.history_size_big);
                result[1] = App.str(R.string.history_size_small);
                break;
        }
        return result;
    }



    /**
     * Turns a 0–1000 slider value into a Korean money string. The first digit of the zero-padded
     * value counts 억, and the next two digits give 만 in thousands and hundreds. For example, 125
     * gives "1억2500만", 7 gives "700만", and 0 gives an empty string.
     */
    public String parseVolume(int progress) {
        // 1000 would not fit three padded digits, so it is returned as a fixed string.
        if(progress == 1000) {
            return "10억";
        }else {

            String value = String.format("%03d", progress);
            int head = Integer.parseInt(value.charAt(0)+"");
            int center = Integer.parseInt(value.charAt(1)+"");
            int tail = Integer.parseInt(value.charAt(2)+"");
            StringBuilder str = new StringBuilder();
            if (head > 0) {
                str.append(head+"억");
            }
            // The middle digit is worth 1000만 and the last 100만. With 035, 3×1000 + 5×100 makes
            // 3500만.
            int manAmount  = (center * 1000) + (tail * 100);
            if(manAmount > 0) {
                str.append(manAmount+"만");
            }
            return str.toString();
        }
    }
    public String parseChangeRate(String  operator,int progress) {
        // The progress holds tenths of a percent. For example, operator "+" and 15 give "+1.5%".
        String value =  progress/10f+"%";
        return operator  + value;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<PumpSettingBean> getItems(){
        return items;
    }

    public class BindingViewBigHolder extends RecyclerView.ViewHolder {
        private RecyclerPumpSettingItemBinding binding;
        public BindingViewBigHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches the generated binding to the inflated row view, and
            // onBindViewHolder reaches every control through it.
            binding= DataBindingUtil.bind(itemView);
        }
        public RecyclerPumpSettingItemBinding getBinding() {
            return binding;
        }
    }
    @SuppressLint("ResourceAsColor")
    public Spannable getTag(String pref) {
        Spanner span = new Spanner();
        Boolean enable ;
        String str_volume;
        String str_rate;
        switch (pref){
            case "binance_us_speech_enable":
                enable = App.getApp().getPref("binance_us_speech_price", Boolean.valueOf(false));
                // Each enabled speech option adds its label with a trailing space. With only price
                // and change rate on, the tag reads the current-price and change-rate labels
                // separated by spaces.
                if(enable){
                    span.append(App.str(R.string.currnet_price)+" ", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                }

                enable = App.getApp().getPref("binance_us_speech_volume", Boolean.valueOf(false));
                if(enable){
                    span.append(App.str(R.string.volume)+" ", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                }
                enable = App.getApp().getPref("binance_us_speech_change_rate", Boolean.valueOf(false));
                if(enable){
                    span.append(App.str(R.string.change_rate)+" ", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                }
                break;
            case "binance_us_pump_rate_enable":
                // The volume text comes from CommonUtil.getVolume2Progress, with stored default 1.
                // The rate goes through parseChangeRate with "+" and stored default 0, giving
                // "+0.0%" until set.
                str_volume = CommonUtil.getVolume2Progress(App.getApp().getPref("binance_us__pump_volume", Integer.valueOf(1)));
                str_rate = parseChangeRate("+",App.getApp().getPref("binance_us_pump_rate",  Integer.valueOf(0)));
                span.append(App.str(R.string.volume) +" " + str_volume, Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                span.append( " , " +App.str(R.string.change_rate)+" "+str_rate, Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                break;
            case "binance_us_down_pump_rate_enable":
                str_volume = CommonUtil.getVolume2Progress(App.getApp().getPref("binance_us_down_pump_volume", Integer.valueOf(1)));
                // The down-pump rate has stored default 1, so an unset value shows as "-0.1%".
                str_rate = parseChangeRate("-",App.getApp().getPref("binance_us_down_pump_rate",  Integer.valueOf(1)));
                span.append(App.str(R.string.volume) +" " + str_volume, Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                span.append( " , " +App.str(R.string.change_rate)+" "+str_rate, Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));

                break;

        }
        return span;
    }
    @SuppressLint("ResourceAsColor")
    public Spannable getContent(String pref) {
        Spanner span = new Spanner();

        switch (pref){
            case "binance_us_speech_enable":
            case "binance_us_pump_rate_enable":
            case "binance_us_down_pump_rate_enable":
            case "binance_us_pump_update_enable":
            case "binance_us_pump_popup_enable":
                // Shared by all five toggle prefs: the pref's own Boolean, defaulting to false,
                // picks the enable or disable string.
                if(App.getApp().getPref(pref, Boolean.valueOf(false))){
                    span.append(App.str(R.string.enable), Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_green_100)));
                }else {
                    span.append(App.str(R.string.disable), Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_red_100)));
                }
                break;
            case "binance_US_favorite_coin":
                // An empty stored string means no favourites, so a red prompt to register one is
                // shown.
                if(App.getApp().getPref(pref, "").equals("")) {
                    span.append(App.str(R.string.register_favorite_coin), Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_red_100)));
                }else {
                    // The count is the number of comma-separated entries, so "BTC,ETH" shows 2.
                    // String.split drops trailing empty pieces, so "BTC," counts as 1.
                    span.append(App.getApp().getPref(pref, "").split(",").length+App.str(R.string.registered_favorite_coin), Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_green_100)));
                }
                break;
        }
        return span;
    }
}
