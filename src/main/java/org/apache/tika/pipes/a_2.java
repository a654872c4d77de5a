package org.apache.tika.pipes;

public final class a_2 {
    private a_2() {}

    public static void g(String message) {
        throw new IllegalArgumentException(message);
    }
}
