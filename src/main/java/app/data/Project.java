/*
 * Mutable project record in which cost, total and complete are held as text and the start date as
 * a Calendar. It implements Serializable, so it can be passed through Java serialization.
 */
package app.data;

import java.io.Serializable;
import java.util.Calendar;

public final class Project implements Serializable {

    /**
     * Not set by the constructor, so a new Project has id 0 until code or a query assigns one.
     */
    public int id;

    public String name;

    public String cost;

    public String complete;

    public String description;

    public Calendar startDate;

    public String total;

    public Project(String name, String description, String cost, Calendar startDate, String total, String complete) {
        this.name = name;
        this.description = description;
        this.cost = cost;
        this.startDate = startDate;
        this.total = total;
        this.complete = complete;
    }
}
