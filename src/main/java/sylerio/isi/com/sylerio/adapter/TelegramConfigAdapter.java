/*
 * Lists Telegram configs with one checkbox per entry whose state mirrors the comma-separated
 * telegram_list preference. The constructor loads that preference into map, which is used as a set
 * of enabled usernames, and onBindViewHolder reads it to check each box. A checkbox click or
 * updateAllTelegramList changes map, writes it back to the preference and posts a refresh through
 * the handler. Tapping the image opens the user's t.me page.
 */
package sylerio.isi.com.sylerio.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Browser;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.databinding.DialogTelegramConfigItemBinding;
import sylerio.isi.com.sylerio.room.entity.TelegramConfig;
import sylerio.isi.com.sylerio.utils.Dlog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TelegramConfigAdapter extends RecyclerView.Adapter<TelegramConfigAdapter.BindingViewHolder> {


    Context context;
    List<TelegramConfig> items;
    /**
     * Keys and values are both the username; only the keys are read, so it acts as a set.
     */
    HashMap<String, String> map = new HashMap<>();
    Handler handler;

    public TelegramConfigAdapter(Context context, List<TelegramConfig> items, Handler handler) {
        this.context = context;
        this.items = items;
        // Empty strings are skipped, so a blank preference, which splits into one empty entry,
        // enables nobody.
        for (String str : App.getApp().getPref("telegram_list", "").split(",")) {
            if (!str.isEmpty()) {
                map.put(str, str);
            }
        }
        this.handler = handler;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_telegram_config_item, parent, false);
        return new BindingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        TelegramConfig item = items.get(position);
        /**
         * username info
         */
        holder.binding.name.setText(item.name);
        holder.binding.username.setText(item.username);
        holder.binding.enable.setChecked(map.containsKey(item.username));

        // The click has already toggled the checkbox, so isChecked gives the new state.
        holder.binding.enable.setOnClickListener(view -> updateTelegramList(item.username, position, holder.binding.enable.isChecked()));

        holder.binding.img.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/" + item.username));
            // Browser.EXTRA_APPLICATION_ID lets a browser reuse one window for links opened with
            // the same "Sylerio" id.
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
            context.startActivity(intent);
        });
    }

    public void updateTelegramList(String username, int position, boolean checked) {
        Dlog.e(username + "::" + checked);
        if (checked) {
            map.put(username, username);
        } else {
            map.remove(username);
        }
        // The stored order follows HashMap iteration rather than list order, and a username added
        // twice is kept once.
        ArrayList<String> list = new ArrayList<>(map.keySet());

        App.getApp().setPref("telegram_list", TextUtils.join(",", list));
        // The rebind of this one row is deferred to the handler's thread instead of running inside
        // the click callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyItemChanged(position);
            }
        });
    }

    /**
     * Checking adds every listed username. Unchecking clears the whole map, so usernames saved in
     * the preference but absent from items are removed as well.
     */
    public void updateAllTelegramList(boolean checked) {
        if (checked) {
            for (TelegramConfig item : items) {
                map.put(item.username, item.username);
            }
        } else {
            map.clear();
        }

        ArrayList<String> list = new ArrayList<>(map.keySet());
        App.getApp().setPref("telegram_list", TextUtils.join(",", list));
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class BindingViewHolder extends RecyclerView.ViewHolder {
        private DialogTelegramConfigItemBinding binding;

        public BindingViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public DialogTelegramConfigItemBinding getBinding() {
            return binding;
        }
    }
}
