/*
 * A plain Dialog that edits an exchange API access key and secret key, loading both from
 * preferences and saving them back. Save writes the keys only when both trimmed fields are
 * non-empty; otherwise it shows a message and leaves the dialog open. A link opens the exchange's
 * key-management page in a browser. A background thread reads the device's public IP from an echo
 * service and posts it to the public_ip view.
 */
package sylerio.isi.com.sylerio.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.utils.Dlog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class UpbitAPiSettingDialog extends Dialog {
	private TextView mMakeKey, mMyPublicIp;
	private EditText mAccessKey, mSecretKey;
	private TextView mPositiveButton;
	private TextView mNegativeButton;
	private Button test;
	/**
	 * Created on the thread that constructs the dialog. The IP text is posted through it, since
	 * views are touched only on that thread.
	 */
	Handler handler = new Handler();
	public UpbitAPiSettingDialog(Context context) {
		super(context);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		// Dims the activity behind the dialog to 80 percent.
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.8F;
		// The window attributes are replaced before the content view is set.
		getWindow().setAttributes(lpWindow);
		this.setContentView(R.layout.dialog_upbit_api_set);
		this.mPositiveButton = (TextView)this.findViewById(R.id.save);
		this.mNegativeButton = (TextView)this.findViewById(R.id.close);
		this.mMakeKey = (TextView)this.findViewById(R.id.make_key);
		this.mMyPublicIp = (TextView)this.findViewById(R.id.public_ip);
		this.mAccessKey = (EditText)this.findViewById(R.id.access_key);
		this.mSecretKey = (EditText)this.findViewById(R.id.secret_key);
		// Both fields are prefilled with the stored values, or empty text if none are stored.
		this.mAccessKey.setText(App.getApp().getPref("upbit_access_key",""));
		this.mSecretKey.setText(App.getApp().getPref("upbit_secret_key", ""));
		this.mMakeKey.setOnClickListener(view  -> {
			Uri uri = Uri.parse("https://upbit.com/signin?pathname=%2Fmypage%2Fopen_api_management");
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			// A browser that honors this extra reuses one window for launches that carry the same
			// id.
			intent.putExtra("com.android.browser.application_id", "Sylerio");
			this.getContext().startActivity(intent);

		});

		this.mPositiveButton.setOnClickListener((view) -> {
			// Both fields must be non-empty after trimming, and the trimmed values are what gets
			// stored.
			if(!this.mAccessKey.getText().toString().trim().equals("") &&
					!this.mSecretKey.getText().toString().trim().equals(""))

			{
				App.getApp().setPref("upbit_access_key", this.mAccessKey.getText().toString().trim());
				App.getApp().setPref("upbit_secret_key", this.mSecretKey.getText().toString().trim());
				App.getApp().showMessage("update success");
				this.dismiss();
			}
			else
			{
				App.getApp().showMessage("Please enter your data in the field");
				return;
			}


		});
		this.mNegativeButton.setOnClickListener((view) -> {
			this.dismiss();
		});
		// Look up this device's public IP to show it next to the API key fields
		new Thread(){
			@Override
			public void run() {
				super.run();
				try {
					// The service answers with the IP as one text line, and only that first line
					// is read.
					URL url = new URL("http://checkip.amazonaws.com");

					BufferedReader sc = null;
					try {
						sc = new BufferedReader(new InputStreamReader(url.openStream()));
						// readLine returns null on an empty response, and setText(null) then shows
						// empty text.
						String ip = sc.readLine();
						handler.post(new Runnable() {
							@Override
							public void run() {
								mMyPublicIp.setText(ip);
							}
						});
					} finally {
						// The reader is closed in finally even if reading fails. A close error is
						// only printed.
						if (sc != null) {
							try {
								sc.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				} catch (Exception e) {
					// Any failure, such as no network, is only logged, and the view keeps its
					// layout text.
					Dlog.e(e.getMessage());
				}
			}
		}.start();
	}
}
