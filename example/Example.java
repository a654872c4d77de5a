/*
 * Runs two short demonstrations and prints what they give: a month list that is parsed and
 * formatted back, then refused when it holds 13, and a single-use sequence that is copied into a
 * list and then refused a second iterator.
 */
import java.util.List;

import recurrence.parse.FieldValueParser;
import recurrence.parse.ListValueParser;
import sequence.ListSequences;
import sequence.SingleUseSequence;

/** Prints what the library calls return, for a good value and for one the code refuses. */
public class Example {
    public static void main(String[] args) {
        ListValueParser months = new ListValueParser(new FieldValueParser(3));
        // Months are stored counting from zero, so 1 becomes 0 and 12 becomes 11, and parsed and
        // text print differently.
        Object parsed = months.parse("1,6,12", null, null, false);
        StringBuilder text = new StringBuilder();
        months.format(text, parsed, null);
        System.out.println("BYMONTH=1,6,12 parses to " + parsed + " and formats to " + text);
        try {
            months.parse("1,13", null, null, false);
        } catch (Exception refused) {
            // The list error wraps the month parser's own exception, so getCause is not null here.
            System.out.println("BYMONTH=1,13 is refused: " + refused.getMessage() + " (" + refused.getCause().getMessage() + ")");
        }

        SingleUseSequence once = new SingleUseSequence(() -> List.of("a", "b").iterator());
        System.out.println("toList of a single-use sequence: " + ListSequences.toList(once));
        try {
            once.iterator();
        } catch (IllegalStateException refused) {
            System.out.println("Its second use is refused: " + refused.getMessage());
        }
    }
}
