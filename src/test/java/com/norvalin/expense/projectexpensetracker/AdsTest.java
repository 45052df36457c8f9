/*
 * Robolectric tests of ad placement. A non-subscriber's expenses screen holds one AdView banner
 * and a subscriber's holds none, the preloaded interstitial shows once on leaving the expenses
 * screen and is replaced, and the app-open ad shows on start unless one is already showing. Shown
 * ads are detected by counting exact log messages, and each test's fresh state comes from AppTest.
 */
package com.norvalin.expense.projectexpensetracker;

import static com.norvalin.expense.projectexpensetracker.Screens.openNewProject;
import static com.norvalin.expense.projectexpensetracker.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.norvalin.expense.projectexpensetracker.ui.expenses.ExpensesActivity;
import com.norvalin.expense.projectexpensetracker.utilities.AppOpenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTest {
    /**
     * Counts the log entries under tag whose message equals message exactly, and counting instead
     * of checking presence catches an ad shown twice.
     */
    private static long logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> message.equals(log.msg)).count();
    }

    /**
     * Returns the expenses screen's banner container, whose child count tells whether a banner was
     * added.
     */
    private static ViewGroup banner(ExpensesActivity expenses) {
        return expenses.findViewById(R.id.banner_container);
    }

    @Test
    public void aNonSubscribersExpensesScreenHoldsABanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExpensesActivity expenses = openNewProject(main, "Shed", "500");
        assertEquals(1, banner(expenses).getChildCount());
        assertTrue(banner(expenses).getChildAt(0) instanceof AdView);
    }

    @Test
    public void aSubscribersExpensesScreenHoldsNoBanner() {
        // commit() writes synchronously, so the MainActivity built on the next line already reads
        // the flag as true.
        AppPreferences.preferences.edit().putBoolean("is_subscribed", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, banner(openNewProject(main, "Shed", "500")).getChildCount());
    }

    @Test
    public void leavingTheExpensesScreenShowsTheLoadedInterstitialOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The interstitial loads asynchronously, so the test waits for the static field before
        // opening the project, and a loaded ad exists when back is pressed.
        waitUntil(() -> MainActivity.adManager != null);
        InterstitialAd loaded = MainActivity.adManager;
        ExpensesActivity expenses = openNewProject(main, "Shed", "500");
        expenses.onBackPressed();
        assertEquals(1, logged("MainActivity", "Ad showed fullscreen content."));
        // The shown ad is spent: a new one is loaded for the next time.
        waitUntil(() -> MainActivity.adManager != null);
        assertNotSame(loaded, MainActivity.adManager);
    }

    /**
     * Starts the app and lets the app-open ad load. The process's start reaches AppOpenManager.onStart
     * through ProcessLifecycleOwner, whose content provider Robolectric does not install: the test
     * plays that part.
     */
    private static AppOpenAd startWithALoadedAd(AppOpenManager manager) {
        Robolectric.buildActivity(MainActivity.class).setup();
        manager.onStart();
        // The ad arrives asynchronously, so the helper waits for appOpenAd to be set before
        // returning it.
        waitUntil(() -> manager.appOpenAd != null);
        return manager.appOpenAd;
    }

    @Test
    public void theLoadedAppOpenAdIsShownWhenTheAppStarts() {
        AppOpenManager manager = ((MyApplication) RuntimeEnvironment.getApplication()).appOpenManager;
        AppOpenAd loaded = startWithALoadedAd(manager);
        // With an ad already loaded, this second onStart is the start on which it is shown.
        manager.onStart();
        assertEquals(1, logged("LOG_TAG", "Will show ad."));
        // The shown ad is spent: a new one is loaded for the next start.
        waitUntil(() -> manager.appOpenAd != null);
        assertNotSame(loaded, manager.appOpenAd);
    }

    @Test
    public void noAppOpenAdIsShownWhileAnotherShows() {
        AppOpenManager manager = ((MyApplication) RuntimeEnvironment.getApplication()).appOpenManager;
        AppOpenAd loaded = startWithALoadedAd(manager);
        // Setting the static flag by hand plays an ad already on screen, and AppTest resets it to
        // false before each test.
        AppOpenManager.isShowingAd = true;
        manager.onStart();
        assertEquals(0, logged("LOG_TAG", "Will show ad."));
        // The same instance stays loaded, since nothing was shown or spent.
        assertSame(loaded, manager.appOpenAd);
    }
}
