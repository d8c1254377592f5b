/*
 * Sets up playback from three maps. It parses config, metadata and playback into PlaybackManager
 * and marks it initialised. When a Context is available it also creates the player, the session,
 * the AudioFocusHelper and a controller future for LifecycleBaseService. Each object is created
 * only while its PlaybackManager field is still null, so a repeat run reparses state and keeps the
 * existing objects. It always ends by dispatching SessionTask(1) and requesting focus if the
 * parsed playback is playing. Without a Context only the parsing, the refresh and the focus check
 * run, and the focus check finds no helper.
 */
package app.audiofocus;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import e0.A0_2;
import e0.K0_2;
import e0.K1_2;
import e0.t0_2;
import e0.w_2;
import e0.y_2;
import e0.z_2;

import f0.C_2;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class InitTask implements kotlin.jvm.functions.Function0 {
    public final Map configMap;
    public final Map metadataMap;
    public final Map playbackMap;

    public InitTask(Map configMap, Map metadataMap, Map playbackMap) {
        this.configMap = configMap;
        this.metadataMap = metadataMap;
        this.playbackMap = playbackMap;
    }

    @Override
    public final Object invoke() {
        PlaybackManager.config = PlaybackManager.parseConfig(this.configMap);
        PlaybackManager.metadata = PlaybackManager.parseMetadata(this.metadataMap);
        PlaybackManager.playback = PlaybackManager.parsePlayback(this.playbackMap);
        // A fresh init discards any seek still waiting to be matched by a playback report.
        PlaybackManager.pendingSeekPositionMs = null;
        PlaybackManager.initialized = true;

        Context context = PlaybackManager.context;
        if (context != null) {
            if (PlaybackManager.player == null) {
                // The player is bound to the main looper whatever thread runs this task.
                Looper mainLooper = Looper.getMainLooper();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mainLooper, "getMainLooper(...)");
                PlaybackManager.player = new SessionPlayer(mainLooper);
            }
            if (PlaybackManager.session == null) {
                // The app's launch intent, if any, becomes the session's PendingIntent.
                // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent with refreshed
                // extras, and FLAG_IMMUTABLE keeps others from changing it.
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                PendingIntent activity = null;
                if (launchIntent != null) {
                    activity = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                }

                SessionPlayer player = PlaybackManager.player;
                kotlin.jvm.internal.Intrinsics.checkNotNull(player);
                t0_2 builder = new t0_2(context, player);

                // Session callbacks go to the single shared PlaybackManager.sessionCallback.
                builder.d = PlaybackManager.sessionCallback;

                if (activity != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) o0.a_2.j(activity.isActivity());
                    builder.e = activity;
                }

                o0.a_2.o(!builder.n);
                builder.n = true;

                Context builderContext = builder.a;
                int maxBitmapSize = K0_2.D.get();
                // Before API 27 the bitmap size limit is raised to at least 320 dp in pixels. On a
                // density-3.0 screen that is 960 px, which is used only if larger than the value
                // read from K0_2.D.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                    maxBitmapSize = Math.max(maxBitmapSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320.0f, builderContext.getResources().getDisplayMetrics()));
                }

                c0.b_2 bitmapLoader = builder.h;
                // With no loader set, a new one is built from U0.e_2 options carrying the size
                // limit. An existing loader is wrapped with the limit instead.
                if (bitmapLoader == null) {
                    U0.e_2 loaderOptions = new U0.e_2(builderContext);
                    loaderOptions.j = maxBitmapSize;
                    loaderOptions.k = true;
                    builder.h = new d0.i_2(loaderOptions);
                } else {
                    builder.h = new C.j(bitmapLoader, maxBitmapSize);
                }

                // Only on API 29 is an extra wrapper added. It uses two sizes that are computed
                // once and then cached in the shared t0_2.o reference for later sessions.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    c0.b_2 currentLoader = builder.h;
                    AtomicReference atomicReference = t0_2.o;
                    W0.a_2 sizes = (W0.a_2) atomicReference.get();
                    if (sizes == null) {
                        Display defaultDisplay = builderContext.getSystemService(WindowManager.class).getDefaultDisplay();
                        Point point = new Point();
                        defaultDisplay.getSize(point);
                        Point realPoint = new Point();
                        defaultDisplay.getRealSize(realPoint);
                        int realHeight = realPoint.y;
                        int realWidth = realPoint.x;
                        // Display size in the other orientation.
                        Point rotatedPoint = new Point(realHeight - (realWidth - point.x), realWidth - (realHeight - point.y));
                        // Each size is one sixth of the larger side. An app area of 1080x2200
                        // gives max(180, 366) = 366. With a real size of 1080x2340, the rotated
                        // point is (2340, 940), giving max(390, 156) = 390.
                        int max = Math.max(point.x / 6, point.y / 6);
                        int rotatedMax = Math.max(rotatedPoint.x / 6, rotatedPoint.y / 6);
                        sizes = new W0.a_2(new int[]{max, rotatedMax});
                        atomicReference.set(sizes);
                    }
                    builder.h = new C_2(currentLoader, 20, sizes);
                }
                // Every path ends with one more C_2 wrapped around whichever loader was chosen
                // above.
                builder.h = new C_2(builder.h);

                PlaybackManager.session = new A0_2(builder.a, builder.c, builder.b, builder.e, builder.j, builder.k, builder.l, builder.d, builder.f, builder.g, builder.h, builder.i, builder.m);
            }
        }

        if (context != null && PlaybackManager.audioFocusHelper == null) {
            // SessionTask(2), when invoked, returns the focus mode from whatever config
            // PlaybackManager holds at that moment. Events go out through EventForwarder(0).
            PlaybackManager.audioFocusHelper = new AudioFocusHelper(context, PlaybackManager.mainHandler, new SessionTask(2), new EventForwarder(0));
        }

        if (context != null) {
            // Starting the service can throw, for example where background starts are not allowed.
            // Any exception is ignored and setup continues.
            try {
                Intent intent = new Intent(context, LifecycleBaseService.class);
                context.startService(intent);
            } catch (Exception unused) {
            }

            if (PlaybackManager.controllerFuture == null) {
                ComponentName name = new ComponentName(context, LifecycleBaseService.class);
                K1_2 token = new K1_2(context, name);
                LibraryHelper listener = new LibraryHelper(25);
                Looper looper = Looper.myLooper();
                // Uses the calling thread's looper when it has one, otherwise the main looper. The
                // controller and its future are bound to that looper.
                Looper applicationLooper = looper == null ? Looper.getMainLooper() : looper;
                z_2 future = new z_2(applicationLooper);
                C_2 controllerBitmapLoader;
                // A bitmap loader is given to the controller only when token.a.b() is true;
                // otherwise null is passed.
                if (token.a.b()) {
                    U0.e_2 loaderOptions = new U0.e_2(context);
                    d0.i_2 baseLoader = new d0.i_2(loaderOptions);
                    controllerBitmapLoader = new C_2(baseLoader);
                } else {
                    controllerBitmapLoader = null;
                }
                y_2 controller = new y_2(context, token, listener, applicationLooper, future, controllerBitmapLoader);
                // The controller is connected on a handler for that looper. PlaybackManager keeps
                // only the future, which SessionTask(0) later cancels or uses to release the
                // controller.
                c0.m_2.g(new Handler(applicationLooper), new w_2(future, controller, 0));
                PlaybackManager.controllerFuture = future;
            }
        }

        PlaybackManager.dispatch(new SessionTask(1));

        // Checked after the refresh, so a playback that starts out playing asks for focus once the
        // helper exists.
        if (PlaybackManager.playback.playing) {
            AudioFocusHelper audioFocusHelper = PlaybackManager.audioFocusHelper;
            if (audioFocusHelper != null) {
                audioFocusHelper.requestFocus();
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
