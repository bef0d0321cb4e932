/*
 * Fills every view field of RecyclerTwitter2ItemBinding from one scan of the row. mapBindings
 * collects the root at slot 0 and 24 views found by id at slots 1 to 24. The layout has no bound
 * expressions, so there is nothing to refresh: executeBindings only clears mDirtyFlags, which
 * makes hasPendingBindings false until invalidateAll sets it again.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class RecyclerTwitter2ItemBindingImpl extends RecyclerTwitter2ItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot, and the constructor reads the views back by these slot
        // numbers, so a slot number must change in both places together.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.profileView, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.verified, 6);
        sViewsWithIds.put(R.id.screen_name, 7);
        sViewsWithIds.put(R.id.follower_count, 8);
        sViewsWithIds.put(R.id.go_tweet, 9);
        sViewsWithIds.put(R.id.retweet_info, 10);
        sViewsWithIds.put(R.id.re_user_image, 11);
        sViewsWithIds.put(R.id.re_user_name, 12);
        sViewsWithIds.put(R.id.re_verified, 13);
        sViewsWithIds.put(R.id.re_follower_count, 14);
        sViewsWithIds.put(R.id.time_stamp, 15);
        sViewsWithIds.put(R.id.full_text, 16);
        sViewsWithIds.put(R.id.upbit, 17);
        sViewsWithIds.put(R.id.bithumb, 18);
        sViewsWithIds.put(R.id.copy, 19);
        sViewsWithIds.put(R.id.translation, 20);
        sViewsWithIds.put(R.id.mediaImageLayout, 21);
        sViewsWithIds.put(R.id.mediaImage, 22);
        sViewsWithIds.put(R.id.video_play, 23);
        sViewsWithIds.put(R.id.video_duration, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public RecyclerTwitter2ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots cover the root at 0 plus the 24 id-mapped views at 1 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private RecyclerTwitter2ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example, bithumb
        // comes first but reads bindings[18], the slot that R.id.bithumb was given above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (carbon.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (carbon.widget.TextView) bindings[16]
            , (carbon.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (carbon.widget.ImageView) bindings[22]
            , (carbon.widget.RelativeLayout) bindings[21]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (carbon.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (carbon.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (carbon.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (carbon.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (carbon.widget.TextView) bindings[5]
            , (carbon.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            );
        // The root LinearLayout is the only view found by tag, so only its tag is cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value suffices, since executeBindings only resets the flags.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and keeps nothing.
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
            // Clearing is the whole pass; after it hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
