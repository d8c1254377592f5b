package e0;

/** Stand-in for a media session library task: it runs its owner's task. */
public final class a_2 implements Runnable {
    public final b_2 owner;

    public a_2(b_2 owner, int kind) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.d.run();
    }
}
