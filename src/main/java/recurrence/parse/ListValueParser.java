/*
 * Splits comma-separated text and parses each item with itemParser, collecting the results into a
 * list in order. When strict is true, items that fail are dropped. When it is false, the first
 * failure ends the parse. A result with no items is always rejected. format writes the items back
 * through the same itemParser, separated by commas.
 */
package recurrence.parse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import calendar.CalendarMetrics;

import parsing.ValueParser;

public final class ListValueParser extends ValueParser {

    public final ValueParser itemParser;

    public ListValueParser(ValueParser itemParser) {
        super(0);
        this.itemParser = itemParser;
    }

    @Override
    public final Object parse(String text, CalendarMetrics calendarMetrics, CalendarMetrics targetCalendarMetrics, boolean strict) {
        try {
            List<Object> result = new ArrayList<>(32);
            // split drops trailing empty strings but keeps inner ones, so "1,,2" hands an empty
            // item to itemParser, and "" yields one empty item.
            String[] items = text.split(",");

            for (String item : items) {
                try {
                    Object parsed = this.itemParser.parse(item, calendarMetrics, targetCalendarMetrics, strict);
                    result.add(parsed);

                } catch (InvalidRuleException invalidRule) {
                    // Strict mode drops the bad item, so "1,x,3" with an integer item parser gives
                    // [1, 3].
                    if (strict) {
                        continue;
                    }

                    throw invalidRule;
                } catch (Exception exception) {
                    if (strict) {
                        continue;
                    }

                    // Non-strict mode wraps other exceptions with the whole list text, while
                    // InvalidRuleException passes through as is.
                    throw new InvalidRuleException("could not parse list '" + text + "'", exception);
                }
            }

            // Also reached in strict mode when every item was dropped, e.g. "x" alone.
            if (result.size() > 0) {
                return result;
            } else {
                throw new InvalidRuleException("empty lists are not allowed");
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void format(StringBuilder builder, Object object, CalendarMetrics calendarMetrics) {
        // Unchecked cast: a value that is not a Collection throws ClassCastException.
        Collection<Object> value = (Collection<Object>) object;

        boolean isFirst = true;

        for (Object item : value) {

            // A comma goes before every item but the first, so [1, 2, 3] becomes "1,2,3", and an
            // empty collection appends nothing.
            if (isFirst) {
                isFirst = false;
            } else {
                builder.append(",");
            }

            this.itemParser.format(builder, item, calendarMetrics);
        }

    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
