/*
 * Edits two stored pairs of Bithumb API keys (presets) and picks which pair is active. It also
 * shows the device's public IP. Tapping a preset copies its keys into bithumb_access_key and
 * bithumb_secret_key, records "home" or "company", and unchecks the other preset. Edit unlocks the
 * four key fields; save trims them, stores them, reloads them and locks them again. Saving leaves
 * the active keys unchanged, so edited keys take effect only when a preset is tapped again.
 */
package sylerio.isi.com.sylerio.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogBithumbApiSetBinding;
import sylerio.isi.com.sylerio.utils.Dlog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class BithumbAPiSettingDialog extends Dialog implements Constant {
    DialogBithumbApiSetBinding binding;
    Handler handler = new Handler();
    public void update(){


    }

    public BithumbAPiSettingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fresh LayoutParams replaces the window attributes and dims the content behind the
        // dialog to 80%.
        WindowManager.LayoutParams params= new WindowManager.LayoutParams();
        params.flags= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount=0.8f;
        getWindow().setAttributes(params);
        binding = DialogBithumbApiSetBinding.inflate(LayoutInflater.from(getContext()));

        // Each field shows its stored preset key, or empty text if none is stored.
        binding.accessKey.setText(App.getApp().getPref("PREF_BITHUMB_PRESET1_ACCESS_KEY", ""));
        binding.secretKey.setText(App.getApp().getPref("PREF_BITHUMB_PRESET1_SECRET_KEY", ""));
        binding.accessKey2.setText(App.getApp().getPref("PREF_BITHUMB_PRESET2_ACCESS_KEY", ""));
        binding.secretKey2.setText(App.getApp().getPref("PREF_BITHUMB_PRESET2_SECRET_KEY", ""));

        // The copy is made at tap time, so later edits to preset 1 do not reach the active keys
        // until it is tapped again.
        binding.apiPreset1.setOnClickListener(view->{
            App.getApp().setPref("bithumb_access_key", App.getApp().getPref("PREF_BITHUMB_PRESET1_ACCESS_KEY", ""));
            App.getApp().setPref("bithumb_secret_key", App.getApp().getPref("PREF_BITHUMB_PRESET1_SECRET_KEY", ""));
            App.getApp().setPref("PREF_BITHUMB_PRESET_SELECTION", "home");
            binding.apiPreset2.setChecked(false);
            App.showMessage("HOME");

        });
        binding.apiPreset2.setOnClickListener(view->{
            App.getApp().setPref("bithumb_access_key", App.getApp().getPref("PREF_BITHUMB_PRESET2_ACCESS_KEY", ""));
            App.getApp().setPref("bithumb_secret_key", App.getApp().getPref("PREF_BITHUMB_PRESET2_SECRET_KEY", ""));
            App.getApp().setPref("PREF_BITHUMB_PRESET_SELECTION", "company");
            binding.apiPreset1.setChecked(false);
            App.showMessage("COMPANY");
        });

        // Restores the checked preset from the stored selection. With no selection stored, neither
        // preset is set by this code. Only preset 2 is explicitly unchecked when the selection is
        // not "company".
        if(!TextUtils.isEmpty(App.getApp().getPref("PREF_BITHUMB_PRESET_SELECTION", ""))){
            if(App.getApp().getPref("PREF_BITHUMB_PRESET_SELECTION", "").equals("home")){
                binding.apiPreset1.setChecked(true);
            }
            if(App.getApp().getPref("PREF_BITHUMB_PRESET_SELECTION", "").equals("company")){
                binding.apiPreset2.setChecked(true);
            }else{
                binding.apiPreset2.setChecked(false);
                binding.apiPreset2.setChecked(false);
            }
        }

        // Hides both presets while editing, so half-edited keys cannot be applied.
        binding.edit.setOnClickListener(view->{
            binding.save.setVisibility(View.VISIBLE);
            binding.edit.setVisibility(View.GONE);
            binding.apiPreset1.setVisibility(View.GONE);
            binding.apiPreset2.setVisibility(View.GONE);
            binding.accessKey.setEnabled(true);
            binding.secretKey.setEnabled(true);
            binding.accessKey2.setEnabled(true);
            binding.secretKey2.setEnabled(true);
        });

        // Stores trimmed text and then reloads the fields from storage, so they show exactly what
        // was saved, such as "abc" for " abc ".
        binding.save.setOnClickListener(view->{
            binding.save.setVisibility(View.GONE);
            binding.edit.setVisibility(View.VISIBLE);
            binding.apiPreset1.setVisibility(View.VISIBLE);
            binding.apiPreset2.setVisibility(View.VISIBLE);
            App.getApp().setPref("PREF_BITHUMB_PRESET1_ACCESS_KEY", binding.accessKey.getText().toString().trim());
            App.getApp().setPref("PREF_BITHUMB_PRESET1_SECRET_KEY", binding.secretKey.getText().toString().trim());
            App.getApp().setPref("PREF_BITHUMB_PRESET2_ACCESS_KEY", binding.accessKey2.getText().toString().trim());
            App.getApp().setPref("PREF_BITHUMB_PRESET2_SECRET_KEY", binding.secretKey2.getText().toString().trim());

            binding.accessKey.setText(App.getApp().getPref("PREF_BITHUMB_PRESET1_ACCESS_KEY", ""));
            binding.secretKey.setText(App.getApp().getPref("PREF_BITHUMB_PRESET1_SECRET_KEY", ""));
            binding.accessKey2.setText(App.getApp().getPref("PREF_BITHUMB_PRESET2_ACCESS_KEY", ""));
            binding.secretKey2.setText(App.getApp().getPref("PREF_BITHUMB_PRESET2_SECRET_KEY", ""));
            binding.accessKey.setEnabled(false);
            binding.secretKey.setEnabled(false);
            binding.accessKey2.setEnabled(false);
            binding.secretKey2.setEnabled(false);

        });

        binding.close.setOnClickListener(view->{
            this.dismiss();
        });

        // Look up the device's public IP so it can be shown for API key whitelisting
        new Thread(){
            @Override
            public void run() {
                super.run();
                try{
                    // The service answers with the caller's public IP as a single text line, which
                    // readLine takes.
                    URL url = new URL("http://checkip.amazonaws.com");
                    BufferedReader br = null;
                    try {
                        br = new BufferedReader(new InputStreamReader(url.openStream()));
                        String ip = br.readLine();
                        // Views may only be changed on the thread that owns them, so the result is
                        // posted through the dialog's handler.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.publicIp.setText(ip);
                            }
                        });
                    } finally {
                        // The reader is closed whether the read succeeded or not. A failure while
                        // closing is printed separately.
                        if (br != null) {
                            try {
                                br.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }catch(Exception e){
                    // Network or parsing failures are only logged, and publicIp keeps whatever the
                    // layout shows.
                    Dlog.e(e.getMessage());
                }
            }
        }.start();
        setContentView(binding.getRoot());
    }
}
