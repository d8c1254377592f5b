package e0;

import java.util.concurrent.Executor;

/** Stand-in for a media session library class that runs its task (d) on its executor (c). */
public final class b_2 {
    public final Executor c;
    public final Runnable d;

    public b_2(Executor executor, Runnable task) {
        this.c = executor;
        this.d = task;
    }
}
