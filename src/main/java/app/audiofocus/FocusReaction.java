/*
 * Immutable value describing the response to one focus change: the command to send (null for
 * none), the resume flag to store, and whether to abandon focus. equals and hashCode cover all
 * three fields. Two null commands count as equal, and a null command hashes as 0.
 */
package app.audiofocus;

public final class FocusReaction {
    public final String command;
    public final boolean resumeOnFocusGain;
    public final boolean abandonFocus;

    public FocusReaction(String command, boolean resumeOnFocusGain, boolean abandonFocus) {
        this.command = command;
        this.resumeOnFocusGain = resumeOnFocusGain;
        this.abandonFocus = abandonFocus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FocusReaction)) return false;
        FocusReaction focusReaction = (FocusReaction) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.command, focusReaction.command) && this.resumeOnFocusGain == focusReaction.resumeOnFocusGain && this.abandonFocus == focusReaction.abandonFocus;
    }

    @Override
    public final int hashCode() {
        String str = this.command;
        // Combines the fields in order command, resumeOnFocusGain, abandonFocus, multiplying by 31
        // at each step.
        return Boolean.hashCode(this.abandonFocus) + ((Boolean.hashCode(this.resumeOnFocusGain) + ((str == null ? 0 : str.hashCode()) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Reaction(command=" + this.command + ", resumeOnFocusGain=" + this.resumeOnFocusGain + ", abandonFocus=" + this.abandonFocus + ")";
    }
}
