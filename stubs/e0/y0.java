package e0;

/** Stand-in for the media session library's controller info, which no registry here serves. */
public final class y0 {
}
