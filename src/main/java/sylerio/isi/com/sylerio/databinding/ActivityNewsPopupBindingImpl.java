/*
 * Wraps an inflated activity_news_popup tree, with one dirty flag as its only state. The public
 * constructor collects the root and ten id-mapped views in a single mapBindings pass. The private
 * constructor casts each slot to its widget type and hands them to the base class, then marks the
 * binding dirty. The next rebind calls executeBindings, which only resets the flag.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

/**
 * Binds the activity_news_popup views. There are no variables or observable fields, so
 * executeBindings only clears the dirty flag.
 */
public class ActivityNewsPopupBindingImpl extends ActivityNewsPopupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is paired with the array slot it fills. Slot 0 is the root, so the ten ids use
        // slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.timestamp, 2);
        sViewsWithIds.put(R.id.finish_time, 3);
        sViewsWithIds.put(R.id.photo, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.writing, 6);
        sViewsWithIds.put(R.id.web_view, 7);
        sViewsWithIds.put(R.id.copy, 8);
        sViewsWithIds.put(R.id.go_news, 9);
        sViewsWithIds.put(R.id.close, 10);
    }
    // views
    @NonNull
    private final carbon.widget.LinearLayout mboundView0;

    public ActivityNewsPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root in slot 0 plus the ids in slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityNewsPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base fields sorted by name, not the slot numbers. For example,
        // close is slot 10 and comes first, while title is slot 1 and comes eighth. A cast that
        // does not match the layout's widget throws during construction.
        super(bindingComponent, root, 0
            , (carbon.widget.TextView) bindings[10]
            , (carbon.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (carbon.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (carbon.widget.TextView) bindings[2]
            , (carbon.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[7]
            , (carbon.widget.TextView) bindings[6]
            );
        this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to identify the root.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so that a later bind on that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with one bit. Any nonzero value keeps
                // hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a rebind, which runs executeBindings later.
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
            // Shares the lock with invalidateAll, so a flag set during the rebind cannot be
            // dropped between the read and the clear.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
