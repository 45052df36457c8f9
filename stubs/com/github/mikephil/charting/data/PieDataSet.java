// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): PieDataSet, the slices of a pie
// and their colours, with the members the app calls. Own code written from the callers.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private final List<Integer> colors = new ArrayList<>();

    public PieDataSet(List<PieEntry> yVals, String label) {
        // The label is dropped here; the library keeps it as the set's label.
        this.entries = yVals == null ? new ArrayList<>() : yVals;
        // One colour for every slice until setColors is called, as the library does.
        colors.add(Color.rgb(140, 234, 255));
    }

    /** The slices take these colours in turn. */
    public void setColors(int... newColors) {
        colors.clear();
        for (int color : newColors) {
            colors.add(color);
        }
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }
}
