/*
 * Handles the login submit tap. It reads the single input field from the activity's binding and
 * marks it required when empty. Otherwise it sets the view model's create status to loading and
 * starts the login fetch on the IO dispatcher.
 */
package app.ui;

import android.view.View;

import app.binding.ActivityLoginBinding;
import app.state.LoadState;
import app.viewmodel.ProfileLoginFetch;
import app.viewmodel.ProfileViewModel;
import com.c2d.lattsaung.R;
import com.c2d.lattsaung.view.activities.LoginActivity;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

public final class LoginSubmitClickListener implements View.OnClickListener {
   public final LoginActivity activity;

   public LoginSubmitClickListener(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(final View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      ActivityLoginBinding binding = activity.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      String email = String.valueOf(binding.inputField.getText());
      // An empty field only shows the required error. No status change and no fetch happen.
      if (email.length() == 0) {
         ActivityLoginBinding currentBinding = activity.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         currentBinding.inputLayout.setError(activity.getString(R.string.required));
      } else {
         ProfileViewModel viewModel = activity.getProfileViewModel();
         // postValue lets the loading state be set from any thread, and observers receive it on
         // the main thread.
         viewModel.getCreateStatus().postValue(LoadState.LOADING);
         // The fetch runs in the view model's scope rather than the activity's. It continues past
         // this click and is cancelled only when the view model is cleared.
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new ProfileLoginFetch(viewModel, email).fetch(continuation));
      }
   }
}
