/*
 * Describes one of two upgrade offers, chosen by the constructor's type argument, with a subscribe
 * button that calls back to the caller's listener. Title and HTML body come from the type:
 * SUBSCRIBE_PRO gets the PRO texts and any other value gets the one-click texts. onStart makes the
 * window background transparent and dims what lies behind it.
 */
package sylerio.isi.com.sylerio.custom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogSubscribeDescriptionBinding;

public class SubscribeDescriptionDialog extends DialogFragment implements Constant
{
    public static final int SUBSCRIBE_PRO = 1;
    public static final int SUBSCRIBE_ONCLICK = 2;

    DialogSubscribeDescriptionBinding binding;

    int subscribe_type;

    OnSubscribeClickListener listener;

    public SubscribeDescriptionDialog(int subscribe_type, OnSubscribeClickListener listener)
    {
        this.subscribe_type = subscribe_type;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DialogSubscribeDescriptionBinding.inflate(inflater, container, false);

        binding.title.setText(subscribe_type == SUBSCRIBE_PRO ? "PRO Upgrade" : "One-Click Upgrade");
        binding.content.setText(Html.fromHtml(App.str(subscribe_type == SUBSCRIBE_PRO ? R.string.pro_subscribe_desc : R.string.oneclick_subscribe_desc)));
        // Makes links inside the HTML body respond to taps.
        binding.content.setMovementMethod(LinkMovementMethod.getInstance());
        // Calls the listener without dismissing, leaving closing to the caller.
        binding.subscribe.setOnClickListener(view -> listener.onSubscribe());
        binding.close.setOnClickListener(view -> dismiss());

        return binding.getRoot();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Done in onStart because the dialog's window exists by then; the transparent background
        // lets the layout's own background show and the 0.90 dim darkens the screen behind.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setDimAmount(0.90f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_Alert);
    }

    /**
     * Implemented by the caller to start the subscription flow when the subscribe button is
     * pressed.
     */
    public interface OnSubscribeClickListener
    {
        void onSubscribe();
    }
}
