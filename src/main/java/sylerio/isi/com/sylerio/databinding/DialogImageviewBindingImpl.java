/*
 * Fills the abstract image dialog binding's four views (a close icon, a content label, a PhotoView
 * and a title) from the views found by mapBindings, and keeps the root LinearLayout privately. The
 * constructor casts each slot to its widget type and passes it to the base constructor. It then
 * tags the root and requests a first rebind, which only clears a dirty flag since the layout has
 * no variables.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class DialogImageviewBindingImpl extends DialogImageviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Maps view ids to their index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 for the ids plus slot 0 for the root give the 5 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.photo_view, 3);
        sViewsWithIds.put(R.id.content, 4);
    }
    @NonNull
    private final carbon.widget.LinearLayout rootLayout;

    public DialogImageviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 5 is one more than the largest slot, photo_view's 3 or content's 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogImageviewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments are in base field order: close slot 2, content 4, photoView 3, title 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (carbon.widget.TextView) bindings[4]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[3]
            , (carbon.widget.TextView) bindings[1]
            );
        // The root is not a base field, so it is kept here with its tag cleared.
        this.rootLayout = (carbon.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on root so DataBindingUtil.getBinding returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag under the shared lock, then asks for executeBindings to be
                // scheduled.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; both arguments are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, which makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
