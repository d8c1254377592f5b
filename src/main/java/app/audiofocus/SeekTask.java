/*
 * Records a requested seek position in PlaybackManager, invalidates the player state, and sends a
 * "seekTo" event carrying positionMs to the event sink when one is set.
 */
package app.audiofocus;

public final class SeekTask implements kotlin.jvm.functions.Function0 {
    public final long positionMs;

    public SeekTask(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override
    public final Object invoke() {
        // Stays set until a playback report in ChannelTask lands within 1000 ms of it, or until
        // init or teardown clears it.
        PlaybackManager.pendingSeekPositionMs = this.positionMs;

        SessionPlayer player = PlaybackManager.player;
        if (player != null) {
            player.invalidateState();
        }

        t1.g_2 eventSink = PlaybackManager.eventSink;
        if (eventSink != null) {
            eventSink.a(kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair("type", "seekTo"), new kotlin.Pair("positionMs", this.positionMs)}));
        }

        return kotlin.Unit.INSTANCE;
    }
}
