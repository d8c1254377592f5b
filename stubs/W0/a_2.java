package W0;

/** Stand-in for the media library's bitmap sizes, which no registry here serves; l is the default. */
public final class a_2 {
    public static final a_2 l = new a_2(new int[0]);

    public a_2(int[] sizes) {
    }
}
