/*
 * Robolectric tests drive PlaybackManager through task objects that the base class runs. init
 * builds the session, player, controller future and focus helper. ChannelTask and SeekTask feed
 * updates in, and SessionTask either answers a query or tears everything down, depending on its
 * kind. Each test then reads PlaybackManager's static fields. The media types expose fields such
 * as callback, released and the pushed button lists, so the assertions can see what the manager
 * did.
 */
package app.audiofocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;

import e0.A0_2;
import e0.K0_2;
import e0.d_2;
import e0.y_2;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TaskTest extends PluginTestBase {
    /**
     * Runs init, then a second InitTask with another focus mode, to show that a repeated init
     * reuses every object and changes only the config.
     */
    @Test
    public void initCreatesEverythingOnceAndRequestsFocusWhilePlaying() {
        // Registers a launcher activity for the package so the session activity's saved intent can
        // resolve to this exact component, which the assertion below expects.
        ComponentName launcher = new ComponentName(context, "app.audiofocus.Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        init("pauseAndResume", true, "rewind");

        A0_2 session = PlaybackManager.session;
        assertSame(PlaybackManager.sessionCallback, session.callback);
        assertSame(PlaybackManager.player, session.player);
        assertEquals(launcher, shadowOf(session.sessionActivity).getSavedIntent().getComponent());
        assertEquals(LifecycleBaseService.class.getName(), shadowOf(context).getNextStartedService().getComponent().getClassName());
        assertEquals(LifecycleBaseService.class.getName(), ((y_2) Futures.getUnchecked(PlaybackManager.controllerFuture)).token.componentName.getClassName());
        // One button name, "rewind", was passed to init, so exactly one button reaches the
        // session.
        assertEquals(1, session.a.A.size());
        assertNotNull(audio.getLastAudioFocusRequest());
        assertEquals("Song", PlaybackManager.player.state.title);

        // References from the first init; the assertSame checks after the second InitTask compare
        // against them.
        Object player = PlaybackManager.player;
        Object helper = PlaybackManager.audioFocusHelper;
        Object future = PlaybackManager.controllerFuture;
        run(new InitTask(Map.of("audioFocusMode", "keepPlaying"), Map.of(), Map.of()));
        assertSame(player, PlaybackManager.player);
        assertSame(session, PlaybackManager.session);
        assertSame(helper, PlaybackManager.audioFocusHelper);
        assertSame(future, PlaybackManager.controllerFuture);
        assertEquals("keepPlaying", PlaybackManager.config.audioFocusMode);
        // SessionTask kind 2 reports the mode now held in the config.
        assertEquals("keepPlaying", new SessionTask(2).invoke());
    }

    /**
     * Seeks to 60000, then sends two playback reports. The first, at 58500 while playing, leaves
     * the seek pending. The second is 800 ms short of the target instead of 1500, and it also
     * stops playback and turns shuffle on. After it, the pending seek is gone and the focus
     * helper's receiver is unregistered.
     */
    @Test
    public void playbackUpdateDropsAnArrivedSeekAndTheReceiverWhenNotPlaying() {
        init("pauseAndResume", true, "setShuffle");
        run(new SeekTask(60000));
        run(new ChannelTask(Map.of("positionMs", 58500, "playing", true), 0));
        assertEquals(Long.valueOf(60000), PlaybackManager.pendingSeekPositionMs);
        run(new ChannelTask(Map.of("positionMs", 59200, "playing", false, "shuffle", true), 0));
        assertNull(PlaybackManager.pendingSeekPositionMs);
        // The only configured button is setShuffle, so its icon is read after the report that set
        // shuffle to true.
        assertEquals(57411, ((d_2) PlaybackManager.session.a.A.get(0)).icon);
        assertFalse(PlaybackManager.audioFocusHelper.receiverRegistered);
        assertTrue(shadowOf(context).getRegisteredReceivers().isEmpty());
    }

    /**
     * Channel kind 2 replaces the player's title and duration, and kind 3 hands its map unchanged
     * to the event list.
     */
    @Test
    public void metadataUpdateAndEventForward() {
        init("pauseAndResume", false);
        run(new ChannelTask(Map.of("title", "Next", "durationMs", 1000L), 2));
        assertEquals("Next", PlaybackManager.player.state.title);
        assertEquals(1000, PlaybackManager.player.state.durationMs);
        run(new ChannelTask(Map.of("type", "next"), 3));
        assertEquals(List.of(Map.of("type", "next")), events);
    }

    /**
     * The player shows the target position before any playback report arrives, and the seekTo
     * event carries it as a long, 60000L.
     */
    @Test
    public void seekShowsThePendingPositionAndSendsSeekTo() {
        init("pauseAndResume", false);
        run(new SeekTask(60000));
        assertEquals(60000, PlaybackManager.player.state.B.get());
        assertEquals(List.of(Map.of("type", "seekTo", "positionMs", 60000L)), events);
    }

    @Test
    public void teardownGivesUpFocusAndReleasesEverything() {
        init("pauseAndResume", true, "rewind");
        AudioFocusHelper helper = PlaybackManager.audioFocusHelper;
        SessionPlayer player = PlaybackManager.player;
        K0_2 session = PlaybackManager.session.a;
        y_2 controller = (y_2) Futures.getUnchecked(PlaybackManager.controllerFuture);
        // Set before teardown so that the assertion afterwards proves teardown clears it.
        helper.resumeOnFocusGain = true;

        // Kind 0 tears down. The references taken above let the released objects still be checked
        // after the manager's fields are nulled.
        run(new SessionTask(0));

        // The abandoned request must be the very object that was requested, not an equal copy.
        assertSame(audio.getLastAudioFocusRequest().audioFocusRequest, audio.getLastAbandonedAudioFocusRequest());
        assertTrue(shadowOf(context).getRegisteredReceivers().isEmpty());
        assertFalse(helper.resumeOnFocusGain);
        assertNull(PlaybackManager.audioFocusHelper);
        assertSame(SessionConfig.DEFAULT, PlaybackManager.config);
        assertFalse(PlaybackManager.initialized);
        assertTrue(controller.released);
        assertNull(PlaybackManager.controllerFuture);
        assertEquals(LifecycleBaseService.class.getName(), shadowOf(context).getNextStoppedService().getComponent().getClassName());
        assertTrue(player.released);
        // The released player's state field d is back to 1.
        assertEquals(1, player.state.d);
        assertNull(PlaybackManager.player);
        assertTrue(session.released);
        // The session's id must be gone from the shared id map, not just marked released.
        assertFalse(A0_2.c.containsKey(session.i));
        assertNull(PlaybackManager.session);
    }

    /**
     * A controller future that never completes must be cancelled by teardown, not left pending.
     */
    @Test
    public void teardownCancelsAControllerFutureThatIsNotDone() {
        init("pauseAndResume", false);
        SettableFuture<Object> pending = SettableFuture.create();
        PlaybackManager.controllerFuture = pending;
        run(new SessionTask(0));
        assertTrue(pending.isCancelled());
    }

    @Test
    public void buttonsFollowTheConfiguredOrderAndStateAndArePushedOnlyWhenChanged() {
        // Six names with "unknown" among them give five buttons in the configured order:
        // setRepeatMode, fastForward, like, setShuffle, rewind. The "unknown" name yields no
        // button.
        init("pauseAndResume", false, "setRepeatMode", "fastForward", "unknown", "like", "setShuffle", "rewind");
        run(new ChannelTask(Map.of("shuffle", true, "repeatMode", "file"), 0));
        K0_2 session = PlaybackManager.session.a;
        List<?> buttons = session.A;
        assertEquals(List.of(57409, 57375, 59517, 57411, 57376), buttons.stream().map(b -> ((d_2) b).icon).toList());
        // Index 0 (setRepeatMode) carries 0 while the repeat mode is "file", and index 3
        // (setShuffle) carries false while shuffle is on.
        assertEquals(0, ((d_2) buttons.get(0)).parameter);
        // Index 1 (fastForward) is a player-command button; index 2 (like) is a session-command
        // button.
        assertEquals(12, ((d_2) buttons.get(1)).playerCommand);
        assertEquals("com.example.mpv_audio_kit.LIKE", ((d_2) buttons.get(2)).sessionCommand.b);
        assertEquals(false, ((d_2) buttons.get(3)).parameter);
        // The same list instance goes to the legacy session as to the session, not a copy.
        assertSame(buttons, session.h.w);

        // Nothing changed, so the session must keep the very same list instance; buttons are
        // pushed only when they differ.
        run(new SessionTask(1));
        assertSame(buttons, session.A);

        // Enabling only like, with liked true, changes the buttons, so a new list replaces the old
        // one and its first icon differs.
        run(new ChannelTask(Map.of("enabledActions", List.of("like"), "liked", true), 1));
        assertNotSame(buttons, session.A);
        assertEquals(1042557, ((d_2) session.A.get(0)).icon);
    }

    /**
     * No init runs first; kinds 3 to 6 return these values on their own.
     */
    @Test
    public void fixedValues() {
        assertEquals(0, ((A1.c_2) new SessionTask(3).invoke()).value);
        assertEquals(33554432, new SessionTask(4).invoke());
        assertEquals(2, ((A1.c_2) new SessionTask(5).invoke()).value);
        assertEquals(1, ((A1.c_2) new SessionTask(6).invoke()).value);
    }
}
