/*
 * Concrete binding for dialog_indicator_setting. The static table gives title, close,
 * indicator_recycler and add slots 1 to 4. mapBindings fills a 5-entry array with the root in slot
 * 0, and the private constructor casts each slot into the base fields. With no variables or
 * observable fields, rebinding only sets and clears a single dirty bit under the instance lock.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class DialogIndicatorSettingBindingImpl extends DialogIndicatorSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps id to slot index; slot 0 is left for the root, hence 5 slots for 4 ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.indicator_recycler, 3);
        sViewsWithIds.put(R.id.add, 4);
    }
    // views
    @NonNull
    private final carbon.widget.LinearLayout mboundView0;

    public DialogIndicatorSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogIndicatorSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in base parameter order, so slots are read as 4 for add, 2 for close, 3 for
        // indicatorRecycler and 1 for title.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (carbon.widget.TextView) bindings[1]
            );
        // The root view has no id in the table, so it is held privately rather than exposed.
        this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here before setRootTag replaces it with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts all ones from its initializer; invalidateAll sets it to 0x1 and
        // schedules the first pass.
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
            // Nonzero from construction until executeBindings runs.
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
        // No expressions to apply, so the pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
