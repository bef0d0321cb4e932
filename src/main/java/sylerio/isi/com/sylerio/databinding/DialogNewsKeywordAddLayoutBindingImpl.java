/*
 * Binds the views of one dialog layout to the typed fields of its base binding, then keeps a
 * single dirty flag because no variables or expressions are bound. The public constructor runs
 * mapBindings over the view tree, which fills an 11-slot array. The private constructor casts
 * those slots into the superclass fields and marks the binding dirty. The one rebind pass this
 * schedules only clears the flag.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class DialogNewsKeywordAddLayoutBindingImpl extends DialogNewsKeywordAddLayoutBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings has nothing to recurse into.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // these ids take slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group, 1);
        sViewsWithIds.put(R.id.option1, 2);
        sViewsWithIds.put(R.id.option2, 3);
        sViewsWithIds.put(R.id.option1_keyword, 4);
        sViewsWithIds.put(R.id.option2_keyword_layout, 5);
        sViewsWithIds.put(R.id.symbol_keyword_select, 6);
        sViewsWithIds.put(R.id.option2_search_view, 7);
        sViewsWithIds.put(R.id.option2_keyword_recycler, 8);
        sViewsWithIds.put(R.id.save, 9);
        sViewsWithIds.put(R.id.close, 10);
    }

    public DialogNewsKeywordAddLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the ten mapped slots plus root slot 0. A new entry with a higher slot needs this
        // count raised to fit it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogNewsKeywordAddLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, R.id.close
        // maps to 10, so bindings[10] becomes the first view argument, close. The 0 says no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (carbon.widget.TextView) bindings[10]
            , (carbon.widget.LinearLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.SearchView) bindings[7]
            , (carbon.widget.TextView) bindings[9]
            , (carbon.widget.TextView) bindings[6]
            );
        // container is slot 0, the root. Clearing its tag drops the layout marker that mapBindings
        // read.
        this.container.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Both this method and executeBindings lock on this, so the flag is never read
        // half-updated across threads.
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

    /**
     * No variables exist here, so nothing is stored and true comes back for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to push into views, this only clears the flags so hasPendingBindings returns
     * false.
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
