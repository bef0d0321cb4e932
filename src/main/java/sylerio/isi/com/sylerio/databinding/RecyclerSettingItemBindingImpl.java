/*
 * Connects the views of a settings list row to a binding object. A static id table tells
 * mapBindings which array slot each view goes into, and the private constructor casts those slots
 * into the parent's view fields. The dirty-flag methods track whether a rebind is pending; with no
 * variables or observed fields, executeBindings only clears the flag.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class RecyclerSettingItemBindingImpl extends RecyclerSettingItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the array slot that mapBindings fills. Slot 0 holds the root, so eleven
        // ids need the array of twelve passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_title, 1);
        sViewsWithIds.put(R.id.header_divider, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id._switch, 6);
        sViewsWithIds.put(R.id._checkbox, 7);
        sViewsWithIds.put(R.id._imageview, 8);
        sViewsWithIds.put(R.id._textview, 9);
        sViewsWithIds.put(R.id._spinner, 10);
        sViewsWithIds.put(R.id._radio, 11);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RecyclerSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the id table. R.id._checkbox was put at 7, so bindings[7] becomes
        // the CheckBox argument, and any change to the table must be mirrored in these casts.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (carbon.widget.ImageView) bindings[8]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.Spinner) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (carbon.widget.TextView) bindings[9]
            , (carbon.widget.LinearLayout) bindings[0]
            , (carbon.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (carbon.widget.TextView) bindings[4]
            );
        // Clears the root view's tag before setRootTag stores this binding on that view, which is
        // how DataBindingUtil can find the binding from the view later.
        this.container.setTag(null);
        setRootTag(root);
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
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
