/*
 * Reacts to each status value the create-account screen observes by switching views on the
 * activity's binding. Only the LOADING branch changes views itself; DATA and ERROR leave the
 * restoring of the form to the activity's resetLoadingState.
 */
package app.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import app.binding.ActivityCreateAccBinding;
import app.state.LoadState;
import app.util.ToastHelper;
import com.c2d.lattsaung.R;
import com.c2d.lattsaung.view.activities.CreateAccActivity;

/**
 * Account creation progress: LOADING shows the progress in place of the create button; DATA and
 * ERROR bring the form back, ERROR with the failure toast.
 */
public final class CreateAccountStatusObserver implements Observer {
    public final CreateAccActivity activity;

    public CreateAccountStatusObserver(CreateAccActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Observer is raw here, so the value arrives as Object and is cast. A value that is not a
        // LoadState throws ClassCastException, and null matches no branch.
        LoadState status = (LoadState) obj;
        if (status == LoadState.LOADING) {
            ActivityCreateAccBinding binding = activity.binding;
            // Both views flip together. The only way back shown here is resetLoadingState, on DATA
            // or ERROR.
            binding.progress.setVisibility(View.VISIBLE);
            binding.createBtn.setVisibility(View.GONE);
        } else if (status == LoadState.DATA) {
            activity.resetLoadingState();
        } else if (status == LoadState.ERROR) {
            activity.resetLoadingState();
            ToastHelper.show(activity, activity.getString(R.string.something_wrong));
        }
    }
}
