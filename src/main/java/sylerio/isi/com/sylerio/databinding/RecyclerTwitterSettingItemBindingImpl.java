/*
 * Binds a TwitterSetting to a settings row: its title goes to the title text and its enable flag
 * to the checked state of twitterSwitch. setFavorite ORs 0x1 into mDirtyFlags and invalidateAll
 * sets 0x2. executeBindings takes and clears the flags under the lock and rewrites both views when
 * any bit of 0x3 is set. The constructor ends with invalidateAll so that the first pass runs.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.beans.TwitterSetting;

public class RecyclerTwitterSettingItemBindingImpl extends RecyclerTwitterSettingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id; container, title and twitterSwitch are found from
        // layout tags at slots 0 to 2.
        sViewsWithIds.put(R.id.coin_img, 3);
        sViewsWithIds.put(R.id.register_count, 4);
        sViewsWithIds.put(R.id.register, 5);
    }

    private long mDirtyFlags = -1L;

    public RecyclerTwitterSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecyclerTwitterSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (carbon.widget.ImageView) bindings[3]
            , (carbon.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (carbon.widget.TextView) bindings[2]
            , (android.widget.Switch) bindings[1]
            );
        this.container.setTag(null);
        this.title.setTag(null);
        this.twitterSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test in executeBindings, so dropping older bits loses
                // nothing.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 9 is the id that setFavorite reports through notifyPropertyChanged; other ids return
        // false.
        if (9 == variableId) {
            setFavorite((TwitterSetting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFavorite(@Nullable TwitterSetting Favorite) {
        this.mFavorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing while holding the lock makes a setFavorite that arrives mid-pass leave a bit
            // set, so it leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String favoriteTitle = null;
        boolean favoriteEnable = false;
        sylerio.isi.com.sylerio.beans.TwitterSetting favorite = mFavorite;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null favorite leaves the title null and the switch unchecked, and both are
                // still written below, so the row is reset instead of keeping older values.
                if (favorite != null) {
                    // read favorite.title
                    favoriteTitle = favorite.getTitle();
                    // read favorite.enable
                    favoriteEnable = favorite.isEnable();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, favoriteTitle);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.twitterSwitch, favoriteEnable);
        }
    }
}
