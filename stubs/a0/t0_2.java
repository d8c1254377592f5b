package a0;

/** Stand-in for the media library's player state, which no registry here serves. */
public final class t0_2 {
    public final int d;
    public final boolean playWhenReady;
    public final boolean shuffleModeEnabled;
    public final int repeatMode;
    public final String title;
    public final String artist;
    public final String album;
    public final long durationMs;
    // Content position, content buffered position, ad buffered position, total buffered duration.
    public final r0_2 B;
    public final r0_2 contentBufferedPosition;
    public final r0_2 C;
    public final r0_2 totalBufferedDuration;

    public t0_2(s0 builder) {
        // The builder is copied with no checks here. The library's state rejects invalid
        // combinations, such as a state other than idle or ended with an empty playlist.
        this.d = builder.d;
        this.playWhenReady = builder.playWhenReady;
        this.shuffleModeEnabled = builder.shuffleModeEnabled;
        this.repeatMode = builder.repeatMode;
        this.title = builder.title;
        this.artist = builder.artist;
        this.album = builder.album;
        this.durationMs = builder.durationMs;
        this.B = builder.contentPosition;
        this.contentBufferedPosition = builder.F;
        this.C = builder.G;
        this.totalBufferedDuration = builder.H;
    }

    public final s0 a() {
        s0 builder = new s0();
        builder.d = this.d;
        builder.playWhenReady = this.playWhenReady;
        builder.shuffleModeEnabled = this.shuffleModeEnabled;
        builder.repeatMode = this.repeatMode;
        builder.title = this.title;
        builder.artist = this.artist;
        builder.album = this.album;
        builder.durationMs = this.durationMs;
        builder.contentPosition = this.B;
        builder.F = this.contentBufferedPosition;
        builder.G = this.C;
        builder.H = this.totalBufferedDuration;
        return builder;
    }
}
