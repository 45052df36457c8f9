package com.norvalin.expense.projectexpensetracker.utilities;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

/**
 * Routes only ON_START to AppOpenManager.onStart and ignores every other event.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.mReceiver = appOpenManager;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls made for any event, and events other than ON_START, do nothing here.
        if (!onAny && event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Record the call so onStart is dispatched only once per event
                // Bit 1 of the entry marks onStart as done for this logger. An entry of 0 becomes
                // 1 and the call proceeds; an entry of 1 returns early.
                if (!logger.approveCall("onStart", 1)) {
                    return;
                }
            }
            // Without a logger there is no record, so every ON_START reaches onStart.
            this.mReceiver.onStart();
        }
    }

}
