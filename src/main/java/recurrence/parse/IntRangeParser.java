/*
 * Parses a decimal integer and accepts it only inside the inclusive range min..max, optionally
 * also rejecting zero. Failures become InvalidRuleException and are thrown through rethrow without
 * a throws clause.
 */
package recurrence.parse;

import calendar.CalendarMetrics;

import parsing.ValueParser;

public final class IntRangeParser extends ValueParser {
    public final int max;
    public final int min;
    /**
     * Off by default and writable after construction, so a range such as -53..53 can also exclude
     * 0.
     */
    public boolean disallowZero = false;

    public IntRangeParser(int min, int max) {
        super(0);

        this.max = max;
        this.min = min;
    }

    @Override
    public final Object parse(String text, CalendarMetrics calendarMetrics, CalendarMetrics targetCalendarMetrics, boolean strict) {
        try {
            int val;

            try {
                val = Integer.parseInt(text);
            } catch (NumberFormatException parseException) {
                throw new InvalidRuleException("illegal int value: " + text);
            }
            // Both bounds are inclusive: with min 1 and max 12, both 1 and 12 pass and 13 fails.
            // The && binds before the ||, so zero is checked only when disallowZero is set.
            if (val < min || val > max || disallowZero && val == 0) {
                throw new InvalidRuleException("int value out of range: " + val);
            } else {
                return val;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
