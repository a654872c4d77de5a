/*
 * Checks FieldValueParser across the kinds these tests pass to its constructor. Kind 1 yields
 * UNTIL dates, 2 FREQ values, 3 zero-based months, 4 calendar metrics from RSCALE names, 5 SKIP
 * values, 6 weekdays and 7 weekdays with an optional position; kind 0 refuses a plain number. Two
 * helpers fix both calendars to Gregorian, so calendar conversion is tested only by calling the
 * parser directly.
 */
package recurrence.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import calendar.CalendarMetrics;
import calendar.CalendarScale;
import datetime.DateTime;
import datetime.Weekday;

public class FieldValueParserTest {
    /**
     * The week start is MO, which the RSCALE test expects to find in the metrics it gets back.
     */
    private static final CalendarMetrics GREGORIAN = CalendarScale.GREGORIAN.create(Weekday.MO);
    private static final CalendarMetrics JULIAN = CalendarScale.JULIAN.create(Weekday.MO);

    private static Object parse(int kind, String text, boolean strict) {
        return new FieldValueParser(kind).parse(text, GREGORIAN, GREGORIAN, strict);
    }

    /**
     * Parses leniently, then formats with the Gregorian calendar, so the result shows what format
     * writes for the parsed object.
     */
    private static String roundTrip(int kind, String text) {
        StringBuilder builder = new StringBuilder();
        new FieldValueParser(kind).format(builder, parse(kind, text, false), GREGORIAN);
        return builder.toString();
    }

    @Test
    public void untilParsesInEitherCalendarAndConvertsBetweenThem() {
        // 2024 is a Gregorian leap year, so 29 February parses, and the trailing Z survives the
        // round trip.
        assertEquals("20240229T120000Z", roundTrip(1, "20240229T120000Z"));
        // 1900 is a leap year only in the Julian calendar, because it is divisible by 4 but not by
        // 400. So this date parses there, and the next line expects the Gregorian parse to fail as
        // InvalidRuleException.
        assertEquals("19000229", new FieldValueParser(1).parse("19000229", JULIAN, JULIAN, false).toString());
        assertThrows(InvalidRuleException.class, () -> parse(1, "19000229", false));

        // With Julian as the source and Gregorian as the target, the result belongs to the
        // Gregorian calendar. Its date is 20240114, 13 days on from the Julian digits.
        DateTime converted = (DateTime) new FieldValueParser(1).parse("20240101T080000", JULIAN, GREGORIAN, false);
        assertSame(GREGORIAN, converted.calendar);
        assertEquals("20240114T080000", converted.toString());
    }

    @Test
    public void strictUntilRetriesADoubledZ() {
        // Strict mode accepts a doubled Z and yields the single-Z value; lenient mode fails on the
        // same text with the message below.
        assertEquals("20240101T000000Z", parse(1, "20240101T000000ZZ", true).toString());
        InvalidRuleException refused = assertThrows(InvalidRuleException.class, () -> parse(1, "20240101T000000ZZ", false));
        assertEquals("Invalid UNTIL date: 20240101T000000ZZ", refused.getMessage());
        // Strict mode still refuses this text, which has only seven date digits.
        assertThrows(InvalidRuleException.class, () -> parse(1, "2024010ZZ", true));
    }

    @Test
    public void namedValuesFormatBack() {
        assertSame(Freq.WEEKLY, parse(2, "WEEKLY", false));
        assertEquals("WEEKLY", roundTrip(2, "WEEKLY"));
        assertSame(Skip.BACKWARD, parse(5, "BACKWARD", false));
        assertSame(Weekday.TH, parse(6, "TH", false));

        // Only the subclass and the week start are compared, not the instance itself.
        CalendarMetrics scale = (CalendarMetrics) parse(4, "JULIAN", false);
        assertSame(JULIAN.getClass(), scale.getClass());
        assertSame(Weekday.MO, scale.config);
        assertEquals("JULIAN", roundTrip(4, "JULIAN"));
    }

    @Test
    public void monthsAreStoredFromZero() {
        // Month 1 is stored as 0 and 12 as 11, and format writes 12 again.
        assertEquals(0, parse(3, "1", false));
        assertEquals(11, parse(3, "12", false));
        assertEquals("12", roundTrip(3, "12"));
    }

    @Test
    public void weekdaysTakeAnOptionalPosition() {
        // The sign and number come before the two-letter day, and a day with no number formats
        // without one.
        assertEquals("-1MO", roundTrip(7, "-1MO"));
        WeekdayNum second = (WeekdayNum) parse(7, "+2TU", false);
        assertEquals(2, second.offset);
        assertSame(Weekday.TU, second.weekday);
        assertEquals("MO", roundTrip(7, "MO"));
        // A position of 0 is accepted only in strict mode; the refusal test below expects the
        // lenient parse to throw.
        assertEquals(0, ((WeekdayNum) parse(7, "0MO", true)).offset);
    }

    @Test
    public void badValuesAreRefused() {
        assertThrows(InvalidRuleException.class, () -> parse(0, "1", false));
        assertThrows(InvalidRuleException.class, () -> parse(2, "FORTNIGHTLY", false));
        assertThrows(InvalidRuleException.class, () -> parse(4, "LUNAR", false));
        assertThrows(InvalidRuleException.class, () -> parse(5, "SIDEWAYS", false));
        assertThrows(InvalidRuleException.class, () -> parse(6, "XX", false));
        // Month errors are unchecked IllegalArgumentException, for both an out-of-range and a
        // non-numeric value, unlike the other kinds.
        assertThrows(IllegalArgumentException.class, () -> parse(3, "13", false));
        assertThrows(IllegalArgumentException.class, () -> parse(3, "May", false));
        assertThrows(InvalidRuleException.class, () -> parse(7, "0MO", false));

        // Strict mode still refuses position 54, and the cause carries the range message.
        InvalidRuleException outOfRange = assertThrows(InvalidRuleException.class, () -> parse(7, "54MO", true));
        assertEquals("position 54 of week day out of range", outOfRange.getCause().getMessage());
    }
}
