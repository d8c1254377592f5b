/*
 * An immutable metadata snapshot. DEFAULT has null title, artist and album and a duration of 0.
 * parseMetadata uses it for absent keys, and the 0 duration leaves
 * SessionPlayer.getContentPosition without an upper bound.
 */
package app.audiofocus;

/** The metadata that the Dart side reports for the session to show. */
public final class TrackMetadata {
    public static final TrackMetadata DEFAULT = new TrackMetadata(null, null, null, 0);

    public final String title;
    public final String artist;
    public final String album;
    public final long durationMs;

    public TrackMetadata(String title, String artist, String album, long durationMs) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.durationMs = durationMs;
    }
}
