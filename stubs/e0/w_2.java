package e0;

/**
 * Stand-in for the media session library's task that completes a controller future, which no
 * registry here serves. A controller whose future was cancelled first is released.
 */
public final class w_2 implements Runnable {
    public final z_2 future;
    public final y_2 controller;

    public w_2(z_2 future, y_2 controller, int kind) {
        this.future = future;
        this.controller = controller;
    }

    @Override
    public final void run() {
        if (!this.future.a(this.controller)) {
            this.controller.Q0();
        }
    }
}
