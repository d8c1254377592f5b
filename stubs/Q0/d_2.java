package Q0;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a cookie store's shared map (not served here), keyed by host. */
public final class d_2 {
    public static final Map b = new HashMap();

    private d_2() {
    }
}
