/*
 * Dialog button listener that dismisses the dialog whichever button index was pressed.
 */
package app.export;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

   @Override
   public final void onClick(DialogInterface dialogInterface, int n) {
      dialogInterface.dismiss();
   }
}
