/*
 * Observer tied to one project row. It sums a list of CategoryExpenseTotal values and compares the
 * sum with the project's cost string. It then recolours the row's spending view through the holder
 * and adapter it was constructed with.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.norvalin.expense.projectexpensetracker.R;

import app.data.CategoryExpenseTotal;
import app.data.Project;

import java.util.List;

public final class ProjectTotalObserver implements Observer {
    public final Project project;
    public final ProjectAdapter.ProjectViewHolder holder;
    public final ProjectAdapter outer;

    @Override
    public void onChanged(Object obj) {
        Project project = this.project;
        ProjectAdapter.ProjectViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(project, "$project");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(outer, "this$1");

        // totalCost is an int, and compound += converts each step's result back to int.
        int totalCost = 0;


        // The cast assumes the observed value is a List of CategoryExpenseTotal; any other element
        // type fails with ClassCastException during iteration.
        for (CategoryExpenseTotal expense : (List<CategoryExpenseTotal>) obj) {
            totalCost += expense.total;
        }
        // A recycled row starts from the spending view's own colours again.
        holder.getSpendingView().setTextColor(holder.getSpendingColors());
        // Spending over the project budget is shown in red
        if (totalCost > Double.parseDouble(project.cost)) {
            holder.getSpendingView().setTextColor(outer.getContext().getResources().getColor(R.color.red));
        }
    }

    public ProjectTotalObserver(Project project, ProjectAdapter.ProjectViewHolder holder, ProjectAdapter outer) {
        this.project = project;
        this.holder = holder;
        this.outer = outer;
    }
}
