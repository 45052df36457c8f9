/*
 * Screen that collects a new category's name and description and saves them. onCreate binds the
 * toolbar, both text fields and the add button, and makes sure the static CategoryViewModel on
 * CategoriesActivity exists. onClick reads the two fields, wraps them in a Category and hands it
 * to InsertCategoryTask on that view model's coroutine scope with the IO dispatcher. The screen
 * then shows a toast and closes without waiting for the insert.
 */
package com.norvalin.expense.projectexpensetracker.ui.categories;

import app.billing.CategoryViewModel;
import app.billing.InsertCategoryTask;
import app.data.Category;
import app.handlers.PrivacyPolicyClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.norvalin.expense.projectexpensetracker.R;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class AddCategoryActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned from the layout in onCreate and read in onClick, which throws Kotlin's
     * uninitialized-property exception naming the field if either is still null.
     */
    public TextInputEditText categoryName;
    public TextInputEditText categoryDescription;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_category);
        View findViewById = findViewById(R.id.toolbar);
        // checkNotNullExpressionValue throws if the layout has no view with this id, so a missing
        // view fails here in onCreate instead of at first use.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<Toolbar>(R.id.toolbar)");
        Toolbar toolbar = (Toolbar) findViewById;
        setSupportActionBar(toolbar);
        toolbar.setTitle("Add new category");
        toolbar.setNavigationOnClickListener(new PrivacyPolicyClickListener(this, 1));

        // Initialize data
        View findViewById2 = findViewById(R.id.add_category_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.add_category_name)");
        this.categoryName = (TextInputEditText) findViewById2;
        View findViewById3 = findViewById(R.id.add_category_description);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.add_category_description)");
        this.categoryDescription = (TextInputEditText) findViewById3;
        View findViewById4 = findViewById(R.id.add_category);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.add_category)");
        ((TextView) findViewById4).setOnClickListener(this);
        // A process restored straight onto this screen has not run the categories list.
        if (CategoriesActivity.categoryViewModel == null) {
            CategoriesActivity.categoryViewModel = new CategoryViewModel(getApplication());
        }
    }

    @Override
    public void onClick(View v) {
        String catName, catDesc;

        TextInputEditText textInputEditText = this.categoryName;
        if (textInputEditText != null) {
            catName = String.valueOf(textInputEditText.getText());
            TextInputEditText textInputEditText2 = this.categoryDescription;
            if (textInputEditText2 != null) {
                catDesc = String.valueOf(textInputEditText2.getText());

                // Both texts go into the Category exactly as typed; neither is checked here for
                // being empty or blank.
                Category category = new Category(catName, catDesc);
                // This is the static view model assigned in CategoriesActivity.onCreate. This
                // screen therefore needs that activity to have been created first in the same
                // process, or onCreate makes it.
                CategoryViewModel categoryViewModel = CategoriesActivity.categoryViewModel;
                if (categoryViewModel != null) {
                    // launch returns at once, so the toast and finish below run before the row is
                    // written. Because the job lives in the view model's scope rather than the
                    // activity's, finishing the activity does not cancel it.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(categoryViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InsertCategoryTask(categoryViewModel, category, null));
                    Toast.makeText(this, "Category added", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                // Reached only when the static field is null at click time.
                Intrinsics.throwUninitializedPropertyAccessException("categoryViewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("categoryDescription");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("categoryName");
        throw null;
    }
}
