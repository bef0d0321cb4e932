/*
 * Shows an airdrop notice as a dialog fragment that back press or an outside tap cannot dismiss.
 * It closes itself 2.5 seconds after its view is created and then calls the dismiss listener
 * supplied to the constructor.
 */
package sylerio.isi.com.sylerio.custom;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogAirdropBinding;

public class AirdropDialog extends DialogFragment implements Constant {
    public static final int AIRDROP_AMOUNT = 20;
    DialogAirdropBinding binding;
    /**
     * Handler() binds to the looper of the thread that builds the dialog, and the delayed dismiss
     * runs on that thread.
     */
    Handler handler = new Handler();
    DialogInterface.OnDismissListener listener;

    public AirdropDialog(DialogInterface.OnDismissListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_Alert);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_Alert);
        binding = DialogAirdropBinding.inflate(inflater, container, false);
        // Schedules the automatic close 2500 ms after the view is built. Each call to onCreateView
        // schedules another close.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2500);
        // Back press and outside taps are ignored, so the timer is the only close path shown.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog window is built, so the no-title alert theme is
        // applied.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_Alert);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener receives null instead of the dialog and must not rely on its argument. The
        // listener must also be non-null.
        listener.onDismiss(null);
    }
}
