/*
 * Abstract holder for the views of activity_upbit_pump_history_info. These include a candlestick
 * chart and a bar chart from MPAndroidChart, two switches and a RecyclerView. The protected
 * constructor stores each view once in a final public field, and the static inflate and bind
 * methods create instances through ViewDataBinding. The forms without a component argument supply
 * DataBindingUtil's default component to the deprecated forms. Parameters and fields share one
 * alphabetical order, which a subclass fills by position.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;

import carbon.widget.LinearLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;

/**
 * Per the imports, unqualified TextView, ImageView and Switch are platform widgets, while
 * LinearLayout is carbon.widget.LinearLayout; the library TextView is written out in full.
 */
public abstract class ActivityUpbitPumpHistoryInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView atr;
    @NonNull
    public final BarChart barChart;
    @NonNull
    public final TextView bband;
    /**
     * The carbon.widget.TextView fields are a different class from the unqualified TextView fields
     * such as atr, bband and rsi, so a view cannot be cast from one kind to the other.
     */
    @NonNull
    public final carbon.widget.TextView candleAccTradePrice;
    /**
     * This class sets no data or styling on the charts; callers of the binding supply both.
     */
    @NonNull
    public final CandleStickChart candleStickChart;
    @NonNull
    public final carbon.widget.TextView changeRate;
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView coinImg;
    @NonNull
    public final carbon.widget.TextView coinSubName;
    @NonNull
    public final carbon.widget.TextView conditionName;
    @NonNull
    public final carbon.widget.TextView currentPrice;
    /**
     * Both LinearLayout fields, this one and headerLayout, are carbon.widget.LinearLayout because
     * of the import, not the platform class.
     */
    @NonNull
    public final LinearLayout findOutLayout;
    @NonNull
    public final carbon.widget.TextView finishTime;
    @NonNull
    public final LinearLayout headerLayout;
    /**
     * Platform Switch; this binding neither reads nor sets its checked state.
     */
    @NonNull
    public final Switch historyShowSwitch;
    @NonNull
    public final TextView historyTitle;
    @NonNull
    public final carbon.widget.TextView krwPrice;
    @NonNull
    public final carbon.widget.TextView name;
    @NonNull
    public final carbon.widget.TextView notifyName;
    @NonNull
    public final carbon.widget.TextView notifyValue;
    @NonNull
    public final Switch popupSwitch;
    /**
     * This class attaches no adapter to the list.
     */
    @NonNull
    public final RecyclerView pumpHistoryRecycler;
    @NonNull
    public final carbon.widget.TextView pumpTradeVolume;
    @NonNull
    public final TextView rsi;
    @NonNull
    public final TextView timeStamp;
    @NonNull
    public final ImageView upbit;
    /**
     * Views arrive in field order. historyShowSwitch and popupSwitch share a type, as do the many
     * TextViews, so a swapped argument compiles and no runtime cast catches it.
     */
    protected ActivityUpbitPumpHistoryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView atr
        , BarChart barChart
        , TextView bband
        , carbon.widget.TextView candleAccTradePrice
        , CandleStickChart candleStickChart
        , carbon.widget.TextView changeRate
        , ImageView close
        , ImageView coinImg
        , carbon.widget.TextView coinSubName
        , carbon.widget.TextView conditionName
        , carbon.widget.TextView currentPrice
        , LinearLayout findOutLayout
        , carbon.widget.TextView finishTime
        , LinearLayout headerLayout
        , Switch historyShowSwitch
        , TextView historyTitle
        , carbon.widget.TextView krwPrice
        , carbon.widget.TextView name
        , carbon.widget.TextView notifyName
        , carbon.widget.TextView notifyValue
        , Switch popupSwitch
        , RecyclerView pumpHistoryRecycler
        , carbon.widget.TextView pumpTradeVolume
        , TextView rsi
        , TextView timeStamp
        , ImageView upbit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.atr = atr;
        this.barChart = barChart;
        this.bband = bband;
        this.candleAccTradePrice = candleAccTradePrice;
        this.candleStickChart = candleStickChart;
        this.changeRate = changeRate;
        this.close = close;
        this.coinImg = coinImg;
        this.coinSubName = coinSubName;
        this.conditionName = conditionName;
        this.currentPrice = currentPrice;
        this.findOutLayout = findOutLayout;
        this.finishTime = finishTime;
        this.headerLayout = headerLayout;
        this.historyShowSwitch = historyShowSwitch;
        this.historyTitle = historyTitle;
        this.krwPrice = krwPrice;
        this.name = name;
        this.notifyName = notifyName;
        this.notifyValue = notifyValue;
        this.popupSwitch = popupSwitch;
        this.pumpHistoryRecycler = pumpHistoryRecycler;
        this.pumpTradeVolume = pumpTradeVolume;
        this.rsi = rsi;
        this.timeStamp = timeStamp;
        this.upbit = upbit;
    }

    /**
     * Keeps LayoutInflater's attachToRoot meaning while filling in the default component.
     */
    @NonNull
    public static ActivityUpbitPumpHistoryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both inflate paths end in inflateInternal with R.layout.activity_upbit_pump_history_info.
     */
    @NonNull
    @Deprecated
    public static ActivityUpbitPumpHistoryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUpbitPumpHistoryInfoBinding>inflateInternal(inflater, R.layout.activity_upbit_pump_history_info, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUpbitPumpHistoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false, so the caller must add the returned root view
     * to a container itself.
     */
    @NonNull
    @Deprecated
    public static ActivityUpbitPumpHistoryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUpbitPumpHistoryInfoBinding>inflateInternal(inflater, R.layout.activity_upbit_pump_history_info, null, false, component);
    }
    /**
     * Use this for a view already inflated from this layout.
     */
    public static ActivityUpbitPumpHistoryInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUpbitPumpHistoryInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUpbitPumpHistoryInfoBinding)bind(component, view, R.layout.activity_upbit_pump_history_info);
    }
}
