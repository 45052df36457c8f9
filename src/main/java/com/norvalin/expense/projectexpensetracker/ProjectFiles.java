/*
 * Lists exported files by picking the export folder for the Android version, keeping only regular
 * files, sorting them by last-modified time in descending order and handing the list to
 * FileAdapter in a RecyclerView with divider lines. LastModifiedFunction supplies the sort key as
 * a Kotlin function, and SizeToLongMapper adapts it to the ToLongFunction that
 * Comparator.comparingLong needs.
 */
package com.norvalin.expense.projectexpensetracker;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FileAdapter;
import app.export.LineDividerDecoration;
import app.handlers.BackPressClickListener;
import app.handlers.RegularFileFilter;
import app.handlers.SizeToLongMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The saved exports: the regular files of the export folder, newest first. A tap opens a file, its
 * delete view removes it.
 */
public final class ProjectFiles extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_files);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new BackPressClickListener(this, 0));

        // The folder ExportUtils.ensureExportDirectory makes for the exports.
        File folder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new File(Environment.getExternalStorageDirectory(), "Documents/expenses")
                : new File(Environment.getExternalStorageDirectory(), "expenses");
        File[] found = folder.listFiles(new RegularFileFilter());
        // listFiles returns null when the folder does not exist or cannot be read, for example
        // before the first export, and that case becomes an empty list.
        List<File> files = found == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(found));
        // reversed() puts the latest time first, so files modified at 200 and 100 ms are listed as
        // 200, then 100.
        files.sort(Comparator.<File>comparingLong(new SizeToLongMapper(new LastModifiedFunction())).reversed());

        FileAdapter adapter = new FileAdapter(this);
        // The list is set straight into the adapter's field before the adapter is attached, so the
        // first layout already sees it.
        adapter.files = files;
        RecyclerView recycler = findViewById(R.id.files_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new LineDividerDecoration(this));
        recycler.setAdapter(adapter);
    }

    /** A file's last-modified time, the key the list is sorted on. */
    public static final class LastModifiedFunction extends Lambda implements Function1 {
        public LastModifiedFunction() {
            super(1);
        }

        @Override
        public Object invoke(Object file) {
            // Returns the boxed long, which File.lastModified makes 0 for a missing file, so such
            // files sort last.
            return ((File) file).lastModified();
        }
    }
}
