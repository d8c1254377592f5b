/*
 * A runnable walkthrough that plays the host's part. It sets the context and a printing event
 * sink, then posts an init, a playback update, a config update and a seek. It then fires a
 * transient focus loss, a gain and an unplug, and ends with a teardown task. After every step it
 * idles the main looper so the posted task and its events run, then prints the session's A field
 * or "no session".
 */
package app.audiofocus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the Flutter host's part and no more. It hands in the context and an event sink,
 * dispatches the tasks as the Dart side would, and sends a focus loss and gain and an unplug as
 * the system would. Run it with: mvn -B -ntp test -Dtest=SessionExample
 */
@RunWith(RobolectricTestRunner.class)
public class SessionExample {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        PlaybackManager.context = context;
        // Events are printed rather than collected, so the output shows each one in delivery
        // order; no statics are reset first.
        PlaybackManager.eventSink = event -> System.out.println("  event: " + event);

        step("init", new InitTask(
                Map.of("audioFocusMode", "pauseAndResume", "enabledActions", List.of("rewind", "like", "setShuffle", "setRepeatMode")),
                Map.of("title", "First song", "artist", "Someone", "durationMs", 180000),
                Map.of("positionMs", 0, "playing", true)));
        // Position 5000 with shuffle on and repeat "playlist", which buildState maps to 2.
        step("playback update", new ChannelTask(Map.of("positionMs", 5000, "playing", true, "shuffle", true, "repeatMode", "playlist"), 0));
        step("config update", new ChannelTask(Map.of("audioFocusMode", "pauseAndResume", "enabledActions", List.of("rewind", "like", "setShuffle", "setRepeatMode"), "liked", true), 1));
        step("seek", new SeekTask(60000));

        AudioManager audioManager = context.getSystemService(AudioManager.class);
        // Takes the listener of the last focus request made during the steps above; delivering
        // changes to it mimics the system.
        AudioManager.OnAudioFocusChangeListener listener = shadowOf(audioManager).getLastAudioFocusRequest().listener;
        System.out.println("focus loss (transient)");
        // Under pauseAndResume this should print a pause, and then a play on the gain, as
        // FocusTest checks.
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        idle();
        System.out.println("focus gain");
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        idle();
        System.out.println("headphones unplugged");
        // The unplug broadcast reaches the receiver only when the looper is idled below.
        context.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle();

        step("teardown", new SessionTask(0));
    }

    private static void step(String name, kotlin.jvm.functions.Function0 task) {
        System.out.println(name);
        // The task is posted rather than called, so nothing runs until idle().
        PlaybackManager.dispatch(task);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // After the teardown the session may be null, hence the check.
        System.out.println("  buttons: " + (PlaybackManager.session != null ? PlaybackManager.session.a.A : "no session"));
    }
}
