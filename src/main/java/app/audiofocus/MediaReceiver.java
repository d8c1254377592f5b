/*
 * One BroadcastReceiver type that serves several roles, chosen by kind, with target cast to the
 * object each role acts on. Kind 0 reacts to audio becoming noisy. Kind 1 closes a WebViewActivity
 * on "close action". Kind 2 queues work on the target's executor. Kind 3 passes media-button key
 * events to a session. Every other kind calls g() on the target.
 */
package app.audiofocus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import e0.a1_2;

import f0.C_2;

import io.flutter.plugins.urllauncher.WebViewActivity;

import java.util.Objects;

public final class MediaReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public MediaReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                AudioFocusHelper audioFocusHelper = (AudioFocusHelper) this.target;
                // Null intents and other actions are ignored. On becoming-noisy, the resume flag
                // is cleared before "pause" is sent, so a later focus gain in AudioFocusListener
                // will not send "play".
                String action = intent != null ? intent.getAction() : null;
                if (kotlin.jvm.internal.Intrinsics.areEqual(action, AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                    audioFocusHelper.resumeOnFocusGain = false;
                    audioFocusHelper.eventSink.f(kotlin.collections.MapsKt.mapOf(new kotlin.Pair("type", "pause")));
                    return;
                }
                return;
            }
            case 1:
                if (!"close action".equals(intent.getAction())) return;
                ((WebViewActivity) this.target).finish();
                return;
            case 2: {
                e0.b_2 owner = (e0.b_2) this.target;
                owner.c.execute(new e0.a_2(owner, 2));
                return;
            }
            case 3:
                if (Objects.equals(intent.getAction(), Intent.ACTION_MEDIA_BUTTON)) {
                    // Media-button intents without a KeyEvent extra are ignored.
                    KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                    if (keyEvent != null) {
                        // The session is reached through fields of the target and given the key
                        // event unchanged.
                        f0.n_2 mediaSessionImpl = (f0.n_2) ((C_2) ((a1_2) this.target).m.l).k;
                        mediaSessionImpl.a.dispatchMediaButtonEvent(keyEvent);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((i.q) this.target).g();
                return;
        }
    }
}
