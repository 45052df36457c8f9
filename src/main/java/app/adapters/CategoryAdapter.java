/*
 * Shows categories in a RecyclerView, one row per entry of categories, and tapping a row opens
 * EditCategoryActivity with that Category as the "category" extra. The list starts empty and is
 * public, and the adapter and its holders read it by position. Whoever replaces it must notify the
 * adapter for rows to change. Each holder is its own click listener and finds the tapped item from
 * its adapter position at click time.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.Category;

import com.norvalin.expense.projectexpensetracker.R;
import com.norvalin.expense.projectexpensetracker.ui.categories.EditCategoryActivity;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public List<Category> categories;
    public Context context;

    public CategoryAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Starts empty so getItemCount returns 0 before any data is assigned.
        categories = java.util.Collections.emptyList();
        this.context = context;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflating from the adapter's context means rows take that context's theme rather than
        // the parent's.
        LayoutInflater inflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
        return new CategoryViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        Category category = categories.get(position);
        Intrinsics.checkNotNullParameter(category, "category");
        holder.nameView.setText(category.name);
        // Set on every bind, but the holder itself is the listener, so no object is created per
        // bind.
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView nameView;

        public CategoryViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // attachToRoot is false so RecyclerView attaches the row itself while the parent still
            // supplies layout params.
            super(inflater.inflate(R.layout.category_item, parent, false));
            Intrinsics.checkNotNullParameter(parent, "parent");

            View findViewById = itemView.findViewById(R.id.category_name);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.category_name)");
            nameView = (TextView) findViewById;
        }

        @Override
        public void onClick(View view) {
            // Position is read at click time, so moves made after binding still open the right
            // category.
            Category category = categories.get(getAdapterPosition());
            Intent intent = new Intent(context, EditCategoryActivity.class);
            intent.setFlags(268435456);
            // Passing a Category as an extra requires it to be Parcelable or Serializable.
            intent.putExtra("category", category);
            context.startActivity(intent);
        }
    }
}
