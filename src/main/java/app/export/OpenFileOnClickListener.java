/*
 * Click listener that opens the stored file path through ExportUtils.openFile. The stored context
 * is used both for the FileProvider URI and for starting the activity.
 */
package app.export;

import android.content.Context;
import android.view.View;

import java.io.File;

public final class OpenFileOnClickListener implements View.OnClickListener {

   @Override
   public final void onClick(View it) {
      ExportUtils.openFile(context, new File(filePath));
   }

   public final String filePath;
   public final Context context;

   public OpenFileOnClickListener(String file, Context context) {
      super();
      filePath = file;
      this.context = context;
   }
}
