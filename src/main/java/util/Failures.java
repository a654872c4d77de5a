/*
 * Throws IllegalStateException with the given message and never returns normally.
 */
package util;

public final class Failures {
    private Failures() {}

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
