/*
 * Holds the concrete binding for the bubble layout. mapBindings fills a four-slot array with the
 * root FrameLayout and three id-tagged views, and the private constructor casts the slots into the
 * parent's fields. There are no variables, includes or observed fields, so the synchronized
 * mDirtyFlags mask only marks a requested rebind, which executeBindings clears.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentExchangeBubbleBindingImpl extends FragmentExchangeBubbleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, and these ids take slots 1 to 3.
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.hc, 1);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.shortcut_container, 2);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.text, 3);
    }

    public FragmentExchangeBubbleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentExchangeBubbleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The root in slot 0 becomes container.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.highsoft.highcharts.core.HIChartView) bindings[1]
            , (carbon.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's layout tag once mapping no longer needs it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and it replaces the initial all-ones value.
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
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole rebind, since nothing is bound from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
