/*
 * Immutable value that pairs a Calendar date with an integer total, compared and hashed by both
 * fields.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class DailyExpenseTotal {

    public final Calendar date;

    public final int total;

    @Override
    public final String toString() {
        return "ExpenseGroupByDay(total=" + this.total + ", date=" + this.date + ')';
    }

    public DailyExpenseTotal(int total, Calendar date) {
        this.total = total;
        this.date = date;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyExpenseTotal)) {
            return false;
        }
        DailyExpenseTotal dailyExpenseTotal = (DailyExpenseTotal) obj;
        // Calendar.equals is reached only for two non-null dates. It compares the instant and the
        // calendar settings, such as the time zone, so the same moment in two zones is not equal.
        return this.total == dailyExpenseTotal.total && Intrinsics.areEqual(this.date, dailyExpenseTotal.date);
    }

    @Override
    public final int hashCode() {
        // Mixes the date's hash with 31 times the total, which matches equals because both fields
        // decide equality.
        return this.date.hashCode() + (this.total * 31);
    }
}
