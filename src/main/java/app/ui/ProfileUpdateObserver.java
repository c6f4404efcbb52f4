/*
 * Lifecycle observer for the outcome of a profile update on ProfileEditActivity. It turns each
 * emitted ItemProfile into a toast and, when the update succeeds, starts a follow-up coroutine.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.util.ToastHelper;

import com.c2d.lattsaung.R;
import com.c2d.lattsaung.model.data.ItemProfile;
import com.c2d.lattsaung.view.activities.ProfileEditActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProfileUpdateObserver implements Observer {
    public final ProfileEditActivity activity;

    public ProfileUpdateObserver(ProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null profile counts as a failed update. Any other value shows the success message and
        // then runs ProfileEditObserver.
        ItemProfile profile = (ItemProfile) obj;
        if (profile != null) {
            String message = activity.getString(R.string.profile_update_success);
            ToastHelper.show(activity, message);
            // lifecycleScope cancels this coroutine when the activity is destroyed.
            // EmptyCoroutineContext keeps that scope's main-thread dispatcher, so
            // ProfileEditObserver runs on the UI thread and may be cut off if the user leaves
            // first.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ProfileEditObserver(activity).invoke(continuation));
        } else {
            String message = activity.getString(R.string.something_wrong);
            ToastHelper.show(activity, message);
        }
    }
}
