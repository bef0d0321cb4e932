// Stand-in for LikeButton: a FrameLayout showing a filled or an empty star for its liked state.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Taps neither toggle the star nor animate here, and there is no like listener; the real
 * LikeButton toggles on click, animates and reports through setOnLikeListener.
 */
public class LikeButton extends FrameLayout {
    private final ImageView icon;
    private boolean liked;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        setLiked(false);
    }

    public void setLiked(Boolean status) {
        liked = status;
        icon.setImageResource(liked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    public boolean isLiked() {
        return liked;
    }
}
