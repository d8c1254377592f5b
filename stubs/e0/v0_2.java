package e0;

import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for the media session library's session callback, which no registry here serves. */
public interface v0_2 {
    w0_2 b(A0_2 session, y0 controller);

    ListenableFuture e(A0_2 session, y0 controller, E1_2 command, Bundle args);
}
