/*
 * Spinner that reports to an optional listener both when its selection menu is opened and when an
 * entry is chosen through the dialog click callback. This lets listener calls come from user
 * interaction rather than from programmatic selection. With no listener set, it behaves like a
 * plain Spinner.
 */
package sylerio.isi.com.sylerio.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.Spinner;

public class CustomSpinner extends Spinner {

    private OnSelectSpinnerListener onSelectSpinnerListener;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnSelectSpinnerListener getOnSelectSpinnerListener() {
        return onSelectSpinnerListener;
    }

    public void setOnSelectSpinnerListener(OnSelectSpinnerListener onSelectSpinnerListener) {
        this.onSelectSpinnerListener = onSelectSpinnerListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The superclass call runs before the listener is told. The item is then read from the
        // adapter at the clicked position.
        super.onClick(dialog, which);
        if (null != onSelectSpinnerListener) {
            Object selectedItem = super.getItemAtPosition(which);
            onSelectSpinnerListener.onItemSelectByUser(which, selectedItem);
        }
    }

    @Override
    public boolean performClick() {
        // The open callback fires before the superclass shows the menu.
        if ((null != onSelectSpinnerListener)) {
            onSelectSpinnerListener.onOpenSelectMenu();
        }
        return super.performClick();
    }

    public interface OnSelectSpinnerListener {
        public void onItemSelectByUser(int position, Object item);
        public void onOpenSelectMenu();
    }

}
