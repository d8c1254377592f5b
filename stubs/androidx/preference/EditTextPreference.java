package androidx.preference;

import android.content.Context;

/** Stand-in for AndroidX's EditTextPreference (not served here as a jar). */
public class EditTextPreference extends Preference {
    private String text;

    public EditTextPreference(Context context) {
        super(context);
    }

    public String getText() {
        return this.text;
    }

    /**
     * Only stored here; AndroidX also persists and notifies.
     */
    public void setText(String text) {
        this.text = text;
    }
}
