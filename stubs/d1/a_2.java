package d1;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the Flutter share plugin's share helper (not served here): j its Context, k its Activity. */
public final class a_2 {
    public final Context j;
    public final Activity k;

    public a_2(Context context, Activity activity) {
        this.j = context;
        this.k = activity;
    }
}
