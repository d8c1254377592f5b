package R;

/** Stand-in for AndroidX's emoji input connection (not served here). */
public interface b_2 {
    boolean beginBatchEdit();

    boolean endBatchEdit();
}
