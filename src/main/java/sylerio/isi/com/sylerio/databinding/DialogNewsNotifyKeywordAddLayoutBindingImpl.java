/*
 * Connects the notify-keyword dialog views to the typed fields declared in
 * DialogNewsNotifyKeywordAddLayoutBinding. A single mapBindings walk places ten id-bearing views
 * plus the root into an array. The private constructor hands that array to the superclass in its
 * parameter order. No variables or observable fields exist, so the dirty-flag cycle only marks the
 * binding pending and then clears it.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class DialogNewsNotifyKeywordAddLayoutBindingImpl extends DialogNewsNotifyKeywordAddLayoutBinding {

    /**
     * Null since nothing is included from other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a fixed slot, 1 to 10, with 0 left for the root. Changing a slot here
        // means changing the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.enable, 2);
        sViewsWithIds.put(R.id.enable_layout, 3);
        sViewsWithIds.put(R.id.add_main_keywords, 4);
        sViewsWithIds.put(R.id.add_sub_keywords, 5);
        sViewsWithIds.put(R.id.main_keywords_group, 6);
        sViewsWithIds.put(R.id.sub_keywords_group, 7);
        sViewsWithIds.put(R.id.vibrate, 8);
        sViewsWithIds.put(R.id.save, 9);
        sViewsWithIds.put(R.id.close, 10);
    }

    public DialogNewsNotifyKeywordAddLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 11 covers the highest slot, 10, plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogNewsNotifyKeywordAddLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked case: R.id.vibrate maps to 8, so bindings[8] is cast to Switch and passed last as
        // vibrate. R.id.title maps to 1 and arrives as the EditText title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (carbon.widget.TextView) bindings[10]
            , (carbon.widget.LinearLayout) bindings[0]
            , (android.widget.Switch) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.chip.ChipGroup) bindings[6]
            , (carbon.widget.TextView) bindings[9]
            , (com.google.android.material.chip.ChipGroup) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Switch) bindings[8]
            );
        // Slot 0 is the root, held by the superclass as container; its layout tag is cleared once
        // mapped.
        this.container.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initial value with the single bit 0x1 and schedules the
        // first pass.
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
        // Reads under the same lock as the writers. The result is true from construction until
        // that scheduled executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and answers true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so false is returned and no rebind follows.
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
