/*
 * Binds an OrderBookItem to the order book row: the change-rate text shows the model's chgrateStr,
 * and the inner layout turns light red when the model's type is "bid" and light blue otherwise.
 * setModel stores the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings takes a snapshot of the flags and then, if either bit is set, reads the
 * model and writes both the text and the background. price and size are only exposed as fields and
 * get no data here.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.beans.websocket.OrderBookItem;

public class RecyclerOrderbookItemBindingImpl extends RecyclerOrderbookItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only price and size are found by id. background (slot 0, the root), mboundView1 (slot 1)
        // and chgrate (slot 2) are the views carrying bound expressions, which mapBindings finds
        // by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.size, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public RecyclerOrderbookItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, the inner layout, chgrate, price and size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerOrderbookItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is background 0, chgrate 2, price 3, size 4; the inner layout at slot 1
        // stays private.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags of the tag-found views once they have been captured.
        this.background.setTag(null);
        this.chgrate.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which applies the null-model
        // state: blue background and null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the invalidate-all bit 0x2, kept apart from the model bit 0x1;
                // executeBindings reacts to either through the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // 17 is the variable id for which setModel is called; any other id returns false to show
        // it was not taken.
        if (17 == variableId) {
            setModel((OrderBookItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable OrderBookItem Model) {
        // The new model is not compared with the old one, so setting the same model again still
        // rebinds.
        this.mModel = Model;
        synchronized(this) {
            // ORs in the model bit so a pending invalidate-all bit is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of the bindable property with the same id 17 that the model changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * @return true if the data was invalidated as a result of this update.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setModel arriving during the
            // pass sets fresh bits and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelTypeBidColor = 0;
        java.lang.String modelChgrateStr = null;
        boolean modelTypeBid = false;
        java.lang.String modelType = null;
        OrderBookItem model = mModel;


        // Reached after setModel (0x1) or invalidateAll (0x2). For example, a model whose type is
        // "bid" gives modelTypeBid true and a red_100 color, while "ask", "BID" or a null model
        // gives false and blue_100.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves modelType and modelChgrateStr null, which in turn clears the
                // text and selects blue.
                if (model != null) {
                    // read model.type
                    modelType = model.getType();
                    // read model.chgrateStr
                    modelChgrateStr = model.getChgrateStr();
                }


                // read model.type.equals("bid")
                modelTypeBid = (modelType) != null ? modelType.equals("bid") : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(modelTypeBid) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.type.equals("bid") ? R.color.md_red_100 : R.color.md_blue_100
                modelTypeBidColor = ((modelTypeBid) ? (getColorFromResource(this.mboundView1, R.color.md_red_100)) : (getColorFromResource(this.mboundView1, R.color.md_blue_100)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Sets the change-rate string; a null string empties the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chgrate, modelChgrateStr);
            // The color int is wrapped in a drawable and set as the background of the inner
            // layout, not of the root.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(modelTypeBidColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.type.equals("bid") ? R.color.md_red_100 : R.color.md_blue_100
        flag 3 (0x8L): model.type.equals("bid") ? R.color.md_red_100 : R.color.md_blue_100
    flag mapping end*/
}
