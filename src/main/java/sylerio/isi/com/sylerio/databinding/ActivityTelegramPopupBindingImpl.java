/*
 * Concrete binding for the Telegram popup layout. A static table gives each view id a slot, and
 * mapBindings fills a 14-slot array from the inflated tree. The private constructor then casts
 * those slots into the superclass's view fields. No variables or observable fields are handled, so
 * executeBindings only clears the dirty flags that invalidateAll set, and both read and write them
 * under the instance lock.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import sylerio.isi.com.sylerio.R;

public class ActivityTelegramPopupBindingImpl extends ActivityTelegramPopupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root view, which the constructor reads as bindings[0]; the ids here take
        // slots 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.finish_time, 1);
        sViewsWithIds.put(R.id.timestamp, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.message, 4);
        sViewsWithIds.put(R.id.web_layout, 5);
        sViewsWithIds.put(R.id.siteName, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.translation, 8);
        sViewsWithIds.put(R.id.upbit_markets_layout, 9);
        sViewsWithIds.put(R.id.go_telegram, 10);
        sViewsWithIds.put(R.id.upbit, 11);
        sViewsWithIds.put(R.id.bithumb, 12);
        sViewsWithIds.put(R.id.close, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTelegramPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is one more than the highest slot in sViewsWithIds (13, for close); a lower
        // count would leave no room for that slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTelegramPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: slot 12
        // (from R.id.bithumb) is passed first, slot 13 (close) second and slot 1 (finish_time)
        // third. The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (carbon.widget.TextView) bindings[13]
            , (carbon.widget.TextView) bindings[1]
            , (carbon.widget.ImageView) bindings[10]
            , (carbon.widget.TextView) bindings[4]
            , (carbon.widget.TextView) bindings[3]
            , (carbon.widget.TextView) bindings[6]
            , (carbon.widget.TextView) bindings[2]
            , (carbon.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (carbon.widget.FlowLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones start value, set after the superclass constructor
                // returns, with 1; any non-zero value means a rebind is pending.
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
            // With nothing to apply, zeroing the flags is the whole pass, and hasPendingBindings
            // then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
