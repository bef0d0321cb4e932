/*
 * Builds DialogSymbolSelectBinding from an inflated dialog_symbol_select root and keeps a
 * pending-rebind flag. mapBindings fills eight slots, with slot 0 for the root and slots 1 to 7
 * from sViewsWithIds, and the private constructor casts them into the base constructor's
 * parameters. invalidateAll sets the flag to 1 and requests a rebind, executeBindings clears it,
 * and hasPendingBindings is true while it is nonzero. setVariable and onFieldChange never change
 * anything.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class DialogSymbolSelectBindingImpl extends DialogSymbolSelectBinding {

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
    // buy_symbol_count is slot 5 here, yet the base constructor takes it as its first view.
    sViewsWithIds.put(R.id.buy_symbol_count, 5);
    sViewsWithIds.put(R.id.recycler, 6);
    sViewsWithIds.put(R.id.save, 7);
  }

  // views
  @NonNull
  private final carbon.widget.LinearLayout mboundView0;

  public DialogSymbolSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogSymbolSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.Button) bindings[3]
        );
    // Slot 0 is the root itself, reached without an id.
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
            // Checked under the same lock that invalidateAll and executeBindings use when writing
            // the flag.
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, since the local field count is 0, so there is never a
    // change to act on.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
