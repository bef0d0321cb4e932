/*
 * Fills the abstract chat term binding's three views (an agree button, a close icon and a title)
 * from the views that mapBindings finds, and keeps the root LinearLayout privately. The
 * constructor casts slots into the base fields, tags the root and requests a first rebind.
 * Rebinding only sets and clears a dirty flag, because there are no variables.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class DialogChatTermBindingImpl extends DialogChatTermBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Maps view ids to their index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 3 and the root slot 0, so 4 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.agree, 3);
    }
    @NonNull
    private final carbon.widget.LinearLayout rootLayout;

    public DialogChatTermBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 4 must exceed the largest slot index, 3, or agree would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogChatTermBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Base order is agree (slot 3), close (slot 2), title (slot 1), the reverse of slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (carbon.widget.TextView) bindings[1]
            );
        // Slot 0 holds the root layout; its tag is cleared before setRootTag tags root with this
        // binding.
        this.rootLayout = (carbon.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after all fields are set, since it starts the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 means a rebind is owed; requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
