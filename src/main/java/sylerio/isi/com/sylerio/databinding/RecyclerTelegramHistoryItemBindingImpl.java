/*
 * Creates the history row binding from its root view. mapBindings collects the fifteen id-matched
 * views into slots 1 to 15, and the constructor casts each slot into the matching parent field
 * while keeping slot 0 as a separate root layout. A single dirty bit tracks whether a rebind is
 * pending; executeBindings has no data to push into views and just clears it.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class RecyclerTelegramHistoryItemBindingImpl extends RecyclerTelegramHistoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers come from this table, so fifteen ids plus the root need the array of 16
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.photo, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.tiemstamp, 6);
        sViewsWithIds.put(R.id.message, 7);
        sViewsWithIds.put(R.id.web_layout, 8);
        sViewsWithIds.put(R.id.siteName, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.upbit, 11);
        sViewsWithIds.put(R.id.bithumb, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.translation, 14);
        sViewsWithIds.put(R.id.mediaImage, 15);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * All bits are set until invalidateAll narrows the value to 0x1. Either way the value is
     * nonzero, so hasPendingBindings reports true.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerTelegramHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RecyclerTelegramHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's argument order, not table order. bithumb comes first and
        // was put at 12, so bindings[12] is the first argument, while bindings[1] (header) is the
        // second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (carbon.widget.ImageView) bindings[15]
            , (carbon.widget.TextView) bindings[7]
            , (carbon.widget.TextView) bindings[5]
            , (carbon.widget.ImageView) bindings[4]
            , (carbon.widget.TextView) bindings[9]
            , (carbon.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (carbon.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Resets the root's tag; setRootTag then attaches this binding to the root view so the
        // binding can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a later binding pass instead of running executeBindings right
        // away.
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
}
