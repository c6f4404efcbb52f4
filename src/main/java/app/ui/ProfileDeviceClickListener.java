/*
 * On tap, asks the profile view model to update the profile. It passes the application context,
 * this device's name and the current time in milliseconds as a string.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.view.View;

import app.viewmodel.ProfileViewModel;
import com.c2d.lattsaung.view.activities.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileDeviceClickListener implements View.OnClickListener {
	public final ProfileActivity activity;

	public ProfileDeviceClickListener(ProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String device = Build.DEVICE;
        // This is epoch milliseconds written as plain decimal digits, with no formatting.
        String timestamp = String.valueOf(System.currentTimeMillis());
        ProfileViewModel viewModel = activity.getViewModel();
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // The device name is checked so that a null value fails here, with a clear Kotlin
        // exception, before it reaches the view model.
        Intrinsics.checkNotNullExpressionValue(device, "device");
        viewModel.updateProfile(applicationContext, device, timestamp);
	}
}
