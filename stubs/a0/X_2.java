package a0;

/** Stand-in for the media library's set of player commands, which no registry here serves. */
public final class X_2 {
}
