package app.data;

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
        ga.j_2.e(date, "date");
        ga.j_2.e(description, "description");
        ga.j_2.e(category, "category");
        this.projectId = projectId;
        this.date = date;
        this.units = units;
        this.cost = cost;
        this.description = description;
        this.category = category;
    }

}
