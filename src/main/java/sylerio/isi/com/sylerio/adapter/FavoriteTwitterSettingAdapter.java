/*
 * Binds TwitterSetting items to rows that show the item's data-bound fields plus a count of
 * entries registered for it. Taps on the register button and toggles of the switch are forwarded
 * to a TwitterSettingClickListener by position. The count is not stored in the item:
 * onBindViewHolder picks an app preference key from the item's type and counts the comma-separated
 * entries saved under that key.
 */
package sylerio.isi.com.sylerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.TwitterSetting;
import sylerio.isi.com.sylerio.databinding.RecyclerTwitterSettingItemBinding;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FavoriteTwitterSettingAdapter extends RecyclerView.Adapter<FavoriteTwitterSettingAdapter.MyViewHolder> {

    private List<TwitterSetting> items;

    private Context context;

    private final SimpleDateFormat TWITTER_FORMAT = new SimpleDateFormat("EEE MMM dd HH:mm:ss ZZZZZ yyyy", Locale.US);
    private final SimpleDateFormat COMMON_FORMAT = new SimpleDateFormat("MM/dd HH:mm");
    private final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-mm-dd HH:MM:ss");
    TwitterSettingClickListener listener;

    public FavoriteTwitterSettingAdapter(List<TwitterSetting> items, Context context, TwitterSettingClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }
    private RecyclerView recyclerView;


    public List<TwitterSetting> getItems() {
        return items;
    }


    /**
     * Empties the caller-supplied list in place and redraws all rows.
     */
    public void clear(){
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final TwitterSetting item = items.get(position);
        holder.bind(item);



        // Types 1, 2 and 3 each select a different preference key. Any other type leaves pref
        // empty, so the row reports nothing registered.
        String pref = "";
        switch(item.getType()){
            case 1:
                pref = App.getApp().getPref("upbit_twitter_list", "");
                break;
            case 2:
                pref = App.getApp().getPref("bithumb_twitter_list", "");
                break;
            case 3:
                pref = App.getApp().getPref("vip_twitter_list", "");
                break;
        }

        // Counts comma-separated entries, so "a,b,c" gives 3. The empty check matters because
        // splitting an empty string yields one element and would report 1. split drops trailing
        // empty pieces, so "a,b," counts 2.
        int size = 0;
        if (!pref.equals("")) {
            String[] arr = pref.split(",");
            size = Arrays.asList(arr).size();

        }

        // A count of zero shows a red notice; otherwise a blue text starts with the count.
        if(size==0) {
            holder.mBinding.registerCount.setTextColor(context.getResources().getColor(R.color.carbon_red_600));
            holder.mBinding.registerCount.setText("등록된 트위터가 없습니다");
        }
        else {
            holder.mBinding.registerCount.setTextColor(context.getResources().getColor(R.color.carbon_blue_600));
            holder.mBinding.registerCount.setText(size + " 트위터 등록됨");
        }

        // Both callbacks report the position captured at this bind, not the holder's current
        // adapter position.
        holder.mBinding.register.setOnClickListener(v->{
            listener.onClick(position);
        });

        holder.mBinding.twitterSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            // Forwards each toggle together with its new checked state.
            listener.onSwitch(position, b);
        });

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the generated binding class, so MyViewHolder receives the binding
        // rather than a bare View.
        RecyclerTwitterSettingItemBinding mBinding = RecyclerTwitterSettingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(mBinding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RecyclerTwitterSettingItemBinding mBinding;

        public MyViewHolder(RecyclerTwitterSettingItemBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        /**
         * Hands the item to the layout's data-binding variable, and the layout expressions fill
         * the row's bound fields from it.
         */
        public void bind(TwitterSetting item) {

            mBinding.setFavorite(item);

        }

    }


    /**
     * onClick fires from the register button and onSwitch from the switch, each with the row
     * position.
     */
    public interface TwitterSettingClickListener {
        void onClick(int position);
        void onSwitch(int position, boolean enable);
    }

}
