/*
 * Shows a list of notice sources, each row with an icon, a name, a tag and a switch, and stores
 * which topics are switched on in the app preference "notice_list" as a comma-separated string.
 * onBindViewHolder fills each row's data binding from the NoticeSelect at that position. It also
 * sets the image to open the item's URL and the switch to call updateNoticeList. The list given to
 * the constructor is held as passed, so later changes to it need a notify call.
 */
package sylerio.isi.com.sylerio.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.NoticeSelect;
import sylerio.isi.com.sylerio.databinding.DialogTextWithImageRowBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoticeSelectAdapter extends RecyclerView.Adapter<NoticeSelectAdapter.BindingViewHolder> {

    Context context;
    List<NoticeSelect> items;
    public NoticeSelectAdapter(Context context, List<NoticeSelect> items){
        this.context = context;
        this.items = items;
    }


    @NonNull
    @Override
    public NoticeSelectAdapter.BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_text_with_image_row, parent, false);
        return new NoticeSelectAdapter.BindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeSelectAdapter.BindingViewHolder holder, int position) {
        NoticeSelect item = items.get(position);

        // The item's drawable resource is resized to 100 by 100 pixels before it goes into the row
        // image.
        Glide.with(context)
                .load(context.getResources().getDrawable(item.getSrc()))
                .apply(
                        new RequestOptions()
                                .override(100, 100)
                ).into(holder.getBinding().img);

        holder.getBinding().img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(item.getUrl()));
                // An application id lets the browser reuse one window for links opened from this
                // app instead of opening a new one each time.
                intent.putExtra(Browser.EXTRA_APPLICATION_ID,
                        "Sylerio");
                context.startActivity(intent);
            }
        });

        holder.getBinding().name.setText(item.getName());

        // A recycled row still carries the previous item's listener, so it is cleared first;
        // otherwise setChecked would fire it and write the previous item's topic into the
        // preference.
        holder.getBinding().topicSwitch.setOnCheckedChangeListener(null);
        holder.getBinding().topicSwitch.setChecked(item.isSelected());

        holder.getBinding().topicSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateNoticeList(item.getTopic(), isChecked);
            }
        });

        holder.getBinding().tag.setText(item.getTag());


    }

    /**
     * Splits the preference on commas and skips empty pieces, since an empty preference splits
     * into one empty string. It then adds or removes the topic and writes the keys back joined by
     * commas. The map drops duplicates, so checking a stored topic changes nothing. Key order
     * follows the HashMap, so "a,b" plus "c" may be saved in any order.
     */
    public void updateNoticeList(String topic, boolean isChecked){
        HashMap<String, String> topicMap = new HashMap<String, String>();

        String notice_list = App.getApp().getPref("notice_list", "");

        String[] topic_list = notice_list.split(",");

        for (String item : topic_list) {
            if (!item.isEmpty()) {
                topicMap.put(item, item);
            }
        }
        if(isChecked){

            if(!topicMap.containsKey(topic)) {
                topicMap.put(topic, topic);
            }

        } else {

            if(topicMap.containsKey(topic)){
                topicMap.remove(topic);
            }

        }

        List<String> keySet = new ArrayList<String>(topicMap.keySet());
        App.getApp().setPref("notice_list", TextUtils.join(",", keySet));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }




    public class BindingViewHolder extends RecyclerView.ViewHolder {
        private DialogTextWithImageRowBinding binding;

        public BindingViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public DialogTextWithImageRowBinding getBinding() {
            return binding;
        }
    }
}
