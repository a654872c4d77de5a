package androidx.datastore.preferences.protobuf;

/** String joins for messages. */
public final class c_2 {
    private c_2() {}

    public static String l(String a, String b) {
        return a + b;
    }

    public static String m(String a, String b, String c) {
        return a + b + c;
    }

    public static String j(String a, int n, String b) {
        return a + n + b;
    }
}
