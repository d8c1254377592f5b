package a0;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the media library's player executor, which no registry here serves: it runs a
 * task on the main thread, now when called there.
 */
public final class g0_2 implements Executor {
    public g0_2(Object player, int kind) {
    }

    @Override
    public final void execute(Runnable runnable) {
        c0.m_2.g(new Handler(Looper.getMainLooper()), runnable);
    }
}
