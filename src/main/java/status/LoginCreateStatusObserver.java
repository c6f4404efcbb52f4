/*
 * A raw Observer that casts each value to LoadState. LOADING hides the login and create-account
 * buttons and shows submitProgress. Any other non-null state calls showLoginForm, and null changes
 * nothing.
 */
package status;

import android.view.View;

import androidx.lifecycle.Observer;

import app.binding.ActivityLoginBinding;
import app.state.LoadState;
import com.c2d.lattsaung.view.activities.LoginActivity;

/**
 * Login progress: LOADING shows the progress in place of both buttons; DATA and ERROR bring the
 * form back (the result toast comes from LoginResultObserver).
 */
public final class LoginCreateStatusObserver implements Observer {
    public final LoginActivity activity;

    public LoginCreateStatusObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadState status = (LoadState) obj;
        if (status == LoadState.LOADING) {
            ActivityLoginBinding binding = activity.binding;
            binding.submitProgress.setVisibility(View.VISIBLE);
            binding.loginButton.setVisibility(View.GONE);
            binding.createAccount.setVisibility(View.GONE);
        } else if (status != null) {
            activity.showLoginForm();
        }
    }
}
