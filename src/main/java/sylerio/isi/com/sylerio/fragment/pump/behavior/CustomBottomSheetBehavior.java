/*
 * Subclasses the Material bottom sheet behavior without overriding anything, exposing the
 * no-argument constructor and the context-and-attributes constructor used when the behavior is
 * created from layout XML.
 */
package sylerio.isi.com.sylerio.fragment.pump.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class CustomBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public CustomBottomSheetBehavior() { super(); }

    public CustomBottomSheetBehavior(Context context, AttributeSet attrs) { super(context, attrs); }
}
