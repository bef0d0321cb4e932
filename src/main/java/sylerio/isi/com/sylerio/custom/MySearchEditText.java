/*
 * A thin subclass of the carbon library's SearchEditText that passes all four constructors through
 * unchanged and makes setCursorColor ignore any color it is given.
 */
package sylerio.isi.com.sylerio.custom;

import android.content.Context;
import android.util.AttributeSet;

import carbon.widget.SearchEditText;

public class MySearchEditText extends SearchEditText {
    public MySearchEditText(Context context) {
        super(context);
    }

    public MySearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MySearchEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Cursor tinting is deliberately disabled
    @Override
    public void setCursorColor(int color) {
    }
}
