// Stand-in for MPAndroidChart's CandleData: candle data sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

public class CandleData extends ChartData<ICandleDataSet> {
    public CandleData(ICandleDataSet... dataSets) {
        super(dataSets);
    }
}
