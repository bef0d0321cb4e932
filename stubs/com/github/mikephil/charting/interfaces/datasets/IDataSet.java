// Stand-in for MPAndroidChart's IDataSet: what chart data reads from any data set.
package com.github.mikephil.charting.interfaces.datasets;

import java.util.List;

public interface IDataSet<E> {
    List<E> getValues();

    int getColor(int index);

    void setDrawValues(boolean enabled);
}
