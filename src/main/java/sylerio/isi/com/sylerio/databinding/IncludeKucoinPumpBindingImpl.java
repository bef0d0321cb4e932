/*
 * Finds the sixteen views of its layout once, at construction, and hands them to the abstract
 * parent. mapBindings walks the root's tree and fills a sixteen-slot array, slot 0 for the root
 * and slots 1 to 15 for the ids in sViewsWithIds; the private constructor casts each slot into the
 * parent's parameter order. With no variables or observed fields, binding only sets and clears one
 * dirty flag: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;

import carbon.widget.CheckBox;
import carbon.widget.FloatingActionButton;
import carbon.widget.TextView;

public class IncludeKucoinPumpBindingImpl extends IncludeKucoinPumpBinding {

    /**
     * Null as no sub-layouts are included.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 15 are assigned here and read back by index in the private constructor.
        sViewsWithIds.put(R.id.coin_pump_info_layout, 1);
        sViewsWithIds.put(R.id.coin_img, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.coin_sub_name, 4);
        sViewsWithIds.put(R.id.notify_value, 5);
        sViewsWithIds.put(R.id.time_stamp, 6);
        sViewsWithIds.put(R.id.current_price, 7);
        sViewsWithIds.put(R.id.volume, 8);
        sViewsWithIds.put(R.id.volume_krw, 9);
        sViewsWithIds.put(R.id.alarm_count_recycler, 10);
        sViewsWithIds.put(R.id.recycler_header_layout, 11);
        sViewsWithIds.put(R.id.scroll_switch, 12);
        sViewsWithIds.put(R.id.search_view, 13);
        sViewsWithIds.put(R.id.pump_history_recycler, 14);
        sViewsWithIds.put(R.id.delete_history, 15);
    }

    public IncludeKucoinPumpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: slot 0 for the root container and fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private IncludeKucoinPumpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, not slot order; for example coinSubName
        // takes slot 4 while name, a later parameter, takes slot 3.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[10]
            , (ImageView) bindings[2]
            , (carbon.widget.LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (carbon.widget.LinearLayout) bindings[0]
            , (TextView) bindings[7]
            , (FloatingActionButton) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (carbon.widget.RecyclerView) bindings[14]
            , (RelativeLayout) bindings[11]
            , (CheckBox) bindings[12]
            , (SearchView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        // Drops the lookup tag from the container; setRootTag then stores this binding on the
        // root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, covering the whole layout.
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
        // There are no variables, so any id and value are accepted, none is stored and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Writes nothing to the views; clearing leaves hasPendingBindings false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
