/*
 * Builds the popup binding by mapping the root and fourteen id-marked views into a fifteen-slot
 * array and casting each slot into the parent constructor. The layout has no variables or observed
 * fields, so the dirty flag is the only state. The constructor sets that flag through
 * invalidateAll, the framework clears it in executeBindings, and hasPendingBindings reports
 * whether it is still set.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.Button;
import carbon.widget.FlowLayout;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

public class IncludeUpbitPopupBindingImpl extends IncludeUpbitPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id its slot, from 1 to 14. Slot 0 is left for the root that mapBindings
        // finds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 1);
        sViewsWithIds.put(R.id.project_notice_reg_date_layout, 2);
        sViewsWithIds.put(R.id.startTime, 3);
        sViewsWithIds.put(R.id.notice_layout, 4);
        sViewsWithIds.put(R.id.past_time, 5);
        sViewsWithIds.put(R.id.read_count, 6);
        sViewsWithIds.put(R.id.notice_title, 7);
        sViewsWithIds.put(R.id.upbit_markets_layout, 8);
        sViewsWithIds.put(R.id.notice_content, 9);
        sViewsWithIds.put(R.id.open_file, 10);
        sViewsWithIds.put(R.id.show_notice, 11);
        sViewsWithIds.put(R.id.upbit, 12);
        sViewsWithIds.put(R.id.bithumb, 13);
        sViewsWithIds.put(R.id.close, 14);
    }

    public IncludeUpbitPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots: 14 ids plus the root at index 0. Adding an id to the layout
        // means adding an entry above and raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private IncludeUpbitPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order. For example, slot 13
        // fills the first ImageView field, slot 14 fills close, and slot 0 fills container.
        super(bindingComponent, root, 0
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[7]
            , (Button) bindings[10]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[6]
            , (carbon.widget.ImageView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ImageView) bindings[12]
            , (FlowLayout) bindings[8]
            );
        // Clears the tag on the root view, which the casts above reach as container, before
        // setRootTag links the root to this binding.
        this.container.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the scheduled rebind never sees an unassigned view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, because there are no variables to get their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first runs and sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing it, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, clearing the flags under the same monitor as invalidateAll is all
        // a rebind does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
