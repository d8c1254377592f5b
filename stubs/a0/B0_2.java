package a0;

/** Stand-in for the media library's timeline period, which no registry here serves. */
public final class B0_2 {
}
