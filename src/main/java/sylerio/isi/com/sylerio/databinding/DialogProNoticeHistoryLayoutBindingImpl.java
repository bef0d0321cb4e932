/*
 * Fills the pro notice history dialog binding from a seven-slot array built by mapBindings. The
 * private constructor casts each slot into the typed superclass fields. Because no variables or
 * observable fields exist, the binding cycle reduces to one dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.FloatingActionButton;
import carbon.widget.LinearLayout;
import carbon.widget.RecyclerView;
import carbon.widget.RelativeLayout;

public class DialogProNoticeHistoryLayoutBindingImpl extends DialogProNoticeHistoryLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 for the named views; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info, 1);
        sViewsWithIds.put(R.id.setting, 2);
        sViewsWithIds.put(R.id.search_view, 3);
        sViewsWithIds.put(R.id.notice_history_recycler, 4);
        sViewsWithIds.put(R.id.move_to_top, 5);
        sViewsWithIds.put(R.id.delete_history, 6);
    }

    public DialogProNoticeHistoryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogProNoticeHistoryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameters: container first from slot 0, then deleteHistory
        // from slot 6 down to setting from slot 2.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (FloatingActionButton) bindings[6]
            , (ImageView) bindings[1]
            , (FloatingActionButton) bindings[5]
            , (RecyclerView) bindings[4]
            , (SearchView) bindings[3]
            , (RelativeLayout) bindings[2]
            );
        // Clears the root's tag after mapping, and setRootTag then ties this binding to the root.
        this.container.setTag(null);
        setRootTag(root);
        // Marks one bit dirty so a rebind pass is scheduled.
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
            // True while the flag is still set, that is, until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value and reports true; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no values to push into views, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
