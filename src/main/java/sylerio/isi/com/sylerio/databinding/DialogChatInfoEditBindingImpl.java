/*
 * Fills the abstract chat info edit binding's five view fields from the views that mapBindings
 * finds, and keeps the root LinearLayout in a private field. Construction maps ids to slots 1 to
 * 5, casts each slot into the base constructor, tags the root and requests the first rebind. The
 * layout has no variables, so a rebind only clears a dirty flag.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class DialogChatInfoEditBindingImpl extends DialogChatInfoEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Maps view ids to their index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so five ids plus the root give the 6 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.reply_switch, 4);
        sViewsWithIds.put(R.id.save, 5);
    }
    @NonNull
    private final carbon.widget.LinearLayout rootLayout;

    public DialogChatInfoEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogChatInfoEditBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the base field order, not slot order: close is slot 2, replySwitch 4,
        // save 5, title 1, userName 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (carbon.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            );
        // The root is not a base field, so it is held here; its tag is cleared before setRootTag
        // marks root with this binding.
        this.rootLayout = (carbon.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 1 marks the binding dirty; requestRebind then schedules executeBindings,
                // which resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction until the first executeBindings has run.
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
        // Zero local fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing else to apply; clearing the flag under the lock ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
