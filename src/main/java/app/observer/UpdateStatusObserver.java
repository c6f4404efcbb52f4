/*
 * Turns save results from the home screen into short toasts. Each DATA or ERROR value gives one
 * toast, so a repeated value repeats the toast.
 */
package app.observer;

import androidx.lifecycle.Observer;

import app.state.LoadState;
import app.util.ToastHelper;

import com.c2d.lattsaung.R;
import com.c2d.lattsaung.view.activities.HomeActivity;

/**
 * Result of saving the points from home: ERROR reports a sync error and DATA success; LOADING says
 * nothing.
 */
public final class UpdateStatusObserver implements Observer<LoadState> {
    public final HomeActivity activity;

    public UpdateStatusObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(LoadState state) {
        // LOADING and null fall through both checks and show nothing.
        if (state == LoadState.DATA) {
            ToastHelper.show(activity, activity.getString(R.string.sync_success));
        } else if (state == LoadState.ERROR) {
            ToastHelper.show(activity, activity.getString(R.string.sync_error));
        }
    }
}
