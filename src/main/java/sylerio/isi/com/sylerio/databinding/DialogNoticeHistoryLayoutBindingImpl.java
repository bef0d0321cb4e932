/*
 * Implements the notice history dialog binding. It maps six id-bearing views plus the root in one
 * pass of mapBindings and passes them to the superclass. The root, which the base class has no
 * field for, is kept privately in mboundView0. Dirty tracking uses one bit that the constructor
 * sets and executeBindings clears.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class DialogNoticeHistoryLayoutBindingImpl extends DialogNoticeHistoryLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Slots 1 to 6 go to the six ids; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info, 1);
        sViewsWithIds.put(R.id.setting, 2);
        sViewsWithIds.put(R.id.search_view, 3);
        sViewsWithIds.put(R.id.notice_history_recycler, 4);
        sViewsWithIds.put(R.id.move_to_top, 5);
        sViewsWithIds.put(R.id.delete_history, 6);
    }
    // root view
    @NonNull
    private final carbon.widget.LinearLayout mboundView0;

    public DialogNoticeHistoryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots equal six ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogNoticeHistoryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.delete_history maps to 6, so bindings[6] becomes the first argument,
        // deleteHistory.
        super(bindingComponent, root, 0
            , (carbon.widget.FloatingActionButton) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (carbon.widget.FloatingActionButton) bindings[5]
            , (carbon.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (carbon.widget.RelativeLayout) bindings[2]
            );
        // The root sits in slot 0 and is cast to carbon.widget.LinearLayout. Holding it here is
        // the only way this class reaches it by type.
        this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag now that mapping is done; setRootTag then records this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding pending and schedules the first pass.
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
        // Any variable id is answered with true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to views; the pass only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
