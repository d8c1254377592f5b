package androidx.preference;

import android.content.Context;

/** Stand-in for AndroidX's EditTextPreference (not served here as a jar). */
public class EditTextPreference extends Preference {
    public EditTextPreference(Context context) {
        super(context);
    }
}
