package e0;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import c0.b_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the media session library's session, which no registry here serves. It registers
 * itself under its id in c while holding b, and keeps what the project checks: its player, its
 * callback and its session activity.
 */
public final class A0_2 {
    public static final Object b = new Object();
    public static final Map<String, A0_2> c = new HashMap<>();

    public final K0_2 a;
    public final Object player;
    public final v0_2 callback;
    public final PendingIntent sessionActivity;

    public A0_2(Context context, String id, Object player, PendingIntent sessionActivity, List customLayout, List mediaButtonPreferences, List commandButtons, v0_2 callback, Bundle tokenExtras, Bundle sessionExtras, b_2 bitmapLoader, boolean playIfSuppressed, boolean isPeriodicPositionUpdateEnabled) {
        this.a = new K0_2(id);
        this.player = player;
        this.callback = callback;
        this.sessionActivity = sessionActivity;
        // A reused id silently replaces the earlier session here, whereas the media session
        // library throws for a duplicate id.
        synchronized (b) {
            c.put(id, this);
        }
    }
}
