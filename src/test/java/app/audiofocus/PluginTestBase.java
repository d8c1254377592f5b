/*
 * A shared Robolectric base. Before every test it resets PlaybackManager's statics to their
 * defaults, because those fields outlive a single test, and routes eventSink into the events list.
 * Subclasses drive the plugin through run and init. Both post a task and then idle the main
 * looper, so the task and every event it posts have finished before the assertions.
 */
package app.audiofocus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.AudioManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;

/** Resets PlaybackManager's static state and hands in a context and an event sink, as the host does. */
@RunWith(RobolectricTestRunner.class)
public abstract class PluginTestBase {
    protected Application context;
    protected ShadowAudioManager audio;
    /**
     * Collects each event map the sink receives; tests clear it between phases.
     */
    protected final List<Object> events = new ArrayList<>();

    @Before
    public void resetPlugin() {
        context = RuntimeEnvironment.getApplication();
        audio = shadowOf(context.getSystemService(AudioManager.class));
        PlaybackManager.config = SessionConfig.DEFAULT;
        PlaybackManager.metadata = TrackMetadata.DEFAULT;
        PlaybackManager.playback = PlaybackInfo.DEFAULT;
        PlaybackManager.pendingSeekPositionMs = null;
        PlaybackManager.initialized = false;
        PlaybackManager.player = null;
        PlaybackManager.session = null;
        PlaybackManager.audioFocusHelper = null;
        PlaybackManager.controllerFuture = null;
        PlaybackManager.customLayout = kotlin.collections.CollectionsKt.emptyList();
        PlaybackManager.context = context;
        // Each event is appended to events, so the list's order is the order of delivery.
        PlaybackManager.eventSink = events::add;
    }

    /** Dispatches the task as the host does and runs the main looper. */
    protected static void run(kotlin.jvm.functions.Function0 task) {
        PlaybackManager.dispatch(task);
        // Idling runs the posted task, and in turn anything that task posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void init(String focusMode, boolean playing, Object... actions) {
        // Map.of and List.of reject nulls, so focusMode and every action must be non-null. The
        // metadata is only a title, and the playback only the playing flag.
        run(new InitTask(Map.of("audioFocusMode", focusMode, "enabledActions", List.of(actions)), Map.of("title", "Song"), Map.of("playing", playing)));
    }
}
