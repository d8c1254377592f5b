package C;

import c0.b_2;

/** Stand-in for the media library's size-limiting bitmap loader, which no registry here serves. */
public final class j implements b_2 {
    public j(b_2 loader, int maxBitmapSize) {
    }
}
