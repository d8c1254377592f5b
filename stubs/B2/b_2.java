package B2;

/** Stand-in for a string helper (not served here). */
public final class b_2 {
    private b_2() {
    }

    public static String m(String first, String second) {
        return first + second;
    }
}
