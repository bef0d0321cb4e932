// Stand-in for MPAndroidChart's DataSet: a data set holding its entries.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class DataSet<T> extends BaseDataSet<T> {
    protected List<T> values;

    public DataSet(List<T> values, String label) {
        super(label);
        this.values = values;
    }

    public void setValues(List<T> values) {
        this.values = values;
    }

    public List<T> getValues() {
        return values;
    }
}
