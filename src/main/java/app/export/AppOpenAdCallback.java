package app.export;

import adsupport.ShowError;

import com.norvalin.expense.projectexpensetracker.utilities.AppOpenManager;

public final class AppOpenAdCallback extends androidx.activity.result.b_2 {

   @Override
   public final void o() {
      // Marks an app open ad as on screen.
      AppOpenManager.isShowingAd = true;
   }

   @Override
   public final void k() {
      AppOpenManager appOpenManager = this.appOpenManager;
      // The spent ad and the showing flag are cleared before loadAd runs.
      appOpenManager.appOpenAd = null;
      AppOpenManager.isShowingAd = false;
      appOpenManager.loadAd();
   }

   @Override
   public final void m(ShowError adError) {
   }

   public AppOpenAdCallback(AppOpenManager appOpenManager) {
      super();
      this.appOpenManager = appOpenManager;
   }

   public final AppOpenManager appOpenManager;
}
