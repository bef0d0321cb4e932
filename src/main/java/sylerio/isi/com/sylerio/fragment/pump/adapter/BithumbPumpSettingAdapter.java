/*
 * Renders a settings list: each PumpSettingBean becomes one row that shows exactly one control
 * (switch, image, checkbox, text or spinner), chosen by the bean's type. Each control's current
 * value is read from App preferences keyed by the bean's pref string. User actions are passed back
 * to the OnItemClickListener with that pref key and the row position; the adapter itself never
 * writes preferences. getTag and getContent build the coloured summary lines under each title,
 * also from preferences, and return an empty Spannable for keys they do not handle, which hides
 * that line.
 */
package sylerio.isi.com.sylerio.fragment.pump.adapter;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.text.Spannable;
import android.view.LayoutInflater;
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

public class BithumbPumpSettingAdapter extends RecyclerView.Adapter<BithumbPumpSettingAdapter.BindingViewBigHolder> implements Constant {

    /**
     * Backing list, read by index in onBindViewHolder and getItemCount; getItems hands out this
     * same reference.
     */
    List<PumpSettingBean> items;
    /**
     * Receives every click and selection; onBindViewHolder calls it without a null check, so it
     * must be set.
     */
    OnItemClickListener listener;
    /**
     * Only used as the argument to the overlay-permission check for the popup checkbox.
     */
    Activity activity;

    /**
     * Compared against PumpSettingBean.getType() in onBindViewHolder; a type outside 1..5 leaves
     * all five controls hidden.
     */
    public static final int TYPE_SWITCH = 1;
    public static final int TYPE_IMG = 2;
    public static final int TYPE_CHECKBOX = 3;
    public static final int TYPE_TEXT = 4;
    public static final int TYPE_SPINNER = 5;

    /**
     * The value argument is a Boolean for switch and checkbox rows, null for image and text rows,
     * and the selected Integer index for spinner rows; callers use the raw type, so T is not
     * checked.
     */
    public interface OnItemClickListener<T>{
        void onItemClick(String pref, T v, int position);
        void onSubItemClick(String pref, int position);
    }

    public BithumbPumpSettingAdapter(List<PumpSettingBean> items, OnItemClickListener listener, Activity activity) {
        this.items = items;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, read from the "view_type" preference, so all rows
        // share one pool of holders.
        return App.getApp().getPref("view_type", 0);
    }

