/*
 * Bundles unrelated callback implementations and static helpers in one class, and the int type
 * fixed at construction selects the branch taken in f, g and getSummaryText. getApkPaths lists the
 * app's base and split APK paths, which findLibraryEntry and listNativeAbis scan for native
 * libraries stored as lib/<abi>/<name> zip entries. The cookie callbacks store and read per-host
 * lists in the static map Q0.d_2.b, so every instance sees the same cookies. The remaining methods
 * answer the LIKE custom command, build a process-wide G0.c_2 singleton, delete text around a
 * collapsed cursor together with whole w_2 spans, and supply preference summaries.
 */
package app.audiofocus;

import F.B_2;

import P.w_2;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import a0.X_2;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import e0.A0_2;
import e0.E1_2;
import e0.F1_2;
import e0.I1_2;
import e0.v0_2;
import e0.w0_2;
import e0.y0;

import f0.C_2;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Implements five callback interfaces at once, so each instance answers for all of them and only
 * the methods that switch on type behave differently per instance.
 */
public class LibraryHelper implements v0_2, org.slf4j.ILoggerFactory, B_2, okhttp3.CookieJar, h0.d_2 {

    /**
     * Read by f, g and getSummaryText: 28 makes f and g do nothing, and 26 makes getSummaryText
     * treat its argument as an EditTextPreference.
     */
    public final int type;

    public static LibraryHelper firstInstance;

    public static LibraryHelper secondInstance;

    public static LibraryHelper thirdInstance;

    public static String emptyValue;
    static {
        emptyValue = "";
    }

    public static String defaultValueP;
    static {
        defaultValueP = "0";
    }

    public static String defaultValueK;
    static {
        defaultValueK = "0";
    }

    public static String defaultValueN;
    static {
        defaultValueN = "0";
    }

    public static String defaultValueM;
    static {
        defaultValueM = "0";
    }

    public static String defaultValueL;
    static {
        defaultValueL = "0";
    }

    public static String defaultValueQ;
    static {
        defaultValueQ = "0";
    }

    public static String defaultValueR;
    static {
        defaultValueR = "0";
    }

    public static String defaultValueO;
    static {
        defaultValueO = "0";
    }

    public LibraryHelper(int type) {
        this.type = type;
    }

    /**
     * For any type other than 28 this only writes one fixed debug line under the ProfileInstaller
     * tag.
     */
    @Override
    public void f() {
        switch (this.type) {
            case 28: {
                break;
            }
            default: {
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                break;
            }
        }
    }

    /**
     * Ignores name and always hands back the shared no-op logger, so anything logged through this
     * factory is dropped.
     */
    @Override
    public org.slf4j.Logger getLogger(String name) {
        return org.slf4j.helpers.NOPLogger.NOP_LOGGER;
    }

