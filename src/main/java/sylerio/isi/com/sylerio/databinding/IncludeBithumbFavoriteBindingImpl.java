/*
 * Finds the layout's views once, when the binding is constructed, and hands them to the abstract
 * parent as typed fields. mapBindings walks the root's tree and fills an array whose slots come
 * from sViewsWithIds, and the private constructor casts each slot to its parameter type. The
 * layout binds no variables and observes nothing, so the rebind cycle only moves a dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class IncludeBithumbFavoriteBindingImpl extends IncludeBithumbFavoriteBinding {

    /**
     * Null because the layout contains no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0 is left for the
        // root container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coin_favorite_setting_layout, 1);
        sViewsWithIds.put(R.id.select_coin_count, 2);
        sViewsWithIds.put(R.id.select_all, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.market_add, 5);
        sViewsWithIds.put(R.id.market_save, 6);
    }

    public IncludeBithumbFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 for the root plus the six ids mapped to slots 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeBithumbFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (carbon.widget.LinearLayout) bindings[1]
            , (carbon.widget.LinearLayout) bindings[0]
            , (carbon.widget.FloatingActionButton) bindings[5]
            , (carbon.widget.FloatingActionButton) bindings[6]
            , (carbon.widget.RecyclerView) bindings[4]
            , (carbon.widget.CheckBox) bindings[3]
            , (carbon.widget.TextView) bindings[2]
            );
        // Clears the tag used during the lookup, so that setRootTag can then store this binding on
        // the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses.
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
        // Holds no variables, so any id and value are accepted, nothing is stored and the result
        // is always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flag makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
