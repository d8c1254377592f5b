package androidx.preference;

import android.content.Context;

/** Stand-in for AndroidX's ListPreference (not served here as a jar). */
public class ListPreference extends Preference {
    private CharSequence[] entries;
    private CharSequence[] entryValues;
    private String value;

    public ListPreference(Context context) {
        super(context);
    }

    public void setEntries(CharSequence[] entries) {
        this.entries = entries;
    }

    public void setEntryValues(CharSequence[] entryValues) {
        this.entryValues = entryValues;
    }

    /**
     * Only stored; AndroidX also persists and notifies.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /** The entry shown for the current value, or null when the value is not among the entry values. */
    public CharSequence getEntry() {
        if (this.value != null && this.entryValues != null && this.entries != null) {
            // First match wins; AndroidX searches from the last.
            for (int i = 0; i < this.entryValues.length; i++) {
                if (this.value.contentEquals(this.entryValues[i])) {
                    return this.entries[i];
                }
            }
        }
        return null;
    }
}
