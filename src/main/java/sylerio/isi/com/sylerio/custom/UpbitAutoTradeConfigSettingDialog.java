/*
 * Shows the stored bot configurations as a list in which each entry can be switched on or off or
 * opened in its own settings dialog, plus a switch that shows or hides the new-listing settings
 * area. onCreateView subscribes to the DAO's list of all bot configs, and every emitted list is
 * posted through the handler to initAdapter, which builds a fresh adapter for the recycler. Enable
 * changes from a row are written back with the DAO's update on a new thread, and the switch state
 * is kept in the app preferences under one key.
 */
package sylerio.isi.com.sylerio.custom;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.adapter.AutoTradeConfigListAdapter;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogAutoTradeConfigSettingBinding;
import sylerio.isi.com.sylerio.room.entity.BotConfig;
import sylerio.isi.com.sylerio.utils.Dlog;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;

import java.util.List;

public class UpbitAutoTradeConfigSettingDialog extends DialogFragment implements Constant {
    DialogAutoTradeConfigSettingBinding binding;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    Handler handler = new Handler();
    AutoTradeConfigListAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogAutoTradeConfigSettingBinding.inflate(inflater,container,false);
       // Observing with the fragment as lifecycle owner delivers lists only while the fragment is
       // started and drops the observer when it is destroyed.
       App.getApp().getMyBotDao().getAllBotConfig().observe(this, new Observer<List<BotConfig>>() {
           @Override
           public void onChanged(List<BotConfig> botConfigs) {
               // Every emission replaces the whole adapter rather than updating the existing one,
               // so the list is rebuilt from the new contents each time.
               handler.post(new Runnable() {
                   @Override
                   public void run() {
                        Dlog.e(botConfigs.toString());
                        initAdapter(botConfigs);
                   }
               });

           }
       });

       // The key is read twice with the same default false, so the switch and the layout
       // visibility always start out matching.
       binding.newListingEnable.setChecked(App.getApp().getPref("upbit_auto_trade_new_listing_enable",false));
       binding.newListingSettingLayout.setVisibility(App.getApp().getPref("upbit_auto_trade_new_listing_enable",false) ? View.VISIBLE : View.GONE);
       // The listener is attached after setChecked, so setting the initial state does not write
       // the preference back.
       binding.newListingEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               App.getApp().setPref("upbit_auto_trade_new_listing_enable",isChecked);
               binding.newListingSettingLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
           }
       });

       binding.close.setOnClickListener(v -> {
           dismiss();
       });

       return binding.getRoot();

    }

    /**
     * Called once per emitted list; any previous adapter and its state are discarded.
     */
    public void initAdapter(List<BotConfig> list){
        adapter = new AutoTradeConfigListAdapter(getActivity(), list, new AutoTradeConfigListAdapter.AutoTradeConfigListener() {
            @Override
            public void onEnableChange(BotConfig botConfig) {
                // Each toggle starts its own thread so the database write stays off the main
                // thread.
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                       App.getApp().getMyBotDao().update(botConfig);
                    }
                }.start();
            }

            @Override
            public void onSettingClick(BotConfig config) {
                // The child fragment manager ties the nested dialog to this dialog rather than to
                // the activity.
                new TradeOptionSettingDialog(config).show(getChildFragmentManager(),"UpbitTradeConfigSettingDialog");
            }
        });
        binding.newListingExchangeConfigRecycler.setHasFixedSize(false);
        binding.newListingExchangeConfigRecycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));
        binding.newListingExchangeConfigRecycler.setAdapter(adapter);


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the no-title style and theme to
        // take effect.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_Alert);
    }
}
