/*
 * Wraps an inflated activity_main tree with one dirty flag as its only state. The public
 * constructor calls mapBindings once to fill a seven-slot array: the root plus six id-mapped
 * views. The private constructor casts those slots and passes them to the base class, then marks
 * the binding dirty. A later rebind runs executeBindings, which only resets the flag so
 * hasPendingBindings turns false.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

/**
 * Binds the activity_main views. There are no variables or observable fields, so executeBindings
 * only clears the dirty flag.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are set here, and the constructor reads them back. With the root in slot 0,
        // the six ids take slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backdrop_menu_icon, 1);
        sViewsWithIds.put(R.id.backdrop_backdrop_layout, 2);
        sViewsWithIds.put(R.id.backdrop_recycler, 3);
        sViewsWithIds.put(R.id.backdrop_recycler2, 4);
        sViewsWithIds.put(R.id.space, 5);
        sViewsWithIds.put(R.id.container, 6);
    }
    // views
    @NonNull
    private final carbon.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: slot 0 for the root and slots 1 to 6 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base fields sorted by name, so the slots come out of order. For
        // example, backdropBackdropLayout is slot 2, backdropMenuIcon is slot 1 and container is
        // slot 6.
        super(bindingComponent, root, 0
            , (carbon.widget.BackdropLayout) bindings[2]
            , (carbon.widget.ImageView) bindings[1]
            , (carbon.widget.RecyclerView) bindings[3]
            , (carbon.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that bind can return it for that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with one bit. Any nonzero value means a
                // rebind is pending.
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
            // Shares the lock with invalidateAll, so setting and clearing the flag never
            // interleave.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
