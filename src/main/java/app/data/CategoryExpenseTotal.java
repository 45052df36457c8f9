/*
 * Immutable value that pairs a category name with an integer total. Equality and hashing use both
 * fields, so two instances match only when the total and the category agree.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryExpenseTotal {

    public final String category;

    public final int total;

    @Override
    public final String toString() {
        return "ExpenseTotal(total=" + this.total + ", category=" + this.category + ')';
    }

    public CategoryExpenseTotal(int total, String category) {
        this.total = total;
        this.category = category;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryExpenseTotal)) {
            return false;
        }
        CategoryExpenseTotal categoryExpenseTotal = (CategoryExpenseTotal) obj;
        // Intrinsics.areEqual compares the categories null-safely, so two null categories count as
        // equal.
        return this.total == categoryExpenseTotal.total && Intrinsics.areEqual(this.category, categoryExpenseTotal.category);
    }

    @Override
    public final int hashCode() {
        // Example: a total of 2 gives category.hashCode() + 62. Equal objects get equal hashes
        // because equals uses the same two fields.
        return this.category.hashCode() + (this.total * 31);
    }
}