    /**
     * Allows the LIKE command on top of the commands copied from w0_2.e, and passes w0_2.f through
     * unchanged.
     */
    @Override
    public w0_2 b(A0_2 session, y0 controller) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(session, "session");
        F1_2 defaultCommands = w0_2.e;
        // Copying into a new HashSet leaves the set held by w0_2.e untouched when LIKE is added.
        HashSet commands = new HashSet(defaultCommands.a);
        E1_2 likeCommand = new E1_2("com.example.mpv_audio_kit.LIKE", Bundle.EMPTY);
        commands.add(likeCommand);
        F1_2 sessionCommands = new F1_2(commands);
        X_2 playerCommands = w0_2.f;
        return new w0_2(sessionCommands, playerCommands, null, null);
    }

    /**
     * Each call replaces whatever list is already stored for the host rather than merging the new
     * cookies into it.
     */
    @Override
    public void saveFromResponse(okhttp3.HttpUrl target, List list) {
        // Entries are keyed by target.host() in a shared static map, so targets with equal host
        // share one list.
        Q0.d_2.b.put(target.host(), list);
    }

    @Override
    public List loadForRequest(okhttp3.HttpUrl target) {
        List list = (List) Q0.d_2.b.get(target.host());
        // The empty list made for an unknown host is not put in the map, so a later save for that
        // host is unaffected.
        if (list == null) {
            list = new ArrayList();
        }
        return list;
    }

    @Override
    public ListenableFuture e(A0_2 session, y0 controller, E1_2 command, Bundle args) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(session, "session");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "controller");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "args");
        // Only an exact action match counts; every other command completes immediately with
        // I1_2(-6), the same value notSupported and notSupportedAsync return.
        if (kotlin.jvm.internal.Intrinsics.areEqual(command.b, "com.example.mpv_audio_kit.LIKE")) {
            EventDispatcher.send(kotlin.collections.MapsKt.mapOf(new kotlin.Pair("type", "like")));
            return Futures.immediateFuture(new I1_2(0));
        }
        return Futures.immediateFuture(new I1_2(-6));
    }

    /**
     * Maps result codes 1 to 8, 10 and 11 to their names; 9 and any other code log an empty
     * message.
     */
    @Override
    public void g(int result, Object data) {
        switch (this.type) {
            case 28: {
                break;
            }
            default: {
                String message;
                switch (result) {
                    case 1:
                        message = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        message = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        message = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        message = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        message = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        message = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    default:
                        message = "";
                        break;
                }

                // Codes 6, 7 and 8 go to the error log with data cast to Throwable, so for them
                // data must be a Throwable or null, or the cast throws ClassCastException.
                if (result != 6 && result != 7 && result != 8) {
                    Log.d("ProfileInstaller", message);
                    break;
                }
                Log.e("ProfileInstaller", message, ((Throwable) data));
                break;
            }
        }
    }

    /**
     * Returns the first APK entry found for libraryName under one of the given ABIs, with the open
     * ZipFile kept in field k and the entry in field l; it returns null when no APK holds a match,
     * including when abis is empty.
     */
    public static C_2 findLibraryEntry(Context context, String[] abis, String libraryName, L.m_2 logger) {
        ZipFile zipFile;
        String[] apkPaths = getApkPaths(context);
        int length = apkPaths.length;
        int apkIndex = 0;
        while (true) {
            zipFile = null;
            if (apkIndex >= length) {
                break;
            }
            String apkPath = apkPaths[apkIndex];
            int searchAttempts = 0;
            int openAttempts = 0;
            // up to five attempts to open the APK
            while (true) {
                if (openAttempts >= 5) {
                    break;
                }
                try {
                    // Each APK gets up to five open attempts, and an APK that never opens is skipped.
                    zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
                    break;
                } catch (IOException unused) {
                    openAttempts++;
                }
            }
            if (zipFile != null) {
                while (true) {
                    if (searchAttempts >= 5) {
                        break;
                    }
                    // ABIs are tried in array order, so an earlier ABI wins when an APK holds
                    // several; with separator '/', ABI arm64-v8a and name libfoo.so the path is
                    // lib/arm64-v8a/libfoo.so.
                    for (String abi : abis) {
                        char c = File.separatorChar;
                        String entryPath = "lib" + c + abi + c + libraryName;
                        logger.z("Looking for %s in APK %s...", new Object[]{entryPath, apkPath});
                        ZipEntry entry = zipFile.getEntry(entryPath);
                        if (entry != null) {
                            // The zip is deliberately left open here, because the returned object
                            // holds it and whoever receives it must close it.
                            C_2 result = new C_2(7, false);
                            result.k = zipFile;
                            result.l = entry;
                            return result;
                        }
                    }
                    searchAttempts++;
                }
                // Reached only when no ABI matched in this APK, so the zip is closed before the
                // next path is tried.
                try {
                    zipFile.close();
                } catch (IOException unused2) {
                }
            }
            apkIndex++;
        }

        return null;
    }

    /**
     * Ignores a null argument and swallows only IOException; any other exception from close still
     * propagates.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    private final void onInitEmpty() {
    }

    private final void onResultEmpty(int i, Object obj) {
    }

    /**
     * Returns the process-wide G0.c_2, building it from config on the first call; later calls
     * ignore config entirely.
     */
    public static G0.c_2 createCacheManager(G0.b_2 config) {
        G0.c_2 instance;
        // Before the singleton exists a null config yields null instead of an instance.
        if (G0.c_2.G == null) {
            if (config == null) {
                return null;
            }
            G0.c_2 manager = new G0.c_2();
            Application application = config.a;
            manager.j = application;
            manager.l = config.b;
            manager.m = config.c;
            manager.n = config.d;
            manager.k = Integer.MIN_VALUE;
            manager.o = "";
            String str = config.e;
            // With no cache path configured, a package named x.y gets
            // /storage/emulated/0/Android/data/x.y/cache.
            if (str == null) {
                str = String.format("/storage/emulated/0/Android/data/%s/cache", application.getPackageName());
            }
            manager.p = str;
            manager.q = config.f;
            manager.r = config.g;
            manager.s = config.h;
            manager.t = config.i;
            manager.u = null;
            manager.v = config.j;
            manager.w = config.k;
            manager.x = config.l;
            manager.y = config.m;
            manager.z = config.n;
            manager.A = config.o;
            manager.B = config.p;
            manager.C = config.q;
            manager.D = config.r;
            manager.E = config.s;
            // The lifecycle callbacks are registered only once, because this block runs only while
            // G0.c_2.G is still null.
            application.registerActivityLifecycleCallbacks(new G0.a_2(manager));
            G0.c_2.G = manager;
        }
        instance = G0.c_2.G;
        kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
        return instance;
    }

    public Signature[] getSigningSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when the package is absent.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    /**
     * Both helpers complete at once with a fresh I1_2(-6) and do no work.
     */
    public static ListenableFuture notSupported() {

        return Futures.immediateFuture(new I1_2(-6));
    }

    public static ListenableFuture notSupportedAsync() {
        return Futures.immediateFuture(new I1_2(-6));
    }

    /**
     * Returns false and changes nothing unless editable is non-null, both lengths are non-negative
     * and the selection is a collapsed cursor; otherwise it widens the range around the cursor to
     * cover whole w_2 spans and deletes it.
     */
    public static boolean deleteSpansAroundCursor(R.b_2 inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // A non-collapsed selection or a missing cursor (-1) falls through to the final return
            // false.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                if (inCodePoints) {
                    // walk back over beforeLength code points; -1 marks a broken surrogate pair
                    int remainingBefore = Math.max(beforeLength, 0);
                    int length = editable.length();
                    startSearch: {
                        // A cursor outside 0..length skips the walk and reaches the -1 assignment
                        // below, which makes the method return false.
                        if (selectionStart >= 0 && length >= selectionStart && remainingBefore >= 0) {
                            invalidStart: while (true) {
                                boolean waitingForHigh = false;
                                while (true) {
                                    // Trace: pair at indices 1 and 2, cursor 3, beforeLength 1;
                                    // index 2 is low, index 1 is high, the count reaches 0 and
                                    // start becomes 1.
                                    if (remainingBefore == 0) {
                                        break startSearch;
                                    }
                                    // Running past the text start with count left clamps start to
                                    // 0, unless a low surrogate still awaits its high half.
                                    if (--selectionStart < 0) {
                                        if (waitingForHigh) {
                                            break invalidStart;
                                        }
                                        selectionStart = 0;
                                        break startSearch;
                                    }
                                    char charAt = editable.charAt(selectionStart);
                                    if (waitingForHigh) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break invalidStart;
                                        }
                                        remainingBefore--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingBefore--;
                                        continue;
                                    }
                                    // A high surrogate seen while no pair is open has no low half
                                    // after it, so the range is rejected.
                                    if (Character.isHighSurrogate(charAt)) {
                                        break invalidStart;
                                    }
                                    waitingForHigh = true;
                                }
                            }
                        }
                        selectionStart = -1;
                    }
                    // walk forward over afterLength code points; -1 marks a broken surrogate pair
                    int remainingAfter = Math.max(afterLength, 0);
                    end = editable.length();
                    endSearch: {
                        // The forward walk mirrors the backward one: a high surrogate advances and
                        // waits for a low one, and a lone low surrogate is rejected.
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            invalidEnd: while (true) {
                                boolean waitingForLow = false;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        end = selectionEnd;
                                        break endSearch;
                                    }
                                    // Reaching the text end with count left keeps end equal to the
                                    // text length, which clamps the range, unless a pair is half
                                    // read.
                                    if (selectionEnd >= end) {
                                        if (waitingForLow) {
                                            break invalidEnd;
                                        }
                                        break endSearch;
                                    }
                                    char charAt = editable.charAt(selectionEnd);
                                    if (waitingForLow) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break invalidEnd;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(charAt)) {
                                        break invalidEnd;
                                    }
                                    selectionEnd++;
                                    waitingForLow = true;
                                }
                            }
                        }
                        end = -1;
                    }
                    if (selectionStart == -1 || end == -1) {
                        return false;
                    }
                } else {
                    // Counts plain chars and clamps to the text: cursor 5, beforeLength 2,
                    // afterLength 10, length 8 gives the range 3 to 8.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                // With no w_2 span in the range nothing is deleted and the method returns false,
                // even though the range itself was valid.
                w_2[] spans = editable.getSpans(selectionStart, end, w_2.class);
                if (spans != null && spans.length > 0) {
                    for (w_2 span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // Each span stretches the range to its own bounds: a span from 2 to 4
                        // turns the range 3 to 8 into 2 to 8.
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    int deleteStart = Math.max(selectionStart, 0);
                    int deleteEnd = Math.min(end, editable.length());
                    // The deletion sits inside one batch edit on inputConnection, so the editor
                    // sees a single change.
                    inputConnection.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    inputConnection.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The caller must pass an EditTextPreference when type is 26 and a ListPreference otherwise,
     * or the cast throws ClassCastException; null or empty text falls back to string resource
     * 2131624028.
     */
    public CharSequence getSummaryText(Preference preference) {
        switch (this.type) {
            case 26:
                EditTextPreference editTextPreference = (EditTextPreference) preference;
                if (TextUtils.isEmpty(editTextPreference.getText())) {
                    return editTextPreference.j.getString(2131624028);
                }
                return editTextPreference.getText();
            default:
                ListPreference listPreference = (ListPreference) preference;
                if (TextUtils.isEmpty(listPreference.getEntry())) {
                    return listPreference.j.getString(2131624028);
                }
                return listPreference.getEntry();
        }
    }

    /**
     * Both scroll callbacks are empty, so scroll events reaching this object have no effect.
     */
    @Override
    public void onScrollProgress(int i, int i2, int i4, int i6) {
    }

    @Override
    public void onScrollLimit(int i, int i2, int i4, boolean z) {
    }

    /**
     * The base APK always comes first and split APKs follow in their listed order, so two splits
     * give an array of three paths.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;

        if (splitSourceDirs != null && splitSourceDirs.length != 0) {
            String[] paths = new String[splitSourceDirs.length + 1];
            paths[0] = applicationInfo.sourceDir;
            System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.length);
            return paths;
        } else {
            String[] paths = new String[1];
            paths[0] = applicationInfo.sourceDir;
            return paths;
        }
    }

    /**
     * Returns every distinct ABI folder in any APK that holds libraryName, in no set order, and an
     * empty array when none do.
     */
    public static String[] listNativeAbis(Context context, String libraryName) {
        HashSet abis = new HashSet();
        // With separator '/' and name libfoo.so the pattern is lib/([^\/]*)/libfoo.so, so group 1
        // is a single folder name and the whole entry name must match.
        Pattern pattern = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libraryName);
        for (String apkPath : getApkPaths(context)) {
            ZipFile zipFile;
            try {
                // Unlike findLibraryEntry, each APK gets one open attempt, and one that fails is
                // skipped.
                zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
            } catch (IOException unused) {
                continue;
            }
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                Matcher matcher = pattern.matcher(entries.nextElement().getName());
                if (matcher.matches()) {
                    abis.add(matcher.group(1));
                }
            }
            try {
                zipFile.close();
            } catch (IOException unused) {
            }
        }
        // The HashSet drops an ABI found in more than one APK, so each name appears once.
        return (String[]) abis.toArray(new String[abis.size()]);
    }
}
