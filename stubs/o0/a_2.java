package o0;

/** Stand-in for the media library's checks, which no registry here serves: each throws when its condition is false. */
public final class a_2 {
    private a_2() {
    }

    public static void i(String message, boolean condition) {
        if (!condition) throw new IllegalStateException(message);
    }

    public static void j(boolean condition) {
        if (!condition) throw new IllegalArgumentException();
    }

    public static void o(boolean condition) {
        if (!condition) throw new IllegalStateException();
    }
}
