/*
 * An immutable snapshot of the reported playback. parsePlayback takes the value of any absent or
 * null key from DEFAULT, which is position 0, paused, no shuffle and repeat "none".
 */
package app.audiofocus;

/** The playback state that the Dart side reports. repeatMode is "playlist", "file" or "none". */
public final class PlaybackInfo {
    /**
     * Its repeat mode "none" maps to 0 in SessionPlayer.buildState.
     */
    public static final PlaybackInfo DEFAULT = new PlaybackInfo(0, false, false, "none");

    public final long positionMs;
    public final boolean playing;
    public final boolean shuffle;
    public final String repeatMode;

    public PlaybackInfo(long positionMs, boolean playing, boolean shuffle, String repeatMode) {
        this.positionMs = positionMs;
        this.playing = playing;
        this.shuffle = shuffle;
        this.repeatMode = repeatMode;
    }
}
