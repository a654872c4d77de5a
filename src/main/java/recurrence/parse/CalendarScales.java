/*
 * Maps RSCALE names to CalendarScale constants in an immutable map; lookups are case-sensitive.
 */
package recurrence.parse;

import java.util.Map;

import calendar.CalendarScale;

public final class CalendarScales {
    private CalendarScales() {}

    public static final Map<String, CalendarScale> BY_NAME = Map.of("GREGORIAN", CalendarScale.GREGORIAN, "JULIAN", CalendarScale.JULIAN);
}
