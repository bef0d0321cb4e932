/*
 * Concrete binding for dialog_kp_alarm_setting_layout. The static table assigns the twelve
 * id-bearing views slots 1 to 12, mapBindings fills a 13-entry array with the root in slot 0, and
 * the private constructor casts every slot into the base fields. The root is published through the
 * container field instead of a private view field. No variables or observable fields are bound, so
 * rebinding only sets and clears one dirty bit under the instance lock.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class DialogKpAlarmSettingLayoutBindingImpl extends DialogKpAlarmSettingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps id to slot index; slot 0 is reserved for the root, hence 13 slots for 12 ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enable, 1);
        sViewsWithIds.put(R.id.enable_layout, 2);
        sViewsWithIds.put(R.id.exclude_symbol, 3);
        sViewsWithIds.put(R.id.pine_time, 4);
        sViewsWithIds.put(R.id.volume, 5);
        sViewsWithIds.put(R.id.chgrate, 6);
        sViewsWithIds.put(R.id.chgrate_value, 7);
        sViewsWithIds.put(R.id.hide_enable, 8);
        sViewsWithIds.put(R.id.hide_enable_layout, 9);
        sViewsWithIds.put(R.id.hide_volume, 10);
        sViewsWithIds.put(R.id.save, 11);
        sViewsWithIds.put(R.id.close, 12);
    }

    public DialogKpAlarmSettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogKpAlarmSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow base parameter order, not slot order: chgrate is slot 6, close slot 12
        // and container slot 0. The leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (carbon.widget.TextView) bindings[12]
            , (carbon.widget.LinearLayout) bindings[0]
            , (android.widget.Switch) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Switch) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (carbon.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[5]
            );
        // container was assigned by super, so its tag can be cleared here before setRootTag
        // registers this binding on the root.
        this.container.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and schedules the first pass.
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
            // True from construction until executeBindings runs.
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
        // No observable fields, matching the 0 passed to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions bind into views, so the pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
