/*
 * Concrete binding for fragment_news_filter: one mapBindings pass fills a 13-slot array, and the
 * constructor casts each slot to its field. Here the root view itself becomes container, unlike
 * fragment_news, where the root is a separate frame. Without variables or observable fields, the
 * rebind cycle only sets and clears one dirty bit in mDirtyFlags, guarded by the instance lock.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class FragmentNewsFilterBindingImpl extends FragmentNewsFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twelve ids go to slots 1 to 12. Slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.keyword_add, 2);
        sViewsWithIds.put(R.id.select_all, 3);
        sViewsWithIds.put(R.id.select_upbit, 4);
        sViewsWithIds.put(R.id.select_bithumb, 5);
        sViewsWithIds.put(R.id.select_crypto, 6);
        sViewsWithIds.put(R.id.select_custom, 7);
        sViewsWithIds.put(R.id.select_none, 8);
        sViewsWithIds.put(R.id.token_post_enable, 9);
        sViewsWithIds.put(R.id.lawissue_enable, 10);
        sViewsWithIds.put(R.id.chip_group, 11);
        sViewsWithIds.put(R.id.save, 12);
    }

    public FragmentNewsFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentNewsFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // container takes bindings[0], the root, because its id is not in sViewsWithIds. The rest
        // follow the id table; for example, select_upbit was mapped to 4, so bindings[4] becomes
        // selectUpbit.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[11]
            , (carbon.widget.LinearLayout) bindings[0]
            , (carbon.widget.ImageView) bindings[2]
            , (android.widget.Switch) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (carbon.widget.TextView) bindings[3]
            , (carbon.widget.TextView) bindings[5]
            , (carbon.widget.TextView) bindings[6]
            , (carbon.widget.TextView) bindings[7]
            , (carbon.widget.TextView) bindings[8]
            , (carbon.widget.TextView) bindings[4]
            , (carbon.widget.TextView) bindings[1]
            , (android.widget.Switch) bindings[9]
            );
        // container is the root, so its locating tag is cleared through the field before the
        // binding is recorded on it.
        this.container.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit in place of the all-ones starting value and schedules the first
        // rebind.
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
            // Non-zero only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored and every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, because no expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
