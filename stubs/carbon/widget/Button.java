// Stand-in for Carbon's Button: an android Button with animateVisibility.
package carbon.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

public class Button extends android.widget.Button {
    public Button(Context context) {
        super(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public Animator animateVisibility(int visibility) {
        return VisibilityAnimator.animate(this, visibility);
    }
}
