/*
 * Runs session-side tasks chosen by taskId. Id 0 tears everything down: it releases audio focus
 * and the noisy receiver, resets PlaybackManager's state to defaults, releases the controller,
 * stops LifecycleBaseService, then releases the player and finally the session, nulling each
 * field. Id 1 refreshes: it invalidates player state and rebuilds the custom button layout from
 * config and playback. It pushes the layout to the session only when it differs from the last one,
 * then bumps stateVersion. Id 2 returns the current focus mode, id 4 a fixed int, and the
 * remaining ids new A1.c_2 objects.
 */
package app.audiofocus;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import a0.B0_2;
import a0.g0_2;
import a0.q0_2;
import a0.r0_2;
import a0.s0;
import a0.t0_2;

import android.content.Context;
import android.content.Intent;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;

import e0.A0_2;
import e0.E0;
import e0.E1_2;
import e0.K0_2;
import e0.a1_2;
import e0.y_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class SessionTask implements kotlin.jvm.functions.Function0 {
    public final int taskId;

    public SessionTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final Object invoke() {
        switch (this.taskId) {
            case 0: {
                // Cleared first, so any later id-1 refresh builds an empty layout until InitTask
                // runs again.
                PlaybackManager.initialized = false;
                AudioFocusHelper audioFocusHelper = PlaybackManager.audioFocusHelper;
                if (audioFocusHelper != null) {
                    // Give up audio focus and stop listening for noisy-audio broadcasts.
                    AudioManager audioManager = audioFocusHelper.audioManager;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        AudioFocusRequest request = audioFocusHelper.audioFocusRequest;
                        if (request != null) {
                            PlatformCompat.abandonFocusRequest(audioManager, request);
                        }
                        audioFocusHelper.audioFocusRequest = null;
                    } else {
                        audioManager.abandonAudioFocus(audioFocusHelper.focusChangeListener);
                    }
                    audioFocusHelper.focusGranted = false;
                    if (audioFocusHelper.receiverRegistered) {
                        try {
                            audioFocusHelper.context.unregisterReceiver(audioFocusHelper.noisyReceiver);
                        } catch (IllegalArgumentException unused) {
                        }
                        audioFocusHelper.receiverRegistered = false;
                    }
                    // The helper's flags are all reset before PlaybackManager drops it, so an
                    // object still holding it sees no focus, no receiver and nothing to resume.
                    audioFocusHelper.resumeOnFocusGain = false;
                }
                PlaybackManager.audioFocusHelper = null;
                PlaybackManager.config = SessionConfig.DEFAULT;
                PlaybackManager.metadata = TrackMetadata.DEFAULT;
                PlaybackManager.playback = PlaybackInfo.DEFAULT;
                PlaybackManager.pendingSeekPositionMs = null;
                // An empty list matches what a refresh builds when not initialised, so the next
                // id-1 refresh finds no change and pushes nothing.
                PlaybackManager.customLayout = kotlin.collections.CollectionsKt.emptyList();

                SessionPlayer player = PlaybackManager.player;
                if (player != null) {
                    player.invalidateState();
                }

                // stateVersion rises by one here and at the end of every id-1 refresh.
                PlaybackManager.stateVersion++;

                ListenableFuture future = PlaybackManager.controllerFuture;
                if (future != null) {
                    // cancel(false) fails when the future has already finished. In that case Q0()
                    // is called on the controller it produced. If the future failed or was
                    // cancelled, getDone throws and the error is only logged. The field is cleared
                    // in every case.
                    if (!future.cancel(false)) {
                        try {
                            ((y_2) Futures.getDone(future)).Q0();
                        } catch (CancellationException | ExecutionException e) {
                            c0.a_2.h("MediaController", "MediaController future failed (so we couldn't release it)", e);
                        }
                    }
                }
                PlaybackManager.controllerFuture = null;

                Context context = PlaybackManager.context;
                if (context != null) {
                    // Failures to stop the service are ignored so the rest of the teardown still
                    // runs.
                    try {
                        Intent intent = new Intent(context, LifecycleBaseService.class);
                        context.stopService(intent);
                    } catch (Exception unused) {
                    }
                }

                SessionPlayer releasingPlayer = PlaybackManager.player;
                if (releasingPlayer != null) {
                    releasingPlayer.verifyApplicationThread();
                    t0_2 state = releasingPlayer.state;
                    // The release steps run only when isCommandAvailable(32) is true. Otherwise
                    // the player is simply dropped from PlaybackManager below.
                    if (releasingPlayer.isCommandAvailable(32)) {
                        ListenableFuture doneFuture = Futures.immediateVoidFuture();
                        Set pending = releasingPlayer.pendingOperations;
                        // With nothing pending, a freshly built state is applied. Otherwise an
                        // already completed future joins pendingOperations, the current state is
                        // reapplied, and a PendingOperationListener is attached to run on a g0_2
                        // executor.
                        if (pending.isEmpty()) {
                            releasingPlayer.updateState(releasingPlayer.buildState(), false, false);
                        } else {
                            pending.add(doneFuture);
                            releasingPlayer.updateState(state, false, false);
                            doneFuture.addListener(new PendingOperationListener(releasingPlayer), new g0_2(releasingPlayer, 0));
                        }
                        // Marked released and its listeners released before the final state is
                        // built, so this last state change reaches no listeners.
                        releasingPlayer.released = true;
                        releasingPlayer.listenerSet.release();
                        // The final state is copied from the current one with field d set to 1, H
                        // set to r0_2.d, and the content position computed from the state read
                        // before the update.
                        s0 stateBuilder = releasingPlayer.state.a();
                        stateBuilder.d = 1;
                        stateBuilder.H = r0_2.d;
                        B0_2 positionSource = releasingPlayer.period;
                        long contentPosition = SessionPlayer.getContentPosition(state.B.get(), state, positionSource);
                        stateBuilder.F = new q0_2(contentPosition);
                        stateBuilder.G = state.C;
                        releasingPlayer.state = new t0_2(stateBuilder);
                    }
                }
                PlaybackManager.player = null;

                A0_2 session = PlaybackManager.session;
                if (session != null) {
                    try {
                        // The entry keyed by session.a.i is removed from A0_2.c under the A0_2.b
                        // lock, then r() is called. An exception from either step is ignored so
                        // the field is still cleared.
                        synchronized (A0_2.b) {
                            A0_2.c.remove(session.a.i);
                        }
                        session.a.r();
                    } catch (Exception unused2) {
                    }
                }
                PlaybackManager.session = null;

                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                SessionPlayer player = PlaybackManager.player;
                if (player != null) {
                    player.invalidateState();
                }

                A0_2 session = PlaybackManager.session;
                if (session != null) {
                    Collection layout;
                    // Before init, or after teardown, the layout is an empty list.
                    if (PlaybackManager.initialized) {
                        SessionConfig config = PlaybackManager.config;
                        PlaybackInfo playback = PlaybackManager.playback;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(config, "config");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playback, "playback");

                        boolean shuffle = playback.shuffle;
                        ArrayList list = new ArrayList<>();
                        layout = list;

                        // Buttons follow the order of the configured actions.
                        for (String action : config.enabledActions) {
                            e0.d_2 button = null;
                            // Action names not listed here add no button, and an action named
                            // twice adds its button twice.
                            switch (action) {
                                case "rewind": {
                                    e0.c_2 builder = new e0.c_2(57376);
                                    builder.f = "Rewind";
                                    // Rewind and fast forward set a player command in builder.c
                                    // after checking that no session command is in builder.b. The
                                    // like button makes the reverse check before setting
                                    // builder.b.
                                    o0.a_2.i("sessionCommand is already set. Only one of sessionCommand and playerCommand should be set.", builder.b == null);
                                    builder.c = 11;
                                    builder.j = null;
                                    button = builder.a();
                                    break;
                                }
                                case "fastForward": {
                                    e0.c_2 builder = new e0.c_2(57375);
                                    builder.f = "Fast forward";
                                    o0.a_2.i("sessionCommand is already set. Only one of sessionCommand and playerCommand should be set.", builder.b == null);
                                    builder.c = 12;
                                    builder.j = null;
                                    button = builder.a();
                                    break;
                                }
                                case "like": {
                                    // The icon follows config.liked, and the button carries a
                                    // custom session command with an empty Bundle instead of a
                                    // player command.
                                    int icon = config.liked ? 1042557 : 59517;
                                    e0.c_2 builder = new e0.c_2(icon);
                                    builder.f = "Favorite";
                                    E1_2 likeCommand = new E1_2("com.example.mpv_audio_kit.LIKE", Bundle.EMPTY);
                                    o0.a_2.i("playerCommands is already set. Only one of sessionCommand and playerCommand should be set.", builder.c == -1);
                                    builder.b = likeCommand;
                                    builder.j = null;
                                    button = builder.a();
                                    break;
                                }
                                case "setShuffle": {
                                    // The icon follows the current shuffle flag, while the value
                                    // passed with command 14 is its negation. With shuffle on,
                                    // c(14, false) is called.
                                    int icon = shuffle ? 57411 : 1040452;
                                    e0.c_2 builder = new e0.c_2(icon);
                                    builder.f = "Shuffle";
                                    builder.c(14, !shuffle);
                                    button = builder.a();
                                    break;
                                }
                                case "setRepeatMode": {
                                    String repeatMode = playback.repeatMode;
                                    kotlin.Pair iconAndMode;
                                    // "playlist" gives mode 1 and "file" gives mode 0. Any other
                                    // string, including an unknown one, gives mode 2 with its own
                                    // icon.
                                    if (repeatMode.equals("playlist")) {
                                        iconAndMode = new kotlin.Pair(57408, 1);
                                    } else if (repeatMode.equals("file")) {
                                        iconAndMode = new kotlin.Pair(57409, 0);
                                    } else {
                                        iconAndMode = new kotlin.Pair(1040448, 2);
                                    }
                                    int icon = ((Number) iconAndMode.getFirst()).intValue();
                                    int mode = ((Number) iconAndMode.getSecond()).intValue();
                                    e0.c_2 builder = new e0.c_2(icon);
                                    builder.f = "Repeat";
                                    builder.c(15, mode);
                                    button = builder.a();
                                    break;
                                }
                                default:
                                    break;
                            }
                            if (button != null) {
                                list.add(button);
                            }
                        }
                    } else {
                        layout = kotlin.collections.CollectionsKt.emptyList();
                    }

                    // The stored layout is replaced before the push. If pushing throws, the same
                    // layout is not sent again until the built layout changes.
                    if (!layout.equals(PlaybackManager.customLayout)) {
                        PlaybackManager.customLayout = layout;
                        try {
                            K0_2 sessionImpl = session.a;
                            // One ImmutableList copy is stored in sessionImpl.A and in the legacy
                            // stub's w, then sent to the session's controllers through an E0
                            // update.
                            com.google.common.collect.ImmutableList buttons = com.google.common.collect.ImmutableList.copyOf(layout);
                            sessionImpl.A = buttons;
                            a1_2 legacyStub = sessionImpl.h;
                            legacyStub.w = buttons;
                            legacyStub.M();
                            E0 layoutUpdate = new E0(buttons);
                            sessionImpl.d(layoutUpdate);
                        } catch (Exception unused3) {
                        }
                    }
                }

                // Bumped even when the layout is unchanged or there is no session.
                PlaybackManager.stateVersion++;
                return kotlin.Unit.INSTANCE;
            }
            case 2:
                // Read at call time, so it reflects the latest config set by ChannelTask or
                // InitTask; AudioFocusHelper receives this task from InitTask.
                return PlaybackManager.config.audioFocusMode;
            case 3:
                return new A1.c_2(0);
            case 4:
                return 33554432;
            case 5:
                return new A1.c_2(2);
            default:
                return new A1.c_2(1);
        }
    }
}
