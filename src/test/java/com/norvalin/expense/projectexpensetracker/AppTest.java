/*
 * Base class whose @Before runs before each subclass test, resetting shared state through public
 * fields and, for two library singletons, through reflection on their private static fields.
 */
package com.norvalin.expense.projectexpensetracker;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingClient;
import com.norvalin.expense.projectexpensetracker.persistence.AppDatabase;
import com.norvalin.expense.projectexpensetracker.utilities.AppOpenManager;

import org.junit.Before;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Every test starts on a fresh install. One JVM runs them all, so the process-wide singletons are
 * dropped first: the database, the view model factory that keeps an earlier test's application,
 * the loaded ads, the billing stand-in's test purchases and the file provider's roots, which
 * name an earlier test's storage folder.
 */
public abstract class AppTest {
    @Before
    public void freshInstall() throws Exception {
        if (AppDatabase.instance != null) {
            // The open database is closed before the reference is dropped, so its connection is
            // released before a new test opens its own.
            AppDatabase.instance.close();
        }
        AppDatabase.instance = null;
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        MainActivity.adManager = null;
        AppOpenManager.isShowingAd = false;
        BillingClient.clearTestPurchases();
    }
}
