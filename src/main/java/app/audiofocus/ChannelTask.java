package app.audiofocus;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * Applies one map chosen by taskId: 0 playback, 1 config, 2 metadata, 3 forwarded unchanged as an
 * event. Any other id builds a string from the package name.
 */
public final class ChannelTask implements kotlin.jvm.functions.Function0 {
    public final int taskId;
    public final Object argument;

    public ChannelTask(Object obj, int taskId) {
        this.taskId = taskId;
        this.argument = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.taskId) {
            case 0: {
                Map map = (Map) this.argument;
                PlaybackManager manager = PlaybackManager.INSTANCE;
                PlaybackInfo playback = PlaybackManager.parsePlayback(map);
                PlaybackManager.playback = playback;

                // Drop the pending seek once the reported position has caught up with it.
                Long pendingSeek = PlaybackManager.pendingSeekPositionMs;
                if (pendingSeek != null) {
                    long longValue = pendingSeek.longValue();
                    long j = playback.positionMs;
                    // Within 1000 ms counts as arrived. A pending seek to 60000 clears at a
                    // reported 59200 but stays at 58500.
                    if (Math.abs(j - longValue) <= 1000) {
                        PlaybackManager.pendingSeekPositionMs = null;
                    }
                }

                // Playback holds the shuffle and repeat state that the button icons depend on, so
                // the layout is rebuilt on every playback update.
                PlaybackManager.dispatch(new SessionTask(1));

                // While playing, focus is requested on every update. When not playing, focus is
                // kept but the noisy receiver is dropped, so unplugging sends no pause.
                if (playback.playing) {
                    AudioFocusHelper audioFocusHelper = PlaybackManager.audioFocusHelper;
                    if (audioFocusHelper != null) {
                        audioFocusHelper.requestFocus();
                    }
                } else {
                    AudioFocusHelper audioFocusHelper2 = PlaybackManager.audioFocusHelper;
                    if (audioFocusHelper2 != null && audioFocusHelper2.receiverRegistered) {
                        try {
                            audioFocusHelper2.context.unregisterReceiver(audioFocusHelper2.noisyReceiver);
                        } catch (IllegalArgumentException unused) {
                        }
                        audioFocusHelper2.receiverRegistered = false;
                    }
                }

                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Map map = (Map) this.argument;
                PlaybackManager manager = PlaybackManager.INSTANCE;
                PlaybackManager.config = PlaybackManager.parseConfig(map);
                PlaybackManager.dispatch(new SessionTask(1));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Map map = (Map) this.argument;
                PlaybackManager manager = PlaybackManager.INSTANCE;
                PlaybackManager.metadata = PlaybackManager.parseMetadata(map);
                PlaybackManager.dispatch(new SessionTask(1));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Map map = (Map) this.argument;
                t1.g_2 eventSink = PlaybackManager.eventSink;
                if (eventSink != null) {
                    eventSink.a(map);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Uses the value cast to Activity when it is present, and otherwise the one cast
                // to Context.
                d1.a_2 share = (d1.a_2) this.argument;
                Activity activity = (Activity) share.k;
                Context context = activity;
                if (activity == null) {
                    context = (Context) share.j;
                }
                return B2.b_2.m(context.getPackageName(), ".flutter.share_provider");
            }
        }
    }
}
