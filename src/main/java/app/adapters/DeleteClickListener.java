package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * Deletes the captured file from disk on click. Success refreshes the adapter; failure shows a
 * short toast and leaves the list as it is.
 */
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
        ga.j_2.e(file, "$file");
        ga.j_2.e(adapter, "this$0");
        if (file.delete()) {
            adapter.notifyDataSetChanged();
        } else {
            Context context = adapter.context;
            ga.j_2.e(context, "context");
            Toast.makeText(context, "Unable to delete file", Toast.LENGTH_SHORT).show();
        }
    }

    
}
