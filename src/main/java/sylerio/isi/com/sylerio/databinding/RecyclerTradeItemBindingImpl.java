/*
 * Shows one Trade in a list row: the price text comes from the model's parsePrice applied to its
 * trade_price, and tradeKrwVolume is colored red when ask_bid equals "bid" in any letter case and
 * blue otherwise. setModel ORs 0x1 into mDirtyFlags and invalidateAll sets 0x2, and both request a
 * rebind. executeBindings takes and clears the flags under the object lock, then rewrites both
 * views if any bit of 0x3 was set. The constructor ends with invalidateAll so that the first pass
 * fills the views.
 */
package sylerio.isi.com.sylerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.beans.websocket.Trade;

public class RecyclerTradeItemBindingImpl extends RecyclerTradeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only timestamp is found by id, at slot 3; the other slots are filled from layout tags
        // during mapBindings.
        sViewsWithIds.put(R.id.timestamp, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Starting with every bit set makes hasPendingBindings true even before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RecyclerTradeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerTradeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.background.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tradeKrwVolume.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops earlier bits, and 0x2 alone still passes the
                // 0x3 test in executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the same id that setModel reports through notifyPropertyChanged; any other id
        // returns false, so the caller learns that this layout has no such variable.
        if (17 == variableId) {
            setModel((Trade) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable Trade Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means a setModel that arrives during a pass
            // sets a fresh bit and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAskBid = null;
        double modelTradePrice = 0.0;
        java.lang.String modelParsePriceModelTradePrice = null;
        sylerio.isi.com.sylerio.beans.websocket.Trade model = mModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelAskBidEqualsBid = false;
        int AndroidxDatabindingViewDataBindingSafeUnboxTradeKrwVolumeAndroidColorRedModelAskBidEqualsBid400AndroidColorBlue400 = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model the price stays 0.0 and askBid stays null, so the price text
                // is set to null and the color falls to blue.
                if (model != null) {
                    // read model.trade_price
                    modelTradePrice = model.getTrade_price();
                    // read model.ask_bid
                    modelAskBid = model.getAsk_bid();
                }


                if (model != null) {
                    // read model.parsePrice(model.trade_price)
                    modelParsePriceModelTradePrice = model.parsePrice(modelTradePrice);
                }


                // read model.ask_bid.equalsIgnoreCase("bid")
                androidxDatabindingViewDataBindingSafeUnboxModelAskBidEqualsBid = (modelAskBid) != null ? modelAskBid.equalsIgnoreCase("bid") : false;
            if((dirtyFlags & 0x3L) != 0) {
                // For example, ask_bid "BID" picks md_red_400, while "ask" or null picks
                // md_blue_400. The 0x8 and 0x4 bits only mark the branch in the local copy and are
                // not read again.
                if(androidxDatabindingViewDataBindingSafeUnboxModelAskBidEqualsBid) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.ask_bid.equalsIgnoreCase("bid") ? @color/md_red_400 : @color/md_blue_400
                AndroidxDatabindingViewDataBindingSafeUnboxTradeKrwVolumeAndroidColorRedModelAskBidEqualsBid400AndroidColorBlue400 = ((androidxDatabindingViewDataBindingSafeUnboxModelAskBidEqualsBid) ? (getColorFromResource(tradeKrwVolume, R.color.md_red_400)) : (getColorFromResource(tradeKrwVolume, R.color.md_blue_400)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelParsePriceModelTradePrice);
            // The color is written even for a null model, so a row that showed a bid trade turns
            // blue instead of keeping red.
            this.tradeKrwVolume.setTextColor(AndroidxDatabindingViewDataBindingSafeUnboxTradeKrwVolumeAndroidColorRedModelAskBidEqualsBid400AndroidColorBlue400);
        }
    }
}
