/*
 * Shows an app open ad when the whole app comes to the foreground, unless the user is subscribed.
 * The constructor registers the manager for per-activity callbacks, which keep currentActivity
 * pointing at the latest started or resumed activity. It also registers it for process lifecycle
 * events. On process start, onStart shows a cached ad on currentActivity; otherwise it calls
 * loadAd, whose callback stores the loaded ad in appOpenAd for a later start.
 */
package com.norvalin.expense.projectexpensetracker.utilities;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import preferences.AppPreferences;
import app.export.AppOpenAdCallback;

import com.norvalin.expense.projectexpensetracker.MyApplication;
import com.norvalin.expense.projectexpensetracker.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public AppOpenAd appOpenAd;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Static, so the flag is shared across instances; while it is true onStart does not show an
     * ad.
     */
    public static boolean isShowingAd = false;
    public Activity currentActivity;
    public final MyApplication application;
    /**
     * Used only to read the ad unit id string resource.
     */
    public Context context;

    public AppOpenManager(MyApplication myApplication, Context c) {
        this.application = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        context = c;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // Avoids a second request while an ad is already cached.
        if (appOpenAd != null) {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {

            }

            @Override
            public final void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                new Date().getTime();
            }

        };
        SharedPreferences sharedPrefs = AppPreferences.preferences;
        Boolean bool = sharedPrefs != null ? Boolean.valueOf(sharedPrefs.getBoolean("is_subscribed", false)) : null;

        // Throws NullPointerException if AppPreferences.preferences has not been set.
        Intrinsics.checkNotNull(bool);
        // Subscribed users get no app open ads
        if (!bool.booleanValue()) {

            String adId = context.getString(R.string.admob_open);
            AdRequest adRequest = new AdRequest.Builder().build();
            AppOpenAd.load(this.application, adId, adRequest, loadCallback);
        }

    }

    /**
     * Fires when the process as a whole moves to started, not once for each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // With nothing cached, the first foreground event only starts a load; the ad can appear on
        // a later one.
        if (isShowingAd || !(appOpenAd != null)) {
            Log.d("LOG_TAG", "Can not show ad.");
            loadAd();

        } else {
            Log.d("LOG_TAG", "Will show ad.");
            AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(this);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        }
        Log.d("LOG_TAG", "onStart");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that is not the current activity.
        currentActivity = null;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
