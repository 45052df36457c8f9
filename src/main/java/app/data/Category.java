/*
 * Serializable category row with public id, name and notes. The constructor throws on a null name
 * or notes and leaves id at 0.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Category implements Serializable {
    public int id;

    public String name;

    public String notes;

    public Category(String name, String notes) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(notes, "description");
        this.name = name;
        this.notes = notes;
    }
}
