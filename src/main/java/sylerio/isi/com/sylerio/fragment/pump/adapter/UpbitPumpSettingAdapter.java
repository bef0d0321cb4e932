/*
 * Renders a list of pump-alert setting rows, each showing one control picked by the item's type
 * (switch, image, checkbox, text or spinner), plus an icon, a title, an optional tag line and an
 * optional status line. Current values are read from the app preference store through
 * App.getApp().getPref. No input is saved here: each click or selection goes to
 * OnItemClickListener with the item's pref key, a value and the row position. getTag and
 * getContent build the coloured summary text from other preferences, with parseChangeRate and
 * getSpinnerItem as helpers, so a row shows fresh values only after it is rebound.
 */
package sylerio.isi.com.sylerio.fragment.pump.adapter;

import static lt.neworld.spanner.Spans.foreground;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.text.Spannable;
import android.view.LayoutInflater;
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

public class UpbitPumpSettingAdapter extends RecyclerView.Adapter<UpbitPumpSettingAdapter.BindingViewBigHolder> implements Constant {

    /**
     * The list's order sets the positions passed to the listener, and getItems hands this same
     * instance back to callers.
     */
    List<PumpSettingBean> items;
    /**
     * Used only for the overlay check made when the popup checkbox is clicked.
     */
    Activity activity;
    OnItemClickListener listener;
    /**
     * These codes are matched against PumpSettingBean.getType() in onBindViewHolder; a type
     * outside 1 to 5 leaves every control hidden.
     */
    public static final int TYPE_SWITCH = 1;
    public static final int TYPE_IMG = 2;
    public static final int TYPE_CHECKBOX = 3;
    public static final int TYPE_TEXT = 4;
    public static final int TYPE_SPINNER = 5;

    public UpbitPumpSettingAdapter(List<PumpSettingBean> items, OnItemClickListener listener, Activity activity) {
        this.items = items;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same stored "view_type" value (0 when unset), so all rows
        // share one view type; onCreateViewHolder ignores it and always inflates the same layout.
        return (int) App.getApp().getPref("view_type", 0);
    }

