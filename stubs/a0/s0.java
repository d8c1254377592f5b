package a0;

/** Stand-in for the media library's player state builder, which no registry here serves. */
public final class s0 {
    // Playback state: 1 idle, 3 ready.
    public int d = 1;
    public boolean playWhenReady;
    public boolean shuffleModeEnabled;
    public int repeatMode;
    public String title;
    public String artist;
    public String album;
    public long durationMs;
    public r0_2 contentPosition = r0_2.d;
    public r0_2 F = r0_2.d;
    public r0_2 G = r0_2.d;
    public r0_2 H = r0_2.d;
}
