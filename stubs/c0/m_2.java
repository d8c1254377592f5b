package c0;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the media library's thread helpers, which no registry here serves. */
public final class m_2 {
    private m_2() {
    }

    /** Runs the runnable now when called on the handler's thread, else posts it. */
    public static boolean g(Handler handler, Runnable runnable) {
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }
}
