/*
 * Exposes the views of the recycler_pump_history_small_item layout as public final fields and
 * offers static ways to get an instance. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Each bind overload ends in
 * ViewDataBinding.bind on a view that already exists. The overloads without a component argument
 * fill in DataBindingUtil's default component. The constructor is protected, so a concrete
 * subclass such as RecyclerPumpHistorySmallItemBindingImpl supplies views it has already looked
 * up, and the fields are fixed after that.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

/**
 * Holds sixteen view references. Compared with the id table in RecyclerPumpHistoryItemBindingImpl,
 * this layout has no exchange, taker or condition views.
 */
public abstract class RecyclerPumpHistorySmallItemBinding extends ViewDataBinding {
    @NonNull
    public final carbon.widget.TextView alarmCount;
    @NonNull
    public final carbon.widget.TextView changeRate;
    @NonNull
    public final android.widget.ImageView coinImg;
    @NonNull
    public final carbon.widget.TextView coinSubName;
    @NonNull
    public final carbon.widget.TextView currentPrice;
    @NonNull
    public final carbon.widget.LinearLayout dayBeforeLayout;
    @NonNull
    public final carbon.widget.LinearLayout findOutLayout;
    @NonNull
    public final carbon.widget.TextView krwPrice;
    /**
     * memoLayout is a plain Android LinearLayout, while the other containers are carbon
     * LinearLayouts, so a subclass cast must use this exact type.
     */
    @NonNull
    public final android.widget.LinearLayout memoLayout;
    @NonNull
    public final carbon.widget.TextView memoText;
    @NonNull
    public final carbon.widget.TextView name;
    @NonNull
    public final carbon.widget.TextView notifyName;
    @NonNull
    public final carbon.widget.TextView notifyValue;
    @NonNull
    public final carbon.widget.TextView pumpTradeVolume;
    @NonNull
    public final carbon.widget.TextView timeStamp;
    @NonNull
    public final carbon.widget.TextView tradingCount;
    /**
     * _localFieldCount is forwarded to ViewDataBinding, and the subclass passes 0. The view
     * parameters run in alphabetical order of field name. Most share the TextView type, so a
     * subclass that swaps two of them still compiles but fills the wrong fields.
     */
    protected RecyclerPumpHistorySmallItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , carbon.widget.TextView alarmCount
        , carbon.widget.TextView changeRate
        , android.widget.ImageView coinImg
        , carbon.widget.TextView coinSubName
        , carbon.widget.TextView currentPrice
        , carbon.widget.LinearLayout dayBeforeLayout
        , carbon.widget.LinearLayout findOutLayout
        , carbon.widget.TextView krwPrice
        , android.widget.LinearLayout memoLayout
        , carbon.widget.TextView memoText
        , carbon.widget.TextView name
        , carbon.widget.TextView notifyName
        , carbon.widget.TextView notifyValue
        , carbon.widget.TextView pumpTradeVolume
        , carbon.widget.TextView timeStamp
        , carbon.widget.TextView tradingCount
    ) {
        // The base class must be set up before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmCount = alarmCount;
        this.changeRate = changeRate;
        this.coinImg = coinImg;
        this.coinSubName = coinSubName;
        this.currentPrice = currentPrice;
        this.dayBeforeLayout = dayBeforeLayout;
        this.findOutLayout = findOutLayout;
        this.krwPrice = krwPrice;
        this.memoLayout = memoLayout;
        this.memoText = memoText;
        this.name = name;
        this.notifyName = notifyName;
        this.notifyValue = notifyValue;
        this.pumpTradeVolume = pumpTradeVolume;
        this.timeStamp = timeStamp;
        this.tradingCount = tradingCount;
    }
    /**
     * When attachToRoot is true the inflated row is added to root; when it is false, root may be
     * null and only serves as the parent for layout parameters.
     */
    @NonNull
    public static RecyclerPumpHistorySmallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerPumpHistorySmallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast expects the binding created for this layout id to be of this type.
        return (RecyclerPumpHistorySmallItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_pump_history_small_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attach, so the row gets no parent layout parameters here.
     */
    @NonNull
    public static RecyclerPumpHistorySmallItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerPumpHistorySmallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false matches the three-argument overload called without a parent.
        return (RecyclerPumpHistorySmallItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_pump_history_small_item, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static RecyclerPumpHistorySmallItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerPumpHistorySmallItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding machinery which binding class to create for the view.
        return (RecyclerPumpHistorySmallItemBinding)bind(component, view, R.layout.recycler_pump_history_small_item);
    }
}
