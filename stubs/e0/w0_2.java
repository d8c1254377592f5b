package e0;

import a0.X_2;

import java.util.Collections;

/**
 * Stand-in for the media session library's connection result, which no registry here serves.
 * The default session commands (e) are empty here.
 */
public final class w0_2 {
    /**
     * The library's default instead holds its predefined session commands.
     */
    public static final F1_2 e = new F1_2(Collections.emptySet());
    public static final X_2 f = new X_2();

    public final F1_2 sessionCommands;
    public final X_2 playerCommands;

    public w0_2(F1_2 sessionCommands, X_2 playerCommands, Object customLayout, Object sessionExtras) {
        this.sessionCommands = sessionCommands;
        this.playerCommands = playerCommands;
    }
}
