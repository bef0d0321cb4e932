/*
 * Fills the progress button's typed fields from a single pass over its view tree and tracks
 * pending rebinds. The public constructor runs mapBindings with the id table, and the private one
 * casts the slots into the superclass fields, with the root kept as a FrameLayout. The dirty-flag
 * methods share mDirtyFlags under a lock on this. setVariable returns true for any id, and
 * onFieldChange returns false.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

/**
 * Binds the custom_progress_button views. There are no variables or observable fields, so
 * executeBindings only clears the dirty flag.
 */
public class CustomProgressButtonBindingImpl extends CustomProgressButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // progress_bar is slot 1, img is slot 2 and text_view_button is slot 3. With the root at
        // 0, mapBindings needs 4 slots.
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.text_view_button, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CustomProgressButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomProgressButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // img comes first in the superclass constructor, so bindings[2] is read before
        // bindings[1]. Mixing up the indexes would fail the casts.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (carbon.widget.TextView) bindings[3]
            );
        // The root must be a FrameLayout, or this cast throws ClassCastException. Its tag is then
        // cleared before setRootTag stores the binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending, so executeBindings runs once and resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
