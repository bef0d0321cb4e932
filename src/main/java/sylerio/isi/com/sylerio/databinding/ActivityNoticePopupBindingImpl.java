/*
 * Exposes the notice popup layout as a binding object whose two nested bindings are driven from
 * this one. The constructor fills seven view slots from the root tree: slot 0 is the root, slots 1
 * and 2 are the included upbit and url layouts, and slots 3 to 6 are views found by id.
 * mDirtyFlags is shared state guarded by this object's monitor. Bit 0x1 is set when the upbit
 * include reports a whole change, 0x2 when the url include does, and 0x4 by invalidateAll.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then pass the same call on to both includes.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sylerio.isi.com.sylerio.R;

public class ActivityNoticePopupBindingImpl extends ActivityNoticePopupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the seven slots. setIncludes(0, ...) records that the root view at
        // slot 0 holds the two include tags, which go to slots 1 and 2, with the layout each is
        // inflated from.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_upbit_popup", "include_url_popup"},
            new int[] {1, 2},
            new int[] {R.layout.include_upbit_popup,
                R.layout.include_url_popup});
        // Views that carry an id but no binding expression are mapped to slots 3 to 6 so
        // mapBindings can store them at those indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exchange_img, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.title_change, 5);
        sViewsWithIds.put(R.id.finish_time, 6);
    }
    // views
    @NonNull
    private final carbon.widget.LinearLayout mboundView0;

    public ActivityNoticePopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and returns a seven-element array indexed the same
        // way as sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNoticePopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 reserves two observed fields, which are the two include bindings with
        // local ids 0 and 1 as used in onFieldChange. Each cast reads the slot given in the static
        // tables; for example bindings[6] is finish_time because R.id.finish_time was mapped to 6.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (carbon.widget.TextView) bindings[6]
            , (carbon.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (sylerio.isi.com.sylerio.databinding.IncludeUpbitPopupBinding) bindings[1]
            , (sylerio.isi.com.sylerio.databinding.IncludeUrlPopupBinding) bindings[2]
            );
        this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root, leaving the view's tag unused.
        this.mboundView0.setTag(null);
        // Both includes are registered as contained bindings of this one, so a rebind they request
        // is routed through this parent.
        setContainedBinding(this.upbitLayout);
        setContainedBinding(this.urlLayout);
        // Stores this binding on the root view so a later bind or lookup on that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced with the invalidate-all bit rather than ORed. The include
                // bits are not needed here because each include is invalidated on its own right
                // after.
                mDirtyFlags = 0x4L;
        }
        upbitLayout.invalidateAll();
        urlLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The lock is released before the includes are queried, so this binding's monitor is not
        // held while their state is read.
        if (upbitLayout.hasPendingBindings()) {
            return true;
        }
        if (urlLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true is returned for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner so anything it observes follows the same lifecycle as
        // this binding.
        upbitLayout.setLifecycleOwner(lifecycleOwner);
        urlLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is upbitLayout and 1 is urlLayout, which matches the field count of 2 given
        // to the base class. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUpbitLayout((sylerio.isi.com.sylerio.databinding.IncludeUpbitPopupBinding) object, fieldId);
            case 1 :
                return onChangeUrlLayout((sylerio.isi.com.sylerio.databinding.IncludeUrlPopupBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the whole include changed, sets bit 0x1. A change to one property of
     * the include returns false and leaves the flags as they are.
     */
    private boolean onChangeUpbitLayout(sylerio.isi.com.sylerio.databinding.IncludeUpbitPopupBinding UpbitLayout, int fieldId) {
        // field id 0 means the whole binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUrlLayout(sylerio.isi.com.sylerio.databinding.IncludeUrlPopupBinding UrlLayout, int fieldId) {
        // field id 0 means the whole binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the includes run. A change that arrives
            // during execution therefore sets a bit again instead of being wiped out afterwards.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so executing means running whatever bindings
        // each include still has pending.
        executeBindingsOn(upbitLayout);
        executeBindingsOn(urlLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): upbitLayout
        flag 1 (0x2L): urlLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
