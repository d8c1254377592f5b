package app.audiofocus;

import android.app.Service;

import androidx.lifecycle.t_2;

/**
 * An abstract Service that also implements t_2 and declares no members.
 */
public abstract class LifecycleBaseService extends Service implements t_2 {

}
