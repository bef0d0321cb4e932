/*
 * Locates the views of the pump layout, including the binding of its included layout, and keeps
 * that child binding in step with this one. mapBindings fills 12 slots: slot 0 holds the
 * CoordinatorLayout root, slot 1 the included binding, and slots 2 to 11 come from sViewsWithIds.
 * The child is local field 0, so a change it reports sets dirty bit 0x1, while invalidateAll sets
 * 0x2 and also invalidates the child. executeBindings clears the bits and then runs the child's
 * pending bindings. hasPendingBindings and setLifecycleOwner likewise consult or forward to the
 * child.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class FragmentBinancePumpLayoutBindingImpl extends FragmentBinancePumpLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 is the length of the array mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Inside the view at slot 0, the include tagged include_binance_pump becomes a binding of
        // R.layout.include_binance_pump stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_binance_pump"},
            new int[] {1},
            new int[] {R.layout.include_binance_pump});
        sViewsWithIds = new android.util.SparseIntArray();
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
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentBinancePumpLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 here must match the size given to IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBinancePumpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves local field 0 for the included binding. The view arguments follow parameter
        // order, not slot order; for example, swapExchange takes bindings[3].
        super(bindingComponent, root, 1
            , (sylerio.isi.com.sylerio.databinding.IncludeBinancePumpBinding) bindings[1]
            , (carbon.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (carbon.widget.LinearLayout) bindings[5]
            , (carbon.widget.TextView) bindings[8]
            , (carbon.widget.TextView) bindings[7]
            , (carbon.widget.FloatingActionButton) bindings[9]
            , (carbon.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Registers binancePumpLayout as local field 0, so its changes reach onFieldChange.
        setContainedBinding(this.binancePumpLayout);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks this binding fully dirty. The child is invalidated separately because
                // it keeps its own flags.
                mDirtyFlags = 0x2L;
        }
        binancePumpLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Child work counts even when this binding's own flags are clear.
        if (binancePumpLayout.hasPendingBindings()) {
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
        // Forwarded so the included layout observes with the same lifecycle owner.
        binancePumpLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one, the included binding. Any other id falls through
                // to false and triggers nothing.
                return onChangeBinancePumpLayout((sylerio.isi.com.sylerio.databinding.IncludeBinancePumpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBinancePumpLayout(sylerio.isi.com.sylerio.databinding.IncludeBinancePumpBinding BinancePumpLayout, int fieldId) {
        switch (fieldId) {
            // 0 is the "all fields" id
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's bindings in the same pass, after this binding's flags are cleared, so
        // both end up settled.
        executeBindingsOn(binancePumpLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
