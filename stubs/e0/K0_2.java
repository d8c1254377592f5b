package e0;

import android.view.KeyEvent;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the media session library's session implementation, which no registry here
 * serves. It keeps the pushed buttons (A), the media button events handed to it, and whether it
 * was released.
 */
public final class K0_2 {
    // The largest bitmap side, in pixels, that the session's bitmap loader decodes.
    public static final AtomicReference<Integer> D = new AtomicReference<>(1024);

    public final String i;
    public final a1_2 h;
    public ImmutableList A = ImmutableList.of();
    public final List<KeyEvent> mediaButtonEvents = new ArrayList<>();
    public boolean released;

    public K0_2(String id) {
        this.i = id;
        this.h = new a1_2(this);
    }

    /** Tells the connected controllers of a new layout; a stand-in session has none. */
    public final void d(E0 layoutUpdate) {
    }

    public final boolean dispatchMediaButtonEvent(KeyEvent keyEvent) {
        this.mediaButtonEvents.add(keyEvent);
        return true;
    }

    public final void r() {
        this.released = true;
    }
}
