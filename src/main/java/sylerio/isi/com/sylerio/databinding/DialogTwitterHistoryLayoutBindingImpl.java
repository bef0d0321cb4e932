/*
 * Fills DialogTwitterHistoryLayoutBinding's fields from the inflated history dialog. mapBindings
 * walks the root and places each view whose id is listed in sViewsWithIds at its slot in a
 * six-slot array. Slot 0 is the root carbon LinearLayout. The private constructor then casts slots
 * 1 to 5 into the superclass. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the object's lock.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

/**
 * Binds the dialog_twitter_history_layout views. There are no variables or observable fields, so
 * executeBindings only clears the dirty flag.
 */
public class DialogTwitterHistoryLayoutBindingImpl extends DialogTwitterHistoryLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slots are what the private constructor reads. Slot 5 becomes deleteHistory and
        // slot 4 becomes moveToTop, the reverse of the superclass parameter order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting, 1);
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.twitter_history_recycler, 3);
        sViewsWithIds.put(R.id.move_to_top, 4);
        sViewsWithIds.put(R.id.delete_history, 5);
    }
    // views
    @NonNull
    private final carbon.widget.LinearLayout mboundView0;

    public DialogTwitterHistoryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogTwitterHistoryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (carbon.widget.FloatingActionButton) bindings[5]
            , (carbon.widget.FloatingActionButton) bindings[4]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            , (carbon.widget.RelativeLayout) bindings[1]
            , (carbon.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks one pending bind, so hasPendingBindings reports true until the first
        // executeBindings clears it.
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
        // The reset takes the same lock as invalidateAll and hasPendingBindings, so the flag is
        // never read half-updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
