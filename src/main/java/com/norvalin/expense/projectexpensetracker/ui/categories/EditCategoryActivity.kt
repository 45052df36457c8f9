/*
 * Shows one category's name and notes for editing. The edit button saves changes and the menu
 * deletes the category. Saving writes the category through the shared CategoriesActivity view
 * model and renames the category on stored expenses through an ExpenseViewModel, each in its own
 * background coroutine. Deleting also goes through the shared view model and then shows a toast
 * and closes the screen, while saving shows a toast but leaves the screen open.
 */
package com.norvalin.expense.projectexpensetracker.ui.categories

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.billing.CategoryViewModel
import app.billing.ExpenseViewModel
import app.data.Category
import com.google.android.material.textfield.TextInputEditText
import com.norvalin.expense.projectexpensetracker.R
import listeners.DialogDismissListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Edits the Category passed in the "category" extra. CategoriesActivity.categoryViewModel must
 * be set; onCreate makes it when the categories list has not run in this process.
 */
class EditCategoryActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var category: Category
    lateinit var categoryNameInput: TextInputEditText
    lateinit var categoryDescriptionInput: TextInputEditText
    lateinit var expenseViewModel: ExpenseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_category)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.title = "Edit category"
        toolbar.setNavigationOnClickListener(
            DialogDismissListener(
                INITIAL_STATE,
                this
            )
        )
        categoryNameInput = findViewById(R.id.edit_category_name)
        categoryDescriptionInput = findViewById(R.id.edit_category_description)
        val editButton = findViewById<TextView>(R.id.edit_category)
        editButton.setOnClickListener(this)
        // This view model is scoped to this activity, unlike the shared category view model used
        // for category writes.
        expenseViewModel = ViewModelProvider(this)[ExpenseViewModel::class.java]
        if (CategoriesActivity.categoryViewModel == null) {
            // Built directly rather than through a ViewModelProvider, so no lifecycle owner clears
            // it.
            CategoriesActivity.categoryViewModel = CategoryViewModel(application)
        }
        // A missing extra makes this cast throw, so the screen cannot open without a category.
        category = intent.getSerializableExtra("category") as Category
        this.categoryNameInput.setText(category.name)
        categoryDescriptionInput.setText(category.notes)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_delete -> {
                val categoryViewModel = CategoriesActivity.categoryViewModel
                val deleted = category
                // Launched in the view model's scope rather than this activity's, so finishing the
                // screen right after does not cancel the delete. The toast may show before the
                // delete completes.
                categoryViewModel.viewModelScope.launch(Dispatchers.IO) {
                    categoryViewModel.delete(deleted)
                }
                Toast.makeText(this, "Category deleted", Toast.LENGTH_SHORT).show()
                this.finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onClick(view: View) {
        // Captured before the fields are overwritten, because expenses are renamed by matching
        // their old category name.
        val oldCategory = category.name
        category.name = categoryNameInput.text.toString()
        category.notes = categoryDescriptionInput.text.toString()
        val categoryViewModel = CategoriesActivity.categoryViewModel
        val updated = category
        categoryViewModel.viewModelScope.launch(Dispatchers.IO) {
            categoryViewModel.updateCategory(updated)
        }
        val viewModel = expenseViewModel
        val name = category.name
        // Runs apart from the category update above, and neither coroutine waits for the other.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.updateExpenseCategory(name, oldCategory)
        }
        Toast.makeText(this, "Category updated", Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
