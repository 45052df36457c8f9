package app.export;

import adsupport.LoadError;

import android.util.Log;

import com.norvalin.expense.projectexpensetracker.MainActivity;

import interstitial.InterstitialLoadListener;
import interstitial.LoadedInterstitial;

import refs.ValueHolder;

/**
 * A loaded ad goes into the holder and MainActivity.adManager; a failure clears only the holder.
 */
public final class InterstitialLoadCallback extends InterstitialLoadListener {

   @Override
   public final void onAdLoaded(Object ad) {
      // Any other type of ad object throws ClassCastException.
      LoadedInterstitial interstitial = (LoadedInterstitial) ad;
      Log.d("Admob", "Ad was loaded.");
      adHolder.value = interstitial;
      MainActivity.adManager = interstitial;
   }

   @Override
   public final void onAdFailedToLoad(LoadError error) {
      Log.d("Admob", error.message);
      adHolder.value = null;
   }

   public final ValueHolder<LoadedInterstitial> adHolder;

   public InterstitialLoadCallback(ValueHolder<LoadedInterstitial> adHolder) {
      super();
      this.adHolder = adHolder;
   }
}
