package app.export;

import adclient.AdClientRegistry;

import adinternals.AdExecutors;
import adinternals.AdFlag;
import adinternals.AdFlags;
import adinternals.AdGates;
import adinternals.InterstitialLoader;

import adsupport.AdRequestBase;
import adsupport.ShowError;

import android.content.Context;
import android.util.Log;

import com.norvalin.expense.projectexpensetracker.MainActivity;
import com.norvalin.expense.projectexpensetracker.R;

import interstitial.BackgroundLoadTask;
import interstitial.InterstitialLoadListener;
import interstitial.InterstitialRequest;
import interstitial.LoadedInterstitial;

import refs.ValueHolder;

import threading.ThreadChecks;

/**
 * A show failure and k both clear MainActivity.adManager; k also requests a replacement ad.
 */
public final class InterstitialShowCallback extends androidx.activity.result.b_2 {

   public final Context context;

   @Override
   public final void m(ShowError error) {
      Log.d("MainActivity", "Ad failed to show.");
      MainActivity.adManager = null;
   }

   @Override
   public final void o() {
      Log.d("MainActivity", "Ad showed fullscreen content.");
   }

   @Override
   public final void k() {
      Log.d("TAG", "Ad was dismissed.");
      MainActivity.adManager = null;
      // A fresh holder for each reload; a loaded ad is reachable later only through
      // MainActivity.adManager.
      ValueHolder<LoadedInterstitial> holder = new ValueHolder<>();
      InterstitialRequest.Builder builder = new InterstitialRequest.Builder();
      AdRequestBase adRequest = new InterstitialRequest(builder);
      String adUnit = context.getString(R.string.admob_interstitial);

      InterstitialLoadListener adLoadCallback = new InterstitialLoadCallback(holder);
      // Must run on the main thread; the check comes before any loading starts.
      ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
      AdFlags.initialize(context);
      // Loads in the background only when both the gate and the registry flag are on; otherwise it
      // loads directly from here.
      if (((Boolean) AdGates.backgroundLoad.value()).booleanValue()) {
         AdFlag adEnabled = AdFlags.backgroundLoading;
         if (((Boolean) AdClientRegistry.instance.flags.get(adEnabled)).booleanValue()) {
            AdExecutors.background.execute(new BackgroundLoadTask(
               context,
               adUnit,
               adRequest,
               adLoadCallback,
               0
            ));
            // Prevents a second, direct load.
            return;
         }
      }
      new InterstitialLoader(context, adUnit).load(adRequest.payload, adLoadCallback);
   }

   public InterstitialShowCallback(Context context) {
      super();
      this.context = context;
   }
}
