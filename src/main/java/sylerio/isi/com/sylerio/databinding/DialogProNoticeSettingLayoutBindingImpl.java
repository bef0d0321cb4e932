/*
 * Binds the notice setting dialog, a NestedScrollView holding exchange and alert check boxes, two
 * setting buttons, and help and close text views. The static table gives each of the 22 child ids
 * a slot from 1 to 22 in the array mapBindings fills. Slot 0 is the root, so 23 entries are
 * requested. The private constructor casts each slot into the matching typed field of the base
 * binding. With no variables, setVariable, onFieldChange and executeBindings do no binding work,
 * and only the dirty flag changes.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class DialogProNoticeSettingLayoutBindingImpl extends DialogProNoticeSettingLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot here must match the cast for that index in the constructor, or a field
        // receives the wrong view, or a cast between CheckBox and Button throws ClassCastException
        // at construction.
        sViewsWithIds.put(R.id.upbit, 1);
        sViewsWithIds.put(R.id.bithumb, 2);
        sViewsWithIds.put(R.id.coinone, 3);
        sViewsWithIds.put(R.id.korbit, 4);
        sViewsWithIds.put(R.id.binance, 5);
        sViewsWithIds.put(R.id.huobi, 6);
        sViewsWithIds.put(R.id.coinbase, 7);
        sViewsWithIds.put(R.id.coinbase_pro, 8);
        sViewsWithIds.put(R.id.wallet_change, 9);
        sViewsWithIds.put(R.id.wallet_add, 10);
        sViewsWithIds.put(R.id.market_status_change, 11);
        sViewsWithIds.put(R.id.market_add, 12);
        sViewsWithIds.put(R.id.xangle_notice, 13);
        sViewsWithIds.put(R.id.medium_notice, 14);
        sViewsWithIds.put(R.id.wallet_block_change, 15);
        sViewsWithIds.put(R.id.elon_musk_twitter, 16);
        sViewsWithIds.put(R.id.btc_kp_alarm, 17);
        sViewsWithIds.put(R.id.btc_kp_alarm_setting, 18);
        sViewsWithIds.put(R.id.btc_changerate_alram, 19);
        sViewsWithIds.put(R.id.btc_changerate_alram_setting, 20);
        sViewsWithIds.put(R.id.help, 21);
        sViewsWithIds.put(R.id.close, 22);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public DialogProNoticeSettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the 22 mapped children plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogProNoticeSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's field order, so the first is bindings[5], the
        // binance check box, and the last is bindings[13], xangle_notice; the 0 says no local
        // fields are observed.
        super(bindingComponent, root, 0
            , (carbon.widget.CheckBox) bindings[5]
            , (carbon.widget.CheckBox) bindings[2]
            , (carbon.widget.CheckBox) bindings[19]
            , (carbon.widget.Button) bindings[20]
            , (carbon.widget.CheckBox) bindings[17]
            , (carbon.widget.Button) bindings[18]
            , (carbon.widget.TextView) bindings[22]
            , (carbon.widget.CheckBox) bindings[7]
            , (carbon.widget.CheckBox) bindings[8]
            , (carbon.widget.CheckBox) bindings[3]
            , (carbon.widget.CheckBox) bindings[16]
            , (carbon.widget.TextView) bindings[21]
            , (carbon.widget.CheckBox) bindings[6]
            , (carbon.widget.CheckBox) bindings[4]
            , (carbon.widget.CheckBox) bindings[12]
            , (carbon.widget.CheckBox) bindings[11]
            , (carbon.widget.CheckBox) bindings[14]
            , (carbon.widget.CheckBox) bindings[1]
            , (carbon.widget.CheckBox) bindings[10]
            , (carbon.widget.CheckBox) bindings[15]
            , (carbon.widget.CheckBox) bindings[9]
            , (carbon.widget.CheckBox) bindings[13]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending at once, replacing the all-ones start value of mDirtyFlags
        // with 0x1.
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
        // No observable fields are registered, so no field change can ever request a rebind.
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
