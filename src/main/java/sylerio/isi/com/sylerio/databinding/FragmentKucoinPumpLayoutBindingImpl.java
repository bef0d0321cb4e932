/*
 * Builds the concrete binding for fragment_kucoin_pump_layout. mapBindings fills twelve slots: the
 * CoordinatorLayout root, the included include_kucoin_pump binding and ten id-tagged views. It
 * also watches the included binding as local field 0. Invalidation, pending checks, the lifecycle
 * owner and binding execution are all passed on to the child, so the two bindings update together.
 * The dirty flag uses bit 0 for a change in the child and bit 1 for a full invalidation.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class FragmentKucoinPumpLayoutBindingImpl extends FragmentKucoinPumpLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 equals the slot count passed to mapBindings, so that includes can be recorded by
        // slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The include sits under the view in slot 0, the root; its binding for
        // R.layout.include_kucoin_pump is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_kucoin_pump"},
            new int[] {1},
            new int[] {R.layout.include_kucoin_pump});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 2 to 11, after the root in slot 0 and the include in slot 1.
        sViewsWithIds.put(R.id.bottom_container, 2);
        sViewsWithIds.put(R.id.swap_exchange, 3);
        sViewsWithIds.put(R.id.exchange_name, 4);
        sViewsWithIds.put(R.id.krw_btc_layout, 5);
        sViewsWithIds.put(R.id.krw_btc_img, 6);
        sViewsWithIds.put(R.id.krw_btc_quote, 7);
        sViewsWithIds.put(R.id.krw_btc_q_krw, 8);
        sViewsWithIds.put(R.id.service_button, 9);
        sViewsWithIds.put(R.id.service_button_progress, 10);
        sViewsWithIds.put(R.id.setting_recycler, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public FragmentKucoinPumpLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentKucoinPumpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field for the included binding; the indices follow
        // superclass parameter order, so kucoinPumpLayout comes from slot 1 and swapExchange from
        // slot 3.
        super(bindingComponent, root, 1
            , (carbon.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (carbon.widget.LinearLayout) bindings[5]
            , (carbon.widget.TextView) bindings[8]
            , (carbon.widget.TextView) bindings[7]
            , (sylerio.isi.com.sylerio.databinding.IncludeKucoinPumpBinding) bindings[1]
            , (carbon.widget.FloatingActionButton) bindings[9]
            , (carbon.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Registers the child so that its changes come back through onFieldChange as local field
        // 0.
        setContainedBinding(this.kucoinPumpLayout);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means full invalidation; bit 0 is kept for changes reported by the
                // child.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full rebind also refreshes the included layout.
        kucoinPumpLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's flag is 0.
        if (kucoinPumpLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child so both bindings follow one lifecycle.
        kucoinPumpLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, matching the count of 1 passed to the superclass.
        switch (localFieldId) {
            case 0 :
                return onChangeKucoinPumpLayout((sylerio.isi.com.sylerio.databinding.IncludeKucoinPumpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKucoinPumpLayout(sylerio.isi.com.sylerio.databinding.IncludeKucoinPumpBinding KucoinPumpLayout, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for a change of the whole included binding
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true reports the change as relevant; for example a flag of 0 becomes
                // 0x1, and hasPendingBindings then returns true until executeBindings runs.
                return true;
            }
        }
        // Other field ids of the child are ignored and do not mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the child runs, so a change that arrives
            // during execution sets a new bit instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(kucoinPumpLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kucoinPumpLayout
        flag mapping end*/
}
