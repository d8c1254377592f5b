package e0;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import c0.b_2;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for the media session library's session builder, which no registry here serves. */
public final class t0_2 {
    // Bitmap sizes, computed once and kept for later builds.
    public static final AtomicReference o = new AtomicReference();

    public final Context a;
    public final Object b;
    public String c = "";
    public v0_2 d;
    public PendingIntent e;
    public Bundle f = Bundle.EMPTY;
    public Bundle g = Bundle.EMPTY;
    public b_2 h;
    public boolean i = true;
    public List j = ImmutableList.of();
    public List k = ImmutableList.of();
    public List l = ImmutableList.of();
    public boolean m = true;
    public boolean n;

    public t0_2(Context context, Object player) {
        this.a = context;
        this.b = player;
    }
}
