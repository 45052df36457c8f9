/*
 * A delete-control listener bound to one file. It deletes that file and, on success, asks the
 * FileAdapter to rebind its rows; on failure it shows a short toast.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.io.File;

public final class DeleteClickListener implements View.OnClickListener {
    public final File file;
    public final FileAdapter adapter;

    public DeleteClickListener(File file, FileAdapter adapter) {
        this.file = file;
        this.adapter = adapter;
    }

    public void onClick(View view) {
        File file = this.file;
        FileAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(file, "$file");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // File.delete reports failure by returning false rather than throwing, for example when
        // the file is already gone or cannot be removed.
        if (file.delete()) {
            adapter.notifyDataSetChanged();
        } else {
            Context context = adapter.context;
            Intrinsics.checkNotNullParameter(context, "context");
            Toast.makeText(context, "Unable to delete file", Toast.LENGTH_SHORT).show();
        }
    }

    
}
