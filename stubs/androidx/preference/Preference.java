package androidx.preference;

import android.content.Context;

/** Stand-in for AndroidX's Preference (not served here as a jar): j is its Context. */
public class Preference {
    public final Context j;

    public Preference(Context context) {
        this.j = context;
    }
}
