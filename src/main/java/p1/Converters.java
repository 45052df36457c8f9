/*
 * Maps a Calendar to epoch milliseconds and back, with null mapping to null both ways.
 */
package p1;

import java.util.Calendar;

/** Room type converter: a Calendar is stored as INTEGER milliseconds. */
public final class Converters {
    public static Calendar toCalendar(Long value) {
        if (value == null) {
            return null;
        }
        // The rebuilt Calendar uses the device's default time zone and locale, and only the
        // instant is restored.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(value);
        return calendar;
    }

    public static Long fromCalendar(Calendar calendar) {
        return calendar == null ? null : calendar.getTimeInMillis();
    }
}
