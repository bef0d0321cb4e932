/*
 * Runs 700 ms alpha animations on a view, held at their end alpha by setFillAfter.
 */
package sylerio.isi.com.sylerio.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class AnimationUtil {

    /**
     * Animates alpha from 0 to 1, so the view becomes visible; fade_int runs the reverse, from 1
     * to 0.
     */
    public static void fade_out(View view) {
        AlphaAnimation anim=new AlphaAnimation(0.0f, 1.0f ) ;
        anim.setFillAfter(true);
        anim.setDuration(700);
        view.startAnimation(anim);
    }

    public static void fade_int(View view) {
        AlphaAnimation anim=new AlphaAnimation(1.0f, 0.0f ) ;
        anim.setFillAfter(true);
        anim.setDuration(700);
        view.startAnimation(anim);
    }

}
