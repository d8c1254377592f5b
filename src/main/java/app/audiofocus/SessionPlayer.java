/*
 * A player whose state is rebuilt from PlaybackManager's static fields rather than from any
 * playback of its own. buildState fills an s0 from the reported playback and metadata and wraps it
 * in a t0_2. updateState stores that value and runs every registered listener unless the player is
 * released. invalidateState is the checked entry point and must be called on the creating looper.
 * PendingOperationListener calls updateState directly once all pending futures are done.
 */
package app.audiofocus;

import a0.B0_2;
import a0.q0_2;
import a0.r0_2;
import a0.s0;
import a0.t0_2;

import android.os.Looper;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player that the session shows. It plays nothing itself: its state mirrors the playback and
 * metadata that the Dart side reports, and it is used on the looper that it was created with.
 */
public final class SessionPlayer {
    /**
     * verifyApplicationThread compares it by identity against Looper.myLooper().
     */
    public final Looper looper;
    // The period that content positions are read against.
    public final B0_2 period = new B0_2();
    public final ListenerSet listenerSet = new ListenerSet();
    // Operations still pending; the state is refreshed once they are all done.
    public final Set<ListenableFuture<?>> pendingOperations = new HashSet<>();
    /**
     * updateState replaces it even after release, so it always holds the last state built.
     */
    public t0_2 state;
    // Set once the player is released.
    public boolean released;

    /**
     * Builds the first state at once, so it reflects whatever PlaybackManager holds at
     * construction, defaults included. The constructor does no thread check.
     */
    public SessionPlayer(Looper looper) {
        this.looper = looper;
        this.state = buildState();
    }

    /** Refreshes the state from PlaybackManager and tells the listeners. */
    public final void invalidateState() {
        // The check comes first, so a call from another thread throws before PlaybackManager is
        // read.
        verifyApplicationThread();
        updateState(buildState(), false, false);
    }

    /**
     * Builds the state from PlaybackManager: a pending seek is shown as the position until the
     * reported position catches up with it.
     */
    public final t0_2 buildState() {
        // Reads the three statics once into locals, so the whole build uses one value of each.
        PlaybackInfo playback = PlaybackManager.playback;
        TrackMetadata metadata = PlaybackManager.metadata;
        Long pendingSeek = PlaybackManager.pendingSeekPositionMs;
        s0 builder = new s0();
        // 3 is ready, 1 idle.
        builder.d = PlaybackManager.initialized ? 3 : 1;
        builder.playWhenReady = playback.playing;
        builder.shuffleModeEnabled = playback.shuffle;
        // 2 repeats all, 1 one, 0 none.
        builder.repeatMode = playback.repeatMode.equals("playlist") ? 2 : playback.repeatMode.equals("file") ? 1 : 0;
        builder.title = metadata.title;
        builder.artist = metadata.artist;
        builder.album = metadata.album;
        builder.durationMs = metadata.durationMs;
        // A pending seek of 60000 with a reported 5000 shows 60000. buildState never clears the
        // seek, so it stays shown until pendingSeekPositionMs is set back to null.
        builder.contentPosition = new q0_2(pendingSeek != null ? pendingSeek : playback.positionMs);
        // F receives the same q0_2 object as contentPosition.
        builder.F = builder.contentPosition;
        builder.G = r0_2.d;
        builder.H = r0_2.d;
        return new t0_2(builder);
    }

    /**
     * Sets the state and, while the player is not released, tells each listener. The flags mark a
     * position discontinuity and a seek, which no listener here reads.
     */
    public final void updateState(t0_2 state, boolean positionDiscontinuity, boolean seeked) {
        // The state is stored before the released check, so a released player still keeps the
        // latest state.
        this.state = state;
        if (!this.released) {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener that adds or
            // removes listeners during the loop does not disturb it.
            for (Runnable listener : this.listenerSet.listeners) {
                listener.run();
            }
        }
    }

    /** Throws when called off the player's looper. */
    public final void verifyApplicationThread() {
        // On a thread without a looper, myLooper() returns null, which also fails this check.
        if (Looper.myLooper() != this.looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** Whether the player handles the command: none once it is released. */
    public final boolean isCommandAvailable(int command) {
        // The command number is not consulted; every command is available until release.
        return !this.released;
    }

    /** The content position of the state, never before the start nor past a known duration. */
    public static long getContentPosition(long positionMs, t0_2 state, B0_2 period) {
        // With durationMs 180000, a position of -5 gives 0 and 200000 gives 180000. A durationMs
        // of 0, as in TrackMetadata.DEFAULT, leaves only the lower bound.
        long position = Math.max(positionMs, 0);
        return state.durationMs > 0 ? Math.min(position, state.durationMs) : position;
    }

    /** The listeners told of each new state; release() drops them all. */
    public static final class ListenerSet {
        public final List<Runnable> listeners = new CopyOnWriteArrayList<>();

        /**
         * After this, updateState still stores new states but runs no listener.
         */
        public final void release() {
            this.listeners.clear();
        }
    }
}
