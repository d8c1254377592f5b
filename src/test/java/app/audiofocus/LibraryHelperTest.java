/*
 * Robolectric tests of LibraryHelper's helpers, several of them unrelated to audio focus. They
 * cover the session callback's answers to a connection and to custom commands, install logging,
 * cookie storage, and native library lookup in base and split APKs. They also cover the cache
 * manager singleton, package signatures, span-aware deletion around the cursor and preference
 * summaries. Each test builds its inputs in place, such as zip files in a temporary folder or
 * spans on a SpannableStringBuilder, and checks results by equality or identity.
 */
package app.audiofocus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import e0.A0_2;
import e0.E1_2;
import e0.I1_2;
import e0.w0_2;
import e0.y0;

import f0.C_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowLog;

public class LibraryHelperTest extends PluginTestBase {
    /**
     * Built with the same action string and an empty Bundle, so equality checks against the
     * commands the session grants match.
     */
    private static final E1_2 LIKE = new E1_2("com.example.mpv_audio_kit.LIKE", Bundle.EMPTY);

    /**
     * A fresh folder for each test holds the APK files that apk() writes.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void connectGrantsTheDefaultCommandsAndLike() {
        init("pauseAndResume", false);
        A0_2 session = PlaybackManager.session;
        w0_2 result = session.callback.b(session, new y0());
        // The grant must hold every command in w0_2.e plus LIKE, and must reuse the exact w0_2.f
        // object as the player commands.
        assertTrue(result.sessionCommands.a.containsAll(w0_2.e.a));
        assertTrue(result.sessionCommands.a.contains(LIKE));
        assertSame(w0_2.f, result.playerCommands);
    }

    @Test
    public void likeSendsTheEventAndOtherCommandsAreNotSupported() {
        init("pauseAndResume", false);
        A0_2 session = PlaybackManager.session;
        // LIKE answers 0. The like event is posted, so events is read only after idling.
        assertEquals(0, code(session.callback.e(session, new y0(), LIKE, Bundle.EMPTY)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Map.of("type", "like")), events);
        // An unknown custom command and both notSupported helpers all answer -6.
        assertEquals(-6, code(session.callback.e(session, new y0(), new E1_2("other", Bundle.EMPTY), Bundle.EMPTY)));
        assertEquals(-6, code(LibraryHelper.notSupported()));
        assertEquals(-6, code(LibraryHelper.notSupportedAsync()));
    }

    private static int code(ListenableFuture future) {
        // getUnchecked waits for the future, and a failed future surfaces as an unchecked
        // exception. The result must be an I1_2.
        return ((I1_2) Futures.getUnchecked(future)).resultCode;
    }

    @Test
    public void installLoggingIsSilentForType28() {
        // With type 28 neither call may log under ProfileInstaller. This also keeps the log
        // indexes 0 to 2 below for the three calls made with type 25.
        new LibraryHelper(28).f();
        new LibraryHelper(28).g(1, null);
        assertTrue(ShadowLog.getLogsForTag("ProfileInstaller").isEmpty());

        RuntimeException failure = new RuntimeException();
        LibraryHelper helper = new LibraryHelper(25);
        helper.f();
        helper.g(1, null);
        // The failure object must come back as the logged throwable.
        helper.g(7, failure);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs.get(0).msg);
        assertEquals("RESULT_INSTALL_SUCCESS", logs.get(1).msg);
        // Only the failed result logs at ERROR level.
        assertEquals(Log.ERROR, logs.get(2).type);
        assertEquals("RESULT_IO_EXCEPTION", logs.get(2).msg);
        assertSame(failure, logs.get(2).throwable);
    }

    @Test
    public void loggerFactoryGivesTheSharedNoOpLogger() {
        // An identity check: every name gets the one shared no-op logger.
        assertSame(org.slf4j.helpers.NOPLogger.NOP_LOGGER, new LibraryHelper(0).getLogger("any"));
    }

    @Test
    public void cookiesComeBackPerHost() {
        LibraryHelper store = new LibraryHelper(0);
        HttpUrl url = HttpUrl.get("https://a.example/login");
        List<Cookie> cookies = List.of(Cookie.parse(url, "id=1"));
        store.saveFromResponse(url, cookies);
        // Another path on the same host gets the saved list back; a different host gets an empty
        // list.
        assertEquals(cookies, store.loadForRequest(HttpUrl.get("https://a.example/other")));
        assertTrue(store.loadForRequest(HttpUrl.get("https://b.example/")).isEmpty());
    }

    @Test
    public void nativeLibraryLookupSearchesTheBaseThenTheSplitApks() throws Exception {
        // The base holds only arm64-v8a and the split only x86_64, so the lookup result shows
        // which APK matched.
        String base = apk("base.apk", "lib/arm64-v8a/libx.so");
        String split = apk("split.apk", "lib/x86_64/libx.so");
        context.getApplicationInfo().sourceDir = base;
        context.getApplicationInfo().splitSourceDirs = new String[]{split};
        // The paths come back with the base first, then the splits in order.
        assertArrayEquals(new String[]{base, split}, LibraryHelper.getApkPaths(context));

        // mips is in neither APK and x86_64 is only in the split, so the search passes over the
        // base and matches the split.
        C_2 found = LibraryHelper.findLibraryEntry(context, new String[]{"mips", "x86_64"}, "libx.so", new L.m_2());
        ZipFile zip = (ZipFile) found.k;
        assertEquals(split, zip.getName());
        assertEquals("lib/x86_64/libx.so", ((ZipEntry) found.l).getName());
        // closeQuietly closes the zip, as the IllegalStateException from size() shows, and accepts
        // null without throwing.
        LibraryHelper.closeQuietly(zip);
        LibraryHelper.closeQuietly(null);
        assertThrows(IllegalStateException.class, zip::size);

        // When no requested ABI is present, the result is null.
        assertNull(LibraryHelper.findLibraryEntry(context, new String[]{"mips"}, "libx.so", new L.m_2()));
        // Lists every ABI that has the library in any APK. The values are compared as sets, so
        // their order does not matter.
        assertEquals(Set.of("arm64-v8a", "x86_64"), Set.of(LibraryHelper.listNativeAbis(context, "libx.so")));
    }

    private String apk(String name, String entry) throws Exception {
        File file = folder.newFile(name);
        // try-with-resources closes the stream, which writes the zip's central directory before
        // ZipFile reads the file.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry(entry));
            out.closeEntry();
        }
        return file.getPath();
    }

    @Test
    public void cacheManagerIsMadeOnceFromTheFirstConfig() {
        // Reset first, so every run of this test starts from the same static state.
        G0.c_2.G = null;
        // A null config before any manager exists gives null.
        assertNull(LibraryHelper.createCacheManager(null));
        G0.b_2 config = new G0.b_2();
        config.a = context;
        G0.c_2 manager = LibraryHelper.createCacheManager(config);
        assertEquals("/storage/emulated/0/Android/data/app.audiofocus/cache", manager.p);
        G0.b_2 other = new G0.b_2();
        other.a = context;
        other.e = "/other";
        // Once made, the same manager is returned for any later config, even one with a different
        // e, and for null.
        assertSame(manager, LibraryHelper.createCacheManager(other));
        assertSame(manager, LibraryHelper.createCacheManager(null));
    }

    @Test
    public void signingSignaturesOfAnInstalledPackage() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "other.app";
        info.signatures = new Signature[]{new Signature("0102")};
        shadowOf(context.getPackageManager()).installPackage(info);
        LibraryHelper helper = new LibraryHelper(0);
        // The returned array must equal the installed signatures. An unknown package raises
        // NameNotFoundException rather than returning null.
        assertArrayEquals(info.signatures, helper.getSigningSignatures(context.getPackageManager(), "other.app"));
        assertThrows(PackageManager.NameNotFoundException.class, () -> helper.getSigningSignatures(context.getPackageManager(), "missing.app"));
    }

    @Test
    public void spansAroundTheCursorAreDeletedWhole() {
        // "ab" + span over "cd" + "ef", cursor after "c": one char back reaches into the span.
        SpannableStringBuilder text = spanned("abcdef", 2, 4, 3);
        // The cursor is at 3, and one back with none ahead covers 2 to 3. That overlaps the span
        // on 2 to 4, so all of "cd" is removed.
        assertTrue(LibraryHelper.deleteSpansAroundCursor(connection(), text, 1, 0, false));
        assertEquals("abef", text.toString());

        // A surrogate pair counts as one code point: two back from the end reach the span on "b",
        // two chars back do not.
        text = spanned("ab\uD83D\uDE00", 1, 2, 4);
        // The length is 4 and the cursor is at 4. Two chars back reach only index 2, which is
        // clear of the span ending at 2, so the call returns false. Two code points back reach
        // index 1, and the deletion removes 1 to 4.
        assertFalse(LibraryHelper.deleteSpansAroundCursor(connection(), text, 2, 0, false));
        assertTrue(LibraryHelper.deleteSpansAroundCursor(connection(), text, 2, 0, true));
        assertEquals("a", text.toString());

        // A broken pair leaves the text as it is.
        text = spanned("a\uDE00bc", 0, 1, 2);
        // The cursor is at 2, and one code point back lands on the lone low surrogate at index 1,
        // so nothing is removed.
        assertFalse(LibraryHelper.deleteSpansAroundCursor(connection(), text, 1, 0, true));
        assertEquals("a\uDE00bc", text.toString());

        // No span in range: nothing is deleted.
        text = spanned("abcdef", 5, 6, 2);
        // One each way from cursor 2 covers 1 to 3, which falls short of the span at 5 to 6.
        assertFalse(LibraryHelper.deleteSpansAroundCursor(connection(), text, 1, 1, false));
        assertEquals("abcdef", text.toString());
    }

    private static SpannableStringBuilder spanned(String text, int spanStart, int spanEnd, int cursor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges.
        // The cursor is then set as a collapsed selection.
        builder.setSpan(new P.w_2(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Selection.setSelection(builder, cursor);
        return builder;
    }

    private static R.b_2 connection() {
        // The helper is handed this connection; only its two batch-edit calls are overridden, and
        // each returns true.
        return new R.b_2() {
            public boolean beginBatchEdit() {
                return true;
            }

            public boolean endBatchEdit() {
                return true;
            }
        };
    }

    @Test
    public void summaryIsTheValueOrTheNotSetString() {
        // Both types give "Not set" for a preference with no value.
        assertEquals("Not set", new LibraryHelper(26).getSummaryText(new EditTextPreference(context)));
        assertEquals("Not set", new LibraryHelper(0).getSummaryText(new ListPreference(context)));
        EditTextPreference text = new EditTextPreference(context);
        text.setText("Kitchen");
        // An edit-text value is shown as it is.
        assertEquals("Kitchen", new LibraryHelper(26).getSummaryText(text));
        ListPreference list = new ListPreference(context);
        list.setEntries(new CharSequence[] {"Low", "High"});
        list.setEntryValues(new CharSequence[] {"0", "1"});
        list.setValue("1");
        // A list shows the entry at the value's index: "1" is index 1, so the summary is "High".
        assertEquals("High", new LibraryHelper(0).getSummaryText(list));
        // Type 26 with a ListPreference throws ClassCastException, so the type must match the kind
        // of preference passed.
        assertThrows(ClassCastException.class, () -> new LibraryHelper(26).getSummaryText(new ListPreference(context)));
    }
}
