/*
 * Fills the config-item binding's four view fields from an inflated root and tracks whether a
 * rebind is pending. mapBindings fills a five-slot array, with slot 0 for the root and slots 1 to
 * 4 from sViewsWithIds, and the private constructor casts those slots into the base constructor.
 * invalidateAll sets the dirty flag to 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

public class DialogTelegramConfigItemBindingImpl extends DialogTelegramConfigItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.username, 3);
    sViewsWithIds.put(R.id.enable, 4);
  }

  // views
  @NonNull
  private final carbon.widget.LinearLayout mboundView0;

  public DialogTelegramConfigItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogTelegramConfigItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 4 (enable) goes first because the base parameters start with the Switch; slots 1 to 3
    // follow in order.
    super(bindingComponent, root, 0
        , (android.widget.Switch) bindings[4]
        , (carbon.widget.ImageView) bindings[1]
        , (carbon.widget.TextView) bindings[2]
        , (carbon.widget.TextView) bindings[3]
        );
    this.mboundView0 = (carbon.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the all-bits starting flag with 1 and schedules the first rebind.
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
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every id and stores nothing, because there are no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
