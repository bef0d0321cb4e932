/*
 * Builds the URL popup binding by mapping the root and seven id-marked views into an eight-slot
 * array and casting each slot into the parent constructor. There are no variables or observed
 * fields, so a dirty flag is the only state. invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.FlowLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

public class IncludeUrlPopupBindingImpl extends IncludeUrlPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id its slot, from 1 to 7. Slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 1);
        sViewsWithIds.put(R.id.translation, 2);
        sViewsWithIds.put(R.id.notice_title, 3);
        sViewsWithIds.put(R.id.upbit_markets_layout, 4);
        sViewsWithIds.put(R.id.mediaImage, 5);
        sViewsWithIds.put(R.id.show_notice, 6);
        sViewsWithIds.put(R.id.close, 7);
    }

    public IncludeUrlPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: seven ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeUrlPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order. For example, slot 7 becomes close, slot 0
        // becomes container, and slot 2 is cast to the platform TextView for translation.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[6]
            , (TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (FlowLayout) bindings[4]
            );
        // Clears the root's tag before setRootTag links the root to this binding.
        this.container.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the scheduled rebind sees complete views.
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
            // True from construction until the first executeBindings sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and ignores the value, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a rebind does here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
