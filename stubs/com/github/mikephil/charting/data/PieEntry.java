// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): PieEntry, one slice's value and
// label, with the members the app calls. Own code written from the callers.
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;
    private final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
