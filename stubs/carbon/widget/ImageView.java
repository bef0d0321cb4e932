// Stand-in for Carbon's ImageView: an android ImageView with animateVisibility.
package carbon.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

public class ImageView extends android.widget.ImageView {
    public ImageView(Context context) {
        super(context);
    }

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public Animator animateVisibility(int visibility) {
        return VisibilityAnimator.animate(this, visibility);
    }
}
