// Stand-in for Carbon's BackdropLayout: the last child is the front layer; toggleLayout slides it
// towards a side by the size of the first child (the back layer) to uncover it, closeLayout slides
// it back.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BackdropLayout extends FrameLayout {
    public enum Side {
        LEFT, RIGHT, BOTTOM, TOP, START, END
    }

    private boolean open;

    public BackdropLayout(Context context) {
        super(context);
    }

    public BackdropLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackdropLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BackdropLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void toggleLayout(Side side) {
        if (open) {
            closeLayout();
            return;
        }
        if (getChildCount() < 2) return;
        View back = getChildAt(0);
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        float x = 0, y = 0;
        switch (side) {
            case LEFT: x = back.getWidth(); break;
            case RIGHT: x = -back.getWidth(); break;
            case TOP: y = back.getHeight(); break;
            case BOTTOM: y = -back.getHeight(); break;
            case START: x = rtl ? -back.getWidth() : back.getWidth(); break;
            case END: x = rtl ? back.getWidth() : -back.getWidth(); break;
        }
        open = true;
        getChildAt(getChildCount() - 1).animate().translationX(x).translationY(y).setDuration(200);
    }

    public void closeLayout() {
        open = false;
        if (getChildCount() < 2) return;
        getChildAt(getChildCount() - 1).animate().translationX(0).translationY(0).setDuration(200);
    }
}
