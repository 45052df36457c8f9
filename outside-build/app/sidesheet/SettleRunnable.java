/*
 * Deferred step that settles the side sheet to a fixed target state when it runs, if the sheet
 * view is still there.
 */
package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleRunnable implements Runnable {
    public final SideSheetBehavior sideSheet;
    public final int state;

    @Override
    public final void run() {
        SideSheetBehavior sideSheetBehavior = this.sideSheet;
        int targetState = this.state;
        // The view is read at run time, not when the step is built, so a reference cleared in
        // between turns this into a no-op.
        View view = (View) sideSheetBehavior.n.get();
        if (view != null) {
            sideSheetBehavior.t(targetState, view, false);
        }
    }

    public SettleRunnable(SideSheetBehavior sideSheetBehavior, int state) {
        this.sideSheet = sideSheetBehavior;
        this.state = state;
    }
}
