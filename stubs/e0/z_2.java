package e0;

import android.os.Looper;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * Stand-in for the media session library's controller future, which no registry here serves: a
 * ListenableFuture that w_2 completes with the controller.
 */
public final class z_2 extends AbstractFuture<y_2> {
    public z_2(Looper applicationLooper) {
    }

    /** Completes the future; false when it is already done or cancelled. */
    public final boolean a(y_2 controller) {
        return set(controller);
    }
}
