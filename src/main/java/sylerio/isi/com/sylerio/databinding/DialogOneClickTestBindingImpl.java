/*
 * Fills the one-click test dialog binding from a six-slot array that mapBindings builds. The root
 * is a carbon LinearLayout kept in a private field, because none of the public fields refers to
 * it. As in the other bindings, there are no variables, so rebinding only sets and clears one
 * flag.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.FlowLayout;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

public class DialogOneClickTestBindingImpl extends DialogOneClickTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers per id; slot 0 is the root, so R.id.container gets slot 4 and is an inner
        // view, not the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exchange, 1);
        sViewsWithIds.put(R.id.market, 2);
        sViewsWithIds.put(R.id.symbol, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.close, 5);
    }
    // root view of the layout
    @NonNull
    private final LinearLayout mboundView0;

    public DialogOneClickTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogOneClickTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, starting with close from slot 5 and ending
        // with symbol from slot 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (FlowLayout) bindings[4]
            , (Spinner) bindings[1]
            , (Spinner) bindings[2]
            , (EditText) bindings[3]
            );
        // Slot 0 is the root, kept here because the superclass has no field for it.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag after mapping has read it; setRootTag then ties this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit this binding uses and asks for a rebind pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and value are ignored and the call reports true; no variable is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is copied into views; the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
