package W0;

/** Stand-in for the media library's bitmap sizes, which no registry here serves. */
public final class a_2 {
    public a_2(int[] sizes) {
    }
}
