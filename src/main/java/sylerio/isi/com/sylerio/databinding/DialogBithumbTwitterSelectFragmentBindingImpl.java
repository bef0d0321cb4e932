/*
 * Connects the views of a dialog layout to the typed fields of its abstract base binding. The
 * views are a title, a search view, a radio group of three buttons, a list, a select-all checkbox,
 * a count label and two floating action buttons. The public constructor has mapBindings collect
 * them into a 13-slot array, and the private constructor casts each slot into the base
 * constructor. It then tags the root and requests a first rebind; with no variables or observed
 * fields, rebinding only sets and clears a dirty flag.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogBithumbTwitterSelectFragmentBindingImpl extends DialogBithumbTwitterSelectFragmentBinding {

    /**
     * Null because this layout pulls in no other layouts through include tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    // Maps view ids to their index in the bindings array
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the ids take slots 1 to 12 and the array needs 13
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.title, 1);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.search_view, 2);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.market_radio_group, 3);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.market_all, 4);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.market_krw, 5);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.market_btc, 6);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.coin_favorite_setting_layout, 7);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.select_coin_count, 8);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.select_all, 9);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.recycler, 10);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.twitter_add, 11);
        sViewsWithIds.put(sylerio.isi.com.sylerio.R.id.twitter_save, 12);
    }

    /**
     * The 13 must be one more than the largest slot in sViewsWithIds, or slot 12 would fall
     * outside the array.
     */
    public DialogBithumbTwitterSelectFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogBithumbTwitterSelectFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's order, not slot order: slot 7
        // (coin_favorite_setting_layout) comes first and slot 0, the root, second as the
        // container; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (carbon.widget.LinearLayout) bindings[7]
            , (carbon.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            , (carbon.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            , (carbon.widget.CheckBox) bindings[9]
            , (carbon.widget.TextView) bindings[8]
            , (carbon.widget.TextView) bindings[1]
            , (carbon.widget.FloatingActionButton) bindings[11]
            , (carbon.widget.FloatingActionButton) bindings[12]
            );
        // Clears the tag that the view mapping read from the root layout.
        this.container.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
        // this object.
        setRootTag(root);
        // Must come last, once every field is set, because it starts the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this object's lock, so this set and the clear
        // in executeBindings cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the base class schedules executeBindings instead of running it
        // here.
        requestRebind();
    }

    /**
     * Stays true from construction, which leaves the flag at 1, until executeBindings resets it to
     * 0.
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
     * No variables exist, so both arguments are ignored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, a rebind only resets the flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
