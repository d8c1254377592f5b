package e0;

import android.os.Bundle;

/**
 * Stand-in for the media session library's session command, which no registry here serves.
 * Commands are equal when their actions (b) are.
 */
public final class E1_2 {
    public final String b;

    public E1_2(String action, Bundle extras) {
        // Extras dropped here; the library's command keeps them.
        this.b = action;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof E1_2 && this.b.equals(((E1_2) obj).b);
    }

    @Override
    public final int hashCode() {
        return this.b.hashCode();
    }
}
