/*
 * Lets the user enter a client id and secret and saves them to App preferences. onCreate dims the
 * window behind, inflates the layout, pre-fills both fields from the stored values and wires three
 * controls: a link to a key-creation guide, save and close. Save writes only when both fields hold
 * non-blank text.
 */
package sylerio.isi.com.sylerio.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;

public class PapagoClientSettingDialog extends Dialog
{
    private EditText mClientId;
    private EditText mClientSecret;
    private TextView mMakeKey;
    private TextView mPositiveButton;
    private TextView mNegativeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Only the dim flag and an 0.8 dim amount are set on these params before they are applied
        // to the window.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);

        setContentView(R.layout.dialog_papago_client_set);

        mPositiveButton = findViewById(R.id.save);
        mNegativeButton = findViewById(R.id.close);
        mMakeKey =findViewById(R.id.make_key);
        mClientId = findViewById(R.id.client_id);
        mClientSecret = findViewById(R.id.client_secret);


        // The empty-string default leaves the fields blank before anything has been saved.
        mClientId.setText(App.getApp().getPref("clientId", ""));
        mClientSecret.setText(App.getApp().getPref("clientSecret", ""));

        mMakeKey.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://blog.example/papago-client-key"));
            // EXTRA_APPLICATION_ID lets the browser reuse one window for repeated opens from this
            // app.
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
            getContext().startActivity(intent);
        });

        mPositiveButton.setOnClickListener(view -> {
            // Whitespace-only input counts as empty, and nothing is stored unless both fields
            // pass.
            if(mClientId.getText().toString().trim().equals("") || mClientSecret.getText().toString().trim().equals(""))
            {
                App.getApp().showMessage("Please enter your data in the field");
                return;
            }

            // The trimmed values are stored, matching what the check above tested.
            App.getApp().setPref("clientId", mClientId.getText().toString().trim());
            App.getApp().setPref("clientSecret", mClientSecret.getText().toString().trim());

            App.getApp().showMessage("update success");
            dismiss();
        });

        mNegativeButton.setOnClickListener(view -> dismiss());
    }

    public PapagoClientSettingDialog(Context context)
    {
        super(context);
    }
}
