/*
 * Observes the login result on the login screen. A profile means success: a success toast appears
 * and a follow-up step starts in the activity's lifecycle scope. A null result shows a generic
 * error toast instead.
 */
package app.ui;

import app.util.ToastHelper;
import com.c2d.lattsaung.R;
import com.c2d.lattsaung.model.data.ItemProfile;
import com.c2d.lattsaung.view.activities.LoginActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResultObserver implements Observer {
    public final LoginActivity activity;

    public LoginResultObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object res) {
        // A null value is expected here and selects the error branch, but a non-profile value
        // fails this cast.
        ItemProfile profile = (ItemProfile) res;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (profile != null) {
            String msg = activity.getString(R.string.login_success);
            Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.login_success)");
            ToastHelper.show(activity, msg);
            // The follow-up runs as a coroutine in the activity's lifecycle scope, and the empty
            // context adds nothing to that scope. It is cancelled if the activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoginUserObserver(activity).invoke(continuation));
        } else {
            String errorMsg = activity.getString(R.string.something_wrong);
            Intrinsics.checkNotNullExpressionValue(errorMsg, "getString(R.string.something_wrong)");
            ToastHelper.show(activity, errorMsg);
        }
    }
}
