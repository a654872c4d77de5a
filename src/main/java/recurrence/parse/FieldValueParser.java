/*
 * Parses the value of one recurrence-rule part, choosing the syntax by kind. Kind 0 always rejects
 * the part. Kind 1 reads an UNTIL date, and kinds 2, 5 and 6 look up constant names. Kind 3 turns
 * a 1-based month into a 0-based index, kind 4 builds a calendar scale, and any other kind reads a
 * weekday with an optional week position. Every failure leaves parse through rethrow, so checked
 * exceptions pass without a throws clause. format undoes only the month shift and hands other
 * kinds to the base class.
 */
package recurrence.parse;

import calendar.CalendarMetrics;
import calendar.CalendarScale;

import datetime.DateTime;
import datetime.Weekday;

import parsing.ValueParser;

public final class FieldValueParser extends ValueParser {
    /**
     * Selects the branch in parse and format; any value outside 0 to 6 takes the weekday-position
     * branch.
     */
    public final int kind;

    public FieldValueParser(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object parse(String text, CalendarMetrics calendarMetrics, CalendarMetrics targetCalendarMetrics, boolean strict) {
        try {
            switch (kind) {
                case 0:
                    throw new InvalidRuleException("part not allowed in an RRULE");
                case 1:
                    try {
                        DateTime until = DateTime.parse(calendarMetrics, text);

                        // The date is parsed in calendarMetrics and is converted only when
                        // targetCalendarMetrics is of a different class.
                        if (calendarMetrics.getClass() != targetCalendarMetrics.getClass()) {
                            return new DateTime(targetCalendarMetrics, until);
                        }

                        return until;
                    } catch (Exception exception) {
                        // In strict mode a text ending in a doubled "ZZ" gets one more try with
                        // its last character dropped.
                        if (strict && text != null) {
                            if (text.endsWith("ZZ")){
                                try {
                                    DateTime until = DateTime.parse(calendarMetrics, text.substring(0, text.length() - 1));

                                    return calendarMetrics.getClass() != targetCalendarMetrics.getClass() ? new DateTime(targetCalendarMetrics, until) : until;
                                } catch (Exception ignored) {
                                }
                            }
                        }

                        // Reached when the retry also fails or does not apply; the first parse
                        // error is kept as the cause.
                        throw new InvalidRuleException("Invalid UNTIL date: " + text, exception);
                    }
                case 2:
                    try {
                        // Enum valueOf needs the exact constant name, so case must match.
                        return Freq.valueOf(text);
                    } catch (IllegalArgumentException e) {
                        throw new InvalidRuleException("Unknown FREQ value " + text);
                    }
                case 3:
                    try {
                        // Shifts to a 0-based index, e.g. "3" gives 2; "0" and "13" fall outside
                        // 0..11 and throw IllegalArgumentException, not InvalidRuleException.
                        int monthIndex = Integer.parseInt(text) - 1;

                        if(monthIndex<0 || monthIndex>=12) {
                            throw new IllegalArgumentException("month " + text + " is out of range 1..12");
                        }

                        return monthIndex;
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException("illegal month string " + text, e);
                    }
                case 4:
                    CalendarScale scale = CalendarScales.BY_NAME.get(text);
                    if (scale == null) {
                        throw new InvalidRuleException("unknown calendar scale '" + text + "'");
                    }
                    // The scale instance is created from calendarMetrics' config.
                    return scale.create(calendarMetrics.config);
                case 5:
                    try {
                        return Skip.valueOf(text);
                    } catch (IllegalArgumentException e) {
                        throw new InvalidRuleException("Unknown SKIP value " + text);
                    }
                case 6:
                    try {
                        return Weekday.valueOf(text);
                    } catch (IllegalArgumentException e) {
                        throw new InvalidRuleException("illegal weekday: " + text);
                    }
                default:
                    try {
                        int weeknumber;
                        int length = text.length();
                        // For texts of three or more characters the last two name the weekday and
                        // the rest is the position. "-2TU" gives -2 and "TU", and "+1MO" skips the
                        // '+' and gives 1.
                        if (length > 2) {
                            int start = text.charAt(0) == '+' ? 1 : 0;
                            int weekPosStop = length - 2;
                            weeknumber = Integer.parseInt(text.substring(start, weekPosStop));
                            // Zero is rejected here only when strict is false; positions beyond
                            // ±53 are rejected by the WeekdayNum constructor in both modes.
                            if (!strict && (weeknumber == 0 || weeknumber < -53 || weeknumber > 53)) {
                                throw new InvalidRuleException("invalid weeknum: '" + text + "'");
                            }

                            return new WeekdayNum(weeknumber, Weekday.valueOf(text.substring(weekPosStop)));
                        } else {
                            // Texts of one or two characters are a bare weekday, and offset 0
                            // marks "no position".
                            return new WeekdayNum(0, Weekday.valueOf(text));
                        }
                    } catch (Exception e) {
                        // Any exception from the number parse, the weekday lookup or the checks
                        // above ends up wrapped with the full text.
                        throw new InvalidRuleException("invalid weeknum: '" + text + "'", e);
                    }
            }
        } catch (Throwable thrown) {
            // The generic cast in rethrow is erased, so the original throwable is thrown
            // unchanged; its return type lets the caller write "throw" so the compiler sees the
            // branch end.
            throw rethrow(thrown);
        }
    }

    @Override
    public void format(StringBuilder builder, Object value, CalendarMetrics calendarMetrics) {
        switch (kind) {
            case 3:
                {
                    // The index was stored 0-based, so 2 is written back as "3".
                    int monthIndex = (Integer) value;
                    builder.append(String.valueOf(monthIndex + 1));
                    return;
                }
            default:
                super.format(builder, value, calendarMetrics);
                return;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
