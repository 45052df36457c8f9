// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): ColorTemplate, the slice colours
// the app picks. Own code written from the callers.
package com.github.mikephil.charting.utils;

public final class ColorTemplate {
    public static final int[] MATERIAL_COLORS = {0xFF2ECC71, 0xFFF1C40F, 0xFFE74C3C, 0xFF3498DB};

    private ColorTemplate() {
    }
}
