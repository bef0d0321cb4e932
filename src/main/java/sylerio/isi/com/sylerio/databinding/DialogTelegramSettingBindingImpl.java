/*
 * Fills the settings binding by walking the inflated view tree once and casting each found view
 * into the superclass fields. The root LinearLayout becomes the container field, and the thirteen
 * id-tagged descendants take slots 1 to 13. Because the layout declares no variables, the rebind
 * cycle only clears a dirty flag.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class DialogTelegramSettingBindingImpl extends DialogTelegramSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are read back by index in the private constructor; changing a slot here
        // means changing its cast there as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.token, 1);
        sViewsWithIds.put(R.id.token_check, 2);
        sViewsWithIds.put(R.id.token_save, 3);
        sViewsWithIds.put(R.id.new_listing_setting_layout, 4);
        sViewsWithIds.put(R.id.notice_chat_id, 5);
        sViewsWithIds.put(R.id.twitter_chat_id, 6);
        sViewsWithIds.put(R.id.pro_chat_id, 7);
        sViewsWithIds.put(R.id.upbit_chat_id, 8);
        sViewsWithIds.put(R.id.bithumb_chat_id, 9);
        sViewsWithIds.put(R.id.binance_chat_id, 10);
        sViewsWithIds.put(R.id.binance_future_chat_id, 11);
        sViewsWithIds.put(R.id.binance_us_chat_id, 12);
        sViewsWithIds.put(R.id.close, 13);
    }

    public DialogTelegramSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogTelegramSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: binanceChatId is the first superclass parameter but R.id.binance_chat_id holds
        // slot 10, so bindings[10] is passed first, while the root at bindings[0] lands sixth as
        // container.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (carbon.widget.TextView) bindings[13]
            , (carbon.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // container is the root, so this clears the root's tag after mapBindings has read it.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which only resets the flag when it runs.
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
        // Reports any variable id as set without storing the value.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
