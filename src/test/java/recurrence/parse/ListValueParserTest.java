/*
 * Checks ListValueParser wrapped around a day parser for 1 to 31 and around a month parser. It
 * covers comma-separated parsing, formatting back, strict mode that drops bad items, and lenient
 * mode that fails on the first bad item.
 */
package recurrence.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.List;

import org.junit.Test;

public class ListValueParserTest {
    private static final ListValueParser DAYS = new ListValueParser(new IntRangeParser(1, 31));
    private static final ListValueParser MONTHS = new ListValueParser(new FieldValueParser(3));

    private static Object parse(ListValueParser parser, String text, boolean strict) {
        return parser.parse(text, null, null, strict);
    }

    @Test
    public void listsParseAndJoinBack() {
        // The trailing comma adds no item, so three days come back.
        assertEquals(List.of(1, 2, 3), parse(DAYS, "1,2,3,", false));
        StringBuilder builder = new StringBuilder();
        // The months are stored from zero, yet the joined output reads 1,12, so formatting undoes
        // the shift for each item.
        MONTHS.format(builder, parse(MONTHS, "1,12", false), null);
        assertEquals("1,12", builder.toString());
    }

    @Test
    public void strictModeSkipsBadItems() {
        // x is not a number and 40 is above 31, so both are dropped, leaving 1 and 2; 13 is
        // dropped the same way, leaving month 0.
        assertEquals(List.of(1, 2), parse(DAYS, "1,x,40,2", true));
        assertEquals(List.of(0), parse(MONTHS, "1,13", true));
        // When every item is dropped, strict mode throws instead of returning an empty list.
        assertEquals("empty lists are not allowed", assertThrows(InvalidRuleException.class, () -> parse(DAYS, "x,40", true)).getMessage());
    }

    @Test
    public void otherwiseTheFirstBadItemFailsTheList() {
        // An InvalidRuleException from an item passes through unchanged, but the month parser's
        // IllegalArgumentException is wrapped with the whole list text.
        assertEquals("illegal int value: x", assertThrows(InvalidRuleException.class, () -> parse(DAYS, "1,x", false)).getMessage());
        InvalidRuleException wrapped = assertThrows(InvalidRuleException.class, () -> parse(MONTHS, "1,13", false));
        assertEquals("could not parse list '1,13'", wrapped.getMessage());
        assertEquals(IllegalArgumentException.class, wrapped.getCause().getClass());
    }
}
