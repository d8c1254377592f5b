package A1;

/** Stand-in for a small value class (not served here) that holds one int. */
public final class c_2 {
    public final int value;

    public c_2(int value) {
        this.value = value;
    }
}
