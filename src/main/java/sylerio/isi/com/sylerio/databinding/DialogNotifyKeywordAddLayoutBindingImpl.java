/*
 * Fills the keyword-add dialog binding. mapBindings collects the root and eleven views into a
 * twelve-slot array, and the private constructor casts each slot into the superclass's typed
 * fields. No variables or observable fields are tracked, so the rebind cycle amounts to setting
 * and clearing one flag.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.LinearLayout;

import com.google.android.material.chip.ChipGroup;

public class DialogNotifyKeywordAddLayoutBindingImpl extends DialogNotifyKeywordAddLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for each id; slot 0 is the root, leaving 1 to 11 for these views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.suggested_keywords, 2);
        sViewsWithIds.put(R.id.add_keywords, 3);
        sViewsWithIds.put(R.id.chip_group, 4);
        sViewsWithIds.put(R.id.sound, 5);
        sViewsWithIds.put(R.id.sound_setting_layout, 6);
        sViewsWithIds.put(R.id.ringtone_select, 7);
        sViewsWithIds.put(R.id.sound_test, 8);
        sViewsWithIds.put(R.id.vibrate, 9);
        sViewsWithIds.put(R.id.save, 10);
        sViewsWithIds.put(R.id.close, 11);
    }

    public DialogNotifyKeywordAddLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogNotifyKeywordAddLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not slot order; for example addKeywords is
        // slot 3 but comes first, and container is slot 0, the root.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ChipGroup) bindings[4]
            , (carbon.widget.TextView) bindings[11]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[7]
            , (carbon.widget.TextView) bindings[10]
            , (Switch) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (ImageView) bindings[8]
            , (TextView) bindings[2]
            , (EditText) bindings[1]
            , (Switch) bindings[9]
            );
        // Clears the root tag after mapping has used it, before setRootTag ties this binding to
        // the root.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once so a first pass runs; the initial all-ones flag value is
        // already set when this runs.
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
            // Any non-zero bit means executeBindings has not run since the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored here; the id and value are ignored and the call reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so no change here ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to push into views, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
