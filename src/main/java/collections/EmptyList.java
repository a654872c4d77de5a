/*
 * Holds one shared immutable empty list; the class cannot be instantiated.
 */
package collections;

import java.util.Collections;
import java.util.List;

public final class EmptyList {
    private EmptyList() {}

    /** The shared empty read-only list. */
    public static final List INSTANCE = Collections.emptyList();
}
