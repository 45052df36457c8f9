/*
 * Lets the user edit or delete a Project received as a serialized intent extra. onCreate must run
 * first. It loads the project, fills the three text inputs, sets date from the project's start
 * date and shows that date in the format picked by a stored preference index. Tapping the
 * add-project view runs onClick, which copies the inputs and date back into the same Project
 * object. It then updates the project through the repository of MainActivity's shared view model
 * on the IO dispatcher. The delete menu action removes the project the same way and closes the
 * screen.
 */
package com.norvalin.expense.projectexpensetracker.ui.project

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import com.google.android.material.textfield.TextInputEditText
import com.norvalin.expense.projectexpensetracker.MainActivity
import com.norvalin.expense.projectexpensetracker.R
import app.datepicker.UpdateProjectClickListener
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ExpenseDateClickListener
import app.data.Project
import preferences.AppPreferences
import app.export.ExpenseReportUtils

class UpdateProjectActivity : AppCompatActivity(), View.OnClickListener {

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Today's year, zero-based month and day, read once when the activity object is constructed,
     * before onCreate runs.
     */
    val initialYear: Int
    val initialMonth: Int
    val initialDay: Int

    init {
        val calendar = Calendar.getInstance()
        initialYear = calendar.get(Calendar.YEAR)
        initialMonth = calendar.get(Calendar.MONTH)
        initialDay = calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Handles taps on addProjectView, the only view given this listener. It changes the project
     * loaded in onCreate in place, so each save writes all edits made so far.
     */
    override fun onClick(view: View?) {
        val projectName = projectNameInput.text.toString()
        val projectDescription = projectDescriptionInput.text.toString()
        val estimatedCost = estimatedCostInput.text.toString()

        val message: String

        // All three fields must be non-empty. A field holding only spaces still passes, and the
        // cost is stored as the raw string with no numeric check.
        if (projectDescription != "" && projectName != "" && estimatedCost != "") {
            project.name = projectName
            project.description = projectDescription
            project.cost = estimatedCost
            // The start date is replaced by date, which onCreate sets to the project's unless it is
            // changed afterwards.
            project.startDate = date
            val appViewModel = MainActivity.appViewModel

            // The write runs off the main thread and is not awaited, so the toast appears before
            // it finishes and the screen stays open.
            appViewModel.viewModelScope.launch(Dispatchers.IO) { appViewModel.repository.update(project) }

            message = "Project updated"
        } else {
            message = "Enter all fields"
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Widgets
     */
    lateinit var projectNameInput: TextInputEditText
    lateinit var projectDescriptionInput: TextInputEditText
    lateinit var estimatedCostInput: TextInputEditText
    lateinit var startDateView: TextView
    lateinit var datePickedView: TextView
    lateinit var addProjectView: TextView

    lateinit var date: Calendar
    lateinit var project: Project

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_project)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        // The cast throws if the extra is missing or is not a Project, so callers must put one
        // under the key "project".
        project = intent.getSerializableExtra("project") as Project
        toolbar.title = "Update project: ${project.name}"
        date = Calendar.getInstance()
        projectNameInput = findViewById(R.id.add_project_name) as TextInputEditText
        projectDescriptionInput = findViewById(R.id.add_project_description) as TextInputEditText
        estimatedCostInput = findViewById(R.id.add_project_est_cost) as TextInputEditText
        startDateView = findViewById(R.id.add_project_startdate) as TextView
        addProjectView = findViewById(R.id.add_project) as TextView
        datePickedView = findViewById(R.id.date_picked) as TextView
        date.set(initialYear, initialMonth, initialDay)
        // The project's own start date, which the screen shows, until another is picked.
        date.time = project.startDate.time
        projectNameInput.setText(project.name)
        projectDescriptionInput.setText(project.description)
        estimatedCostInput.setText(project.cost)

        val sharedPreferences = AppPreferences.preferences
        // The !! throws if AppPreferences.preferences is null. The stored Long becomes an index
        // into getDateFormats(): a stored 1 picks the second format, and a missing value picks the
        // first.
        val formatIndex = sharedPreferences?.getLong("format", 0)!!.toInt()
        datePickedView.text = ExpenseReportUtils.getDateFormats()[formatIndex].format(project.startDate.time)
        startDateView.setOnClickListener(UpdateProjectClickListener(this))
        datePickedView.setOnClickListener(ExpenseDateClickListener(1, this))
        addProjectView.setOnClickListener(this)
    }

    /**
     * Delete is queued on the IO dispatcher and finish() is called at once, so the screen closes
     * without waiting for the row to be removed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_delete) {
            val appViewModel = MainActivity.appViewModel

            appViewModel.viewModelScope.launch(Dispatchers.IO) { appViewModel.repository.delete(project) }
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }
}
