/*
 * Fills the dialog_trade_setting fields from a single pass over the view tree and tracks pending
 * rebinds. The root view itself is handed to the superclass as container, so this class keeps no
 * separate root field. mDirtyFlags is shared by invalidateAll, hasPendingBindings and
 * executeBindings under a lock on this. setVariable returns true for any id, and onFieldChange
 * returns false.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

/**
 * Binds the dialog_trade_setting views; the root is container. There are no variables or observable
 * fields, so executeBindings only clears the dirty flag.
 */
public class DialogTradeSettingBindingImpl extends DialogTradeSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // volume, close and save get slots 1 to 3. Slot 0 is the root, hence the 4 slots requested
        // below.
        sViewsWithIds.put(R.id.volume, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.save, 3);
    }

    public DialogTradeSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogTradeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, arrives as container between close (slot 2) and save (slot 3).
        // volume (slot 1) comes last and must be a carbon EditText, or the cast throws.
        super(bindingComponent, root, 0
            , (carbon.widget.TextView) bindings[2]
            , (carbon.widget.LinearLayout) bindings[0]
            , (carbon.widget.TextView) bindings[3]
            , (carbon.widget.EditText) bindings[1]
            );
        // The root's tag is cleared through container. setRootTag then records this binding on
        // root.
        this.container.setTag(null);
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
