/*
 * Click listener that opens the stored file path through ExportUtils.openFile; a null path fails
 * in the File constructor with NullPointerException.
 */
package app.export;

import android.content.Context;
import android.view.View;

import java.io.File;

public final class ViewFileClickListener implements View.OnClickListener {

   @Override
   public final void onClick(View it) {
      ExportUtils.openFile(context, new File(filePath));
   }

   public final String filePath;
   public final Context context;

   public ViewFileClickListener(String string, Context context) {
      super();
      filePath = string;
      this.context = context;
   }
}
