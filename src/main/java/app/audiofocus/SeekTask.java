package app.audiofocus;

/**
 * Stores the target as pending, which ChannelTask clears once the reported position is within 1000
 * ms, then sends a seekTo event.
 */
public final class SeekTask implements N1.a_2 {
    public final long positionMs;

    public SeekTask(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override
    public final Object a() {
        long j = this.positionMs;
        PlaybackManager.pendingSeekPositionMs = Long.valueOf(j);

        SessionPlayer player = PlaybackManager.player;
        if (player != null) {
            player.j1();
        }

        t1.g_2 eventSink = PlaybackManager.eventSink;
        if (eventSink != null) {
            eventSink.a(D1.o_2.X(new C1.d_2[]{new C1.d_2("type", "seekTo"), new C1.d_2("positionMs", Long.valueOf(j))}));
        }

        return C1.i_2.a;
    }
}
