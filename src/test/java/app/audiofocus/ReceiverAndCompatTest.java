/*
 * Robolectric tests for MediaReceiver, which behaves according to its kind number, and for
 * PlatformCompat's wrappers. Kind 3 forwards media buttons and kind 1 finishes a WebViewActivity
 * on "close action". Kind 2 hands work to an executor and kind 9 runs its owner directly. Each
 * test builds the receiver with the owner its kind expects and checks the resulting side effect.
 */
package app.audiofocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.view.KeyEvent;

import e0.K0_2;

import io.flutter.plugins.urllauncher.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReceiverAndCompatTest extends PluginTestBase {
    @Test
    public void mediaButtonGoesToTheSession() {
        init("pauseAndResume", false);
        K0_2 session = PlaybackManager.session.a;
        MediaReceiver receiver = new MediaReceiver(session.h, 3);
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        // Of the three intents, only the last has both the media-button action and a key event, so
        // exactly one event must reach the session.
        receiver.onReceive(context, new Intent("other").putExtra(Intent.EXTRA_KEY_EVENT, key));
        receiver.onReceive(context, new Intent(Intent.ACTION_MEDIA_BUTTON));
        receiver.onReceive(context, new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, key));
        assertEquals(1, session.mediaButtonEvents.size());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, session.mediaButtonEvents.get(0).getKeyCode());
    }

    @Test
    public void closeActionFinishesTheWebView() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).create().get();
        MediaReceiver receiver = new MediaReceiver(activity, 1);
        // Any action other than "close action" leaves the activity running.
        receiver.onReceive(context, new Intent("other"));
        assertFalse(activity.isFinishing());
        receiver.onReceive(context, new Intent("close action"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherKindsRunTheirOwnersTasks() {
        List<String> ran = new ArrayList<>();
        List<Runnable> executed = new ArrayList<>();
        // Kind 2 does not run the task itself: the task goes to the executor, captured in
        // executed, and runs only when that is run.
        new MediaReceiver(new e0.b_2(executed::add, () -> ran.add("task")), 2).onReceive(context, new Intent());
        assertTrue(ran.isEmpty());
        executed.get(0).run();
        // Kind 9 runs its owner at once, so "g" follows "task".
        new MediaReceiver((i.q) () -> ran.add("g"), 9).onReceive(context, new Intent());
        assertEquals(List.of("task", "g"), ran);
    }

    @Test
    public void shareAuthorityFromTheContext() {
        // The expected authority is the context's package name followed by
        // .flutter.share_provider.
        assertEquals("app.audiofocus.flutter.share_provider", new ChannelTask(new d1.a_2(context, null), 4).invoke());
    }

    @Test
    public void platformWrappers() {
        NotificationChannel update = PlatformCompat.createAppUpdateChannel();
        assertEquals("appUpdate", update.getId());
        assertEquals("AppUpdate", update.getName());
        // The arguments are the name first, then the id.
        NotificationChannel channel = PlatformCompat.createChannel("Name", "id");
        assertEquals("id", channel.getId());
        assertEquals("Name", channel.getName());
        assertEquals(2, channel.getImportance());
        PlatformCompat.enableLights(channel);
        assertTrue(channel.shouldShowLights());
        // The badge is turned off first so the check shows that showBadge turned it back on.
        channel.setShowBadge(false);
        PlatformCompat.showBadge(channel);
        assertTrue(channel.canShowBadge());

        Configuration configuration = new Configuration();
        PlatformCompat.setColorMode(configuration, Configuration.COLOR_MODE_HDR_YES);
        assertEquals(Configuration.COLOR_MODE_HDR_YES, configuration.colorMode);

        Intent service = new Intent(context, LifecycleBaseService.class);
        // The pending intent must target a foreground service.
        PendingIntent pending = PlatformCompat.getForegroundServicePendingIntent(context, service, PendingIntent.FLAG_IMMUTABLE);
        assertTrue(shadowOf(pending).isForegroundService());

        Intent sticky = new Intent("sticky");
        context.sendStickyBroadcast(sticky);
        // Registering returns the sticky intent that was sent just before.
        assertEquals("sticky", PlatformCompat.registerStickyReceiver(context, new MediaReceiver(null, 0), new IntentFilter("sticky")).getAction());
        MediaReceiver receiver = new MediaReceiver(null, 0);
        PlatformCompat.registerReceiverNotExported(context, receiver, new IntentFilter("x"));
        // The receiver is at index 1 because the sticky registration above took index 0.
        assertSame(receiver, shadowOf(context).getRegisteredReceivers().get(1).getBroadcastReceiver());
    }
}
