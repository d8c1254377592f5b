/*
 * Completion callback for a SessionPlayer's pending operations. Each run removes every finished
 * future from the player's shared set. Once the set is empty and the player is not released, it
 * rebuilds the state from PlaybackManager and passes it to the listeners.
 */
package app.audiofocus;

import java.util.concurrent.Future;

/**
 * Runs when a pending player operation completes: drops the finished operations and, once none is
 * left and the player is not released, refreshes its state.
 */
public final class PendingOperationListener implements Runnable {
    public final SessionPlayer player;

    public PendingOperationListener(SessionPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        SessionPlayer player = this.player;
        // Removes every done future, not only the one that fired, so a run caused by any
        // completion also clears earlier ones.
        player.pendingOperations.removeIf(Future::isDone);
        // The refresh waits while any operation is pending. For example, with two futures only the
        // run after the second one finishes updates the state.
        if (player.pendingOperations.isEmpty() && !player.released) {
            player.updateState(player.buildState(), false, false);
        }
    }
}
