/*
 * When the observed profile changes, the home screen re-binds its views and shows or hides its
 * sync icon depending on whether a profile exists.
 */
package app.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.c2d.lattsaung.model.data.ItemProfile;
import com.c2d.lattsaung.view.activities.HomeActivity;

/**
 * After the profile is saved, home shows what depends on it again (rank image, sync button).
 */
public final class DeviceInvalidObserver implements Observer<ItemProfile> {
    public final HomeActivity activity;

    public DeviceInvalidObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ItemProfile profile) {
        // invalidateAll makes the data binding evaluate every bound expression again on its next
        // pass.
        activity.binding.invalidateAll();
        // A null profile hides the sync icon; any non-null profile shows it.
        activity.binding.ivHomeSyncProfile.setVisibility(profile == null ? View.GONE : View.VISIBLE);
    }
}
