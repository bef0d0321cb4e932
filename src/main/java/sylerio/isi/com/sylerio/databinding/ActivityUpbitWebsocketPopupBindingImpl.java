/*
 * Wraps an inflated activity_upbit_websocket_popup tree, with one dirty flag as its only state.
 * The public constructor fills a seven-slot array with mapBindings: the root plus six id-mapped
 * views. The private constructor casts each slot and passes them to the base class, then marks the
 * binding dirty. A later rebind runs executeBindings, which resets the flag so hasPendingBindings
 * turns false.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

/**
 * Binds the activity_upbit_websocket_popup views. There are no variables or observable fields, so
 * executeBindings only clears the dirty flag.
 */
public class ActivityUpbitWebsocketPopupBindingImpl extends ActivityUpbitWebsocketPopupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are fixed here and read back in the constructor. Slot 0 is left for the
        // root, so the six ids take slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.coin_img, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.coin_sub_name, 4);
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.transaction_recycler, 6);
    }
    // views
    @NonNull
    private final carbon.widget.LinearLayout mboundView0;

    public ActivityUpbitWebsocketPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: slot 0 for the root and slots 1 to 6 for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUpbitWebsocketPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the ids sorted by name (close, coin_img, coin_sub_name,
        // header_layout, name, transaction_recycler), so the slots are read as 5, 2, 4, 1, 3, 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (carbon.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (carbon.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that bind can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with one bit. Any nonzero value means a
                // rebind is due.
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
            // Runs under the same lock as invalidateAll, so setting and clearing the flag never
            // interleave.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
