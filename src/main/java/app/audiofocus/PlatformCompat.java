/*
 * Static one-call wrappers around platform APIs from newer API levels: audio focus requests,
 * notification channels and receiver registration flags. Each wrapper makes a single call and
 * returns its result. Callers such as AudioFocusListener invoke them inside Build.VERSION checks.
 */
package app.audiofocus;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public abstract class PlatformCompat {
    public static void abandonFocusRequest(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder() {
        // Asks for full AUDIOFOCUS_GAIN, not a transient or ducking gain.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    public static AudioFocusRequest.Builder withDelayedFocusGain(AudioFocusRequest.Builder builder) {
        // With delayed gain accepted, a request can be granted later through the focus listener
        // instead of being refused outright.
        return builder.setAcceptsDelayedFocusGain(true);
    }

    public static AudioFocusRequest.Builder withoutPauseWhenDucked(AudioFocusRequest.Builder builder) {
        // Lets the system lower this app's volume itself when another app ducks it, instead of
        // expecting the app to pause.
        return builder.setWillPauseWhenDucked(false);
    }

    public static NotificationChannel createAppUpdateChannel() {
        // Low importance channels make no sound.
        return new NotificationChannel("appUpdate", "AppUpdate", NotificationManager.IMPORTANCE_LOW);
    }

    public static void enableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    public static PendingIntent getForegroundServicePendingIntent(Context context, Intent intent, int flags) {
        return PendingIntent.getForegroundService(context, 0, intent, flags);
    }

    public static void registerReceiverNotExported(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // RECEIVER_NOT_EXPORTED accepts only broadcasts from this app or the system. The exported
        // flags exist from API 33.
        context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerReceiverExported(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Also accepts broadcasts sent by other apps.
        context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public static void noOp() {
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        // Stores the given value in colorMode as is, with no checking.
        configuration.colorMode = colorMode;
    }

    public static void showBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(true);
    }

    /**
     * Returns the current sticky broadcast matching the filter, or null if there is none. The
     * receiver is registered not exported.
     */
    public static Intent registerStickyReceiver(Context context, MediaReceiver mediaReceiver, IntentFilter intentFilter) {
        return context.registerReceiver(mediaReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The parameters are in the order (name, id), the reverse of the NotificationChannel
     * constructor's (id, name), so callers must pass them in this method's order.
     */
    public static NotificationChannel createChannel(CharSequence name, String id) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
    }
}
