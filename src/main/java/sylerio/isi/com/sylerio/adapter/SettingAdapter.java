/*
 * Renders a RecyclerView list of settings rows from SettingBean items, each row built from one
 * shared layout whose widgets are all hidden and then selectively shown according to the row type.
 * onBindViewHolder reads the row's preference through App.getApp().getPref to set the control
 * state, and calls getContent to build a coloured status line. User input goes to the
 * OnItemClickListener as the pref key, a type-dependent value and the row position; the adapter
 * itself writes no preferences. update must be called before the list is laid out, because items
 * starts null and getItemCount dereferences it.
 */
package sylerio.isi.com.sylerio.adapter;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.text.Spannable;
import android.text.TextUtils;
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
import sylerio.isi.com.sylerio.beans.SettingBean;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.RecyclerSettingItemBinding;
import sylerio.isi.com.sylerio.utils.Dlog;

import java.util.List;

import lt.neworld.spanner.Spanner;
import lt.neworld.spanner.Spans;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.BindingViewBigHolder> implements Constant {

    /**
     * Row kinds compared with SettingBean.getType() in onBindViewHolder; a type outside 1..6 still
     * gets its title, header, icon and content line but no control.
     */
    public final static int TYPE_SWITCH = 1;
    public final static int TYPE_IMG = 2;
    public final static int TYPE_CHECKBOX = 3;
    public final static int TYPE_TEXT = 4;
    public final static int TYPE_SPINNER = 5;
    public final static int TYPE_RADIO = 6;

    /**
     * Receives input as the row's pref key, a value and the adapter position. Switch and checkbox
     * rows pass a Boolean with the requested new state, image and text rows pass null, spinners
     * pass the Integer index picked, and radio rows pass the row's radio value String.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(String pref, T isEnable, int position);
    }

    OnItemClickListener listener;
    Activity activity;
    List<SettingBean> items;

    /**
     * Stores the given list reference and rebinds all rows. This is also how controls catch up
     * after the listener changes a pref, since switches, checkboxes and radios here never toggle
     * themselves.
     */
    public void update(List<SettingBean> settingBeans) {
        this.items = settingBeans;
        notifyDataSetChanged();
    }

    public SettingAdapter(OnItemClickListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public BindingViewBigHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_setting_item, parent, false);
        return new BindingViewBigHolder(v);
    }

    @Override
    public void onBindViewHolder(BindingViewBigHolder holder, int position) {
        // position is captured by the listeners below, so a row moved without being rebound would
        // report its old index.
        SettingBean item = items.get(position);
        Dlog.e(item.toString());

        // Holders are recycled, so every optional widget is hidden and the container click is
        // cleared before this row's parts are shown. Without this, a row could keep a control,
        // header or click action from the item it showed before.
        holder.binding.Textview.setVisibility(View.GONE);
        holder.binding.Switch.setVisibility(View.GONE);
        holder.binding.Checkbox.setVisibility(View.GONE);
        holder.binding.Imageview.setVisibility(View.GONE);
        holder.binding.Spinner.setVisibility(View.GONE);
        holder.binding.Radio.setVisibility(View.GONE);
        holder.binding.container.setOnClickListener(null);

        holder.binding.headerTitle.setVisibility(View.GONE);
        holder.binding.img.setVisibility(View.GONE);
        holder.binding.content.setVisibility(View.GONE);
        holder.binding.headerDivider.setVisibility(View.GONE);

        // The header title and its divider appear together, only when the bean carries a header
        // title.
        if (item.getHeader_title() != null) {
            holder.binding.headerTitle.setVisibility(View.VISIBLE);
            holder.binding.headerDivider.setVisibility(View.VISIBLE);
            holder.binding.headerTitle.setText(item.getHeader_title());
        }
        if (item.getImg() != null) {
            holder.binding.img.setVisibility(View.VISIBLE);
            // Every icon is tinted carbon_blue_300 with SRC_IN, which keeps the drawable's shape
            // and replaces its colours.
            holder.binding.img.setColorFilter(ContextCompat.getColor(App.getApp(), R.color.carbon_blue_300), PorterDuff.Mode.SRC_IN);

            holder.binding.img.setImageResource(item.getImg());
        }

        holder.binding.title.setText(item.getTitle());

        // getContent returns an empty Spannable for prefs it has no case for, which leaves the
        // content line hidden.
        Spannable contentText = getContent(item.getPref());
        if (contentText.length() > 0) {
            holder.binding.content.setVisibility(View.VISIBLE);
            holder.binding.content.setText(contentText);
        }

        switch (item.getType()) {
            case TYPE_SWITCH:
                holder.binding.Switch.setVisibility(View.VISIBLE);
                // A missing pref reads as false.
                holder.binding.Switch.setChecked((Boolean) App.getApp().getPref(item.getPref(), false));

                // Returning true consumes every touch, so the switch never flips on its own. On
                // finger-up the listener gets the opposite of the shown state, and the switch
                // changes only when the row is rebound with the new pref.
                holder.binding.Switch.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            listener.onItemClick(item.getPref(), !holder.binding.Switch.isChecked(), position);
                        }

                        return true;
                    }
                });

                break;
            case TYPE_IMG:
                holder.binding.Imageview.setVisibility(View.VISIBLE);

                // The whole row is the tap target, reported with a null value.
                holder.binding.container.setOnClickListener(view -> listener.onItemClick(item.getPref(), null, position));
                break;

            case TYPE_CHECKBOX:
                holder.binding.Checkbox.setVisibility(View.VISIBLE);
                holder.binding.Checkbox.setChecked((Boolean) App.getApp().getPref(item.getPref(), false));
                // Same touch handling as the switch: the checkbox stays as bound and the listener
                // receives the inverted checked state.
                holder.binding.Checkbox.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            listener.onItemClick(item.getPref(), !holder.binding.Checkbox.isChecked(), position);
                        }

                        return true;
                    }
                });

                break;
            case TYPE_TEXT:
                holder.binding.Textview.setVisibility(View.VISIBLE);

                // Only the text widget is clickable here, not the container.
                holder.binding.Textview.setOnClickListener(view -> listener.onItemClick(item.getPref(), null, position));
                break;
            case TYPE_SPINNER:
                holder.binding.Spinner.setVisibility(View.VISIBLE);

                // Entries come from getSpinnerItem; when it returns null, the spinner is made
                // visible but gets no adapter, selection or listener.
                CharSequence[] sequences = getSpinnerItem(item.getPref());
                if (sequences != null) {
                    ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(App.getApp().getBaseContext(), R.layout.custom_spinner_item, sequences);
                    adapter.setDropDownViewResource(R.layout.custom_spinner_drop_item);

                    holder.binding.Spinner.setAdapter(adapter);
                    // The stored pref is the selected index, defaulting to 0, so it has to fall
                    // within the entries array.
                    holder.binding.Spinner.setSelection((Integer) App.getApp().getPref(item.getPref(), 0));

                    holder.binding.Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Reports the picked index i as the value.
                            listener.onItemClick(item.getPref(), i, position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
                break;
            case TYPE_RADIO:
                holder.binding.Radio.setVisibility(View.VISIBLE);

                // A radio row needs its own value to compare with the stored pref. Without one,
                // the radio is unchecked and has no touch handling.
                if (TextUtils.isEmpty(item.getRadio_value())) {
                    holder.binding.Radio.setChecked(false);
                    holder.binding.Radio.setOnTouchListener(null);
                    break;
                }
                // Checked only when the stored string equals this row's value. For example, with
                // the pref holding "b", the row whose radio value is "b" is checked and its
                // siblings are not.
                if (App.getApp().getPref(item.getPref(), "").equals(item.getRadio_value())) {
                    holder.binding.Radio.setChecked(true);
                } else {
                    holder.binding.Radio.setChecked(false);
                }

                // The touch is consumed so the radio does not check itself; the listener gets this
                // row's radio value, and the checked state follows on rebind.
                holder.binding.Radio.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            listener.onItemClick(item.getPref(), item.getRadio_value(), position);
                        }

                        return true;
                    }
                });
                break;
        }
    }

    /**
     * The switch has no cases, so any non-null pref yields an empty Spannable; as with any String
     * switch, a null pref throws NullPointerException.
     */
    public Spannable getTag(String pref) {
        Spanner spanner = new Spanner();
        switch (pref) {

        }
        return spanner;
    }

    /**
     * Builds the coloured status text shown under a row's title. A null pref throws
     * NullPointerException from the String switch, so every bean bound through onBindViewHolder
     * needs a pref.
     */
    public Spannable getContent(String pref) {
        Spanner spanner = new Spanner();
        switch (pref) {
            case "PREF_NEWS_ENABLE":
            case "PREF_TELEGRAM_ENABLE":
            case "exchange_notice_enable":
            case "pro_notice_enable":
            case "lawissue_enable":
            case "token_post_enable":
            case "twitter_enable":
            case "pref_telegram_popup":
            case "pref_exchange_popup":
            case "pro_popup":
            case "twitter_popup":
            case "PREF_TITLE_CHANGE_ENABLE":
                // Boolean prefs default to false, which gives the red disable text.
                if ((Boolean) App.getApp().getPref(pref, false)) {
                    spanner.append(App.str(R.string.enable), Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_green_300)));
                } else {
                    spanner.append(App.str(R.string.disable), Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_red_300)));
                }
                break;
            case "notice_list":
            case "telegram_list": {
                // Counts comma-separated entries. A blank or whitespace-only value counts 0, while
                // "a,b,c" counts 3 and shows "3 " followed by the registered string. String.split
                // drops trailing empty entries, so "a,b," counts 2.
                int size = App.getApp().getPref(pref, "").trim().equals("") ? 0 : App.getApp().getPref(pref, "").split(",").length;
                if (size > 0) {
                    spanner.append(size + " " + App.str(R.string.registered), Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_green_300)));
                } else {
                    spanner.append(App.str(R.string.register_important), Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_red_300)));
                }
                break;
            }
            case "twitterSetting":
                spanner.append(App.str(R.string.register_important), Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_blue_300)));
                break;
            case "pro_exchanges":
                spanner.append(App.str(R.string.pro_notice_tags), Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_blue_300)));
                break;
            case "PREF_RETWEET_ENABLE":
                spanner.append(App.str(R.string.retweet_enable_desc), Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_blue_300)));
                break;
            case "PREF_EXCHANGE_NOTICE_KEYWORD_SETTING":
                spanner.append(App.str(R.string.exchange_keyword_alarm_desc), Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_blue_300)));
                break;
            case "PREF_NEWS_SAVE_KEYWORDS": {
                // Same counting as the list prefs above, but zero falls back to the news keyword
                // hint.
                int size = App.getApp().getPref(pref, "").trim().equals("") ? 0 : App.getApp().getPref(pref, "").split(",").length;
                if (size > 0) {
                    spanner.append(size + " " + App.str(R.string.registered), Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_green_300)));
                } else {
                    spanner.append(App.str(R.string.news_keyword_desc), Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_red_300)));
                }

                break;
            }
            case "PREF_NEWS_SAVE_KEYWORDS_ALARM": {
                spanner.append(App.str(R.string.news_keyword_alarm_desc), Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_blue_300)));
                break;
            }
        }
        return spanner;
    }

    @Override
    public int getItemCount() {
        // items is only assigned in update, so this requires update to have run first.
        return items.size();
    }


    public class BindingViewBigHolder extends RecyclerView.ViewHolder {

        /**
         * Bound once per inflated view and reused across every rebind of the holder.
         */
        private RecyclerSettingItemBinding binding;

        public BindingViewBigHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public RecyclerSettingItemBinding getBinding() {
            return binding;
        }
    }

    public List<SettingBean> getItems() {
        return items;
    }

    /**
     * Returns null, so the spinner branch of onBindViewHolder skips building its adapter.
     */
    public CharSequence[] getSpinnerItem(String pref) {
        return null;
    }
}
