package t1;

/** Stand-in for the Flutter event sink that the host hands in (not served here). */
public interface g_2 {
    void a(Object event);
}
