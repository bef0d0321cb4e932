/*
 * Concrete binding for the alarm count item. It locates the root and three views that have ids in
 * one pass, hands the three to the parent, keeps the root for itself, and then requests a first
 * rebind. With no variables or observable fields, a rebind does nothing beyond clearing the dirty
 * flag, which is read and written only inside synchronized(this).
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class RecyclerAlarmCountItemBindingImpl extends RecyclerAlarmCountItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coin_img, 1);
        sViewsWithIds.put(R.id.symbol, 2);
        sViewsWithIds.put(R.id.alarm_count, 3);
    }
    // views
    @NonNull
    private final carbon.widget.LinearLayout mboundView0;

    public RecyclerAlarmCountItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: the root at index 0, then coin_img, symbol and alarm_count at 1 to 3.
        // So bindings[3] becomes alarmCount and bindings[1] becomes coinImg.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerAlarmCountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (carbon.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (carbon.widget.TextView) bindings[2]
            );
        // The root is kept here as a carbon LinearLayout because the parent type has no field for
        // it. Its tag is cleared before setRootTag stores this binding on it.
        this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 1 alone, which still counts as
                // pending until executeBindings resets it to zero.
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
