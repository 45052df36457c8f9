package com.norvalin.expense.projectexpensetracker.ui.categories;

import android.util.Log;

import e.n.s;

import f.e.a.a.e.CategoriesAdapter;
import f.e.a.a.g.Category;

import i.j.b.j;

import java.util.List;

/**
 * Observe current category list state
 * if list is updated it is updated in CategoriesAdapter
 */

public final class CategoryListObserver<T> implements s {
   public final CategoriesAdapter adapter;

    public CategoryListObserver(CategoriesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(Object o) {
        // Unchecked cast: the observed value is expected to be a List of Category.
        List<Category> it = (List<Category>) o;
        CategoriesAdapter categoriesAdapter = this.adapter;
        j.d(it, "it");
        // The whole list is swapped, so a full refresh is signalled rather than per-item changes.
        categoriesAdapter.categories = it;
        categoriesAdapter.notifyDataSetChanged();
        Log.d("jjjj",String.valueOf(it.size()));
    }
}
