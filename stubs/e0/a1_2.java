package e0;

import com.google.common.collect.ImmutableList;

import f0.C_2;
import f0.n_2;

/**
 * Stand-in for the media session library's legacy session stub, which no registry here serves.
 * It keeps the pushed buttons (w); m.l.k is the legacy session that hands media buttons to the
 * session.
 */
public final class a1_2 {
    public final C_2 m = new C_2(0, false);
    public ImmutableList w = ImmutableList.of();

    public a1_2(K0_2 session) {
        C_2 controller = new C_2(0, false);
        controller.k = new n_2(session);
        this.m.l = controller;
    }

    /** Updates the platform session's state; a stand-in has none to update. */
    public final void M() {
    }
}
