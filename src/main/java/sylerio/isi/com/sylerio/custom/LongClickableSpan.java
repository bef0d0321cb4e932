package sylerio.isi.com.sylerio.custom;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Long presses call onLongClick; plain taps still go to onClick.
 */
public abstract class LongClickableSpan extends ClickableSpan {

    /**
     * Performs the long-click action associated with this span.
     */
    public abstract void onLongClick(View widget);

}
