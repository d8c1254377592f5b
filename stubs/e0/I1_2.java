package e0;

/** Stand-in for the media session library's session result, which no registry here serves. */
public final class I1_2 {
    public final int resultCode;

    public I1_2(int resultCode) {
        this.resultCode = resultCode;
    }
}
