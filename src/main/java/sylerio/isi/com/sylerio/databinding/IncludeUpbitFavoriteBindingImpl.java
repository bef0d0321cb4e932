/*
 * Binds a favorites layout whose views have no data expressions. The constructor walks the view
 * tree once to find the root and ten id-marked views, casts each one to its widget class and
 * passes them to the parent constructor. The remaining overrides only track whether a rebind is
 * queued: invalidateAll sets a dirty bit and schedules a rebind, and executeBindings has nothing
 * to evaluate, so it just clears that bit.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.CheckBox;
import carbon.widget.FloatingActionButton;
import carbon.widget.LinearLayout;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

public class IncludeUpbitFavoriteBindingImpl extends IncludeUpbitFavoriteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array. Slot 0 is kept for the layout root,
        // so the ids take slots 1 through 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.market_radio_group, 1);
        sViewsWithIds.put(R.id.market_all, 2);
        sViewsWithIds.put(R.id.market_krw, 3);
        sViewsWithIds.put(R.id.market_btc, 4);
        sViewsWithIds.put(R.id.coin_favorite_setting_layout, 5);
        sViewsWithIds.put(R.id.select_coin_count, 6);
        sViewsWithIds.put(R.id.select_all, 7);
        sViewsWithIds.put(R.id.recycler, 8);
        sViewsWithIds.put(R.id.market_add, 9);
        sViewsWithIds.put(R.id.market_save, 10);
    }

    public IncludeUpbitFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: the root at index 0 plus the ten ids above. mapBindings fills
        // every slot in a single walk of the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludeUpbitFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. Slot 5 comes
        // first and slot 0, the root container, comes second. A view whose class doesn't match its
        // cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[0]
            , (FloatingActionButton) bindings[9]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[3]
            , (RadioGroup) bindings[1]
            , (FloatingActionButton) bindings[10]
            , (RecyclerView) bindings[8]
            , (CheckBox) bindings[7]
            , (TextView) bindings[6]
            );
        this.container.setTag(null);
        setRootTag(root);
        // This runs last so that every view field is assigned before the first rebind is
        // requested.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
