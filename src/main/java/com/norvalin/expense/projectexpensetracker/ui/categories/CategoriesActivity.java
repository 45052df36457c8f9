/*
 * Lists the expense categories and opens the add-category screen. onCreate takes a
 * CategoryViewModel from a ViewModelProvider scoped to this activity and publishes it through a
 * static field for AddCategoryActivity. It then observes the view model's categories LiveData with
 * CategoryListObserver, which is handed the RecyclerView's adapter. The floating action button
 * sends its clicks to onClick, which starts AddCategoryActivity.
 */
package com.norvalin.expense.projectexpensetracker.ui.categories;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CategoryAdapter;
import app.billing.CategoryViewModel;
import app.export.LineDividerDecoration;
import app.textinput.CategoriesBackClickListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvalin.expense.projectexpensetracker.R;

import kotlin.jvm.internal.Intrinsics;

public final class CategoriesActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Overwritten on each onCreate of this activity, so after a recreation it holds the newest
     * activity's view model.
     */
    public static CategoryViewModel categoryViewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        ((FloatingActionButton) findViewById(R.id.fab_add_category)).setOnClickListener(this);
        View findViewById = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<Toolbar>(R.id.toolbar)");
        Toolbar toolbar = (Toolbar) findViewById;
        setSupportActionBar(toolbar);
        toolbar.setTitle((CharSequence) "Expense categories");
        toolbar.setNavigationOnClickListener(new CategoriesBackClickListener(2, this));
        categoryViewModel = new ViewModelProvider(this).get(CategoryViewModel.class);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.categories_recycler);
        CategoryAdapter categoryAdapter = new CategoryAdapter(this);
        recyclerView.setAdapter(categoryAdapter);
        recyclerView.addItemDecoration(new LineDividerDecoration(this));
        CategoryViewModel categoryViewModel2 = categoryViewModel;
        if (categoryViewModel2 != null) {
            // With this activity as lifecycle owner, the observer gets updates only while the
            // activity is at least started and is removed when it is destroyed.
            categoryViewModel2.categories.observe(this, new CategoryListObserver(categoryAdapter));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("categoryViewModel");
            throw null;
        }
    }


    @Override
    public void onClick(View v) {
        // The new screen is stacked above this one, so finishing it returns here.
        Intent intent = new Intent(this, AddCategoryActivity.class);
        startActivity(intent);
    }

}
