/*
 * Adapts EventDispatcher to the EventSink interface. Each map passed to f goes to
 * EventDispatcher.send, so the host receives it only after the main looper runs.
 */
package app.audiofocus;

import java.util.Map;

/**
 * The EventSink that init hands the focus helper: every map goes the one way that EventDispatcher
 * sends it.
 */
public final class EventForwarder implements EventSink {
    public final int kind;

    public EventForwarder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void f(Map map) {
        EventDispatcher.send(map);
    }
}
