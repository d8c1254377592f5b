package i;

/** Stand-in for an AndroidX owner (not served here) whose g() the default receiver kind calls. */
public interface q {
    void g();
}
