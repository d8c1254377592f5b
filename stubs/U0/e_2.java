package U0;

import android.content.Context;

/** Stand-in for the media library's bitmap loader options, which no registry here serves. */
public final class e_2 {
    // The largest bitmap side, and whether bitmaps are scaled down to it.
    public int j;
    public boolean k;

    public e_2(Context context) {
    }
}
