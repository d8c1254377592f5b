package a0;

/** Stand-in for the media library's constant position supplier, which no registry here serves. */
public final class q0_2 implements r0_2 {
    public final long positionMs;

    public q0_2(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override
    public final long get() {
        return this.positionMs;
    }
}
