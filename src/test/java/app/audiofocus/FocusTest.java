/*
 * Robolectric tests of the audio focus handling. Each test starts the plugin through init and
 * answers the focus request through ShadowAudioManager. It then checks the helper's focusGranted
 * and resumeOnFocusGain flags and the event maps the sink collected. Events are posted to the main
 * looper, so every action is followed by idling it before events is read. Together the tests pin
 * down how pauseAndResume, pause and keepPlaying differ on denial, delay, loss, transient loss,
 * ducking and an unplug.
 */
package app.audiofocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class FocusTest extends PluginTestBase {
    /**
     * Sets the shadow's answer after init and before the explicit request. It then idles so that
     * any pause posted in response has reached events.
     */
    private AudioFocusHelper request(String mode, int answer) {
        init(mode, false);
        audio.setNextFocusRequestResponse(answer);
        AudioFocusHelper helper = PlaybackManager.audioFocusHelper;
        helper.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        return helper;
    }

    @Test
    public void grantedFocusIsKeptAndTheReceiverRegisteredOnce() {
        AudioFocusHelper helper = request("pauseAndResume", AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        // Kept so the next assertion can prove, by identity, that a second request while focus is
        // granted made no new request.
        Object firstRequest = audio.getLastAudioFocusRequest();
        helper.requestFocus();
        assertTrue(helper.focusGranted);
        assertSame(firstRequest, audio.getLastAudioFocusRequest());
        // The second requestFocus must not register the receiver again.
        assertEquals(1, shadowOf(context).getRegisteredReceivers().size());
        // A granted request sends nothing.
        assertTrue(events.isEmpty());
    }

    @Test
    public void delayedFocusPausesAndResumesOnlyUnderPauseAndResume() {
        AudioFocusHelper helper = request("pauseAndResume", AudioManager.AUDIOFOCUS_REQUEST_DELAYED);
        assertTrue(helper.resumeOnFocusGain);
        assertFalse(helper.focusGranted);
        // A delayed answer pauses at once; only pauseAndResume also arms the resume.
        assertEquals(List.of(Map.of("type", "pause")), events);

        // events is shared by the whole test and request starts the plugin again, so the list is
        // cleared to check the second mode on its own.
        events.clear();
        helper = request("pause", AudioManager.AUDIOFOCUS_REQUEST_DELAYED);
        assertFalse(helper.resumeOnFocusGain);
        assertEquals(List.of(Map.of("type", "pause")), events);
    }

    @Test
    public void failedFocusPausesUnlessKeepPlaying() {
        request("pauseAndResume", AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        assertEquals(List.of(Map.of("type", "pause")), events);

        events.clear();
        // A kind-1 ChannelTask carries a config update, here switching to keepPlaying before the
        // next request.
        run(new ChannelTask(Map.of("audioFocusMode", "keepPlaying"), 1));
        PlaybackManager.audioFocusHelper.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        // Under keepPlaying, the request sends no pause.
        assertTrue(events.isEmpty());
    }

    @Test
    public void gainResumesOnlyWhenArmed() {
        AudioFocusHelper helper = request("pauseAndResume", AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        // A gain with nothing armed sends no play.
        change(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(events.isEmpty());
        change(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertTrue(helper.resumeOnFocusGain);
        change(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(helper.resumeOnFocusGain);
        // The transient loss sent pause; the armed gain then sent play and disarmed the flag.
        assertEquals(List.of(Map.of("type", "pause"), Map.of("type", "play")), events);
    }

    @Test
    public void transientLossUnderOtherModesPausesWithoutResume() {
        AudioFocusHelper helper = request("pause", AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        change(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        // The pause mode pauses on a transient loss without arming the resume.
        assertFalse(helper.resumeOnFocusGain);
        assertEquals(List.of(Map.of("type", "pause")), events);
    }

    @Test
    public void lossPausesAndAbandonsFocusUnlessKeepPlaying() {
        AudioFocusHelper helper = request("keepPlaying", AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        change(AudioManager.AUDIOFOCUS_LOSS);
        // keepPlaying ignores a full loss: focus stays granted and nothing is sent.
        assertTrue(helper.focusGranted);
        assertTrue(events.isEmpty());

        run(new ChannelTask(Map.of("audioFocusMode", "pauseAndResume"), 1));
        // Captured first, because the loss clears helper.audioFocusRequest, and the abandoned
        // request must be this same object.
        Object request = helper.audioFocusRequest;
        change(AudioManager.AUDIOFOCUS_LOSS);
        assertSame(request, audio.getLastAbandonedAudioFocusRequest());
        assertNull(helper.audioFocusRequest);
        assertFalse(helper.focusGranted);
        assertEquals(List.of(Map.of("type", "pause")), events);
    }

    @Test
    public void duckingKeepsTheResumeFlagAndSendsNothing() {
        AudioFocusHelper helper = request("pauseAndResume", AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        // Armed by hand so the test can show that ducking leaves the flag as it is.
        helper.resumeOnFocusGain = true;
        change(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertTrue(helper.resumeOnFocusGain);
        assertTrue(events.isEmpty());
    }

    @Test
    public void unplugPausesAndClearsTheResumeFlag() {
        // Started with playing true; the unplug needs no focus request first.
        init("pauseAndResume", true);
        AudioFocusHelper helper = PlaybackManager.audioFocusHelper;
        helper.resumeOnFocusGain = true;
        context.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // Idling delivers the broadcast and then the event it posts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(helper.resumeOnFocusGain);
        assertEquals(List.of(Map.of("type", "pause")), events);
    }

    /** Sends a focus change to the listener of the last request, as the system does. */
    private void change(int focusChange) {
        // Needs an earlier request to exist. Calling the listener directly mimics the system, and
        // the idle lets the posted events arrive.
        audio.getLastAudioFocusRequest().listener.onAudioFocusChange(focusChange);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
