package io.flutter.plugins.urllauncher;

import android.app.Activity;

/** Stand-in for the Flutter URL launcher's web view activity (not served here). */
public class WebViewActivity extends Activity {
}
