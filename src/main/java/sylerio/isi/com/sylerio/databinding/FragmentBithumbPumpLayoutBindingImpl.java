/*
 * Holds the concrete binding for the pump fragment layout. The public constructor walks the
 * inflated tree once and sorts the root, the included layout and eight id-tagged views into a
 * ten-slot array, which the private constructor casts into the parent's fields. Rebinding is
 * tracked by the mDirtyFlags bit mask, which is read and written only while synchronized on this
 * binding. Bit 0 marks a change reported by the included binding, and bit 1 marks a full
 * invalidation. The layout has no variables or expressions, so executeBindings clears the mask and
 * forwards pending work to the included binding, which hasPendingBindings and setLifecycleOwner
 * also consult.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBithumbPumpLayoutBindingImpl extends FragmentBithumbPumpLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all: 0 is the root, 1 is the include, and 2 to 9 are the views listed in
        // sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The include found under slot 0 is bound with the included layout's own binding class and
        // stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_bithumb_pump"},
            new int[] {1},
            new int[] {sylerio.isi.com.sylerio.R.layout.include_bithumb_pump});
        // Maps resource ids to slot indexes. mapBindings stores each view carrying one of these
        // ids at its slot, so the casts in the private constructor depend on exactly these
        // numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.bottom_container, 2);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.swap_exchange, 3);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.krw_btc_layout, 4);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.krw_btc_img, 5);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.krw_btc_quote, 6);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.service_button, 7);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.service_button_progress, 8);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.setting_recycler, 9);
    }
    /**
     * The root CoordinatorLayout from slot 0. The parent type has no public field for it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentBithumbPumpLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs first so that the views it finds can be passed to super in a single
        // call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBithumbPumpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, because the included binding is the only observed field
        // (local id 0). Slots are cast by index, not in order: for example, slot 3 (swap_exchange)
        // feeds the last parameter.
        super(bindingComponent, root, 1
            , (sylerio.isi.com.sylerio.databinding.IncludeBithumbPumpBinding) bindings[1]
            , (carbon.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (carbon.widget.LinearLayout) bindings[4]
            , (carbon.widget.TextView) bindings[6]
            , (carbon.widget.FloatingActionButton) bindings[7]
            , (carbon.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Makes the included binding's rebind requests go through this binding.
        setContainedBinding(this.bithumbPumpLayout);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root, which frees the view's tag.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from the view.
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask instead of OR-ing it: bit 1 alone means rebind everything, so
                // an earlier bit 0 no longer matters.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well, so that both are refreshed in the same rebind.
        bithumbPumpLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings is
        // what runs it.
        if (bithumbPumpLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is ignored and still reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding uses the same lifecycle when it schedules its own
        // rebinds.
        bithumbPumpLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding. Any other id is unknown and returns false, which
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBithumbPumpLayout((sylerio.isi.com.sylerio.databinding.IncludeBithumbPumpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBithumbPumpLayout(sylerio.isi.com.sylerio.databinding.IncludeBithumbPumpBinding BithumbPumpLayout, int fieldId) {
        // Only field id 0 sets bit 0 and returns true, which asks the base class to rebind. Any
        // other id changes nothing.
        if (fieldId == 0) {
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
            // The flags are cleared before the included binding runs, so a change it reports
            // during that run sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bithumbPumpLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
