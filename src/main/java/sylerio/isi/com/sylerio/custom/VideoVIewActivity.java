/*
 * Plays the video named by the "video_url" intent extra in a full-width, wrap-height window with
 * media controls and a close button. The inner CustomController takes its anchor in the
 * constructor and ignores every later setAnchorView call. Because of that, the controls stay
 * attached to the video view even though the prepare, size-change and setup code all pass
 * anchorLayout. Playback starts as soon as the player is prepared.
 */
package sylerio.isi.com.sylerio.custom;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.MediaController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogVideoviewBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoVIewActivity extends AppCompatActivity implements Constant {
    /**
     * Pattern formatting with the default locale, used by now().
     */
    private final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Handler handler = new Handler();
    int finish_seconde = 0;
    DialogVideoviewBinding binding;
  

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this,R.layout.dialog_videoview);
        // Applied after the content is set, so the window is full width and only as tall as its
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        String video_url = getIntent().getStringExtra("video_url");



     // The anchor given here is the video view; it is the only anchor that applies, since
     // setAnchorView is overridden below.
     CustomController controller = new CustomController(this,binding.videoView);
     binding.videoView.setVideoPath(video_url);
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // This call and those at 210 and 214 reach the empty override and change nothing.
                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        controller.setAnchorView(binding.anchorLayout);
                    }
                });
                // Starts playback automatically once the source is ready.
                binding.videoView.start();
                controller.setAnchorView(binding.anchorLayout);
            }
        });
        controller.setMediaPlayer(binding.videoView);
        controller.setAnchorView(binding.anchorLayout);
        binding.videoView.setMediaController(controller);
        binding.close.setOnClickListener((view)->{
            finish();
        });
    }

    /**
     * Converts milliseconds to "mm:ss" and drops whole hours, e.g. 3,725,000 ms gives 3725 s,
     * (3725/60)%60 = 2 min and 3725%60 = 5 s, so "02:05".
     */
    public String parseMillis(long millis) {
        long sec = (millis/1000);
        long min = (sec/60)%60;
        sec = sec%60;

        return  String.format("%02d",min) + ":" + String.format("%02d",sec);
    }
    /**
     * Current local time in the yyyy-MM-dd HH:mm:ss pattern.
     */
    public String now() {
        return this.TIMESTAMP_FORMAT.format(new Date());
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    // Anchor is fixed in the constructor; later re-anchoring requests are ignored.
    public class CustomController extends MediaController{
        /**
         * Calling super.setAnchorView skips the empty override, so this constructor is the only
         * place the anchor is set.
         */
        public CustomController(Context context, View anchor) {
            super(context);
            super.setAnchorView(anchor);
        }

        @Override
        public void setAnchorView(View view) {

        }
    }
}
