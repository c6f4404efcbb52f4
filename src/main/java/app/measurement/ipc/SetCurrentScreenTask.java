/*
 * Reports the current screen for an activity, sending the activity as a RemoteWrapper, a filtered
 * copy of the extras and the elapsedRealtime from construction.
 */
package app.measurement.ipc;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Task used to set the current screen and screen class (activity).
 */
public final class SetCurrentScreenTask extends ServiceTask {
    public final Bundle extras;
    public final Activity activity;
    public final ActivityHost host;

    public SetCurrentScreenTask(ActivityHost host, Bundle extras, Activity activity) {
        super(host.host, true);
        this.host = host;
        this.extras = extras;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        Bundle bundle = null;
        // Null extras send a null bundle; otherwise only the screen_service entry survives, and
        // only if it is a Bundle: extras with that Bundle plus "x" = 1 become just that Bundle
        // entry, while a String under the key gives an empty bundle.
        if (extras != null) {
            Bundle copy = new Bundle();
            String key = "com.google.app_measurement.screen_service";
            if (extras.containsKey(key)) {
                Object screenService = extras.get(key);
                if (screenService instanceof Bundle) {
                    copy.putBundle(key, (Bundle) screenService);
                }
            }
            bundle = copy;
        }
        ServiceInterface serviceInterface = this.host.host.service;
        Preconditions.checkNotNull(serviceInterface);
        serviceInterface.setCurrentScreen(new RemoteWrapper<>(activity), bundle, this.elapsedTime);
    }
}
