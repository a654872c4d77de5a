/*
 * Checks IntRangeParser's inclusive bounds and its two error messages. It also checks the public
 * disallowZero flag, which the last test sets after construction to reject 0.
 */
package recurrence.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class IntRangeParserTest {
    private static Object parse(IntRangeParser parser, String text) {
        return parser.parse(text, null, null, false);
    }

    @Test
    public void boundsAreInclusive() {
        // With -53 to 53 and disallowZero left unset, both ends and 0 are accepted.
        IntRangeParser parser = new IntRangeParser(-53, 53);
        assertEquals(-53, parse(parser, "-53"));
        assertEquals(53, parse(parser, "53"));
        assertEquals(0, parse(parser, "0"));
    }

    @Test
    public void badValuesAreRefused() {
        IntRangeParser parser = new IntRangeParser(-53, 53);
        assertEquals("int value out of range: 54", assertThrows(InvalidRuleException.class, () -> parse(parser, "54")).getMessage());
        assertEquals("illegal int value: x", assertThrows(InvalidRuleException.class, () -> parse(parser, "x")).getMessage());

        // The flag is a public mutable field; this parser is local to the test, so no other test
        // sees the change.
        parser.disallowZero = true;
        assertThrows(InvalidRuleException.class, () -> parse(parser, "0"));
    }
}
