// Stand-in for Carbon's EditText: an android EditText with animateVisibility and a cursor colour.
package carbon.widget;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class EditText extends android.widget.EditText {
    public EditText(Context context) {
        super(context);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public Animator animateVisibility(int visibility) {
        return VisibilityAnimator.animate(this, visibility);
    }

    // Tints the current cursor drawable; without one there is nothing to tint.
    public void setCursorColor(int color) {
        Drawable cursor = getTextCursorDrawable();
        if (cursor == null) return;
        cursor = cursor.mutate();
        cursor.setTint(color);
        setTextCursorDrawable(cursor);
    }
}
