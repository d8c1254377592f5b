package androidx.preference;

import android.content.Context;

/** Stand-in for AndroidX's ListPreference (not served here as a jar). */
public class ListPreference extends Preference {
    public ListPreference(Context context) {
        super(context);
    }
}
