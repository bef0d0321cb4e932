// Stand-in for Carbon's LinearLayout: an android LinearLayout with animateVisibility and a shadow colour.
package carbon.widget;

import android.animation.Animator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

public class LinearLayout extends android.widget.LinearLayout {
    public LinearLayout(Context context) {
        super(context);
    }

    public LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public Animator animateVisibility(int visibility) {
        return VisibilityAnimator.animate(this, visibility);
    }

    // The elevation shadow takes the colour's default state.
    public void setElevationShadowColor(ColorStateList color) {
        int shadow = color.getDefaultColor();
        setOutlineAmbientShadowColor(shadow);
        setOutlineSpotShadowColor(shadow);
    }
}
