/*
 * Builds the currency picker by sorting every Java currency by ISO code and giving the list to
 * CurrencyAdapter, which a vertical RecyclerView with divider lines shows.
 */
package com.norvalin.expense.projectexpensetracker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CurrencyAdapter;
import app.export.LineDividerDecoration;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Currency;
import java.util.List;

/** The currency choice: every available currency by code; a tap stores it and closes the screen. */
public final class CurrencyFormatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_format);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar's navigation icon acts as the back key.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // getAvailableCurrencies returns a Set with no fixed order, so it is copied into a list
        // that can be sorted.
        List<Currency> currencies = new ArrayList<>(Currency.getAvailableCurrencies());
        // Sorting by code puts, for example, CHF before EUR and EUR before USD.
        currencies.sort(Comparator.comparing(Currency::getCurrencyCode));
        CurrencyAdapter adapter = new CurrencyAdapter(this);
        adapter.setCurrencies(currencies);
        RecyclerView recycler = findViewById(R.id.currency_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new LineDividerDecoration(this));
        recycler.setAdapter(adapter);
    }
}
