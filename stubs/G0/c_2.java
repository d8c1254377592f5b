package G0;

import android.app.Application;

/** Stand-in for the cache manager (not served here): the process-wide instance G and what it was built from. */
public final class c_2 {
    public static c_2 G;

    public Application j;
    public int k;
    public String o;
    public String p;
    public Object u;
    public Object l;
    public Object m;
    public Object n;
    public Object q;
    public Object r;
    public Object s;
    public Object t;
    public Object v;
    public Object w;
    public Object x;
    public Object y;
    public Object z;
    public Object A;
    public Object B;
    public Object C;
    public Object D;
    public Object E;
}
