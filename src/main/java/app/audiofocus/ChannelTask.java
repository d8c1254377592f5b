/*
 * Runs one channel-side update chosen by taskId, as a no-argument function whose argument was
 * captured at construction. Ids 0 to 2 replace the playback, config or metadata snapshot in
 * PlaybackManager from a map, then dispatch SessionTask(1) to refresh the session from the new
 * values. Id 3 forwards a map to the event sink. Any other id returns a value built from the
 * package name and a share-provider suffix.
 */
package app.audiofocus;

import android.content.Context;

import java.util.Map;

public final class ChannelTask implements kotlin.jvm.functions.Function0 {
    public final int taskId;
    public final Object argument;

    public ChannelTask(Object argument, int taskId) {
        this.taskId = taskId;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.taskId) {
            case 0: {
                // For ids 0 to 3 the argument must be a Map, or the cast throws.
                Map map = (Map) this.argument;
                PlaybackInfo playback = PlaybackManager.parsePlayback(map);
                PlaybackManager.playback = playback;

                // Drop the pending seek once the reported position has caught up with it.
                Long pendingSeek = PlaybackManager.pendingSeekPositionMs;
                if (pendingSeek != null) {
                    // Within 1000 ms counts as caught up. With a pending seek of 30000, a report
                    // of 29500 clears it, while 28000 keeps it pending.
                    if (Math.abs(playback.positionMs - pendingSeek) <= 1000) {
                        PlaybackManager.pendingSeekPositionMs = null;
                    }
                }

                PlaybackManager.dispatch(new SessionTask(1));

                // While playing, focus is requested. Once not playing, only the noisy-audio
                // receiver is unregistered, and focus is not abandoned here.
                if (playback.playing) {
                    AudioFocusHelper audioFocusHelper = PlaybackManager.audioFocusHelper;
                    if (audioFocusHelper != null) {
                        audioFocusHelper.requestFocus();
                    }
                } else {
                    AudioFocusHelper audioFocusHelper = PlaybackManager.audioFocusHelper;
                    if (audioFocusHelper != null && audioFocusHelper.receiverRegistered) {
                        // The receiver may already be unregistered, so that
                        // IllegalArgumentException is ignored. The flag is cleared either way so
                        // the next stop does not try again.
                        try {
                            audioFocusHelper.context.unregisterReceiver(audioFocusHelper.noisyReceiver);
                        } catch (IllegalArgumentException unused) {
                        }
                        audioFocusHelper.receiverRegistered = false;
                    }
                }

                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Map map = (Map) this.argument;
                PlaybackManager.config = PlaybackManager.parseConfig(map);
                PlaybackManager.dispatch(new SessionTask(1));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Map map = (Map) this.argument;
                PlaybackManager.metadata = PlaybackManager.parseMetadata(map);
                PlaybackManager.dispatch(new SessionTask(1));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Map map = (Map) this.argument;
                t1.g_2 eventSink = PlaybackManager.eventSink;
                // With no sink set, the map is dropped without error.
                if (eventSink != null) {
                    eventSink.a(map);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Uses the Activity when it is present, and otherwise the Context.
                d1.a_2 share = (d1.a_2) this.argument;
                Context context = share.k;
                if (context == null) {
                    context = share.j;
                }
                return B2.b_2.m(context.getPackageName(), ".flutter.share_provider");
            }
        }
    }
}
