/*
 * Edits one expense passed in the intent as a serialized Expense. onCreate fills the cost,
 * description and units fields from it and binds the category spinner to the category list held by
 * ExpensesActivity's shared view model. Saving checks the numbers, copies the fields back into
 * that same Expense object and, when a description is present, updates it through the shared
 * expense repository on the IO dispatcher. The delete menu item removes it the same way and then
 * closes the screen. Both view models come from ExpensesActivity's companion, so that activity
 * must already have been created.
 */
package com.norvalin.expense.projectexpensetracker.ui.expenses

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import callbacks.CategoryListObserver
import callbacks.CategorySelectedListener
import com.google.android.material.textfield.TextInputEditText
import com.norvalin.expense.projectexpensetracker.R
import com.jaredrummler.materialspinner.MaterialSpinner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.data.Category
import app.data.Expense

class UpdateExpenseActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var categories: List<Category>
    lateinit var expense: Expense
    lateinit var expenseCost: TextInputEditText
    lateinit var expenseDescription: TextInputEditText
    lateinit var expenseUnits: TextInputEditText
    lateinit var expenseCategory: MaterialSpinner
    lateinit var updateExpense: TextView
    lateinit var categoriesName: ArrayList<String>
    /**
     * Starts as the expense's stored category in onCreate; onClick saves whatever this field holds
     * at that moment.
     */
    lateinit var selectedCategory: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_expense)
        val toolbar =  findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.run { title= "Update expense" }
        toolbar.setNavigationOnClickListener {view -> onBackIconClick(view)}

        expense = intent.getSerializableExtra("expense") as Expense
        setTitle("Update expense")

        expenseCost = findViewById(R.id.update_expense_cost)
        expenseDescription = findViewById(R.id.update_expense_description)
        expenseUnits = findViewById(R.id.update_expense_unit)
        expenseCategory = findViewById(R.id.update_expense_category)
        updateExpense = findViewById(R.id.update_expense)

        expenseCost.setText(expense.cost.toString())
        expenseDescription.setText(expense.description)

        expenseUnits.setText(expense.units.toString())

        //update spinner from existing categories
        ExpensesActivity.categoryViewModel
            .all.observe(this, CategoryListObserver(this))

        //get selected category and display on spinner when updating expense
        selectedCategory = expense.category
        expenseCategory.setOnItemSelectedListener(CategorySelectedListener(this))
        updateExpense.setOnClickListener(this)
    }

    fun onBackIconClick(view: View) {
        onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_delete -> {
                val viewModel = ExpensesActivity.expenseViewModel
                val deletedExpense = expense
                // The delete runs in the shared view model's scope rather than this activity's, so
                // finish() below does not cancel it; the toast shows without waiting for the
                // delete.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.repository.delete(deletedExpense)
                }

                Toast.makeText(this, "Expense deleted", Toast.LENGTH_SHORT).show()
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onClick(v: View?) {
        val cost = expenseCost.text.toString()
        val description = expenseDescription.text.toString()
        val category = selectedCategory
        // Cost must be a whole number and units empty or one; otherwise a toast asks for them.
        val unitsText = expenseUnits.text.toString()
        // toIntOrNull rejects decimals, blanks and values outside Int range, so "12.5" or an empty
        // cost stops here.
        if (cost.toIntOrNull() == null || (unitsText.isNotEmpty() && unitsText.toIntOrNull() == null)) {
            Toast.makeText(this, "Enter whole numbers for cost and units", Toast.LENGTH_SHORT).show()
            return
        }

        //get item count textView.Text returns string so parse to an integer value using integer
        var units: Int
        // An empty units field counts as 1; any other text is a whole number, as checked above.
        units = if (expenseUnits.text.toString().length == 0) {
            1
        } else {
            if (expenseUnits.text.toString() == "") {
                1
            } else {
                Integer.parseInt(expenseUnits.text.toString())
            }
        }

        // The Expense object is changed before the description check, so an empty description
        // leaves these edits in memory but launches no update. Example: cost "120" with units left
        // blank sets cost 120 and units 1.
        expense.cost = cost.toInt()
        expense.description = description
        expense.category = category
        expense.units = units

        //update expense
        if (description != "") {

            val viewModel = ExpensesActivity.expenseViewModel
            val updatedExpense = expense
            // The update is queued on Dispatchers.IO in the view model's scope, and the toast
            // below appears without waiting for it to finish.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.repository.update(updatedExpense)
            }

            Toast.makeText(this, "Expense updated", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "Enter description", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
