/*
 * Lists files in a RecyclerView. Each row shows the file name, a spreadsheet icon for names ending
 * in .csv, and a delete control handled by DeleteClickListener. Tapping the row opens the file
 * through ExportUtils.openFile. The list starts empty and is replaced from outside, and both the
 * adapter and its holders read it by position.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.export.ExportUtils;

import com.norvalin.expense.projectexpensetracker.R;

import java.io.File;
import java.util.List;

public final class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {
    public Context context;
    /**
     * The wildcard lets any list of File or File subtypes be assigned.
     */
    public List<? extends File> files;

    public FileAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        files = java.util.Collections.emptyList();
        this.context = context;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutInflater inflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
        return new FileViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        File file = files.get(position);
        Intrinsics.checkNotNullParameter(file, "file");
        holder.nameView.setText(file.getName());
        holder.itemView.setOnClickListener(holder);
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
        // A recycled row drops the icon of the file it showed before.
        holder.iconView.setImageDrawable(null);
        // CSV exports get the spreadsheet icon
        if (Intrinsics.areEqual(StringsKt.substringAfterLast(name, '.', ""), "csv")) {
            holder.iconView.setImageDrawable(context.getDrawable(R.drawable.excel));
        }

        // A new listener per bind ties the delete control to the file this row now shows, unlike
        // the row click, which finds its file at click time.
        holder.deleteView.setOnClickListener(new DeleteClickListener(file, this));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public final class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView deleteView;

        public FileViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.files_item, parent, false));
            Intrinsics.checkNotNullParameter(parent, "parent");
            View findViewById = itemView.findViewById(R.id.file_name);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.file_name)");
            this.nameView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.file_icon);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.file_icon)");
            this.iconView = (ImageView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.file_delete);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.file_delete)");
            this.deleteView = (TextView) findViewById3;
        }

        @Override
        public void onClick(View view) {
            // Position is read at click time, so moves made after binding still open the file now
            // shown.
            File file = files.get(getAdapterPosition());

            ExportUtils.openFile(context, file);
        }
    }
}
