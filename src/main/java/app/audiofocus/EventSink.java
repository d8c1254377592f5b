/*
 * A single-method callback that receives event maps such as pause, play or like; EventForwarder
 * implements it.
 */
package app.audiofocus;

import java.util.Map;

/**
 * Where the focus helper, the focus listener and the unplug receiver send their commands, as maps
 * such as {"type": "pause"}.
 */
public interface EventSink {
    void f(Map map);
}
