/*
 * Computes a distance from the behavior's fields m and l that never goes below zero.
 */
package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class HiddenOffsetCalculator extends SheetDelegate {
    public final SideSheetBehavior<? extends View> behavior;

    public HiddenOffsetCalculator(SideSheetBehavior<? extends View> sideSheetBehavior) {
        this.behavior = sideSheetBehavior;
    }

    public final int getHiddenDistance() {
        SideSheetBehavior<? extends View> sideSheetBehavior = this.behavior;
        // Clamped at zero: m = 300 and l = 100 give 200, while m = 100 and l = 300 give 0.
        return Math.max(0, sideSheetBehavior.m - sideSheetBehavior.l);
    }
}
