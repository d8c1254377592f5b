package G0;

import android.app.Application;

/** Stand-in for the cache manager's config (not served here): a is the application, e the cache path. */
public final class b_2 {
    public Application a;
    public String e;
    public Object b;
    public Object c;
    public Object d;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;
    public Object m;
    public Object n;
    public Object o;
    public Object p;
    public Object q;
    public Object r;
    public Object s;
}
