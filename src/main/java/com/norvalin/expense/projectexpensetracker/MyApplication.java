/*
 * Application.onCreate runs before any activity, so the preferences are assigned here, in a file
 * named after the package and private to the app, before AppOpenManager is built from this
 * application.
 */
package com.norvalin.expense.projectexpensetracker;

import android.app.Application;

import com.norvalin.expense.projectexpensetracker.utilities.AppOpenManager;

import preferences.AppPreferences;

/**
 * The app: loads the shared preferences every screen reads, then starts the app-open ad manager.
 */
public final class MyApplication extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        AppPreferences.preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        appOpenManager = new AppOpenManager(this, this);
    }
}
