/*
 * Opens the project editor for a tapped row: it maps the holder's current adapter position to a
 * project in the adapter's list and starts UpdateProjectActivity in a new task.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.norvalin.expense.projectexpensetracker.ui.project.UpdateProjectActivity;

/**
 * A row's edit view (kind 0): opens UpdateProjectActivity with the row's project in "project".
 */
public final class ProjectEditListener implements View.OnClickListener {
    public final ProjectAdapter adapter;
    public final int kind;
    public final ProjectAdapter.ProjectViewHolder holder;

    public ProjectEditListener(ProjectAdapter adapter, int kind, ProjectAdapter.ProjectViewHolder holder) {
        this.adapter = adapter;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.getContext(), UpdateProjectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The position is read on each click, not at construction, so a reused holder edits its
        // current project.
        intent.putExtra("project", adapter.getProjects().get(holder.getAdapterPosition()));
        adapter.getContext().startActivity(intent);
    }
}
