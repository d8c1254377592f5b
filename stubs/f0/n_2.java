package f0;

import e0.K0_2;

/** Stand-in for the legacy platform session, which no registry here serves: a is the session it hands media buttons to. */
public final class n_2 {
    public final K0_2 a;

    public n_2(K0_2 session) {
        this.a = session;
    }
}
