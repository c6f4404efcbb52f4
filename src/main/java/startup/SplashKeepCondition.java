/*
 * The splash screen checks this condition repeatedly. It reads the loading feed value at each
 * check, so the splash leaves once that value is anything but LOADING, null included.
 */
package startup;

import androidx.core.splashscreen.SplashScreen;

import app.state.LoadState;

import com.c2d.lattsaung.view.activities.HomeActivity;

/**
 * The splash stays while the trending posts are loading.
 */
public final class SplashKeepCondition implements SplashScreen.KeepOnScreenCondition {
    public final HomeActivity activity;

    public SplashKeepCondition(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldKeepOnScreen() {
        return activity.getViewModel().getLoadingFeed().getValue() == LoadState.LOADING;
    }
}
