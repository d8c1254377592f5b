package f0;

import W0.a_2;

import c0.b_2;

/**
 * Stand-in for a media library class, which no registry here serves, that serves several uses: a
 * bitmap loader that wraps another (k) with its sizes (l), or a plain holder of k and l.
 */
public final class C_2 implements b_2 {
    public Object k;
    public Object l;

    public C_2(int kind, boolean flag) {
    }

    public C_2(b_2 loader) {
        this.k = loader;
    }

    public C_2(b_2 loader, int maxEntries, a_2 sizes) {
        this.k = loader;
        this.l = sizes;
    }
}
