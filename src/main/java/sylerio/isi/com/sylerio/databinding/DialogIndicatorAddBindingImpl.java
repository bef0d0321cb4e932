/*
 * Concrete binding for dialog_indicator_add: a static table assigns each id-bearing view a slot,
 * mapBindings walks the inflated tree once to fill a 19-entry array, and the private constructor
 * casts each slot into the matching base-class field. No variables or observable fields are bound,
 * so the rebind cycle tracks a single dirty bit. invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set. Reads and
 * writes of that bit happen under the instance lock.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class DialogIndicatorAddBindingImpl extends DialogIndicatorAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array; index 0 is not listed because it holds
     * the root view, which is why mapBindings is asked for 19 slots for 18 ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so there are no nested bindings to map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.indicator_spinner, 3);
        sViewsWithIds.put(R.id.indicator_option_layout, 4);
        sViewsWithIds.put(R.id.indicator_option_period, 5);
        sViewsWithIds.put(R.id.indicator2_option_layout, 6);
        sViewsWithIds.put(R.id.indicator_option_short, 7);
        sViewsWithIds.put(R.id.indicator_option_long, 8);
        sViewsWithIds.put(R.id.indicator_option_signal, 9);
        sViewsWithIds.put(R.id.condition_layout, 10);
        sViewsWithIds.put(R.id.condition_value, 11);
        sViewsWithIds.put(R.id.condition_spinner, 12);
        sViewsWithIds.put(R.id.condition2_layout, 13);
        sViewsWithIds.put(R.id.condition2_spinner, 14);
        sViewsWithIds.put(R.id.period_minute_value, 15);
        sViewsWithIds.put(R.id.period_spinner, 16);
        sViewsWithIds.put(R.id.volume, 17);
        sViewsWithIds.put(R.id.add, 18);
    }
    // views
    @NonNull
    private final carbon.widget.LinearLayout mboundView0;

    /**
     * Maps the tree into the slot array once and forwards it to the private constructor.
     */
    public DialogIndicatorAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogIndicatorAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are listed in the base constructor's parameter order, so slot numbers jump
        // around: add comes first but lives in slot 18, and title, in slot 1, is second to last.
        // The 0 is the count of observable local fields, which matches onFieldChange never
        // reacting.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.EditText) bindings[15]
            , (android.widget.Spinner) bindings[16]
            , (carbon.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[17]
            );
        // Slot 0 is the root; since no id maps to it, it is kept in a private field rather than a
        // public one.
        this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
        // Clears the binding tag mapBindings read from the root, then setRootTag attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers ran after super, so mDirtyFlags is all ones here; invalidateAll
        // replaces it with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because no variables are declared.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction this is true until the scheduled executeBindings clears the
            // flag.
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
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; clearing the flags is the whole binding pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
