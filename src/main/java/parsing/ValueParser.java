/*
 * Base for parsers of single rule-part values. Subclasses implement parse, which receives the
 * source and target calendars and a strict flag. format by default appends the value's toString,
 * so a subclass overrides it where the stored form differs from the text.
 */
package parsing;

import calendar.CalendarMetrics;

import recurrence.parse.InvalidRuleException;

/** Parses the text of one rule part into a value, and formats such a value back. */
public abstract class ValueParser {
    /** Every parser here passes 0; nothing reads it. */
    protected ValueParser(int flags) {}

    public abstract Object parse(String text, CalendarMetrics calendarMetrics, CalendarMetrics targetCalendarMetrics, boolean strict) throws InvalidRuleException;

    public void format(StringBuilder builder, Object value, CalendarMetrics calendarMetrics) {
        builder.append(value);
    }
}
