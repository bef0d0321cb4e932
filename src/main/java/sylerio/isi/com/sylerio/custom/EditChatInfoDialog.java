/*
 * Dialog that edits two chat preferences stored through App: the user name and whether replies are
 * enabled. The reply switch writes its preference on every toggle. The name is written only when
 * save is pressed, so closing the dialog discards name edits but keeps switch changes.
 */
package sylerio.isi.com.sylerio.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogChatInfoEditBinding;

public class EditChatInfoDialog extends DialogFragment implements Constant {

	DialogChatInfoEditBinding binding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DialogChatInfoEditBinding.inflate(inflater, container, false);

		binding.close.setOnClickListener(view -> {
			dismiss();
		});

		binding.userName.setText(App.getApp().getPref("userName", ""));
		// Replies default to enabled when no preference has been stored yet.
		binding.replySwitch.setChecked(App.getApp().getPref("reply_enable", true));
		binding.replySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				App.getApp().setPref("reply_enable", b);
			}
		});

		binding.save.setOnClickListener(view -> {
			// The name is trimmed before it is stored, so input made only of spaces saves an empty
			// string.
			App.getApp().setPref("userName", binding.userName.getText().toString().trim());
			dismiss();
		});

		return binding.getRoot();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_Alert);
	}
}
