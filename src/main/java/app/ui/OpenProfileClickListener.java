/*
 * On click, starts ProfileActivity from the home screen using the Intent that IntentFactory.create
 * builds for that activity class; no extras are added here.
 */
package app.ui;

import android.view.View;

import app.navigation.IntentFactory;

import com.c2d.lattsaung.view.activities.HomeActivity;
import com.c2d.lattsaung.view.activities.ProfileActivity;

public final class OpenProfileClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public OpenProfileClickListener(HomeActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        activity.startActivity(IntentFactory.create(activity, ProfileActivity.class));
    }
}
