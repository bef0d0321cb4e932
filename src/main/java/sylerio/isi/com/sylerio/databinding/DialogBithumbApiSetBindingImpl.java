/*
 * Finds the eleven id-bearing views of the API-setting dialog, plus the root LinearLayout, and
 * passes the id-bearing views to the superclass. mapBindings fills a twelve-slot array from the
 * tree under root; slot 0 is the root, which is kept in the private mboundView0 because the
 * superclass has no field for it. The layout has no variables, so setVariable stores nothing and
 * executeBindings only clears the single dirty flag that invalidateAll sets.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class DialogBithumbApiSetBindingImpl extends DialogBithumbApiSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the cast in the private constructor; for example R.id.test
        // goes to slot 11, and bindings[11] is cast to Button and becomes the test field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.public_ip, 1);
        sViewsWithIds.put(R.id.access_key, 2);
        sViewsWithIds.put(R.id.secret_key, 3);
        sViewsWithIds.put(R.id.api_preset1, 4);
        sViewsWithIds.put(R.id.access_key2, 5);
        sViewsWithIds.put(R.id.secret_key2, 6);
        sViewsWithIds.put(R.id.api_preset2, 7);
        sViewsWithIds.put(R.id.edit, 8);
        sViewsWithIds.put(R.id.save, 9);
        sViewsWithIds.put(R.id.close, 10);
        sViewsWithIds.put(R.id.test, 11);
    }
    /**
     * Every bit set at start, so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root view, slot 0; it has no id entry in sViewsWithIds, so it is held here instead of in
     * the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogBithumbApiSetBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogBithumbApiSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Button) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules executeBindings through requestRebind.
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
        // Reports success for any variableId while storing nothing, because the layout has no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is the whole rebind, since no view values are computed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
