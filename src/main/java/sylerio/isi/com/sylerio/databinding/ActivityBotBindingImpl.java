/*
 * Implements the binding for the bot screen. It maps eleven id'd views plus the root into a
 * twelve-slot array and passes them to the base constructor. It keeps a one-bit dirty flag that
 * invalidateAll sets and executeBindings clears. No variables or observable fields exist, so a
 * bind pass leaves every view as it was.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class ActivityBotBindingImpl extends ActivityBotBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 1 because slot 0 holds the root, giving the array length 12 used
        // below.
        sViewsWithIds.put(R.id.auto_trade_enable, 1);
        sViewsWithIds.put(R.id.auto_trade_setting, 2);
        sViewsWithIds.put(R.id.sylerio_server_status, 3);
        sViewsWithIds.put(R.id.upbit_server_status, 4);
        sViewsWithIds.put(R.id.bithumb_server_status, 5);
        sViewsWithIds.put(R.id.upbit_krw_balance, 6);
        sViewsWithIds.put(R.id.bithumb_krw_balance, 7);
        sViewsWithIds.put(R.id.delete_debug_logs, 8);
        sViewsWithIds.put(R.id.history_type, 9);
        sViewsWithIds.put(R.id.test, 10);
        sViewsWithIds.put(R.id.bot_history_recycler, 11);
    }

    public ActivityBotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument matches the base parameter order. For example, autoTradeEnable takes
        // bindings[1], bithumbKrwBalance takes bindings[7], and container takes bindings[0], the
        // root.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Switch) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The root is exposed as container, so the tag cleanup runs on that field rather than on a
        // separate root reference. setRootTag then records this binding on root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is meaningful. It replaces the all-ones initial value, and any
                // nonzero value is pending.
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
        // Ignores the value and returns true for any id, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the local field count is 0 and nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so the pass only clears the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
