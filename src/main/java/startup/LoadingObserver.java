/*
 * Observes a LoadState. Every value other than LOADING, null included, stops the swipe refresh
 * indicator on the home screen's binding.
 */
package startup;

import androidx.lifecycle.Observer;

import app.state.LoadState;

import com.c2d.lattsaung.view.activities.HomeActivity;

/**
 * Ends the pull-to-refresh spinner once the trending load has ended.
 */
public final class LoadingObserver implements Observer<LoadState> {
    public final HomeActivity activity;

    public LoadingObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(LoadState state) {
        // LOADING leaves the indicator as it is, so the indicator stops only once loading has
        // ended.
        if (state != LoadState.LOADING) {
            activity.binding.swipeRefresh.setRefreshing(false);
        }
    }
}
