package L;

import android.util.Log;

/** Stand-in for a native library loader's logger (not served here): z logs the formatted message. */
public class m_2 {
    public void z(String format, Object... args) {
        Log.v("NativeLibrary", String.format(format, args));
    }
}
