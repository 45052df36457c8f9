/*
 * Value object for a project joined with one of its expenses, with equality and hashing over all
 * seven fields and a readable toString. The constructor's null checks matter beyond validation.
 * hashCode dereferences the public fields directly, so a field set to null later makes hashCode
 * throw.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class ProjectExpenseRow {
    public int projectId;
    public String projectName;
    public Calendar expenseDate;
    public int expenseUnits;
    public int expenseCost;
    public String description;
    public String category;

    public ProjectExpenseRow(int projectId, String projectName, Calendar expenseDate, int units, int cost, String description, String category) {
        Intrinsics.checkNotNullParameter(projectName, "projectName");
        Intrinsics.checkNotNullParameter(expenseDate, "expenseDate");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(category, "category");
        this.projectId = projectId;
        this.projectName = projectName;
        this.expenseDate = expenseDate;
        this.expenseUnits = units;
        this.expenseCost = cost;
        this.description = description;
        this.category = category;
    }

    @Override
    public final String toString() {
        // The label printed is AllProjectsAndExpenses, not the class name.
        StringBuilder builder = new StringBuilder("AllProjectsAndExpenses(projectId=");
        builder.append(this.projectId);
        builder.append(", projectName=");
        builder.append(this.projectName);
        builder.append(", expenseDate=");
        builder.append(this.expenseDate);
        builder.append(", expenseUnits=");
        builder.append(this.expenseUnits);
        builder.append(", expenseCost=");
        builder.append(this.expenseCost);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", category=");
        builder.append(this.category);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31: h =
        // ((((((projectId*31+name)*31+date)*31+units)*31+cost)*31+description)*31+category. With
        // projectId 1 and every other term 0, the result is 31^6 = 887503681. Larger values wrap
        // around in int arithmetic.
        int result = this.projectId;
        int nameHash = this.projectName.hashCode();
        int dateHash = this.expenseDate.hashCode();
        result = (result * 31 + nameHash) * 31 + dateHash;
        result = (result * 31 + this.expenseUnits) * 31;
        result = (result + this.expenseCost) * 31;
        result = (result + this.description.hashCode()) * 31;
        return result + this.category.hashCode();
    }

    /**
     * equals checks the same seven fields that hashCode mixes, so the two stay consistent.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProjectExpenseRow)) {
            return false;
        } else {
            ProjectExpenseRow row = (ProjectExpenseRow) other;
            if (this.projectId != row.projectId) {
                return false;
            } else if (!Intrinsics.areEqual(this.projectName, row.projectName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.expenseDate, row.expenseDate)) {
                return false;
            } else if (this.expenseUnits != row.expenseUnits) {
                return false;
            } else if (this.expenseCost != row.expenseCost) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, row.description)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.category, row.category);
            }
        }
    }
}
