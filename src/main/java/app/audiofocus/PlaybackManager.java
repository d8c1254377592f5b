/*
 * Holds the plugin's state in static fields that the tasks and SessionPlayer read and write. It
 * also turns maps from the Dart side into SessionConfig, TrackMetadata and PlaybackInfo values.
 * dispatch posts work to a Handler on the main looper, so tasks run one at a time in the order
 * they were posted. The parse methods fill every absent or null key from the matching DEFAULT, so
 * a partial map changes only the keys it carries.
 */
package app.audiofocus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.common.util.concurrent.ListenableFuture;

import e0.A0_2;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * The plugin's state, shared by the tasks. The host sets context and eventSink, then runs the
 * tasks on the main thread through dispatch.
 */
public final class PlaybackManager {
    public static final PlaybackManager INSTANCE = new PlaybackManager();

    public static SessionConfig config = SessionConfig.DEFAULT;
    public static TrackMetadata metadata = TrackMetadata.DEFAULT;
    public static PlaybackInfo playback = PlaybackInfo.DEFAULT;
    /**
     * Null when no seek is pending. While it is set, SessionPlayer.buildState shows it as the
     * position instead of playback.positionMs.
     */
    public static Long pendingSeekPositionMs;
    /**
     * Chooses between ready (3) and idle (1) in SessionPlayer.buildState.
     */
    public static boolean initialized;
    public static Context context;
    /**
     * Created when the class loads and bound to the main looper; dispatch, and through it
     * EventDispatcher, posts through it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static t1.g_2 eventSink;
    public static SessionPlayer player;
    public static A0_2 session;
    public static LibraryHelper sessionCallback = new LibraryHelper(0);
    public static AudioFocusHelper audioFocusHelper;
    public static ListenableFuture controllerFuture;
    public static Collection customLayout = kotlin.collections.CollectionsKt.emptyList();
    public static int stateVersion;

    private PlaybackManager() {
    }

    /** Posts the task to the main thread. */
    public static void dispatch(kotlin.jvm.functions.Function0 task) {
        // The method reference adapts the Function0 to a Runnable and discards the value of
        // invoke. Tasks posted from any thread run later on the main thread, in FIFO order.
        mainHandler.post(task::invoke);
    }

    public static SessionConfig parseConfig(Map map) {
        SessionConfig d = SessionConfig.DEFAULT;
        // The fallback is DEFAULT's empty set. Copying into a LinkedHashSet keeps the configured
        // order and drops duplicates, so [rewind, like, rewind] becomes [rewind, like].
        Collection actions = (Collection) get(map, "enabledActions", d.enabledActions);
        // A value of the wrong type fails the cast with ClassCastException; the Boolean unboxes
        // into the boolean parameter.
        return new SessionConfig((String) get(map, "audioFocusMode", d.audioFocusMode), new LinkedHashSet<String>(actions), (Boolean) get(map, "liked", d.liked));
    }

    public static TrackMetadata parseMetadata(Map map) {
        TrackMetadata d = TrackMetadata.DEFAULT;
        // Reading durationMs as a Number accepts a small value that arrives as an Integer, so
        // 180000 becomes 180000L. The long default is autoboxed to Long, which is also a Number.
        return new TrackMetadata((String) get(map, "title", d.title), (String) get(map, "artist", d.artist), (String) get(map, "album", d.album), ((Number) get(map, "durationMs", d.durationMs)).longValue());
    }

    public static PlaybackInfo parsePlayback(Map map) {
        PlaybackInfo d = PlaybackInfo.DEFAULT;
        // positionMs goes through Number in the same way as durationMs. A map of just {"playing":
        // true} keeps position 0, shuffle false and repeat "none".
        return new PlaybackInfo(((Number) get(map, "positionMs", d.positionMs)).longValue(), (Boolean) get(map, "playing", d.playing), (Boolean) get(map, "shuffle", d.shuffle), (String) get(map, "repeatMode", d.repeatMode));
    }

    // A key that is absent or null keeps the default.
    private static Object get(Map map, String key, Object fallback) {
        // A null map throws NullPointerException here.
        Object value = map.get(key);
        return value == null ? fallback : value;
    }
}
