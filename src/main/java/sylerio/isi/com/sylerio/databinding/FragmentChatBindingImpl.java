/*
 * Holds the concrete binding for the chat layout. The public constructor collects the root and
 * eleven id-tagged views into a twelve-slot array through mapBindings, and the private constructor
 * casts each slot into the parent's fields. The layout has no variables, observed fields or
 * includes, so the dirty mask only records that a rebind was requested, and executeBindings clears
 * it. Every access to mDirtyFlags is synchronized on this binding.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentChatBindingImpl extends FragmentChatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings receives null.
        sIncludes = null;
        // Slots 1 to 11 come from these ids. Slot 0 is always the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.title, 1);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.chat_db_name, 2);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.edit_user_info, 3);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.permission_status, 4);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.chat_recycler, 5);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.photo_preview_layout, 6);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.photo_preview, 7);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.photo_remove, 8);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.photo, 9);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.msg_box, 10);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.send, 11);
    }

    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus the eleven ids above. A smaller number would leave no room for the
        // highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are declared. Slot 0, the root, becomes container, while slot 10
        // becomes msgBox.
        super(bindingComponent, root, 0
            , (carbon.widget.TextView) bindings[2]
            , (carbon.widget.RecyclerView) bindings[5]
            , (carbon.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (carbon.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (carbon.widget.TextView) bindings[1]
            );
        // The root's tag is cleared once mapping is done, since it was only needed to recognise
        // the layout.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses. This assignment replaces the initial
                // all-ones value.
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
        // Accepts every id without storing anything, since the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: nothing is observed, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so clearing the mask is all a rebind does, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
