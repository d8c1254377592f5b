package e0;

import com.google.common.collect.ImmutableList;

/** Stand-in for the media session library's layout update, which no registry here serves. */
public final class E0 {
    public E0(ImmutableList buttons) {
    }
}
