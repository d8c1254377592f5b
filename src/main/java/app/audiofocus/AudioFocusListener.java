/*
 * Turns each audio focus change into a FocusReaction and applies it to the shared
 * AudioFocusHelper. A reaction has three parts: an optional command for the event sink, a new
 * resume flag, and whether to give focus up. The choice depends on the focus mode in
 * PlaybackManager.config and on whether an earlier transient loss armed the resume flag. The
 * resume flag is rewritten on every change. Focus is abandoned only on a permanent loss when the
 * mode is not "keepPlaying".
 */
package app.audiofocus;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusHelper helper;

    public AudioFocusListener(AudioFocusHelper audioFocusHelper) {
        this.helper = audioFocusHelper;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        AudioFocusHelper audioFocusHelper = this.helper;

        String audioFocusMode = PlaybackManager.config.audioFocusMode;
        boolean resumeOnFocusGain = audioFocusHelper.resumeOnFocusGain;

        FocusReaction reaction;
        // A gain sends "play" only when an earlier transient loss set resumeOnFocusGain. Either
        // way the flag ends up false, so a second gain in a row does nothing.
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            if (resumeOnFocusGain) {
                reaction = new FocusReaction("play", false, false);
            } else {
                reaction = new FocusReaction(null, false, false);
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (audioFocusMode.equals("keepPlaying")) {
                reaction = new FocusReaction(null, false, false);
            } else {
                // Only "pauseAndResume" arms the resume flag. Any other mode except "keepPlaying"
                // pauses without resuming on a later gain.
                reaction = new FocusReaction("pause", audioFocusMode.equals("pauseAndResume"), false);
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            if (audioFocusMode.equals("keepPlaying")) {
                reaction = new FocusReaction(null, false, false);
            } else {
                // A permanent loss pauses, clears the resume flag and releases focus.
                reaction = new FocusReaction("pause", false, true);
            }
        } else {
            // Any other value, such as a loss that allows ducking, keeps the current resume flag
            // and sends nothing.
            reaction = new FocusReaction(null, resumeOnFocusGain, false);
        }

        audioFocusHelper.resumeOnFocusGain = reaction.resumeOnFocusGain;

        if (reaction.abandonFocus) {
            AudioManager audioManager = audioFocusHelper.audioManager;
            // From API 26 the stored AudioFocusRequest is abandoned and then dropped. Older
            // releases abandon focus by the helper's listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioFocusRequest request = audioFocusHelper.audioFocusRequest;
                if (request != null) PlatformCompat.abandonFocusRequest(audioManager, request);
                audioFocusHelper.audioFocusRequest = null;
            } else {
                audioManager.abandonAudioFocus(audioFocusHelper.focusChangeListener);
            }
            audioFocusHelper.focusGranted = false;
        }

        String command = reaction.command;
        if (command != null) {
            audioFocusHelper.eventSink.f(kotlin.collections.MapsKt.mapOf(new kotlin.Pair("type", command)));
        }
    }
}
