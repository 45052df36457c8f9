package app.data;

import java.io.Serializable;

public final class Category implements Serializable {
    public int id;

    public String name;

    public String notes;

    public Category(String name, String notes) {
        ga.j_2.e(name, "name");
        ga.j_2.e(notes, "description");
        this.name = name;
        this.notes = notes;
    }
}
