/*
 * Swipe-to-refresh listener that forwards each pull to the static HomeActivity.onHomeRefresh. It
 * passes the binding and activity captured at construction, so the static method can reach both.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.HomeBinding;

import com.c2d.lattsaung.view.activities.HomeActivity;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeBinding binding;
    public final HomeActivity activity;

    @Override
    public final void onRefresh() {
        HomeActivity.onHomeRefresh(binding, activity);
    }

    public HomeRefreshListener(HomeBinding homeBinding, HomeActivity homeActivity) {
        this.binding = homeBinding;
        this.activity = homeActivity;
    }
}
