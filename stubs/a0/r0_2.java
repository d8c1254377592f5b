package a0;

/** Stand-in for the media library's position supplier, which no registry here serves; d is zero. */
public interface r0_2 {
    r0_2 d = new q0_2(0);

    long get();
}
