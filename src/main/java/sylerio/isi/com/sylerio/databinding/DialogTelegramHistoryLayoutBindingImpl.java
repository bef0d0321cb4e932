/*
 * Binds the history dialog layout by finding its root Carbon LinearLayout and six id-tagged child
 * views in one pass over the inflated tree, then handing the children to the superclass as typed
 * references. The layout has no variables or observable fields, so invalidateAll and
 * executeBindings only raise and clear a dirty flag and never write to a view.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class DialogTelegramHistoryLayoutBindingImpl extends DialogTelegramHistoryLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // the ids take slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info, 1);
        sViewsWithIds.put(R.id.setting, 2);
        sViewsWithIds.put(R.id.search_view, 3);
        sViewsWithIds.put(R.id.notice_history_recycler, 4);
        sViewsWithIds.put(R.id.move_to_top, 5);
        sViewsWithIds.put(R.id.delete_history, 6);
    }
    @NonNull
    private final carbon.widget.LinearLayout mboundView0;

    public DialogTelegramHistoryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is one root slot plus the six ids, and it must exceed the largest slot used
        // in sViewsWithIds, here 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogTelegramHistoryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order: slot 6, the
        // delete_history view, goes first and slot 1, the info view, second.
        super(bindingComponent, root, 0
            , (carbon.widget.FloatingActionButton) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (carbon.widget.FloatingActionButton) bindings[5]
            , (carbon.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (carbon.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
