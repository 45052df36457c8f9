/*
 * Full-screen content callback for an app open ad. It keeps the static AppOpenManager.isShowingAd
 * flag in step with the ad on screen, and on dismissal it drops the used ad and asks the manager
 * to load the next one.
 */
package app.export;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.norvalin.expense.projectexpensetracker.utilities.AppOpenManager;

public final class AppOpenAdCallback extends FullScreenContentCallback {

   @Override
   public final void onAdShowedFullScreenContent() {
      AppOpenManager.isShowingAd = true;
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      AppOpenManager appOpenManager = this.appOpenManager;
      // Cleared before loadAd so the spent ad is not shown again; a failure to show leaves both
      // fields untouched.
      appOpenManager.appOpenAd = null;
      AppOpenManager.isShowingAd = false;
      appOpenManager.loadAd();
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError adError) {
   }

   public AppOpenAdCallback(AppOpenManager appOpenManager) {
      super();
      this.appOpenManager = appOpenManager;
   }

   public final AppOpenManager appOpenManager;
}
