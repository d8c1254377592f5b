/*
 * Every lifecycle callback here is empty, and the constructor ignores its manager.
 */
package G0;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Stand-in for the cache manager's activity lifecycle callbacks (not served here). */
public final class a_2 implements Application.ActivityLifecycleCallbacks {
    public a_2(c_2 manager) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
