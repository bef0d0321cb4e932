/*
 * Finds the five views of the config-setting dialog by id and passes them to the superclass
 * constructor. mapBindings walks the tree under root and fills a five-slot array, with slot 0 as
 * the root and slots 1 to 4 taken from sViewsWithIds. The layout has no variables, so the only
 * state is one dirty flag: invalidateAll sets it and requests a rebind, and executeBindings clears
 * it.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class DialogAutoTradeConfigSettingBindingImpl extends DialogAutoTradeConfigSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indexes cast in the private constructor; for example
        // R.id.close goes to slot 4, and bindings[4] becomes the close field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.new_listing_enable, 1);
        sViewsWithIds.put(R.id.new_listing_setting_layout, 2);
        sViewsWithIds.put(R.id.new_listing_exchange_config_recycler, 3);
        sViewsWithIds.put(R.id.close, 4);
    }
    /**
     * -1 sets every bit, so a pending rebind is reported from construction onward.
     */
    private long mDirtyFlags = -1L;

    public DialogAutoTradeConfigSettingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root in slot 0 plus four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogAutoTradeConfigSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (carbon.widget.TextView) bindings[4]
            , (carbon.widget.LinearLayout) bindings[0]
            , (android.widget.Switch) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the root container's tag before setRootTag stores this binding on root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the single pending rebind; this lock also guards
                // hasPendingBindings and executeBindings.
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
        // Accepts every variableId without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, because no expression updates any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
