/*
 * Snackbar action listener from exportToSheet that opens the exported CSV at the stored path
 * through ExportUtils.openFile. It takes a SettingsActivity but keeps it only as a Context.
 */
package app.export;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norvalin.expense.projectexpensetracker.SettingsActivity;

import java.io.File;

public final class OpenSheetClickListener implements View.OnClickListener {

   @Override
   public final void onClick(View it) {
      new Intent();
      ExportUtils.openFile(context, new File(filePath));
   }

   public final String filePath;
   public final Context context;

   public OpenSheetClickListener(String string, SettingsActivity context) {
      super();
      filePath = string;
      this.context = context;
   }
}
