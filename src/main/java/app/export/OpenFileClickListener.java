/*
 * Click listener that opens the file at a stored path with the viewer chosen by
 * ExportUtils.openFile.
 */
package app.export;

import android.content.Context;
import android.view.View;

import java.io.File;
import java.util.Objects;

public final class OpenFileClickListener implements View.OnClickListener {

   @Override
   public final void onClick(View it) {
      // A null path fails here with NullPointerException before any intent is built.
      Objects.requireNonNull(filePath);
      ExportUtils.openFile(context, new File(filePath));
   }

   public final String filePath;
   public final Context context;

   public OpenFileClickListener(String filePath, Context context) {
      super();
      this.filePath = filePath;
      this.context = context;
   }
}
