/*
 * Checks ListSequences.toList, SequenceWrapper and SingleUseSequence against small sequences built
 * from lambdas over fixed lists.
 */
package sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import collections.EmptyList;
import iteration.ElementSource;

public class SequenceHelpersTest {
    /**
     * Each iterator call starts a new list iterator, so these sequences can be read any number of
     * times.
     */
    private static Sequence of(Object... elements) {
        return () -> List.of(elements).iterator();
    }

    @Test
    public void toListCollectsInOrder() {
        // An empty sequence yields the shared EmptyList.INSTANCE itself, checked by identity.
        assertSame(EmptyList.INSTANCE, ListSequences.toList(of()));
        assertEquals(List.of("a"), ListSequences.toList(of("a")));
        assertEquals(List.of("a", "b", "c"), ListSequences.toList(of("a", "b", "c")));
    }

    @Test
    public void aWrapperIteratesFromTheStartEachTime() {
        // The source reports two elements and names each one by its index.
        SequenceWrapper wrapper = new SequenceWrapper(new ElementSource() {
            public int size() {
                return 2;
            }

            public Object get(int index) {
                return "e" + index;
            }
        });
        // Two passes show that forEach starts from index 0 each time instead of resuming.
        for (int pass = 0; pass < 2; pass++) {
            List<Object> seen = new ArrayList<>();
            wrapper.forEach(seen::add);
            assertEquals(List.of("e0", "e1"), seen);
        }
    }

    @Test
    public void aSingleUseSequenceServesOneCaller() {
        SingleUseSequence sequence = new SingleUseSequence(() -> List.of("x").iterator());
        assertEquals(List.of("x"), ListSequences.toList(sequence));
        // toList used the one iterator allowed, so asking again throws.
        assertThrows(IllegalStateException.class, sequence::iterator);
    }
}