    @Override
    public BithumbPumpSettingAdapter.BindingViewBigHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // viewType is ignored; every row uses the same layout, and onBindViewHolder decides which
        // control is visible.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_pump_setting_item, parent, false);
        BithumbPumpSettingAdapter.BindingViewBigHolder bindingViewBigHolder = new BithumbPumpSettingAdapter.BindingViewBigHolder(v);
        return bindingViewBigHolder;
    }

    @Override
    public void onBindViewHolder(BithumbPumpSettingAdapter.BindingViewBigHolder holder, int position) {
        PumpSettingBean item = items.get(position);

        // Holders are recycled, so all five controls are hidden first; otherwise a control shown
        // for a previous item would remain visible.
        holder.binding.Textview.setVisibility(View.GONE);
        holder.binding.Switch.setVisibility(View.GONE);
        holder.binding.Checkbox.setVisibility(View.GONE);
        holder.binding.Imageview.setVisibility(View.GONE);
        holder.binding.Spinner.setVisibility(View.GONE);

        switch (item.getType()){
            case TYPE_SWITCH:
                holder.binding.Switch.setVisibility(View.VISIBLE);
                // The listener is attached with setOnClickListener, not a change listener, so
                // setting the checked state from preferences here does not fire onItemClick; only
                // a user tap does.
                holder.binding.Switch.setChecked(App.getApp().getPref(item.getPref(), false));
                holder.binding.Switch.setOnClickListener(view -> {
                    listener.onItemClick(item.getPref(), holder.binding.Switch.isChecked(), position);
                });
                break;
            case TYPE_IMG:
                holder.binding.Imageview.setVisibility(View.VISIBLE);
                holder.binding.Imageview.setOnClickListener(view -> {
                    listener.onItemClick(item.getPref(), null, position);
                });
                break;
            case TYPE_CHECKBOX:
                holder.binding.Checkbox.setVisibility(View.VISIBLE);
                holder.binding.Checkbox.setChecked(App.getApp().getPref(item.getPref(), false));
                // For this key a tap reports the checkbox state only when checkOveray passes; if
                // it fails, false is reported even though the box was just checked.
                if(item.getPref().equals("bithumb_pump_popup_enable")){
                    // The popup can only be enabled when the overlay permission is granted
                    holder.binding.Checkbox.setOnClickListener(view -> {
                        if(App.getApp().checkOveray(activity)) {
                            listener.onItemClick(item.getPref(), holder.binding.Checkbox.isChecked(), position);
                        }else{
                            listener.onItemClick(item.getPref(), false, position);
                        }
                    });
                }else {
                    holder.binding.Checkbox.setOnClickListener(view -> {
                        listener.onItemClick(item.getPref(), holder.binding.Checkbox.isChecked(), position);
                    });
                }
                break;
            case TYPE_TEXT:
                holder.binding.Textview.setVisibility(View.VISIBLE);
                holder.binding.Textview.setOnClickListener(view -> {
                    listener.onItemClick(item.getPref(), null, position);
                });
                break;
            case TYPE_SPINNER:
                holder.binding.Spinner.setVisibility(View.VISIBLE);
                // Returns null for keys without a choice list; the spinner is then visible but
                // gets no adapter or listener.
                CharSequence[] spinnerItem = getSpinnerItem(item.getPref());

                if(spinnerItem != null){
                    // Create an ArrayAdapter using the string array and a default spinner layout
                    ArrayAdapter adapter = new ArrayAdapter(App.getApp().getBaseContext(), R.layout.custom_spinner_item, spinnerItem);
                    // Specify the layout to use when the list of choices appears
                    adapter.setDropDownViewResource(R.layout.custom_spinner_drop_item);
                    // Apply the adapter to the spinner
                    holder.binding.Spinner.setAdapter(adapter);
                    // The stored value is an index into spinnerItem, so it must stay within
                    // 0..length-1 (0..1 for history size, 0..7 for candle time).
                    int selection = App.getApp().getPref(item.getPref(), 0);
                    holder.binding.Spinner.setSelection(selection);

                    holder.binding.Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position2, long id) {
                            // position2 is the chosen entry index and becomes the value argument;
                            // position is the row position captured when the row was bound.
                            listener.onItemClick(item.getPref(), position2, position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }
                break;
        }

        // Hidden first for the same recycling reason, then shown only when the bean asks for an
        // additional setting, whose tap goes to onSubItemClick.
        holder.binding.AdditionalView.setVisibility(View.GONE);
        if(item.isAdditional_setting()){
            holder.binding.AdditionalView.setVisibility(View.VISIBLE);
            holder.binding.AdditionalView.setOnClickListener(view -> {
                listener.onSubItemClick(item.getPref(), position);
            });
        }

        // The icon is tinted with SRC_IN, so its shape keeps and every opaque pixel takes the
        // orange colour.
        holder.binding.img.setColorFilter(ContextCompat.getColor(App.getApp(), R.color.carbon_deepOrange_100), PorterDuff.Mode.SRC_IN);
        holder.binding.img.setImageResource(item.getImg());
        holder.binding.title.setText(item.getTitle());

        holder.binding.tag.setVisibility(View.GONE);
        // getTag returns an empty Spanner for keys it does not handle, and length 0 keeps the tag
        // line hidden.
        Spannable tag = getTag(item.getPref());
        if(tag.length() > 0){
            holder.binding.tag.setVisibility(View.VISIBLE);
            holder.binding.tag.setText(tag);
        }

        holder.binding.content.setVisibility(View.GONE);
        Spannable content = getContent(item.getPref());
        if(content.length() > 0){
            holder.binding.content.setVisibility(View.VISIBLE);
            holder.binding.content.setText(content);
        }
    }

    /**
     * Maps a preference key to its spinner labels; the two exchanges' keys share the same lists,
     * and any other key yields null.
     */
    public CharSequence[] getSpinnerItem(String pref){
        CharSequence[] result = null;

        switch (pref){
            case "bithumb_history_size":
            case "upbit_history_size":
                result = new CharSequence[]{App.str(R.string.history_size_big), App.str(R.string.history_size_small)};
                break;
            case "bithumb_candle_time":
            case "upbit_candle_time":
                result = new CharSequence[]{"1min", "3min", "5min", "10min", "15min", "30min", "1H", "4H"};
                break;
        }

        return result;
    }

    /**
     * Formats a three-digit progress (0..999) by digit: hundreds become 억 units and tens and ones
     * become 1000- and 100-만 steps, so 125 gives "125", eok 1, man 2*1000+5*100 = 2500, and the
     * result "1억2500만"; 0 gives an empty string.
     */
    public String parseVolume(int progress){
        if(progress == 1000)
            return "10억";

        // Zero-padding to three digits makes charAt(0..2) always exist for values below 1000; 7
        // becomes "007", giving "700만".
        String volume = String.format("%03d", progress);
        int eok = Integer.parseInt(""+volume.charAt(0));
        int cheonman = Integer.parseInt(""+volume.charAt(1));
        int baekman = Integer.parseInt(""+volume.charAt(2));

        StringBuilder sb = new StringBuilder();

        if(eok > 0){
            sb.append(eok+"억");
        }

        int man = cheonman*1000+baekman*100;
        if(man > 0)
            sb.append(man+"만");

        return sb.toString();
    }

    public String parseChangeRate(String sign, int rate){
        // The stored rate is in tenths of a percent: sign "+" with rate 25 gives "+2.5%".
        return sign+(rate/10.f)+"%";
    }

    /**
     * Builds the grey tag line from related preferences; each part is appended with its own
     * foreground span.
     */
    public Spannable getTag(String pref){
        Spanner spanner = new Spanner();

        switch (pref){
            case "bithumb_speech_enable":
                // Each enabled sub-option adds its label and a trailing space, so with price and
                // volume on the tag reads price label, space, volume label, space.
                if(App.getApp().getPref("bithumb_speech_price", false)){
                    spanner.append(App.str(R.string.currnet_price)+" ",
                            Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_100)));
                }

                if(App.getApp().getPref("bithumb_speech_volume", false)){
                    spanner.append(App.str(R.string.volume)+" ",
                            Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_100)));
                }

                if(App.getApp().getPref("bithumb_speech_change_rate", false)){
                    spanner.append(App.str(R.string.change_rate)+" ",
                            Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_100)));
                }
                break;
            case "bithumb_pump_rate_enable":
                // The stored volume is converted to its display text by
                // CommonUtil.getVolume2Progress; the volume default is 1 here and the rate default
                // is 0.
                int volume = App.getApp().getPref("bithumb_pump_volume", 1);
                String volumeStr = CommonUtil.getVolume2Progress(volume);

                int rate = App.getApp().getPref("bithumb_pump_rate", 0);
                String rateStr = parseChangeRate("+", rate);

                spanner.append(App.str(R.string.volume)+" "+volumeStr,
                        Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_100)));
                spanner.append(" , "+App.str(R.string.change_rate)+" "+rateStr,
                        Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_100)));
                break;
            case "bithumb_down_pump_rate_enable":
                volume = App.getApp().getPref("bithumb_down_pump_volume", 1);
                volumeStr = CommonUtil.getVolume2Progress(volume);

                // Unlike the up-pump case, the rate default is 1, so with nothing saved this shows
                // "-0.1%".
                rate = App.getApp().getPref("bithumb_down_pump_rate", 1);
                rateStr = parseChangeRate("-", rate);

                spanner.append(App.str(R.string.volume)+" "+volumeStr,
                        Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_100)));
                spanner.append(" , "+App.str(R.string.change_rate)+" "+rateStr,
                        Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_100)));
                break;
        }

        return spanner;
    }

    /**
     * Builds the status line under the title; keys not listed return an empty Spanner, which hides
     * the line.
     */
    public Spannable getContent(String pref){
        Spanner spanner = new Spanner();

        switch (pref){
            case "bithumb_speech_enable":
            case "bithumb_pump_popup_enable":
            case "bithumb_pump_rate_enable":
            case "bithumb_down_pump_rate_enable":
                // The row's own key is read as a boolean, shown as the enable text in green when
                // true and the disable text in red otherwise.
                if(App.getApp().getPref(pref, false)){
                    spanner.append(App.str(R.string.enable),
                            Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_green_100)));
                }else{
                    spanner.append(App.str(R.string.disable),
                            Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_red_100)));
                }
                break;
            case "bithumb_favorite_coin_":
                String favoriteCoin = App.getApp().getPref(pref, "");
                if(favoriteCoin.equals("")){
                    spanner.append(App.str(R.string.register_favorite_coin),
                            Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_red_100)));
                }else{
                    // The favourite preference holds a comma-separated list and the shown count is
                    // the split length, so "A,B,C" gives 3 followed by the registered text.
                    String[] split = favoriteCoin.split(",");
                    spanner.append(split.length+App.str(R.string.registered_favorite_coin),
                            Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_green_100)));
                }

                break;
        }

        return spanner;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BindingViewBigHolder extends RecyclerView.ViewHolder {
        private RecyclerPumpSettingItemBinding binding;
        public BindingViewBigHolder(View itemView) {
            super(itemView);
            // Binds to a view that onCreateViewHolder has just inflated from
            // recycler_pump_setting_item, which is the layout the generated binding expects.
            binding = DataBindingUtil.bind(itemView);
        }

        public RecyclerPumpSettingItemBinding getBinding(){
            return binding;
        }
    }

    /**
     * Returns the adapter's own list, not a copy; changes made through it appear only after the
     * adapter is notified.
     */
    public List<PumpSettingBean> getItems() {
        return items;
    }
}
