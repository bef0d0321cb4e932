/*
 * A plain Dialog that plays the given URL in the shared video layout, using a standard
 * MediaController anchored to anchorLayout. onCreate builds the content from the stored context
 * and wires the controls, and the close button dismisses. Playback starts once the player is
 * prepared.
 */
package sylerio.isi.com.sylerio.custom;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.MediaController;

import androidx.annotation.NonNull;

import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogVideoviewBinding;

public class VideoView2Dialog extends Dialog implements Constant {
    Context context;
    String video_url;
    DialogVideoviewBinding binding;

    public VideoView2Dialog(@NonNull Context context, String video_url) {
        super(context);
        this.context = context;
        this.video_url = video_url;
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DialogVideoviewBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        // A standard controller, so each later setAnchorView call re-attaches it.
        MediaController controller = new MediaController(context);
        binding.videoView.setVideoPath(video_url);
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Re-anchors after every video size change, and again at 310 once playback starts.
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
        // The player and anchor are set before the controller is attached to the video view.
        controller.setMediaPlayer(binding.videoView);
        controller.setAnchorView(binding.anchorLayout);
        binding.videoView.setMediaController(controller);
        binding.close.setOnClickListener((view)->{
            dismiss();
        });
    }

    public class CustomController extends MediaController{
        public CustomController(Context context, View anchor) {
            super(context);
            // This class does not override setAnchorView, so later anchoring calls still take
            // effect.
            super.setAnchorView(anchor);
        }
    }
}
