/*
 * Builds the trade option dialog's binding by finding each view of the layout once and passing the
 * references up to the abstract parent, whose public fields callers then use. A static table maps
 * 69 view ids to slots 1 through 69 of a 70-slot array that mapBindings fills from the view tree,
 * and slot 0 supplies the root container. The constructor casts each slot to its widget type in
 * the parent's argument order, clears the root's tag, stores itself on the root and marks itself
 * dirty. No variables are stored and executeBindings sets no view values, so a rebind pass only
 * resets the dirty flag.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class DialogTradeOptionSettingBindingImpl extends DialogTradeOptionSettingBinding  {

    /**
     * No included layouts are bound, so mapBindings receives null for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are R.id values and values are slots in the bindings array. A view whose id is missing
     * here gets no slot and therefore no field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot must be unique and below 70, the array size passed to mapBindings. Adding a
        // view means adding an entry here, raising that size and adding a matching cast in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab, 1);
        sViewsWithIds.put(R.id.krw_market, 2);
        sViewsWithIds.put(R.id.btc_market, 3);
        sViewsWithIds.put(R.id.krw_layout, 4);
        sViewsWithIds.put(R.id.krw_enable, 5);
        sViewsWithIds.put(R.id.krw_container, 6);
        sViewsWithIds.put(R.id.krw_bid_volume_type, 7);
        sViewsWithIds.put(R.id.krw_bid_volume_0_layout, 8);
        sViewsWithIds.put(R.id.krw_bid_volume_0, 9);
        sViewsWithIds.put(R.id.krw_bid_volume_1_layout, 10);
        sViewsWithIds.put(R.id.krw_bid_volume_1, 11);
        sViewsWithIds.put(R.id.krw_bid_volume_1_text, 12);
        sViewsWithIds.put(R.id.krw_bid_order_type, 13);
        sViewsWithIds.put(R.id.krw_bid_limit_setting_layout, 14);
        sViewsWithIds.put(R.id.krw_bid_price_flag, 15);
        sViewsWithIds.put(R.id.krw_bid_price_desc, 16);
        sViewsWithIds.put(R.id.krw_bid_price_ratio, 17);
        sViewsWithIds.put(R.id.krw_bid_auto_cancel_enable, 18);
        sViewsWithIds.put(R.id.krw_bid_auto_cancel_layout, 19);
        sViewsWithIds.put(R.id.krw_bid_auto_cancel_delay, 20);
        sViewsWithIds.put(R.id.krw_auto_ask, 21);
        sViewsWithIds.put(R.id.krw_auto_ask_layout, 22);
        sViewsWithIds.put(R.id.krw_ask_delay, 23);
        sViewsWithIds.put(R.id.krw_ask_volume_ratio, 24);
        sViewsWithIds.put(R.id.krw_ask_volume_ratio_text, 25);
        sViewsWithIds.put(R.id.krw_ask_order_type, 26);
        sViewsWithIds.put(R.id.krw_ask_limit_setting_layout, 27);
        sViewsWithIds.put(R.id.krw_ask_price_ratio, 28);
        sViewsWithIds.put(R.id.krw_ask_auto_cancel_enable, 29);
        sViewsWithIds.put(R.id.krw_ask_auto_cancel_layout, 30);
        sViewsWithIds.put(R.id.krw_ask_auto_cancel_delay, 31);
        sViewsWithIds.put(R.id.btc_layout, 32);
        sViewsWithIds.put(R.id.btc_enable, 33);
        sViewsWithIds.put(R.id.btc_container, 34);
        sViewsWithIds.put(R.id.btc_auto_bid_enable, 35);
        sViewsWithIds.put(R.id.btc_auto_bid_enable_layout, 36);
        sViewsWithIds.put(R.id.btc_auto_bid_volume_type, 37);
        sViewsWithIds.put(R.id.btc_auto_bid_volume_0_layout, 38);
        sViewsWithIds.put(R.id.btc_auto_bid_volume_0, 39);
        sViewsWithIds.put(R.id.btc_auto_bid_volume_1_layout, 40);
        sViewsWithIds.put(R.id.btc_auto_bid_volume_1, 41);
        sViewsWithIds.put(R.id.btc_auto_bid_volume_1_text, 42);
        sViewsWithIds.put(R.id.btc_bid_volume_type, 43);
        sViewsWithIds.put(R.id.btc_bid_volume_0_layout, 44);
        sViewsWithIds.put(R.id.btc_bid_volume_0, 45);
        sViewsWithIds.put(R.id.btc_bid_volume_1_layout, 46);
        sViewsWithIds.put(R.id.btc_bid_volume_1, 47);
        sViewsWithIds.put(R.id.btc_bid_volume_1_text, 48);
        sViewsWithIds.put(R.id.btc_bid_order_type, 49);
        sViewsWithIds.put(R.id.btc_bid_limit_setting_layout, 50);
        sViewsWithIds.put(R.id.btc_bid_price_flag, 51);
        sViewsWithIds.put(R.id.btc_bid_price_desc, 52);
        sViewsWithIds.put(R.id.btc_bid_price_ratio, 53);
        sViewsWithIds.put(R.id.btc_bid_auto_cancel_enable, 54);
        sViewsWithIds.put(R.id.btc_bid_auto_cancel_layout, 55);
        sViewsWithIds.put(R.id.btc_bid_auto_cancel_delay, 56);
        sViewsWithIds.put(R.id.btc_auto_ask, 57);
        sViewsWithIds.put(R.id.btc_auto_ask_layout, 58);
        sViewsWithIds.put(R.id.btc_ask_delay, 59);
        sViewsWithIds.put(R.id.btc_ask_volume_ratio, 60);
        sViewsWithIds.put(R.id.btc_ask_volume_ratio_text, 61);
        sViewsWithIds.put(R.id.btc_ask_order_type, 62);
        sViewsWithIds.put(R.id.btc_ask_limit_setting_layout, 63);
        sViewsWithIds.put(R.id.btc_ask_price_ratio, 64);
        sViewsWithIds.put(R.id.btc_ask_auto_cancel_enable, 65);
        sViewsWithIds.put(R.id.btc_ask_auto_cancel_layout, 66);
        sViewsWithIds.put(R.id.btc_ask_auto_cancel_delay, 67);
        // save and close take the last slots, 68 and 69. That gives 70 entries in all: slot 0 plus
        // the 69 id entries.
        sViewsWithIds.put(R.id.save, 68);
        sViewsWithIds.put(R.id.close, 69);
    }

    /**
     * mapBindings walks root once and fills a 70-entry Object array using sViewsWithIds. That
     * array is then handed to the private constructor.
     */
    public DialogTradeOptionSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must agree with the id table. For example, the parent's first view
     * parameter, btcAskAutoCancelDelay, reads bindings[67], which is the slot of
     * R.id.btc_ask_auto_cancel_delay. A wrong index throws ClassCastException when the types
     * differ, or binds a different view when they match. The 0 passed first means no observable
     * local fields are tracked.
     */
    private DialogTradeOptionSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[67]
            , (android.widget.Switch) bindings[65]
            , (carbon.widget.LinearLayout) bindings[66]
            , (android.widget.TextView) bindings[59]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.Spinner) bindings[62]
            , (android.widget.TextView) bindings[64]
            , (android.widget.SeekBar) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.Switch) bindings[57]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.Switch) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.SeekBar) bindings[41]
            , (carbon.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.Spinner) bindings[37]
            , (android.widget.TextView) bindings[56]
            , (android.widget.Switch) bindings[54]
            , (carbon.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.Spinner) bindings[49]
            , (android.widget.TextView) bindings[52]
            , (android.widget.Switch) bindings[51]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[45]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.SeekBar) bindings[47]
            , (carbon.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.Spinner) bindings[43]
            , (androidx.core.widget.NestedScrollView) bindings[34]
            , (android.widget.Switch) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (com.google.android.material.tabs.TabItem) bindings[3]
            , (carbon.widget.TextView) bindings[69]
            , (carbon.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[31]
            , (android.widget.Switch) bindings[29]
            , (carbon.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.Spinner) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.SeekBar) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.Switch) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Switch) bindings[18]
            , (carbon.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Switch) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.SeekBar) bindings[11]
            , (carbon.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Spinner) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.Switch) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.tabs.TabItem) bindings[2]
            , (carbon.widget.TextView) bindings[68]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        // Clears the plain tag on the root view, which bindings[0] also refers to as container, so
        // the root keeps no layout tag once it is bound.
        this.container.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view can
        // return this instance.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point, because it
        // runs right after the super call. invalidateAll narrows it to the single bit 0x1 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock guards every access to mDirtyFlags, including the check in
        // hasPendingBindings and the reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. requestRebind schedules the pass that ends in
        // executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, counts as pending. Only
            // executeBindings sets the flags back to zero.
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
        // The parent was given zero local fields, so no observable is registered and no change can
        // require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view values are set here. The pass only resets mDirtyFlags, so hasPendingBindings
        // reports false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
