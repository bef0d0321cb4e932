/*
 * Fills the abstract chat manage binding's six view fields from the views found by mapBindings,
 * and keeps the root LinearLayout privately. Ids map to slots 1 to 6 with slot 0 for the root; the
 * private constructor casts each slot into the base constructor, tags the root and requests a
 * first rebind. With no variables or observed fields, rebinding only clears a flag.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class DialogChatManageBindingImpl extends DialogChatManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Maps view ids to their index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six ids plus the root slot give the 7 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.device_id, 3);
        sViewsWithIds.put(R.id.cause, 4);
        sViewsWithIds.put(R.id.ban_release, 5);
        sViewsWithIds.put(R.id.ban, 6);
    }
    @NonNull
    private final carbon.widget.LinearLayout rootLayout;

    public DialogChatManageBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogChatManageBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Base order differs from slot order: ban is slot 6, banRelease 5, cause 4, close 2,
        // deviceId 3, title 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (carbon.widget.TextView) bindings[1]
            );
        // Slot 0 is the root layout; it is not a base field, so it is stored here and its tag
        // cleared.
        this.rootLayout = (carbon.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks root with this binding so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Holds the lock shared with hasPendingBindings and executeBindings while setting
                // the flag to 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; both arguments are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this returns false and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind has nothing to set on the views beyond resetting the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
