/*
 * Concrete binding for fragment_notification_setting that finds the layout's views once and hands
 * them to the abstract parent's fields. A static table maps each view id to a slot in a 54-entry
 * array, mapBindings fills that array from the root view, and the private constructor casts each
 * slot to the type its field declares. The layout declares no variables and no observed fields, so
 * rebinding comes down to a dirty flag. invalidateAll raises it and schedules a rebind,
 * executeBindings only clears it, and hasPendingBindings reports whether it is still set.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class FragmentNotificationSettingBindingImpl extends FragmentNotificationSettingBinding  {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no included
     * bindings to place.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 is left for the root, so
     * the table starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Worked example: R.id.info maps to 1, so bindings[1] is cast to ImageView in the
        // constructor below and becomes the parent's info field.
        sViewsWithIds.put(R.id.info, 1);
        sViewsWithIds.put(R.id.setting, 2);
        sViewsWithIds.put(R.id.user_id, 3);
        sViewsWithIds.put(R.id.show_manual, 4);
        sViewsWithIds.put(R.id.show_cafe, 5);
        sViewsWithIds.put(R.id.show_telegram, 6);
        sViewsWithIds.put(R.id.patch_note, 7);
        sViewsWithIds.put(R.id.buy_item_info, 8);
        sViewsWithIds.put(R.id.pro_upgrade_status, 9);
        sViewsWithIds.put(R.id.sku_subscribe_pro, 10);
        sViewsWithIds.put(R.id.one_click_upgrade_status, 11);
        sViewsWithIds.put(R.id.sku_subscribe_one_click, 12);
        sViewsWithIds.put(R.id.kakao_chat_room_info, 13);
        sViewsWithIds.put(R.id.kakao_chat_code, 14);
        sViewsWithIds.put(R.id.kakao_chat_link, 15);
        sViewsWithIds.put(R.id.chat_layout, 16);
        sViewsWithIds.put(R.id.show_chat, 17);
        sViewsWithIds.put(R.id.notification_setting, 18);
        sViewsWithIds.put(R.id.telegram_layout, 19);
        sViewsWithIds.put(R.id.telegram_switch, 20);
        sViewsWithIds.put(R.id.telegram_setting_layout, 21);
        sViewsWithIds.put(R.id.telegram_setting, 22);
        sViewsWithIds.put(R.id.trade_layout, 23);
        sViewsWithIds.put(R.id.permission_status, 24);
        sViewsWithIds.put(R.id.trade_api_setting, 25);
        sViewsWithIds.put(R.id.trade_setting, 26);
        sViewsWithIds.put(R.id.bithumb_api_preset_name, 27);
        sViewsWithIds.put(R.id.bithumb_trade_api_setting, 28);
        sViewsWithIds.put(R.id.bithumb_trade_setting, 29);
        sViewsWithIds.put(R.id.notice_test, 30);
        sViewsWithIds.put(R.id.auto_trade_setting_layout, 31);
        sViewsWithIds.put(R.id.auto_trade_setting, 32);
        sViewsWithIds.put(R.id.auto_trade_enable, 33);
        sViewsWithIds.put(R.id.notice_switch, 34);
        sViewsWithIds.put(R.id.notice_setting_layout, 35);
        sViewsWithIds.put(R.id.notice_setting, 36);
        sViewsWithIds.put(R.id.notice_keyword_setting, 37);
        sViewsWithIds.put(R.id.exchange_popup, 38);
        sViewsWithIds.put(R.id.exchange_shortcut_spinner, 39);
        sViewsWithIds.put(R.id.market_shortcut_spinner, 40);
        sViewsWithIds.put(R.id.popup_auto_close_delay_spinner, 41);
        sViewsWithIds.put(R.id.theme_text, 42);
        sViewsWithIds.put(R.id.disturb_switch, 43);
        sViewsWithIds.put(R.id.disturb_setting_layout, 44);
        sViewsWithIds.put(R.id.start_time, 45);
        sViewsWithIds.put(R.id.end_time, 46);
        sViewsWithIds.put(R.id.disturb_pumping, 47);
        sViewsWithIds.put(R.id.disturb_exchange_notice, 48);
        sViewsWithIds.put(R.id.disturb_twitter, 49);
        sViewsWithIds.put(R.id.disturb_news, 50);
        sViewsWithIds.put(R.id.disturb_telegram, 51);
        sViewsWithIds.put(R.id.disturb_pro, 52);
        sViewsWithIds.put(R.id.wifi_switch, 53);
    }

    public FragmentNotificationSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 54 is one more than the highest slot in sViewsWithIds (53). That
        // covers the root at slot 0 and every id'd view at slots 1 to 53; adding an id to the
        // table means raising this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view class the layout declares for that id, or Java throws
     * ClassCastException. Arguments follow the parent's alphabetical parameter order, so the slot
     * numbers come out of sequence: autoTradeEnable comes first with bindings[33], and container
     * takes the root from bindings[0]. The 0 passed to the parent means no observable fields are
     * tracked.
     */
    private FragmentNotificationSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (carbon.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[8]
            , (carbon.widget.LinearLayout) bindings[16]
            , (carbon.widget.LinearLayout) bindings[0]
            , (carbon.widget.CheckBox) bindings[48]
            , (carbon.widget.CheckBox) bindings[50]
            , (carbon.widget.CheckBox) bindings[52]
            , (carbon.widget.CheckBox) bindings[47]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.Switch) bindings[43]
            , (carbon.widget.CheckBox) bindings[51]
            , (carbon.widget.CheckBox) bindings[49]
            , (carbon.widget.TextView) bindings[46]
            , (carbon.widget.CheckBox) bindings[38]
            , (android.widget.Spinner) bindings[39]
            , (android.widget.ImageView) bindings[1]
            , (carbon.widget.TextView) bindings[14]
            , (carbon.widget.TextView) bindings[15]
            , (carbon.widget.LinearLayout) bindings[13]
            , (android.widget.Spinner) bindings[40]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (carbon.widget.LinearLayout) bindings[35]
            , (android.widget.Switch) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (carbon.widget.TextView) bindings[18]
            , (carbon.widget.TextView) bindings[11]
            , (carbon.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.Spinner) bindings[41]
            , (carbon.widget.TextView) bindings[9]
            , (carbon.widget.RelativeLayout) bindings[2]
            , (carbon.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (carbon.widget.TextView) bindings[4]
            , (carbon.widget.TextView) bindings[6]
            , (carbon.widget.TextView) bindings[12]
            , (carbon.widget.TextView) bindings[10]
            , (carbon.widget.TextView) bindings[45]
            , (carbon.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (carbon.widget.LinearLayout) bindings[21]
            , (android.widget.Switch) bindings[20]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[25]
            , (carbon.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Switch) bindings[53]
            );
        // Clears the tag on the root view, which the data binding library reads while mapping
        // views, before setRootTag records this binding on the root.
        this.container.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is scheduled only after every view field has been
        // assigned.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the same lock used by hasPendingBindings and executeBindings.
     * Writes to a long are not guaranteed atomic in Java without synchronization, so the lock
     * keeps readers from seeing half an update. requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, because the constructor's
     * invalidateAll leaves the flag at 1, and false once executeBindings has reset it to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no binding variables. Any id is accepted, nothing is stored, and the
     * method always reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observed fields are registered (the local field count is 0), so this never reports a
     * change and never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout has no binding expressions to evaluate, so a rebind only resets the dirty flag to
     * 0. The flag's field initializer of all ones runs after the parent constructor returns, and
     * the constructor's invalidateAll then overwrites it with 1.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
