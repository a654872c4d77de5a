/*
 * Holds a date in one calendar, an optional time of day and a UTC flag, and reads and writes the
 * compact digit form. The calendar's chronology builds the date, so the same digits can be valid
 * in one calendar and impossible in another. The public constructor moves an existing value to the
 * same day in a second calendar.
 */
package datetime;

import java.time.LocalTime;
import java.time.chrono.ChronoLocalDate;
import java.time.temporal.ChronoField;

import calendar.CalendarMetrics;

/** An RFC 5545 DATE or DATE-TIME in one calendar. */
public final class DateTime {
    public final CalendarMetrics calendar;
    public final ChronoLocalDate date;
    /** null for a DATE. */
    public final LocalTime time;
    public final boolean utc;

    private DateTime(CalendarMetrics calendar, ChronoLocalDate date, LocalTime time, boolean utc) {
        this.calendar = calendar;
        this.date = date;
        this.time = time;
        this.utc = utc;
    }

    /** The same day and time of day in another calendar. */
    public DateTime(CalendarMetrics calendar, DateTime other) {
        // Chronology.date(other.date) keeps the same physical day, so Julian 20240101 becomes
        // Gregorian 20240114. The time and the UTC flag are copied unchanged.
        this(calendar, calendar.scale.chronology.date(other.date), other.time, other.utc);
    }

    /** Reads yyyyMMdd or yyyyMMddTHHmmss with an optional trailing Z; throws on anything else. */
    public static DateTime parse(CalendarMetrics calendar, String text) {
        // Only lengths 8, 15 and 16 pass, so a Z after a bare date or a second Z is rejected
        // before any digit is read.
        if (!text.matches("\\d{8}(T\\d{6}Z?)?")) {
            throw new IllegalArgumentException("not an RFC 5545 DATE or DATE-TIME: " + text);
        }
        // An impossible day makes the chronology throw a DateTimeException; 19000229 is valid in
        // the Julian calendar but not in the Gregorian one.
        ChronoLocalDate date = calendar.scale.chronology.date(number(text, 0, 4), number(text, 4, 6), number(text, 6, 8));
        // The offsets skip the T at index 8, and LocalTime.of rejects an hour above 23 or a minute
        // or second above 59.
        LocalTime time = text.length() == 8 ? null : LocalTime.of(number(text, 9, 11), number(text, 11, 13), number(text, 13, 15));
        return new DateTime(calendar, date, time, text.endsWith("Z"));
    }

    private static int number(String text, int start, int end) {
        return Integer.parseInt(text.substring(start, end));
    }

    @Override
    public String toString() {
        // The fields are read from the date's own chronology, so a Julian date prints its Julian
        // digits, with the year padded to four.
        String text = String.format("%04d%02d%02d", date.get(ChronoField.YEAR), date.get(ChronoField.MONTH_OF_YEAR), date.get(ChronoField.DAY_OF_MONTH));
        if (time == null) {
            return text;
        }
        return text + String.format("T%02d%02d%02d", time.getHour(), time.getMinute(), time.getSecond()) + (utc ? "Z" : "");
    }
}
