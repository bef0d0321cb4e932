/*
 * Builds the rows of a settings list for pump alerts and binds each row to one stored preference.
 * onBindViewHolder reads a PumpSettingBean, hides every control, then shows the single control its
 * type selects and loads that control's state from App preferences. getTag and getContent build
 * coloured summary lines for the row. Every change is passed back through OnItemClickListener with
 * the preference key and the new value; this adapter writes no preferences itself.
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

public class BinancePumpSettingAdapter extends RecyclerView.Adapter<BinancePumpSettingAdapter.BindingViewBigHolder> implements Constant {
    /**
     * The list is held by reference: getItems and getItemCount see any change the caller makes,
     * and the caller must notify the adapter after changing it.
     */
    List<PumpSettingBean> items;
    OnItemClickListener listener;
    /**
     * Used only for the overlay-permission check on the popup checkbox.
     */
    Activity activity;

    public BinancePumpSettingAdapter(List<PumpSettingBean> items, OnItemClickListener onItemClickListener, Activity activity){
        this.items = items;
        this.listener = onItemClickListener;
        this.activity = activity;
    }


    /**
     * These values are matched against PumpSettingBean.getType() in onBindViewHolder; any other
     * value leaves the row with no control visible.
     */
    public static final int TYPE_SWITCH = 1;
    public static final int TYPE_IMG = 2;
    public static final int TYPE_CHECKBOX = 3;
    public static final int TYPE_TEXT = 4;
    public static final int TYPE_SPINNER = 5;

    @Override
    public int getItemViewType(int position) {
       // The view type comes from the stored "view_type" preference (default 0), not from the item
       // at this position; onCreateViewHolder inflates the same layout whatever it returns.
       return App.getApp().getPref("view_type",0);
    }

    public class BindingViewBigHolder extends RecyclerView.ViewHolder {
        private RecyclerPumpSettingItemBinding binding;

        public BindingViewBigHolder(View itemView) {
            super(itemView);
            // Binds the already inflated row view, so the generated binding's fields point at that
            // row's widgets.
            binding = DataBindingUtil.bind(itemView);
        }

        public RecyclerPumpSettingItemBinding getBinding() {
            return binding;
        }
    }

    @Override
    public BinancePumpSettingAdapter.BindingViewBigHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_pump_setting_item, parent, false);

        return new BinancePumpSettingAdapter.BindingViewBigHolder(itemView);
    }


    @Override
    public void onBindViewHolder(BinancePumpSettingAdapter.BindingViewBigHolder holder, int position) {
        PumpSettingBean item = items.get(position);

        // Holders are recycled, so every control is hidden first; otherwise a control shown for an
        // earlier item would stay visible on this row.
        holder.getBinding().Textview.setVisibility(View.GONE);
        holder.getBinding().Switch.setVisibility(View.GONE);
        holder.getBinding().Checkbox.setVisibility(View.GONE);
        holder.getBinding().Imageview.setVisibility(View.GONE);
        holder.getBinding().Spinner.setVisibility(View.GONE);

        switch(item.getType()){
            case TYPE_SWITCH:
                holder.getBinding().Switch.setVisibility(View.VISIBLE);
                // The stored boolean under the item's key sets the start state, with false when
                // the key is absent.
                holder.getBinding().Switch.setChecked(App.getApp().getPref(item.getPref(),false));
                holder.getBinding().Switch.setOnClickListener((view)->{
                    // The click fires after the switch has toggled, so isChecked() gives the new
                    // state. The position captured here is the one at bind time.
                    listener.onItemClick(item.getPref(), holder.getBinding().Switch.isChecked(), position);
                });
                break;
            case TYPE_IMG:
                holder.getBinding().Imageview.setVisibility(View.VISIBLE);
                holder.getBinding().Imageview.setOnClickListener((view)->{
                    listener.onItemClick(item.getPref(), null, position);
                });
                break;
            case TYPE_CHECKBOX:
                holder.getBinding().Checkbox.setVisibility(View.VISIBLE);
                holder.getBinding().Checkbox.setChecked(App.getApp().getPref(item.getPref(),false));
                if(item.getPref().equals("binance_pump_popup_enable")){
                    // The popup needs the overlay permission; report it as off when missing
                    holder.getBinding().Checkbox.setOnClickListener((view)->{
                        // When the overlay check fails, the listener gets false whatever the
                        // checkbox shows, so the handler can keep the setting off.
                        if(App.getApp().checkOveray(activity)){
                            listener.onItemClick(item.getPref(), holder.getBinding().Checkbox.isChecked(), position);
                        }else{
                            listener.onItemClick(item.getPref(), false, position);
                        }
                    });
                }else{
                    holder.getBinding().Checkbox.setOnClickListener((view)->{
                        listener.onItemClick(item.getPref(), holder.getBinding().Checkbox.isChecked(), position);
                    });
                }

                break;
            case TYPE_TEXT:
                holder.getBinding().Textview.setVisibility(View.VISIBLE);
                holder.getBinding().Textview.setOnClickListener((view)->{
                    listener.onItemClick(item.getPref(), null, position);
                });
                break;
            case TYPE_SPINNER:
                holder.getBinding().Spinner.setVisibility(View.VISIBLE);
                // This local array hides the items field inside this case. It is null for keys
                // that getSpinnerItem doesn't list, and then the spinner is shown with no adapter
                // or listeners.
                CharSequence[] items = getSpinnerItem(item.getPref());
                if(items != null){
                    ArrayAdapter adapter =new ArrayAdapter<>(App.getApp().getBaseContext(), R.layout.custom_spinner_item ,items);
                    adapter.setDropDownViewResource(R.layout.custom_spinner_drop_item);
                    holder.getBinding().Spinner.setAdapter(adapter);
                    // The stored int is an index into the array from getSpinnerItem. For example,
                    // 0 selects "1min" and 4 selects "30min" for a candle-time key.
                    holder.getBinding().Spinner.setSelection(App.getApp().getPref(item.getPref(), 0));

                    // Candle time can't be changed while the Binance service is running
                    holder.getBinding().Spinner.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            // Returning true on ACTION_DOWN consumes the touch, so the dropdown
                            // never opens; all other touches and keys return false and the spinner
                            // handles them as usual.
                            if(item.getPref().equals("binance_candle_time")
                            && motionEvent.getAction() == MotionEvent.ACTION_DOWN
                            && App.getApp().getPref("binance_service_enable",false)){
                                App.showMessage(App.str(R.string.stop_binance_servcie));
                                return true;
                            }
                            return false;
                        }
                    });

                    holder.getBinding().Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            listener.onItemClick(item.getPref(), i, position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {}
                    });
                }
                break;

        }


        // The additional-settings view is reset to hidden for the same recycling reason as the
        // controls above.
        holder.getBinding().AdditionalView.setVisibility(View.GONE);
        if(item.isAdditional_setting()){
            holder.getBinding().AdditionalView.setVisibility(View.VISIBLE);
            holder.getBinding().AdditionalView.setOnClickListener((view)->{
                listener.onSubItemClick(item.getPref(), position);
            });
        }

        // SRC_IN keeps the icon's shape and fills it with white, whatever colours the drawable
        // has.
        holder.getBinding().img.setColorFilter(ContextCompat.getColor(App.getApp(), R.color.white), PorterDuff.Mode.SRC_IN);
        holder.getBinding().img.setImageResource(item.getImg());
        holder.getBinding().title.setText(item.getTitle());

        holder.getBinding().tag.setVisibility(View.GONE);
        Spannable tag = getTag(item.getPref());
        // getTag and getContent return an empty Spanner for keys they don't handle, so those rows
        // keep the tag and content views hidden.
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
     * The three candle-time keys share one label set, and so do the three history-size keys; any
     * other key gives null.
     */
    public CharSequence[] getSpinnerItem(String key){
        switch (key){
            case "binance_candle_time":
            case "upbit_candle_time":
            case "bithumb_candle_time":
                return new CharSequence[]{"1min", "3min", "5min", "15min", "30min", "1H", "4H", "6H", "8H", "12H","1D","3D", "1W","1M"};
            case "binance_history_size":
            case "upbit_history_size":
            case "bithumb_history_size":
                return new CharSequence[]{App.str(R.string.history_size_big), App.str(R.string.history_size_small)};

        }
        return null;
    }

    /**
     * Turns a count of units of one million (0 to 1000) into a Korean amount string, using 억 for
     * hundreds and 만 for tens and ones. For example, 125 becomes "125", which gives 1억 plus
     * 2*1000+5*100 = "1억2500만", and 5 gives "500만".
     */
    public String parseVolume(int value){

        // 1000 is handled here because three-digit padding can't hold it.
        if(value == 1000) return "10억";
        // Zero-padding to three digits lets each character be read as one place value; 0 pads to
        // "000", and the method then returns an empty string.
        String digits = String.format("%03d", value);
        int volume100M = Integer.parseInt(digits.charAt(0)+"");
        int volume10M = Integer.parseInt(digits.charAt(1)+"");
        int volume1M = Integer.parseInt(digits.charAt(2)+"");
        StringBuilder volume = new StringBuilder();
        if(volume100M > 0){
            volume.append(volume100M+"억");
        }
        if(volume10M * 1000 + volume1M * 100 >0){
            volume.append(volume10M * 1000 + volume1M * 100 + "만");
        }
       return volume.toString();
    }

    public String parseChangeRate(String sign, int value){
        // The stored value is in tenths of a percent: 25 with "+" gives "+2.5%", and 0 gives
        // "+0.0%".
        return sign+(value/10.0f) + "%";
    }

    public Spannable getTag(String key){
        Spanner template = new Spanner();
        CharSequence title = "";

        switch(key){
            case "binance_pump_rate_enable":{
                // The stored volume is turned into text by CommonUtil.getVolume2Progress; the
                // default is 1 when the key is absent.
                String volume = CommonUtil.getVolume2Progress(App.getApp().getPref("binance_pump_volume",1));
                String changeRate = parseChangeRate("+", App.getApp().getPref("binance_pump_rate",0));
                template.append(App.str(R.string.volume)+" "+volume, Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                String change_rate = " , "+App.str(R.string.change_rate)+" "+changeRate;
                template.append(change_rate, Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
            }break;
            case "binance_down_pump_rate_enable":{
                String volume = CommonUtil.getVolume2Progress(App.getApp().getPref("binance_down_pump_volume",1));
                // The rate defaults to 1 here but to 0 for the rising case, so an unset falling
                // rate shows "-0.1%" and an unset rising rate shows "+0.0%".
                String changeRate = parseChangeRate("-", App.getApp().getPref("binance_down_pump_rate",1));
                template.append(App.str(R.string.volume)+" "+volume, Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                String change_rate = " , "+App.str(R.string.change_rate)+" " +changeRate;
                template.append(change_rate, Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
            }break;
            case "binance_speech_enable":{
                // Each enabled speech option adds its label followed by a space, in the order
                // price, volume, change rate; when none is enabled the tag stays empty and is
                // hidden.
                if(App.getApp().getPref("binance_speech_price",false)){
                    title = App.str(R.string.currnet_price)+" ";
                    template.append(title, Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                }

                if(App.getApp().getPref("binance_speech_volume",false)){
                    title = App.str(R.string.volume)+" ";
                    template.append(title, Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                }

                if(App.getApp().getPref("binance_speech_change_rate",false)){
                    title = App.str(R.string.change_rate)+" ";
                    template.append(title, Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                }

            }
            break;
        }
        return template;
    }

    /**
     * Gives a one-line status in green or red. The on/off keys show enable or disable from their
     * own stored boolean, and the favourite-coin key shows a count.
     */
    public Spannable getContent(String key){
        Spanner template = new Spanner();
        CharSequence title = "";
        int color = 0;

        switch(key){
            case "binance_pump_popup_enable":
            case "binance_pump_rate_enable":
            case "binance_down_pump_rate_enable":
            case "binance_speech_enable":
            case "binance_pump_update_enable":{
               if(App.getApp().getPref(key,false)){
                   title = App.str(R.string.enable);
                   color = App.getApp().getResources().getColor(R.color.carbon_green_100);
                   template.append(title, Spans.foreground(color));
               }else{
                   title = App.str(R.string.disable);
                   color = App.getApp().getResources().getColor(R.color.carbon_red_100);
                   template.append(title, Spans.foreground(color));
               }
            }
            break;
            case "binance_favorite_coin":{
                // An empty stored string means no coin is registered, so a red prompt is shown
                // instead of a count.
                if(App.getApp().getPref(key,"").equals("")){
                    color = App.getApp().getResources().getColor(R.color.carbon_red_100);
                    title = App.str(R.string.register_favorite_coin);
                    template.append(title, Spans.foreground(color));
                }else{
                    color = App.getApp().getResources().getColor(R.color.carbon_green_100);
                    // Counts comma-separated entries, so "BTC,ETH" gives 2; trailing empty entries
                    // are dropped by split.
                    int size = App.getApp().getPref(key,"").split(",").length;
                    title = size + App.str(R.string.registered_favorite_coin);
                    template.append(title, Spans.foreground(color));
                }
            }break;
        }
        return template;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<PumpSettingBean> getItems() {
        return items;
    }

    /**
     * The adapter uses this type raw, so the value is a Boolean for switches and checkboxes, null
     * for image and text rows, and an Integer index for spinners.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(String pref, T checked, int position);
        /**
         * Called only from the additional-settings view, and only for items whose
         * isAdditional_setting() is true.
         */
        void onSubItemClick(String pref, int position);
    }
}
