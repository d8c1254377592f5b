package app.audiofocus;

import android.app.Service;

import androidx.lifecycle.LifecycleOwner;

/**
 * An abstract Service that also implements LifecycleOwner and declares no members.
 */
public abstract class LifecycleBaseService extends Service implements LifecycleOwner {

}
