/*
 * Binds the chat row layout. The constructor walks the inflated view tree once into a 24-slot
 * array, hands slots 1 to 23 to the superclass constructor as typed views and keeps slot 0, the
 * root, for itself. There are no variables or observable fields, so the dirty-flag cycle is
 * minimal: invalidateAll marks one bit and asks for a rebind, executeBindings only clears the
 * flags, and hasPendingBindings reports whether that bit is still set.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class RecyclerChatItemBindingImpl extends RecyclerChatItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices in the array that mapBindings fills. Slot
        // 0 is reserved for the root, so the ids start at 1. A new id needs an unused index and a
        // larger count at the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.left_chat_layout, 2);
        sViewsWithIds.put(R.id.left_chat_message_layout, 3);
        sViewsWithIds.put(R.id.left_name, 4);
        sViewsWithIds.put(R.id.left_photo, 5);
        sViewsWithIds.put(R.id.left_reply_layout, 6);
        sViewsWithIds.put(R.id.left_reply_user, 7);
        sViewsWithIds.put(R.id.left_reply_msg, 8);
        sViewsWithIds.put(R.id.left_message, 9);
        sViewsWithIds.put(R.id.left_time, 10);
        sViewsWithIds.put(R.id.left_like_btn, 11);
        sViewsWithIds.put(R.id.left_like_count, 12);
        sViewsWithIds.put(R.id.right_chat_layout, 13);
        sViewsWithIds.put(R.id.right_time, 14);
        sViewsWithIds.put(R.id.right_like_btn, 15);
        sViewsWithIds.put(R.id.right_like_count, 16);
        sViewsWithIds.put(R.id.right_chat_message_layout, 17);
        sViewsWithIds.put(R.id.right_name, 18);
        sViewsWithIds.put(R.id.right_photo, 19);
        sViewsWithIds.put(R.id.right_reply_layout, 20);
        sViewsWithIds.put(R.id.right_reply_user, 21);
        sViewsWithIds.put(R.id.right_reply_msg, 22);
        sViewsWithIds.put(R.id.right_message, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RecyclerChatItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count: 23 id-mapped views plus the root at index 0. It must exceed the
        // highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private RecyclerChatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type in the layout, or construction throws
        // ClassCastException. For example, R.id.left_like_btn sits at index 11, so bindings[11] is
        // cast to LikeButton and passed as the fourth view argument.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (carbon.widget.LinearLayout) bindings[2]
            , (carbon.widget.LinearLayout) bindings[3]
            , (com.like.LikeButton) bindings[11]
            , (carbon.widget.TextView) bindings[12]
            , (carbon.widget.TextView) bindings[9]
            , (carbon.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (carbon.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (carbon.widget.TextView) bindings[10]
            , (carbon.widget.LinearLayout) bindings[13]
            , (carbon.widget.LinearLayout) bindings[17]
            , (com.like.LikeButton) bindings[15]
            , (carbon.widget.TextView) bindings[16]
            , (carbon.widget.TextView) bindings[23]
            , (carbon.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (carbon.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (carbon.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's plain tag is cleared, then setRootTag stores this binding on the root, so
        // DataBindingUtil.getBinding on that view returns this instance.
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
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to bit 0, and
     * executeBindings resets it to 0, which hasPendingBindings reads as no pending work. Every
     * read and write holds the instance lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
