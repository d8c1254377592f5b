/*
 * An immutable config snapshot. DEFAULT has pauseAndResume, no actions and not liked, and
 * parseConfig fills any absent key from it.
 */
package app.audiofocus;

import java.util.Collections;
import java.util.Set;

/**
 * The config that the Dart side reports: the audio-focus mode, the enabled actions in their
 * configured order, and whether the track is liked.
 */
public final class SessionConfig {
    /**
     * This empty set is immutable; parseConfig copies whichever collection it uses into a
     * LinkedHashSet.
     */
    public static final SessionConfig DEFAULT = new SessionConfig("pauseAndResume", Collections.emptySet(), false);

    /**
     * FocusTest exercises the modes pauseAndResume, pause and keepPlaying.
     */
    public final String audioFocusMode;
    public final Set<String> enabledActions;
    public final boolean liked;

    public SessionConfig(String audioFocusMode, Set<String> enabledActions, boolean liked) {
        this.audioFocusMode = audioFocusMode;
        this.enabledActions = enabledActions;
        this.liked = liked;
    }
}
