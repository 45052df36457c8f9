/*
 * Click listener that asks the system for the external storage write permission on behalf of the
 * settings screen.
 */
package app.export;

import android.app.Activity;
import android.view.View;

import com.norvalin.expense.projectexpensetracker.SettingsActivity;

import androidx.core.app.ActivityCompat;

public final class RequestStoragePermissionListener implements View.OnClickListener {

   @Override
   public final void onClick(View it) {
      // The answer comes back to the activity's onRequestPermissionsResult with this same
      // requestCode, so the code must match what that handler checks.
      ActivityCompat.requestPermissions(
         activity,
         new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" },
         requestCode
      );
   }

   public final Activity activity;
   public final int requestCode;

   public RequestStoragePermissionListener(SettingsActivity activity,
                                           int requestCode) {
      super();
      this.activity = activity;
      this.requestCode = requestCode;
   }
}