    @NonNull
    @Override
    public BindingViewBigHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_pump_setting_item, parent, false);

        return new BindingViewBigHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BindingViewBigHolder holder, int position) {
        PumpSettingBean item = items.get(position);

        // All five controls are hidden first because a recycled holder may still show the control
        // of a row with a different type.
        holder.binding.Textview.setVisibility(View.GONE);
        holder.binding.Switch.setVisibility(View.GONE);
        holder.binding.Checkbox.setVisibility(View.GONE);
        holder.binding.Imageview.setVisibility(View.GONE);
        holder.binding.Spinner.setVisibility(View.GONE);

        switch (item.getType()) {
            case TYPE_SWITCH: {
                holder.binding.Switch.setVisibility(View.VISIBLE);
                // The checked state comes from the boolean pref named by the item, defaulting to
                // false.
                holder.binding.Switch.setChecked((boolean) App.getApp().getPref(item.getPref(), false));
                holder.binding.Switch.setOnClickListener(v -> {
                    // isChecked is read after the click has toggled the switch, so the listener
                    // gets the new state.
                    listener.onItemClick(item.getPref(), holder.binding.Switch.isChecked(), position);
                });
                break;
            }
            case TYPE_IMG: {
                holder.binding.Imageview.setVisibility(View.VISIBLE);
                holder.binding.Imageview.setOnClickListener(v -> {
                    listener.onItemClick(item.getPref(), null, position);
                });
                break;
            }
            case TYPE_CHECKBOX: {
                holder.binding.Checkbox.setVisibility(View.VISIBLE);
                holder.binding.Checkbox.setChecked((boolean) App.getApp().getPref(item.getPref(), false));
                // For the popup checkbox, the new state is passed only when checkOveray(activity)
                // returns true; otherwise false is sent whatever the box now shows.
                if (item.getPref().equals("upbit_pump_popup_enable")) {
                    holder.binding.Checkbox.setOnClickListener(v -> {
                        if (App.getApp().checkOveray(activity))
                            listener.onItemClick(item.getPref(), holder.binding.Checkbox.isChecked(), position);
                        else
                            listener.onItemClick(item.getPref(), false, position);

                    });
                } else {
                    holder.binding.Checkbox.setOnClickListener(v -> {
                        // If trade is toggled while "upbit_service_enable" is true, a message is
                        // shown and the negated isChecked, meaning the state before the click, is
                        // sent, so the listener gets the unchanged value.
                        if (item.getPref().equals("upbit_trade_enable") && (boolean) App.getApp().getPref("upbit_service_enable", false)) {
                            App.showMessage(App.str(R.string.stop_upbit_servcie));
                            listener.onItemClick(item.getPref(), !holder.binding.Checkbox.isChecked(), position);
                        } else {
                            listener.onItemClick(item.getPref(), holder.binding.Checkbox.isChecked(), position);
                        }

                    });
                }

                break;
            }
            case TYPE_TEXT: {
                holder.binding.Textview.setVisibility(View.VISIBLE);
                holder.binding.Textview.setOnClickListener(v -> {
                    listener.onItemClick(item.getPref(), null, position);
                });
                break;
            }
            case TYPE_SPINNER: {
                holder.binding.Spinner.setVisibility(View.VISIBLE);
                // getSpinnerItem returns null for keys without options; in that case no adapter or
                // listener is set, although the spinner stays visible.
                CharSequence[] selectedSpinnerItems = getSpinnerItem(item.getPref());
                if (selectedSpinnerItems != null) {
                    ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(App.getApp().getBaseContext(), R.layout.custom_spinner_item, selectedSpinnerItems);
                    adapter.setDropDownViewResource(R.layout.custom_spinner_drop_item);
                    holder.binding.Spinner.setAdapter(adapter);
                    // The stored int is an index into the option array, so option order must match
                    // saved values; for example, index 2 of the candle list is "5min".
                    holder.binding.Spinner.setSelection((int) App.getApp().getPref(item.getPref(), 0));
                    holder.binding.Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                            // pos is the spinner index, boxed as Integer and sent as the value;
                            // position is the row.
                            listener.onItemClick(item.getPref(), pos, position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }

                break;
            }
        }

        // This is reset for recycled holders and shown only when isAdditional_setting is true; its
        // click goes to onSubItemClick instead of onItemClick.
        holder.binding.AdditionalView.setVisibility(View.GONE);
        if (item.isAdditional_setting()) {
            holder.binding.AdditionalView.setVisibility(View.VISIBLE);
            holder.binding.AdditionalView.setOnClickListener(v -> {
                listener.onSubItemClick(item.getPref(), position);
            });
        }

        // SRC_IN keeps the drawable's shape but paints all of its opaque pixels in the blue
        // colour.
        holder.binding.img.setColorFilter(ContextCompat.getColor(App.getApp(), R.color.carbon_blue_300), PorterDuff.Mode.SRC_IN);

        holder.binding.img.setImageResource(item.getImg());
        holder.binding.title.setText(item.getTitle());

        holder.binding.tag.setVisibility(View.GONE);
        Spannable tag = getTag(item.getPref());
        // An empty result hides the tag, for example speech with all three options turned off.
        if (tag.length() > 0) {
            holder.binding.tag.setVisibility(View.VISIBLE);
            holder.binding.tag.setText(tag);
        }

        holder.binding.content.setVisibility(View.GONE);
        Spannable content = getContent(item.getPref());
        if (content.length() > 0) {
            holder.binding.content.setVisibility(View.VISIBLE);
            holder.binding.content.setText(content);
        }
    }

    /**
     * Maps a pref key to spinner labels; the upbit and bithumb keys share the same arrays, and any
     * other key returns null.
     */
    public CharSequence[] getSpinnerItem(String pref) {
        CharSequence[] selectedItems = null;

        switch (pref) {
            case "upbit_candle_time":
            case "bithumb_candle_time":
                selectedItems = new CharSequence[]{"1min", "3min", "5min", "10min", "15min", "30min", "1H", "4H", "1D", "1W", "1M"};
                break;
            case "upbit_history_size":
            case "bithumb_history_size":
                selectedItems = new CharSequence[]{App.str(R.string.history_size_big), App.str(R.string.history_size_small)};
                break;
        }

        return selectedItems;
    }

    /**
     * Pads volume to three digits: the first digit becomes the 억 count, and the other two give
     * digit*1000 + digit*100 followed by 만. For example, 253 becomes "2억5300만", 7 becomes "700만"
     * and 0 becomes an empty string; 1000 would not fit three digits and is returned directly.
     */
    public String parseVolume(int volume) {
        if (volume == 1000) {
            return "10억";
        }
        String strVolume = String.format("%03d", volume);
        int bil = Integer.parseInt(strVolume.charAt(0) + "");
        int thouuend = Integer.parseInt(strVolume.charAt(1) + "");
        int hundred = Integer.parseInt(strVolume.charAt(2) + "");
        StringBuilder sb = new StringBuilder();
        if (bil > 0) {
            sb.append(bil + "억");
        }
        if (thouuend * 1000 + hundred * 100 > 0) {
            sb.append(thouuend * 1000 + hundred * 100 + "만");
        }
        return sb.toString();
    }

    /**
     * rate is in tenths of a percent: ("+", 25) gives "+2.5%" and ("-", 10) gives "-1.0%".
     */
    public String parseChangeRate(String sign, int rate) {
        return sign + (rate / 10f) + "%";
    }

    /**
     * Builds grey summary text. For speech it appends one label, followed by a space, for each
     * enabled option; for the rate keys it appends volume and then rate. Any other key gives an
     * empty spannable.
     */
    public Spannable getTag(String pref) {
        Spanner spanner = new Spanner();
        switch (pref) {
            case "upbit_speech_enable":
                if ((boolean) App.getApp().getPref("upbit_speech_price", false))
                    spanner.append(App.str(R.string.currnet_price) + " ", foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                if ((boolean) App.getApp().getPref("upbit_speech_volume", false))
                    spanner.append(App.str(R.string.volume) + " ", foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                if ((boolean) App.getApp().getPref("upbit_speech_change_rate", false))
                    spanner.append(App.str(R.string.change_rate) + " ", foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                break;
            case "upbit_pump_rate_enable": {
                // The volume label comes from CommonUtil.getVolume2Progress on the stored int
                // (default 1); the rate default of 0 prints "+0.0%".
                String pump_volume = CommonUtil.getVolume2Progress((int) App.getApp().getPref("upbit_pump_volume", 1));
                String pump_rate = parseChangeRate("+", (int) App.getApp().getPref("upbit_pump_rate", 0));

                spanner.append(App.str(R.string.volume) + " " + pump_volume, foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                spanner.append(" , " + App.str(R.string.change_rate) + " " + pump_rate, foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                break;
            }
            case "upbit_trade_enable": {
                // The stored object goes through String.valueOf, so it prints as stored (2000 when
                // unset), followed by a fixed Korean unit suffix.
                String volume = String.valueOf(App.getApp().getPref("upbit_trade_volume", 2000)) + " 만원이상";
                spanner.append(App.str(R.string.volume) + " " + volume, foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                break;
            }
            case "upbit_down_pump_rate_enable": {
                String down_pump_volume = CommonUtil.getVolume2Progress((int) App.getApp().getPref("upbit_down_pump_volume", 1));
                // Here the rate defaults to 1, so an unset pref shows "-0.1%".
                String down_pump_rate = parseChangeRate("-", (int) App.getApp().getPref("upbit_down_pump_rate", 1));

                spanner.append(App.str(R.string.volume) + " " + down_pump_volume, foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                spanner.append(" , " + App.str(R.string.change_rate) + " " + down_pump_rate, foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                break;
            }
        }

        return spanner;
    }

    /**
     * The listed boolean keys give green enable or red disable text from their own pref; the
     * favourite-coin key gives either a red prompt or a green count.
     */
    public Spannable getContent(String pref) {
        Spanner spanner = new Spanner();
        switch (pref) {
            case "upbit_pump_rate_enable":
            case "upbit_pump_popup_enable":
            case "upbit_down_pump_rate_enable":
            case "upbit_trade_enable":
            case "upbit_pump_update_enable":
            case "upbit_speech_enable":
            case "upbit_indicator_enable2": {

                if ((boolean) App.getApp().getPref(pref, false)) {
                    spanner.append(App.str(R.string.enable),
                            foreground(App.getApp().getResources().getColor(R.color.carbon_green_300)));
                } else {
                    spanner.append(App.str(R.string.disable),
                            foreground(App.getApp().getResources().getColor(R.color.carbon_red_300)));
                }
                break;
            }
            case "upbit_favorite_coin": {
                if (App.getApp().getPref(pref, "").equals("")) {
                    spanner.append(App.str(R.string.register_favorite_coin),
                            foreground(App.getApp().getResources().getColor(R.color.carbon_red_300)));
                } else {
                    // The count is the number of comma-separated entries, so "BTC,ETH" gives 2,
                    // followed by the registered-coins string.
                    spanner.append(App.getApp().getPref(pref, "").split(",").length + App.str(R.string.registered_favorite_coin),
                            foreground(App.getApp().getResources().getColor(R.color.carbon_green_300)));
                }
                break;
            }
        }

        return spanner;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The binding is created once by DataBindingUtil.bind and reused on every rebind.
     */
    public class BindingViewBigHolder extends RecyclerView.ViewHolder {

        private RecyclerPumpSettingItemBinding binding;

        public BindingViewBigHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public RecyclerPumpSettingItemBinding getBinding() {
            return binding;
        }
    }

    /**
     * The value is raw: Boolean for switch and checkbox, null for image and text, and an Integer
     * index for spinner. Receivers must cast it according to name.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(String name, T sub_value, int position);

        void onSubItemClick(String name, int position);
    }

    public List<PumpSettingBean> getItems() {
        return items;
    }
}
