/*
 * Posts one event map as a ChannelTask of kind 3 through PlaybackManager.dispatch, so the event
 * runs later on the main looper and never inside the caller.
 */
package app.audiofocus;

import java.util.Map;

/**
 * Sends one event to the Dart side: ChannelTask(map, 3) hands it to PlaybackManager.eventSink on
 * the main thread.
 */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static void send(Map map) {
        PlaybackManager.dispatch(new ChannelTask(map, 3));
    }
}
