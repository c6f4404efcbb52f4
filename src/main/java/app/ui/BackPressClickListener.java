/*
 * Click handler that sends a tap straight to the SearchTreadingActivity's onBackPressed, so the
 * view acts like the system back button.
 */
package app.ui;

import android.view.View;

import com.c2d.lattsaung.view.activities.SearchTreadingActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final SearchTreadingActivity activity;

    public BackPressClickListener(SearchTreadingActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
