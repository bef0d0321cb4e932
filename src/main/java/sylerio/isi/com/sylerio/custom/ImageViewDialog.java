/*
 * Dialog that shows an image loaded with Glide, taken either from a bare URL or from a chat
 * message's photo. In the message case, the message text appears in a scrollable view. The
 * constructor used decides the mode: a non-null chatMessage takes precedence, and otherwise
 * image_url is loaded and the text area is hidden.
 */
package sylerio.isi.com.sylerio.custom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import sylerio.isi.com.sylerio.beans.ChatMessage;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogImageviewBinding;

import com.bumptech.glide.Glide;

public class ImageViewDialog extends DialogFragment implements Constant {

	DialogImageviewBinding binding;

	String image_url;
	ChatMessage chatMessage;

	public ImageViewDialog() {
	}

	public ImageViewDialog(String image_url) {
		this.image_url = image_url;
	}

	public ImageViewDialog(ChatMessage chatMessage) {
		this.chatMessage = chatMessage;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DialogImageviewBinding.inflate(inflater, container, false);

		binding.title.setText("Image View");

		// With the no-argument constructor both fields are null, so this branch runs.
		if (chatMessage == null) {
			Glide.with(this).load(image_url).into(binding.photoView);
			binding.content.setVisibility(View.GONE);
		} else {
			Glide.with(this).load(chatMessage.getPhoto_url()).into(binding.photoView);
			binding.content.setText(chatMessage.getMsg());
			// ScrollingMovementMethod lets long message text scroll inside the TextView.
			binding.content.setMovementMethod(new ScrollingMovementMethod());
			binding.content.setVisibility(View.VISIBLE);
		}

		binding.close.setOnClickListener(view -> {
			dismiss();
		});

		return binding.getRoot();
	}

	@Override
	public void onStart() {
		super.onStart();

		// These window settings go in onStart because the dialog's window exists by then. A
		// transparent background leaves the layout to define the visible shape, and a dim amount
		// of 0.9 darkens most of the screen behind it.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getDialog().getWindow().setDimAmount(0.9f);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_Alert);
	}
}
