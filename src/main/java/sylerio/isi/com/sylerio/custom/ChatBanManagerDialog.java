/*
 * Bans or unbans a chat device through the "chat_manager" child of the app's database reference,
 * keyed by the device_id given to the constructor. Ban stores a ChatBan holding the field's device
 * id and cause, then closes once the write completes. Release removes the entry and closes at
 * once.
 */
package sylerio.isi.com.sylerio.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.ChatBan;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogChatManageBinding;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class ChatBanManagerDialog extends DialogFragment implements Constant {
    DialogChatManageBinding binding;
    String device_id;

    /**
     * With this constructor device_id stays null, so onCreateView dismisses the dialog and returns
     * no view.
     */
    public ChatBanManagerDialog(){
    }

    public ChatBanManagerDialog(String device_id){
        this.device_id = device_id;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_Alert);
        binding = DialogChatManageBinding.inflate(inflater, container, false);
        if (device_id == null) {
            dismiss();
            return null;
        }

        binding.close.setOnClickListener(view -> {
            dismiss();
        });
        binding.deviceId.setText(device_id + "");

        binding.banRelease.setOnClickListener(view -> {
            App.getApp().getDatabaseReference().child("chat_manager").child(device_id).removeValue();
            dismiss();
        });

        binding.ban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires exactly 16 characters after trimming. The entry key always comes from
                // the constructor's device_id, so editing this field changes only the value stored
                // inside ChatBan.
                if(binding.deviceId.getText().toString().trim().length() != 16){
                    App.showMessage("device_id is not 16 length");
                }else{
                    ChatBan ban = new ChatBan();
                    ban.setDevice_id(binding.deviceId.getText().toString().trim());
                    ban.setCause(binding.cause.getText().toString());
                    App.getApp().getDatabaseReference().child("chat_manager").child(device_id).setValue(ban).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // Closes when the write finishes, whether it succeeded or failed.
                            dismiss();
                        }
                    });
                }

            }
        });
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_Alert);
    }
}
