package e0;

import android.content.ComponentName;
import android.content.Context;

/**
 * Stand-in for the media session library's session token, which no registry here serves. It is
 * its own implementation (a) and names a session service, not a legacy session.
 */
public final class K1_2 {
    public final K1_2 a = this;
    public final ComponentName componentName;

    public K1_2(Context context, ComponentName componentName) {
        this.componentName = componentName;
    }

    /** Whether the token names a legacy session. */
    public final boolean b() {
        // Fixed here; true in the library for legacy tokens.
        return false;
    }
}
