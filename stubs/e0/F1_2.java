package e0;

import java.util.Set;

/** Stand-in for the media session library's set of session commands, which no registry here serves. */
public final class F1_2 {
    public final Set a;

    public F1_2(Set commands) {
        this.a = commands;
    }
}
