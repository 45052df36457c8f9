/*
 * Full-screen content callback for the interstitial held in MainActivity.adManager, logging each
 * show event. It keeps a context so it can load the next ad itself after a dismissal.
 */
package app.export;

import com.google.android.gms.ads.AdError;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;


import android.content.Context;
import android.util.Log;

import com.norvalin.expense.projectexpensetracker.MainActivity;
import com.norvalin.expense.projectexpensetracker.R;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Ref;


/**
 * A show failure and a dismissal both clear MainActivity.adManager; a dismissal also requests a replacement ad.
 */
public final class InterstitialShowCallback extends FullScreenContentCallback {

   public final Context context;

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError error) {
      // No new ad is requested after a show failure.
      Log.d("MainActivity", "Ad failed to show.");
      MainActivity.adManager = null;
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      Log.d("MainActivity", "Ad showed fullscreen content.");
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      Log.d("TAG", "Ad was dismissed.");
      MainActivity.adManager = null;
      // A fresh holder is made for each load. InterstitialLoadCallback puts the loaded ad into
      // MainActivity.adManager, so a later show finds it there. The ad unit comes from the
      // admob_interstitial string resource.
      Ref.ObjectRef<InterstitialAd> holder = new Ref.ObjectRef<>();
      AdRequest.Builder builder = new AdRequest.Builder();
      AdRequest adRequest = builder.build();
      String adUnit = context.getString(R.string.admob_interstitial);

      InterstitialAdLoadCallback adLoadCallback = new InterstitialLoadCallback(holder);
      InterstitialAd.load(context, adUnit, adRequest, adLoadCallback);
   }

   public InterstitialShowCallback(Context context) {
      super();
      this.context = context;
   }
}
