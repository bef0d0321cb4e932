/*
 * Builds the trade configuration binding by mapping the inflated dialog's root and its 25
 * id-tagged views into a 26-slot array, then casting each slot into the superclass constructor in
 * that class's parameter order. The root doubles as the container field. The layout has no
 * variables or observable fields, so the dirty-flag methods only track whether a rebind was
 * requested, and executeBindings clears that flag without touching any view.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class DialogTradeConfigSettingBindingImpl extends DialogTradeConfigSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 hold the bid controls, 12 the satoshi switch, 13 to 23 the auto-ask and
        // ask controls, and 24 and 25 save and close.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bid_volume_ratio, 1);
        sViewsWithIds.put(R.id.bid_volume_ratio_text, 2);
        sViewsWithIds.put(R.id.bid_price_flag, 3);
        sViewsWithIds.put(R.id.bid_retry_delay, 4);
        sViewsWithIds.put(R.id.bid_retry_count, 5);
        sViewsWithIds.put(R.id.bid_order_type, 6);
        sViewsWithIds.put(R.id.bid_limit_setting_layout, 7);
        sViewsWithIds.put(R.id.bid_price_ratio, 8);
        sViewsWithIds.put(R.id.bid_auto_cancle_enable, 9);
        sViewsWithIds.put(R.id.bid_auto_cancle_layout, 10);
        sViewsWithIds.put(R.id.bid_auto_cancle_delay, 11);
        sViewsWithIds.put(R.id.satoshi_enable, 12);
        sViewsWithIds.put(R.id.auto_ask, 13);
        sViewsWithIds.put(R.id.auto_ask_layout, 14);
        sViewsWithIds.put(R.id.ask_delay, 15);
        sViewsWithIds.put(R.id.ask_volume_ratio, 16);
        sViewsWithIds.put(R.id.ask_volume_ratio_text, 17);
        sViewsWithIds.put(R.id.ask_order_type, 18);
        sViewsWithIds.put(R.id.ask_limit_setting_layout, 19);
        sViewsWithIds.put(R.id.ask_price_ratio, 20);
        sViewsWithIds.put(R.id.ask_auto_cancle_enable, 21);
        sViewsWithIds.put(R.id.ask_auto_cancle_layout, 22);
        sViewsWithIds.put(R.id.ask_auto_cancle_delay, 23);
        sViewsWithIds.put(R.id.save, 24);
        sViewsWithIds.put(R.id.close, 25);
    }

    public DialogTradeConfigSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is root slot 0 plus 25 ids, one more than the largest slot, 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private DialogTradeConfigSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: the first parameter is askAutoCancleDelay, whose id holds slot 23, so
        // bindings[23] leads; container, the 24th parameter, takes the root from bindings[0]. A
        // cast that does not match the widget class in the layout fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.Switch) bindings[21]
            , (carbon.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.SeekBar) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Switch) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Switch) bindings[9]
            , (carbon.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Switch) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.SeekBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (carbon.widget.TextView) bindings[25]
            , (carbon.widget.LinearLayout) bindings[0]
            , (android.widget.Switch) bindings[12]
            , (carbon.widget.TextView) bindings[24]
            );
        // container is the root, so this clears the root's tag once mapBindings has read it.
        this.container.setTag(null);
        setRootTag(root);
        // Requests the first rebind; until it runs, hasPendingBindings returns true.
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
            // Returns true for any id and stores nothing, as no variable fields exist to receive a
            // value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
