/*
 * Concrete binding for the dialog_vip_twitter_select_fragment layout: it locates the layout's
 * views once through mapBindings and hands them to the abstract parent. The layout declares no
 * variables or observable fields, so the dirty flag only tracks whether the first pass has run.
 * The constructor and invalidateAll set bit 0, requestRebind schedules executeBindings, and
 * executeBindings just clears the flag without touching any view.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class DialogVipTwitterSelectFragmentBindingImpl extends DialogVipTwitterSelectFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for
        // the root, so the eight ids use slots 1 to 8 and the array needs 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.coin_favorite_setting_layout, 2);
        sViewsWithIds.put(R.id.select_coin_count, 3);
        sViewsWithIds.put(R.id.select_all, 4);
        sViewsWithIds.put(R.id.search_view, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.twitter_add, 7);
        sViewsWithIds.put(R.id.twitter_save, 8);
    }

    public DialogVipTwitterSelectFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent constructor expects at that position. For example,
     * slot 2 (coin_favorite_setting_layout) becomes coinFavoriteSettingLayout and slot 0 becomes
     * container. A slot renumbered in the table above must be renumbered here too.
     */
    private DialogVipTwitterSelectFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (carbon.widget.LinearLayout) bindings[2]
            , (carbon.widget.LinearLayout) bindings[0]
            , (carbon.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (carbon.widget.CheckBox) bindings[4]
            , (carbon.widget.TextView) bindings[3]
            , (carbon.widget.TextView) bindings[1]
            , (carbon.widget.FloatingActionButton) bindings[7]
            , (carbon.widget.FloatingActionButton) bindings[8]
            );
        // Clears the tag mapBindings used to find the root, registers this binding on the root
        // view, then queues the first binding pass.
        container.setTag(null);
        setRootTag(root);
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
            // True from construction, when the flags start at all ones, until executeBindings
            // resets them to zero.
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
