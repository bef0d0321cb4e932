/*
 * Holds the concrete binding for the exchange layout. mapBindings places the Carbon LinearLayout
 * root in slot 0 and eleven id-tagged views in slots 1 to 11, and the private constructor casts
 * each slot into a parent field. The layout declares no variables, includes or observed fields, so
 * mDirtyFlags, which is accessed only while synchronized on this binding, just records a requested
 * rebind until executeBindings clears it.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentExchangeBindingImpl extends FragmentExchangeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes are declared in this layout.
        sIncludes = null;
        // Fixes the slot for each id. For example, R.id.container maps to slot 11, so the
        // FrameLayout field is slot 11, not the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.symbol, 1);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.title, 2);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.swap_view, 3);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.setting, 4);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.auto_update_enable, 5);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.usd2krw, 6);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.toggleGroup, 7);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.upbit, 8);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.bithumb, 9);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.binance, 10);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.container, 11);
    }
    /**
     * The root from slot 0. The parent type has no field for it.
     */
    @NonNull
    private final carbon.widget.LinearLayout mboundView0;

    public FragmentExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 covers slot 0 plus the highest id slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The order of the casts follows the parent's parameter order, so
        // slot 5 comes first for the Switch.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (carbon.widget.ImageView) bindings[4]
            , (carbon.widget.ImageView) bindings[3]
            , (carbon.widget.TextView) bindings[1]
            , (carbon.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
        // Removes the tag that identified the layout root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, and setting it is enough for hasPendingBindings to
                // report true.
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
        // No variables exist, so any id is accepted and ignored.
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
            // No data is bound, so the rebind consists only of clearing the mask.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
