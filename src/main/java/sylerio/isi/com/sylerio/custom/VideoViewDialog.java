/*
 * A DialogFragment that plays a video in the shared layout over a transparent, undimmed window,
 * with controls anchored to anchorLayout and a close button. Only the (Context, String)
 * constructor sets a URL. With the no-argument constructor, or the ChatMessage constructor,
 * video_url stays null, so onCreateView dismisses and returns no view. The same happens when the
 * system re-creates the fragment, because fields passed through constructors are not restored.
 */
package sylerio.isi.com.sylerio.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import sylerio.isi.com.sylerio.beans.ChatMessage;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogVideoviewBinding;

public class VideoViewDialog extends DialogFragment implements Constant {
    String video_url;
    DialogVideoviewBinding binding;
    ChatMessage chatMessage;

    public VideoViewDialog() {
    }

    /**
     * Only the URL is kept from the arguments.
     */
    public VideoViewDialog(Context context, String video_url) {
        this.video_url = video_url;
    }

    /**
     * Stores the message but leaves video_url null, so the dialog dismisses itself when its view
     * is created.
     */
    public VideoViewDialog(ChatMessage chatMessage){
        this.chatMessage = chatMessage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DialogVideoviewBinding.inflate(inflater,container,false);
        // Checked after inflating; returning null gives the fragment no view while the dismissal
        // runs.
        if (video_url == null) {
            dismiss();
            return null;
        }

       // Uses the fragment's own Context and anchors to anchorLayout from the start.
       CustomController controller = new CustomController(getContext(),binding.anchorLayout);
       binding.videoView.setVideoPath(video_url);
        // These anchor calls take effect because this controller does not override setAnchorView.
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        controller.setAnchorView(binding.anchorLayout);
                    }
                });
                binding.videoView.start();
                controller.setAnchorView(binding.anchorLayout);
            }
        });
       controller.setMediaPlayer(binding.videoView);
        controller.setAnchorView(binding.anchorLayout);
       binding.videoView.setMediaController(controller);
       binding.close.setOnClickListener((view)->{
           dismiss();
       });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, when the dialog and its window exist; the transparent background and
        // zero dim leave whatever is behind visible and undarkened.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getDialog().getWindow().setDimAmount(0f);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public class CustomController extends MediaController{
        public CustomController(Context context, View anchor) {
            super(context);
            // Sets the anchor at construction; later setAnchorView calls in onCreateView replace
            // it.
            super.setAnchorView(anchor);
        }
    }
}
