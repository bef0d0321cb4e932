/*
 * Shows the chat terms. Agree stores PREF_CHAT_TERM_AGREE as true and closes the dialog. Close
 * leaves the preference unset, so a caller checking it sees no agreement.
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
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogChatTermBinding;

public class ChatTermDialog extends DialogFragment implements Constant {
    DialogChatTermBinding binding;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogChatTermBinding.inflate(inflater, container, false);

        binding.close.setOnClickListener(view -> {
            dismiss();
        });

        binding.agree.setOnClickListener(view -> {
            App.getApp().setPref("PREF_CHAT_TERM_AGREE", true);
            dismiss();
        });

        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set before the dialog is built, so the no-title alert theme applies.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_Alert);
    }
}
