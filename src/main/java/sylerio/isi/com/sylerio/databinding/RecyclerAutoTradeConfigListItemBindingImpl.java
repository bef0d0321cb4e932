/*
 * Concrete binding for the auto-trade config item. It collects the root and five views that have
 * ids in one mapping pass, gives the five to the parent, keeps the root privately, and immediately
 * requests a rebind. Since nothing is bound to variables or observable fields, executing the
 * rebind only clears the synchronized dirty flag.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class RecyclerAutoTradeConfigListItemBindingImpl extends RecyclerAutoTradeConfigListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view whose id is container takes slot 1 here. The root in slot 0 is a separate
        // platform LinearLayout kept in mboundView0.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.exchange, 2);
        sViewsWithIds.put(R.id.keywords, 3);
        sViewsWithIds.put(R.id.setting, 4);
        sViewsWithIds.put(R.id.enable, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RecyclerAutoTradeConfigListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: the root plus five ids. For example, bindings[5] is the enable Switch
        // and bindings[2] is the exchange TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecyclerAutoTradeConfigListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (carbon.widget.LinearLayout) bindings[1]
            , (android.widget.Switch) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root is cast to android.widget.LinearLayout, while the container field passed above
        // is the carbon one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag. No view is updated because no expression is bound to any view.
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
