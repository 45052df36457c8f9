/*
 * Load callback for an interstitial ad. A loaded ad is stored both in the caller's holder and in
 * the static MainActivity.adManager.
 */
package app.export;

import com.google.android.gms.ads.LoadAdError;

import android.util.Log;

import com.norvalin.expense.projectexpensetracker.MainActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Ref;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

   @Override
   public final void onAdLoaded(InterstitialAd interstitial) {
      Log.d("Admob", "Ad was loaded.");
      adHolder.element = interstitial;
      MainActivity.adManager = interstitial;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      Log.d("Admob", error.getMessage());
      // Only the holder is cleared; MainActivity.adManager keeps whatever it held.
      adHolder.element = null;
   }

   public final Ref.ObjectRef<InterstitialAd> adHolder;

   public InterstitialLoadCallback(Ref.ObjectRef<InterstitialAd> adHolder) {
      super();
      this.adHolder = adHolder;
   }
}
