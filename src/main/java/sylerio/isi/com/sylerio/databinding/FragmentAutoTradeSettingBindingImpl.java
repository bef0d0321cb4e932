/*
 * Concrete binding for fragment_auto_trade_setting. Six ids take slots 1 to 6 in the array that
 * mapBindings fills, slot 0 is the root passed as container, and the private constructor casts
 * each slot to the parent's field type. With no variables or observed fields, the dirty flag only
 * records whether the first pass has run, and executeBindings just clears it.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class FragmentAutoTradeSettingBindingImpl extends FragmentAutoTradeSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order follows this list. The 7-entry array in the constructor holds these six views
        // plus the root at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.auto_trade_add, 2);
        sViewsWithIds.put(R.id.common_exclude_symbol_text, 3);
        sViewsWithIds.put(R.id.recommend_common_exclude_symbols, 4);
        sViewsWithIds.put(R.id.common_exclude_symbol_setting, 5);
        sViewsWithIds.put(R.id.chip_group, 6);
    }

    public FragmentAutoTradeSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAutoTradeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 2 (auto_trade_add) becomes autoTradeAdd as a carbon.widget ImageView,
        // while slot 5 becomes commonExcludeSymbolSetting as an android.widget ImageView. Each
        // cast must match the view class declared in the layout.
        super(bindingComponent, root, 0
            , (carbon.widget.ImageView) bindings[2]
            , (com.google.android.material.chip.ChipGroup) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (carbon.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (carbon.widget.TextView) bindings[1]
            );
        // Clears the mapping tag on the root, links the root to this binding and queues the first
        // pass. hasPendingBindings stays true until that pass runs.
        container.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
