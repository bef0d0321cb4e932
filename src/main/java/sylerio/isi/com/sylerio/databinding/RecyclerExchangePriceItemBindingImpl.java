/*
 * Binds the exchange price row layout to a binding object. A static table maps twelve view ids to
 * slots 1–12 of a 13-slot array, and mapBindings fills that array from the inflated root. The
 * private constructor then hands those slots to the parent's view fields and keeps slot 0, the
 * root layout, for itself. No variables are bound, so setVariable reports true without storing
 * anything and executeBindings only clears the dirty flag. Construction ends with invalidateAll,
 * which sets the single flag and requests a rebind.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

public class RecyclerExchangePriceItemBindingImpl extends RecyclerExchangePriceItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 always holds the root, which the constructor
        // reads as bindings[0]; each id here must get a distinct slot below the count passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.symbol_img, 1);
        sViewsWithIds.put(R.id.symbol, 2);
        sViewsWithIds.put(R.id.favorite, 3);
        sViewsWithIds.put(R.id.wallet_status, 4);
        sViewsWithIds.put(R.id.c1, 5);
        sViewsWithIds.put(R.id.c2, 6);
        sViewsWithIds.put(R.id.kp1, 7);
        sViewsWithIds.put(R.id.kp2, 8);
        sViewsWithIds.put(R.id.p1, 9);
        sViewsWithIds.put(R.id.p2, 10);
        sViewsWithIds.put(R.id.v1, 11);
        sViewsWithIds.put(R.id.v2, 12);
    }
    // views
    @NonNull
    private final carbon.widget.LinearLayout boundView0;

    public RecyclerExchangePriceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slots 0 through 12, so any id added with slot 13 or higher would also need
        // this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RecyclerExchangePriceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: c1 from slot 5 comes first
        // and favorite from slot 3 comes third. The 0 says there are no observable local fields to
        // watch.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (carbon.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        this.boundView0 = (carbon.widget.LinearLayout) bindings[0];
        // The root layout's tag is cleared before setRootTag stores this binding on the root view.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is flag 0, the only flag this binding has, so a full invalidation sets
                // exactly this bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are checked, so every call returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, executing bindings just clears the flags so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever acted on.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
