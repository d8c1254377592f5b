package e0;

/** Stand-in for the media session library's button builder, which no registry here serves. */
public final class c_2 {
    public final int icon;
    public String f;
    public E1_2 b;
    // The player command, -1 for none, and its parameter.
    public int c = -1;
    public Object j;

    public c_2(int icon) {
        this.icon = icon;
    }

    /** Sets a player command with its parameter. */
    public final c_2 c(int playerCommand, Object parameter) {
        this.c = playerCommand;
        this.j = parameter;
        return this;
    }

    /**
     * Unchecked here; the library requires exactly one command kind.
     */
    public final d_2 a() {
        return new d_2(this.icon, this.f, this.b, this.c, this.j);
    }
}
