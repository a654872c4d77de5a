/*
 * Static helper returning an immutable one-element list; Collections.singletonList also accepts
 * null.
 */
package lists;

import java.util.Collections;
import java.util.List;

public final class Lists {
    private Lists() {}

    /** A read-only list of one element. */
    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }
}
