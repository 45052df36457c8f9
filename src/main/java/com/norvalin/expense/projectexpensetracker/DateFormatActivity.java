/*
 * Builds the date format picker by passing the list from ExpenseReportUtils unchanged to
 * DateFormatAdapter, which a vertical RecyclerView with divider lines shows.
 */
package com.norvalin.expense.projectexpensetracker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DateFormatAdapter;
import app.export.ExpenseReportUtils;
import app.export.LineDividerDecoration;

/**
 * The date format choice: the formats of ExpenseReportUtils.getDateFormats() in their order, since
 * the stored "format" is a row's index; a tap stores it and closes the screen.
 */
public final class DateFormatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_format);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The navigation icon acts as the back key.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        DateFormatAdapter adapter = new DateFormatAdapter(this);
        // Sorting or filtering this list would shift row positions, and a stored index would then
        // point at a different format.
        adapter.setFormats(ExpenseReportUtils.getDateFormats());
        RecyclerView recycler = findViewById(R.id.date_format_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new LineDividerDecoration(this));
        recycler.setAdapter(adapter);
    }
}
