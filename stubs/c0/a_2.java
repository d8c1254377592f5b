package c0;

import android.util.Log;

/** Stand-in for the media library's log helper, which no registry here serves. */
public final class a_2 {
    private a_2() {
    }

    public static void h(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
