package h0;

/** Stand-in for AndroidX's profile installer diagnostics callback (not served here). */
public interface d_2 {
    void f();

    void g(int result, Object data);
}
