package app.adapters;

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

/**
 * Shows each category's name; a tap opens EditCategoryActivity with that Category in the
 * "category" extra.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public List<Category> categories;
    public Context context;

    public CategoryAdapter(Context context) {
        ga.j_2.e(context, "context");

        // Callers assign categories directly and must notify the adapter themselves.
        categories = w9.j_2.h;
        this.context = context;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ga.j_2.e(parent, "parent");

        LayoutInflater inflater = LayoutInflater.from(context);
        ga.j_2.d(inflater, "inflater");
        return new CategoryViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        ga.j_2.e(holder, "holder");

        Category category = categories.get(position);
        ga.j_2.e(category, "category");
        holder.nameView.setText(category.name);
        // The holder is its own listener and reads its position at click time, so a recycled
        // holder opens the item it currently shows.
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView nameView;

        public CategoryViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // Not attached to parent, because RecyclerView adds the row itself; parent only
            // supplies layout params.
            super(inflater.inflate(R.layout.category_item, parent, false));
            ga.j_2.e(parent, "parent");

            View findViewById = itemView.findViewById(R.id.category_name);
            ga.j_2.d(findViewById, "itemView.findViewById(R.id.category_name)");
            nameView = (TextView) findViewById;
        }

        @Override
        public void onClick(View view) {
            Category category = categories.get(getAdapterPosition());
            Intent intent = new Intent(context, EditCategoryActivity.class);
            intent.setFlags(268435456);
            intent.putExtra("category", category);
            context.startActivity(intent);
        }
    }
}
