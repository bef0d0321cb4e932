/*
 * Builds DialogUpbitTwitterSelectFragmentBinding from the inflated coin-selection dialog. The
 * static table assigns slots 1 to 12 to the named views. mapBindings fills a thirteen-slot array
 * whose slot 0 is the root. The private constructor casts the slots into the superclass's
 * alphabetically ordered parameters. Because the root already has a field in the superclass, no
 * separate root view field is kept here.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

/**
 * Binds the dialog_upbit_twitter_select_fragment views; the root is container. There are no
 * variables or observable fields, so executeBindings only clears the dirty flag.
 */
public class DialogUpbitTwitterSelectFragmentBindingImpl extends DialogUpbitTwitterSelectFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers are the indexes the private constructor casts. For example, slot 7 is
        // read first as coinFavoriteSettingLayout, and slot 0 is read second as container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.market_radio_group, 3);
        sViewsWithIds.put(R.id.market_all, 4);
        sViewsWithIds.put(R.id.market_krw, 5);
        sViewsWithIds.put(R.id.market_btc, 6);
        sViewsWithIds.put(R.id.coin_favorite_setting_layout, 7);
        sViewsWithIds.put(R.id.select_coin_count, 8);
        sViewsWithIds.put(R.id.select_all, 9);
        sViewsWithIds.put(R.id.recycler, 10);
        sViewsWithIds.put(R.id.twitter_add, 11);
        sViewsWithIds.put(R.id.twitter_save, 12);
    }

    public DialogUpbitTwitterSelectFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogUpbitTwitterSelectFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // container sits in slot 0, the root, so its tag is cleared before setRootTag tags the
        // root with this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because executeBindings never checks which bits are set;
                // it only clears them.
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
        // Returns false once executeBindings has run, until invalidateAll is called again.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
