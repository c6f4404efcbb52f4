/*
 * A tap on this view opens the login screen from the profile screen. The shared intent factory
 * builds the intent, with the profile activity as context.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.navigation.IntentFactory;
import com.c2d.lattsaung.view.activities.LoginActivity;
import com.c2d.lattsaung.view.activities.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileLoginClickListener implements View.OnClickListener {
	public final ProfileActivity activity;

	public ProfileLoginClickListener(ProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = IntentFactory.create(activity, LoginActivity.class);
        activity.startActivity(intent);
	}
}
