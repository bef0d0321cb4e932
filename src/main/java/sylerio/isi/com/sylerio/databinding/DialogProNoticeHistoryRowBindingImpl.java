/*
 * Wraps the inflated notice history row so each of its fourteen id'd child views is reachable as a
 * typed field of the base binding. A static table gives each view id a slot in the array that
 * mapBindings fills from the view tree. The private constructor casts those slots into the base
 * constructor's fields. No variables or observables exist, so the dirty flag only records whether
 * the one empty rebind has run.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class DialogProNoticeHistoryRowBindingImpl extends DialogProNoticeHistoryRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 of the bindings array holds the root LinearLayout; the
        // highest slot, 14, is why mapBindings is asked for 15 entries.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.type_img, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.content_title, 5);
        sViewsWithIds.put(R.id.tiemstamp, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.message, 8);
        sViewsWithIds.put(R.id.upbit, 9);
        sViewsWithIds.put(R.id.bithumb, 10);
        sViewsWithIds.put(R.id.copy, 11);
        sViewsWithIds.put(R.id.show, 12);
        sViewsWithIds.put(R.id.translation, 13);
        sViewsWithIds.put(R.id.mediaImage, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogProNoticeHistoryRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and places each view whose id appears in sViewsWithIds at its
        // slot, so the array is complete before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogProNoticeHistoryRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so
        // bindings[10], the bithumb view, comes first; the 0 is the count of observed local
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (carbon.widget.LinearLayout) bindings[4]
            , (carbon.widget.TextView) bindings[7]
            , (carbon.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (carbon.widget.ImageView) bindings[14]
            , (carbon.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (carbon.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once the views are mapped; setRootTag then links this
        // binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; it keeps hasPendingBindings true
                // until executeBindings clears it.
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
        // Reports true for every variableId without storing the value, since this binding has no
        // variable fields.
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
