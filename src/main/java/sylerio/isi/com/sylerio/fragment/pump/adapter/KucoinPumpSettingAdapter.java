/*
 * Drives a settings list where each PumpSettingBean row shows a title, an icon and at most one
 * control chosen by its type: switch, checkbox, image, text or spinner. Current values are read
 * from App preferences keyed by the item's pref string. User actions are reported through
 * OnItemClickListener with that key, the new value and the row position, and the adapter never
 * writes preferences itself. Summary lines under the title come from getTag and getContent, which
 * rebuild text from the same preferences on each bind. Every row uses one layout, so the view type
 * value does not change how rows are built.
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

public class KucoinPumpSettingAdapter extends RecyclerView.Adapter<KucoinPumpSettingAdapter.BindingViewBigHolder> implements Constant {


    /**
     * Values compared with PumpSettingBean.getType(); any other value leaves all five controls
     * hidden.
     */
    public static final int TYPE_SWITCH = 1;
    public static final int TYPE_IMG = 2;
    public static final int TYPE_CHECKBOX = 3;
    public static final int TYPE_TEXT = 4;
    public static final int TYPE_SPINNER = 5;


    /**
     * Keeps the given list itself, so later edits to it show only after a notify call; the
     * Activity is used only for the popup checkbox's overlay check.
     */
    public KucoinPumpSettingAdapter(List<PumpSettingBean> items, OnItemClickListener l, Activity a) {
        this.items = items;
        this.listener = l;
        this.activity = a;
    }

    /**
     * value is a Boolean for switches and checkboxes, null for image and text rows, and the
     * selected index for spinners; position is the row index at bind time.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(String key, T value, int position);

        void onSubItemClick(String pref, int position);
    }

    Activity activity;

    List<PumpSettingBean> items;

    /**
     * Raw type, so value arrives untyped and the receiver must cast it according to the pref key.
     */
    OnItemClickListener listener;

    @Override
    public int getItemViewType(int position) {

        // Every position reports the same preference-backed type, and onCreateViewHolder ignores
        // it and inflates one layout for all rows.
        return App.getApp().getPref("view_type",0);
    }

    public KucoinPumpSettingAdapter.BindingViewBigHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_pump_setting_item, viewGroup, false);
        return new KucoinPumpSettingAdapter.BindingViewBigHolder(view);

    }

    @Override
    public void onBindViewHolder(KucoinPumpSettingAdapter.BindingViewBigHolder holder, int position) {
        PumpSettingBean item = items.get(position);
        // All controls are hidden first because a recycled holder may still show the control of
        // its previous item.
        holder.binding.Textview.setVisibility(View.GONE);
        holder.binding.Switch.setVisibility(View.GONE);
        holder.binding.Checkbox.setVisibility(View.GONE);
        holder.binding.Imageview.setVisibility(View.GONE);
        holder.binding.Spinner.setVisibility(View.GONE);

        switch (item.getType()) {
            case TYPE_SWITCH:
                holder.binding.Switch.setVisibility(View.VISIBLE);
                holder.binding.Switch.setChecked(
                        App.getApp().getPref(item.getPref(), false)
                );

                holder.binding.Switch.setOnClickListener(view -> {
                    // Read inside the click, so it gives the state after the toggle.
                    listener.onItemClick(item.getPref(), holder.binding.Switch.isChecked(), position);
                });
                break;
            case TYPE_CHECKBOX:
                holder.binding.Checkbox.setVisibility(View.VISIBLE);
                holder.binding.Checkbox.setChecked(
                        App.getApp().getPref(item.getPref(), false)
                );

                // The popup checkbox depends on checkOveray(activity): when that returns false,
                // false is reported whatever the box shows.
                if (item.getPref().equals("kucoin_pump_popup_enable")) {
                    holder.binding.Checkbox.setOnClickListener(view -> {
                        if (App.getApp().checkOveray(activity)) {
                            listener.onItemClick(item.getPref(), holder.binding.Checkbox.isChecked(), position);
                        } else {
                            listener.onItemClick(item.getPref(), false, position);
                        }
                    });
                } else {
                    holder.binding.Checkbox.setOnClickListener(view -> {
                        listener.onItemClick(item.getPref(), holder.binding.Checkbox.isChecked(), position);
                    });
                }
                break;

            case TYPE_IMG:
                holder.binding.Imageview.setVisibility(View.VISIBLE);
                holder.binding.Imageview.setOnClickListener(view -> {
                    listener.onItemClick(item.getPref(), null, position);
                });
                break;
            case TYPE_TEXT:
                holder.binding.Textview.setVisibility(View.VISIBLE);
                holder.binding.Textview.setOnClickListener(view -> {
                    listener.onItemClick(item.getPref(), null, position);
                });
                break;
            case TYPE_SPINNER:
                holder.binding.Spinner.setVisibility(View.VISIBLE);
                // This local array shadows the items field; an unknown pref gives null, which
                // leaves the spinner visible but without an adapter.
                CharSequence[] items = getSpinnerItem(item.getPref());

                if (items != null) {
                    ArrayAdapter aa = new ArrayAdapter(App.getApp().getBaseContext(), R.layout.custom_spinner_item, items);
                    aa.setDropDownViewResource(R.layout.custom_spinner_drop_item);
                    holder.binding.Spinner.setAdapter(aa);
                    // The stored preference is the index into the array and defaults to the first
                    // entry.
                    holder.binding.Spinner.setSelection(App.getApp().getPref(item.getPref(), 0));
                    holder.binding.Spinner.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {

                            // While the service preference is on, the candle time spinner swallows
                            // ACTION_DOWN and shows a message, so it cannot be opened; other
                            // spinners pass the touch on.
                            if (item.getPref().equals("kucoin_candle_time") && motionEvent.getAction() == MotionEvent.ACTION_DOWN &&
                                    App.getApp().getPref("kucoin_service_enable", false)) {
                                App.showMessage(App.str(R.string.stop_kucoin_servcie));
                                return true;
                            }
                            return false;
                        }
                    });
                    holder.binding.Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Reports the array index, the same value that setSelection reads back
                            // from the preference.
                            listener.onItemClick(item.getPref(), i, position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
                break;

        }

        // Reset before the check, for the same recycling reason as the controls above.
        holder.binding.AdditionalView.setVisibility(View.GONE);
        if (item.isAdditional_setting()) {
            holder.binding.AdditionalView.setVisibility(View.VISIBLE);
            holder.binding.AdditionalView.setOnClickListener(view -> {
                listener.onSubItemClick(item.getPref(), position);
            });
        }

        holder.binding.img.setColorFilter(ContextCompat.getColor(App.getApp(), R.color.white), PorterDuff.Mode.SRC_IN);
        holder.binding.img.setImageResource(item.getImg());

        holder.binding.title.setText(item.getTitle());

        holder.binding.tag.setVisibility(View.GONE);
        // An empty Spanner, returned for keys without a case, keeps the tag hidden; the content
        // line below follows the same rule.
        Spannable tag = getTag(item.getPref());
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

    public CharSequence[] getSpinnerItem(String pref) {
        // Labels map to stored indices by array order, so reordering them changes what saved
        // preferences mean.
        CharSequence[] items = null;
        switch (pref) {
            case "kucoin_candle_time":
            case "upbit_candle_time":
            case "bithumb_candle_time":
            case "binance_candle_time":
                items = new CharSequence[]{
                        "1min", "3min", "15min", "30min",
                        "1hour", "2hour", "4hour", "6hour",
                        "8hour", "12hour", "1day", "1week"
                };
                break;
            case "kucoin_history_size":
            case "upbit_history_size":
            case "bithumb_history_size":
                items = new CharSequence[]{
                        App.str(R.string.history_size_big),
                        App.str(R.string.history_size_small)
                };
                break;

        }
        return items;
    }

    /**
     * Expects volume from 0 to 1000 and reads the digits of its zero-padded three-digit form: 125
     * gives 1, 2 and 5, so 1억 plus 2000 + 500 = 2500만, printed as 1억2500만; 7 gives 700만, and 0
     * gives an empty string.
     */
    public String parseVolume(int volume) {

        String result = "";
        // 1000 is handled on its own because it would pad to four digits.
        if (volume == 1000) {
            result = "10억";
        } else {

            String volumeStr = String.format("%03d", volume);
            int eok = Integer.parseInt("" + volumeStr.charAt(0)); // hundreds digit: units of 억
            int cheonman = Integer.parseInt("" + volumeStr.charAt(1)); // tens digit: units of 1000만
            int baekman = Integer.parseInt("" + volumeStr.charAt(2)); // ones digit: units of 100만

            StringBuilder sb = new StringBuilder();
            if (eok > 0) {
                sb.append(eok + "억");
            }

            int remain = cheonman * 1000 + baekman * 100;
            if (remain > 0) {
                sb.append(remain + "만");
            }

            result = sb.toString();
        }


        return result;
    }

    /**
     * progress counts tenths of a percent: ("+", 25) gives +2.5% and ("-", 0) gives -0.0%.
     */
    public String parseChangeRate(String sign, int progress) {

        return sign + (progress / 10.0f) + "%";
    }

    public Spannable getTag(String pref) {
        Spanner span = new Spanner();
        switch (pref) {
            // Summarises the thresholds behind the toggle in grey: the volume text from
            // CommonUtil.getVolume2Progress and the rate from parseChangeRate.
            case "kucoin_pump_rate_enable":
                String kucoin_pump_volume_str = CommonUtil.getVolume2Progress(App.getApp().getPref("kucoin_pump_volume", 1));
                String kucoin_pump_rate_str = parseChangeRate("+", App.getApp().getPref("kucoin_pump_rate", 0));

                span.append(App.str(R.string.volume) + " " + kucoin_pump_volume_str, Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                span.append(" , " + App.str(R.string.change_rate) + " " + kucoin_pump_rate_str, Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                break;
            case "kucoin_down_pump_rate_enable":
                kucoin_pump_volume_str = CommonUtil.getVolume2Progress(App.getApp().getPref("kucoin_down_pump_volume", 1));
                // The defaults differ from the rising case: an unset down rate reads as 1 and
                // prints -0.1%, while an unset up rate prints +0.0%.
                kucoin_pump_rate_str = parseChangeRate("-", App.getApp().getPref("kucoin_down_pump_rate", 1));

                span.append(App.str(R.string.volume) + " " + kucoin_pump_volume_str, Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                span.append(" , " + App.str(R.string.change_rate) + " " + kucoin_pump_rate_str, Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                break;
            // Lists each spoken field that is enabled, each followed by a space; when none is
            // enabled the tag is empty and stays hidden.
            case "kucoin_speech_enable":

                if (App.getApp().getPref("kucoin_speech_price", false)) {
                    span.append(App.str(R.string.currnet_price) + " ", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                }

                if (App.getApp().getPref("kucoin_speech_volume", false)) {
                    span.append(App.str(R.string.volume) + " ", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                }

                if (App.getApp().getPref("kucoin_speech_change_rate", false)) {
                    span.append(App.str(R.string.change_rate) + " ", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_300)));
                }
                break;
        }
        return span;
    }

    public Spannable getContent(String pref) {
        Spanner span = new Spanner();
        switch (pref) {
            case "kucoin_pump_rate_enable":
            case "kucoin_down_pump_rate_enable":
            case "kucoin_pump_update_enable":
            case "kucoin_pump_popup_enable":
            case "kucoin_speech_enable":
                // Shared enabled/disabled label for the boolean toggles, green when the stored
                // flag is true and red otherwise.
                if (App.getApp().getPref(pref, false)) {
                    span.append(App.str(R.string.enable), Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_green_100)));
                } else {
                    span.append(App.str(R.string.disable), Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_red_100)));
                }
                break;
            case "kucoin_favorite_coin":
                // An empty stored string means no favorites and shows the registration prompt in
                // red.
                if (App.getApp().getPref(pref, "").equals("")) {
                    span.append(App.str(R.string.register_favorite_coin), Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_red_100)));
                } else {
                    // The count is the number of comma-separated entries, so BTC,ETH gives 2;
                    // split drops trailing empty entries, so BTC, gives 1.
                    String[] pref_split = App.getApp().getPref(pref, "").split(",");
                    span.append(pref_split.length + App.str(R.string.registered_favorite_coin), Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_green_100)));
                }
                break;
        }
        return span;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it need a matching
     * notify call to show.
     */
    public List<PumpSettingBean> getItems() {
        return items;
    }

    /**
     * Holds the data binding for a row inflated by onCreateViewHolder.
     */
    public class BindingViewBigHolder extends RecyclerView.ViewHolder {
        private RecyclerPumpSettingItemBinding binding;

        public BindingViewBigHolder(View rowView) {
            super(rowView);
            binding = DataBindingUtil.bind(rowView);
        }

        public RecyclerPumpSettingItemBinding getBinding() {
            return binding;
        }

    }
}
