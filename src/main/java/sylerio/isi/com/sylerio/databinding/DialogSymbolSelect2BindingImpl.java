/*
 * Builds DialogSymbolSelect2Binding from an inflated dialog_symbol_select2 root and tracks whether
 * a rebind is pending. mapBindings fills an eight-slot array, with slot 0 for the root and slots 1
 * to 7 from sViewsWithIds, and the private constructor casts each slot into the base constructor
 * in that constructor's parameter order. The dirty-flag long is the shared state: invalidateAll
 * sets it to 1 and requests a rebind, executeBindings resets it to 0, and hasPendingBindings
 * checks it under the same lock.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class DialogSymbolSelect2BindingImpl extends DialogSymbolSelect2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.recommend_exclude_symbol, 2);
    sViewsWithIds.put(R.id.select_all, 3);
    sViewsWithIds.put(R.id.diselect_all, 4);
    sViewsWithIds.put(R.id.select_symbol_count, 5);
    sViewsWithIds.put(R.id.recycler, 6);
    sViewsWithIds.put(R.id.save, 7);
  }

  // views
  @NonNull
  private final carbon.widget.LinearLayout mboundView0;

  public DialogSymbolSelect2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots cover the root plus ids 1 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogSymbolSelect2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 4 (diselect_all) is the second argument and slot 3 (select_all) the sixth; a view of
    // the wrong type at an id fails its cast.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is bound from data, so a rebind only clears the flag.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
