/*
 * Maps the pump fragment's hierarchy into a 10-slot array, in which slot 1 holds the nested
 * binding for an included layout. The root CoordinatorLayout has no id, so it is kept privately in
 * mboundView0. The parent owns the child binding: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all reach it as well. The child is registered as local
 * field 0, so its change notifications arrive in onFieldChange and set bit 0x1 of the shared dirty
 * flag. A full invalidate uses bit 0x2 instead.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class FragmentUpbitPumpLayoutBindingImpl extends FragmentUpbitPumpLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 10 binding slots; setIncludes says the view in slot 0 holds the include
        // with the given tag, whose binding goes into slot 1 and is built from that layout id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_upbit_pump"},
            new int[] {1},
            new int[] {sylerio.isi.com.sylerio.R.layout.include_upbit_pump});
        // Ids start at 2 because slot 0 is the root and slot 1 is the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_container, 2);
        sViewsWithIds.put(R.id.swap_exchange, 3);
        sViewsWithIds.put(R.id.krw_btc_layout, 4);
        sViewsWithIds.put(R.id.krw_btc_img, 5);
        sViewsWithIds.put(R.id.krw_btc_quote, 6);
        sViewsWithIds.put(R.id.service_button, 7);
        sViewsWithIds.put(R.id.service_button_progress, 8);
        sViewsWithIds.put(R.id.setting_recycler, 9);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentUpbitPumpLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots = root + included binding + 8 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentUpbitPumpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One tracked field, the child binding, which becomes local field id 0.
        super(bindingComponent, root, 1
            , (carbon.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (carbon.widget.LinearLayout) bindings[4]
            , (carbon.widget.TextView) bindings[6]
            , (carbon.widget.FloatingActionButton) bindings[7]
            , (carbon.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (sylerio.isi.com.sylerio.databinding.IncludeUpbitPumpBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child as contained in this binding, so the child's rebind requests are
        // handled through the parent.
        setContainedBinding(this.upbitPumpLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; bit 0x1 is reserved for child changes.
                mDirtyFlags = 0x2L;
        }
        // The child is refreshed too, so its views update in the same pass.
        upbitPumpLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the child is dirty.
        if (upbitPumpLayout.hasPendingBindings()) {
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
        // The child gets the same owner, so its observers follow the same lifecycle as the parent.
        upbitPumpLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding registered by the constructor.
                return onChangeUpbitPumpLayout((sylerio.isi.com.sylerio.databinding.IncludeUpbitPumpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUpbitPumpLayout(sylerio.isi.com.sylerio.databinding.IncludeUpbitPumpBinding UpbitPumpLayout, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // A change to all of the child's properties sets bit 0x1; other field ids are
                    // ignored and return false.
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
        // The parent has no expressions of its own, so a rebind clears the flags and then runs the
        // child's pending bindings.
        executeBindingsOn(upbitPumpLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
