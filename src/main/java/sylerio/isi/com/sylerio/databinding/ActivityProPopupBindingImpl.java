/*
 * Concrete binding for the pro popup layout. A static table maps twenty view ids to slots 1 to 20,
 * and mapBindings fills a 21-slot array whose slot 0 is the root LinearLayout. The constructor
 * hands those views to the base class in the base class's parameter order and then requests a
 * first bind. The layout has no variables, includes or observed fields, so mDirtyFlags only
 * records invalidateAll, and executeBindings only clears it.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class ActivityProPopupBindingImpl extends ActivityProPopupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags in this layout, so there is no include table.
        sIncludes = null;
        // Each slot number here is the index used in the constructor's casts below, and the two
        // must stay in step. For example, R.id.bithumb maps to 19, and bindings[19] is passed as
        // the first argument, bithumb.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.finish_time, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.translation, 6);
        sViewsWithIds.put(R.id.notice_title, 7);
        sViewsWithIds.put(R.id.notice_content, 8);
        sViewsWithIds.put(R.id.message, 9);
        sViewsWithIds.put(R.id.copy, 10);
        sViewsWithIds.put(R.id.relation_market_flowlayout, 11);
        sViewsWithIds.put(R.id.web_view_layout, 12);
        sViewsWithIds.put(R.id.web_view, 13);
        sViewsWithIds.put(R.id.mediaImage, 14);
        sViewsWithIds.put(R.id.notice_recycler, 15);
        sViewsWithIds.put(R.id.link_btn, 16);
        sViewsWithIds.put(R.id.twitter, 17);
        sViewsWithIds.put(R.id.upbit, 18);
        sViewsWithIds.put(R.id.bithumb, 19);
        sViewsWithIds.put(R.id.close, 20);
    }
    // views
    @NonNull
    private final carbon.widget.LinearLayout mboundView0;

    public ActivityProPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots are the twenty id-mapped views plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityProPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The indexes jump around (19, 20, 3, 10, ...) because the arguments
        // follow the base class's alphabetical field order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (carbon.widget.TextView) bindings[20]
            , (carbon.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (carbon.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (carbon.widget.ImageView) bindings[14]
            , (carbon.widget.TextView) bindings[9]
            , (carbon.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (carbon.widget.TextView) bindings[7]
            , (carbon.widget.FlowLayout) bindings[11]
            , (carbon.widget.TextView) bindings[5]
            , (carbon.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.webkit.WebView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            );
        this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on that view can return it.
        setRootTag(root);
        // Runs after every view field is set, so the scheduled bind never sees a missing view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in the layout; every id gets true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because nothing is observed, so every change notice returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is all a bind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
