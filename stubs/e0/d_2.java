/*
 * Holds five final fields; equals and hashCode use all five, and toString prints sessionCommand.b
 * when set, else playerCommand and parameter.
 */
package e0;

import java.util.Objects;

/**
 * Stand-in for the media session library's button, which no registry here serves. Buttons with
 * the same icon, name and commands are equal.
 */
public final class d_2 {
    public final int icon;
    public final String displayName;
    public final E1_2 sessionCommand;
    public final int playerCommand;
    public final Object parameter;

    public d_2(int icon, String displayName, E1_2 sessionCommand, int playerCommand, Object parameter) {
        this.icon = icon;
        this.displayName = displayName;
        this.sessionCommand = sessionCommand;
        this.playerCommand = playerCommand;
        this.parameter = parameter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof d_2)) return false;
        d_2 other = (d_2) obj;
        return this.icon == other.icon && Objects.equals(this.displayName, other.displayName) && Objects.equals(this.sessionCommand, other.sessionCommand) && this.playerCommand == other.playerCommand && Objects.equals(this.parameter, other.parameter);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.icon, this.displayName, this.sessionCommand, this.playerCommand, this.parameter);
    }

    @Override
    public final String toString() {
        return this.displayName + "(icon=" + this.icon + ", command=" + (this.sessionCommand != null ? this.sessionCommand.b : this.playerCommand + " " + this.parameter) + ")";
    }
}
