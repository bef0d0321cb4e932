/*
 * Wraps an inflated activity_bot_notice_popup view tree and keeps a single dirty flag as its only
 * state. The public constructor scans the tree once with mapBindings. The private constructor
 * hands the found views to the base class, then marks the binding dirty. The next rebind runs
 * executeBindings, which resets the flag so hasPendingBindings reports false until invalidateAll
 * is called again.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

/**
 * Binds the activity_bot_notice_popup views. There are no variables or observable fields, so
 * executeBindings only clears the dirty flag.
 */
public class ActivityBotNoticePopupBindingImpl extends ActivityBotNoticePopupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is paired with its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so these nine ids take slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.exchange_img, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.finish_time, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.notice_title, 6);
        sViewsWithIds.put(R.id.upbit_markets_layout, 7);
        sViewsWithIds.put(R.id.translation, 8);
        sViewsWithIds.put(R.id.close, 9);
    }
    // views
    @NonNull
    private final carbon.widget.LinearLayout mboundView0;

    public ActivityBotNoticePopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root in slot 0 plus the nine mapped ids in slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBotNoticePopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the ids sorted by name (close, container, exchange_img,
        // finish_time, notice_title, time, title, translation, upbit_markets_layout), so the slots
        // come out of order as 9, 4, 1, 3, 6, 5, 2, 8, 7. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (carbon.widget.TextView) bindings[9]
            , (carbon.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (carbon.widget.TextView) bindings[3]
            , (carbon.widget.TextView) bindings[6]
            , (carbon.widget.TextView) bindings[5]
            , (carbon.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (carbon.widget.FlowLayout) bindings[7]
            );
        this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with one bit; any nonzero value means a
                // rebind is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Runs under the same lock as invalidateAll, so a flag set during a rebind is not lost
            // between the read and the clear.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
