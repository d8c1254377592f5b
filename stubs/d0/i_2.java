package d0;

import U0.e_2;

import c0.b_2;

/** Stand-in for the media library's bitmap loader, which no registry here serves. */
public final class i_2 implements b_2 {
    public i_2(e_2 options) {
    }
}
