/*
 * Starts the launcher activity under Robolectric and prints the visible view tree to standard
 * output. Text views are printed with their text, other views that have an id by class and id, and
 * empty groups that have an id are marked as empty.
 */
package com.norvalin.expense.projectexpensetracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: Robolectric creates the manifest's application, launches its
 * launcher activity and this prints what the screen shows. Not a test (its name keeps it out of
 * the suite).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is found from the manifest through the package manager's launch intent
        // instead of being named in code, so it follows whatever activity the manifest declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the work posted to the main looper, so the printout shows the settled screen.
        ShadowLooper.idleMainLooper();
        System.out.println("== " + context.getClass().getSimpleName() + " started " + launcher.getSimpleName());
        System.out.println("Title: " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without an id gets an empty name, which keeps it out of the second and third
        // branches.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + ": " + ((TextView) view).getText());
        } else if (!id.isEmpty() && !(view instanceof ViewGroup)) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id);
        } else if (view instanceof ViewGroup && !id.isEmpty() && ((ViewGroup) view).getChildCount() == 0) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + " (empty)");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of depth adds two spaces of indentation.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
