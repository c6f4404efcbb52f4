/*
 * On click, passes the device's Build.DEVICE name and the current time, as epoch milliseconds in a
 * decimal string, to the home screen's ProfileViewModel through updateProfile.
 */
package app.ui;

import android.os.Build;
import android.view.View;

import app.viewmodel.ProfileViewModel;

import com.c2d.lattsaung.view.activities.HomeActivity;

public final class DeviceInfoClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public DeviceInfoClickListener(HomeActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        String device = Build.DEVICE;
        String time = String.valueOf(System.currentTimeMillis());
        ProfileViewModel viewModel = activity.getProfileViewModel();
        viewModel.updateProfile(activity, device, time);
    }
}
