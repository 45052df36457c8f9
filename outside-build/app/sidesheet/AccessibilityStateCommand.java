/*
 * Command that moves a side sheet to a requested state when it runs against a view. It rejects the
 * dragging and settling states. If the behavior holds a live sheet view, it settles that view
 * through SettleRunnable, either at once or posted to the view. Otherwise it passes the state to
 * the behavior's s method.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.p0_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import m0.b0_2;
import m0.t0_2;

import n0.k_2;

public final class AccessibilityStateCommand implements k_2 {
    public final SideSheetBehavior sideSheet;
    public final int state;

    public AccessibilityStateCommand(SideSheetBehavior sideSheetBehavior, int state) {
        this.sideSheet = sideSheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean a(View view) {
        boolean shouldPost;
        SideSheetBehavior sideSheetBehavior = this.sideSheet;
        int state = this.state;
        sideSheetBehavior.getClass();
        // Example: state 1 throws with a message naming STATE_DRAGGING, and state 2 with one
        // naming STATE_SETTLING; every other value goes on.
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(p0_2.d(android.support.v4.media.c_2.b("STATE_"), state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference<View> reference = sideSheetBehavior.n;
        // n holds the sheet view by reference, and a missing or cleared reference falls back to
        // s(state).
        if (reference != null && reference.get() != null) {
            View sheetView = (View) sideSheetBehavior.n.get();
            SettleRunnable runnable = new SettleRunnable(sideSheetBehavior, state);
            ViewParent parent = sheetView.getParent();
            // Defer while a layout pass is pending on an attached view.
            if (parent == null || !parent.isLayoutRequested()) {
                // With no parent or no pending layout, settling runs at once on this thread.
                shouldPost = false;
            } else {
                WeakHashMap<View, t0_2> weakHashMap = b0_2.a;
                shouldPost = b0_2.g_2.b(sheetView);
            }
            if (shouldPost) {
                sheetView.post(runnable);
            } else {
                runnable.run();
            }
        } else {
            sideSheetBehavior.s(state);
        }
        // Every path that does not throw reports the command as handled.
        return true;
    }
}
