/*
 * Shows projects as rows with name, start date, cost estimate and description, and ties each row
 * to the project's live expense total. onBindViewHolder fills the text and formats the estimate in
 * the currency saved under "currency", or in the default from ExpenseReportUtils. It then observes
 * the DAO's total for the project through a ProjectTotalObserver that is given the project, the
 * holder and the adapter. A row tap opens ExpensesActivity for that project, and the edit field
 * gets a ProjectEditListener. context must be a LifecycleOwner.
 */
package app.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.data.Project
import app.export.ExpenseReportUtils
import com.norvalin.expense.projectexpensetracker.MainActivity
import com.norvalin.expense.projectexpensetracker.R
import com.norvalin.expense.projectexpensetracker.ui.expenses.ExpensesActivity
import preferences.AppPreferences
import java.text.NumberFormat
import java.util.Currency

class ProjectAdapter(val context: Context) :
    RecyclerView.Adapter<ProjectAdapter.ProjectViewHolder>() {

    var projects = listOf<Project>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectViewHolder {
        val inflater = LayoutInflater.from(context)
        return ProjectViewHolder(
            inflater,
            parent
        )
    }

    inner class ProjectViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.project_item, parent, false)),
        View.OnClickListener {
        val nameView: TextView = itemView.findViewById(R.id.project_name)
        val startDateView: TextView = itemView.findViewById(R.id.project_start_date)
        val spendingView: TextView = itemView.findViewById(R.id.project_current_spending)
        val editView: TextView = itemView.findViewById(R.id.project_edit)
        val descriptionView: TextView = itemView.findViewById(R.id.project_description)
        // The spending view's own colours, which a project within its estimate shows.
        val spendingColors = spendingView.textColors
        // The totals this holder observes now; a new bind stops observing them.
        var totals: LiveData<*>? = null

        override fun onClick(view: View?) {
            val project: Project = projects[adapterPosition]

            val launch = Intent(context, ExpensesActivity::class.java)
            // Starting an activity from a context that is not an Activity requires the new-task
            // flag, and this flag covers that case.
            launch.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            launch.putExtra("project_id",  project.id.toString())
            // The id goes as a string alongside the whole Project, so Project must be Serializable
            // or Parcelable for this putExtra to apply.
            launch.putExtra("project", project)
            context.startActivity(launch)
        }
    }

    override fun onBindViewHolder(holder: ProjectViewHolder, position: Int) {
        val project = projects[position]
        holder.nameView.text = project.name

        val date = project.startDate
        ExpenseReportUtils.displayDate(date.time, holder.startDateView)

        val formatter = NumberFormat.getCurrencyInstance()
        val defaultCurrencyCode: String = ExpenseReportUtils.getDefaultCurrencyCode()
        val currencyCode =
            AppPreferences.preferences?.getString("currency", defaultCurrencyCode)
        formatter.currency =
            Currency.getInstance(currencyCode)
        // The cost is cut to a whole number before formatting. So 1234.99 shows as 1234 with the
        // currency's usual decimals, such as 1,234.00 for US dollars in a US locale.
        val estimate: String = formatter.format(project.cost.toDouble().toLong())
        holder.spendingView.text = "Estimate: $estimate"
        holder.descriptionView.text = project.description
        holder.itemView.setOnClickListener(holder)

        // MainActivity.expenseViewModel must already be set before any row binds.
        val viewModel = MainActivity.expenseViewModel
        val repository = viewModel.repository
        val dao = repository.expenseDao
        // The total arrives through the returned LiveData. It delivers values only while the
        // context's lifecycle is at least started.
        val cost = dao.getTotalCostByProject(
            project.id
        )

        // Each bind adds another observer for this project and holder. Observers are only removed
        // at the holder's next bind or the host's destroy, so a recycled holder gets no totals for
        // projects it showed earlier.
        holder.totals?.removeObservers(context as LifecycleOwner)
        holder.totals = cost
        cost.observe(
            context as LifecycleOwner,
            ProjectTotalObserver(
                project,
                holder,
                this
            )
        )
        holder.editView.setOnClickListener(
            ProjectEditListener(
                this,
                0,
                holder
            )
        )
    }

    override fun getItemCount(): Int {
        return projects.size
    }
}
