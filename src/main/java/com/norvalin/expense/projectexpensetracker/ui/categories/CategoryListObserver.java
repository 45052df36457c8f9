/*
 * Pushes each category list delivered to onChanged into the shared CategoryAdapter and makes that
 * adapter refresh its display.
 */
package com.norvalin.expense.projectexpensetracker.ui.categories;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.adapters.CategoryAdapter;
import app.data.Category;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Observe current category list state
 * if list is updated it is updated in CategoriesAdapter
 */

public final class CategoryListObserver<T> implements Observer {
   public final CategoryAdapter adapter;

    public CategoryListObserver(CategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(Object o) {
        // The raw Observer type delivers the value as Object, so a value that is not a List fails
        // here with ClassCastException.
        List<Category> it = (List<Category>) o;
        CategoryAdapter categoriesAdapter = this.adapter;
        // A null list throws before the adapter is touched.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        categoriesAdapter.categories = it;
        // Replacing the field alone does not redraw anything.
        categoriesAdapter.notifyDataSetChanged();
        Log.d("jjjj",String.valueOf(it.size()));
    }
}
