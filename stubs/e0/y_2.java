package e0;

import android.content.Context;
import android.os.Looper;

import f0.C_2;

/**
 * Stand-in for the media session library's controller, which no registry here serves. It
 * connects to nothing; Q0() releases it.
 */
public final class y_2 {
    public final K1_2 token;
    public boolean released;

    public y_2(Context context, K1_2 token, Object listener, Looper applicationLooper, z_2 future, C_2 bitmapLoader) {
        this.token = token;
    }

    public final void Q0() {
        this.released = true;
    }
}
