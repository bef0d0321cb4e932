/*
 * Maps the preset row's views into the parent's fields. Six ids fill slots 1–6, and slot 0 holds
 * the outer layout, kept privately as boundView0. The container field is an inner view found by
 * its own id, not the root. No variables or expressions exist, so executeBindings only clears the
 * single dirty flag set by invalidateAll.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class RecyclerFavoriteCoinPresetListItemBindingImpl extends RecyclerFavoriteCoinPresetListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The container id gets slot 1, so the parent's container field is this inner carbon
        // layout and not the root in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.select_preset, 2);
        sViewsWithIds.put(R.id.preset_name, 3);
        sViewsWithIds.put(R.id.preset_info, 4);
        sViewsWithIds.put(R.id.edit, 5);
        sViewsWithIds.put(R.id.delete, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public RecyclerFavoriteCoinPresetListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecyclerFavoriteCoinPresetListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order: container from slot 1, delete from slot 6,
        // edit from slot 5.
        super(bindingComponent, root, 0
            , (carbon.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            );
        // The root is a platform LinearLayout, unlike the carbon container inside it; its tag is
        // cleared before setRootTag stores this binding.
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding has.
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
        // No ids are checked, so every call returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so this only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled here.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
