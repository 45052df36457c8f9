/*
 * Compares only the date fields through their compareTo, so two totals on the same date compare as
 * 0.
 */
package stats;

import app.data.DailyExpenseTotal;

import java.util.Comparator;

/**
 * Orders the per-day totals of ProjectExStatsActivity by date, earliest first.
 */
public final class DateComparator implements Comparator<DailyExpenseTotal> {

    @Override
    public int compare(DailyExpenseTotal first, DailyExpenseTotal second) {
        return first.date.compareTo(second.date);
    }
}
