/*
 * Click handler that runs the login screen's back handling when its view is tapped, the same as
 * pressing the system back button.
 */
package app.ui;

import android.view.View;

import com.c2d.lattsaung.view.activities.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginBackClickListener implements View.OnClickListener {
	public final LoginActivity activity;

	public LoginBackClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
	}
}
