/*
 * Serializable expense row linked to a project by projectId, with a Calendar date, integer units
 * and cost, and text description and category. The constructor throws on a null date, description
 * or category and leaves id at 0.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Calendar;

public final class Expense implements Serializable {
    public int id;

    public int projectId;

    public Calendar date;

    public int units;

    public int cost;

    public String description;

    public String category;

    public Expense(int projectId, Calendar date, int units, int cost,
                   String description, String category) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(category, "category");
        this.projectId = projectId;
        this.date = date;
        this.units = units;
        this.cost = cost;
        this.description = description;
        this.category = category;
    }

}
