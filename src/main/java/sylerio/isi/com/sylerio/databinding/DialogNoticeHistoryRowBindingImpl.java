/*
 * Completes the notice history row binding. One mapBindings pass fills a 13-slot array, and each
 * slot is cast into the superclass fields in their parameter order. The row's root LinearLayout is
 * held privately because the base declares no field for it. Only a single dirty bit is tracked,
 * since the row binds no variables.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class DialogNoticeHistoryRowBindingImpl extends DialogNoticeHistoryRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts to map.
        sIncludes = null;
        // Twelve ids take slots 1 to 12, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.market_name, 4);
        sViewsWithIds.put(R.id.title_change, 5);
        sViewsWithIds.put(R.id.tiemstamp, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.upbit_markets_layout, 8);
        sViewsWithIds.put(R.id.symbol_img, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.translation, 11);
        sViewsWithIds.put(R.id.mediaImage, 12);
    }
    // root view
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogNoticeHistoryRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the twelve id slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogNoticeHistoryRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers and argument positions differ. R.id.mediaImage maps to 12 but its cast is
        // the fourth argument, since mediaImage is the fourth view parameter. A slot change here
        // must move the matching cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (carbon.widget.TextView) bindings[4]
            , (carbon.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (carbon.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (carbon.widget.TextView) bindings[7]
            , (carbon.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (carbon.widget.FlowLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the root, cast to the platform LinearLayout rather than the carbon one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker left for mapBindings.
        this.mboundView0.setTag(null);
        // Lets the row's binding be found again from its root view.
        setRootTag(root);
        // Sets dirty bit 0x1 and schedules the first, no-op pass.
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
        // Reads under the same lock as invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id returns true; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: there are no observed fields to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass has no views to update and only zeroes the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
