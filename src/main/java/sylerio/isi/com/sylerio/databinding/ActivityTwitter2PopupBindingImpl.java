/*
 * Concrete binding for activity_twitter2_popup. A static table gives each of 25 view ids a slot
 * from 1 to 25, and mapBindings collects the inflated views into a 26-slot array with the root in
 * slot 0. The private constructor casts each slot to its view type and passes it to the base
 * constructor. No variables or observable fields are handled, so a rebind only clears the dirty
 * flags, which are guarded by the instance lock.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import sylerio.isi.com.sylerio.R;

public class ActivityTwitter2PopupBindingImpl extends ActivityTwitter2PopupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number here is read back by index in the constructor below, so the two must
        // change together; for example R.id.copy is slot 14 and becomes the base field copy.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.finish_time, 2);
        sViewsWithIds.put(R.id.time_stamp, 3);
        sViewsWithIds.put(R.id.profileView, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.verified, 6);
        sViewsWithIds.put(R.id.screen_name, 7);
        sViewsWithIds.put(R.id.retweet_info, 8);
        sViewsWithIds.put(R.id.re_user_image, 9);
        sViewsWithIds.put(R.id.re_user_name, 10);
        sViewsWithIds.put(R.id.re_verified, 11);
        sViewsWithIds.put(R.id.re_follower_count, 12);
        sViewsWithIds.put(R.id.full_text, 13);
        sViewsWithIds.put(R.id.copy, 14);
        sViewsWithIds.put(R.id.translation, 15);
        sViewsWithIds.put(R.id.mediaImageLayout, 16);
        sViewsWithIds.put(R.id.video_view, 17);
        sViewsWithIds.put(R.id.mediaImage, 18);
        sViewsWithIds.put(R.id.video_play, 19);
        sViewsWithIds.put(R.id.video_duration, 20);
        sViewsWithIds.put(R.id.upbit_markets_layout, 21);
        sViewsWithIds.put(R.id.go_tweet, 22);
        sViewsWithIds.put(R.id.upbit, 23);
        sViewsWithIds.put(R.id.bithumb, 24);
        sViewsWithIds.put(R.id.close, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTwitter2PopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the highest slot (25, for close) plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityTwitter2PopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the base class's alphabetical parameter list: bindings[24] (bithumb)
        // goes first, bindings[14] (copy) third, and bindings[17] (video_view) last as the
        // VideoView. A wrong index still compiles when the types agree and fails with
        // ClassCastException here when they do not.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[24]
            , (carbon.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[14]
            , (carbon.widget.TextView) bindings[2]
            , (carbon.widget.TextView) bindings[13]
            , (carbon.widget.ImageView) bindings[22]
            , (carbon.widget.ImageView) bindings[18]
            , (carbon.widget.RelativeLayout) bindings[16]
            , (carbon.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (carbon.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (carbon.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (carbon.widget.TextView) bindings[7]
            , (carbon.widget.TextView) bindings[3]
            , (carbon.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (carbon.widget.FlowLayout) bindings[21]
            , (carbon.widget.TextView) bindings[5]
            , (carbon.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.VideoView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind on that same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial flag value with 1, so exactly one pending rebind
                // is recorded.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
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
        // Accepts any variable id and returns true without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the entire pass; after it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
