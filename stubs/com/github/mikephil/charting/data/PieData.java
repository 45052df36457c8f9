// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): PieData, the one data set a
// PieChart draws, with the members the app calls. Own code written from the callers.
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
