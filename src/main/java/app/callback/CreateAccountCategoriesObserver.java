/*
 * Reacts to the profile that account creation produces. A non-null value shows a success toast,
 * then starts a coroutine in the activity's lifecycle scope that runs CreateProfileObserver. That
 * coroutine is cancelled if the activity is destroyed first.
 */
package app.callback;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.ui.CreateProfileObserver;
import app.util.ToastHelper;
import com.c2d.lattsaung.R;
import com.c2d.lattsaung.view.activities.CreateAccActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Receives the created profile: a toast, then CreateProfileObserver leaves for Home.
 */
public final class CreateAccountCategoriesObserver implements Observer {
    public final CreateAccActivity activity;

    public CreateAccountCategoriesObserver(CreateAccActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object profile) {
        // A null value does nothing: no toast and no navigation.
        if (profile != null) {
            ToastHelper.show(activity, activity.getString(R.string.create_account_success));
            // Runs in the activity's lifecycle scope, so the work stops with the activity.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CreateProfileObserver(activity).invoke(continuation));
        }
    }
}
